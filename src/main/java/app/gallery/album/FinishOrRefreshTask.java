/*
 * Closes the host activity when the image list is empty or does not start with a String header
 * row; otherwise it redraws the whole adapter.
 */
package app.gallery.album;

public final class FinishOrRefreshTask implements Runnable {
    public final ImageListFragment fragment;

    @Override
    public final void run() {
        ImageListFragment fragment = this.fragment;
        if (fragment.items.isEmpty()) {
            fragment.getActivity().finish();
        } else if (!(fragment.items.get(0) instanceof String)) {
            fragment.getActivity().finish();
        } else {
            fragment.adapter.notifyDataSetChanged();
        }

    }

    public FinishOrRefreshTask(ImageListFragment fragment) {
        this.fragment = fragment;
    }
}

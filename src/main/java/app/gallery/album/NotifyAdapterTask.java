/*
 * Redraws every item of the image list adapter when run, for code that posts the refresh as a
 * Runnable.
 */
package app.gallery.album;

public final class NotifyAdapterTask implements Runnable {
    public final ImageListFragment fragment;

    public NotifyAdapterTask(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void run() {
        this.fragment.adapter.notifyDataSetChanged();
    }
}

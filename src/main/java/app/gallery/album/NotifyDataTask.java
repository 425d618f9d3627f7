/*
 * Redraws every row of the bucket list adapter by calling notifyDataSetChanged when run.
 */
package app.gallery.album;

public final class NotifyDataTask implements Runnable {
    public final BucketListFragment fragment;

    @Override
    public final void run() {
        this.fragment.adapter.notifyDataSetChanged();
    }

    public NotifyDataTask(BucketListFragment fragment) {
        this.fragment = fragment;
    }
}

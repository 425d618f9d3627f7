package app.gallery.album;

/**
 * Refreshes the bucket list adapter; it is meant to be posted to the UI thread.
 */
public final class NotifyAdapterTask2 implements Runnable {
    public final BucketListFragment fragment;

    public NotifyAdapterTask2(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }

    @Override
    public final void run() {
        this.fragment.adapter.notifyDataSetChanged();
    }
}

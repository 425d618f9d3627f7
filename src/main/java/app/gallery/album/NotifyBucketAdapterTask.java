/*
 * Redraws every item of the album list adapter when run, for code that posts the refresh as a
 * Runnable.
 */
package app.gallery.album;

public final class NotifyBucketAdapterTask implements Runnable {
    public final BucketListFragment fragment;

    public NotifyBucketAdapterTask(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }

    @Override
    public final void run() {
        this.fragment.adapter.notifyDataSetChanged();
    }
}

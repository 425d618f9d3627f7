/*
 * Removes, through the fragment's removeBucket, the album named at the given index of the static
 * selection list; the index must lie within selectedBuckets when this runs.
 */
package app.gallery.album;

public final class SelectItemTask implements Runnable {
    public final BucketListFragment fragment;
    public final int position;

    public SelectItemTask(BucketListFragment bucketListFragment, int position) {
        this.fragment = bucketListFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        BucketListFragment bucketListFragment = this.fragment;
        int position = this.position;
        bucketListFragment.removeBucket(BucketListFragment.selectedBuckets.get(position));
    }
}

/*
 * Removes deleted photos from the album fragment, then gathers the path of every cached photo in
 * each selected album into a fresh pendingNames list. Those paths go, with the activity, to the
 * storage view model's deleteFileOnAboveQ.
 */
package app.gallery.album;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.ArrayList;

import app.common.AlbumCache;

public final class RefreshAlbumTask implements Runnable {
    public final BucketListFragment fragment;

    public RefreshAlbumTask(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }

    @Override
    public final void run() {
        BucketListFragment bucketListFragment = this.fragment;
        bucketListFragment.removeDeletedPhotos();
        // A new list on each run keeps paths from an earlier run out; a selected album with no
        // cached list adds nothing.
        bucketListFragment.pendingNames = new ArrayList();
        for (int i = 0; i < BucketListFragment.selectedBuckets.size(); i++) {
            ArrayList photos = (ArrayList) AlbumCache.bucketPhotos.get(BucketListFragment.selectedBuckets.get(i));
            if (photos != null) {
                for (int j = 0; j < photos.size(); j++) {
                    bucketListFragment.pendingNames.add(((PhotoData) photos.get(j)).getFilePath());
                }
            }
        }
        bucketListFragment.storageViewModel.deleteFileOnAboveQ(bucketListFragment.pendingNames, bucketListFragment.getActivity());
    }
}

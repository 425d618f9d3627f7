/*
 * Stores one album's new photo list in the cache and refreshes the fragment's grid, so it should
 * be posted to the UI thread. An empty list removes the album through removeBucket; otherwise the
 * list replaces the cached one and the whole grid is rebound.
 */
package app.gallery.album;

import java.util.ArrayList;

import app.common.AlbumCache;

public final class BucketRefresher implements Runnable {
    public final BucketListFragment fragment;
    public final ArrayList photos;
    public final String bucketName;

    @Override
    public final void run() {
        BucketListFragment fragment = this.fragment;
        ArrayList edit = this.photos;
        String key = this.bucketName;
        if (edit.isEmpty()) {
            fragment.removeBucket(key);
        } else {
            AlbumCache.bucketPhotos.put(key, edit);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public BucketRefresher(BucketListFragment fragment, ArrayList photos, String bucketName) {
        this.fragment = fragment;
        this.photos = photos;
        this.bucketName = bucketName;
    }
}

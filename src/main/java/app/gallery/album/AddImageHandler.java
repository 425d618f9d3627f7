/*
 * Reacts to an added-image event from an rx stream by prepending a PhotoData for the file to its
 * folder's cached photo list, then redrawing the album list. A file whose folder has no cached
 * list is dropped; no new album is created.
 */
package app.gallery.album;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Event.AddImageEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles an AddImageEvent by putting the new photo at the front of its album in
 * AlbumCache.bucketPhotos, keyed by the parent folder's name.
 */
public final class AddImageHandler implements rx.functions.Action1 {
    public final BucketListFragment fragment;

    public AddImageHandler(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }

    @Override
    public final void call(Object obj) {
        BucketListFragment bucketListFragment = this.fragment;
        AddImageEvent addImageEvent = (AddImageEvent) obj;
        try {
            String filePath = addImageEvent.getFilePath();
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            // A folder missing on disk is skipped. A path with no parent makes getParentFile
            // return null, and the exception lands in the catch below.
            if (parentFile.exists()) {
                String name = parentFile.getName();
                ArrayList photos = (ArrayList) AlbumCache.bucketPhotos.get(name);
                PhotoData photoData = new PhotoData();
                photoData.setFilePath(filePath);
                if (photos != null) {
                    // Index 0 puts the newest photo first, e.g. [a, b] becomes [new, a, b].
                    photos.add(0, photoData);
                    AlbumCache.bucketPhotos.put(name, photos);
                    bucketListFragment.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

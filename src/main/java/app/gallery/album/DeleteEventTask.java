/*
 * Processes each path of a delete event in turn. The fragment serves only as the Context for
 * resolving a path's location name. It edits the static location cache in place.
 */
package app.gallery.album;

import androidx.fragment.app.Fragment;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.ArrayList;

/**
 * Removes deleted paths from AlbumCache.locationPhotos, dropping a bucket once it has no photos
 * left.
 */
public final class DeleteEventTask implements Runnable {
    public final ImageListFragment fragment;
    public final EventData event;

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment = this.fragment;
        EventData eventData = this.event;
        ArrayList bucketNames = new ArrayList(AlbumCache.locationPhotos.keySet());
        ArrayList<String> eventUpdatePhotoList = eventData.getEventUpdatePhotoList();
        for (int i = 0; i < eventUpdatePhotoList.size(); i++) {
            // Each deleted path is mapped to its location name, which is the key of its list in
            // locationPhotos; paths whose name is not a key are skipped.
            String bucketName = app.util.MediaUtil.getLocationName(fragment.getActivity(), eventUpdatePhotoList.get(i));
            if (bucketNames.contains(bucketName)) {
                ArrayList<PhotoData> photos = AlbumCache.locationPhotos.get(bucketName);
                // Only the first photo with an equal path is removed from the list.
                for (int j = 0; j < photos.size(); j++) {
                    if (photos.get(j).getFilePath().equals(eventUpdatePhotoList.get(i))) {
                        photos.remove(photos.get(j));
                        break;
                    }
                }
                // Example: a bucket holding two photos, both deleted. The first pass leaves one
                // photo and puts the list back; the second empties the list and removes the key
                // from both the map and the copy.
                if (photos.isEmpty()) {
                    bucketNames.remove(bucketName);
                    AlbumCache.locationPhotos.remove(bucketName);
                } else {
                    AlbumCache.locationPhotos.put(bucketName, photos);
                }
            }
        }
    }

    public DeleteEventTask(ImageListFragment imageListFragment, EventData eventData) {
        this.fragment = imageListFragment;
        this.event = eventData;
    }
}

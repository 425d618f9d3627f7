/*
 * Removes deleted files from the cached album lists after a delete event, on a background thread.
 * For each deleted path whose parent folder name is a known bucket, it removes the matching
 * entries from that bucket in AlbumCache.bucketPhotos and posts a BucketRefresher to the UI
 * thread. It then removes each path from the " My Favourites" bucket, drops that bucket and its
 * name once it is empty, and posts a NotifyBucketAdapterTask.
 */
package app.gallery.album;

import androidx.annotation.NonNull;

import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import app.common.AlbumCache;

import java.io.File;
import java.util.ArrayList;

public final class EventUpdateTask implements Runnable {
    @NonNull
    public final BucketListFragment controller;
    @NonNull
    public final EventData eventData;

    @Override
    public final void run() {
        BucketListFragment controller = this.controller;
        EventData eventData = this.eventData;
        ArrayList<String> updatedPaths = eventData.getEventUpdatePhotoList();
        for (int i = 0; i < updatedPaths.size(); i++) {
            // The bucket key is the name of the file's parent folder.
            String name = new File(updatedPaths.get(i)).getParentFile().getName();
            if (controller.bucketNames.contains(name)) {
                ArrayList<PhotoData> list = AlbumCache.bucketPhotos.get(name);
                if (list != null && list.size() > 0) {
                    ArrayList<String> albumPaths = new ArrayList<>();
                    for (int j = 0; j < updatedPaths.size(); j++) {
                        // Paths are picked by substring match on the folder name, so a folder
                        // named "Cam" would also pick "/Camera/x.jpg".
                        if (updatedPaths.get(j).contains(name)) {
                            albumPaths.add(updatedPaths.get(j));
                        }
                    }
                    for (int j = 0; j < albumPaths.size(); j++) {
                        for (int k = 0; k < list.size(); k++) {
                            // Each path removes at most one entry: the first whose file path
                            // contains it.
                            if (list.get(k).getFilePath().contains(albumPaths.get(j))) {
                                list.remove(k);
                                break;
                            }
                        }
                    }
                }
                if (controller.getActivity() != null) {
                    // BucketRefresher is posted even when the bucket list is null or empty.
                    controller.getActivity().runOnUiThread(new BucketRefresher(controller, list, name));
                }
            }
        }
        // also remove the deleted files from the favourites album
        for (int i = 0; i < updatedPaths.size(); i++) {
            File file = new File(updatedPaths.get(i));
            file.getParentFile().getName();
            // Checked once per deleted path, so a refresh is posted for each path while the
            // favourites bucket exists.
            if (AlbumCache.bucketPhotos.containsKey(" My Favourites")) {
                ArrayList<PhotoData> list = AlbumCache.bucketPhotos.get(" My Favourites");
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getFilePath().equals(file.getPath())) {
                        list.remove(list.get(j));
                    }
                }
                if (list.isEmpty()) {
                    AlbumCache.bucketPhotos.remove(" My Favourites");
                    controller.bucketNames.remove(" My Favourites");
                }
                // The list is redrawn on the UI thread; views can't be touched from this one.
                if (controller.getActivity() != null) {
                    controller.getActivity().runOnUiThread(new NotifyBucketAdapterTask(controller));
                }
            }
        }
    }

    public EventUpdateTask(@NonNull BucketListFragment controller, @NonNull EventData eventData) {
        this.controller = controller;
        this.eventData = eventData;
    }
}

/*
 * Applies a copy or move event to an ImageListFragment's photo list on a background thread, then
 * refreshes the fragment. For both event types it makes today's date header the first entry and
 * inserts each copied file right after it. For a move it also removes the first entry matching
 * each source path. When AlbumCache.locationPhotos exists, each copied path is then filed under
 * its location name, and finally FinishOrRefreshTask is posted to the UI thread and countPhotos is
 * called. The fragment's items list is edited directly from this thread.
 */
package app.gallery.album;

import androidx.annotation.NonNull;

import com.lanbetec.photos.video.moment.blackgallery.Event.CopyMoveEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import app.common.AlbumCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class CopyMoveTask implements Runnable {
    @NonNull
    public final ImageListFragment controller;
    @NonNull
    public final CopyMoveEvent event;

    @Override
    public final void run() {
        ImageListFragment controller = this.controller;
        CopyMoveEvent event = this.event;
        // A type other than "copy" or "move" skips the list edits but still updates the location
        // groups and refreshes.
        if (event.getType().equals("copy")) {
            // make sure the list starts with today's date header
            if (controller.items.get(0) instanceof String) {
                Date date = new Date(System.currentTimeMillis());
                String today = controller.dateFormat.format(date);
                if (!controller.items.get(0).equals(today)) {
                    controller.items.add(0, today);
                }
            }
            ArrayList<File> copyFiles = event.getCopyFiles();
            for (int i = 0; i < copyFiles.size(); i++) {
                PhotoData data = new PhotoData();
                data.setFilePath(copyFiles.get(i).getPath());
                // Each insert at index 1 pushes the earlier ones down, so copies a, b, c end up as
                // header, c, b, a, the reverse of event order.
                controller.items.add(1, data);
            }
        } else if (event.getType().equals("move")) {
            ArrayList<File> copyFiles = event.getCopyFiles();
            ArrayList<File> deleteFiles = event.getDeleteFiles();
            if (controller.items.get(0) instanceof String) {
                Date date = new Date(System.currentTimeMillis());
                String today = controller.dateFormat.format(date);
                if (!controller.items.get(0).equals(today)) {
                    controller.items.add(0, today);
                }
            }
            for (int i = 0; i < copyFiles.size(); i++) {
                PhotoData data = new PhotoData();
                data.setFilePath(copyFiles.get(i).getPath());
                controller.items.add(1, data);
            }
            // drop the moved source files from the list
            for (int i = 0; i < deleteFiles.size(); i++) {
                // Source paths are matched by exact string equality, and the break below stops
                // after the first match, so each path removes at most one entry.
                String path = deleteFiles.get(i).getPath();
                int index = 0;
                while (index < controller.items.size()) {
                    if (!(controller.items.get(index) instanceof PhotoData) || !((PhotoData) controller.items.get(index)).getFilePath().equals(path)) {
                        index++;
                        continue;
                    }
                    // Only when the matched photo is the list's sole entry is its parent folder's
                    // name removed from AlbumCache.bucketPhotos.
                    if (controller.items.size() == 1) {
                        File parentFile = new File(((PhotoData) controller.items.get(index)).getFilePath()).getParentFile();
                        if (parentFile != null) {
                            AlbumCache.bucketPhotos.remove(parentFile.getName());
                        }
                    }
                    ArrayList<Object> photoList = controller.items;
                    photoList.remove(photoList.get(index));
                    break;
                }
            }
        }
        if (AlbumCache.locationPhotos != null) {
            // A snapshot of the keys that also collects keys created in this batch, so a second
            // file with the same new location joins the existing group.
            ArrayList<String> keys = new ArrayList<>(AlbumCache.locationPhotos.keySet());
            ArrayList<File> copyFiles = event.getCopyFiles();
            for (int i = 0; i < copyFiles.size(); i++) {
                // A null location name leaves the file out of every location group.
                String key = app.util.MediaUtil.getLocationName(controller.getActivity(), copyFiles.get(i).getPath());
                if (key != null) {
                    if (keys.contains(key)) {
                        ArrayList<PhotoData> group = AlbumCache.locationPhotos.get(key);
                        // A copy is prepended only when the group's first entry is not already the
                        // same path, which skips an immediate duplicate. get(0) assumes the group
                        // is not empty.
                        if (group != null && !group.get(0).getFilePath().equals(copyFiles.get(i).getPath())) {
                            PhotoData data = new PhotoData();
                            data.setFilePath(copyFiles.get(i).getPath());
                            group.add(0, data);
                            AlbumCache.locationPhotos.put(key, group);
                        }
                    } else {
                        keys.add(key);
                        ArrayList<PhotoData> group = new ArrayList<>();
                        PhotoData data = new PhotoData();
                        data.setFilePath(copyFiles.get(i).getPath());
                        group.add(0, data);
                        AlbumCache.locationPhotos.put(key, group);
                    }
                }
            }
        }
        if (controller.getActivity() != null) {
            // The refresh is posted only while the fragment is attached to an activity;
            // countPhotos below runs regardless, on this background thread.
            controller.getActivity().runOnUiThread(new FinishOrRefreshTask(controller));
        }
        controller.countPhotos();
    }

    public CopyMoveTask(@NonNull ImageListFragment controller, @NonNull CopyMoveEvent event) {
        this.controller = controller;
        this.event = event;
    }
}

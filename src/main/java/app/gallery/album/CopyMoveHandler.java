/*
 * Updates the album cache and the fragment's name list after a copy or move event, then posts
 * NotifyDataTask to the UI thread to refresh the grid. A file's album is the name of its parent
 * folder. A "copy" puts a new PhotoData holding the copied path at the front of that album,
 * creating the album when it is missing. A "move" does the same for the copied files, then removes
 * each source path from its folder's album and drops albums that become empty. Any other event
 * type changes nothing but still triggers the refresh.
 */
package app.gallery.album;

import app.common.AlbumCache;

import com.lanbetec.photos.video.moment.blackgallery.Event.CopyMoveEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

public final class CopyMoveHandler implements Runnable {
    public final BucketListFragment fragment;
    public final CopyMoveEvent event;

    @Override
    public final void run() {
        BucketListFragment fragment = this.fragment;
        CopyMoveEvent event = this.event;
        PhotoData photoData;
        ArrayList<PhotoData> photoList;
        if (event.getType().equals("copy")) {
            ArrayList<File> copyFiles = event.getCopyFiles();
            for (int i = 0; i < copyFiles.size(); i++) {
                File file = new File(copyFiles.get(i).getPath());
                // Files whose parent folder doesn't exist are skipped. Only the folder's own name
                // is used as the key, so folders with equal names under different parents share
                // one album.
                if (file.getParentFile() != null && file.getParentFile().exists()) {
                    String name = file.getParentFile().getName();
                    if (AlbumCache.bucketPhotos.containsKey(name)) {
                        photoList = AlbumCache.bucketPhotos.get(name);
                    } else {
                        ArrayList<PhotoData> photoDataList = new ArrayList<>();
                        photoList = photoDataList;
                        // A new album goes to index 1 when the favourites album is listed, which
                        // keeps favourites first if it held index 0, and to index 0 otherwise.
                        if (!fragment.bucketNames.contains(name)) {
                            if (fragment.bucketNames.contains(" My Favourites")) {
                                fragment.bucketNames.add(1, name);
                            } else {
                                fragment.bucketNames.add(0, name);
                            }
                        }
                    }
                    photoData = new PhotoData();
                    photoData.setFilePath(copyFiles.get(i).getPath());
                    // The newest file goes to the front, and only its path is set on the new
                    // entry.
                    photoList.add(0, photoData);
                    AlbumCache.bucketPhotos.put(name, photoList);
                }
            }
        } else if (event.getType().equals("move")) {
            ArrayList<File> copyFiles = event.getCopyFiles();
            ArrayList<File> deleteFiles = event.getDeleteFiles();
            for (int i = 0; i < copyFiles.size(); i++) {
                File copyFile = new File(copyFiles.get(i).getPath());
                if (copyFile.getParentFile() != null && copyFile.getParentFile().exists()) {
                    String name = copyFile.getParentFile().getName();
                    if (AlbumCache.bucketPhotos.containsKey(name)) {
                        photoList = AlbumCache.bucketPhotos.get(name);
                    } else {
                        // Unlike copy, a new album created by a move always goes to index 0, even
                        // ahead of the favourites album.
                        photoList = new ArrayList<PhotoData>();
                        if (!fragment.bucketNames.contains(name)) {
                            fragment.bucketNames.add(0, name);
                        }
                    }
                    photoData = new PhotoData();
                    photoData.setFilePath(copyFiles.get(i).getPath());
                    photoList.add(0, photoData);
                    AlbumCache.bucketPhotos.put(name, photoList);
                }
            }
            for (int i = 0; i < deleteFiles.size(); i++) {
                File deleteFile = new File(deleteFiles.get(i).getPath());
                // The source's album is found from its parent folder; when that folder no longer
                // exists, the stale entry stays in the cache.
                if (deleteFile.getParentFile() != null && deleteFile.getParentFile().exists()) {
                    String name = deleteFile.getParentFile().getName();
                    if (AlbumCache.bucketPhotos.containsKey(name)) {
                        ArrayList<PhotoData> bucketList = AlbumCache.bucketPhotos.get(name);
                        PhotoData photoData2 = new PhotoData();
                        photoData2.setFilePath(deleteFiles.get(i).getPath());
                        // Only the first entry with the source path is removed.
                        for (int j = 0; j < bucketList.size(); j++) {
                            if (bucketList.get(j).getFilePath().equals(deleteFiles.get(i).getPath())) {
                                bucketList.remove(bucketList.get(j));
                                break;
                            }
                        }
                        // An emptied album is removed from the name list and the cache together,
                        // keeping the two in step.
                        if (bucketList.isEmpty()) {
                            fragment.bucketNames.remove(name);
                            AlbumCache.bucketPhotos.remove(name);
                        } else {
                            AlbumCache.bucketPhotos.put(name, bucketList);
                        }
                    }
                }
                AlbumCache.bucketPhotos.containsKey(" My Favourites");
            }
        }
        // Once the fragment has no activity, the grid refresh is skipped, but the cache edits
        // above remain.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new NotifyDataTask(fragment));
        }
    }

    public CopyMoveHandler(BucketListFragment fragment, CopyMoveEvent event) {
        this.fragment = fragment;
        this.event = event;
    }
}

/*
 * Updates cached photo paths after files are renamed. For each rename in the event it finds the
 * photo by its old path in the cached album named after the file's parent directory, and in the "
 * My Favourites" album, and sets the new path. The shared INSTANCE is stateless and edits
 * AlbumCache.bucketPhotos in place.
 */
package app.gallery.album;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameModel;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;

public final class RenameEventHandler implements Action1 {
    public static final RenameEventHandler INSTANCE = new RenameEventHandler();

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        ArrayList<String> arrayList;
        RenameEvent renameEvent = (RenameEvent) obj;
        arrayList = BucketListFragment.selectedBuckets;
        try {
            ArrayList<RenameModel> renameModels = renameEvent.getRenameModels();
            for (int i = 0; i < renameModels.size(); i++) {
                File oldFile = renameModels.get(i).getOldFile();
                File renameFile = renameModels.get(i).getRenameFile();
                // The parent directory name is the album key, so a file at
                // /sdcard/DCIM/Camera/a.jpg is looked up under "Camera".
                File parentFile = new File(oldFile.getPath()).getParentFile();
                // A path with no parent directory is skipped, favourites included.
                if (parentFile != null) {
                    String name = parentFile.getName();
                    if (AlbumCache.bucketPhotos.containsKey(name)) {
                        ArrayList<PhotoData> albumPhotos = AlbumCache.bucketPhotos.get(name);
                        if (albumPhotos != null) {
                            for (int j = 0; j < albumPhotos.size(); j++) {
                                // Only the first photo whose path equals the old path is rewritten
                                // in each list.
                                if (albumPhotos.get(j).getFilePath().equals(oldFile.getPath())) {
                                    albumPhotos.get(j).setFilePath(renameFile.getPath());
                                    // put stores the same list under the same key, so the map
                                    // content does not change beyond the edit already made.
                                    AlbumCache.bucketPhotos.put(name, albumPhotos);
                                    break;
                                }
                            }
                        }
                    }
                    // Checked for every rename whether or not the parent album held the photo, so
                    // a favourite is updated even when its folder is not cached.
                    if (AlbumCache.bucketPhotos.containsKey(" My Favourites")) {
                        ArrayList<PhotoData> favourites = AlbumCache.bucketPhotos.get(" My Favourites");
                        if (favourites != null) {
                            for (int j = 0; j < favourites.size(); j++) {
                                if (favourites.get(j).getFilePath().equals(oldFile.getPath())) {
                                    favourites.get(j).setFilePath(renameFile.getPath());
                                    AlbumCache.bucketPhotos.put(" My Favourites", favourites);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

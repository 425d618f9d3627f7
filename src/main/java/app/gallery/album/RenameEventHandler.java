package app.gallery.album;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameModel;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;

/**
 * Updates cached PhotoData paths after renames, in both the owning album (keyed by parent folder
 * name) and " My Favourites".
 */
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
                File parentFile = new File(oldFile.getPath()).getParentFile();
                if (parentFile != null) {
                    String name = parentFile.getName();
                    // Albums are keyed by folder name only, so two folders with the same name
                    // share one cache entry.
                    if (AlbumCache.bucketPhotos.containsKey(name)) {
                        ArrayList<PhotoData> arrayList2 = AlbumCache.bucketPhotos.get(name);
                        if (arrayList2 != null) {
                            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                                // Only the first match in each album is updated.
                                if (arrayList2.get(i2).getFilePath().equals(oldFile.getPath())) {
                                    arrayList2.get(i2).setFilePath(renameFile.getPath());
                                    AlbumCache.bucketPhotos.put(name, arrayList2);
                                    break;
                                }
                            }
                        }
                    }
                    // The favourites album holds its own entries, so they must be renamed
                    // separately from the owning album.
                    if (AlbumCache.bucketPhotos.containsKey(" My Favourites")) {
                        ArrayList<PhotoData> arrayList3 = AlbumCache.bucketPhotos.get(" My Favourites");
                        if (arrayList3 != null) {
                            for (int i3 = 0; i3 < arrayList3.size(); i3++) {
                                if (arrayList3.get(i3).getFilePath().equals(oldFile.getPath())) {
                                    arrayList3.get(i3).setFilePath(renameFile.getPath());
                                    AlbumCache.bucketPhotos.put(" My Favourites", arrayList3);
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

package app.gallery.album;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameModel;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

/**
 * Applies renames to this fragment's items, refreshes the adapter on the UI thread, then updates
 * AlbumCache.locationPhotos.
 */
public final class RenameItemsTask implements Runnable {
    public final ImageListFragment fragment;
    public final RenameEvent event;

    @Override // java.lang.Runnable
    public final void run() {
        ImageListFragment imageListFragment = this.fragment;
        RenameEvent renameEvent = this.event;
        ArrayList<RenameModel> renameModels = renameEvent.getRenameModels();
        for (int i = 0; i < renameModels.size(); i++) {
            File oldFile = renameModels.get(i).getOldFile();
            File renameFile = renameModels.get(i).getRenameFile();
            for (int i2 = 0; i2 < imageListFragment.items.size(); i2++) {
                // Stops at the first match; a later duplicate path would keep its old value.
                if ((imageListFragment.items.get(i2) instanceof PhotoData) && ((PhotoData) imageListFragment.items.get(i2)).getFilePath().equals(oldFile.getPath())) {
                    ((PhotoData) imageListFragment.items.get(i2)).setFilePath(renameFile.getPath());
                    break;
                }
            }
        }
        // The activity may be gone if the fragment is detached; in that case the adapter is not
        // refreshed, but the cache still is.
        if (imageListFragment.getActivity() != null) {
            imageListFragment.getActivity().runOnUiThread(new NotifyAdapterTask(imageListFragment));
        }
        if (AlbumCache.locationPhotos != null) {
            ArrayList arrayList = new ArrayList(AlbumCache.locationPhotos.keySet());
            for (int i3 = 0; i3 < renameModels.size(); i3++) {
                String path = renameModels.get(i3).getOldFile().getPath();
                String path2 = renameModels.get(i3).getRenameFile().getPath();
                String bucketName = app.util.MediaUtil.getLocationName(imageListFragment.getActivity(), path);
                if (arrayList.contains(bucketName)) {
                    ArrayList<PhotoData> arrayList2 = AlbumCache.locationPhotos.get(bucketName);
                    // A bucket key taken from keySet is assumed to hold a non-null list.
                    for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                        if (arrayList2.get(i4).getFilePath().equals(path)) {
                            arrayList2.get(i4).setFilePath(path2);
                            AlbumCache.locationPhotos.put(bucketName, arrayList2);
                            break;
                        }
                    }
                }
            }
        }
    }
    public RenameItemsTask(ImageListFragment imageListFragment, RenameEvent renameEvent) {
        this.fragment = imageListFragment;
        this.event = renameEvent;
    }
}

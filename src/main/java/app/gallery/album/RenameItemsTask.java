/*
 * Applies a rename event in two passes: first to the fragment's items, then to the static location
 * cache. Each pass rewrites the path of the first photo matching the old path. Between the passes
 * the adapter refresh is handed to the UI thread, so the cache pass may run while the grid
 * redraws.
 */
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
            // The instanceof test skips header strings; the loop stops at the first photo with the
            // old path.
            for (int j = 0; j < imageListFragment.items.size(); j++) {
                if ((imageListFragment.items.get(j) instanceof PhotoData) && ((PhotoData) imageListFragment.items.get(j)).getFilePath().equals(oldFile.getPath())) {
                    ((PhotoData) imageListFragment.items.get(j)).setFilePath(renameFile.getPath());
                    break;
                }
            }
        }
        // A detached fragment has no activity, so the redraw is skipped, but the cache pass below
        // still runs.
        if (imageListFragment.getActivity() != null) {
            imageListFragment.getActivity().runOnUiThread(new NotifyAdapterTask(imageListFragment));
        }
        if (AlbumCache.locationPhotos != null) {
            // A copy of the keys, used only to test whether a bucket exists.
            ArrayList bucketNames = new ArrayList(AlbumCache.locationPhotos.keySet());
            for (int i = 0; i < renameModels.size(); i++) {
                String oldPath = renameModels.get(i).getOldFile().getPath();
                String newPath = renameModels.get(i).getRenameFile().getPath();
                // The bucket is resolved from the old path, because the cache still stores entries
                // under their old paths.
                String bucketName = app.util.MediaUtil.getLocationName(imageListFragment.getActivity(), oldPath);
                if (bucketNames.contains(bucketName)) {
                    ArrayList<PhotoData> photos = AlbumCache.locationPhotos.get(bucketName);
                    for (int j = 0; j < photos.size(); j++) {
                        if (photos.get(j).getFilePath().equals(oldPath)) {
                            photos.get(j).setFilePath(newPath);
                            // Stores the same list again under its key after the in-place edit.
                            AlbumCache.locationPhotos.put(bucketName, photos);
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

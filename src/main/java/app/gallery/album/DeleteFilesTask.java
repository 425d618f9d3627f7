/*
 * Deletes the photos selected in ImageListFragment and keeps the caches and the favourites table
 * in step. It first removes each selected path from its location album, found through
 * MediaUtil.getLocationName. It then deletes each file through the storage view model. Only paths
 * whose delete returns true are recorded in fragment.deletedPaths, removed from the favourites
 * table and passed to the media scanner. Last, it posts ImageListDeleteTask to the UI thread when
 * the fragment still has an activity.
 */
package app.gallery.album;

import android.media.MediaScannerConnection;

import app.common.AlbumCache;

import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

public final class DeleteFilesTask implements Runnable {
    public final ImageListFragment fragment;
    public final Database database;

    @Override
    public final void run() {
        ImageListFragment fragment = this.fragment;
        Database database = this.database;
        // Replaced on each run, so it lists only the deletions that succeeded this time.
        fragment.deletedPaths = new ArrayList<>();

        if (AlbumCache.locationPhotos != null) {
            ArrayList<String> locationNames = new ArrayList<>(AlbumCache.locationPhotos.keySet());
            ArrayList<String> filePaths = new ArrayList<>();
            for (int i = 0; i < ImageListFragment.selectedPhotos.size(); i++) {
                filePaths.add(ImageListFragment.selectedPhotos.get(i).getFilePath());
            }
            // Location albums are updated before any deletion and whatever its outcome, so a file
            // that fails to delete is still gone from its location album.
            for (int i = 0; i < filePaths.size(); i++) {
                String location = app.util.MediaUtil.getLocationName(fragment.getActivity(), filePaths.get(i));
                if (locationNames.contains(location)) {
                    ArrayList<PhotoData> locationPhotos = AlbumCache.locationPhotos.get(location);
                    for (int j = 0; j < locationPhotos.size(); j++) {
                        if (locationPhotos.get(j).getFilePath().equals(filePaths.get(i))) {
                            locationPhotos.remove(locationPhotos.get(j));
                            break;
                        }
                    }
                    if (locationPhotos.isEmpty()) {
                        locationNames.remove(location);
                        AlbumCache.locationPhotos.remove(location);
                    } else {
                        AlbumCache.locationPhotos.put(location, locationPhotos);
                    }
                }
            }
        }
        for (int i = 0; i < ImageListFragment.selectedPhotos.size(); i++) {
            File file = new File(ImageListFragment.selectedPhotos.get(i).getFilePath());
            // A false result leaves the path out of deletedPaths and keeps its favourite row.
            if (fragment.storageViewModel.deleteFile(file, fragment.getActivity())) {
                fragment.deletedPaths.add(ImageListFragment.selectedPhotos.get(i).getFilePath());
                database.deleteFavouriteFile(file.getPath());
                // Scanning the path tells the media scanner that the file changed; the completion
                // callback ignores the result.
                MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{file.getPath()}, null, ScanIgnoreListener.INSTANCE);
            }
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ImageListDeleteTask(fragment));
        }
    }

    public DeleteFilesTask(ImageListFragment fragment, Database database) {
        this.fragment = fragment;
        this.database = database;
    }
}

/*
 * Deletes each album named in BucketListFragment.selectedBuckets on a background thread. For each
 * album it records the photo paths in pendingNames, removes them from the favourites database,
 * deletes the folder and rescans it and its files. After each album it posts a SelectItemTask to
 * the UI thread, and AlbumDeleteTask once all are done. Finally it rebuilds the " My Favourites"
 * cache entry from the database.
 */
package app.gallery.album;

import android.media.MediaScannerConnection;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

public final class DeleteAlbumsTask implements Runnable {
    public final BucketListFragment fragment;

    @Override
    public final void run() {
        BucketListFragment fragment = this.fragment;
        fragment.removeDeletedPhotos();

        // A fresh list on each run, so pendingNames holds only the paths from this deletion.
        fragment.pendingNames = new ArrayList<>();

        for (int i = 0; i < BucketListFragment.selectedBuckets.size(); i++) {
            // The cached list for each selected name must be present and non-empty, because
            // list.get(0) below reads its first photo.
            ArrayList<PhotoData> list = AlbumCache.bucketPhotos.get(BucketListFragment.selectedBuckets.get(i));

            for (int j = 0; j < list.size(); ++j) {
                fragment.pendingNames.add(list.get(j).getFilePath());
                fragment.database.deleteFavouriteFile(list.get(j).getFilePath());
            }
            // The album's folder comes from its first photo, so /sdcard/DCIM/Trip/a.jpg gives
            // /sdcard/DCIM/Trip.
            File parentFile = (new File(list.get(0).getFilePath())).getParentFile();
            // The folder and its files are rescanned only when the folder delete reports success,
            // so the media store drops their entries.
            if (parentFile != null && app.util.FileUtil.deleteFile(parentFile, fragment.getActivity())) {
                MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{parentFile.getPath()}, null, ScanStatusLogListener.INSTANCE);

                for (int j = 0; j < list.size(); ++j) {
                    MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{list.get(j).getFilePath()}, null, ScanLogListener.INSTANCE);
                }
            }

            // getActivity() is null once the fragment is detached, and the UI update is then
            // skipped.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new SelectItemTask(fragment, i));
            }
        }

        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new AlbumDeleteTask(fragment));
        }
        // Read after the deletes above removed their entries, so the favourites album reflects
        // only the files that remain, and it is dropped when none are left.
        ArrayList<PhotoData> favouriteList = fragment.database.getFavouriteList();
        if (favouriteList.isEmpty()) {
            fragment.bucketNames.remove(" My Favourites");
            AlbumCache.bucketPhotos.remove(" My Favourites");
        } else {
            AlbumCache.bucketPhotos.put(" My Favourites", favouriteList);
        }

    }

    public DeleteAlbumsTask(BucketListFragment fragment) {
        this.fragment = fragment;
    }
}

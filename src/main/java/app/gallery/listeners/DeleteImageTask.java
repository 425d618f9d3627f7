/*
 * Deletes the image on the viewer pager's current page as a Runnable. It first sets writeCheck,
 * probing writability with a dummy file when the path is on an external SD card on API 21 or
 * later, and deletes only when the check ends as 0. It then removes the path from the cached
 * location albums and from the favourites table and deletes the file. Finally it posts a
 * DeleteFileRunnable to the UI thread with the outcome.
 */
package app.gallery.listeners;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

public final class DeleteImageTask
implements Runnable {
    public final DisplayImageActivity activity;
    public final Database database;

    public DeleteImageTask(DisplayImageActivity displayImageActivity, Database database) {
        this.activity = displayImageActivity;
        this.database = database;
    }

    @Override
    public final void run() {
        DisplayImageActivity displayImageActivity = this.activity;
        Database database = this.database;
        // The position is captured before any work, so the album lookup and the UI callback both
        // refer to the item that was on screen when the task started.
        int currentItem = displayImageActivity.binding.viewPager.getCurrentItem();
        displayImageActivity.selectedPaths = new ArrayList<>();
        File file = new File(DisplayImageActivity.photoList.get(displayImageActivity.binding.viewPager.getCurrentItem()).getFilePath());
        int sdkInt = Build.VERSION.SDK_INT;
        // The file is only deleted when this check ends up as 0
        int writeCheck = 1;
        boolean isLollipop = sdkInt >= 21;
        boolean needsDocumentAccess = app.util.FileUtil.isOnExtSdCard(file, displayImageActivity);
        if (isLollipop && needsDocumentAccess) {
            // Only a directory goes through the write probe, and a plain file on the SD card sets
            // the check to 0 in the else branch below.
            if (file.exists() && file.isDirectory()) {
                boolean writable;
                if (file.exists() && file.isDirectory()) {
                    int dummyIndex = 0;
                    File dummyFile;
                    // Picks the first numbered dummy name that does not exist yet, so the probe
                    // never touches an existing file; for example, if suffixes 1 and 2 exist,
                    // suffix 3 is used.
                    do {
                        dummyIndex++;
                        dummyFile = new File(file, "AugendiagnoseDummyFile" + dummyIndex);
                    } while (dummyFile.exists());
                    if (app.util.FileUtil.isWritable(dummyFile)) {
                        writable = true;
                    } else {
                        // When the dummy file is not directly writable, access falls back to the
                        // document-file route.
                        androidx.documentfile.provider.DocumentFile documentFile = app.util.FileUtil.getDocumentFile(dummyFile, false, displayImageActivity);
                        if (documentFile != null) {
                            boolean canWrite = documentFile.canWrite();
                            // This route counts as writable only if the document reports write
                            // access and the dummy file exists afterwards, and the dummy is then
                            // removed again.
                            writable = canWrite && dummyFile.exists();
                            app.util.FileUtil.deleteFile(dummyFile, displayImageActivity);
                        } else {
                            writable = false;
                        }
                    }
                } else {
                    writable = false;
                }
                // A failed probe sets the check to 2, which skips all cleanup and the deletion.
                if (!writable) {
                    writeCheck = 2;
                }
            } else {
                writeCheck = 0;
            }
        } else if ((sdkInt != 19 || !app.util.FileUtil.isOnExtSdCard(file, displayImageActivity)) && !app.util.FileUtil.isWritable(new File(file, "DummyFile"))) {
            writeCheck = 0;
        }
        if (writeCheck == 0) {
            // When the location cache is null, the album cleanup is skipped and only the favourite
            // and file steps run.
            if (AlbumCache.locationPhotos != null) {
                ArrayList<String> albumNames = new ArrayList<>(AlbumCache.locationPhotos.keySet());
                ArrayList<String> paths = new ArrayList<>();
                paths.add(DisplayImageActivity.photoList.get(currentItem).getFilePath());
                // The path list holds just the current file's path, so this loop runs once.
                for (int pathIndex = 0; pathIndex < paths.size(); pathIndex++) {
                    String albumName = app.util.MediaUtil.getLocationName(displayImageActivity, paths.get(pathIndex));
                    if (albumNames.contains(albumName)) {
                        ArrayList<PhotoData> photos = AlbumCache.locationPhotos.get(albumName);
                        // Because of the break, only the first entry with a matching path is
                        // removed from the album.
                        for (int photoIndex = 0; photoIndex < photos.size(); photoIndex++) {
                            if (photos.get(photoIndex).getFilePath().equals(paths.get(pathIndex))) {
                                photos.remove(photos.get(photoIndex));
                                break;
                            }
                        }
                        // An album left empty is dropped from both the cache and the name list;
                        // otherwise the shortened list is stored back under its name.
                        if (photos.isEmpty()) {
                            albumNames.remove(albumName);
                            AlbumCache.locationPhotos.remove(albumName);
                        } else {
                            AlbumCache.locationPhotos.put(albumName, photos);
                        }
                    }
                }
            }
            // The favourite record is removed before the file is deleted, whether or not the
            // deletion succeeds.
            database.deleteFavouriteFile(file.getPath());
            boolean deleted = app.util.FileUtil.deleteFile(file, displayImageActivity);
            // The pager and list updates happen on the main thread and receive whether the file
            // was deleted, along with the position captured at the start.
            displayImageActivity.runOnUiThread(new DeleteFileRunnable(displayImageActivity, deleted, file, currentItem, database));
        }
    }
}

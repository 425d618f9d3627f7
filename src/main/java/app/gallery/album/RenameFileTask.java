/*
 * Renames an album folder on a background thread and brings the other stores in line. The UI
 * thread first closes the keyboard and shows the progress dialog, then the folder is renamed. For
 * each cached photo, it builds the new path, scans both paths and waits, moves any favourite mark,
 * and records an old/new pair. It then publishes a RenameEvent, swaps the album name in
 * bucketNames and the cache, and hands the UI update to AlbumRenameTask. If the rename fails,
 * HideKeyboardDismissTask takes over.
 */
package app.gallery.album;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;

import app.databinding.RenameDialogBaseBinding;
import app.common.AlbumCache;
import app.common.EventBus;
import app.common.RenameAlbumDialog;
import app.util.StringUtil;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameModel;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RenameFileTask implements Runnable {
    public final BucketListFragment fragment;
    public final InputMethodManager inputMethod;
    public final RenameDialogBaseBinding dialogHolder;
    public final Dialog dialog;
    public final RenameAlbumDialog progressDialog;
    public final File sourceFile;
    public final File targetFile;
    public final ArrayList photos;
    public final String newFolderName;
    public final String oldName;
    public final String newName;

    public RenameFileTask(BucketListFragment bucketListFragment, InputMethodManager inputMethodManager, RenameDialogBaseBinding renameDialogBaseBinding, Dialog dialog, RenameAlbumDialog renameAlbumDialog, File sourceFile, File targetFile, ArrayList photos, String newFolderName, String oldName, String newName) {
        this.fragment = bucketListFragment;
        this.inputMethod = inputMethodManager;
        this.dialogHolder = renameDialogBaseBinding;
        this.dialog = dialog;
        this.progressDialog = renameAlbumDialog;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
        this.photos = photos;
        this.newFolderName = newFolderName;
        this.oldName = oldName;
        this.newName = newName;
    }

    @Override
    public final void run() {
        BucketListFragment bucketListFragment = this.fragment;
        InputMethodManager inputMethodManager = this.inputMethod;
        RenameDialogBaseBinding renameDialogBaseBinding = this.dialogHolder;
        Dialog dialog = this.dialog;
        RenameAlbumDialog renameAlbumDialog = this.progressDialog;
        File sourceFile = this.sourceFile;
        File targetFile = this.targetFile;
        ArrayList photos = this.photos;
        String newFolderName = this.newFolderName;
        String oldName = this.oldName;
        String newName = this.newName;
        // The scans outlive the album screen, so they run on the application's context.
        Context context = bucketListFragment.getActivity().getApplicationContext();
        bucketListFragment.getActivity().runOnUiThread(new DismissKeyboardAndShow(inputMethodManager, renameDialogBaseBinding, dialog, renameAlbumDialog));
        // File.renameTo returns false rather than throwing when the move cannot be made, sending
        // control to the error task at the end.
        if (sourceFile.renameTo(targetFile)) {
            ArrayList<PhotoData> renamedPhotos = new ArrayList<>();
            AtomicBoolean newScanDone = new AtomicBoolean();
            AtomicBoolean oldScanDone = new AtomicBoolean();
            ArrayList<RenameModel> renameModels = new ArrayList<>();
            Iterator it = photos.iterator();
            while (it.hasNext()) {
                PhotoData photoData = (PhotoData) it.next();
                // Each photo waits for its own scans.
                newScanDone.set(false);
                oldScanDone.set(false);
                String filePath = photoData.getFilePath();
                String[] split = filePath.split("/");
                String parentPath = "";
                // Keeps all segments but the last two, each pass adding a segment and a slash. For
                // /sdcard/DCIM/Trip/a.jpg the split is "", sdcard, DCIM, Trip, a.jpg, giving
                // /sdcard/DCIM/ and a new path of /sdcard/DCIM/Beach/a.jpg.
                for (int i = 0; i < split.length - 2; i++) {
                    parentPath = StringUtil.appendAll(StringUtil.newBuilder(parentPath), split[i], "/");
                }
                String newPath = (parentPath + newFolderName) + "/" + split[split.length - 1];
                PhotoData renamedPhoto = new PhotoData();
                renamedPhoto.setFilePath(newPath);
                renamedPhotos.add(renamedPhoto);
                MediaScannerConnection.scanFile(context, new String[]{filePath}, (String[]) null, new ScanCompletedFlag(oldScanDone));
                MediaScannerConnection.scanFile(context, new String[]{newPath}, (String[]) null, new MediaScanListener(bucketListFragment, newScanDone));
                // wait, a few milliseconds at a time, until one of the two scans reports completion
                while (!oldScanDone.get() && !newScanDone.get()) {
                    SystemClock.sleep(10);
                }
                // Moves the favourite mark so the favourites table follows the file;
                // non-favourites are untouched.
                if (bucketListFragment.database.isFileFavourite(filePath)) {
                    bucketListFragment.database.deleteFavouriteFile(filePath);
                    bucketListFragment.database.addFavourite(newPath);
                }
                renameModels.add(new RenameModel(new File(filePath), new File(newPath)));
            }
            EventBus eventBus = EventBus.getInstance();
            eventBus.bus.onNext(new RenameEvent(renameModels));
            // The index is taken before removal so the renamed album keeps its place, e.g. [A,
            // Trip, C] becomes [A, Beach, C].
            int indexOf = bucketListFragment.bucketNames.indexOf(oldName);
            bucketListFragment.bucketNames.remove(oldName);
            bucketListFragment.bucketNames.add(indexOf, newName);
            AlbumCache.bucketPhotos.remove(oldName);
            // The new entry holds PhotoData objects with only a file path set; other fields of the
            // old entries are not carried over.
            AlbumCache.bucketPhotos.put(newName, renamedPhotos);
            // With no activity attached, the UI is not updated and the progress dialog is left as
            // it is.
            if (bucketListFragment.getActivity() != null) {
                bucketListFragment.getActivity().runOnUiThread(new AlbumRenameTask(bucketListFragment, indexOf, renameAlbumDialog));
                return;
            }
            return;
        }
        bucketListFragment.getActivity().runOnUiThread(new HideKeyboardDismissTask(bucketListFragment, inputMethodManager, renameDialogBaseBinding, dialog));
    }
}

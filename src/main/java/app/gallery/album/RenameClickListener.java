/*
 * Confirm button of the rename-album dialog. With a non-blank name, it reads the first selected
 * album's cached photos and clears the selection and ticks. It takes the album folder from the
 * first photo's parent and makes the target a sibling folder with the new name. If that target is
 * free, the rename runs in RenameFileTask on a new thread. Otherwise the keyboard and dialog close
 * and AlbumExistsToast is posted. A blank name only shows a toast.
 */
package app.gallery.album;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

import app.databinding.RenameDialogBaseBinding;
import app.common.AlbumCache;
import app.common.RenameAlbumDialog;

public final class RenameClickListener implements View.OnClickListener {
    public final BucketListFragment fragment;
    public final RenameDialogBaseBinding dialogHolder;
    public final InputMethodManager inputMethod;
    public final Dialog dialog;

    public RenameClickListener(BucketListFragment bucketListFragment, RenameDialogBaseBinding renameDialogBaseBinding, InputMethodManager inputMethodManager, Dialog dialog) {
        this.fragment = bucketListFragment;
        this.dialogHolder = renameDialogBaseBinding;
        this.inputMethod = inputMethodManager;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BucketListFragment bucketListFragment = this.fragment;
        RenameDialogBaseBinding renameDialogBaseBinding = this.dialogHolder;
        InputMethodManager inputMethodManager = this.inputMethod;
        Dialog dialog = this.dialog;
        if (!renameDialogBaseBinding.nameEdit.getText().toString().trim().isEmpty()) {
            String newName = renameDialogBaseBinding.nameEdit.getText().toString().trim();
            // Read before the clear below. Only the first selected album is renamed. An album with
            // no cached list or no photos makes the calls below throw.
            ArrayList photos = (ArrayList) AlbumCache.bucketPhotos.get(BucketListFragment.selectedBuckets.get(0));
            BucketListFragment.selectedBuckets.clear();
            bucketListFragment.adapter.showTicks = false;
            bucketListFragment.adapter.notifyDataSetChanged();
            // Example: a first photo at /sdcard/DCIM/Trip/a.jpg gives albumDir /sdcard/DCIM/Trip
            // and, for the name Beach, targetDir /sdcard/DCIM/Beach.
            File albumDir = new File(((PhotoData) photos.get(0)).getFilePath()).getParentFile();
            File targetDir = new File(albumDir.getParentFile(), newName);
            String name = albumDir.getName();
            RenameAlbumDialog renameAlbumDialog = new RenameAlbumDialog(bucketListFragment.getActivity());
            renameAlbumDialog.messageView.setText("Loading...");
            if (!targetDir.exists()) {
                // newName goes in twice: as the folder name for rebuilt photo paths and as the new
                // album key.
                new Thread(new RenameFileTask(bucketListFragment, inputMethodManager, renameDialogBaseBinding, dialog, renameAlbumDialog, albumDir, targetDir, photos, newName, name, newName)).start();
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(renameDialogBaseBinding.nameEdit.getWindowToken(), 0);
            dialog.dismiss();
            new Handler(Looper.myLooper()).postDelayed(new AlbumExistsToast(bucketListFragment), 20);
            return;
        }
        Toast.makeText(bucketListFragment.getActivity(), "Enter File name", Toast.LENGTH_SHORT).show();
    }
}

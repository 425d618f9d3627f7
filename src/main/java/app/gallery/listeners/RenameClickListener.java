/*
 * Handles the Save tap in the viewer's rename dialog. It checks the typed name, then renames
 * either through the view model (above Android 10) or directly with File.renameTo. It updates the
 * current PhotoData or the media store, closes the dialog and shows a delayed toast. The new name
 * is also stored in the activity's newName field for later use.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.databinding.RenameDialogBaseBinding;
import app.common.EventBus;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameModel;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

public final class RenameClickListener implements View.OnClickListener {
    public final DisplayImageActivity activity;
    public final RenameDialogBaseBinding dialogBinding;
    public final File file;
    public final String[] nameParts;
    public final InputMethodManager inputMethodManager;
    public final Dialog dialog;

    public RenameClickListener(DisplayImageActivity displayImageActivity, RenameDialogBaseBinding renameDialogBaseBinding, File file, String[] nameParts, InputMethodManager inputMethodManager, Dialog dialog) {
        this.activity = displayImageActivity;
        this.dialogBinding = renameDialogBaseBinding;
        this.file = file;
        this.nameParts = nameParts;
        this.inputMethodManager = inputMethodManager;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        DisplayImageActivity displayImageActivity = this.activity;
        RenameDialogBaseBinding renameDialogBaseBinding = this.dialogBinding;
        File file = this.file;
        String[] nameParts = this.nameParts;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        Dialog dialog = this.dialog;
        // A blank or all-space name shows a toast and returns with the dialog still open.
        if (renameDialogBaseBinding.nameEdit.getText().toString().trim().isEmpty()) {
            Toast.makeText(displayImageActivity, "Enter File name", Toast.LENGTH_SHORT).show();
            return;
        }
        displayImageActivity.newName = renameDialogBaseBinding.nameEdit.getText().toString().trim();
        // Above Android 10 the rename goes through the view model
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // When renamefileAboveQ returns false, the keyboard is hidden and the dialog closed
            // without updating the list.
            if (!displayImageActivity.viewModel.renamefileAboveQ(displayImageActivity, file.getPath(), displayImageActivity.newName)) {
                inputMethodManager.hideSoftInputFromWindow(renameDialogBaseBinding.nameEdit.getWindowToken(), 0);
                dialog.dismiss();
                return;
            }
            int currentItem = displayImageActivity.binding.viewPager.getCurrentItem();
            // The new name keeps the folder and the extension, the text from the last dot on.
            File renamedFile = new File(file.getParent(), displayImageActivity.newName + file.getName().substring(app.util.FileUtil.extensionStart(file.getName())));
            // Only a non-null entry at the current page gets the new path and name; the
            // RenameEvent then tells other screens about the change.
            if (DisplayImageActivity.photoList.get(currentItem) != null) {
                PhotoData photoData = DisplayImageActivity.photoList.get(currentItem);
                photoData.setFilePath(renamedFile.getPath());
                photoData.setFileName(renamedFile.getName());
                ArrayList renameList = new ArrayList();
                renameList.add(new RenameModel(new File(file.getPath()), renamedFile));
                EventBus eventBus = EventBus.getInstance();
                RenameEvent renameEvent = new RenameEvent(renameList);
                eventBus.bus.onNext(renameEvent);
                // DisplayImageRefresher runs on the UI thread to refresh the viewer after the
                // entry changed.
                displayImageActivity.runOnUiThread(new DisplayImageRefresher(displayImageActivity));
            }
            inputMethodManager.hideSoftInputFromWindow(renameDialogBaseBinding.nameEdit.getWindowToken(), 0);
            dialog.dismiss();
            // The success toast is posted 20 ms later on the current thread's looper, which needs
            // onClick to run on a looper thread such as the UI thread.
            new Handler(Looper.myLooper()).postDelayed(new RenameToastRunnable(displayImageActivity), 20);
            return;
        }
        // Below Android 11 the source path comes from the photo on the current page rather than
        // from the file field.
        PhotoData currentPhoto = DisplayImageActivity.photoList.get(displayImageActivity.binding.viewPager.getCurrentItem());
        String filePath = currentPhoto.getFilePath();
        String newName = displayImageActivity.newName;
        StringBuilder sb = new StringBuilder();
        sb.append(new File(filePath).getParent());
        sb.append(File.separator);
        sb.append(newName);
        // Takes the text from the last dot on as the extension: "a.b.jpg" gives ".jpg", and a
        // name with no dot keeps none.
        String oldName = new File(filePath).getName();
        sb.append(oldName.substring(app.util.FileUtil.extensionStart(oldName)));
        String newPath = sb.toString();
        boolean renamed = false;
        File oldFile = new File(filePath);
        File newFile = new File(newPath);
        // An existing target name blocks the rename, leaving renamed false so the dialog simply
        // closes.
        if (newFile.exists()) {
            Toast.makeText(displayImageActivity, "This name file already exists..!", Toast.LENGTH_SHORT).show();
        } else {
            renamed = oldFile.renameTo(newFile);
            // MediaRenameTask runs on a new thread and gets the renameTo result, so it also runs
            // when the rename fails.
            new Thread(new MediaRenameTask(displayImageActivity, renamed, newFile, oldFile)).start();
        }
        // Only a successful rename gets the delayed toast; both outcomes hide the keyboard and
        // dismiss the dialog.
        if (renamed) {
            inputMethodManager.hideSoftInputFromWindow(renameDialogBaseBinding.nameEdit.getWindowToken(), 0);
            dialog.dismiss();
            new Handler(Looper.myLooper()).postDelayed(new RenamedToastRunnable(displayImageActivity), 20);
        } else {
            inputMethodManager.hideSoftInputFromWindow(renameDialogBaseBinding.nameEdit.getWindowToken(), 0);
            dialog.dismiss();
        }
    }
}

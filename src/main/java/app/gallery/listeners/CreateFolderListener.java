/*
 * Handles the confirm button of a name dialog on the storage screen. It creates a folder under the
 * activity's pictures path from the typed name, then copies or moves the activity's pending files
 * into it, chosen by the activity's event type. When a name is given, the keyboard and dialog
 * close both when the folder already exists and when it is new. An empty name leaves the dialog
 * open and shows a prompt.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.databinding.RenameDialogBaseBinding;
import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

import java.io.File;

public final class CreateFolderListener implements View.OnClickListener {
    public final StorageActivity activity;
    public final RenameDialogBaseBinding binding;
    public final InputMethodManager inputMethodManager;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Names made only of spaces count as empty after trim, so " " shows the prompt and keeps
        // the dialog open.
        if (!binding.nameEdit.getText().toString().trim().isEmpty()) {
            String folderName = binding.nameEdit.getText().toString().trim();
            // For picturesPath "/p" and input " Trip ", the folder path is "/p/Trip".
            File file = new File(activity.picturesPath + "/" + folderName);
            // If a file of that name already exists, nothing is copied or moved.
            if (file.exists()) {
                inputMethodManager.hideSoftInputFromWindow(binding.nameEdit.getWindowToken(), 0);
                dialog.dismiss();
                Toast.makeText(activity, "This file already exists", Toast.LENGTH_LONG).show();
            } else {
                inputMethodManager.hideSoftInputFromWindow(binding.nameEdit.getWindowToken(), 0);
                dialog.dismiss();
                if (!file.exists()) {
                    file.mkdir();
                }
                // Any event type other than "copy" or "move" only creates the folder.
                if (activity.eventType.equals("copy")) {
                    activity.copyFiles(file);
                } else if (activity.eventType.equals("move")) {
                    activity.moveFiles(file);
                }
            }
        } else {
            Toast.makeText(activity, "Enter folder name", Toast.LENGTH_SHORT).show();
        }
    }

    public CreateFolderListener(StorageActivity activity, RenameDialogBaseBinding binding, InputMethodManager inputMethodManager, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.inputMethodManager = inputMethodManager;
        this.dialog = dialog;
    }
}

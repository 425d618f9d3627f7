/*
 * Opens a centred, cancelable dialog for naming a new folder in StorageActivity. The OK button
 * goes to CreateFolderListener with the binding, input method manager and dialog. Cancel dismisses
 * through StorageDialogDismissListener, and on show ShowKeyboardListener brings up the keyboard.
 */
package app.gallery.listeners;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;
import app.databinding.RenameDialogBaseBinding;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;

public final class CreateFolderClickListener implements android.view.View.OnClickListener {
    public final StorageActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        StorageActivity activity = this.activity;
        android.app.Dialog dialog = new android.app.Dialog(activity, R.style.WideDialog);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        // The create_folder_dialog layout is inflated with no parent and bound as
        // RenameDialogBaseBinding, the same binding the rename dialog uses.
        RenameDialogBaseBinding renameDialogBaseBinding = (RenameDialogBaseBinding) androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.create_folder_dialog, null, false);
        dialog.setContentView(renameDialogBaseBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background means only the layout's own drawing shows around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The system input method service, shared by the OK listener and the show listener to show
        // and hide the keyboard.
        android.view.inputmethod.InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) activity.getSystemService("input_method");
        renameDialogBaseBinding.okButton.setOnClickListener(new CreateFolderListener(activity, renameDialogBaseBinding, inputMethodManager, dialog));
        renameDialogBaseBinding.cancelButton.setOnClickListener(new StorageDialogDismissListener(dialog));
        dialog.setOnShowListener(new ShowKeyboardListener(renameDialogBaseBinding, inputMethodManager));
        dialog.show();
        // Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the EditText can get the keyboard.
        // This only works after show().
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard opens with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public CreateFolderClickListener(StorageActivity storageActivity) {
        this.activity = storageActivity;
    }
}

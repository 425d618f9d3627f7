package app.gallery.listeners;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;
import app.databinding.RenameDialogBaseBinding;

/**
 * Builds and shows the create-folder dialog for StorageActivity.
 */
public final class CreateFolderClickListener implements android.view.View.OnClickListener {
    public final StorageActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        StorageActivity activity = this.activity;
        android.app.Dialog dialog = new android.app.Dialog(activity, R.style.WideDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        RenameDialogBaseBinding renameDialogBaseBinding = (RenameDialogBaseBinding) androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.create_folder_dialog, null, false);
        dialog.setContentView(renameDialogBaseBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        // A transparent background lets the layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        // 17 is Gravity.CENTER.
        dialog.getWindow().setGravity(17);
        android.view.inputmethod.InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) activity.getSystemService("input_method");
        // The listener that makes the folder is attached to cancelButton, and titleText dismisses
        // the dialog; the view ids do not match what each one does.
        renameDialogBaseBinding.cancelButton.setOnClickListener(new CreateFolderListener(activity, renameDialogBaseBinding, inputMethodManager, dialog));
        renameDialogBaseBinding.titleText.setOnClickListener(new StorageDialogDismissListener(dialog));
        dialog.setOnShowListener(new ShowKeyboardListener(renameDialogBaseBinding, inputMethodManager));
        dialog.show();
        // Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM (8 | 131072) so the EditText can get
        // the keyboard. This only works after show().
        dialog.getWindow().clearFlags(131080);
        // 5 is SOFT_INPUT_STATE_VISIBLE with ADJUST_UNSPECIFIED, so the keyboard opens with the
        // dialog.
        dialog.getWindow().setSoftInputMode(5);
    }

    public CreateFolderClickListener(StorageActivity storageActivity) {
        this.activity = storageActivity;
    }
}

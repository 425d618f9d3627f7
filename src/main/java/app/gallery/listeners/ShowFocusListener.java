/*
 * Dialog show callback for the rename dialog. It focuses the name field and asks the input method
 * service to show the keyboard for it. This runs once the dialog window exists, so the field is
 * attached when showSoftInput is called.
 */
package app.gallery.listeners;

import app.databinding.RenameDialogBaseBinding;
import android.view.inputmethod.InputMethodManager;

public final class ShowFocusListener implements android.content.DialogInterface.OnShowListener {
    public final RenameDialogBaseBinding binding;
    public final android.view.inputmethod.InputMethodManager inputMethodManager;

    @Override
    public final void onShow(android.content.DialogInterface dialogInterface) {
        RenameDialogBaseBinding renameDialogBaseBinding = this.binding;
        android.view.inputmethod.InputMethodManager inputMethodManager = this.inputMethodManager;
        java.util.ArrayList<com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData> arrayList = com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity.photoList;
        renameDialogBaseBinding.nameEdit.requestFocus();
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as
        // HideKeyboardDismissListener does on cancel.
        inputMethodManager.showSoftInput(renameDialogBaseBinding.nameEdit, InputMethodManager.SHOW_FORCED);
    }

    public ShowFocusListener(RenameDialogBaseBinding renameDialogBaseBinding, android.view.inputmethod.InputMethodManager inputMethodManager) {
        this.binding = renameDialogBaseBinding;
        this.inputMethodManager = inputMethodManager;
    }
}

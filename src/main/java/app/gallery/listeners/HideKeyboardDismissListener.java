/*
 * Cancel handler for the rename dialog: it hides the soft keyboard from the name field and then
 * closes the dialog.
 */
package app.gallery.listeners;

import app.databinding.RenameDialogBaseBinding;

public final class HideKeyboardDismissListener implements android.view.View.OnClickListener {
    /**
     * Binding of the dialog's layout; only nameEdit is used, for its window token.
     */
    public final RenameDialogBaseBinding binding;
    public final android.app.Dialog dialog;
    /**
     * System input method service, passed in by whoever builds the dialog.
     */
    public final android.view.inputmethod.InputMethodManager inputMethodManager;

    @Override
    public final void onClick(android.view.View view) {
        android.view.inputmethod.InputMethodManager inputMethodManager = this.inputMethodManager;
        RenameDialogBaseBinding renameDialogBaseBinding = this.binding;
        android.app.Dialog dialog = this.dialog;
        java.util.ArrayList<com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData> arrayList = com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity.photoList;
        // Needs the field's window token while it is still attached, so this must run before
        // dismiss(). Flag 0 hides it however it was shown.
        inputMethodManager.hideSoftInputFromWindow(renameDialogBaseBinding.nameEdit.getWindowToken(), 0);
        dialog.dismiss();
    }

    /**
     * The parameter order differs from the field order: input method manager first, then binding,
     * then dialog.
     */
    public HideKeyboardDismissListener(android.view.inputmethod.InputMethodManager inputMethodManager, RenameDialogBaseBinding renameDialogBaseBinding, android.app.Dialog dialog) {
        this.inputMethodManager = inputMethodManager;
        this.binding = renameDialogBaseBinding;
        this.dialog = dialog;
    }
}

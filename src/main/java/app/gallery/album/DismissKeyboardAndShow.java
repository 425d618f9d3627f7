/*
 * Runnable that hides the soft keyboard tied to the rename field, dismisses the given dialog and
 * then shows the RenameAlbumDialog.
 */
package app.gallery.album;

import android.app.Dialog;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.common.RenameAlbumDialog;
import app.databinding.RenameDialogBaseBinding;

public final class DismissKeyboardAndShow implements Runnable {
    public final InputMethodManager inputMethod;
    @NonNull
    public final RenameDialogBaseBinding holder;
    @NonNull
    public final Dialog dialog;
    @NonNull
    public final RenameAlbumDialog renameAlbumDialog;

    public DismissKeyboardAndShow(InputMethodManager inputMethod, @NonNull RenameDialogBaseBinding holder, @NonNull Dialog dialog, @NonNull RenameAlbumDialog renameAlbumDialog) {
        this.inputMethod = inputMethod;
        this.holder = holder;
        this.dialog = dialog;
        this.renameAlbumDialog = renameAlbumDialog;
    }

    @Override
    public final void run() {
        // The keyboard is hidden before dismiss, while nameEdit is still attached and its window
        // token is still valid.
        inputMethod.hideSoftInputFromWindow(holder.nameEdit.getWindowToken(), 0);
        dialog.dismiss();
        renameAlbumDialog.show();
    }
}

package app.gallery.album;

import android.app.Dialog;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.common.RenameAlbumDialog;
import app.databinding.RenameDialogBaseBinding;

/**
 * Hides the keyboard, closes the current dialog, then opens the rename dialog; the keyboard goes
 * first while the edit text still has its window token.
 */
public final class DismissKeyboardAndShow implements Runnable {
    public final InputMethodManager inputMethod;
    @NonNull
    public final RenameDialogBaseBinding holder;
    @NonNull
    public final Dialog dialog;
    @NonNull
    public final RenameAlbumDialog dialog2;

    public DismissKeyboardAndShow(InputMethodManager inputMethod, @NonNull RenameDialogBaseBinding holder, @NonNull Dialog dialog2, @NonNull RenameAlbumDialog dialog) {
        this.inputMethod = inputMethod;
        this.holder = holder;
        // The constructor swaps the names: the Dialog parameter goes to dialog and the
        // RenameAlbumDialog to dialog2.
        this.dialog = dialog2;
        this.dialog2 = dialog;
    }

    @Override
    public final void run() {
        inputMethod.hideSoftInputFromWindow(holder.nameEdit.getWindowToken(), 0);
        dialog.dismiss();
        dialog2.show();
    }
}

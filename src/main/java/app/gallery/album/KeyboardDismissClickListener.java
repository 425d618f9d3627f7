/*
 * Click listener that hides the soft keyboard for the rename field's window and then dismisses the
 * dialog. It takes the same first two steps as DismissKeyboardAndShow but does not show another
 * dialog.
 */
package app.gallery.album;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.databinding.RenameDialogBaseBinding;

public final class KeyboardDismissClickListener implements View.OnClickListener {
    public final InputMethodManager inputMethod;
    @NonNull
    public final RenameDialogBaseBinding holder;
    @NonNull
    public final Dialog dialog;

    public KeyboardDismissClickListener(InputMethodManager inputMethod, @NonNull RenameDialogBaseBinding holder, @NonNull Dialog dialog) {
        this.inputMethod = inputMethod;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        inputMethod.hideSoftInputFromWindow(holder.nameEdit.getWindowToken(), 0);
        dialog.dismiss();
    }
}

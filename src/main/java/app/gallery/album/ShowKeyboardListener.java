/*
 * Runs as the rename dialog is shown: gives its name field focus and opens the soft keyboard for
 * it with SHOW_FORCED, so typing can begin without tapping the field.
 */
package app.gallery.album;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import app.databinding.RenameDialogBaseBinding;

public final class ShowKeyboardListener implements DialogInterface.OnShowListener {
    public final RenameDialogBaseBinding dialogHolder;
    public final InputMethodManager inputMethod;

    public ShowKeyboardListener(RenameDialogBaseBinding renameDialogBaseBinding, InputMethodManager inputMethodManager) {
        this.dialogHolder = renameDialogBaseBinding;
        this.inputMethod = inputMethodManager;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        RenameDialogBaseBinding renameDialogBaseBinding = this.dialogHolder;
        InputMethodManager inputMethodManager = this.inputMethod;
        ArrayList<String> selectedBuckets = BucketListFragment.selectedBuckets;
        // Focus comes first, since showSoftInput acts on the view that holds input focus.
        renameDialogBaseBinding.nameEdit.requestFocus();
        inputMethodManager.showSoftInput(renameDialogBaseBinding.nameEdit, InputMethodManager.SHOW_FORCED);
    }
}

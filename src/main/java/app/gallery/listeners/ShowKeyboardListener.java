/*
 * When the rename dialog appears, focuses its name field and opens the soft keyboard for it.
 */
package app.gallery.listeners;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import app.databinding.RenameDialogBaseBinding;

public final class ShowKeyboardListener implements DialogInterface.OnShowListener {
    public final RenameDialogBaseBinding binding;
    public final InputMethodManager inputMethodManager;

    @Override
    public final void onShow(DialogInterface dialog) {
        binding.nameEdit.requestFocus();
        // Focus comes first because the input method shows only for the focused view. SHOW_FORCED
        // keeps the keyboard up until it is hidden explicitly, as the create-folder handler does
        // on confirm.
        inputMethodManager.showSoftInput(binding.nameEdit, InputMethodManager.SHOW_FORCED);
    }

    public ShowKeyboardListener(RenameDialogBaseBinding binding, InputMethodManager inputMethodManager) {
        this.binding = binding;
        this.inputMethodManager = inputMethodManager;
    }
}

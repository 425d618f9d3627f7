/*
 * Opens a rename dialog for the album when exactly one album is selected; with none or several,
 * the click does nothing. The dialog reuses the create-folder layout under a rename title, fills
 * in the current album name and focuses the field. OK goes to RenameClickListener, cancel to
 * KeyboardDismissClickListener, and ShowKeyboardListener brings up the keyboard once the dialog
 * shows.
 */
package app.gallery.album;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.databinding.RenameDialogBaseBinding;

import com.lanbetec.gallerypro.photo.album.R;
import android.graphics.Color;
import android.view.Gravity;

public final class RenameFolderClickListener implements View.OnClickListener {

    public final BucketListFragment fragment;

    @Override
    public final void onClick(View view) {
        BucketListFragment fragment = this.fragment;
        // selectedBuckets is the fragment's static selection, reached here through the instance.
        if (fragment.selectedBuckets.size() == 1) {
            Dialog dialog = new Dialog(fragment.getActivity(), R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            RenameDialogBaseBinding binding = (RenameDialogBaseBinding) androidx.databinding.DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.create_folder_dialog, (ViewGroup) null, false);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            // This later call overrides the earlier true, so a touch outside doesn't close the
            // dialog, while back still cancels it.
            dialog.setCanceledOnTouchOutside(false);
            // The same InputMethodManager is handed to all three listeners, so each can show or
            // hide the keyboard for this dialog's field.
            Object systemService = fragment.getActivity().getSystemService("input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            binding.titleText.setText(R.string.rename_file);
            binding.nameEdit.setText(fragment.selectedBuckets.get(0));
            binding.nameEdit.requestFocus();
            binding.okButton.setOnClickListener(new RenameClickListener(fragment, binding, inputMethodManager, dialog));
            binding.cancelButton.setOnClickListener(new KeyboardDismissClickListener(inputMethodManager, binding, dialog));
            dialog.setOnShowListener(new ShowKeyboardListener(binding, inputMethodManager));
            dialog.show();
            Window window = dialog.getWindow();
            // After show, clearing these two flags lets the window take keyboard input, and the
            // soft-input mode asks for the keyboard to stay visible.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

    }

    public RenameFolderClickListener(BucketListFragment fragment) {
        this.fragment = fragment;
    }
}

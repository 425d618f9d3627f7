/*
 * Runs on the UI thread after an album rename fails. It hides the soft keyboard tied to the rename
 * field and closes the rename dialog. It then queues ErrorToastRunnable 20 ms later on the same
 * looper, so the message appears after the dialog is gone.
 */
package app.gallery.album;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import app.databinding.RenameDialogBaseBinding;

public final class HideKeyboardDismissTask implements Runnable {
    public final BucketListFragment fragment;
    public final InputMethodManager inputMethod;
    public final RenameDialogBaseBinding dialogHolder;
    public final Dialog dialog;

    public HideKeyboardDismissTask(BucketListFragment bucketListFragment, InputMethodManager inputMethodManager, RenameDialogBaseBinding renameDialogBaseBinding, Dialog dialog) {
        this.fragment = bucketListFragment;
        this.inputMethod = inputMethodManager;
        this.dialogHolder = renameDialogBaseBinding;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        BucketListFragment bucketListFragment = this.fragment;
        InputMethodManager inputMethodManager = this.inputMethod;
        RenameDialogBaseBinding renameDialogBaseBinding = this.dialogHolder;
        Dialog dialog = this.dialog;
        // Done before dismiss, while the field is still attached to the showing dialog and has a
        // window token; flag 0 asks for no special hide options.
        inputMethodManager.hideSoftInputFromWindow(renameDialogBaseBinding.nameEdit.getWindowToken(), 0);
        dialog.dismiss();
        // Looper.myLooper() is the UI looper here because RenameFileTask posts this task with
        // runOnUiThread.
        new Handler(Looper.myLooper()).postDelayed(new ErrorToastRunnable(bucketListFragment), 20);
    }
}

/*
 * Dismisses the dialog given at construction when the attached view is clicked; nothing else
 * changes.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

public final class StorageDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public StorageDialogDismissListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }
}

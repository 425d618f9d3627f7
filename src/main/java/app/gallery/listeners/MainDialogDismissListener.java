/*
 * Click listener that only dismisses the dialog given at construction; the clicked view is
 * ignored.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

public final class MainDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public MainDialogDismissListener(Dialog dialog){
        this.dialog = dialog;
    }

}

/*
 * Dismisses the given dialog first, then calls finishAffinity, which finishes the main activity
 * and every activity below it in the current task that shares its affinity.
 */
package app.gallery.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;

public final class ExitDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Activity ext = activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        ext.finishAffinity();
    }
}

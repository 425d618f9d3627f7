/*
 * Confirm-exit handler for the main screen's dialog. It dismisses the dialog, then finishes
 * MainActivity.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;

public final class MainExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public MainExitClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Dialog dialog = this.dialog;
        // Dismissing first closes the dialog window before its activity goes away.
        dialog.dismiss();
        mainActivity.finish();
    }
}

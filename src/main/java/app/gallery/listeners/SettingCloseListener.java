/*
 * Close button handler for the settings screen. It finishes SettingActivity and returns to the
 * previous screen.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.SettingActivity;

public final class SettingCloseListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingCloseListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}

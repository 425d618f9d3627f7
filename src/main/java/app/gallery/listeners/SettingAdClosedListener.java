/*
 * Ad-closed callback for the settings screen. Once the ad is closed, it starts the AboutUs
 * activity.
 */
package app.gallery.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdManager;

import com.lanbetec.photos.video.moment.blackgallery.Activity.AboutUs;
import com.lanbetec.photos.video.moment.blackgallery.Activity.SettingActivity;

public final class SettingAdClosedListener implements AdManager.AdClosedListener {
    public final SettingActivity activity;

    public SettingAdClosedListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public final void onAdClosed() {
        Activity settingActivity = this.activity;
        // The Intent is built on the application context but started from the activity, so it
        // opens in the activity's own task.
        settingActivity.startActivity(new Intent(settingActivity.getApplicationContext(), AboutUs.class));
    }
}

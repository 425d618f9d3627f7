/*
 * AdManager calls this once an ad closes. It then opens SettingActivity from the main activity,
 * building the intent with the application context, so settings appear after the ad.
 */
package app.gallery.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdManager;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.SettingActivity;

public final class MainAdClosedListener implements AdManager.AdClosedListener {
    public final MainActivity activity;

    @Override
    public final void onAdClosed() {
        final Activity activity = this.activity;
        activity.startActivity(new Intent(activity.getApplicationContext(), SettingActivity.class));
    }

    public MainAdClosedListener(MainActivity activity) {
        this.activity = activity;
    }
}

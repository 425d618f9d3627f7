/*
 * Click handler on the settings screen that shows an interstitial ad before the about page. It
 * reads the ad key and click setting from the "Ads_Pref" preferences and passes them to AdManager.
 * A SettingAdClosedListener then opens AboutUs when the ad closes.
 */
package app.gallery.listeners;

import android.view.View;

import app.ads.AdManager;

import com.lanbetec.photos.video.moment.blackgallery.Activity.SettingActivity;
import android.content.Context;

public final class SettingAdsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingAdsClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        settingActivity.adPrefs = settingActivity.getSharedPreferences("Ads_Pref", Context.MODE_PRIVATE);
        // Missing preferences fall back to an empty key and a count of 0.
        String string = settingActivity.adPrefs.getString("Interstitisl_key", "");
        int i = settingActivity.adPrefs.getInt("interclick", 0);
        AdManager.getInstance().showAd(settingActivity, string, i, new SettingAdClosedListener(settingActivity));
    }
}

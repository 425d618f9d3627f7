/*
 * On a click, reloads the "Ads_Pref" preferences into the main activity and asks AdManager for an
 * interstitial ad using the stored key and click count. MainAdClosedListener then opens settings.
 */
package app.gallery.listeners;

import android.view.View;

import app.ads.AdManager;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import android.content.Context;

public final class MainAdsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        final MainActivity activity = this.activity;
        activity.adPrefs = activity.getSharedPreferences("Ads_Pref", Context.MODE_PRIVATE);
        // If the preferences are missing, the key defaults to empty and the count to 0.
        AdManager.getInstance().showAd(activity, activity.adPrefs.getString("Interstitisl_key", ""), activity.adPrefs.getInt("interclick", 0), new MainAdClosedListener(activity));
    }

    public MainAdsClickListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles the result of loading the splash app-open ad. On success it stores the ad, clears
 * loading and records the load time in the holder. If SplahAd.splashShown is still false, it shows
 * the ad on SplahAd.currentActivity with a SplashSkipCallback. On failure it starts MainActivity
 * when storage permission is granted and PermissionActivity otherwise, then finishes the activity
 * it was given.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.PermissionActivity;
import com.lanbetec.photos.video.moment.blackgallery.Ads.SplahAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplahAd.SplashAdHolder splash;
    public final Activity activity;

    @Override
    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        splash.ad = appOpenAd;
        splash.loading = false;
        // Stored as epoch milliseconds next to the ad.
        splash.loadTime = new Date().getTime();
        if (!SplahAd.splashShown) {

            splash.splahAd.adHolder
                    .showAd(
                            SplahAd.currentActivity,
                            new SplashSkipCallback(SplashLoadCallback.this));
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        splash.loading = false;
        loadAdError.getMessage();
        if (splash.splahAd.hasStoragePermission()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            activity.startActivity(new Intent(activity,   PermissionActivity.class));
        }
        activity.finish();
    }

    public SplashLoadCallback(SplahAd.SplashAdHolder splash, Activity activity) {
        this.splash = splash;
        this.activity = activity;
    }
}

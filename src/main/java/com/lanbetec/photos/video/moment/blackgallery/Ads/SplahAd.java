/*
 * Shows an app-open ad over the splash screen and, once the ad is dismissed or fails to show,
 * starts MainActivity or PermissionActivity depending on storage permission and finishes the
 * splash. The constructor reads the unit id from the "Ads_Pref" preferences and registers the
 * object for activity callbacks and as a process observer. On each process start, onStart hands a
 * SplashActivity to the inner SplashAdHolder, which shows its cached ad or reports done and starts
 * a load. prefs, currentActivity, splashAdId and splashShown are static, so a new instance
 * overwrites the values earlier ones see.
 */
package com.lanbetec.photos.video.moment.blackgallery.Ads;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.PermissionActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.SplashActivity;
import app.ads.NoOpSplashCallback;
import app.ads.SplashLoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class SplahAd implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public com.lanbetec.photos.video.moment.blackgallery.Util.Application application;
    public static SharedPreferences prefs;
    /**
     * Activity used to show the ad and check permission. The constructor sets it, and so does
     * onActivityStarted while no ad is showing.
     */
    public static Activity currentActivity;
    public SplashAdHolder adHolder;
    /**
     * Unit id for every holder load. The constructor replaces it only when the stored value is
     * non-empty; otherwise the earlier value stays.
     */
    public static String splashAdId="";
    public static boolean splashShown=false;

    public SplahAd(com.lanbetec.photos.video.moment.blackgallery.Util.Application application, Activity activity) {
        this.application = application;
        adHolder=new SplashAdHolder();
        this.currentActivity=activity;
        prefs = currentActivity.getSharedPreferences("Ads_Pref", Context.MODE_PRIVATE);
        String spa=prefs.getString("splashOpenAd", "");
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        if (!spa.matches("")){
            splashAdId=spa;
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // A foreground start tries to show the ad only over the splash screen, which the ad's
        // callbacks close; the no-op listener ignores the done signal.
        if (currentActivity instanceof SplashActivity) {
            adHolder.showAd(currentActivity,new NoOpSplashCallback(adHolder));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, newly started activities do not replace it, so the permission
        // check in the ad callbacks still reads the activity that was current when the ad began.
        if (!adHolder.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Gets process ON_START through the lifecycle adapter but has no body; the ad is shown from
     * onStart instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }

    /**
     * Called by showAd when no usable ad is cached, before any load is started.
     */
    public interface OnAdDoneListener {
        void onDone();
    }

    /**
     * Per-instance ad state. showing and loading both stay set while an ad is on screen, and the
     * dismiss and failure callbacks clear them together.
     */
    public class SplashAdHolder{
        public final SplahAd splahAd = SplahAd.this;
        public AppOpenAd ad = null;
        public boolean loading = false;
        public boolean showing = false;
        /**
         * Epoch milliseconds compared in isAdAvailable; at its initial 0 a cached ad counts as
         * older than the limit.
         */
        public long loadTime = 0;

        /** Check if ad exists and was loaded less than four hours ago. */
        public final boolean isAdAvailable() {
            // The limit is 4 × 3,600,000 ms = 14,400,000 ms, so an ad loaded 3 hours ago passes
            // and one loaded 5 hours ago does not.
            return ad != null && new Date().getTime() - loadTime < 14400000L;
        }

        public final void showAd(Activity activity, OnAdDoneListener onDoneListener){
            // A second call while an ad is showing returns without calling the listener.
            if(showing){
                return;
            }
            if (!isAdAvailable()) {
                // Done is signalled first, so the splash flow moves on without waiting, and an ad
                // loaded now only serves a later start.
                onDoneListener.onDone();
                if(!loading && !isAdAvailable()){
                    loading = true;
                    AdRequest request = new AdRequest.Builder().build();
                    // Uses the given activity as context and the static splashAdId; the load
                    // callback gets this holder and the activity.
                    AppOpenAd.load(activity, splashAdId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new SplashLoadCallback(SplashAdHolder.this,activity));
                }
                return;
            }
            // Set the FullScreenContentCallback and show the ad.

            ad.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            ad = null;
                            showing = false;
                            loading = false;
                            if (hasStoragePermission()){
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            }
                            else{
                                activity.startActivity(new Intent(activity, PermissionActivity.class));
                            }
                            // Finishing the splash after starting the next screen keeps the splash
                            // out of the back stack.
                            activity.finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.

                            ad = null;
                            // Failure follows the same route as dismissal, so a failed show still
                            // leaves the splash screen.
                            showing = false;
                            loading = false;
                            adError.getMessage();
                            if (hasStoragePermission()){
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            }
                            else{
                                activity.startActivity(new Intent(activity, PermissionActivity.class));
                            }
                            activity.finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }
                    });
            // showing is set before show() so that onActivityStarted and later showAd calls see it
            // at once.
            showing = true;
            // loading is also set here, so no new request can start while the ad is showing; the
            // callbacks clear it once the ad has gone.
            loading = true;
            ad.show(activity);
        }

    }
    public boolean hasStoragePermission() {
        // Below Android 6.0 permissions are granted at install, so this returns true; otherwise
        // WRITE_EXTERNAL_STORAGE is checked against currentActivity.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}

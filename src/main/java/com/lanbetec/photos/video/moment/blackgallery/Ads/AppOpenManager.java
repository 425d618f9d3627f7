/*
 * Loads an app-open ad and shows it when the user comes back to the app from another one. The
 * constructor registers the object for activity callbacks and as a process lifecycle observer, and
 * the activity callbacks keep currentActivity on the latest activity for showAdIfAvailable to show
 * over. shouldShowAd marks a return: a process stop or another app on top sets it false. The next
 * pause or resume with this app on top then shows the ad, unless AlbumCache.skipAppOpenAd is set,
 * and sets it true again. loadAd keeps at most one cached ad and one request in flight.
 */
package com.lanbetec.photos.video.moment.blackgallery.Ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.common.AlbumCache;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Cached ad ready to show, or null when there is none. The load callback fills it, and a
     * dismiss or a failed show clears it so that a later call loads a fresh one.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final com.lanbetec.photos.video.moment.blackgallery.Util.Application application;
    /**
     * Activity the ad is shown over. The created, started, pre-resumed and resumed callbacks all
     * set it. Destroying any activity, even one that is not current, sets it to null until the
     * next of those callbacks runs.
     */
    public Activity currentActivity;

    // False once the app went to the background; the ad is then shown when the app comes back
    public boolean shouldShowAd = true;

    /**
     * Set before the request and cleared by both load outcomes, so a second loadAd while one is
     * pending returns at once.
     */
    public boolean isLoading = false;
    /**
     * Static, so every instance shares it. It is true from the shown callback until dismissal, and
     * showAdIfAvailable does nothing while it is set.
     */
    public static boolean isShowingAd = false;
    public SharedPreferences prefs;

    public AppOpenManager(com.lanbetec.photos.video.moment.blackgallery.Util.Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // The preferences and the unit id are read on every call, before the early return, so a
        // changed "app_key" value is used by the next request.
        prefs = application.getSharedPreferences("Ads_Pref", Context.MODE_PRIVATE);
        String splashAd = prefs.getString("app_key", "");
        // A cached ad or a pending load makes the call a no-op, so repeated stop and pause events
        // send a single request.
        if (isAdAvailable() || isLoading) return;
        isLoading = true;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getMessage();
                loadAdError.getCode();
                isLoading = false;
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                AppOpenManager.this.appOpenAd = appOpenAd;
                isLoading = false;
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // Requests a portrait ad; the result arrives later in loadCallback, so appOpenAd is still
        // null when this returns.
        AppOpenAd.load(application, splashAd, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // Only a null check with no age limit, so a cached ad is kept until it is shown or fails
        // to show.
        return appOpenAd != null;
    }

    // True when the top task belongs to another app
    public final boolean isOtherAppOnTop() {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for just the top task. An empty list yields false, so the caller then treats this
        // app as being on top.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            return !topActivity.getPackageName().equals(application.getPackageName());
        }
        return false;
    }

    /**
     * Needs currentActivity to be set. With no cached ad it starts a load instead, so the ad is
     * shown on a later return rather than this one.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd) {
            if (isAdAvailable()) {
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                        // Cleared on dismiss; a failed show drops the cached ad too, so a new one is
                        // loaded, and leaves isShowingAd untouched.
                        isShowingAd = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        adError.getMessage();
                        appOpenAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };

                String.valueOf(currentActivity);
                // The callback is attached before show() so that the dismiss, failure and shown
                // events reach this manager's fields.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);

            } else {
                loadAd();
            }
        }
    }

    /**
     * Runs on process start through the lifecycle adapter but has no body, so the return to the
     * foreground is handled by the activity callbacks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    // The running-task list holds only this app's own tasks, so leaving the app is taken from the
    // process going to the background: the ad is then preloaded and shown when the app comes back.
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        shouldShowAd = false;
        loadAd();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Another app took over: remember it and preload the ad
        if (isOtherAppOnTop()){
            shouldShowAd = false;
            loadAd();
        } else {
            // Back from another app: show the ad unless it is suppressed
            if (!shouldShowAd && !AlbumCache.skipAppOpenAd){
                showAdIfAvailable();
            }
            // Resumed, post-resumed and paused all share this check, so whichever of them first
            // sees this app on top after a return consumes the flag. For example, onStop sets
            // false and loads; on return, onActivityResumed shows the ad and sets true, and
            // onActivityPostResumed then finds true and does nothing.
            shouldShowAd = true;
        }
    }

    @Override
    public void onActivityPostResumed(@NonNull Activity activity) {
        if (isOtherAppOnTop()){
            // Unlike onActivityPaused, this branch only marks the absence and does not preload.
            shouldShowAd = false;
        } else {
            if (!shouldShowAd && !AlbumCache.skipAppOpenAd){
                showAdIfAvailable();
            }
            shouldShowAd = true;
        }
    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Set before the check so that showAdIfAvailable shows over the activity that is resuming.
        currentActivity = activity;

        if (isOtherAppOnTop()) {
            shouldShowAd = false;
        } else {
            if (!shouldShowAd && !AlbumCache.skipAppOpenAd){
                showAdIfAvailable();
            }
            shouldShowAd = true;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }
    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }
    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {
    }
    @Override
    public void onActivityPostStarted(@NonNull Activity activity) {
    }
    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {
    }
    @Override
    public void onActivityPostStopped(@NonNull Activity activity) {
    }
    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {
    }
    @Override
    public void onActivityPostDestroyed(@NonNull Activity activity) {
    }
    @Override
    public void onActivityPrePaused(@NonNull Activity activity) {
    }
    @Override
    public void onActivityPostPaused(@NonNull Activity activity) {
    }
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
    @Override
    public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
    @Override
    public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
}

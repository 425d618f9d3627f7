/*
 * Process-wide setup run at app start: stores this object in the static instance, creates an
 * AppOpenManager bound to it, opens the private "Gallery" preferences and one shared editor in
 * static fields, and starts OneSignal with verbose logcat output, no on-screen logging, and the
 * app id from a string resource. These static fields are null until onCreate runs.
 */
package com.lanbetec.photos.video.moment.blackgallery.Util;

import android.content.SharedPreferences;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Ads.AppOpenManager;

import com.onesignal.OneSignal;

public class Application extends android.app.Application {

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new AppOpenManager(Application.this);
        sharedPreferences = getSharedPreferences("Gallery", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(Application.this);
        OneSignal.setAppId(getResources().getString(R.string.one_signal_key));

    }

}

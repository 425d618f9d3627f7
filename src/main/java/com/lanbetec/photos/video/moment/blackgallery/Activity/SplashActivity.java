/*
 * Shows the launch screen while it fetches an ad configuration over the network and caches it for
 * the rest of the app. onCreate styles the window and initializes the Mobile Ads SDK. It then
 * queues a Volley GET whose success handler parses the first JSON object of the response into the
 * Ads_Pref preferences and, when an interstitial id is present, asks AdManager to load it. A
 * SplashCountdownTimer of 5000 ms with 1000 ms ticks starts right after the request is queued, so
 * it does not wait for the response. The stored keys, such as banner_key and status_key, are read
 * from the same preferences file elsewhere.
 */
package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Ads.SplahAd;
import com.lanbetec.photos.video.moment.blackgallery.Util.Application;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.ads.AdManager;
import app.common.AlbumCache;
import app.common.RenameAlbumDialog;
import app.gallery.listeners.SplashCountdownTimer;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.WindowManager;

public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public RenameAlbumDialog loadingDialog;

    public StringRequest adRequest;
    public String adUrl ;
    public RequestQueue requestQueue;
    /**
     * Both this and adsPrefs point at the Ads_Pref file, so a value written through one is read
     * back through the other.
     */
    public SharedPreferences cachedAdsPrefs;
    public SharedPreferences adsPrefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setContentView(R.layout.activity_splash);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Lets the window draw the status bar background so the color below applies.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AlbumCache.initialized = true;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadingDialog = new RenameAlbumDialog(this);
        loadingDialog.messageView.setText("Ad Showing...");

        // A previously stored ad_config_url takes precedence; otherwise the built-in address with
        // the package id as its query is used.
        adUrl = getSharedPreferences("Ads_Pref", MODE_PRIVATE).getString("ad_config_url", "https://apps.example/ads.php?id=" + "com.lanbetec.gallerypro.photo.album");


        cachedAdsPrefs = getSharedPreferences("Ads_Pref",MODE_PRIVATE);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);



        // Fetch the ad unit configuration and store it in Ads_Pref
        adRequest = new StringRequest(Request.Method.GET, adUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // The response must be a JSON array; an empty array or a missing or mistyped
                    // field throws here or below and lands in the catch before anything is
                    // written.
                    JSONArray jsonArray = new JSONArray(response);
                    String arrayLog = "array.....: "+jsonArray;
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String objectLog = "object.....: "+jsonObject;

                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    int status = jsonObject.getInt("status");
                    String app_id = jsonObject.getString("app_id");
                    String banner = jsonObject.getString("banner");
                    String interstitial1 = jsonObject.getString("interstitial");
                    String nativeAd = jsonObject.getString("native");
                    String rewarded = jsonObject.getString("rewarded");
                    // The splashOpenAd key is filled from app_id as well, so it holds the same
                    // value as app_key.
                    String App_OpenKey = jsonObject.getString("app_id");

                    int interval = jsonObject.getInt("interstitial_click");


                    adsPrefs = getSharedPreferences("Ads_Pref", MODE_PRIVATE);
                    SharedPreferences.Editor adsPrefsEditor = adsPrefs.edit();
                    adsPrefsEditor.putString("id",id);
                    adsPrefsEditor.putString("namekey", name);
                    adsPrefsEditor.putInt("status_key", status);
                    adsPrefsEditor.putString("app_key", app_id);
                    adsPrefsEditor.putString("banner_key", banner);
                    adsPrefsEditor.putString("Interstitisl_key", interstitial1);
                    adsPrefsEditor.putString("native_key", nativeAd);
                    adsPrefsEditor.putString("rewarded_key", rewarded);
                    adsPrefsEditor.putInt("interclick", interval);
                    adsPrefsEditor.putString("splashOpenAd", App_OpenKey);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, which is why the read through cachedAdsPrefs just below already
                    // sees the new interstitial id.
                    adsPrefsEditor.apply();


                    String interstitialAdId = cachedAdsPrefs.getString("Interstitisl_key","");
                    SplahAd splahAd = new SplahAd(Application.instance, SplashActivity.this);

                    // matches("") is true only for an empty string, so the load is skipped when
                    // the interstitial field in the response was empty.
                    if(!interstitialAdId.matches("")) {
                        AdManager.getInstance().loadAd(SplashActivity.this,interstitialAdId);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures do nothing beyond formatting the error, so any values
                // already in Ads_Pref from an earlier launch stay in use.
                String errorLog = error.toString();

            }
        });

        requestQueue.add(adRequest);


        // Started in the same pass as the request, so the countdown and the network call run side
        // by side.
        new SplashCountdownTimer(SplashActivity.this, 5000, 1000).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Shows one album's items in an ImageListFragment under a title bar, with an optional adaptive
 * banner ad below. Before starting, a caller must fill the static images list; the title comes
 * from the "title" intent extra. The fragment is handed a copy of the list's current elements plus
 * the album name. Back closes the screen only when the fragment's clearSelection returns true. The
 * banner is built only when the "Ads_Pref" preferences hold status_key 1 and a non-null
 * banner_key.
 */
package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.lanbetec.gallerypro.photo.album.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.gallery.listeners.FolderImageBackListener;
import app.gallery.album.ImageListFragment;
import app.databinding.ActivityDisplayFolderImageBaseBinding;
import app.common.BucketActionListener;

import java.util.ArrayList;

public class DisplayFolderImageActivity extends AppCompatActivity implements BucketActionListener {

    /**
     * Static, so it is shared by every instance and must be set before onCreate runs.
     * ArrayList.addAll throws NullPointerException when it is null.
     */
    public static ArrayList<Object> images;

    public ActivityDisplayFolderImageBaseBinding binding;
    public String title;
    /**
     * Kept so that onBackPressed can consult the same fragment that was committed.
     */
    public ImageListFragment imageListFragment;

    public SharedPreferences prefs;
    public AdView adView;

    public FrameLayout adContainer;

    @Override
    public void onBackPressed() {
        // A false result keeps the activity open, so the back press only clears the fragment's
        // selection.
        boolean shouldFinish = imageListFragment.clearSelection();
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every API level except 26 (VERSION_CODES.O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Inflated without a parent view and then set as the content view.
        binding = (ActivityDisplayFolderImageBaseBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_display_folder_image2, null, false);
        View view = binding.getRoot();
        setContentView(view);
        title = this.getIntent().getStringExtra("title");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        binding.titleText.setText(title);
        binding.backIcon.setOnClickListener(new FolderImageBackListener(this));
        ImageListFragment fragment = new ImageListFragment();
        // The fragment receives the elements present at this moment; adding to or removing from
        // images later does not change the fragment's list.
        fragment.items.clear();
        fragment.items.addAll(images);
        fragment.albumName = title;
        imageListFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces the container's content; the transaction is committed asynchronously.
        fragmentTransaction.replace(R.id.fragContainer, imageListFragment);
        fragmentTransaction.commit();

        prefs = getSharedPreferences("Ads_Pref", MODE_PRIVATE);
        String bannerKey = prefs.getString("banner_key", "");
        // Defaults to 0 when the key is absent, which keeps the banner off.
        int adStatus = prefs.getInt("status_key", 0);


        // The same as bannerKey != null && adStatus == 1.
        if (!(bannerKey == null || adStatus != 1)) {
            adView = new AdView(this);
            // The container is looked up only on this path, so adContainer stays null when no
            // banner is shown.
            adContainer = (FrameLayout) findViewById(R.id.adView_container);
            adView.setAdUnitId(bannerKey);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts the screen width from pixels to dp, truncated. For example, 1080 px at
            // density 3.0 gives 360 dp.
            int adWidth = (int) (widthPixels / density);

            // Get Ad Sizes
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    adWidth
            );

            // Set the adaptive ad size on the ad view.
            adView.setAdSize(adSize);
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        }

    }

    /**
     * Selection changes cause no reaction in this activity.
     */
    @Override
    public void onSelectionModeChanged(boolean loading) {
    }
}

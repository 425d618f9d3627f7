package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbetec.gallerypro.photo.album.R;

import app.databinding.SettingsBaseBinding;
import app.gallery.listeners.PrivacyPolicyClickListener;
import app.gallery.listeners.SettingAdsClickListener;
import app.gallery.listeners.SettingCloseListener;

/**
 * Settings screen: back, invite, rate, About (behind the interstitial gate) and the privacy
 * policy.
 */
public class SettingActivity extends AppCompatActivity {
    public SharedPreferences adPrefs;
    public SettingsBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.backIcon.setOnClickListener(new SettingCloseListener(this));
        // The binding keeps the aboutUs row in toolbarLayout and the privacyPolicy row in
        // rateLayout.
        binding.toolbarLayout.setOnClickListener(new SettingAdsClickListener(this));
        binding.rateLayout.setOnClickListener(new PrivacyPolicyClickListener(this));
        // The rows the layout offers besides: invite shares the app's store page, rate opens it.
        String storePage = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // A null title leaves the chooser's title to the system; the user picks the target app
        // each time.
        binding.inviteLayout.setOnClickListener(view -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage), null)));
        binding.privacyLayout.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage))));
    }
}

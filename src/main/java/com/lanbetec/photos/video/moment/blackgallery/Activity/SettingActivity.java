package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbetec.gallerypro.photo.album.R;

import app.databinding.SettingsBaseBinding;
import app.gallery.listeners.PrivacyPolicyClickListener;
import app.gallery.listeners.SettingAdsClickListener;
import app.gallery.listeners.SettingCloseListener;

/**
 * Settings screen: back, About (behind the interstitial gate) and the privacy policy.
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
    }
}

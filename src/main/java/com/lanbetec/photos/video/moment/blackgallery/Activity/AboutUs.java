/*
 * Shows the About screen from its data-bound layout and gives the back icon's taps to an
 * AboutUsFinishListener built on this activity.
 */
package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbetec.gallerypro.photo.album.R;

import app.databinding.ActivityAboutUsBinding;
import app.gallery.listeners.AboutUsFinishListener;

public class AboutUs extends AppCompatActivity {
    public ActivityAboutUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding, and so the back icon, exists only once setContentView has inflated the
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        binding.backIcon.setOnClickListener(new AboutUsFinishListener(this));
    }
}

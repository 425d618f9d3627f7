/*
 * Shows a permission screen whose icon starts a request through PermissionRequestClickListener.
 * When the result for request code 1 comes back granted, it opens MainActivity and closes itself.
 * addMissingPermission helps build the list of permissions still to ask for.
 */
package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbetec.gallerypro.photo.album.R;

import app.gallery.listeners.PermissionRequestClickListener;
import app.databinding.ImageViewBinding;

import java.util.List;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class PermissionActivity extends AppCompatActivity {


    public ImageViewBinding binding;

    @Override
    public void onResume() {
        super.onResume();

    }

    // Adds the permission to the list if it is not granted yet and reports whether a rationale should be shown
    public final boolean addMissingPermission(List<String> list, String permission) {
        // Below API 23 permissions are granted at install time, so the method returns true without
        // touching the list; an already granted permission is treated the same way. Otherwise the
        // permission is added and the rationale flag is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        list.add(permission);
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced except on API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = (ImageViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_permission);

        binding.icon.setOnClickListener(new PermissionRequestClickListener(this));


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. Request code 1 must match the one
        // PermissionRequestClickListener uses.
        if (requestCode == 1 && permissions.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // finish removes this screen, so back from MainActivity does not return to it. A
            // denial leaves the user here to tap again.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }
}

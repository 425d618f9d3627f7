/*
 * Runnable that shows a short "Wallpaper set successfully" toast for the viewer activity. It is
 * posted to the UI thread after the wallpaper has been set.
 */
package app.gallery.listeners;

import android.widget.Toast;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class WallpaperToastRunnable implements Runnable {
    public final DisplayImageActivity activity;

    public WallpaperToastRunnable(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    public final void run() {
        DisplayImageActivity displayImageActivity = this.activity;
        Toast.makeText(displayImageActivity, "Wallpaper set successfully...", Toast.LENGTH_SHORT).show();
    }
}

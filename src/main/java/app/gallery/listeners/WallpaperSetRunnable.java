/*
 * Background job that makes a bitmap the system wallpaper through WallpaperManager.setBitmap. It
 * posts WallpaperToastRunnable to the UI thread afterwards, because the toast must be shown from
 * there.
 */
package app.gallery.listeners;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

import java.io.IOException;

public final class WallpaperSetRunnable implements Runnable {
    public final DisplayImageActivity activity;
    public final WallpaperManager wallpaperManager;
    public final Bitmap bitmap;

    public WallpaperSetRunnable(DisplayImageActivity displayImageActivity, WallpaperManager wallpaperManager, Bitmap bitmap) {
        this.activity = displayImageActivity;
        this.wallpaperManager = wallpaperManager;
        this.bitmap = bitmap;
    }

    public final void run() {
        DisplayImageActivity displayImageActivity = this.activity;
        WallpaperManager wallpaperManager = this.wallpaperManager;
        Bitmap bitmap = this.bitmap;
        try {
            wallpaperManager.setBitmap(bitmap);
        } catch (IOException e) {
            // The success toast below is shown only when setBitmap succeeded.
            e.printStackTrace();
            // Returning here means a failed set ends the run with only the printed stack trace.
            return;
        }
        displayImageActivity.runOnUiThread(new WallpaperToastRunnable(displayImageActivity));
    }
}

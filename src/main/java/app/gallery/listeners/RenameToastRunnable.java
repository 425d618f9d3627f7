/*
 * Runnable that shows a short "File renamed successfully" toast for the viewer activity. The
 * rename click handler posts it after a short delay.
 */
package app.gallery.listeners;

import android.widget.Toast;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class RenameToastRunnable implements Runnable {
    public final DisplayImageActivity activity;

    public RenameToastRunnable(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    public final void run() {
        DisplayImageActivity displayImageActivity = this.activity;
        Toast.makeText(displayImageActivity, "File renamed successfully....!", Toast.LENGTH_SHORT).show();
    }
}

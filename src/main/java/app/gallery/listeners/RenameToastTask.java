/*
 * Runnable that shows a short "File renamed successfully" toast over the image viewer, so code
 * running on another thread can post the message to the UI thread.
 */
package app.gallery.listeners;

import android.widget.Toast;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class RenameToastTask
implements Runnable {
    public final DisplayImageActivity activity;

    public RenameToastTask(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    @Override
    public final void run() {
        DisplayImageActivity displayImageActivity = this.activity;
        Toast.makeText(displayImageActivity, "File renamed successfully....!", Toast.LENGTH_SHORT).show();
    }
}

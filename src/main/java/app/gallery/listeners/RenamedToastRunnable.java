/*
 * Shows a short success toast on DisplayImageActivity after a rename. Whoever runs it must do so
 * on a thread with a looper, such as the UI thread.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import android.widget.Toast;

public final class RenamedToastRunnable implements java.lang.Runnable {
    public final DisplayImageActivity activity;

    @Override
    public final void run() {
        DisplayImageActivity activity = this.activity;
        Toast.makeText(activity, "File renamed successfully....!", Toast.LENGTH_SHORT).show();
    }

    public RenamedToastRunnable(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }
}

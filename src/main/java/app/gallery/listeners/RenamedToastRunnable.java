package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

/**
 * Meant to be posted to the UI thread after a rename, because Toast needs a Looper.
 */
public final class RenamedToastRunnable implements java.lang.Runnable {
    public final DisplayImageActivity activity;

    @Override
    public final void run() {
        DisplayImageActivity activity = this.activity;
        // Duration 0 is Toast.LENGTH_SHORT.
        android.widget.Toast.makeText(activity, "File renamed successfully....!", 0).show();
    }

    public RenamedToastRunnable(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }
}

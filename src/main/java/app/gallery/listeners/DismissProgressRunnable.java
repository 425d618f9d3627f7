/*
 * Closes StorageActivity's progress dialog if it exists and is showing. The null and isShowing
 * checks let it run when no dialog was made or it is already closed.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

public final class DismissProgressRunnable implements java.lang.Runnable {
    public final StorageActivity activity;

    @Override
    public final void run() {
        StorageActivity activity = this.activity;
        android.app.ProgressDialog progressDialog = activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    public DismissProgressRunnable(StorageActivity storageActivity) {
        this.activity = storageActivity;
    }
}

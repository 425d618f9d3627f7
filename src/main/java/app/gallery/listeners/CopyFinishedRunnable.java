/*
 * Ends a copy on the UI thread. It refreshes the list and closes the progress dialog if shown,
 * then hides the ad area. It then posts a copy event with the copied files to the app-wide bus and
 * closes StorageActivity.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;
import app.common.EventBus;
import android.view.View;

public final class CopyFinishedRunnable implements java.lang.Runnable {
    public final StorageActivity activity;
    public final java.util.ArrayList files;

    @Override
    public final void run() {
        StorageActivity activity = this.activity;
        activity.adapter.notifyDataSetChanged();
        android.app.ProgressDialog progressDialog = activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.adapter.finishOnAd = true;
        activity.binding.adContainer.setVisibility(View.GONE);
        // The list holds only the files whose copy succeeded, as gathered by
        // CopyMoveFilesRunnable; an empty list is still posted.
        EventBus.getInstance().bus.onNext(new com.lanbetec.photos.video.moment.blackgallery.Event.CopyMoveEvent(files, null, "copy"));
        activity.finish();
    }

    public CopyFinishedRunnable(StorageActivity storageActivity, java.util.ArrayList files) {
        this.activity = storageActivity;
        this.files = files;
    }
}

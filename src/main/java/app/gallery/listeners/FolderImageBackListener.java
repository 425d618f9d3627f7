/*
 * Sends a click on the attached view to the folder image activity's onBackPressed, so the click
 * acts just like the system back action.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayFolderImageActivity;

public final class FolderImageBackListener implements View.OnClickListener {
    public final DisplayFolderImageActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public FolderImageBackListener(DisplayFolderImageActivity activity) {
        this.activity = activity;
    }
}

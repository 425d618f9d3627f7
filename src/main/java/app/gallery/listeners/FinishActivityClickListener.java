/*
 * Closes the held StorageActivity by calling finish on tap, with no confirmation step and no
 * result set here.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

public final class FinishActivityClickListener implements android.view.View.OnClickListener {
    public final StorageActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        this.activity.finish();
    }

    public FinishActivityClickListener(StorageActivity storageActivity) {
        this.activity = storageActivity;
    }
}

/*
 * Close button handler for the image editor. It finishes the ImageEditActivity and returns to
 * whatever screen launched it.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class ImageEditCloseListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageEditCloseListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}

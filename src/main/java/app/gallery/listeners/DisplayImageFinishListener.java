/*
 * Finishes the image viewer activity given at construction whenever the attached view is clicked;
 * no state is saved first.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class DisplayImageFinishListener implements View.OnClickListener {
    public final DisplayImageActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public DisplayImageFinishListener(DisplayImageActivity activity) {
        this.activity = activity;
    }
}

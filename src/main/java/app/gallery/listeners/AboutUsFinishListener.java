/*
 * Closes the about screen by finishing the activity given at construction whenever the attached
 * view is clicked.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.AboutUs;

public final class AboutUsFinishListener implements View.OnClickListener {
    public final AboutUs activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public AboutUsFinishListener(AboutUs activity) {
        this.activity = activity;
    }
}

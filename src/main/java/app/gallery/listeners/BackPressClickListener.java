/*
 * Forwards a view tap to the held MainActivity's onBackPressed, so the tap acts exactly like the
 * system Back button.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;

public final class BackPressClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        this.activity.onBackPressed();
    }

    public BackPressClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

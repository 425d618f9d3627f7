/*
 * Runnable that tells the image viewer's pager adapter its data set changed, so it can be posted,
 * for example to the UI thread.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class DisplayImageRefresher implements Runnable {
    public final DisplayImageActivity activity;

    @Override
    public final void run() {
        activity.pagerAdapter.notifyDataSetChanged();
    }

    public DisplayImageRefresher(DisplayImageActivity activity) {
        this.activity = activity;
    }
}

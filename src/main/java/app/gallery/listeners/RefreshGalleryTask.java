/*
 * Runnable that notifies the viewer's pager adapter of a data change, so the pages are rebuilt
 * from the current shared photo list.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class RefreshGalleryTask
implements Runnable {
    public final DisplayImageActivity activity;

    public RefreshGalleryTask(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    @Override
    public final void run() {
        this.activity.pagerAdapter.notifyDataSetChanged();
    }
}

/*
 * Handles a rename event for ImageListFragment by starting a new thread that runs RenameItemsTask
 * with the event, keeping that work off the calling thread; a failure to start the thread is only
 * logged.
 */
package app.gallery.album;

import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;

public final class RenameEventAction implements rx.functions.Action1 {

    public final ImageListFragment fragment;

    @Override
    public final void call(Object object) {
        ImageListFragment fragment = this.fragment;
        RenameEvent event = (RenameEvent) object;
        try {
            Thread thread = new Thread(new RenameItemsTask(fragment, event));
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RenameEventAction(ImageListFragment fragment) {
        this.fragment = fragment;
    }
}

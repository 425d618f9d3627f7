/*
 * Rx action that hands only "delete" EventData to an EventUpdateTask on a new thread and ignores
 * every other type. An exception while checking the type or starting the thread is printed and
 * swallowed, but the cast happens before the try block.
 */
package app.gallery.album;

import androidx.annotation.NonNull;

import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;

public final class DeleteEventSubscriber implements rx.functions.Action1 {
    @NonNull
    public final BucketListFragment controller;

    public DeleteEventSubscriber(@NonNull BucketListFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void call(Object eventObject) {
        EventData data = (EventData) eventObject;
        try {
            if (data.getType().equals("delete")) {
                new Thread(new EventUpdateTask(controller, data)).start();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}

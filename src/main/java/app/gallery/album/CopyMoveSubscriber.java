/*
 * Rx action that casts each incoming object to CopyMoveEvent and runs a CopyMoveTask for it on a
 * new thread, so list updates stay off the caller's thread. The cast happens before the try block
 * and is not covered by it.
 */
package app.gallery.album;

import androidx.annotation.NonNull;

import com.lanbetec.photos.video.moment.blackgallery.Event.CopyMoveEvent;

public final class CopyMoveSubscriber implements rx.functions.Action1 {
    @NonNull
    public final ImageListFragment controller;

    public CopyMoveSubscriber(@NonNull ImageListFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void call(Object eventObject) {
        CopyMoveEvent event = (CopyMoveEvent) eventObject;
        try {
            new Thread(new CopyMoveTask(controller, event)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

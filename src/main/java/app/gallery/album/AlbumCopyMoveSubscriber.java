/*
 * Rx action that casts each incoming object to CopyMoveEvent and runs a CopyMoveHandler for it on
 * a new thread, off the caller's thread. The cast happens before the try block, so a wrong event
 * type is not caught here.
 */
package app.gallery.album;

import androidx.annotation.NonNull;

import com.lanbetec.photos.video.moment.blackgallery.Event.CopyMoveEvent;

public final class AlbumCopyMoveSubscriber implements rx.functions.Action1 {
    @NonNull
    public final BucketListFragment controller;

    public AlbumCopyMoveSubscriber(@NonNull BucketListFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void call(Object eventObject) {
        CopyMoveEvent event = (CopyMoveEvent) eventObject;
        try {
            new Thread(new CopyMoveHandler(controller, event)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

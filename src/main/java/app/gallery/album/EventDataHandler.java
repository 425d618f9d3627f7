/*
 * Handles events from an rx stream, acting only on type "delete". The listed photos are removed
 * and the count recomputed on the calling thread. DeleteEventTask then runs on a new thread, but
 * only once AlbumCache.locationPhotos is loaded.
 */
package app.gallery.album;

import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;

import app.common.AlbumCache;

public final class EventDataHandler implements rx.functions.Action1 {
    public final ImageListFragment fragment;

    public EventDataHandler(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void call(Object obj) {
        ImageListFragment imageListFragment = this.fragment;
        EventData eventData = (EventData) obj;
        try {
            // A null type throws here and is only printed by the catch.
            if (eventData.getType().equals("delete")) {
                imageListFragment.removePhotos(eventData.getEventUpdatePhotoList());
                imageListFragment.countPhotos();
                if (AlbumCache.locationPhotos != null) {
                    new Thread(new DeleteEventTask(imageListFragment, eventData)).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

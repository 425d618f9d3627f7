/*
 * Receives a FavouriteEvent from an rx stream and hands it, with the album fragment, to
 * FavouriteUpdateTask on a new thread, so the update runs off the emitting thread; a failure to
 * start it is only printed.
 */
package app.gallery.album;

import com.lanbetec.photos.video.moment.blackgallery.Event.FavouriteEvent;

public final class FavouriteEventHandler implements rx.functions.Action1 {
    public final BucketListFragment fragment;

    public FavouriteEventHandler(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }

    @Override
    public final void call(Object obj) {
        BucketListFragment bucketListFragment = this.fragment;
        FavouriteEvent favouriteEvent = (FavouriteEvent) obj;
        try {
            new Thread(new FavouriteUpdateTask(bucketListFragment, favouriteEvent)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

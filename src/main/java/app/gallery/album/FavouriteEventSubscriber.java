/*
 * Applies a FavouriteEvent to the open image list. It walks fragment.items, skipping rows that are
 * not PhotoData such as date headers, to find the row whose path matches the event. In the " My
 * Favourites" album that row is removed whatever the event's flag; in any other album its
 * favourite flag is set in place. Only the first match is changed, and any exception is printed
 * and swallowed.
 */
package app.gallery.album;

import android.view.View;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Event.FavouriteEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

public final class FavouriteEventSubscriber implements rx.functions.Action1 {
    public final ImageListFragment fragment;

    @Override
    public final void call(final Object newObj)
    {
        final ImageListFragment fragment = this.fragment;
        final FavouriteEvent favouriteEvent = (FavouriteEvent) newObj;

        try {
            for (int i = 0; i < fragment.items.size(); ++i) {
                if (!(fragment.items.get(i) instanceof PhotoData)) {
                    continue;
                }
                if (fragment.albumName.equals(" My Favourites")) {
                    if (!((PhotoData) fragment.items.get(i)).getFilePath().equals(favouriteEvent.getFilePath())) {
                        continue;
                    }
                    // The row is removed from the list before notifyItemRemoved(i) so the adapter
                    // matches the list, and the loop stops because index i now refers to the next
                    // row.
                    fragment.items.remove(i);

                    if (fragment.items.isEmpty()) {
                        // The empty message shows once the last favourite is removed.
                        fragment.binding.noDataText.setVisibility(View.VISIBLE);
                        fragment.binding.noDataText.setText(R.string.no_fav_image_found_desc);
                    }
                    fragment.adapter.notifyItemRemoved(i);
                    break;
                }

                if (!((PhotoData) fragment.items.get(i)).getFilePath().equals(favouriteEvent.getFilePath())) {
                    continue;
                }


                ((PhotoData) fragment.items.get(i)).setFavorite(favouriteEvent.isFavourite());
                // Redraws just that row so its favourite mark matches the new flag.
                fragment.adapter.notifyItemChanged(i);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FavouriteEventSubscriber(ImageListFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Shared click listener that takes no action; a click changes no state, and
 * ImageListFragment.selectedPhotos stays as it was.
 */
package app.gallery.album;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.ArrayList;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        ArrayList<PhotoData> selectedPhotos = ImageListFragment.selectedPhotos;
    }
}

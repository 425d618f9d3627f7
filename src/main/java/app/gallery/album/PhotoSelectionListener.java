/*
 * Toggles one photo in ImageListFragment.selectedPhotos and keeps the selection UI in step with
 * it. The first selection turns selection mode on through the fragment's listener and shows the
 * bottom action bar. Removing the last one turns the adapter's selection mode off, redraws all
 * rows and hides the bar. The select-all label switches to deselect once the selection size equals
 * photoCount.
 */
package app.gallery.album;

import app.adapter.GalleryAdapter;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;
import android.view.View;

public final class PhotoSelectionListener implements GalleryAdapter.Listener {
    public final ImageListFragment fragment;

    public final void onSelectionToggled(PhotoData photoData) {
        ImageListFragment fragment = this.fragment;
        if (ImageListFragment.selectedPhotos.isEmpty()) {
            // Checked before the toggle, so it fires only for the first selected photo.
            fragment.listener.onSelectionModeChanged(true);
        }
        fragment.binding.bottomEditLayout.setVisibility(View.VISIBLE);
        if (ImageListFragment.selectedPhotos.contains(photoData)) {
            ImageListFragment.selectedPhotos.remove(photoData);
        } else {
            ImageListFragment.selectedPhotos.add(photoData);
        }
        // Only the toggled row is redrawn, and its position is looked up in the adapter's own
        // items list.
        fragment.adapter.notifyItemChanged(fragment.adapter.items.indexOf(photoData));
        // Deselecting the last photo leaves selection mode and hides the actions.
        if (ImageListFragment.selectedPhotos.isEmpty()) {
            fragment.adapter.selectionMode = false;
            fragment.adapter.notifyDataSetChanged();
            fragment.listener.onSelectionModeChanged(false);
            fragment.binding.bottomEditLayout.setVisibility(View.GONE);
        }
        if (ImageListFragment.selectedPhotos.size() == fragment.photoCount) {
            fragment.binding.selectText.setText(R.string.deselcet_all);
        } else {
            fragment.binding.selectText.setText(R.string.select_all);
        }
    }

    public PhotoSelectionListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }
}

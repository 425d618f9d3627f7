/*
 * Popup-menu handler for the photo grid that, for the copy item, queues the selected photos in
 * AlbumCache.pendingPhotos and opens StorageActivity with event "copy". Afterwards it leaves
 * selection mode on the fragment.
 */
package app.gallery.album;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.common.AlbumCache;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;
import android.view.View;

public final class CopyMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ImageListFragment fragment;

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ImageListFragment imageListFragment = this.fragment;
        // Other menu items, or copy with a null or empty selection, fall through without any
        // effect.
        if (menuItem.getItemId() == R.id.copy && (ImageListFragment.selectedPhotos != null && ImageListFragment.selectedPhotos.size() > 0)) {
            Intent intent = new Intent(imageListFragment.getContext(), StorageActivity.class);
            AlbumCache.pendingPhotos.addAll(ImageListFragment.selectedPhotos);
            intent.putExtra("event", "copy");
            imageListFragment.startActivity(intent);
            imageListFragment.listener.onSelectionModeChanged(false);
            // The host listener is told first, then the static selection is emptied and the
            // adapter redrawn without selection marks.
            ImageListFragment.selectedPhotos.clear();
            imageListFragment.binding.bottomEditLayout.setVisibility(View.INVISIBLE);
            imageListFragment.adapter.selectionMode = false;
            imageListFragment.adapter.notifyDataSetChanged();
        }
        // False is returned in every case, including after a copy has started.
        return false;
    }

    public CopyMenuItemListener(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }
}

/*
 * Handles the move button of the photo grid. With a non-empty selection, it queues the selected
 * photos in AlbumCache.pendingPhotos and opens StorageActivity with event "move". It then leaves
 * selection mode.
 */
package app.gallery.album;

import android.content.Intent;
import android.view.View;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

public final class MoveClickListener implements View.OnClickListener {
    public final ImageListFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageListFragment imageListFragment = this.fragment;
        // A null or empty selection makes the click do nothing.
        if (ImageListFragment.selectedPhotos != null && ImageListFragment.selectedPhotos.size() > 0) {
            Intent intent = new Intent(imageListFragment.getContext(), StorageActivity.class);
            // The photos are queued before startActivity, so the queue is filled before the intent
            // is sent.
            AlbumCache.pendingPhotos.addAll(ImageListFragment.selectedPhotos);
            intent.putExtra("event", "move");
            imageListFragment.startActivity(intent);
            imageListFragment.listener.onSelectionModeChanged(false);
            // The selection is cleared only after its photos were copied into pendingPhotos, so
            // the queued list survives the clear.
            ImageListFragment.selectedPhotos.clear();
            imageListFragment.binding.bottomEditLayout.setVisibility(View.INVISIBLE);
            imageListFragment.adapter.selectionMode = false;
            imageListFragment.adapter.notifyDataSetChanged();
        }
    }

    public MoveClickListener(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }
}

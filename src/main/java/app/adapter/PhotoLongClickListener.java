/*
 * A long press on a gallery cell switches the adapter into selection mode, redrawing every cell on
 * the first such press. It then toggles the pressed photo through the adapter's listener.
 */
package app.adapter;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import app.gallery.album.PhotoSelectionListener;

public final class PhotoLongClickListener implements View.OnLongClickListener {
	public final GalleryAdapter photoAdapter;
	public final PhotoData photo;

	public PhotoLongClickListener(GalleryAdapter photoAdapter, PhotoData photo) {
		this.photoAdapter = photoAdapter;
		this.photo = photo;
	}

	@Override
	public final boolean onLongClick(View it) {
		if (!photoAdapter.selectionMode) {
			photoAdapter.selectionMode = true;
			photoAdapter.notifyDataSetChanged();
		}
		((PhotoSelectionListener) photoAdapter.listener).onSelectionToggled(photo);
		return true;
	}
}

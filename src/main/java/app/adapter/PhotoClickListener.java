/*
 * Handles a tap on a gallery cell. Outside selection mode it opens DisplayImageActivity on all the
 * gallery's photos, starting at the tapped one. In selection mode it toggles the photo through the
 * adapter's listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import app.gallery.album.PhotoSelectionListener;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {
	public final GalleryAdapter photoAdapter;
	public final RecyclerView.ViewHolder viewHolder;
	public final PhotoData photo;

	public PhotoClickListener(GalleryAdapter photoAdapter, RecyclerView.ViewHolder viewHolder, PhotoData photo) {
		this.photoAdapter = photoAdapter;
		this.viewHolder = viewHolder;
		this.photo = photo;
	}

	@Override
	public final void onClick(View it) {
		if (!photoAdapter.selectionMode) {
			int adapterPosition = viewHolder.getAdapterPosition();
			int i = 0;
			int headerCount = 0;
			// section headers (strings) before this position are not part of the photo list
			for (int index = 0; index < adapterPosition; index++) {
				if (photoAdapter.items.get(index) instanceof String) {
					headerCount++;
				}
			}
			Intent intent = new Intent(photoAdapter.activity, DisplayImageActivity.class);
			// Example: with items [header, photo, photo, header, photo], a tap at position 4
			// counts two headers and opens at index 2, which is the third photo in the list built
			// below.
			intent.putExtra("position", adapterPosition - headerCount);
			intent.putExtra("isFavourite", photo.isFavorite());
			new DisplayImageActivity();
			ArrayList<PhotoData> list = new ArrayList<>();
			for (; i < photoAdapter.items.size(); i++) {
				if (photoAdapter.items.get(i) instanceof PhotoData) {
					list.add((PhotoData) photoAdapter.items.get(i));
				}
			}
			// Handed over through a static field, which is set before the activity starts.
			DisplayImageActivity.photoList = list;
			photoAdapter.activity.startActivity(intent);
		} else {
			((PhotoSelectionListener) photoAdapter.listener).onSelectionToggled(photo);
		}
	}
}

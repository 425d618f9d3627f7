/*
 * Switches between selecting every photo in the image list and clearing the selection. When the
 * selection size already equals photoCount, it clears the selection and leaves selection mode.
 * Otherwise it rebuilds the selection from every PhotoData row in items, skipping header rows, and
 * changes the label to deselect.
 */
package app.gallery.album;

import android.view.View;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

public final class SelectAllClickListener implements View.OnClickListener {
    public final ImageListFragment fragment;

    @Override
    public final void onClick(View view) {
        ImageListFragment fragment = this.fragment;
        // Only the count decides the branch: with photoCount 5 and 5 selected, the selection is
        // cleared.
        if (ImageListFragment.selectedPhotos.size() == fragment.photoCount) {
            ImageListFragment.selectedPhotos.clear();
            fragment.binding.selectText.setText(R.string.select_all);
            fragment.adapter.selectionMode = false;
            fragment.adapter.notifyDataSetChanged();
            fragment.listener.onSelectionModeChanged(false);
            fragment.binding.bottomEditLayout.setVisibility(View.GONE);
        } else {
            // Cleared first so that photos already selected are not added a second time.
            ImageListFragment.selectedPhotos.clear();

            int i;
            for (i = 0; i < fragment.items.size(); ++i) {
                if (fragment.items.get(i) instanceof PhotoData) {
                    ImageListFragment.selectedPhotos.add((PhotoData)fragment.items.get(i));
                }
            }

            fragment.binding.selectText.setText(R.string.deselcet_all);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public SelectAllClickListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }
}

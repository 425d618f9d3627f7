/*
 * Runs when a launched activity returns. On RESULT_OK it removes each selected photo from the
 * favourites table, empties the shared static selection, hides the edit bar and takes the adapter
 * and host out of selection mode. Any other result leaves the selection as it was.
 */
package app.gallery.album;
import android.app.Activity;
import android.view.View;

public final class ClearSelectionHandler implements androidx.activity.result.ActivityResultCallback {
    public final ImageListFragment fragment;

    public ClearSelectionHandler(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ImageListFragment imageListFragment = this.fragment;
        if (((androidx.activity.result.ActivityResult) obj).getResultCode() == Activity.RESULT_OK) {
            // selectedPhotos is static, so this loop reads whatever selection was last stored
            // there.
            for (int i = 0; i < ImageListFragment.selectedPhotos.size(); i++) {
                imageListFragment.database.deleteFavouriteFile(ImageListFragment.selectedPhotos.get(i).getFilePath());
            }
            ImageListFragment.selectedPhotos.clear();
            // The bar keeps its layout space.
            imageListFragment.binding.bottomEditLayout.setVisibility(View.INVISIBLE);
            imageListFragment.adapter.selectionMode = false;
            imageListFragment.adapter.notifyDataSetChanged();
            imageListFragment.listener.onSelectionModeChanged(false);
        }
    }
}

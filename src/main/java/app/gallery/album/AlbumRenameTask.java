/*
 * Finishes a rename from the album list. It redraws the renamed row, closes the rename dialog,
 * shows a toast, hides the edit bar and tells the host callback that selection mode is over. It
 * holds the fragment, the dialog and the row position given at construction.
 */
package app.gallery.album;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.common.RenameAlbumDialog;

public final class AlbumRenameTask implements Runnable {
    public final BucketListFragment fragment;
    public final RenameAlbumDialog dialog;
    public final int position;

    @Override // java.lang.Runnable
    public final void run() {
        BucketListFragment bucketListFragment = this.fragment;
        int i = this.position;
        Dialog dialog = this.dialog;
        // Only the row at the stored position is redrawn, so the position must still index the
        // renamed album when this runs.
        bucketListFragment.adapter.notifyItemChanged(i);
        dialog.dismiss();
        Toast.makeText(bucketListFragment.getActivity(), "Album renamed successfully....!", Toast.LENGTH_SHORT).show();
        bucketListFragment.view.bottomEditLayout.setVisibility(View.INVISIBLE);
        bucketListFragment.mCallback.onSelectionModeChanged(false);
    }

    public AlbumRenameTask(BucketListFragment bucketListFragment, int i, RenameAlbumDialog renameAlbumDialog) {
        this.fragment = bucketListFragment;
        this.position = i;
        this.dialog = renameAlbumDialog;
    }
}

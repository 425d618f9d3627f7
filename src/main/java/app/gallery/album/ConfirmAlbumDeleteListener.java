/*
 * Handles the Yes button of the album delete dialog by closing the dialog and running
 * DeleteAlbumsTask on a new thread, so deleting files and folders stays off the UI thread.
 */
package app.gallery.album;

import android.content.DialogInterface;

public final class ConfirmAlbumDeleteListener implements DialogInterface.OnClickListener {
    public final BucketListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BucketListFragment fragment = this.fragment;
        dialog.dismiss();
        (new Thread(new DeleteAlbumsTask(fragment))).start();
    }

    public ConfirmAlbumDeleteListener(BucketListFragment fragment) {
        this.fragment = fragment;
    }
}

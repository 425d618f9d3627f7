/*
 * Positive button of a delete confirmation: closes the dialog and starts DeleteFilesTask on a new
 * thread with a fresh Database bound to the fragment's activity, so the deletion runs off the UI
 * thread.
 */
package app.gallery.album;

import android.content.DialogInterface;

import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final ImageListFragment fragment;

    public ConfirmDeleteListener(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImageListFragment imageListFragment = this.fragment;
        dialogInterface.dismiss();
        Database database = new Database(imageListFragment.getActivity());
        new Thread(new DeleteFilesTask(imageListFragment, database)).start();
    }
}

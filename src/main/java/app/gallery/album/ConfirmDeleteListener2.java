package app.gallery.album;

import android.content.DialogInterface;

/**
 * "Yes" handler for the album delete dialog; the deletion runs on a new thread so file and
 * database work stays off the UI thread.
 */
public final class ConfirmDeleteListener2 implements DialogInterface.OnClickListener {
    public final BucketListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BucketListFragment fragment = this.fragment;
        dialog.dismiss();
        (new Thread(new DeleteFilesTask2(fragment))).start();
    }

    public ConfirmDeleteListener2(BucketListFragment fragment) {
        this.fragment = fragment;
    }
}

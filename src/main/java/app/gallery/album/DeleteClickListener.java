/*
 * Handles the album delete button. On Android 10 (Q) and later it starts RefreshAlbumTask on a new
 * thread without asking. On earlier versions it shows a cancelable Yes/No dialog, where Yes runs
 * ConfirmAlbumDeleteListener and No only dismisses.
 */
package app.gallery.album;

import android.os.Build;
import android.text.Html;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final BucketListFragment fragment;

    @Override
    public final void onClick(View view) {
        BucketListFragment bucketListFragment = this.fragment;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new Thread(new RefreshAlbumTask(bucketListFragment)).start();
        } else {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(bucketListFragment.getActivity());
            dialogBuilder.setMessage("Are you sure do you want to delete it?");
            dialogBuilder.setCancelable(true);
            // Html.fromHtml is used to render the button labels in black.
            dialogBuilder.setPositiveButton(Html.fromHtml("<font color='#000000'>Yes</font>"), new ConfirmAlbumDeleteListener(bucketListFragment));
            dialogBuilder.setNegativeButton(Html.fromHtml("<font color='#000000'>No</font>"), DismissDialogListener.INSTANCE);
            dialogBuilder.show();
        }
    }

    public DeleteClickListener(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }
}

/*
 * Deletes the photos selected in ImageListFragment. Above Android 10 it copies each selected path
 * into deletedPaths and passes them all to the storage view model's deleteFileOnAboveQ in one
 * call. On Android 10 and earlier it asks for confirmation and leaves the work to
 * ConfirmDeleteListener.
 */
package app.gallery.album;

import android.os.Build;
import android.text.Html;
import android.view.View;

import java.util.ArrayList;

public final class DeleteSelectedClickListener implements View.OnClickListener {
    public final ImageListFragment fragment;

    @Override
    public final void onClick(View v) {
        ImageListFragment fragment = this.fragment;

        // Replaced on every click, so it holds only this request's paths; on the dialog branch it
        // is still empty when the dialog opens.
        fragment.deletedPaths = new ArrayList<>();

        // The test is strictly greater than Q, so Android 10 itself takes the dialog branch,
        // unlike DeleteClickListener, which uses >= Q.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            for (int i = 0; i < ImageListFragment.selectedPhotos.size(); i++) {
                fragment.deletedPaths.add(ImageListFragment.selectedPhotos.get(i).getFilePath());
            }

            fragment.storageViewModel.deleteFileOnAboveQ(fragment.deletedPaths, fragment.getActivity());
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
            builder.setMessage("Are you sure do you want to delete it?");
            builder.setCancelable(true);
            builder.setPositiveButton(Html.fromHtml("<font color='#000000'>Yes</font>"), new ConfirmDeleteListener(fragment));
            builder.setNegativeButton(Html.fromHtml("<font color='#000000'>No</font>"), DismissClickListener.INSTANCE);
            builder.show();
        }
    }

    public DeleteSelectedClickListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }
}

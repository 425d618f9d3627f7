/*
 * Click handler tied to one storage activity and one dialog. The click ends that screen, because
 * the activity finishes at the end of the handler.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

public final class StorageDialogListener implements View.OnClickListener {
    public final StorageActivity activity;
    public final Dialog dialog;

    /**
     * Hides the action layout, marks the adapter updated, then closes dialog and
     * screen.
     */
    @Override
    public final void onClick(View view) {
        StorageActivity storageActivity = activity;
        storageActivity.adapter.notifyDataSetChanged();
        // The finishOnAd flag stays set on the adapter object, which is shared with the activity.
        storageActivity.adapter.finishOnAd = true;
        storageActivity.binding.adContainer.setVisibility(View.GONE);
        // The dialog is dismissed before finish so it is not left showing on a finished activity's
        // window.
        dialog.dismiss();
        storageActivity.finish();
    }

    public StorageDialogListener(StorageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

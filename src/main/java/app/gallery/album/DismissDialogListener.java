/*
 * Shared No-button handler for the album delete dialog; it only dismisses the dialog and leaves
 * BucketListFragment.selectedBuckets as it was.
 */
package app.gallery.album;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ArrayList<String> selectedBuckets = BucketListFragment.selectedBuckets;
        dialog.dismiss();
    }
}

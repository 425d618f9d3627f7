package app.gallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Sets done[0] when the media scan of the old path finishes, which ends the busy-wait in
 * RenameFileTask.
 */
public final class ScanCompletedFlag implements MediaScannerConnection.OnScanCompletedListener {
    public final boolean[] done;

    public ScanCompletedFlag(boolean[] done) {
        this.done = done;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        boolean[] done = this.done;
        ArrayList<String> selectedBuckets = BucketListFragment.selectedBuckets;
        // The array is shared with the waiting thread; once set, it stays true for the rest of the
        // rename.
        done[0] = true;
    }
}

package app.gallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets done when the media scan of the old path finishes, which ends the wait in
 * RenameFileTask.
 */
public final class ScanCompletedFlag implements MediaScannerConnection.OnScanCompletedListener {
    public final AtomicBoolean done;

    public ScanCompletedFlag(AtomicBoolean done) {
        this.done = done;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        AtomicBoolean done = this.done;
        ArrayList<String> selectedBuckets = BucketListFragment.selectedBuckets;
        // The flag is shared with the waiting thread; once set, it stays true for the rest of the
        // rename.
        done.set(true);
    }
}

/*
 * A scan-completion callback held as a shared INSTANCE. It builds a "Scanned path:uri" message but
 * changes no state.
 */
package app.gallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;

public final class ScanLogListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanLogListener INSTANCE = new ScanLogListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        ArrayList<String> arrayList = BucketListFragment.selectedBuckets;
        String message = "Scanned " + str + ":" + uri;
    }
}

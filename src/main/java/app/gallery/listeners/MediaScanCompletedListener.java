package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Flags completion in flags[0] for a caller that waits on the scan.
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final boolean[] flags;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        flags[0] = true;
    }

    public MediaScanCompletedListener(boolean[] flags) {
        this.flags = flags;
    }
}

package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Sets flags[0] when a scan completes; the shared array lets the caller see it.
 */
public final class MediaScanFlagListener implements MediaScannerConnection.OnScanCompletedListener {

    public final boolean[] flags;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        flags[0] = true;
    }

    public MediaScanFlagListener(boolean[] flags) {
        this.flags = flags;
    }
}

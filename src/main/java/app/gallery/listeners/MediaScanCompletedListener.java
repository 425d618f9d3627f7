package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Flags completion in flags for a caller that waits on the scan.
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final AtomicBoolean flags;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        flags.set(true);
    }

    public MediaScanCompletedListener(AtomicBoolean flags) {
        this.flags = flags;
    }
}

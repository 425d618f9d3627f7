package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets the flag when a scan completes; the atomic flag lets the waiting thread see it.
 */
public final class MediaScanFlagListener implements MediaScannerConnection.OnScanCompletedListener {

    public final AtomicBoolean flags;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        flags.set(true);
    }

    public MediaScanFlagListener(AtomicBoolean flags) {
        this.flags = flags;
    }
}

/*
 * Media-scan completion callback shared through the single INSTANCE. It reads
 * ImageEditActivity.DEFAULT_INDEX and builds a "Scanned path:uri" string from the scanned path and
 * content Uri.
 */
package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class DisplayScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public static final DisplayScanLogger INSTANCE = new DisplayScanLogger();

    public final void onScanCompleted(String path, Uri uri) {
        int tag = ImageEditActivity.DEFAULT_INDEX;
        String message = "Scanned " + path + ":" + uri;
    }
}

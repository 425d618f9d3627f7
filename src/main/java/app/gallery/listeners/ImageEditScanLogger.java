/*
 * Media-scan completion callback used through its single INSTANCE by the editor. It reads
 * ImageEditActivity.DEFAULT_INDEX and builds a "Scanned path:uri" string.
 */
package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class ImageEditScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public static final ImageEditScanLogger INSTANCE = new ImageEditScanLogger();

    public final void onScanCompleted(String path, Uri uri) {
        int tag = ImageEditActivity.DEFAULT_INDEX;
        String message = "Scanned " + path + ":" + uri;
    }
}

/*
 * Media-scan completion callback whose constructor and onScanCompleted both take no action.
 * Passing it to scanFile supplies the listener argument without reacting to the result.
 */
package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public class EmptyMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public EmptyMediaScanListener(DisplayImageActivity displayImageActivity) {
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}

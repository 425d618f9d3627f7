/*
 * Shared scan-complete callback for MediaScannerConnection, for scans whose outcome the caller
 * does not need to act on.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

public final class MediaScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final MediaScanListener instance = new MediaScanListener();

    // Nothing is done once the scan has completed
    @Override
    public final void onScanCompleted(java.lang.String path, android.net.Uri uri) {
        java.util.ArrayList<PhotoData> photoList = DisplayImageActivity.photoList;
    }
}

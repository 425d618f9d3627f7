/*
 * A scan-completion callback whose shared INSTANCE only reads the static photo selection into a
 * local. It changes no state when a scan finishes.
 */
package app.gallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.ArrayList;

public final class ScanIgnoreListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanIgnoreListener INSTANCE = new ScanIgnoreListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        ArrayList<PhotoData> arrayList = ImageListFragment.selectedPhotos;
    }
}

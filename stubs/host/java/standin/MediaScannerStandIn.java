// Stand-in for Android's media scanner: Robolectric's MediaScannerConnection only records the
// paths it is given. This shadow has the media provider stand-in index each path (a path whose
// file is gone loses its row) and calls the app's listener back, as the scanner does.
package standin;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class MediaScannerStandIn {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        Uri files = MediaStore.Files.getContentUri("external");
        for (String path : paths) {
            Uri uri = null;
            // A whole-collection query brings the provider's index in step with the files.
            try (Cursor cursor = context.getContentResolver().query(files, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + " = ?", new String[]{path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    uri = Uri.withAppendedPath(files, cursor.getString(0));
                }
            }
            if (callback != null) {
                // Called before scanFile returns; the platform scanner calls back later on another
                // thread.
                callback.onScanCompleted(path, uri);
            }
        }
    }
}

// Stand-in for Android's wallpaper service. Robolectric 4.18.1's own WallpaperManager shadow
// refers to an Android 16 class that its Android 15 runtime lacks, so WallpaperManager can't even
// load; this shadow replaces it and keeps the bitmap the app sets, for the screens it is set on.
package standin;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(WallpaperManager.class)
public class WallpaperStandIn {
    public static Bitmap home;
    public static Bitmap lock;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            home = fullImage;
        }
        if ((which & WallpaperManager.FLAG_LOCK) != 0) {
            lock = fullImage;
        }
        // Always 1; the platform returns the new wallpaper's id.
        return 1;
    }

    @Resetter
    public static void reset() {
        home = null;
        lock = null;
    }
}

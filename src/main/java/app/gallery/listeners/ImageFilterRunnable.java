/*
 * Applies a photofilters Filter to a copy of the editor's originalBitmap, running its sub-filters
 * one after another. The result is handed to SetBitmapTask on the UI thread, so the original stays
 * unchanged and another filter can start from it later.
 */
package app.gallery.listeners;

import android.graphics.Bitmap;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class ImageFilterRunnable implements Runnable {
    public final ImageEditActivity activity;
    public final com.zomato.photofilters.imageprocessors.Filter filter;

    public ImageFilterRunnable(ImageEditActivity imageEditActivity, com.zomato.photofilters.imageprocessors.Filter filter) {
        this.activity = imageEditActivity;
        this.filter = filter;
    }

    public final void run() {
        ImageEditActivity imageEditActivity = this.activity;
        com.zomato.photofilters.imageprocessors.Filter filter = this.filter;
        // A mutable ARGB_8888 copy lets sub-filters write pixels without touching originalBitmap.
        Bitmap bitmap = imageEditActivity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap != null) {
            // Each sub-filter takes the previous one's output, so their order sets the final look.
            for (com.zomato.photofilters.imageprocessors.SubFilter subFilter : filter.getSubFilters()) {
                try {
                    bitmap = subFilter.process(bitmap);
                } catch (OutOfMemoryError e) {
                    // Retry once after freeing memory
                    System.gc();
                    try {
                        bitmap = subFilter.process(bitmap);
                    } catch (OutOfMemoryError retryError) {
                    }
                }
            }
        }
        // runOnUiThread makes the view update happen on the UI thread whichever thread runs this.
        imageEditActivity.runOnUiThread(new SetBitmapTask(imageEditActivity, bitmap));
    }
}

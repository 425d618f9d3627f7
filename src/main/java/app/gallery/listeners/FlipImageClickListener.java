/*
 * Flips the image being edited upside down. It builds a flipped copy of originalBitmap, stores it
 * back as originalBitmap and shows it in the crop view.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class FlipImageClickListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        ImageEditActivity activity = this.activity;
        try {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // Mirror the image vertically
            matrix.preScale(1.0f, -1.0f);
            android.graphics.Bitmap srcBitmap = activity.originalBitmap;
            // createBitmap over the full width and height with the matrix makes a new bitmap, and
            // the field is pointed at it.
            activity.originalBitmap = android.graphics.Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), activity.originalBitmap.getHeight(), matrix, true);
            activity.binding.cropImageView.setImageBitmap(activity.originalBitmap);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public FlipImageClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

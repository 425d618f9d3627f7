/*
 * Mirrors the image being edited from left to right and shows the result in the crop view.
 */
package app.gallery.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class FlipImageListener
implements View.OnClickListener {
    public final ImageEditActivity activity;

    public FlipImageListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageEditActivity imageEditActivity = this.activity;
        try {
            Matrix matrix = new Matrix();
            // Scaling x by -1 while keeping y at 1 reverses the columns, and createBitmap applies
            // this with filtering to give a new bitmap of the same size.
            matrix.preScale(-1.0f, 1.0f);
            Bitmap originalBitmap = imageEditActivity.originalBitmap;
            Bitmap bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), imageEditActivity.originalBitmap.getHeight(), matrix, true);
            imageEditActivity.binding.cropImageView.setImageBitmap(bitmap);
            // The flipped bitmap replaces originalBitmap, so taps alternate between mirrored and
            // normal, and later edits start from the current orientation.
            imageEditActivity.originalBitmap = bitmap;
        }
        catch (Exception exception) {
            // If creating the bitmap fails, the error is printed and the shown image stays
            // unchanged.
            exception.printStackTrace();
        }
    }
}

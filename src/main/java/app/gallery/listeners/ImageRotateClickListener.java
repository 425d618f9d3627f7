/*
 * Rotate button handler for the image editor. Each tap turns originalBitmap by 90 degrees and
 * shows the result in the crop view. The activity's currentIndex keeps the running angle, cycling
 * 0, 90, 180, 270 and back to 0.
 */
package app.gallery.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class ImageRotateClickListener implements View.OnClickListener {

    public final ImageEditActivity activity;

    public  ImageRotateClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    public final void onClick(View view) {
        Bitmap bitmap;
        ImageEditActivity imageEditActivity = this.activity;
        Matrix matrix = new Matrix();
        // Only the four values 0, 90, 180 and 270 are handled; any other currentIndex leaves both
        // the angle and the bitmap unchanged.
        int i =  imageEditActivity.currentIndex;
        // The angle is advanced before the try, so it moves on even if createBitmap throws and the
        // bitmap stays as it was.
        if (i == 90) {
            imageEditActivity.currentIndex = i + 90;
            matrix.postRotate(90.0f);
            try {
                Bitmap source = imageEditActivity.originalBitmap;
                // Each branch replaces originalBitmap, so each step turns the previous result by a
                // further 90 degrees.
                imageEditActivity.originalBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), imageEditActivity.originalBitmap.getHeight(), matrix, true);
                imageEditActivity.binding.cropImageView.setImageBitmap(imageEditActivity.originalBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 180) {
            imageEditActivity.currentIndex = i + 90;
            try {
                matrix.postRotate(90.0f);
                Bitmap source = imageEditActivity.originalBitmap;
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), imageEditActivity.originalBitmap.getHeight(), matrix, true);
                imageEditActivity.originalBitmap = bitmap;
                imageEditActivity.binding.cropImageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 270) {
            imageEditActivity.currentIndex = 0;
            try {
                // The fourth step wraps currentIndex back to 0.
                matrix.postRotate(90.0f);
                Bitmap source = imageEditActivity.originalBitmap;
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), imageEditActivity.originalBitmap.getHeight(), matrix, true);
                imageEditActivity.originalBitmap = bitmap;
                imageEditActivity.binding.cropImageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 0) {
            imageEditActivity.currentIndex = i + 90;
            try {
                matrix.postRotate(90.0f);
                Bitmap source = imageEditActivity.originalBitmap;
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), imageEditActivity.originalBitmap.getHeight(), matrix, true);
                imageEditActivity.originalBitmap = bitmap;
                imageEditActivity.binding.cropImageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

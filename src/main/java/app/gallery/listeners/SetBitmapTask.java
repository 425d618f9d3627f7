/*
 * Runnable that shows a given bitmap in the edit screen's crop view, so a bitmap prepared on
 * another thread can be handed to the UI thread, where views must be updated.
 */
package app.gallery.listeners;

import android.graphics.Bitmap;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class SetBitmapTask
implements Runnable {
    public final ImageEditActivity activity;
    public final Bitmap bitmap;

    public SetBitmapTask(ImageEditActivity imageEditActivity, Bitmap bitmap) {
        this.activity = imageEditActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ImageEditActivity imageEditActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        imageEditActivity.binding.cropImageView.setImageBitmap(bitmap);
    }
}

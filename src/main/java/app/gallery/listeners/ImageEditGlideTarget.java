package app.gallery.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

/**
 * Glide target that receives the decoded image for the edit screen.
 */
public class ImageEditGlideTarget extends CustomTarget {
    public final ImageEditActivity activity;

    public ImageEditGlideTarget(ImageEditActivity imageEditActivity) {
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the bitmap is loaded at its
        // full size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.activity = imageEditActivity;
    }

    public void onLoadCleared(Drawable drawable) {
    }

    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.activity.binding.cropImageView.setImageBitmap(bitmap);
        // Kept as the base for later rotations and filters.
        this.activity.originalBitmap = bitmap;
    }
}

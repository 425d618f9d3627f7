/*
 * Glide target that receives the image being edited as a Bitmap. It shows the bitmap in the crop
 * view and stores it as the activity's originalBitmap. The rotate and filter code later read that
 * originalBitmap as their source.
 */
package app.gallery.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;
import com.bumptech.glide.request.target.Target;

public class ImageEditGlideTarget extends CustomTarget {
    public final ImageEditActivity activity;

    public ImageEditGlideTarget(ImageEditActivity imageEditActivity) {
        // The bitmap is loaded at its full size.
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        this.activity = imageEditActivity;
    }

    public void onLoadCleared(Drawable drawable) {
    }

    public void onResourceReady(Object resource, Transition transition) {
        // The cast needs the Glide request to load a Bitmap (asBitmap); a Drawable or other
        // resource type would throw ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        this.activity.binding.cropImageView.setImageBitmap(bitmap);
        this.activity.originalBitmap = bitmap;
    }
}

/*
 * Closes whichever edit tool panel is open on ImageEditActivity and returns to the main tool row.
 * The checks run crop, then rotate, then effects, so only the first visible panel is handled.
 * Leaving crop keeps the cropped result, while rotate and effects are only hidden.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;
import android.view.View;

public final class CancelEditClickListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        ImageEditActivity activity = this.activity;
        if (activity.binding.cropToolsLayout.getVisibility() == View.VISIBLE) {
            activity.binding.cropToolsLayout.setVisibility(View.GONE);
            activity.binding.cropImageView.setShowCropOverlay(false);
            activity.binding.mainToolsLayout.setVisibility(View.VISIBLE);
            // Leaving crop mode keeps the crop: the cropped region becomes the new originalBitmap
            // and is then shown as the whole image.
            activity.originalBitmap = activity.binding.cropImageView.getCroppedImage();
            activity.binding.cropImageView.setImageBitmap(activity.originalBitmap);
        } else if (activity.binding.rotateToolsLayout.getVisibility() == View.VISIBLE) {
            // The rotate panel is only hidden here; the current originalBitmap stays as it is.
            activity.binding.rotateToolsLayout.setVisibility(View.GONE);
        } else if (activity.binding.effectsRecycler.getVisibility() == View.VISIBLE) {
            activity.binding.effectsRecycler.setVisibility(View.GONE);
        }
        // These run whatever panel was open, so the bottom and action panels end up GONE.
        activity.binding.bottomPanel.setVisibility(View.GONE);
        activity.binding.actionPanel.setVisibility(View.GONE);
        activity.binding.editTrigger.setVisibility(View.VISIBLE);
        activity.binding.mainToolsLayout.setVisibility(View.VISIBLE);
    }

    public CancelEditClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

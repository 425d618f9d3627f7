package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

/**
 * Confirms the open tool panel and goes back to the main toolbar. Only one panel is handled, in
 * priority order: crop, rotate, effects.
 */
public final class CancelEditClickListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        ImageEditActivity activity = this.activity;
        // A confirmed crop replaces originalBitmap with the cropped region before the overlay
        // closes.
        if (activity.binding.cropToolsLayout.getVisibility() == 0) {
            activity.binding.cropToolsLayout.setVisibility(8);
            activity.binding.cropImageView.setShowCropOverlay(false);
            activity.binding.mainToolsLayout.setVisibility(0);
            activity.originalBitmap = activity.binding.cropImageView.getCroppedImage();
            activity.binding.cropImageView.setImageBitmap(activity.originalBitmap);
        } else if (activity.binding.rotateToolsLayout.getVisibility() == 0) {
            activity.binding.rotateToolsLayout.setVisibility(8);
        } else if (activity.binding.effectsRecycler.getVisibility() == 0) {
            activity.binding.effectsRecycler.setVisibility(8);
        }
        // These run whatever panel was open, so the bottom and action panels end up GONE (8).
        activity.binding.bottomPanel.setVisibility(8);
        activity.binding.actionPanel.setVisibility(8);
        activity.binding.editTrigger.setVisibility(0);
        activity.binding.mainToolsLayout.setVisibility(0);
    }

    public CancelEditClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

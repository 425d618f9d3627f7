package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

/**
 * Throws away changes in the open tool panel and goes back to the main toolbar.
 */
public final class RevertEditClickListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        ImageEditActivity activity = this.activity;
        if (activity.binding.cropToolsLayout.getVisibility() == 0) {
            activity.binding.cropToolsLayout.setVisibility(8);
            activity.binding.cropImageView.setShowCropOverlay(false);
        } else if (activity.binding.rotateToolsLayout.getVisibility() == 0) {
            activity.binding.rotateToolsLayout.setVisibility(8);
            // Restores the bitmap saved when the adjust panel opened.
            activity.originalBitmap = activity.editedBitmap;
            activity.binding.cropImageView.setImageBitmap(activity.originalBitmap);
        } else if (activity.binding.effectsRecycler.getVisibility() == 0) {
            activity.binding.effectsRecycler.setVisibility(8);
            // Only the view goes back to previewBitmap; originalBitmap is left as it is.
            activity.binding.cropImageView.setImageBitmap(activity.previewBitmap);
        }
        // Hidden with INVISIBLE (4) here, while CancelEditClickListener uses GONE (8).
        activity.binding.bottomPanel.setVisibility(4);
        activity.binding.actionPanel.setVisibility(4);
        activity.binding.mainToolsLayout.setVisibility(0);
        activity.binding.editTrigger.setVisibility(0);
    }

    public RevertEditClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

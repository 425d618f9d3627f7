/*
 * Drops the change from whichever edit panel is open and returns ImageEditActivity to the main
 * tools. Only the first visible panel of crop, rotate and effects is handled.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;
import android.view.View;

public final class RevertEditClickListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        ImageEditActivity activity = this.activity;
        if (activity.binding.cropToolsLayout.getVisibility() == View.VISIBLE) {
            activity.binding.cropToolsLayout.setVisibility(View.GONE);
            // Crop is closed without taking the crop, unlike in CancelEditClickListener.
            activity.binding.cropImageView.setShowCropOverlay(false);
        } else if (activity.binding.rotateToolsLayout.getVisibility() == View.VISIBLE) {
            activity.binding.rotateToolsLayout.setVisibility(View.GONE);
            // Restores the bitmap that ShowAdjustPanelClickListener saved as editedBitmap when the
            // panel opened.
            activity.originalBitmap = activity.editedBitmap;
            activity.binding.cropImageView.setImageBitmap(activity.originalBitmap);
        } else if (activity.binding.effectsRecycler.getVisibility() == View.VISIBLE) {
            activity.binding.effectsRecycler.setVisibility(View.GONE);
            // Shows the image saved as previewBitmap when effects opened; originalBitmap itself is
            // not touched here.
            activity.binding.cropImageView.setImageBitmap(activity.previewBitmap);
        }
        // Hidden with INVISIBLE here, while CancelEditClickListener uses GONE.
        activity.binding.bottomPanel.setVisibility(View.INVISIBLE);
        activity.binding.actionPanel.setVisibility(View.INVISIBLE);
        activity.binding.mainToolsLayout.setVisibility(View.VISIBLE);
        activity.binding.editTrigger.setVisibility(View.VISIBLE);
    }

    public RevertEditClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

/**
 * Opens the rotate/adjust panel. It stores the current bitmap first so that revert can restore it.
 */
public final class ShowAdjustPanelClickListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        ImageEditActivity activity = this.activity;
        // This has to happen before any rotation, because RevertEditClickListener restores
        // editedBitmap.
        activity.editedBitmap = activity.originalBitmap;
        activity.binding.rotateToolsLayout.setVisibility(0);
        activity.binding.mainToolsLayout.setVisibility(8);
        activity.binding.cropToolsLayout.setVisibility(8);
        activity.binding.bottomPanel.setVisibility(0);
        activity.binding.actionPanel.setVisibility(0);
        activity.binding.editTrigger.setVisibility(4);
    }

    public ShowAdjustPanelClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

/*
 * Opens the rotate tools in ImageEditActivity. It hides the main and crop tools and shows the
 * bottom and action panels.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;
import android.view.View;

public final class ShowAdjustPanelClickListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        ImageEditActivity activity = this.activity;
        // Saves the current image as editedBitmap so RevertEditClickListener can restore it when
        // rotation is dropped.
        activity.editedBitmap = activity.originalBitmap;
        activity.binding.rotateToolsLayout.setVisibility(View.VISIBLE);
        activity.binding.mainToolsLayout.setVisibility(View.GONE);
        activity.binding.cropToolsLayout.setVisibility(View.GONE);
        activity.binding.bottomPanel.setVisibility(View.VISIBLE);
        activity.binding.actionPanel.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the trigger's space in the layout, as when the effects panel opens.
        activity.binding.editTrigger.setVisibility(View.INVISIBLE);
    }

    public ShowAdjustPanelClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

/*
 * Switches the image editor into crop mode when tapped. It shows the crop tools, crop overlay,
 * action panel and bottom panel. It hides the main tools and effects list, and makes the edit
 * trigger invisible.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class ImageEditViewsClickListener implements View.OnClickListener {

  public final ImageEditActivity activity;

  public  ImageEditViewsClickListener(ImageEditActivity imageEditActivity) {
    this.activity = imageEditActivity;
  }

  public final void onClick(View view) {
    ImageEditActivity imageEditActivity = this.activity;
    imageEditActivity.binding.cropToolsLayout.setVisibility(View.VISIBLE);
    imageEditActivity.binding.cropImageView.setShowCropOverlay(true);
    imageEditActivity.binding.mainToolsLayout.setVisibility(View.GONE);
    imageEditActivity.binding.actionPanel.setVisibility(View.VISIBLE);
    imageEditActivity.binding.bottomPanel.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the trigger's space in the layout, so the surrounding views
    // do not shift.
    imageEditActivity.binding.editTrigger.setVisibility(View.INVISIBLE);
    imageEditActivity.binding.effectsRecycler.setVisibility(View.GONE);
  }
}

package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

/**
 * Switches the edit screen into crop mode: shows the crop overlay and save/cancel controls, hides
 * the edit, filter and title views.
 */
public final class ImageEditViewsClickListener implements View.OnClickListener {

  public final ImageEditActivity activity;

  public  ImageEditViewsClickListener(ImageEditActivity imageEditActivity) {
    this.activity = imageEditActivity;
  }

  public final void onClick(View view) {
    ImageEditActivity imageEditActivity = this.activity;
    imageEditActivity.binding.cropLayout.setVisibility(View.VISIBLE);
    imageEditActivity.binding.cropImageView.setShowCropOverlay(true);
    imageEditActivity.binding.editLayout.setVisibility(View.GONE);
    imageEditActivity.binding.cropSaveView.setVisibility(View.VISIBLE);
    imageEditActivity.binding.cropCancelView.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the title's space in the layout.
    imageEditActivity.binding.titleView.setVisibility(View.INVISIBLE);
    imageEditActivity.binding.filterLayout.setVisibility(View.GONE);
  }
}

/*
 * Applies a crop aspect-ratio preset to the edit screen's crop view when a preset button is
 * tapped. The preset comes from the tag of the tapped view's second child. Each button must
 * therefore be a LinearLayout whose child at index 1 is a TextView tagged with an
 * AspectRatioPreset.
 */
package app.gallery.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gallery.util.AspectRatio;
import app.gallery.util.AspectRatioPreset;
import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class AspectRatioClickListener
implements View.OnClickListener {
    public final ImageEditActivity activity;

    public AspectRatioClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageEditActivity imageEditActivity = this.activity;
        AspectRatioPreset preset = (AspectRatioPreset) ((TextView) ((LinearLayout) view).getChildAt(1)).getTag();
        // FREE unlocks the crop box so it can take any shape, and every other preset locks it to
        // that preset's ratio.
        if (preset == AspectRatioPreset.FREE) {
            imageEditActivity.binding.cropImageView.setFixedAspectRatio(false);
        } else {
            AspectRatio aspectRatio = preset.getAspectRatio();
            CropImageView cropImageView = imageEditActivity.binding.cropImageView;
            // The ratio parts are cut down to whole numbers by the int cast, so a 16 by 9 preset
            // calls setAspectRatio(16, 9), while a part such as 1.5 would become 1.
            int aspectX = (int) aspectRatio.aspectX;
            int aspectY = (int) aspectRatio.aspectY;
            cropImageView.setAspectRatio(aspectX, aspectY);
            cropImageView.setFixedAspectRatio(true);
        }
    }
}

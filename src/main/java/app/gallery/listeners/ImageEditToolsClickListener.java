/*
 * Opens the effects panel in ImageEditActivity. It hides the main tools, fills the horizontal
 * effects list with a new EffectAdapter over the activity's cropRatioItems, and shows the bottom
 * and action panels.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;
import app.adapter.EffectAdapter;
import android.view.View;

public final class ImageEditToolsClickListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        ImageEditActivity activity = this.activity;
        // Saves the current image as previewBitmap so RevertEditClickListener can show it again if
        // the effects are dropped.
        activity.previewBitmap = activity.originalBitmap;
        activity.binding.mainToolsLayout.setVisibility(View.GONE);
        activity.binding.effectsRecycler.setVisibility(View.VISIBLE);
        java.util.List<com.zomato.photofilters.imageprocessors.Filter> cropRatioItems = activity.cropRatioItems;
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
        // A fresh adapter is built on each open, over the filter list last stored by
        // ImageListObserver, and is given an ImageEditCallbackHolder over the activity.
        activity.cropAdapter = new EffectAdapter(activity, cropRatioItems, new ImageEditCallbackHolder(activity));
        activity.binding.effectsRecycler.setLayoutManager(linearLayoutManager);
        activity.binding.effectsRecycler.setAdapter(activity.cropAdapter);
        activity.binding.bottomPanel.setVisibility(View.VISIBLE);
        activity.binding.actionPanel.setVisibility(View.VISIBLE);
        // The trigger keeps its space in the layout.
        activity.binding.editTrigger.setVisibility(View.INVISIBLE);
    }

    public ImageEditToolsClickListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

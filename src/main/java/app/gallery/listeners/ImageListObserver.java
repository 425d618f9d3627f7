/*
 * LiveData observer that stores each list it receives as ImageEditActivity.cropRatioItems.
 * ImageEditToolsClickListener later hands that list to the effects adapter.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class ImageListObserver implements androidx.lifecycle.Observer {
    public final ImageEditActivity activity;

    @Override
    public final void onChanged(java.lang.Object obj) {
        this.activity.cropRatioItems = (java.util.List) obj;
    }

    public ImageListObserver(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}

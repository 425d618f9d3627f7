/*
 * Handles the result of the crop editor opened from the image viewer. On success it reads the
 * saved path from the "cropPath" extra and inserts a new PhotoData for it at the front of the
 * shared static photo list. It then refreshes the pager, moves to that first page and posts an
 * AddImageEvent on the event bus, so other subscribers learn of the new file.
 */
package app.gallery.listeners;

import app.common.EventBus;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Event.AddImageEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;
import android.app.Activity;

public class CropResultHandler
implements androidx.activity.result.ActivityResultCallback {
    public final DisplayImageActivity activity;

    public CropResultHandler(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    @Override
    public void onActivityResult(Object object) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        // A cancelled edit leaves the list unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            String cropPath = result.getData().getStringExtra("cropPath");
            PhotoData photoData = new PhotoData();
            photoData.setFilePath(cropPath);
            // Inserting at index 0 is what makes setCurrentItem(0) below show the new image, and
            // the adapter has to be notified before the page changes.
            DisplayImageActivity.photoList.add(0, photoData);
            this.activity.pagerAdapter.notifyDataSetChanged();
            this.activity.binding.viewPager.setCurrentItem(0);
            AddImageEvent addImageEvent = new AddImageEvent(cropPath);
            EventBus.getInstance().bus.onNext(addImageEvent);
        }
    }
}

/*
 * Opens ImageEditActivity for the photo on the current pager page of DisplayImageActivity. It
 * passes the photo's path as the imagePath extra and launches through the activity's
 * intentLauncher, so the result returns there.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;
import app.common.AlbumCache;

public final class EditImageClickListener implements android.view.View.OnClickListener {
    public final DisplayImageActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        DisplayImageActivity activity = this.activity;
        // The pictures and cache folders from AlbumCache are created first if absent, so they
        // exist before the editor starts.
        java.io.File file = new java.io.File(AlbumCache.picturesDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        java.io.File file2 = new java.io.File(AlbumCache.cacheDir);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        android.content.Intent intent = new android.content.Intent(activity.getApplicationContext(), ImageEditActivity.class);
        intent.putExtra("imagePath", DisplayImageActivity.photoList.get(activity.binding.viewPager.getCurrentItem()).getFilePath());
        activity.intentLauncher.launch(intent, null);
    }

    public EditImageClickListener(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }
}

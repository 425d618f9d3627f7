/*
 * Starts deletion of the image shown in the image viewer's pager. On Android versions above Q, the
 * image's path is queued and removed from favourites at once, and the view model deletes it. On
 * older versions a Yes/No confirmation dialog comes first, and its Yes button hands off to
 * DisplayImageDeleteListener.
 */
package app.gallery.listeners;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class DisplayImageDeleteClickListener implements View.OnClickListener {
    public final DisplayImageActivity activity;

    @Override
    public final void onClick(View view) {
        final DisplayImageActivity activity = this.activity;
        // The pager position indexes the static photoList, so that list must line up with the
        // pager's pages.
        int currentItem = activity.binding.viewPager.getCurrentItem();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String filePath = DisplayImageActivity.photoList.get(currentItem).getFilePath();
            // The path is appended to selectedPaths, and the view model receives the whole list,
            // so any paths already in it are passed as well.
            activity.selectedPaths.add(filePath);
            activity.database.deleteFavouriteFile(filePath);
            activity.viewModel.deleteFileOnAboveQ(activity.selectedPaths, activity);
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage("Are you sure do you want to delete it?");
            builder.setCancelable(true);
            builder.setPositiveButton(
                    Html.fromHtml("<font color='#000000'>Yes</font>"),
                    new DisplayImageDeleteListener(activity));
            builder.setNegativeButton(Html.fromHtml("<font color='#000000'>No</font>"),
                    DismissDialogClickListener.instance
            );
            builder.show();
        }
    }

    public DisplayImageDeleteClickListener(DisplayImageActivity activity) {
        this.activity = activity;
    }
}

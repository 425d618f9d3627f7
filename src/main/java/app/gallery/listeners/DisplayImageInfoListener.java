/*
 * Opens a details dialog for the image now shown in the image viewer. It takes the file path of
 * the pager's current item from the static photoList and passes it to ImageDetailDialogFragment
 * under the argument key "filePath".
 */
package app.gallery.listeners;

import android.os.Bundle;
import android.view.View;

import app.gallery.album.ImageDetailDialogFragment;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class DisplayImageInfoListener implements View.OnClickListener {
    public final DisplayImageActivity activity;

    @Override
    public final void onClick(View view) {
        final DisplayImageActivity displayImageActivity = activity;

        String filePath = DisplayImageActivity.photoList
                .get(displayImageActivity.binding.viewPager
                        .getCurrentItem())
                .getFilePath();
        ImageDetailDialogFragment dialogFragment = new ImageDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        dialogFragment.setArguments(bundle);
        // A new fragment is built on every click, so isAdded is false here and the dialog shows
        // each time.
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(displayImageActivity.getSupportFragmentManager(), dialogFragment.getTag());
        }
    }

    public DisplayImageInfoListener(DisplayImageActivity activity) {
        this.activity = activity;
    }
}

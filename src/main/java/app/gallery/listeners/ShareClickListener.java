package app.gallery.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

import java.io.File;

/**
 * Shares the current item through the app's FileProvider, with a video or image type chosen from
 * its path.
 */
public final class ShareClickListener
implements View.OnClickListener {
    public final DisplayImageActivity activity;

    public ShareClickListener(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    @Override
    public final void onClick(View view) {
        DisplayImageActivity displayImageActivity = this.activity;
        String string = DisplayImageActivity.photoList.get(displayImageActivity.binding.viewPager.getCurrentItem()).getFilePath();
        try {
            File file = new File(string);
            // A content URI is used because a raw file URI cannot be handed to other apps on newer
            // Android.
            Uri uri = FileProvider.getUriForFile(displayImageActivity, displayImageActivity.getPackageName() + ".provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            if (app.util.MediaUtil.isVideo(string)) {
                intent.setType("video/*");
                displayImageActivity.startActivity(Intent.createChooser(intent, "Share Video"));
            } else {
                intent.setType("image/*");
                displayImageActivity.startActivity(Intent.createChooser(intent, "Share Image"));
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

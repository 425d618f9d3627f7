/*
 * Saves the current crop as a JPEG in the folder of the image being edited, named from the current
 * time. It then scans the file into the media store, returns its path in the "cropPath" extra with
 * result code -1 (RESULT_OK, which CropResultHandler checks), and closes the editor. Above Android
 * 10 the bitmap goes through the activity's saveImageToGallery; older versions compress it
 * straight to a file. Any failure is printed and the editor stays open.
 */
package app.gallery.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveCroppedImageListener
implements View.OnClickListener {
    public final ImageEditActivity activity;

    public SaveCroppedImageListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageEditActivity imageEditActivity = this.activity;
        try {
            // The name holds hour, minute and second, then day and month without zero padding and
            // a two-digit year, so two saves in the same second get the same name.
            String fileName = "IMG_" + new SimpleDateFormat("HHmmss_dMyy").format(new Date()) + ".jpeg";
            File parentFile = new File(imageEditActivity.imagePath).getParentFile();
            String outputPath = parentFile + File.separator + fileName;
            Bitmap croppedImage = imageEditActivity.binding.cropImageView.getCroppedImage();
            // The check is strictly greater than Q, so API 29 itself takes the direct-file branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                String savedPath = imageEditActivity.saveImageToGallery(croppedImage, fileName, parentFile, imageEditActivity);
                MediaScannerConnection.scanFile(imageEditActivity, new String[]{savedPath}, null, ImageEditScanLogger.INSTANCE);
                Intent intent = new Intent();
                intent.putExtra("cropPath", savedPath);
                imageEditActivity.setResult(-1, intent);
                Toast.makeText(imageEditActivity, "Saved..!", Toast.LENGTH_SHORT).show();
                imageEditActivity.finish();
            } else {
                File outputFile = new File(outputPath);
                // A file that already has this name is deleted first, so a second save within the
                // same second replaces it.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                // A quality of 100 is the highest JPEG quality setting.
                croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                MediaScannerConnection.scanFile(imageEditActivity, new String[]{outputFile.getPath()}, null, DisplayScanLogger.INSTANCE);
                Intent intent = new Intent();
                intent.putExtra("cropPath", outputFile.getAbsolutePath());
                imageEditActivity.setResult(-1, intent);
                Toast.makeText(imageEditActivity, "Saved..!", Toast.LENGTH_SHORT).show();
                imageEditActivity.finish();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

/*
 * A single shared instance receives media scan completions. Each callback only reads
 * DisplayImageActivity's static photo list into a local variable and ignores the scanned path and
 * URI.
 */
package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.ArrayList;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		ArrayList<PhotoData> photoList = DisplayImageActivity.photoList;
	}
}

/*
 * After a file has been moved, rescans both of its paths with the media scanner and waits for a
 * scan to report. It then points the photo shown in the viewer at sourceFile's path and name,
 * posts a RenameEvent on the app event bus, and refreshes the gallery on the UI thread. When moved
 * is false it does nothing.
 */
package app.gallery.listeners;

import android.media.MediaScannerConnection;
import android.os.SystemClock;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameModel;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import app.common.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaRenameTask implements Runnable {
	public final DisplayImageActivity activity;
	public final boolean moved;
	public final File sourceFile;
	public final File targetFile;

	public MediaRenameTask(DisplayImageActivity activity, boolean moved, File sourceFile, File targetFile) {
		this.activity = activity;
		this.moved = moved;
		this.sourceFile = sourceFile;
		this.targetFile = targetFile;
	}

	@Override
	public final void run() {
		if (moved) {
			AtomicBoolean targetScanned = new AtomicBoolean();
			AtomicBoolean sourceScanned = new AtomicBoolean();
			MediaScannerConnection.scanFile(activity, new String[]{sourceFile.getPath()}, null, new MediaScanFlagListener(sourceScanned));
			MediaScannerConnection.scanFile(activity, new String[]{targetFile.getPath()}, null, new MediaScanCompletedListener(targetScanned));
			// wait, a few milliseconds at a time, until one of the scans has reported completion
			while (!targetScanned.get() && !sourceScanned.get()) {
				SystemClock.sleep(10);
			}
			int currentItem = activity.binding.viewPager.getCurrentItem();
			// The current pager item indexes the static photo list. A null entry skips the update,
			// the event and the refresh.
			if (DisplayImageActivity.photoList.get(currentItem) != null) {
				PhotoData data = DisplayImageActivity.photoList.get(currentItem);
				data.setFilePath(sourceFile.getPath());
				data.setFileName(sourceFile.getName());
				ArrayList<RenameModel> list = new ArrayList<>();
				list.add(new RenameModel(targetFile, sourceFile));
				EventBus eventBus = EventBus.getInstance();
				RenameEvent event = new RenameEvent(list);
				eventBus.bus.onNext(event);
				activity.runOnUiThread(new RefreshGalleryTask(activity));
			}
		}
	}
}

package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

import java.io.File;

/**
 * Starts the Android 11+ move from the confirm dialog: a copy through the media store, then a
 * delete request for the originals.
 */
public final class MoveFilesClickListener implements View.OnClickListener {
	public final StorageActivity activity;
	public final File file;
	public final Dialog dialog;

	public MoveFilesClickListener(StorageActivity activity, File file, Dialog dialog) {
		this.activity = activity;
		this.file = file;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		activity.progressDialog.setMessage("Moving files...");
		// The progress dialog is shown before the thread starts, so the move task can count on it
		// being visible.
		activity.progressDialog.show();
		new Thread(new FileCopyTask(activity, file)).start();
		dialog.dismiss();
	}
}

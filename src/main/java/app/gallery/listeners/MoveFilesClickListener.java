package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

import java.io.File;

/**
 * Starts a background move of the given file from the confirm dialog.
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
		new Thread(new MoveFilesTask(activity, file)).start();
		dialog.dismiss();
	}
}

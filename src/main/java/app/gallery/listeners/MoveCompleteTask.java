/*
 * Finishes a move on the storage screen. It refreshes the list, dismisses the progress dialog if
 * it is still showing, hides the ad container, posts a "move" CopyMoveEvent with the activity's
 * source and target files, and closes the activity.
 */
package app.gallery.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Event.CopyMoveEvent;

import app.common.EventBus;

public final class MoveCompleteTask implements Runnable {
	public final StorageActivity activity;

	public MoveCompleteTask(StorageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.adapter.notifyDataSetChanged();
		ProgressDialog progressDialog = activity.progressDialog;
		if (progressDialog != null && progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// Makes a later ad-closed bucket tap in select mode finish the activity after opening the
		// folder.
		activity.adapter.finishOnAd = true;
		activity.binding.adContainer.setVisibility(View.GONE);
		CopyMoveEvent event = new CopyMoveEvent(activity.sourceFiles, activity.targetFiles, "move");
		EventBus.getInstance().bus.onNext(event);
		activity.finish();
	}
}

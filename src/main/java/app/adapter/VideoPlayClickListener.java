/*
 * Plays the video on a viewer page by handing a content URI for the file to an installed app that
 * can view video.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class VideoPlayClickListener implements View.OnClickListener {
	public final ImagePagerAdapter adapter;
	public final int position;

	public VideoPlayClickListener(ImagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View it) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A content URI of the app's file provider, readable by the player it is handed to.
		intent.setDataAndType(FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", new File(adapter.photos.get(position).getFilePath())), "video/*");
		// Grants the receiving app read access to that URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			// If no app can play video, the exception is only logged and the tap does nothing.
			adapter.context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}

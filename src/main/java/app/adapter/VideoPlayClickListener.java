package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Hands the file at the captured pager position to any app able to view video.
 */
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
		// The raw file path is parsed as the URI, so the path has no scheme.
		intent.setDataAndType(Uri.parse(adapter.photos.get(position).getFilePath()), "video/*");
		adapter.context.startActivity(intent);
	}
}

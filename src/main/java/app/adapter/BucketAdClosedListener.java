/*
 * Runs when an interstitial from AdManager is closed, and carries out the bucket tap that showed
 * it. Outside select mode with ticks hidden, or in select mode with finishOnAd set, it opens
 * DisplayFolderImageActivity on the bucket's photos; the second case also finishes the current
 * activity. The two other cases pass the bucket name to the adapter's listener instead.
 */
package app.adapter;

import android.content.Intent;

import app.ads.AdManager;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayFolderImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.ArrayList;

public final class BucketAdClosedListener implements AdManager.AdClosedListener {
	public final BucketAdapter adapter;
	public final String bucketName;

	public BucketAdClosedListener(BucketAdapter adapter, String bucketName) {
		this.adapter = adapter;
		this.bucketName = bucketName;
	}

	@Override
	public final void onAdClosed() {
		int i = 0;
		if (!adapter.selectMode) {
			if (!adapter.showTicks) {
				// The name must be a key of the map, or media is null and the size call below
				// throws.
				ArrayList<PhotoData> media = adapter.buckets.get(bucketName);
				Intent intent = new Intent(adapter.activity, DisplayFolderImageActivity.class);
				intent.putExtra("position", 0);
				intent.putExtra("title", bucketName);
				new DisplayFolderImageActivity();
				ArrayList<Object> images = new ArrayList<>();
				// The instanceof test is false only for null entries, so a bucket of three entries
				// with one null hands over two photos.
				for (; i < media.size(); i++) {
					if (media.get(i) instanceof PhotoData) {
						images.add(media.get(i));
					}
				}
				// The photos travel through a static field, not the intent, so the field is set
				// before startActivity.
				DisplayFolderImageActivity.images = images;
				adapter.activity.startActivity(intent);
			} else {
				adapter.listener.onBucketClick(bucketName);
			}
		} else if (adapter.finishOnAd) {
			ArrayList<PhotoData> media = adapter.buckets.get(bucketName);
			Intent intent = new Intent(adapter.activity, DisplayFolderImageActivity.class);
			intent.putExtra("position", 0);
			intent.putExtra("title", bucketName);
			new DisplayFolderImageActivity();
			ArrayList<Object> images = new ArrayList<>();
			for (; i < media.size(); i++) {
				if (media.get(i) instanceof PhotoData) {
					images.add(media.get(i));
				}
			}
			DisplayFolderImageActivity.images = images;
			adapter.activity.startActivity(intent);
			// MoveCompleteTask sets finishOnAd, so after a move the storage screen closes once the
			// folder view is launched.
			adapter.activity.finish();
		} else {
			adapter.listener.onBucketClick(bucketName);
		}
	}
}

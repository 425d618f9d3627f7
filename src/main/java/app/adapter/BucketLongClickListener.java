package app.adapter;

import android.view.View;

/**
 * A long press outside select mode turns on ticks and selects the pressed bucket.
 */
public final class BucketLongClickListener implements View.OnLongClickListener {
	public final BucketAdapter adapter;
	public final String bucketName;

	public BucketLongClickListener(BucketAdapter adapter, String bucketName) {
		this.adapter = adapter;
		this.bucketName = bucketName;
	}

	@Override
	public final boolean onLongClick(View it) {
		if (!adapter.selectMode) {
			if (!adapter.showTicks) {
				adapter.showTicks = true;
				// Rebinding every row is needed so all items show their tick boxes.
				adapter.notifyDataSetChanged();
			}
			adapter.listener.onBucketClick(bucketName);
		}
		// Returning true keeps the press from also counting as a click, which would toggle the
		// same bucket back.
		return true;
	}
}

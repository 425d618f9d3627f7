/*
 * On a bucket tap, reads the interstitial unit key and click count from the ad preferences and
 * asks AdManager to show an ad. It passes BucketAdClosedListener to carry out the tap when the ad
 * is closed.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.ads.AdManager;

public final class ShowAdClickListener implements View.OnClickListener {
	public final BucketAdapter adapter;
	public final String bucketName;

	public ShowAdClickListener(BucketAdapter adapter, String bucketName) {
		this.adapter = adapter;
		this.bucketName = bucketName;
	}

	@Override
	public final void onClick(View it) {
		adapter.prefs = adapter.activity.getSharedPreferences("Ads_Pref", Context.MODE_PRIVATE);
		// Missing preferences give an empty key and a count of 0.
		String ad_unit = adapter.prefs.getString("Interstitisl_key", "");
		int adClickCount = adapter.prefs.getInt("interclick", 0);
		AdManager.getInstance().showAd(adapter.activity, ad_unit, adClickCount, new BucketAdClosedListener(adapter, bucketName));
	}
}

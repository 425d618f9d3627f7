// Stand-in for the Google Mobile Ads SDK banner listener (no-op defaults, as the app calls super).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}

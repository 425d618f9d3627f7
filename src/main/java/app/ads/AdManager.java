/*
 * Keeps one preloaded interstitial ad in a process-wide singleton and shows it on roughly one call
 * in four. The loaded, loading and failed flags follow the state of loadAd and are cleared after
 * each show so that a new load can start. AppOpenManager.isShowingAd is shared with the app-open
 * ad code and checked first, so no interstitial starts while it is set. On every path through
 * showAd the listener hears onAdClosed, either at once or later from the ad's dismiss or
 * show-failure callback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lanbetec.photos.video.moment.blackgallery.Ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class AdManager {

    public static AdManager instance;
    public InterstitialAd interstitialAd;
    public boolean loaded = false;
    public boolean loading = false;
    public boolean failed = false;

    public AdManager() {
    }

    /**
     * Created lazily on first call; every caller shares this one instance and its ad state.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showAd(Activity activity, String adUnit, int PERCENTAGE_OF_COUNT, AdClosedListener listener) {
        if (AppOpenManager.isShowingAd) {
            listener.onAdClosed();
            return;
        }
        // nextInt(4) returns a value from 0 to 3, so the ad goes ahead only when
        // PERCENTAGE_OF_COUNT equals the drawn value. That is a 1 in 4 chance for any value from 0
        // to 3, and no chance for any other value.
        if (PERCENTAGE_OF_COUNT != new Random().nextInt(4)) {
            listener.onAdClosed();
            return;
        }
        boolean ready = false;

        if (interstitialAd != null) {
            // The ad counts as ready only after onAdLoaded has set loaded, with no later failure
            // recorded and no load pending.
            if (loaded && !failed && !loading) {
                ready = true;
            }
            if (!ready) {
                listener.onAdClosed();
                return;
            }

            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // On a show failure the ad is dropped and the flags cleared, but no reload
                    // starts here; the next showAd finds a null ad and requests one.
                    AdManager.this.interstitialAd = null;
                    AdManager.this.loaded = false;
                    AdManager.this.loading = false;
                    AdManager.this.failed = false;
                    listener.onAdClosed();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AppOpenManager.isShowingAd = false;
                    AdManager.this.loaded = false;
                    AdManager.this.loading = false;
                    AdManager.this.failed = false;
                    AdManager.this.interstitialAd = null;
                    // After dismissal a new ad is requested at once, so a later eligible showAd
                    // has one ready.
                    AdManager.this.loadAd(activity, adUnit);
                    listener.onAdClosed();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    AppOpenManager.isShowingAd = true;
                }
            });
            interstitialAd.show(activity);
        } else {
            // With no ad held, a load starts only for a non-empty unit id, and this call still
            // returns without showing anything.
            if (!TextUtils.isEmpty(adUnit)) {
                loadAd(activity, adUnit);
            }
            listener.onAdClosed();
        }
    }

    public void loadAd(Context context, String adUnity) {
        new StringBuilder("loadInterstitialAd.....: ").append(interstitialAd).toString();
        // Blocks a second request while one is pending or while an ad is already held.
        if (interstitialAd == null && !loading) {
            loading = true;
            InterstitialAd.load(context, adUnity, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    adError.getMessage();
                    AdManager.this.loaded = false;
                    // failed stays set until a later load succeeds or a show resets it. Because
                    // interstitialAd remains null, the next showAd requests again.
                    AdManager.this.failed = true;
                    AdManager.this.loading = false;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    AdManager.this.loaded = true;
                    AdManager.this.failed = false;
                    AdManager.this.loading = false;
                    AdManager.this.interstitialAd = interstitialAd;
                }
            });
        }
    }

    public interface AdClosedListener {
        void onAdClosed();
    }
}

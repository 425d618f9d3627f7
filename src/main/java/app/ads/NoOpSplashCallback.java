/*
 * Splash done listener whose constructor ignores its argument and whose onDone does nothing.
 */
package app.ads;

import com.lanbetec.photos.video.moment.blackgallery.Ads.SplahAd;

public class NoOpSplashCallback implements SplahAd.OnAdDoneListener {
    public NoOpSplashCallback(SplahAd.SplashAdHolder splashAdHolder) {
    }

    @Override
    public void onDone() {
    }
}

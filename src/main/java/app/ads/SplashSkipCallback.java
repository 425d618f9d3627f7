/*
 * Done listener that sets SplahAd.splashShown, the flag SplashLoadCallback checks before showing a
 * loaded ad; the constructor argument is not kept.
 */
package app.ads;

import com.lanbetec.photos.video.moment.blackgallery.Ads.SplahAd;

public class SplashSkipCallback implements SplahAd.OnAdDoneListener {

    @Override
    public void onDone() {
        SplahAd.splashShown = true;
    }

    public SplashSkipCallback(SplashLoadCallback callback){
    }
}

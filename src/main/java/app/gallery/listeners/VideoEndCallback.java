/*
 * A Mobile Ads video lifecycle callback whose only override passes the end-of-video event to the
 * base class; the constructor keeps nothing from its argument.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.AboutUs;
import com.google.android.gms.ads.VideoController;

public class VideoEndCallback
extends VideoController.VideoLifecycleCallbacks {
    public VideoEndCallback(AboutUs aboutUs) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

/*
 * Forwards process ON_START to SplahAd.onMoveToForeground, which has no body; the splash ad logic
 * sits in SplahAd.onStart.
 */
package com.lanbetec.photos.video.moment.blackgallery.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplahAd_LifecycleAdapter implements GeneratedAdapter {
    public final SplahAd splashAd;

    public SplahAd_LifecycleAdapter(SplahAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Events delivered with onAny set are ignored, and ON_START is the only other event acted
        // on.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onMoveToForeground", 1))) {
            this.splashAd.onMoveToForeground();
        }
    }
}

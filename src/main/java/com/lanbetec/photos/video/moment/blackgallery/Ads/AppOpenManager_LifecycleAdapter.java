/*
 * Calls AppOpenManager's annotated lifecycle methods directly by implementing the lifecycle
 * library's GeneratedAdapter.
 */
package com.lanbetec.photos.video.moment.blackgallery.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches process ON_START to the empty onStart() and ON_STOP to onStop(); events delivered
 * with onAny set are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // With a logger, each method runs only if approveCall allows that method name for this
        // dispatch; without one, calls go straight through.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.manager.onStart();
            }
        }
        // This is a separate check rather than an else, but the events are distinct, so at most
        // one of the two methods runs per call.
        if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onStop", 1))) {
            this.manager.onStop();
        }
    }
}

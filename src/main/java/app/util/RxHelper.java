package app.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class RxHelper {

    /**
     * Delivers the events on the main thread, where the subscribers update views and adapters.
     */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        // Only delivery moves to the main thread; where the upstream work runs stays unchanged.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Keeps one lazily created event bus and groups subscriptions by owner, so addSubscription and
 * unsubscribe can cancel all of an owner's listeners together.
 */
package app.common;

import java.util.HashMap;

import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * App-wide event bus: every event goes through one subject, and each screen listens for its types.
 */
public final class EventBus {

    public static EventBus instance;

    /**
     * Serialized so that posts from several threads reach subscribers one at a time; subscribers
     * get only events sent after they join.
     */
    public final SerializedSubject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    public final HashMap<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription composite = subscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeSubscription();
            subscriptions.put(owner, composite);
        }
        composite.add(subscription);
    }

    /**
     * Removing the entry matters, because an unsubscribed composite would cancel anything added to
     * it later.
     */
    public void unsubscribe(Object owner) {
        CompositeSubscription composite = subscriptions.remove(owner);
        if (composite != null) {
            composite.unsubscribe();
        }
    }
}

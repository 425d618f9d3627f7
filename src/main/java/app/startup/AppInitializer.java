/*
 * Finds startup initializer classes listed in a metadata Bundle and creates each one's component
 * once, building its dependencies first. A Bundle key counts as an initializer class name when its
 * string value equals the androidx_startup string resource. doInitialize builds each class with
 * its no-argument constructor, recurses depth-first into its dependencies(), calls create with the
 * application context and caches the result per class in initializedComponents. The shared
 * `initializing` set holds the chain of classes still being built, so meeting one of them again
 * reports a cycle. getInstance hands out one instance per process.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.lanbetec.gallerypro.photo.album.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

    /**
     * A null bundle does nothing. Found classes build up in discoveredInitializers, so a later
     * call walks the earlier ones again, but those already created come back from the cache.
     */
    public void discoverAndInitialize(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set serves every root in this pass. Each successful doInitialize
                // removes its class again, so the set is empty between roots.
                HashSet hashSet = new HashSet();
                for (String next : bundle.keySet()) {
                    if (string.equals(bundle.getString(next, (String) null))) {
                        // A listed class that cannot be loaded aborts discovery with
                        // StartupException rather than being skipped.
                        Class<?> cls = Class.forName(next);
                        // Classes not implementing Initializer are ignored silently.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discoveredInitializers.add((Class<? extends Initializer<?>>) cls);
                        }
                    }
                }
                // HashSet order is unspecified. doInitialize builds dependencies before their
                // dependents, so the order of the roots doesn't change what gets created.
                for (Class doInitialize : this.discoveredInitializers) {
                    doInitialize(doInitialize, hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    public static volatile AppInitializer instance;
    public static final Object LOCK = new Object();

    public final Context appContext;
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;
    /**
     * Keyed by initializer class, holding whatever create returned. A null result is cached too,
     * because the check is containsKey.
     */
    public final Map<Class<?>, Object> initializedComponents;

    public AppInitializer(Context context) {
        // The singleton keeps the application context, so a passed Activity is not held after it
        // finishes.
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    /**
     * Only the first caller's context is used; the context passed on later calls is ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final <T> T doInitialize(Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        Object result;
        boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                androidx.tracing.Trace
                        .beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B depends on A. A is added, then B is added, then A is
            // met again while still in the set, so this throws.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }
            if (!initializedComponents.containsKey(component)) {
                initializing.add(component);
                try {
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            // A dependency that is already cached is skipped; any other is built
                            // recursively with the same in-progress set.
                            if (!initializedComponents.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(appContext);
                    // The class leaves the in-progress set and enters the cache only after create
                    // returns.
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    // Any failure, including a cycle found deeper down, is wrapped, so callers see
                    // StartupException.
                    throw new StartupException(throwable);
                }
            } else {
                // Already created, so the cached object is returned without building anything.
                result = initializedComponents.get(component);
            }
        } finally {
            androidx.tracing.Trace.endSection();
        }
        return (T) result;
    }

}

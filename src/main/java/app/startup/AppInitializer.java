package app.startup;

import android.content.Context;
import android.os.Bundle;

import com.lanbetec.gallerypro.photo.album.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

    /**
     * Scans manifest meta-data: every key whose value equals the startup marker string is taken as
     * an initializer class name. A null bundle does nothing.
     */
    public void discoverAndInitialize(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One shared set for the whole pass, so a cycle spanning several discovered
                // initializers is still caught.
                HashSet hashSet = new HashSet();
                for (String next : bundle.keySet()) {
                    if (string.equals(bundle.getString(next, (String) null))) {
                        // A listed class that cannot be loaded aborts discovery with
                        // InitializationException rather than being skipped.
                        Class<?> cls = Class.forName(next);
                        // Classes not implementing ComponentInitializer are ignored silently.
                        if (ComponentInitializer.class.isAssignableFrom(cls)) {
                            this.discoveredInitializers.add((Class<? extends ComponentInitializer<?>>) cls);
                        }
                    }
                }
                // Iteration order follows the HashSet, so discovered initializers have no fixed
                // order except through their declared dependencies.
                for (Class doInitialize : this.discoveredInitializers) {
                    doInitialize(doInitialize, hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }
    public static volatile AppInitializer instance;
    public static final Object LOCK = new Object();

    public final Context appContext;
    public final Set<Class<? extends ComponentInitializer<?>>> discoveredInitializers;
    public final Map<Class<?>, Object> initializedComponents;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    /**
     * Double-checked locking; the volatile field keeps the second read from seeing a half-built
     * instance. The first caller's context only supplies its application context.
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

    /**
     * Depth-first creation: dependencies are created before this component, and each component is
     * created at most once and then cached.
     */
    public final <T> T doInitialize(Class<? extends ComponentInitializer<?>> component,
            Set<Class<?>> initializing) {
        Object result;
        boolean isTracingEnabled = c.t.h0.a.U();
        try {
            if (isTracingEnabled) {
                c.t.h0.a
                        .b(component.getSimpleName());
            }
            // Meeting a class that is still in the in-progress set means it depends on itself
            // through some chain.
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
                    ComponentInitializer<?> initializer = (ComponentInitializer<?>) instance;
                    List<Class<? extends ComponentInitializer<?>>> dependencies = initializer.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Class<? extends ComponentInitializer<?>> clazz : dependencies) {
                            if (!initializedComponents.containsKey(clazz)) {
                                // Recursion shares the same in-progress set, so A to B to A is
                                // reported as a cycle.
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(appContext);
                    // Removed only after success; on failure the class stays in the set and is
                    // never cached.
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    // Any failure, including a cycle found deeper down, is wrapped, so callers see
                    // InitializationException.
                    throw new InitializationException(throwable);
                }
            } else {
                result = initializedComponents.get(component);
            }
        } finally {
            // Runs on every path, also when tracing was off and nothing was begun.
            c.t.h0.a.s();
        }
        return (T) result;
    }

}

package util.pool;

import android.util.Log;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Objects taken from the pool are made by the factory when the pool is empty, and are never
     * reset before reuse because the resetter always does nothing.
     */
    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int maxPoolSize,
                                                                     Factory<T> factory) {
        final androidx.core.util.Pools.Pool<T> pool = new androidx.core.util.Pools.SynchronizedPool<T>(maxPoolSize);

        // The double cast is unchecked; it works because the no-op resetter accepts any object.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new PoolWrapper<T>(pool, factory, resetter);
    }

    /**
     * Create an instance of object for the pool.
     *
     * @param <T> Type of the objects pooled in the pool.
     */
    public interface Factory<T> {

        /**
         * Create a new instance.
         *
         * @return The new instance.
         */
        T create();
    }

    /**
     * Internal data which interface specifies methods for setting whether the object is released.
     */
    public interface Poolable {
        Releasable getVerifier();
    }

    /**
     * A public interface specifies the method for resetting the object.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * internal implementation of {@link androidx.core.util.Pools.Pool}
     */
    public static final class PoolWrapper<T> implements androidx.core.util.Pools.Pool<T>{
        public final androidx.core.util.Pools.Pool<T> wrapped;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public PoolWrapper(androidx.core.util.Pools.Pool<T> wrapped, Factory<T> factory, Resetter<T> resetter) {
            this.wrapped = wrapped;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * Marks a Poolable element as released before handing it back, so a second release call on
         * its guard throws.
         */
        @Override
        public boolean release(T element) {

            // Assumes every Poolable returns a ReleaseGuard; any other Releasable makes this cast
            // throw ClassCastException.
            if(element instanceof Poolable){
                ((Releasable.ReleaseGuard) ((Poolable)element).getVerifier()).isReleased = true;
            }

            resetter.reset(element);

            return wrapped.release(element);
        }

        /**
         * Returns a pooled element or a freshly created one, never null unless the factory returns
         * null.
         */
        @Override
        public T acquire() {

            T result = wrapped.acquire();
            if(result == null){
                result = factory.create();

                if(Log.isLoggable("FactoryPools", Log.VERBOSE)){
                    // the message is built but not logged
                    new StringBuilder("Created new ").append(result.getClass()).toString();
                }
            }

            // Clears the released flag so the caller may release the element once.
            if(result instanceof Poolable){
                ((Releasable.ReleaseGuard) ((Poolable)result).getVerifier()).isReleased = false;
            }

            return result;
        }
    }


}

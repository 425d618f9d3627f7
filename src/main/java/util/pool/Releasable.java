package util.pool;

/**
 * Internal data that is used to verify whether the specified object is released.
 *
 */
public abstract class Releasable {
    /**
     * The private constructor means ReleaseGuard, being nested, is the only subclass.
     */
    private Releasable(){

    }

    public abstract void release();

    public static class ReleaseGuard extends Releasable{

        /**
         * Volatile, so a flag set by the pool on one thread is seen by release on another.
         */
        public volatile boolean isReleased = false;

        @Override
        public void release() {
            //if object is already released then throw exception
            if(isReleased){
                // Releasing an object twice without taking it from the pool again fails here.
                throw new IllegalStateException("Already released");
            }
        }
    }


}

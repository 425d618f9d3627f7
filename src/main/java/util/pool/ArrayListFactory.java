/*
 * Pool factory that makes a fresh empty ArrayList whenever the pool has no free list to hand out.
 */
package util.pool;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory{

    @Override
    public Object create() {
        return new ArrayList();
    }
}

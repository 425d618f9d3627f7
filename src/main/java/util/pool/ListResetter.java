/*
 * Pool resetter that empties a returned List so its next borrower starts with no elements.
 */
package util.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(Object object) {
        // An object that is not a List causes a ClassCastException here.
        List<?> list = (List<?>)object;
        list.clear();
    }
}

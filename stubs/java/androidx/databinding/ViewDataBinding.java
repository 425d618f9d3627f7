// Stand-in for the androidx.databinding runtime: base class of the app's generated bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Slot 0 holds the root; every view of the tree whose id is a key of viewsWithIds goes in the
     * slot mapped to that id.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Ignores includes and binding tags, which the library also maps.
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (view.getId() != View.NO_ID && index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Schedules executePendingBindings on the main thread, once however often it is asked. */
    protected void requestRebind() {
        if (rebindPosted) {
            return;
        }
        rebindPosted = true;
        // The library waits for the next Choreographer frame instead.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                executePendingBindings();
            }
        });
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public void executePendingBindings() {
        rebindPosted = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Layouts included with a binding of their own; no layout of this app has any. */
    protected static class IncludedLayouts {
    }
}

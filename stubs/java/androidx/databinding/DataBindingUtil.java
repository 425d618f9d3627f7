// Stand-in for the androidx.databinding runtime: inflates a layout and binds it through the mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        if (parent != null && attachToParent) {
            int start = parent.getChildCount();
            inflater.inflate(layoutId, parent, true);
            return bindAdded(parent, start, layoutId);
        }
        return bind(inflater.inflate(layoutId, parent, false), layoutId);
    }

    /** Sets the layout as the activity's content and binds what it added to the content frame. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(content, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // Passes a null component; the library passes the default set by setDefaultComponent.
        return (T) mapper.getDataBinder(null, root, layoutId);
    }

    /** Binds the children added to parent from index start: one root, or several for a merge layout. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(ViewGroup parent, int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return (T) mapper.getDataBinder(null, roots, layoutId);
    }
}

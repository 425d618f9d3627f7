/*
 * Binds the multi-select screen: a recycler view plus a bottom bar with rename (layout, icon and
 * text), delete and add-all entries. The public constructor has mapBindings fill an eight-slot
 * array from viewIds. The private constructor passes the slots to SelectionBaseBinding and keeps
 * slot 0, a RelativeLayout, as the root. The rebind requested during construction stays pending,
 * as hasPendingBindings shows, until executeBindings resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.gallerypro.photo.album.R;

public class ActivityMultiSelectBinding extends SelectionBaseBinding {
    public long dirtyFlags;
    public final RelativeLayout root;
    /**
     * Rename uses three slots, 3 for its layout, 4 for the icon and 5 for the text, and each goes
     * to its own base field.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.bottomEditLay, 2);
        viewIds.put(R.id.rename, 3);
        viewIds.put(R.id.rename_ic, 4);
        viewIds.put(R.id.rename_txt, 5);
        viewIds.put(R.id.delete, 6);
        viewIds.put(R.id.addAll, 7);
    }

    public ActivityMultiSelectBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, viewIds));
    }

    private ActivityMultiSelectBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        super(dataBindingComponent, root, 0, (LinearLayout) args[7], (LinearLayout) args[2], (LinearLayout) args[6], (RecyclerView) args[1], (LinearLayout) args[3], (ImageView) args[4], (TextView) args[5]);
        this.dirtyFlags = -1L;
        this.root = (RelativeLayout) args[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule a rebind
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; executeBindings only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}

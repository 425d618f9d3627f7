/*
 * Binds the detail sheet's layout: mapBindings finds eight views by id, the constructor assigns
 * them directly to this class's own fields and keeps the root LinearLayout, and because no
 * variables are bound, each rebind just resets dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.gallerypro.photo.album.R;

/**
 * Binding of the details sheet: name, path, size, date, and the location and resolution rows.
 */
public class ImageDetailDialogBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final TextView nameText;
    public final TextView pathText;
    public final TextView sizeText;
    public final TextView dateText;
    public final LinearLayout locationLayout;
    public final TextView locationText;
    public final LinearLayout resolutionLayout;
    public final TextView resolutionText;
    public final LinearLayout root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 8 follow field order; the location pair sits at 5 and 6 and the resolution
        // pair at 7 and 8.
        viewIds.put(R.id.nameText, 1);
        viewIds.put(R.id.pathText, 2);
        viewIds.put(R.id.sizeText, 3);
        viewIds.put(R.id.dateText, 4);
        viewIds.put(R.id.locationLayout, 5);
        viewIds.put(R.id.locationText, 6);
        viewIds.put(R.id.resolutionLayout, 7);
        viewIds.put(R.id.resolutionText, 8);
    }

    public ImageDetailDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        // Nine slots: eight mapped views plus the root at index 0.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, null, viewIds));
    }

    private ImageDetailDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // Unlike the screens that have a base binding, this class extends ViewDataBinding directly
        // and casts each slot itself.
        super(dataBindingComponent, root, 0);
        this.nameText = (TextView) args[1];
        this.pathText = (TextView) args[2];
        this.sizeText = (TextView) args[3];
        this.dateText = (TextView) args[4];
        this.locationLayout = (LinearLayout) args[5];
        this.locationText = (TextView) args[6];
        this.resolutionLayout = (LinearLayout) args[7];
        this.resolutionText = (TextView) args[8];
        // All bits are set first; the synchronized block below narrows the flags to the single
        // bind flag.
        this.dirtyFlags = -1L;
        this.root = (LinearLayout) args[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind defers executeBindings, so hasPendingBindings returns true until that
        // scheduled bind runs.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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

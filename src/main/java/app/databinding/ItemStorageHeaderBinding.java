/*
 * Binding whose whole layout is one TextView: the root is itself the only view, so no ids are
 * mapped and rebinds just clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.gallerypro.photo.album.R;

/**
 * Binding of the storage header item, a single text view.
 */
public class ItemStorageHeaderBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final TextView root;
    /**
     * Left empty because there are no child views to find, so mapBindings fills only the root
     * slot.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public ItemStorageHeaderBinding(DataBindingComponent dataBindingComponent, View root) {
        // A one-slot array that holds the root alone.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 1, null, viewIds));
    }

    private ItemStorageHeaderBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        super(dataBindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The root is cast straight to TextView, so the layout's top view must be one.
        this.root = (TextView) args[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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

/*
 * Binds the About layout: mapBindings finds the back icon by id, the constructor keeps it along
 * with the RelativeLayout root, and since no variables are bound, each rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.gallerypro.photo.album.R;

/**
 * Binding of the About screen.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final ImageView backIcon;
    public final RelativeLayout root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 1 of the mapped array; slot 0 is kept for the root, hence a count of 2.
        viewIds.put(R.id.backIcon, 1);
    }

    public ActivityAboutUsBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, viewIds));
    }

    private ActivityAboutUsBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        super(dataBindingComponent, root, 0);
        this.backIcon = (ImageView) args[1];
        this.dirtyFlags = -1L;
        this.root = (RelativeLayout) args[0];
        // Clears the plain tag used to find the root, then tags the root with this binding so
        // DataBindingUtil can look it up.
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

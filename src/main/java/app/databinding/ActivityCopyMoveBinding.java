/*
 * Binds the copy-and-move screen's views. The public constructor lets ViewDataBinding.mapBindings
 * gather the views into an array using the viewIds table, and the private constructor passes those
 * slots to RecyclerScreenBaseBinding by position. The dirtyFlags field is guarded by the object's
 * lock. It is left nonzero at construction and cleared by executeBindings, and hasPendingBindings
 * reports that state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.gallerypro.photo.album.R;

public class ActivityCopyMoveBinding extends RecyclerScreenBaseBinding {
    public long dirtyFlags;
    public final LinearLayout root;
    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root, so the top index of 7 gives the array
     * size of 8 passed below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolBar, 1);
        viewIds.put(R.id.back, 2);
        viewIds.put(R.id.toolTxt, 3);
        viewIds.put(R.id.recyclerView, 4);
        viewIds.put(R.id.copyMoveLay, 5);
        viewIds.put(R.id.newAlbum, 6);
        viewIds.put(R.id.adView_container, 7);
    }

    public ActivityCopyMoveBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, viewIds));
    }

    private ActivityCopyMoveBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // Arguments are positional: the toolbar-layout parameter gets slot 5 (copyMoveLay) and the
        // copy-move parameter gets slot 6 (newAlbum).
        super(dataBindingComponent, root, 0, (FrameLayout) args[7], (ImageView) args[2], (LinearLayout) args[5], (LinearLayout) args[6], (RecyclerView) args[4], (RelativeLayout) args[1], (TextView) args[3]);
        this.dirtyFlags = -1L;
        this.root = (LinearLayout) args[0];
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

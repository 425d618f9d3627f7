/*
 * Binds the gallery screen, whose views include a bottom edit bar with share, move, delete,
 * select-all and more actions, a no-data text and an ad container. mapBindings fills an
 * eleven-slot array from viewIds, and the private constructor hands the slots to
 * GalleryBaseBinding. dirtyFlags is read and written under the object's lock and marks whether a
 * rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.gallerypro.photo.album.R;

public class ActivityGalleryBinding extends GalleryBaseBinding {
    public long dirtyFlags;
    public final RelativeLayout root;
    /**
     * Slots 3 to 8 are the edit-bar actions. The top index is 10, hence the size 11 passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.bottomEditLay, 2);

        viewIds.put(R.id.share, 3);
        viewIds.put(R.id.move, 4);
        viewIds.put(R.id.delete, 5);
        viewIds.put(R.id.selectAll, 6);
        viewIds.put(R.id.selectTxt, 7);
        viewIds.put(R.id.more, 8);

        viewIds.put(R.id.noDataTxt, 9);
        viewIds.put(R.id.adView_container, 10);
    }

    public ActivityGalleryBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, null, viewIds));
    }

    private ActivityGalleryBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // Arguments follow the base constructor's parameter order, which is alphabetical by name,
        // not slot order. For example, delete is slot 5 and share comes last as slot 3.
        super(dataBindingComponent, root, 0,  (FrameLayout) args[10], (LinearLayout) args[2],(LinearLayout) args[5], (LinearLayout) args[8], (LinearLayout) args[4],  (TextView) args[9], (RecyclerView) args[1], (LinearLayout) args[6], (TextView) args[7], (LinearLayout) args[3]);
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

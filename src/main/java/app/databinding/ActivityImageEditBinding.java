/*
 * Editor screen binding: it finds nineteen views by id, from the edit trigger to the crop view,
 * hands them to ImageEditBinding in slot order and keeps the RelativeLayout root; with no bound
 * variables, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.lanbetec.gallerypro.photo.album.R;

public class ActivityImageEditBinding extends ImageEditBinding {
    public long dirtyFlags;
    public final RelativeLayout root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot numbers run from 1 in the order that ImageEditBinding's constructor takes its
        // views.
        viewIds.put(R.id.editTrigger, 1);
        viewIds.put(R.id.closeButton, 2);
        viewIds.put(R.id.saveButton, 3);
        viewIds.put(R.id.cropToolsLayout, 4);
        viewIds.put(R.id.ratioContainer, 5);
        viewIds.put(R.id.rotateToolsLayout, 6);
        viewIds.put(R.id.rotateButton, 7);
        viewIds.put(R.id.flipButton, 8);
        viewIds.put(R.id.flipImageButton, 9);
        viewIds.put(R.id.effectsRecycler, 10);
        viewIds.put(R.id.mainToolsLayout, 11);
        viewIds.put(R.id.editViewsButton, 12);
        viewIds.put(R.id.adjustButton, 13);
        viewIds.put(R.id.toolsButton, 14);
        viewIds.put(R.id.bottomPanel, 15);
        viewIds.put(R.id.revertButton, 16);
        viewIds.put(R.id.actionPanel, 17);
        viewIds.put(R.id.cancelButton, 18);
        // The crop view has the last slot, 19, so the mapped array needs 20 entries.
        viewIds.put(R.id.cropImageView, 19);
    }

    public ActivityImageEditBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 20, null, viewIds));
    }

    private ActivityImageEditBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // The HorizontalScrollView, RecyclerView and CropImageView casts are checked at runtime
        // against the inflated layout; changing a view's type in the layout without changing its
        // cast here throws ClassCastException.
        super(dataBindingComponent, root, 0, (RelativeLayout) args[1], (TextView) args[2], (TextView) args[3], (HorizontalScrollView) args[4], (LinearLayout) args[5], (LinearLayout) args[6], (TextView) args[7], (TextView) args[8], (TextView) args[9], (RecyclerView) args[10], (LinearLayout) args[11], (TextView) args[12], (TextView) args[13], (TextView) args[14], (LinearLayout) args[15], (TextView) args[16], (LinearLayout) args[17], (TextView) args[18], (CropImageView) args[19]);
        this.dirtyFlags = -1L;
        this.root = (RelativeLayout) args[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting the flag under the object's lock pairs with hasPendingBindings, which reads it
        // under the same lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There is nothing to copy into views, so a bind only marks the state clean.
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

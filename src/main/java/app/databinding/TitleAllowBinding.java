/*
 * Binds a small layout with a RelativeLayout root. mapBindings fills three slots from viewIds, and
 * the private constructor passes slot 2 (btn_allow1) as the ImageView and slot 1 (titleTxt) as the
 * LinearLayout to ImageViewBinding. The constructor marks the binding dirty and requests a rebind,
 * and executeBindings only zeroes dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.gallerypro.photo.album.R;

public class TitleAllowBinding extends ImageViewBinding {
    public long dirtyFlags;
    public final RelativeLayout root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.titleTxt, 1);
        viewIds.put(R.id.btn_allow1, 2);
    }

    public TitleAllowBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, viewIds));
    }

    private TitleAllowBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // A cast throws ClassCastException if the view with that id is not of the named type, for
        // example if titleTxt is not a LinearLayout.
        super(dataBindingComponent, root, 0, (ImageView) args[2], (LinearLayout) args[1]);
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

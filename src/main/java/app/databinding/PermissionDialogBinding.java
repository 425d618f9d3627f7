/*
 * Binds the permission dialog. mapBindings fills an eight-slot array from viewIds, and the private
 * constructor passes slots 6 and 7 (btnAllow, btnDeny) and slot 2 (line) to PermissionBaseBinding
 * along with four other views. It then tags the RelativeLayout root with this binding. dirtyFlags
 * starts nonzero, so hasPendingBindings returns true until the scheduled executeBindings runs and
 * zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.gallerypro.photo.album.R;

public class PermissionDialogBinding extends PermissionBaseBinding {
    public long dirtyFlags;
    public final RelativeLayout root;
    /**
     * The top index is 7, so mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.txtThankyou, 1);
        viewIds.put(R.id.line, 2);
        viewIds.put(R.id.txt, 3);
        viewIds.put(R.id.txt2, 4);
        viewIds.put(R.id.ll, 5);
        viewIds.put(R.id.btnAllow, 6);
        viewIds.put(R.id.btnDeny, 7);
    }

    public PermissionDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, viewIds));
    }

    private PermissionDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        super(dataBindingComponent, root, 0, (TextView) args[6], (TextView) args[7], (View) args[2], (LinearLayout) args[5], (TextView) args[3], (TextView) args[4], (TextView) args[1]);
        this.dirtyFlags = -1L;
        this.root = (RelativeLayout) args[0];
        this.root.setTag(null);
        // The tag under R.id.dataBinding lets ViewDataBinding look this binding up again from the
        // root view; the root's plain tag is cleared first.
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

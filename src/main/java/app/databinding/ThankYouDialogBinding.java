/*
 * Binds the thank-you dialog. mapBindings fills a seven-slot array from viewIds, and the private
 * constructor passes slots 6 (btnCancel), 5 (btnOk) and 2 (line) first to ThankYouBaseBinding. The
 * RelativeLayout root is then tagged with this binding. dirtyFlags is nonzero after construction,
 * so hasPendingBindings reports true until executeBindings resets it.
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

import com.lanbetec.gallerypro.photo.album.R;

public class ThankYouDialogBinding extends ThankYouBaseBinding {
    public long dirtyFlags;
    public final RelativeLayout root;
    /**
     * This table shares id names such as txtThankyou, line and ll with the permission dialog's
     * table, but the slots can differ; for example, ll is 4 here and 5 there.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.txtThankyou, 1);
        viewIds.put(R.id.line, 2);
        viewIds.put(R.id.txt, 3);
        viewIds.put(R.id.ll, 4);
        viewIds.put(R.id.btnOk, 5);
        viewIds.put(R.id.btnCancel, 6);
    }

    public ThankYouDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, viewIds));
    }

    private ThankYouDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        super(dataBindingComponent, root, 0, (ImageView) args[6], (ImageView) args[5], (View) args[2], (LinearLayout) args[4], (TextView) args[3], (TextView) args[1]);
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
            // No variables are bound; clearing the flag is the whole rebind.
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

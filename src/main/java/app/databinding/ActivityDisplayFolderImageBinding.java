/*
 * Concrete binding of the album screen: it finds the back icon and the title by id and passes them
 * to the base binding, and because the layout binds no variables, executeBindings only resets the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.gallerypro.photo.album.R;

public class ActivityDisplayFolderImageBinding extends ActivityDisplayFolderImageBaseBinding {
    public long dirtyFlags;
    public final LinearLayout root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.backIcon, 1);
        viewIds.put(R.id.titleText, 2);
    }

    public ActivityDisplayFolderImageBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three slots: the root at 0, then the mapped ids at 1 and 2.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, viewIds));
    }

    private ActivityDisplayFolderImageBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(dataBindingComponent, root, 0, (ImageView) args[1], (TextView) args[2]);
        this.dirtyFlags = -1L;
        this.root = (LinearLayout) args[0];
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

    /**
     * True from construction until the first scheduled bind runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}

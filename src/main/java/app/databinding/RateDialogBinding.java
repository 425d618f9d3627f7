/*
 * Concrete rate dialog binding: it maps the stars and three buttons by id, passes them to
 * RatingDialogHolder and keeps the RelativeLayout root; rebinds only reset the dirty flag because
 * no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.gallerypro.photo.album.R;

public class RateDialogBinding extends RatingDialogHolder {
    public long dirtyFlags;
    public final RelativeLayout root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow RatingDialogHolder's parameters: stars, rate, exit, close.
        viewIds.put(R.id.ratingBar, 1);
        viewIds.put(R.id.rateButton, 2);
        viewIds.put(R.id.exitButton, 3);
        viewIds.put(R.id.closeButton, 4);
    }

    public RateDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, viewIds));
    }

    private RateDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // The RatingBar cast needs the layout's view to be a RatingBar; the three buttons need
        // only be TextViews or their subclasses.
        super(dataBindingComponent, root, 0, (RatingBar) args[1], (TextView) args[2], (TextView) args[3], (TextView) args[4]);
        this.dirtyFlags = -1L;
        this.root = (RelativeLayout) args[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Defers the bind, so hasPendingBindings stays true until it runs.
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

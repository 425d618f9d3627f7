/*
 * Concrete viewer binding: mapBindings fills a fifteen-slot array from the layout, the constructor
 * casts slots 1 to 14 into the base's fields and keeps slot 0 as the root, and rebinds only clear
 * dirtyFlags because no variables are bound.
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
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.gallerypro.photo.album.R;

public class ActivityDisplayImageBinding extends ActivityDisplayImageBaseBinding {
    public long dirtyFlags;
    public final RelativeLayout root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each value is the view's slot in the mapped array; slot 0 stays reserved for the root.
        viewIds.put(R.id.viewPager, 1);
        viewIds.put(R.id.controlLayout, 2);
        viewIds.put(R.id.backIcon, 3);
        viewIds.put(R.id.dateText, 4);
        viewIds.put(R.id.timeText, 5);
        viewIds.put(R.id.menuIcon, 6);
        viewIds.put(R.id.buttonLayout, 7);
        viewIds.put(R.id.shareIcon, 8);
        viewIds.put(R.id.favouriteLayout, 9);
        viewIds.put(R.id.favouriteIcon, 10);
        viewIds.put(R.id.favouriteText, 11);
        viewIds.put(R.id.editIcon, 12);
        viewIds.put(R.id.deleteIcon, 13);
        viewIds.put(R.id.infoIcon, 14);
    }

    public ActivityDisplayImageBinding(DataBindingComponent dataBindingComponent, View root) {
        // The count is one more than the highest slot, 14, which leaves room for the root.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 15, null, viewIds));
    }

    private ActivityDisplayImageBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // Slot order must follow the base constructor's parameters; a mismatch shows up as a
        // ClassCastException, or as a field holding the wrong view when the types happen to agree.
        super(dataBindingComponent, root, 0, (ViewPager) args[1], (RelativeLayout) args[2], (ImageView) args[3], (TextView) args[4], (TextView) args[5], (ImageView) args[6], (LinearLayout) args[7], (ImageView) args[8], (LinearLayout) args[9], (ImageView) args[10], (TextView) args[11], (ImageView) args[12], (ImageView) args[13], (ImageView) args[14]);
        this.dirtyFlags = -1L;
        this.root = (RelativeLayout) args[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now, so hasPendingBindings reports true
        // until then.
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

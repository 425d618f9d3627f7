/*
 * Binds the settings screen, with a toolbar, a logo area, invite, rate, about and privacy rows and
 * an ad placeholder. mapBindings builds an eleven-slot array from viewIds. The private constructor
 * passes ten of those slots to SettingsBaseBinding by position and keeps slot 0 as the root.
 * dirtyFlags follows the same lock-guarded cycle of pending until executeBindings clears it.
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

import com.lanbetec.gallerypro.photo.album.R;

public class ActivitySettingsBinding extends SettingsBaseBinding {
    public long dirtyFlags;
    public final RelativeLayout root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolBar, 1);
        viewIds.put(R.id.back, 2);
        viewIds.put(R.id.settingTxt, 3);
        viewIds.put(R.id.logoLay, 4);
        viewIds.put(R.id.logo, 5);
        viewIds.put(R.id.invite, 6);
        viewIds.put(R.id.rateus, 7);
        viewIds.put(R.id.aboutUs, 8);
        viewIds.put(R.id.privacyPolicy, 9);
        viewIds.put(R.id.fl_adplaceholder, 10);
    }

    public ActivitySettingsBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, null, viewIds));
    }

    private ActivitySettingsBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // Position decides each field: the base's toolbarLayout receives slot 8 (aboutUs),
        // rateLayout receives slot 9 (privacyPolicy) and privacyLayout receives slot 7 (rateus).
        // The toolBar RelativeLayout in slot 1 goes to the parameter named root.
        super(dataBindingComponent, root, 0, (LinearLayout) args[8], (ImageView) args[2], (FrameLayout) args[10], (LinearLayout) args[6], (ImageView) args[5], (LinearLayout) args[4], (LinearLayout) args[9], (LinearLayout) args[7], (TextView) args[3], (RelativeLayout) args[1]);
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

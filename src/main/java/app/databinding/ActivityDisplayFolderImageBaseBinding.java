package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the album screen: its back icon and its title.
 */
public abstract class ActivityDisplayFolderImageBaseBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final TextView titleText;

    /**
     * The subclass looks up both views and passes them in; obj, view and i go unchanged to
     * ViewDataBinding.
     */
    public ActivityDisplayFolderImageBaseBinding(Object obj, View view, int i, ImageView backIcon, TextView titleText) {
        super(obj, view, i);
        this.backIcon = backIcon;
        this.titleText = titleText;
    }
}

/*
 * Abstract base that stores the viewer's fourteen views as public final fields, set once by a
 * subclass that found them in the inflated layout; callers then reach the pager and both bars
 * through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base binding of the full-screen viewer: the pager, the top bar with the date and the menu, and the bottom bar of actions.
 */
public abstract class ActivityDisplayImageBaseBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final RelativeLayout controlLayout;
    public final ImageView backIcon;
    public final TextView dateText;
    public final TextView timeText;
    public final ImageView menuIcon;
    public final LinearLayout buttonLayout;
    public final ImageView shareIcon;
    public final LinearLayout favouriteLayout;
    public final ImageView favouriteIcon;
    public final TextView favouriteText;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    public final ImageView infoIcon;

    /**
     * Parameters follow the field order, and the subclass passes its mapped slots 1 to 14 in that
     * order, e.g. args[1] as viewPager and args[14] as infoIcon, so reordering parameters here
     * means reordering its casts too; obj, view and i go unchanged to ViewDataBinding.
     */
    public ActivityDisplayImageBaseBinding(Object obj, View view, int i, ViewPager viewPager, RelativeLayout controlLayout, ImageView backIcon, TextView dateText, TextView timeText, ImageView menuIcon, LinearLayout buttonLayout, ImageView shareIcon, LinearLayout favouriteLayout, ImageView favouriteIcon, TextView favouriteText, ImageView editIcon, ImageView deleteIcon, ImageView infoIcon) {
        super(obj, view, i);
        this.viewPager = viewPager;
        this.controlLayout = controlLayout;
        this.backIcon = backIcon;
        this.dateText = dateText;
        this.timeText = timeText;
        this.menuIcon = menuIcon;
        this.buttonLayout = buttonLayout;
        this.shareIcon = shareIcon;
        this.favouriteLayout = favouriteLayout;
        this.favouriteIcon = favouriteIcon;
        this.favouriteText = favouriteText;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.infoIcon = infoIcon;
    }
}

/*
 * Base binding for the settings screen that keeps six of its ten view arguments as public final
 * fields, among them the back icon, the ad container and the invite, rate and privacy rows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final FrameLayout adContainer;
    public final LinearLayout inviteLayout;
    public final LinearLayout rateLayout;
    public final LinearLayout privacyLayout;
    public final LinearLayout toolbarLayout;

    /**
     * Fields are assigned by parameter position, so linearLayout2 becomes rateLayout and privacy
     * becomes privacyLayout. The logo views, title text and root are not kept.
     */
    public SettingsBaseBinding(Object obj, View view, int i, LinearLayout toolbarLayout, ImageView imageView, FrameLayout adContainer, LinearLayout invite, ImageView logo, LinearLayout logoLayout, LinearLayout linearLayout2, LinearLayout privacy, TextView titleText, RelativeLayout root) {
        super(obj, view, i);
        this.toolbarLayout = toolbarLayout;
        this.backIcon = imageView;
        this.adContainer = adContainer;
        this.inviteLayout = invite;
        this.rateLayout = linearLayout2;
        this.privacyLayout = privacy;
    }
}

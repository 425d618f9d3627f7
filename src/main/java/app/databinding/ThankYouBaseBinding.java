/*
 * Base binding for the thank-you dialog that keeps its cancel and OK image buttons and the divider
 * view as public final fields. The linear layout and two text views it also receives are not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThankYouBaseBinding extends ViewDataBinding {
    public final ImageView cancelIcon;
    public final ImageView okIcon;
    public final View divider;

    public ThankYouBaseBinding(Object obj, View view, int i, ImageView cancelIcon, ImageView okIcon, View divider, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.cancelIcon = cancelIcon;
        this.okIcon = okIcon;
        this.divider = divider;
    }
}

package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one filter item: its thumbnail and its name.
 */
public final class EffectItemBinding {
    public final RelativeLayout rootView;
    public final TextView effectName;
    public final ImageView effectThumb;

    /**
     * A plain holder, not a ViewDataBinding: it keeps the views passed in and looks nothing up
     * itself.
     */
    public EffectItemBinding(RelativeLayout rootView, TextView effectName, ImageView effectThumb) {
        this.rootView = rootView;
        this.effectName = effectName;
        this.effectThumb = effectThumb;
    }
}

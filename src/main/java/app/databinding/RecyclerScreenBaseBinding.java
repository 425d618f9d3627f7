/*
 * Base binding for a screen with a toolbar, a recycler view, an ad container and a copy-move area.
 * The constructor stores six of its seven views as public final fields and forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBaseBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final FrameLayout adContainer;
    public final LinearLayout copyMoveLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout toolbarLayout;
    public final TextView titleText;

    /**
     * Fields are filled by parameter position, so the LinearLayout in third place becomes
     * toolbarLayout.
     */
    public RecyclerScreenBaseBinding(Object obj, View view, int i, FrameLayout adContainer, ImageView imageView, LinearLayout linearLayout, LinearLayout copyMoveLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView titleText) {
        super(obj, view, i);
        this.adContainer = adContainer;
        this.backIcon = imageView;
        this.toolbarLayout = linearLayout;
        this.copyMoveLayout = copyMoveLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}

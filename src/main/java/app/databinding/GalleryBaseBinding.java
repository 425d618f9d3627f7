/*
 * Holds the gallery screen's views as public final fields so callers can reach them without
 * findViewById. The constructor stores each of its ten view arguments and forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryBaseBinding extends ViewDataBinding {
    public final LinearLayout bottomEditLayout;

    public final LinearLayout shareLayout;
    public final LinearLayout moreLayout;
    public final TextView noDataText;
    public final FrameLayout adContainer;
    public final LinearLayout selectAllLayout;
    public final TextView selectText;
    public final LinearLayout moveLayout;
    public final RecyclerView recyclerView;

    public final LinearLayout deleteLayout;
    public GalleryBaseBinding(Object obj, View view, int i, FrameLayout adContainer, LinearLayout bottomEditLay,  LinearLayout delete, LinearLayout more, LinearLayout move, TextView noDataTxt,  RecyclerView recyclerView, LinearLayout selectAll, TextView selectTxt, LinearLayout share) {
        // The int is the number of observable local fields the base tracks; the gallery subclass
        // passes 0.
        super(obj, view, i);
        this.adContainer = adContainer;
        this.bottomEditLayout = bottomEditLay;

        this.deleteLayout = delete;
        this.moreLayout = more;
        this.moveLayout = move;
        this.noDataText = noDataTxt;
        this.recyclerView = recyclerView;

        this.selectAllLayout = selectAll;
        this.selectText = selectTxt;
        this.shareLayout = share;

    }
}

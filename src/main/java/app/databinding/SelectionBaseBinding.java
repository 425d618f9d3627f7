/*
 * Base binding for the multi-select screen, holding the recycler view, the bottom edit bar and its
 * add-all, delete and rename entries, the last with its own icon and text. The constructor stores
 * all seven view arguments as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionBaseBinding extends ViewDataBinding {
    public final ImageView renameIcon;
    public final TextView renameText;
    public final LinearLayout addAllLayout;
    public final LinearLayout bottomEditLayout;
    public final LinearLayout renameLayout;
    public final LinearLayout deleteLayout;
    public final RecyclerView recyclerView;

    public SelectionBaseBinding(Object obj, View view, int i, LinearLayout addAll, LinearLayout bottomEditLay, LinearLayout delete, RecyclerView recyclerView, LinearLayout rename, ImageView renameIc, TextView renameTxt) {
        // The local field count is passed straight through; the subclass uses 0.
        super(obj, view, i);
        this.renameIcon = renameIc;
        this.renameText = renameTxt;
        this.addAllLayout = addAll;
        this.bottomEditLayout = bottomEditLay;
        this.renameLayout = rename;
        this.deleteLayout = delete;
        this.recyclerView = recyclerView;
    }
}

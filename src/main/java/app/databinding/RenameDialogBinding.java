/*
 * Binds the rename dialog, whose root is a CardView. mapBindings collects five slots from viewIds,
 * and slots 1 to 4 go to RenameDialogBaseBinding as title, edit text, cancel and OK. The root is
 * tagged with this binding. A rebind is requested at construction, and dirtyFlags stays nonzero
 * until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.gallerypro.photo.album.R;

public class RenameDialogBinding extends RenameDialogBaseBinding {
    public long dirtyFlags;
    public final CardView root;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.txtTitle, 1);
        viewIds.put(R.id.editText, 2);
        viewIds.put(R.id.btnCancel, 3);
        viewIds.put(R.id.btnOk, 4);
    }

    public RenameDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, viewIds));
    }

    private RenameDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] args) {
        // The order is cancel (slot 3), OK (slot 4), edit text (slot 2) and title (slot 1),
        // matching the base constructor's parameters.
        super(dataBindingComponent, root, 0, (TextView) args[3], (TextView) args[4], (EditText) args[2], (TextView) args[1]);
        this.dirtyFlags = -1L;
        this.root = (CardView) args[0];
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

/*
 * Base binding for the rename dialog that exposes its title, name input, and OK and cancel buttons
 * as public final fields. The constructor stores all four views and forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RenameDialogBaseBinding extends ViewDataBinding {
    public final TextView okButton;
    public final EditText nameEdit;
    public final TextView titleText;
    public final TextView cancelButton;

    public RenameDialogBaseBinding(Object obj, View view, int i, TextView cancelButton, TextView okButton, EditText nameEdit, TextView titleText) {
        super(obj, view, i);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.nameEdit = nameEdit;
        this.titleText = titleText;
    }
}

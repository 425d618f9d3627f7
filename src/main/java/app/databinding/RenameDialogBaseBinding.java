package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a rename dialog with a title, a name field and two buttons.
 */
public abstract class RenameDialogBaseBinding extends ViewDataBinding {
    public final TextView cancelButton;
    public final EditText nameEdit;
    public final TextView okButton;
    public final TextView titleText;

    /**
     * Three parameters are TextViews, so only the argument order decides which view each field
     * holds.
     */
    public RenameDialogBaseBinding(Object obj, View view, int i, TextView titleText, TextView cancelButton, EditText nameEdit, TextView okButton) {
        super(obj, view, i);
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.nameEdit = nameEdit;
        this.okButton = okButton;
    }
}

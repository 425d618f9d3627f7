/*
 * Base binding for the permission dialog that exposes the allow and deny text buttons and the
 * divider. The constructor receives seven views but stores only those three as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionBaseBinding extends ViewDataBinding {
    public final View divider;
    public final TextView denyButton;
    public final TextView allowButton;

    public PermissionBaseBinding(Object obj, View view, int i, TextView allowButton, TextView denyButton, View divider, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.allowButton = allowButton;
        this.denyButton = denyButton;
        this.divider = divider;
    }
}

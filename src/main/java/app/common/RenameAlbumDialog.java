/*
 * Builds a titleless dialog in code whose row holds a spinner and then a message view that callers
 * fill in; it can't be cancelled, so callers must dismiss it.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal dialog with a spinner and a message, shown while a long operation runs.
 */
public class RenameAlbumDialog extends Dialog {

    public final TextView messageView;

    public RenameAlbumDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        // Sixteen density-independent pixels in screen pixels, e.g. 32 at density 2.0; the cast
        // drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Left padding only, which keeps the text apart from the spinner.
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }
}

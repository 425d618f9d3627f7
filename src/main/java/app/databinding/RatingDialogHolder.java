package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the rate dialog: the stars and its rate, exit and close buttons.
 */
public abstract class RatingDialogHolder extends ViewDataBinding {
    public final RatingBar ratingBar;
    public final TextView rateButton;
    public final TextView exitButton;
    public final TextView closeButton;

    /**
     * Fields are assigned in parameter order; the three buttons share a type, so callers must keep
     * the rate, exit, close order.
     */
    public RatingDialogHolder(Object obj, View view, int i, RatingBar ratingBar, TextView rateButton, TextView exitButton, TextView closeButton) {
        super(obj, view, i);
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
        this.exitButton = exitButton;
        this.closeButton = closeButton;
    }
}

/*
 * Base binding that keeps one ImageView as icon; of its two view arguments, only the ImageView is
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {
    public final ImageView icon;

    public ImageViewBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.icon = imageView;
    }
}

/*
 * Abstract holder for the editor's nineteen views, each a public final field set once by the
 * subclass constructor; it has no binding logic and leaves executeBindings and the dirty flag to
 * ActivityImageEditBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Base binding of the image editor: the crop view, the tool panels and their buttons.
 */
public abstract class ImageEditBinding extends ViewDataBinding {
    public final RelativeLayout editTrigger;
    public final TextView closeButton;
    public final TextView saveButton;
    public final HorizontalScrollView cropToolsLayout;
    public final LinearLayout ratioContainer;
    public final LinearLayout rotateToolsLayout;
    public final TextView rotateButton;
    public final TextView flipButton;
    public final TextView flipImageButton;
    /**
     * Its items come from whatever adapter a caller sets; none of its item views are fields here.
     */
    public final RecyclerView effectsRecycler;
    public final LinearLayout mainToolsLayout;
    public final TextView editViewsButton;
    public final TextView adjustButton;
    public final TextView toolsButton;
    public final LinearLayout bottomPanel;
    public final TextView revertButton;
    public final LinearLayout actionPanel;
    public final TextView cancelButton;
    /**
     * Typed as CropImageView so that callers can use the crop view's own methods without a cast.
     */
    public final CropImageView cropImageView;

    /**
     * Parameters come in field order, matching slots 1 to 19 of ActivityImageEditBinding's array,
     * and obj, view and i go to ViewDataBinding unchanged; adding a view means adding a field, a
     * parameter here, and a slot id and a cast in the subclass, all at the same position.
     */
    public ImageEditBinding(Object obj, View view, int i, RelativeLayout editTrigger, TextView closeButton, TextView saveButton, HorizontalScrollView cropToolsLayout, LinearLayout ratioContainer, LinearLayout rotateToolsLayout, TextView rotateButton, TextView flipButton, TextView flipImageButton, RecyclerView effectsRecycler, LinearLayout mainToolsLayout, TextView editViewsButton, TextView adjustButton, TextView toolsButton, LinearLayout bottomPanel, TextView revertButton, LinearLayout actionPanel, TextView cancelButton, CropImageView cropImageView) {
        super(obj, view, i);
        this.editTrigger = editTrigger;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.cropToolsLayout = cropToolsLayout;
        this.ratioContainer = ratioContainer;
        this.rotateToolsLayout = rotateToolsLayout;
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.flipImageButton = flipImageButton;
        this.effectsRecycler = effectsRecycler;
        this.mainToolsLayout = mainToolsLayout;
        this.editViewsButton = editViewsButton;
        this.adjustButton = adjustButton;
        this.toolsButton = toolsButton;
        this.bottomPanel = bottomPanel;
        this.revertButton = revertButton;
        this.actionPanel = actionPanel;
        this.cancelButton = cancelButton;
        this.cropImageView = cropImageView;
    }
}

/*
 * Gives items of view type 0 four grid spans, a full row when the grid has four columns, and every
 * other item one span.
 */
package app.gallery.album;

import androidx.recyclerview.widget.GridLayoutManager;

public class FolderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ImageListFragment fragment;

    public FolderSpanSizeLookup(ImageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int spanSize;
        if (fragment.adapter.getItemViewType(position) == 0) {
            spanSize = 4;
        } else {
            spanSize = 1;
        }
        return spanSize;
    }
}

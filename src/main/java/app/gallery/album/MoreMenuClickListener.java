/*
 * Opens a popup anchored to the fragment's moreLayout view, filled from the edit_more_menu
 * resource, and routes item taps to CopyMenuItemListener.
 */
package app.gallery.album;

import android.view.View;
import android.widget.PopupMenu;

import com.lanbetec.gallerypro.photo.album.R;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final ImageListFragment fragment;

    public MoreMenuClickListener(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageListFragment imageListFragment = this.fragment;
        PopupMenu popupMenu = new PopupMenu(imageListFragment.getActivity(), imageListFragment.binding.moreLayout);
        popupMenu.getMenuInflater().inflate(R.menu.edit_more_menu, popupMenu.getMenu());
        popupMenu.show();
        // Setting the listener after show() still works, since no item can be tapped before this
        // click handler returns.
        popupMenu.setOnMenuItemClickListener(new CopyMenuItemListener(imageListFragment));
    }
}

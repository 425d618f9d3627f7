/*
 * Click handler for the viewer's menu icon. It opens a PopupMenu anchored to binding.menuIcon,
 * filled from R.menu.image_detail_menu. Item clicks go to a RenameWallpaperMenuListener for the
 * same activity.
 */
package app.gallery.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class DisplayMenuClickListener implements View.OnClickListener {
    public final DisplayImageActivity activity;

    public DisplayMenuClickListener(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    public final void onClick(View view) {
        DisplayImageActivity displayImageActivity = this.activity;
        PopupMenu popupMenu = new PopupMenu(displayImageActivity, displayImageActivity.binding.menuIcon);
        popupMenu.getMenuInflater().inflate(R.menu.image_detail_menu, popupMenu.getMenu());
        popupMenu.show();
        // The item listener is attached after show; this still works because items can only be
        // picked later.
        popupMenu.setOnMenuItemClickListener(new RenameWallpaperMenuListener(displayImageActivity));
    }
}

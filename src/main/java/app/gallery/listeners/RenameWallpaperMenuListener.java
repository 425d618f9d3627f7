/*
 * Handles the popup menu for DisplayImageActivity's current photo. Rename builds the same centred
 * dialog as folder creation, prefilled with the file name. It wires OK to RenameClickListener,
 * Cancel to HideKeyboardDismissListener and show to ShowFocusListener. Set as wallpaper decodes
 * the file and applies it on a new thread through WallpaperSetRunnable. The click is always
 * reported as not handled.
 */
package app.gallery.listeners;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import app.databinding.RenameDialogBaseBinding;

import java.io.File;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;

public final class RenameWallpaperMenuListener implements android.widget.PopupMenu.OnMenuItemClickListener {
    public final DisplayImageActivity activity;

    @Override
    public final boolean onMenuItemClick(android.view.MenuItem menuItem) {
        DisplayImageActivity activity = this.activity;
        int itemId = menuItem.getItemId();
        // Any other item id falls through both branches and nothing happens.
        if (itemId == R.id.rename) {
            android.app.Dialog dialog = new android.app.Dialog(activity, R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            RenameDialogBaseBinding renameDialogBaseBinding = (RenameDialogBaseBinding) androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.create_folder_dialog, null, false);
            dialog.setContentView(renameDialogBaseBinding.getRoot());
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            // This later call wins, so a touch outside does not close the dialog, though Back
            // still does.
            dialog.setCanceledOnTouchOutside(false);
            // The file is the photo shown on the current pager page.
            File file = new File(DisplayImageActivity.photoList.get(activity.binding.viewPager.getCurrentItem()).getFilePath());
            // The name without its extension, the text from the last dot on, is prefilled; the
            // rename adds the extension back.
            String[] split = file.getName().split("\\.");
            renameDialogBaseBinding.titleText.setText("Rename File");
            renameDialogBaseBinding.nameEdit.setText(file.getName().substring(0, app.util.FileUtil.extensionStart(file.getName())));
            renameDialogBaseBinding.nameEdit.requestFocus();
            android.view.inputmethod.InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) activity.getSystemService("input_method");
            // RenameClickListener receives the file and the dot split of its name along with the
            // dialog parts.
            renameDialogBaseBinding.okButton.setOnClickListener(new RenameClickListener(activity, renameDialogBaseBinding, file, split, inputMethodManager, dialog));
            renameDialogBaseBinding.cancelButton.setOnClickListener(new HideKeyboardDismissListener(inputMethodManager, renameDialogBaseBinding, dialog));
            dialog.setOnShowListener(new ShowFocusListener(renameDialogBaseBinding, inputMethodManager));
            dialog.show();
            // As in CreateFolderClickListener, focus flags are cleared and the keyboard forced
            // visible only after show().
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else if (itemId == R.id.setAsWallpaper) {
            android.app.WallpaperManager instance = android.app.WallpaperManager.getInstance(activity);
            try {
                String filePath = DisplayImageActivity.photoList.get(activity.binding.viewPager.getCurrentItem()).getFilePath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
                // Decodes at full size on this thread; a file that cannot be decoded gives null
                // and nothing further happens.
                android.graphics.Bitmap decodeFile = BitmapFactory.decodeFile(filePath);
                if (decodeFile != null) {
                    // Setting the wallpaper runs on its own thread, using the bitmap already
                    // decoded here.
                    new java.lang.Thread(new WallpaperSetRunnable(activity, instance, decodeFile)).start();
                }
            } catch (java.lang.Exception ignored) {
            }
        }
        return false;
    }

    public RenameWallpaperMenuListener(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }
}

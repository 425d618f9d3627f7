package app.gallery.listeners;

/**
 * Stateless dialog button handler that only dismisses the dialog, whichever button was pressed, so
 * the one shared instance can serve any dialog.
 */
public final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        java.util.ArrayList<com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData> arrayList = com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity.photoList;
        dialogInterface.dismiss();
    }
}

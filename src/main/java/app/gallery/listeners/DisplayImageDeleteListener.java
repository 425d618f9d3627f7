/*
 * Confirms a delete in the image viewer: closes the confirmation dialog, then starts
 * DeleteImageTask on a new thread with a fresh Database built on the activity, keeping that work
 * off the calling thread.
 */
package app.gallery.listeners;

import android.content.DialogInterface;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;

public final class DisplayImageDeleteListener implements DialogInterface.OnClickListener {
    public final DisplayImageActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Database database = new Database(activity);
        new Thread(new DeleteImageTask(activity, database)).start();
    }

    public DisplayImageDeleteListener(DisplayImageActivity activity){
        super();
        this.activity = activity;
    }
}

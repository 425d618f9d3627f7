/*
 * LiveData observer that launches each IntentSender it receives from the activity it holds. The
 * IntentSender is started with request code 3, so its outcome comes back to that activity's
 * onActivityResult with requestCode 3.
 */
package app.gallery.listeners;

import android.content.IntentSender;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class IntentSenderObserver implements Observer {
    public final DisplayImageActivity activity;

    public IntentSenderObserver(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    public final void onChanged(Object value) {
        ComponentActivity componentActivity = this.activity;
        // The observed value must be an IntentSender; any other type throws ClassCastException.
        IntentSender intentSender = (IntentSender) value;
        try {
            componentActivity.startIntentSenderForResult(intentSender, 3, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}

/*
 * LiveData observer that launches each IntentSender it receives from DisplayImageActivity with
 * startIntentSenderForResult under request code 33. The result comes back to that activity, and a
 * failed send is only logged.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class DisplayIntentSenderObserver implements androidx.lifecycle.Observer {
    public final DisplayImageActivity activity;

    @Override
    public final void onChanged(java.lang.Object obj) {
        DisplayImageActivity activity = this.activity;
        // The value must be an IntentSender; anything else throws ClassCastException here.
        android.content.IntentSender intentSender = (android.content.IntentSender) obj;
        try {
            activity.startIntentSenderForResult(intentSender, 33, null, 0, 0, 0, null);
        } catch (android.content.IntentSender.SendIntentException sendIntentException) {
            sendIntentException.printStackTrace();
        }
    }

    public DisplayIntentSenderObserver(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }
}

/*
 * LiveData observer that launches each IntentSender it receives from StorageActivity with
 * startIntentSenderForResult under request code 3. The system's result comes back to that
 * activity, and a send failure is only logged.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

public final class StorageIntentSenderObserver implements androidx.lifecycle.Observer {
    public final StorageActivity activity;

    @Override
    public final void onChanged(java.lang.Object obj) {
        StorageActivity activity = this.activity;
        android.content.IntentSender intentSender = (android.content.IntentSender) obj;
        try {
            activity.startIntentSenderForResult(intentSender, 3, null, 0, 0, 0, null);
        } catch (android.content.IntentSender.SendIntentException sendIntentException) {
            sendIntentException.printStackTrace();
        }
    }

    public StorageIntentSenderObserver(StorageActivity storageActivity) {
        this.activity = storageActivity;
    }
}

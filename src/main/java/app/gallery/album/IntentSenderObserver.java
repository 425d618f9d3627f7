/*
 * Launches the delete-confirmation IntentSender that the shared view model emits. Any
 * SendIntentException is caught and printed.
 */
package app.gallery.album;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

public final class IntentSenderObserver implements Observer<IntentSender> {
    public final ImageListFragment fragment;

    public IntentSenderObserver(ImageListFragment imageListFragment){
        this.fragment = imageListFragment;
    }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(IntentSender intentSender) {
        ImageListFragment imageListFragment = fragment;
        try {
            // Request code 3 is the value ImageListFragment.onActivityResult checks before acting
            // on the result.
            imageListFragment.startIntentSenderForResult(intentSender, 3, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

}

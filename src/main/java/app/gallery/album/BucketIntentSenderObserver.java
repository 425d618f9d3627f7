/*
 * Observes a stream of IntentSender values and launches each one from the bucket list fragment
 * with request code 3, so its result returns to that fragment.
 */
package app.gallery.album;

import android.content.IntentSender;

public final class BucketIntentSenderObserver implements androidx.lifecycle.Observer {
    public final BucketListFragment fragment;

    @Override
    public final void onChanged(Object o) {
        BucketListFragment fragment = this.fragment;
        IntentSender sender = (IntentSender) o;
        try {
            fragment.startIntentSenderForResult(sender, 3, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            // A failed send is only printed, and no result for request code 3 arrives.
            e.printStackTrace();
        }
    }

    public BucketIntentSenderObserver(BucketListFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Shows a short, generic error toast over the fragment's activity; because it creates a Toast, it
 * belongs on the UI thread.
 */
package app.gallery.album;

import android.widget.Toast;

public final class ErrorToastRunnable implements Runnable {
    public final BucketListFragment fragment;

    @Override
    public final void run() {
        Toast.makeText(fragment.getActivity(), "Error ....!", Toast.LENGTH_SHORT).show();
    }

    public ErrorToastRunnable(BucketListFragment fragment) {
        this.fragment = fragment;
    }
}

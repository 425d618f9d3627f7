/*
 * Runnable that shows a short "Album already exists" toast through the owning BucketListFragment's
 * activity; since it touches the UI, it must run on the main thread.
 */
package app.gallery.album;

import android.widget.Toast;

import androidx.annotation.NonNull;

public final class AlbumExistsToast implements Runnable {
    @NonNull
    public final BucketListFragment owner;

    public AlbumExistsToast(@NonNull BucketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.getActivity(), "Album already exists ....!", Toast.LENGTH_SHORT).show();
    }
}

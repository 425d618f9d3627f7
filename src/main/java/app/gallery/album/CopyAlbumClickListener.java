/*
 * Handles the copy button of the album list. It gathers the cached photos of every selected bucket
 * into one list, queues them in AlbumCache.pendingPhotos and opens StorageActivity with event
 * "copy", then leaves selection mode.
 */
package app.gallery.album;

import android.content.Intent;
import android.view.View;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

import java.util.ArrayList;

public final class CopyAlbumClickListener implements View.OnClickListener {
    public final BucketListFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BucketListFragment bucketListFragment = this.fragment;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < BucketListFragment.selectedBuckets.size(); i++) {
            // Buckets are read in selection order; two selected buckets with 3 and 5 cached photos
            // give a list of 8.
            arrayList.addAll(AlbumCache.bucketPhotos.get(BucketListFragment.selectedBuckets.get(i)));
        }
        // With nothing collected, no activity starts and the selection and edit bar stay as they
        // are.
        if (arrayList.size() > 0) {
            Intent intent = new Intent(bucketListFragment.getContext(), StorageActivity.class);
            AlbumCache.pendingPhotos.addAll(arrayList);
            // The same hand-off as MoveClickListener, differing only in this "copy" extra.
            intent.putExtra("event", "copy");
            bucketListFragment.startActivity(intent);
            BucketListFragment.selectedBuckets.clear();
            bucketListFragment.adapter.notifyDataSetChanged();
            bucketListFragment.mCallback.onSelectionModeChanged(false);
            bucketListFragment.view.bottomEditLayout.setVisibility(View.INVISIBLE);
        }
    }

    public CopyAlbumClickListener(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }
}

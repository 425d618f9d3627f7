/*
 * Ends album selection mode after a delete and announces it. It empties the static bucket
 * selection, hides the edit bar, turns tick marks off, tells the host callback, shows a toast and
 * then posts a "delete" EventData carrying the fragment's pendingNames on the shared EventBus.
 */
package app.gallery.album;

import android.widget.Toast;

import app.common.EventBus;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;
import android.view.View;

public final class AlbumDeleteTask implements Runnable {
    public final BucketListFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        BucketListFragment bucketListFragment = this.fragment;
        BucketListFragment.selectedBuckets.clear();
        bucketListFragment.view.bottomEditLayout.setVisibility(View.INVISIBLE);
        // The flag alone does not redraw anything, so the full notifyDataSetChanged after it is
        // what removes the ticks from rows already on screen.
        bucketListFragment.adapter.showTicks = false;
        bucketListFragment.adapter.notifyDataSetChanged();
        bucketListFragment.mCallback.onSelectionModeChanged(false);
        Toast.makeText(bucketListFragment.getActivity(), "Album deleted successfully...", Toast.LENGTH_SHORT).show();
        EventBus.getInstance().bus.onNext(new EventData("delete", bucketListFragment.pendingNames, null, null));
    }

    public AlbumDeleteTask(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }
}

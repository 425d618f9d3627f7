/*
 * Toggles a tapped album in the static selection and keeps the selection UI in step. The first
 * pick tells the host selection mode began and shows the edit bar. Unpicking the last one hides
 * the ticks and bar and ends selection mode. The rename action is drawn black only when exactly
 * one album is selected, and greyed with tab_default otherwise.
 */
package app.gallery.album;

import android.graphics.PorterDuff;

import com.lanbetec.gallerypro.photo.album.R;

import app.adapter.BucketAdapter;
import android.view.View;

public final class SelectionChangeListener implements BucketAdapter.BucketClickListener {
    public final BucketListFragment fragment;

    public SelectionChangeListener(BucketListFragment bucketListFragment) {
        this.fragment = bucketListFragment;
    }

    @Override
    public final void onBucketClick(String bucketName) {
        BucketListFragment bucketListFragment = this.fragment;
        // Checked before the toggle, so only the step from zero to one selected album enters
        // selection mode.
        if (BucketListFragment.selectedBuckets.isEmpty()) {
            bucketListFragment.mCallback.onSelectionModeChanged(true);
            bucketListFragment.view.bottomEditLayout.setVisibility(View.VISIBLE);
        }
        if (BucketListFragment.selectedBuckets.contains(bucketName)) {
            BucketListFragment.selectedBuckets.remove(bucketName);
        } else {
            BucketListFragment.selectedBuckets.add(bucketName);
        }
        // Only the tapped row is redrawn here, located in the adapter's own name list; a full
        // redraw follows only when the selection becomes empty.
        bucketListFragment.adapter.notifyItemChanged(bucketListFragment.adapter.bucketNames.indexOf(bucketName));
        // Removing the last selected bucket leaves selection mode.
        if (BucketListFragment.selectedBuckets.isEmpty()) {
            bucketListFragment.adapter.showTicks = false;
            bucketListFragment.adapter.notifyDataSetChanged();
            bucketListFragment.view.bottomEditLayout.setVisibility(View.INVISIBLE);
            bucketListFragment.mCallback.onSelectionModeChanged(false);
        }
        // renaming is only possible with exactly one selected album
        if (BucketListFragment.selectedBuckets.size() == 1) {
            bucketListFragment.view.renameIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(bucketListFragment.getActivity(), R.color.black), PorterDuff.Mode.SRC_IN);
            bucketListFragment.view.renameText.setTextColor(androidx.core.content.ContextCompat.getColor(bucketListFragment.getActivity(), R.color.black));
            return;
        }
        bucketListFragment.view.renameIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(bucketListFragment.getActivity(), R.color.tab_default), PorterDuff.Mode.SRC_IN);
        bucketListFragment.view.renameText.setTextColor(androidx.core.content.ContextCompat.getColor(bucketListFragment.getActivity(), R.color.tab_default));
    }
}

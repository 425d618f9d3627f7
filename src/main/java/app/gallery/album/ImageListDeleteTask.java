/*
 * Ends photo selection mode after a delete. It clears the static selectedPhotos, hides the edit
 * bar, turns adapter selection off, notifies the host listener and shows a toast. It then posts a
 * "delete" EventData with the fragment's deletedPaths, the same steps as the RESULT_OK branch of
 * onActivityResult.
 */
package app.gallery.album;

import android.view.View;
import android.widget.Toast;

import app.common.EventBus;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;

public final class ImageListDeleteTask implements Runnable {
    public final ImageListFragment imageList;

    @Override // java.lang.Runnable
    public final void run() {
        ImageListFragment imageListFragment = this.imageList;
        ImageListFragment.selectedPhotos.clear();
        imageListFragment.binding.bottomEditLayout.setVisibility(View.INVISIBLE);
        imageListFragment.adapter.selectionMode = false;
        imageListFragment.adapter.notifyDataSetChanged();
        imageListFragment.listener.onSelectionModeChanged(false);
        Toast.makeText(imageListFragment.getActivity(), "Album Deleted Successfully", Toast.LENGTH_SHORT).show();
        EventBus.getInstance().bus.onNext(new EventData("delete", imageListFragment.deletedPaths, null, null));
    }

    public ImageListDeleteTask(ImageListFragment imageListFragment) {
        this.imageList = imageListFragment;
    }
}

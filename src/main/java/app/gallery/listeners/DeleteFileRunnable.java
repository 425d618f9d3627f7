/*
 * Finishes a delete in the photo viewer once the file-removal outcome is known. When the delete
 * succeeded, it rescans the path, drops the photo from the static DisplayImageActivity.photoList,
 * rebuilds the pager adapter and broadcasts a "delete" event on the shared EventBus. It then picks
 * which page to show next. That step also refreshes the favourite icon from the Database, or
 * leaves the viewer when no photos remain.
 */
package app.gallery.listeners;

import android.media.MediaScannerConnection;

import androidx.core.content.ContextCompat;

import app.adapter.ImagePagerAdapter;
import app.common.EventBus;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;

import java.io.File;

public final class DeleteFileRunnable implements Runnable {
    public final DisplayImageActivity activity;
    public final boolean deleted;
    public final File file;
    public final int position;
    public final Database database;

    public DeleteFileRunnable(DisplayImageActivity displayImageActivity, boolean deleted, File file, int position, Database database) {
        this.activity = displayImageActivity;
        this.deleted = deleted;
        this.file = file;
        this.position = position;
        this.database = database;
    }

    public final void run() {
        DisplayImageActivity displayImageActivity = this.activity;
        boolean deleted = this.deleted;
        File file = this.file;
        int position = this.position;
        Database database = this.database;
        // A false flag makes run do nothing, so the list, pager and bus stay as they were.
        if (deleted) {
            // Scanning the old path lets the media store notice the file is gone; the listener
            // passed here takes no action on completion.
            MediaScannerConnection.scanFile(displayImageActivity, new String[]{file.getPath()}, null, new EmptyMediaScanListener(displayImageActivity));
            displayImageActivity.selectedPaths.add(file.getPath());
            // Removes the item at the position the delete started from, which is the deleted file.
            DisplayImageActivity.photoList.remove(position);
            displayImageActivity.pagerAdapter.notifyDataSetChanged();
            // A fresh adapter over the shortened list is set after notifyDataSetChanged, so the
            // pager rebuilds its pages instead of reusing the removed one.
            displayImageActivity.pagerAdapter = new ImagePagerAdapter(displayImageActivity, displayImageActivity, DisplayImageActivity.photoList);
            displayImageActivity.binding.viewPager.setAdapter(displayImageActivity.pagerAdapter);
            EventBus eventBus = EventBus.getInstance();
            // The event carries the whole selectedPaths list, not only this file's path.
            EventData eventData = new EventData("delete", displayImageActivity.selectedPaths, null, null);
            eventBus.bus.onNext(eventData);
            // When the deleted item was not the last, the same index now shows the next photo
            // and its favourite state is refreshed.
            if (position < DisplayImageActivity.photoList.size()) {
                displayImageActivity.binding.viewPager.setCurrentItem(position);
                if (database.isFileFavourite(DisplayImageActivity.photoList.get(position).getFilePath())) {
                    displayImageActivity.binding.favouriteIcon.setImageDrawable(ContextCompat.getDrawable(displayImageActivity, R.drawable.favourite_selected));
                    displayImageActivity.binding.favouriteText.setText(R.string.unfavourite);
                } else {
                    displayImageActivity.binding.favouriteIcon.setImageDrawable(ContextCompat.getDrawable(displayImageActivity, R.drawable.favourite_default));
                    displayImageActivity.binding.favouriteText.setText(R.string.favourite);
                }
            } else if (DisplayImageActivity.photoList.size() == 0) {
                displayImageActivity.onBackPressed();
            } else {
                // The last item was deleted but others remain: with 5 photos and position 4, the
                // size drops to 4 and page 3 is shown.
                try {
                    displayImageActivity.binding.viewPager.setCurrentItem(position - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

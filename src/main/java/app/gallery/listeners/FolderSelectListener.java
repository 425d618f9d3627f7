/*
 * Handles a folder pick in StorageActivity's bucket list. The target is the parent directory of
 * the first file in that bucket. The activity's eventType then chooses copy, shown with a progress
 * dialog, or move; any other value does nothing.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;
import app.adapter.BucketAdapter;

public final class FolderSelectListener implements BucketAdapter.BucketClickListener {
    public final StorageActivity activity;

    @Override
    public final void onBucketClick(java.lang.String str) {
        StorageActivity activity = this.activity;
        // The bucket key must exist in folderMap with at least one file, or this throws.
        java.io.File parentFile = new java.io.File(activity.folderMap.get(str).get(0).getFilePath()).getParentFile();
        if (activity.eventType.equals("copy")) {
            activity.progressDialog.setMessage("Copying files...");
            activity.progressDialog.show();
            activity.copyFiles(parentFile);
        } else if (activity.eventType.equals("move")) {
            activity.moveFiles(parentFile);
        }
    }

    public FolderSelectListener(StorageActivity storageActivity) {
        this.activity = storageActivity;
    }
}

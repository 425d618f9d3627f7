/*
 * Copies each photo selected in StorageActivity into destinationDir, then posts
 * CopyFinishedRunnable with the files it made through runOnUiThread. A name already used in the
 * folder gets a timestamp suffix. Above API level Q the view model's copyFileOnAboveQ does the
 * copy, otherwise FileUtil.copyFile. Missing sources and failed copies are left out of the result.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

public final class CopyMoveFilesRunnable implements java.lang.Runnable {
    public final StorageActivity activity;
    public final java.io.File destinationDir;

    @Override
    public final void run() {
        java.util.ArrayList copiedFiles = new java.util.ArrayList();
        java.util.ArrayList sourcePaths = new java.util.ArrayList();
        for (int i = 0; i < activity.photos.size(); i++) {
            sourcePaths.add(activity.photos.get(i).getFilePath());
        }
        try {
            for (int i = 0; i < activity.photos.size(); i++) {
                java.io.File source = new java.io.File(activity.photos.get(i).getFilePath());
                // A source that no longer exists is skipped without any error.
                if (source.exists()) {
                    java.lang.String name = source.getName();
                    // The target keeps the source's file name, placed inside destinationDir.
                    java.io.File target = new java.io.File(destinationDir.getPath() + java.io.File.separator + name);
                    if (target.exists()) {
                        // The name is taken in the destination, so the copy gets a timestamp suffix
                        // The suffix goes before the extension, the text from the last dot on, so
                        // "a.b.jpg" becomes "a.b_<ms>.jpg"; a name with no dot gets it at the end.
                        int dot = app.util.FileUtil.extensionStart(name);
                        java.lang.String baseName = name.substring(0, dot);
                        java.lang.String extension = name.substring(dot);
                        java.lang.String uniqueName = baseName + "_" + java.lang.System.currentTimeMillis() + extension;
                        java.io.File suffixedTarget = new java.io.File(destinationDir.getPath() + "/" + baseName + "_" + java.lang.System.currentTimeMillis() + extension);
                        // Above Q the copy goes through the view model, which returns the new
                        // file's path or null; only non-null paths are recorded.
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                            java.lang.String copyFileOnAboveQ = activity.viewModel.copyFileOnAboveQ(source.getPath(), uniqueName, destinationDir, activity);
                            if (copyFileOnAboveQ != null) {
                                copiedFiles.add(new java.io.File(copyFileOnAboveQ));
                            }
                        } else if (app.util.FileUtil.copyFile(source, suffixedTarget, activity)) {
                            copiedFiles.add(suffixedTarget);
                        }
                    } else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                        String baseName = name.substring(0, app.util.FileUtil.extensionStart(name));
                        java.lang.String copyFileOnAboveQ2 = activity.viewModel.copyFileOnAboveQ(source.getPath(), baseName, destinationDir, activity);
                        if (copyFileOnAboveQ2 != null) {
                            copiedFiles.add(new java.io.File(copyFileOnAboveQ2));
                        }
                    } else {
                        // Below Q with a free name the file is copied straight to target, and it
                        // is recorded only if copyFile reports success.
                        if (app.util.FileUtil.copyFile(source, target, activity)) {
                            copiedFiles.add(target);
                        }
                    }
                }
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        // Runs after the loop whether or not an Exception was thrown. The progress dialog is then
        // closed and the activity finished, with whatever was copied before the failure.
        activity.runOnUiThread(new CopyFinishedRunnable(activity, copiedFiles));
    }

    public CopyMoveFilesRunnable(StorageActivity storageActivity, java.io.File file) {
        this.activity = storageActivity;
        this.destinationDir = file;
    }
}

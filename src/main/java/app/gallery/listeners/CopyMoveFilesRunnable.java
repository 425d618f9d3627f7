package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

/**
 * Copies the selected photos into destinationDir on a background thread, then hands the list of
 * copies to the UI thread.
 */
public final class CopyMoveFilesRunnable implements java.lang.Runnable {
    public final StorageActivity activity;
    public final java.io.File destinationDir;

    @Override
    public final void run() {
        StorageActivity activity = this.activity;
        java.io.File file = this.destinationDir;
        // Collects the destination files that were written; a failed file is skipped, not
        // reported.
        java.util.ArrayList arrayList2 = new java.util.ArrayList();
        // Holds the source paths but is never read afterward.
        java.util.ArrayList arrayList3 = new java.util.ArrayList();
        for (int i = 0; i < activity.photos.size(); i++) {
            arrayList3.add(activity.photos.get(i).getFilePath());
        }
        // One exception stops the rest of the loop, but the files copied so far are still
        // reported.
        try {
            for (int i2 = 0; i2 < activity.photos.size(); i2++) {
                java.io.File file2 = new java.io.File(activity.photos.get(i2).getFilePath());
                // Missing source files are skipped without notice.
                if (file2.exists()) {
                    java.lang.String name = file2.getName();
                    java.io.File file3 = new java.io.File(file.getPath() + java.io.File.separator + name);
                    if (file3.exists()) {
                        // The name is taken in the destination, so the copy gets a timestamp suffix
                        java.lang.String name2 = file2.getName();
                        // The suffix goes before the extension, the text from the last dot on, so
                        // "a.b.jpg" becomes "a.b_<ms>.jpg"; a name with no dot gets it at the end.
                        int dot = app.util.FileUtil.extensionStart(name2);
                        java.lang.String str = name2.substring(0, dot);
                        java.lang.String str2 = name2.substring(dot);
                        // Example: "img.jpg" at 1000 ms gives "img_1000.jpg".
                        java.lang.String uniqueName = str + "_" + java.lang.System.currentTimeMillis() + str2;
                        // currentTimeMillis is called again here, so this name can differ from
                        // uniqueName by a millisecond.
                        java.io.File file4 = new java.io.File(file.getPath() + "/" + str + "_" + java.lang.System.currentTimeMillis() + str2);
                        // Above API 29 the copy goes through the view model, which returns the new
                        // path, or null on failure.
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                            java.lang.String copyFileOnAboveQ = activity.viewModel.copyFileOnAboveQ(file2.getPath(), uniqueName, file, activity);
                            if (copyFileOnAboveQ != null) {
                                arrayList2.add(new java.io.File(copyFileOnAboveQ));
                            }
                        } else if (app.util.FileUtil.copyFile(file2, file4, activity)) {
                            arrayList2.add(file4);
                        }
                    } else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                        String baseName = name.substring(0, app.util.FileUtil.extensionStart(name));
                        // The name is given without its extension here, unlike the suffixed branch
                        // above.
                        java.lang.String copyFileOnAboveQ2 = activity.viewModel.copyFileOnAboveQ(file2.getPath(), baseName, file, activity);
                        if (copyFileOnAboveQ2 != null) {
                            arrayList2.add(new java.io.File(copyFileOnAboveQ2));
                        }
                    } else {
                        if (app.util.FileUtil.copyFile(file2, file3, activity)) {
                            arrayList2.add(file3);
                        }
                    }
                }
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        // Always posted, even when nothing was copied, so the progress dialog still closes.
        activity.runOnUiThread(new CopyFinishedRunnable(activity, arrayList2));
    }

    public CopyMoveFilesRunnable(StorageActivity storageActivity, java.io.File file) {
        this.activity = storageActivity;
        this.destinationDir = file;
    }
}

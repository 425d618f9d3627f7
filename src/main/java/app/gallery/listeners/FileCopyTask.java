/*
 * Runnable that copies each of the storage activity's selected photos into a target folder through
 * the view model, then has the view model delete the originals, which turns the copy into a move.
 * For each photo copied it records the new file in sourceFiles, the original path in selectedPaths
 * and the original file in targetFiles, all lists shared with the activity. After the loop, the
 * progress indicator is dismissed on the UI thread.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

import java.io.File;

public final class FileCopyTask implements Runnable {
    public final StorageActivity activity;
    public final File directory;

    @Override
    public final void run() {
        File outputFile;
        File source;

        File directory = this.directory;
        // Only an original whose copy was written is listed for deletion and for the move event.
        for (int i = 0; i < activity.photos.size(); i++) {
            source = new File(activity.photos.get(i).getFilePath());
            // A photo whose file no longer exists is skipped and is neither recorded nor deleted.
            if (source.exists()) {
                String name = source.getName();
                final String outputPath = directory.getPath() + File.separator + name;
                outputFile = new File(outputPath);
                // Both branches pass the name without its extension; for "a.b.jpg" that is "a.b".
                if (outputFile.exists()) {
                    // The cache is cleared once per existing photo, before each copy.
                    activity.removeMovedFilesFromCache();
                    String baseName = name.substring(0, app.util.FileUtil.extensionStart(name));

                    String filePath = activity.viewModel
                            .copyFileOnAboveQ(source.getPath(), baseName, directory, activity);

                    if (filePath != null) {
                        activity.sourceFiles.add(new File(filePath));
                        activity.selectedPaths.add(source.getPath());
                        activity.targetFiles.add(source);
                    }
                } else {
                    activity.removeMovedFilesFromCache();


                    final String fileName = name.substring(0, app.util.FileUtil.extensionStart(name));
                    final String filePath = source.getPath();

                    final String path = activity.viewModel
                            .copyFileOnAboveQ(filePath, fileName, directory, activity);

                    if (path != null) {
                        activity.sourceFiles.add(new File(path));
                        activity.selectedPaths.add(source.getPath());
                        activity.targetFiles.add(source);
                    }
                }
            }
        }
        // Progress is dismissed before the copied sources are deleted.
        activity.runOnUiThread(new DismissProgressRunnable(activity));
        // This passes every path in selectedPaths, including any the list held before this run.
        activity.viewModel.deleteFileOnAboveQ(activity.selectedPaths, activity);
    }

    public FileCopyTask(StorageActivity activity, File file) {
        super();
        this.activity = activity;
        this.directory = file;
    }
}

package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

import java.io.File;

public final class FileCopyTask implements Runnable {
    public final StorageActivity activity;
    public final File directory;

    /**
     * Copies each selected file into the directory, then deletes all source paths, so the copy
     * acts as a move.
     */
    @Override
    public final void run() {
        File outputFile;
        File file2;
        StorageActivity mSCAstorageActivity = activity;

        File directory = this.directory;
        // Only an original whose copy was written is listed for deletion and for the move event.
        for (int i = 0; i < mSCAstorageActivity.photos.size(); i++) {
            file2 = new File(mSCAstorageActivity.photos.get(i).getFilePath());
            if (file2.exists()) {
                String name = file2.getName();
                final String outputPath = directory.getPath() + File.separator + name;
                outputFile = new File(outputPath);
                // Both branches pass the name without its extension; for "a.b.jpg" that is "a.b".
                if (outputFile.exists()) {
                    mSCAstorageActivity.removeMovedFilesFromCache();
                    String stringBuilder = name.substring(0, app.util.FileUtil.extensionStart(name));

                    String filePath = mSCAstorageActivity.viewModel
                            .copyFileOnAboveQ(file2.getPath(), stringBuilder, directory, mSCAstorageActivity);

                    if (filePath != null) {
                        mSCAstorageActivity.sourceFiles.add(new File(filePath));
                        mSCAstorageActivity.selectedPaths.add(file2.getPath());
                        mSCAstorageActivity.targetFiles.add(file2);
                    }
                } else {
                    mSCAstorageActivity.removeMovedFilesFromCache();


                    final String fileName = name.substring(0, app.util.FileUtil.extensionStart(name));
                    final String filePath = file2.getPath();

                    final String path = mSCAstorageActivity.viewModel
                            .copyFileOnAboveQ(filePath, fileName, directory, mSCAstorageActivity);

                    if (path != null) {
                        mSCAstorageActivity.sourceFiles.add(new File(path));
                        mSCAstorageActivity.selectedPaths.add(file2.getPath());
                        mSCAstorageActivity.targetFiles.add(file2);
                    }
                }
            }
        }
        // Progress is dismissed before the copied sources are deleted.
        mSCAstorageActivity.runOnUiThread(new DismissProgressRunnable(mSCAstorageActivity));
        mSCAstorageActivity.viewModel.deleteFileOnAboveQ(mSCAstorageActivity.selectedPaths, mSCAstorageActivity);
    }

    public FileCopyTask(StorageActivity activity, File file) {
        super();
        this.activity = activity;
        this.directory = file;
    }
}

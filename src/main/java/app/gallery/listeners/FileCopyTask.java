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
        // Source lists are filled for every selected item, including files that no longer exist.
        for (int i = 0; i < mSCAstorageActivity.photos.size(); i++) {
            mSCAstorageActivity.selectedPaths.add(mSCAstorageActivity.photos.get(i).getFilePath());
            mSCAstorageActivity.targetFiles.add(new File(mSCAstorageActivity.photos.get(i).getFilePath()));
            file2 = new File(mSCAstorageActivity.photos.get(i).getFilePath());
            if (file2.exists()) {
                String name = file2.getName();
                final String outputPath = directory.getPath() + File.separator + name;
                outputFile = new File(outputPath);
                // Both branches pass the name without its extension; for "a.b.jpg" that is "a".
                if (outputFile.exists()) {
                    mSCAstorageActivity.removeMovedFilesFromCache();
                    String stringBuilder = name.split("\\.")[0];

                    String filePath = mSCAstorageActivity.viewModel
                            .copyFileOnAboveQ(file2.getPath(), stringBuilder, directory, mSCAstorageActivity);

                    if (filePath != null) {
                        mSCAstorageActivity.sourceFiles.add(new File(filePath));
                    }
                } else {
                    mSCAstorageActivity.removeMovedFilesFromCache();


                    final String fileName = outputFile.getName().split("\\.")[0];
                    final String filePath = file2.getPath();

                    final String path = mSCAstorageActivity.viewModel
                            .copyFileOnAboveQ(filePath, fileName, directory, mSCAstorageActivity);

                    if (path != null) {
                        mSCAstorageActivity.sourceFiles.add(new File(path));
                    }
                }
            }
        }
        // Progress is dismissed before sources are deleted, and deletion runs even when some
        // copies returned null.
        mSCAstorageActivity.runOnUiThread(new DismissProgressRunnable(mSCAstorageActivity));
        mSCAstorageActivity.viewModel.deleteFileOnAboveQ(mSCAstorageActivity.selectedPaths, mSCAstorageActivity);
    }

    public FileCopyTask(StorageActivity activity, File file) {
        super();
        this.activity = activity;
        this.directory = file;
    }
}

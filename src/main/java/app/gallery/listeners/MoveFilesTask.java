/*
 * Moves each selected photo of the storage screen into the given folder, then posts
 * MoveCompleteTask to the UI thread. For every move that succeeds, it records the new location in
 * sourceFiles and the old location in targetFiles at the same index. Sources that no longer exist
 * and moves that fail are skipped and not recorded.
 */
package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;

import java.io.File;

public final class MoveFilesTask
implements Runnable {
    public final StorageActivity activity;
    public final File folder;

    public MoveFilesTask(StorageActivity storageActivity, File file) {
        this.activity = storageActivity;
        this.folder = file;
    }

    @Override
    public final void run() {
        StorageActivity storageActivity = this.activity;
        File file = this.folder;
        for (int i = 0; i < storageActivity.photos.size(); ++i) {
            File sourceFile = new File(storageActivity.photos.get(i).getFilePath());
            if (!sourceFile.exists()) continue;
            String name = sourceFile.getName();
            File targetFile = new File(file.getPath() + File.separator + name);
            // On a name clash the file gets the current millisecond time inserted before its
            // extension, so photo.jpg becomes photo_<millis>.jpg; a name with no dot gets the
            // suffix at the end.
            if (targetFile.exists()) {
                storageActivity.removeMovedFilesFromCache();
                int dotIndex = name.lastIndexOf('.');
                String baseName = dotIndex >= 0 ? name.substring(0, dotIndex) : name;
                String extension = dotIndex >= 0 ? name.substring(dotIndex) : "";
                File renamedFile = new File(file.getPath() + "/" + baseName + "_" + System.currentTimeMillis() + extension);
                if (!app.util.FileUtil.moveFile(sourceFile, renamedFile, storageActivity)) continue;
                storageActivity.sourceFiles.add(renamedFile);
                storageActivity.targetFiles.add(sourceFile);
                String moveMessage = "moveFiles: " + renamedFile;
                String deleteMessage = "deleteFiles: " + sourceFile;
                continue;
            }
            if (!app.util.FileUtil.moveFile(sourceFile, targetFile, storageActivity)) continue;
            storageActivity.sourceFiles.add(targetFile);
            storageActivity.targetFiles.add(sourceFile);
            String moveMessage = "moveFiles: " + targetFile;
            String deleteMessage = "deleteFiles: " + sourceFile;
        }
        // This is posted once after the loop, even when no file was moved.
        storageActivity.runOnUiThread(new MoveCompleteTask(storageActivity));
    }
}

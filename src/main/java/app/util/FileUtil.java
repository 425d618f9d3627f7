package app.util;

import android.content.Context;
import android.content.UriPermission;
import android.os.Build;
import android.provider.MediaStore;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File operations that also reach removable storage, where writes go through the storage access
 * framework.
 */
public final class FileUtil {

    /**
     * Where a file name's extension starts: at its last dot, or at its end when it has none.
     */
    public static int extensionStart(String name) {
        // "photo.jpg" gives 5, "notes" gives 5 (its length), and ".nomedia" gives 0.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name.length() : dot;
    }

    /**
     * Deletes a file, or a folder's files and then the folder, with plain java.io calls.
     */
    public static boolean deleteQuietly(File file) {
        // Null for a plain file or an unreadable folder, and then only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Subfolders are not descended into, so a folder that holds one is kept and the
                // delete below then fails.
                if (child.isFile()) {
                    child.delete();
                }
            }
        }
        return file.delete();
    }

    /**
     * Deletes with java.io, then through a document on removable storage, then (Android 4.4)
     * through the media store; true when the file is gone.
     */
    public static boolean deleteFile(File file, Context context) {
        boolean deleted = deleteQuietly(file);
        // On 5.0 and later removable storage needs a granted document tree; without one nothing
        // more is tried.
        if (!deleted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isOnExtSdCard(file, context)) {
            DocumentFile document = getDocumentFile(file, file.isDirectory(), context);
            if (document != null) {
                document.delete();
            }
        } else if (!deleted && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        }
        // The result comes from whether the file still exists, not from what the calls returned.
        return !file.exists();
    }

    /**
     * The root of the removable volume that holds the file, or null when it is on the primary
     * storage.
     */
    public static String getExtSdCardFolder(File file, Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        // Index 0 is the primary storage and is skipped; an entry is null for a volume that is not
        // mounted. Example: "/storage/ABCD-1234/Android/data/pkg/files" gives the root
        // "/storage/ABCD-1234".
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null) {
                String path = dirs[i].getAbsolutePath();
                int index = path.lastIndexOf("/Android/data");
                String root = index < 0 ? path : path.substring(0, index);
                if (file.getAbsolutePath().startsWith(root)) {
                    return root;
                }
            }
        }
        return null;
    }

    public static boolean isOnExtSdCard(File file, Context context) {
        return getExtSdCardFolder(file, context) != null;
    }

    /**
     * Whether the file can be opened for writing; a file that the check creates is removed again.
     */
    public static boolean isWritable(File file) {
        boolean existed = file.exists();
        try {
            // Append mode keeps the bytes of an existing file.
            new FileOutputStream(file, true).close();
        } catch (IOException e) {
            return false;
        }
        boolean writable = file.canWrite();
        if (!existed) {
            // Only a file that this check created is removed.
            file.delete();
        }
        return writable;
    }

    /**
     * The document for a path on removable storage, under the tree the user has granted, with the
     * missing folders (and the file) created; null without such a grant.
     */
    public static DocumentFile getDocumentFile(File file, boolean isDirectory, Context context) {
        String root = getExtSdCardFolder(file, context);
        if (root == null) {
            return null;
        }
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (!permission.isWritePermission()) {
                continue;
            }
            DocumentFile document = DocumentFile.fromTreeUri(context, permission.getUri());
            // The path below the root, split into names; the leading slash gives an empty first
            // name, which is skipped.
            String[] parts = file.getAbsolutePath().substring(root.length()).split("/");
            for (int i = 0; document != null && i < parts.length; i++) {
                if (parts[i].isEmpty()) {
                    continue;
                }
                DocumentFile next = document.findFile(parts[i]);
                if (next == null) {
                    // Missing folders along the way are created; the last name becomes a file
                    // unless isDirectory is set.
                    boolean last = i == parts.length - 1;
                    next = last && !isDirectory ? document.createFile("image", parts[i]) : document.createDirectory(parts[i]);
                }
                document = next;
            }
            return document;
        }
        return null;
    }

    /**
     * Copies the bytes of source into target; on removable storage through its document.
     */
    public static boolean copyFile(File source, File target, Context context) {
        try (InputStream in = new FileInputStream(source)) {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isOnExtSdCard(target, context)) {
                // The document is created when it is missing, so the copy also creates the target.
                DocumentFile document = getDocumentFile(target, false, context);
                if (document == null) {
                    return false;
                }
                out = context.getContentResolver().openOutputStream(document.getUri());
            } else {
                out = new FileOutputStream(target);
            }
            try (OutputStream output = out) {
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8 KB chunks until the source reports its end.
                while ((count = in.read(buffer)) > 0) {
                    output.write(buffer, 0, count);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Renames the file, or copies it and deletes the source when a rename is not possible.
     */
    public static boolean moveFile(File source, File target, Context context) {
        // Rename first. The copy runs only when the rename fails, and the delete only after a good
        // copy. If the delete fails, both files remain and false is returned.
        return source.renameTo(target) || copyFile(source, target, context) && deleteFile(source, context);
    }
}

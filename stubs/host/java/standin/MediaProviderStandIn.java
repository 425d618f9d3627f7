// Stand-in for Android's media provider (authority "media"), which Robolectric does not register.
// It indexes the image and video files under external storage as the media scanner would, and
// keeps the rows in Robolectric's FakeMediaProvider, which answers the queries.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.util.Locale;

public class MediaProviderStandIn extends ContentProvider {

    private final FakeMediaProvider store = new FakeMediaProvider();

    /**
     * Registers the provider under "media" and indexes what external storage holds.
     */
    public static MediaProviderStandIn register() {
        MediaProviderStandIn provider = Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
        provider.scan(Environment.getExternalStorageDirectory());
        return provider;
    }

    @Override
    public boolean onCreate() {
        store.attachInfo(getContext(), null);
        return true;
    }

    public void scan(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                scan(child);
            }
        } else if (mimeType(file.getName()) != null) {
            index(file);
        }
    }

    /**
     * Adds a row for an existing file, or brings its row up to date, with the columns the scanner
     * reads from the file.
     */
    public Uri index(File file) {
        String mimeType = mimeType(file.getName());
        Uri files = MediaStore.Files.getContentUri("external");
        long id = idOf(file.getAbsolutePath());
        if (id < 0) {
            ContentValues placeholder = new ContentValues();
            placeholder.put(FileColumns.MIME_TYPE, mimeType);
            id = ContentUris.parseId(store.insert(files, placeholder));
        }
        ContentValues values = new ContentValues();
        values.put(FileColumns.DATA, file.getAbsolutePath());
        values.put(FileColumns.DISPLAY_NAME, file.getName());
        values.put(FileColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put(FileColumns.MIME_TYPE, mimeType);
        values.put(FileColumns.MEDIA_TYPE, mimeType.startsWith("video/") ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_IMAGE);
        values.put(FileColumns.SIZE, file.length());
        values.put(FileColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(FileColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        values.put(FileColumns.BUCKET_ID, String.valueOf(file.getParent().toLowerCase(Locale.ROOT).hashCode()));
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        values.put(FileColumns.RELATIVE_PATH, file.getParent().startsWith(root) ? file.getParent().substring(root.length()).replaceFirst("^/", "") + "/" : null);
        values.put(FileColumns.IS_PENDING, 0);
        if (mimeType.startsWith("video/")) {
            values.put(FileColumns.DURATION, duration(file));
        }
        Uri uri = ContentUris.withAppendedId(files, id);
        store.update(uri, values, null, null);
        return uri;
    }

    private long idOf(String path) {
        try (Cursor cursor = store.query(MediaStore.Files.getContentUri("external"), new String[]{FileColumns._ID}, FileColumns.DATA + " = ?", new String[]{path}, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    private static Long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? null : Long.valueOf(value);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String mimeType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
            case "heic":
                return "image/" + extension;
            case "mp4":
            case "webm":
                return "video/" + extension;
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            case "mov":
                return "video/quicktime";
            default:
                return null;
        }
    }

    /**
     * The images and video collections hold only rows of their own media type.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath();
        String type = path.contains("/images/") ? "1" : path.contains("/video/") ? "3" : null;
        if (type != null) {
            selection = (selection == null ? "" : "(" + selection + ") AND ") + FileColumns.MEDIA_TYPE + " = " + type;
        }
        return store.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return store.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return store.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return store.update(uri, values, selection, selectionArgs);
    }
}

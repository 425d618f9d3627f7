// Stand-in for Android's media provider (authority "media"), which Robolectric does not register.
// It indexes the image and video files under external storage as the media scanner would (again
// on each collection query, as the storage daemon keeps a device's index in step with the files),
// keeps the rows in Robolectric's FakeMediaProvider, which answers the queries, and does what an
// Android 11+ provider does for the app: creates, renames and deletes the files behind its rows,
// lets the app change only the rows it inserted unless the user consents (RecoverableSecurity-
// Exception; an app without the storage read permission gets a plain SecurityException), and
// answers a delete request with a consent whose sending deletes the files.
package standin;

import android.Manifest;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MediaProviderStandIn extends ContentProvider {
    private static final String CONSENT = "standin.media.CONSENT";

    private final FakeMediaProvider store = new FakeMediaProvider();
    private final Set<Long> granted = new HashSet<>();
    private int requests;

    /**
     * Registers the provider under "media"; the first collection query indexes external storage.
     */
    public static MediaProviderStandIn register() {
        return Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        store.attachInfo(getContext(), null);
        // The user's answer to a consent: delete the rows' files, or let the app change them.
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (long id : intent.getLongArrayExtra("ids")) {
                    if (intent.getBooleanExtra("delete", false)) {
                        removeRow(id);
                    } else {
                        granted.add(id);
                    }
                }
            }
        }, new IntentFilter(CONSENT), Context.RECEIVER_NOT_EXPORTED);
        return true;
    }

    private static Uri files() {
        return MediaStore.Files.getContentUri("external");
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
        long id = idOf(file.getAbsolutePath());
        ContentValues values = new ContentValues();
        if (id < 0) {
            ContentValues placeholder = new ContentValues();
            placeholder.put(FileColumns.MIME_TYPE, mimeType);
            id = ContentUris.parseId(store.insert(files(), placeholder));
            values.put(FileColumns.IS_PENDING, 0);
        }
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
        if (mimeType.startsWith("video/")) {
            values.put(FileColumns.DURATION, duration(file));
        }
        Uri uri = ContentUris.withAppendedId(files(), id);
        store.update(uri, values, null, null);
        return uri;
    }

    private long idOf(String path) {
        try (Cursor cursor = store.query(files(), new String[]{FileColumns._ID}, FileColumns.DATA + " = ?", new String[]{path}, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    private String column(long id, String column) {
        try (Cursor cursor = store.query(ContentUris.withAppendedId(files(), id), new String[]{column}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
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
            // Audio and other types give null, so their files never get a row; the platform
            // scanner indexes audio as well.
            default:
                return null;
        }
    }

    /**
     * The display name with the extension its MIME type needs, and " (n)" before it when the
     * folder already holds that name, as the provider names a new or renamed file.
     */
    private static File fileFor(File folder, String displayName, String mimeType) {
        if (mimeType != null && !mimeType.equals(mimeType(displayName))) {
            displayName += "." + (mimeType.equals("image/jpeg") ? "jpg" : mimeType.equals("video/3gpp") ? "3gp" : mimeType.substring(mimeType.indexOf('/') + 1));
        }
        File file = new File(folder, displayName);
        int dot = displayName.lastIndexOf('.');
        for (int n = 1; file.exists(); n++) {
            file = new File(folder, displayName.substring(0, dot) + " (" + n + ")" + displayName.substring(dot));
        }
        return file;
    }

    private long[] ids(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = query(uri, new String[]{FileColumns._ID}, selection, selectionArgs, null)) {
            long[] ids = new long[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getLong(0);
            }
            return ids;
        }
    }

    /**
     * Like Android 11+, the app may change only the rows it inserted, unless the user consented;
     * otherwise it gets an exception whose action asks for that consent.
     */
    private void checkWrite(long id) {
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("no access to row " + id);
        }
        if (column(id, FileColumns.OWNER_PACKAGE_NAME) == null && !granted.contains(id)) {
            PendingIntent consent = consent(new long[]{id}, false);
            throw new RecoverableSecurityException(new SecurityException("not the owner of row " + id),
                    "Allow the app to change this file?", new RemoteAction(Icon.createWithData(new byte[0], 0, 0), "Allow", "Allow", consent));
        }
    }

    private PendingIntent consent(long[] ids, boolean delete) {
        Intent intent = new Intent(CONSENT).setPackage(getContext().getPackageName()).putExtra("ids", ids).putExtra("delete", delete);
        return PendingIntent.getBroadcast(getContext(), ++requests, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void removeRow(long id) {
        String path = column(id, FileColumns.DATA);
        if (path != null) {
            new File(path).delete();
            store.delete(ContentUris.withAppendedId(files(), id), null, null);
        }
    }

    /**
     * Syncs the index with the files first when a whole collection is asked for; the images and
     * video collections hold only rows of their own media type.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath();
        if (!path.endsWith("/media") && !path.endsWith("/file")) {
            return store.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        try (Cursor rows = store.query(files(), new String[]{FileColumns._ID, FileColumns.DATA}, null, null, null)) {
            while (rows.moveToNext()) {
                if (!new File(rows.getString(1)).exists()) {
                    store.delete(ContentUris.withAppendedId(files(), rows.getLong(0)), null, null);
                }
            }
        }
        scan(Environment.getExternalStorageDirectory());
        String type = path.contains("/images/") ? "1" : path.contains("/video/") ? "3" : null;
        if (type != null) {
            selection = (selection == null ? "" : "(" + selection + ") AND ") + FileColumns.MEDIA_TYPE + " = " + type;
        }
        // Pending rows come back too; the platform provider leaves them out unless the query asks
        // for them.
        return store.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    /**
     * A row with a path registers that file; otherwise the provider creates the file from the
     * display name, MIME type and relative path, and the row belongs to the app.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values.containsKey(FileColumns.DATA)) {
            return ContentUris.withAppendedId(uri, ContentUris.parseId(index(new File(values.getAsString(FileColumns.DATA)))));
        }
        String mimeType = values.getAsString(FileColumns.MIME_TYPE);
        String relativePath = values.getAsString(FileColumns.RELATIVE_PATH);
        if (relativePath == null) {
            relativePath = mimeType != null && mimeType.startsWith("video/") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), relativePath);
        folder.mkdirs();
        File file = fileFor(folder, values.getAsString(FileColumns.DISPLAY_NAME), mimeType);
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        long id = ContentUris.parseId(index(file));
        ContentValues owner = new ContentValues();
        owner.put(FileColumns.OWNER_PACKAGE_NAME, getContext().getPackageName());
        if (values.containsKey(FileColumns.IS_PENDING)) {
            owner.put(FileColumns.IS_PENDING, values.getAsInteger(FileColumns.IS_PENDING));
        }
        store.update(ContentUris.withAppendedId(files(), id), owner, null, null);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * A new display name renames the file in its folder; the file's columns follow.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A new RELATIVE_PATH only changes the column and leaves the file where it is, while the
        // platform provider moves the file to the new folder.
        long[] ids = ids(uri, selection, selectionArgs);
        for (long id : ids) {
            checkWrite(id);
            ContentValues changes = new ContentValues(values);
            String name = changes.getAsString(FileColumns.DISPLAY_NAME);
            if (name != null) {
                File file = new File(column(id, FileColumns.DATA));
                File renamed = fileFor(file.getParentFile(), name, column(id, FileColumns.MIME_TYPE));
                if (!file.renameTo(renamed)) {
                    throw new IllegalStateException("could not rename " + file);
                }
                changes.remove(FileColumns.DISPLAY_NAME);
                store.update(ContentUris.withAppendedId(files(), id), changes, null, null);
                store.update(ContentUris.withAppendedId(files(), id), rowFor(renamed), null, null);
            } else {
                store.update(ContentUris.withAppendedId(files(), id), changes, null, null);
            }
        }
        return ids.length;
    }

    private ContentValues rowFor(File file) {
        ContentValues values = new ContentValues();
        values.put(FileColumns.DATA, file.getAbsolutePath());
        values.put(FileColumns.DISPLAY_NAME, file.getName());
        values.put(FileColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        return values;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long[] ids = ids(uri, selection, selectionArgs);
        for (long id : ids) {
            checkWrite(id);
            removeRow(id);
        }
        return ids.length;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only writes are checked here; the platform provider also refuses reads of rows the app
        // may not see.
        if (mode.contains("w")) {
            checkWrite(ContentUris.parseId(uri));
        }
        return store.openFile(uri, mode);
    }

    /**
     * MediaStore.createDeleteRequest: answers with the consent whose sending deletes the files.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            // Other calls, such as those behind MediaStore.createWriteRequest or
            // createTrashRequest, get null here; the platform provider answers them with consents
            // too.
            return null;
        }
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<Long> ids = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) {
            ids.add(ContentUris.parseId(clip.getItemAt(i).getUri()));
        }
        long[] array = new long[ids.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = ids.get(i);
        }
        Bundle result = new Bundle();
        result.putParcelable("result", consent(array, true));
        return result;
    }
}

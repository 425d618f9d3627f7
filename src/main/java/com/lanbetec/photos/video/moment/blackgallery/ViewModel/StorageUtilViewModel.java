/*
 * Copies, deletes and renames images and videos through the media store, and hands the UI an
 * IntentSender through one of two LiveData fields whenever the system needs the user's consent.
 * Images are decoded with power-of-two downsampling and turned upright from their EXIF orientation
 * before being written as PNG, while videos are copied byte for byte. Three lookup helpers turn a
 * file path into a content URI by matching the DATA column, inserting a new row when nothing
 * matches. When a match is found they record its id in imageId, which deleteFile reads straight
 * after calling getUriFromFile.
 */
package com.lanbetec.photos.video.moment.blackgallery.ViewModel;

import android.app.Application;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class StorageUtilViewModel extends AndroidViewModel {


    /**
     * Receives senders from the delete paths, both deleteFile and deleteFileOnAboveQ. postValue is
     * used, so callers on any thread may publish.
     */
    public final MutableLiveData<IntentSender> intentSenderMutableLiveData = new MutableLiveData<>();
    /**
     * Receives senders only from renamefileAboveQ, so the UI can tell a rename consent apart from
     * a delete consent.
     */
    public final MutableLiveData<IntentSender> renameIntentSenderMutableLiveData = new MutableLiveData<>();
    /**
     * Id of the last row matched by any of the three lookup helpers. It is shared mutable state,
     * overwritten by whichever helper ran last, so a lookup must be followed directly by the call
     * that uses the id.
     */
    private int imageId;



    public StorageUtilViewModel(Application application) {
        super(application);
    }



    /**
     * Returns the largest power of two that, when both dimensions are divided by it, still leaves
     * both at or above the request. Example: a 4000x3000 image with a 1080x768 request has halves
     * 2000 and 1500. At a sample size of 1 both halves pass, so it doubles to 2. Then 1500/2=750
     * is below 768, so 2 is returned and the image decodes at 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int h = options.outHeight;
        int w = options.outWidth;
        int inSampleSize = 1;

        // An image already within the request in both dimensions keeps a sample size of 1, so it
        // is never scaled down.
        if (h > reqHeight || w > reqWidth) {

            int halfH = h / 2;
            int halfW = w / 2;

            // Testing the halves before doubling guarantees that the size after doubling still
            // meets the request.
            while ((halfH / inSampleSize) >= reqHeight
                    && (halfW / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Decodes in two passes. The first pass reads only the dimensions into the options, and the
     * second decodes the pixels at the computed sample size. Each pass opens its own stream
     * because the first decode consumes the one it reads. A missing file throws, and undecodable
     * content yields null from BitmapFactory.
     */
    public static Bitmap decodeSampledBitmap(File f, int reqWidth, int reqHeight) throws IOException {


        BitmapFactory.Options optionsTxt = new BitmapFactory.Options();
        optionsTxt.inJustDecodeBounds = true;
        try (FileInputStream boundsStream = new FileInputStream(f)) {
            BitmapFactory.decodeStream(boundsStream, null, optionsTxt);
        }

        // Calculate inSampleSize
        optionsTxt.inSampleSize = calculateInSampleSize(optionsTxt, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        optionsTxt.inJustDecodeBounds = false;
        try (FileInputStream pixelStream = new FileInputStream(f)) {
            return BitmapFactory.decodeStream(pixelStream, null, optionsTxt);
        }
    }

    /**
     * Loads a bitmap downsampled toward 1080x768 and rotated upright for the three EXIF rotation
     * values; flips and other orientations are left as decoded. Any exception is swallowed, so the
     * result is null if decoding fails. If only the EXIF or rotation step fails, the unrotated
     * bitmap is returned.
     */
    public static Bitmap getBitmap(String path) {
        Bitmap BitmapOrg = null;
        try {
            BitmapOrg = decodeSampledBitmap(new File(path), 1080, 768);


            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);

            // A single matrix rotates clockwise by the EXIF angle, and createBitmap with filtering
            // on produces a new rotated copy.
            Matrix matrix = new Matrix();
            if (orientation==ExifInterface.ORIENTATION_ROTATE_90)
            {
                matrix.postRotate(90);
                BitmapOrg = Bitmap.createBitmap(BitmapOrg,0,0,BitmapOrg.getWidth(),BitmapOrg.getHeight(),matrix,true);
            }
            else if (orientation==ExifInterface.ORIENTATION_ROTATE_180)
            {
                matrix.postRotate(180);
                BitmapOrg = Bitmap.createBitmap(BitmapOrg,0,0,BitmapOrg.getWidth(),BitmapOrg.getHeight(),matrix,true);
            }
            else if (orientation==ExifInterface.ORIENTATION_ROTATE_270)
            {
                matrix.postRotate(270);
                BitmapOrg = Bitmap.createBitmap(BitmapOrg,0,0,BitmapOrg.getWidth(),BitmapOrg.getHeight(),matrix,true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return BitmapOrg;
    }


    /**
     * Resolves a content URI to the filesystem path held in the DATA column of the first row. The
     * cursor is closed in the finally block, even when the column lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri uri){
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(
                    uri,  proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts a new media-store row named destinationPath and streams the source file into it,
     * then returns the new row's filesystem path, or null on failure. Videos are copied unchanged.
     * Images are re-encoded as PNG after downsampling and rotation, so the copy can differ in size
     * and pixels from the source.
     */
    public final String copyFileOnAboveQ(String filePath, String destinationPath, File file, Context context) {
        ContentResolver resolver = context.getContentResolver();
        OutputStream outputStream = null;

        // The target folder is the top-level directory plus the last segment of file. For example,
        // /storage/emulated/0/DCIM/Camera gives "DCIM/Camera". Pictures is tested first, and a
        // path containing neither folder leaves RELATIVE_PATH null.
        String albumName = file.getName();
        String selection = null;
        if (file.getPath().contains(Environment.DIRECTORY_PICTURES)) {
            selection = Environment.DIRECTORY_PICTURES + File.separator + albumName;
        } else if(file.getPath().contains(Environment.DIRECTORY_DCIM)) {
            selection =  Environment.DIRECTORY_DCIM + File.separator + albumName;
        }

        try {

            // The file name of filePath decides the branch. Every video is labelled video/mp4,
            // whatever its source format.
            if (app.util.MediaUtil.isVideo(new File(filePath).getName())) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, destinationPath);
                contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, selection);

                Uri imageUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

                outputStream = resolver.openOutputStream(imageUri);

                FileInputStream inputStream = new FileInputStream(filePath);
                FileChannel inChannel = inputStream.getChannel();
                // The cast assumes the resolver hands back a FileOutputStream so the channel
                // transfer can be used.
                FileChannel outChannel = ((FileOutputStream) outputStream).getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);

                inputStream.close();
                outputStream.close();

                // Reads the path back from the newly inserted row rather than building it locally.
                return getPath(imageUri, context);
            } else {
                Bitmap bitmap = getBitmap(filePath);
                // A file that does not decode is not copied, and no row is made for it.
                if (bitmap == null) {
                    return null;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, destinationPath);
                // PNG is lossless, so the quality value of 100 passed below has no effect on the
                // output.
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, selection);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                outputStream = resolver.openOutputStream(imageUri);
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    outputStream.flush();
                    // A copy that was not written is no copy: its row goes and the caller keeps the
                    // original.
                    resolver.delete(imageUri, null, null);
                    return null;
                }

                return getPath(imageUri, context);
            }

        } catch (FileNotFoundException e) {
            // Both failure kinds end in null: a missing file returns here, and other IO errors
            // fall through to the final return. The finally block closes the output stream on
            // every path.
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Tries deletion in tiers. First FileUtil.deleteQuietly and File.delete; then, on Q and later,
     * a media-store delete by row id; then a document delete for files on an external SD card, a
     * media-store delete on KitKat, or a plain existence check. Any earlier success returns true.
     */
    public final boolean deleteFile(File fileToDelete, Context context) {
        boolean deleted = false;

        deleted = app.util.FileUtil.deleteQuietly(fileToDelete);
        // File.delete() is evaluated first, so it always runs even when deleteQuietly already
        // succeeded. Reaching the fallbacks needs both to fail.
        if (!fileToDelete.delete() && !deleted) {
            ContentResolver resolver = context.getContentResolver();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // getUriFromFile also stores the matched row id in imageId
                    deleted = resolver.delete(getUriFromFile(fileToDelete.getAbsolutePath(), context), MediaStore.Files.FileColumns._ID + " =?", new String[]{String.valueOf(imageId)}) > 0;
                    if (deleted) {
                        return true;
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                // On Q and later a recoverable exception carries a user action. The sender is
                // published so the UI can ask for consent, and this call then falls through to the
                // document path.
                RecoverableSecurityException recoverableSecurityException = e instanceof RecoverableSecurityException ? (RecoverableSecurityException) e : null;
                if (recoverableSecurityException != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                    intentSenderMutableLiveData.postValue(intentSender);
                }
            }

            // On the SD card the result is the document delete alone. When no document can be
            // resolved, deleted is still false here, because a successful media-store delete would
            // already have returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && app.util.FileUtil.isOnExtSdCard(fileToDelete, context)) {


                DocumentFile document = app.util.FileUtil.getDocumentFile(fileToDelete, false, context);
                if (document != null) {
                    try {
                        deleted = DocumentsContract.deleteDocument(context.getContentResolver(), document.getUri());
                    } catch (Exception ignored) {
                    }
                }
                // This return skips the KitKat and existence checks below, so SD-card files are
                // judged only by the document delete.
                return deleted;
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {


                // getUriFromFile may insert a row for an unknown path, which this delete then
                // removes. Success is judged by the file no longer existing, not by the row count.
                ContentResolver contentResolver = context.getContentResolver();
                try {

                    contentResolver.delete(getUriFromFile(fileToDelete.getAbsolutePath(), context), null, null);

                    return !fileToDelete.exists();
                } catch (Exception e) {
                    fileToDelete.getAbsolutePath();
                    return false;
                }
            } else {
                // Other versions make no further attempt and only report whether the file is gone.
                return !fileToDelete.exists();
            }
        }
        return true;
    }


    /**
     * Does not delete anything itself. It maps each path to its image or video URI, asks the
     * system for one bulk delete request, and publishes the request's sender, which the UI must
     * launch. Paths with no matching row get a fresh row inserted by the lookup.
     */
    public final void deleteFileOnAboveQ(ArrayList<String> deleteList, Context context) {
        List<Uri> uriList = new ArrayList<>();

        for (int i = 0; i < deleteList.size(); i++) {
            if (app.util.MediaUtil.isVideo(deleteList.get(i))) {
                uriList.add(getVideoUriFromFile(deleteList.get(i), getApplication()));
            } else {
                uriList.add(getImageUriFromFile(deleteList.get(i), getApplication()));
            }
        }

        ContentResolver contentResolver = context.getContentResolver();
        try {

            // The whole list goes into one request, so the user confirms all the deletions at
            // once.
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList);
            IntentSender intentSender = pendingIntent.getIntentSender();
            intentSenderMutableLiveData.postValue(intentSender);

        } catch (SecurityException securityException) {
            securityException.printStackTrace();
            RecoverableSecurityException recoverableSecurityException = securityException instanceof RecoverableSecurityException ? (RecoverableSecurityException) securityException : null;
            if (recoverableSecurityException != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                intentSenderMutableLiveData.postValue(intentSender);
            }
        }
    }

    /**
     * Matches rows in the image table whose DATA equals path, newest DATE_ADDED first, so among
     * duplicate rows the most recent wins. With no match it inserts a row holding only DATA and
     * returns that insert's URI. With a match it stores the id in imageId and builds the URI from
     * it.
     */
    public Uri getImageUriFromFile(String path, Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.getContentUri("external"),
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + " = ?",
                new String[]{path}, MediaStore.Images.Media.DATE_ADDED + " desc");

        cursor.moveToFirst();

        // For an empty result, moveToFirst fails and isAfterLast reports true, which selects the
        // insert branch.
        if (cursor.isAfterLast()) {
            cursor.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            return resolver.insert(MediaStore.Images.Media.getContentUri("external"), values);
        } else {
            imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.getContentUri("external"), Integer.toString(imageId));

            cursor.close();
            return uri;

        }
    }

    /**
     * Returns the DATA column of the first row, or null when the query yields no cursor. The
     * cursor is closed before returning.
     */
    public String getPath(Uri uri, Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null)
            return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }


    /**
     * Same lookup as getImageUriFromFile but over the Files table, so it matches a path of any
     * media type. deleteFile relies on it setting imageId.
     */
    public Uri getUriFromFile(String path, Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns._ID},
                MediaStore.Images.Media.DATA + " = ?",
                new String[]{path}, MediaStore.Images.Media.DATE_ADDED + " desc");

        cursor.moveToFirst();

        if (cursor.isAfterLast()) {
            cursor.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            return resolver.insert(MediaStore.Files.getContentUri("external"), values);
        } else {
            imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri uri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), Integer.toString(imageId));

            cursor.close();
            return uri;

        }
    }

    /**
     * Video-table version of the same lookup. It writes the shared imageId too, even though the
     * field name says image.
     */
    public Uri getVideoUriFromFile(String path, Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Video.Media.getContentUri("external"),
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + " = ?",
                new String[]{path}, MediaStore.Video.Media.DATE_ADDED + " desc");

        cursor.moveToFirst();

        if (cursor.isAfterLast()) {
            cursor.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, path);
            return resolver.insert(MediaStore.Video.Media.getContentUri("external"), values);
        } else {
            imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.getContentUri("external"), Integer.toString(imageId));

            cursor.close();
            return uri;

        }

    }

    /**
     * Renames by changing only the display name, so the file stays in its folder. The first update
     * marks the row pending, and the second sets the new name and clears pending together. It
     * returns true once both updates are issued, without checking how many rows changed.
     */
    public boolean renamefileAboveQ(Context context, String path, String destinationFileName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = null;

        try {
            if (app.util.MediaUtil.isVideo(new File(path).getName())) {
                uri = getVideoUriFromFile(path, context);
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                contentResolver.update(uri, contentValues, null, null);

                contentValues.clear();

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, destinationFileName);
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentResolver.update(uri, contentValues, null, null);
                return true;
            } else {
                uri = getImageUriFromFile(path, context);
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                contentResolver.update(uri, contentValues, null, null);

                contentValues.clear();

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, destinationFileName);
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentResolver.update(uri, contentValues, null, null);
                return true;
            }

        } catch (SecurityException securityException) {
            // A recoverable refusal is published on the rename LiveData for the UI to ask consent.
            // The call itself still returns false.
            RecoverableSecurityException recoverableSecurityException = securityException instanceof RecoverableSecurityException ? (RecoverableSecurityException) securityException : null;

            if (recoverableSecurityException != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                renameIntentSenderMutableLiveData.postValue(intentSender);
            }
            securityException.printStackTrace();
        }
        return false;
    }

}

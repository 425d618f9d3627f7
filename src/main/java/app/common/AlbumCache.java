package app.common;

import android.os.Environment;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Process-wide album data that DataViewModel builds and the screens keep in step.
 */
public final class AlbumCache {

    /**
     * Folder (bucket) name to its photos; " My Favourites" comes first when there are favourites.
     */
    public static LinkedHashMap<String, ArrayList<PhotoData>> bucketPhotos = new LinkedHashMap<>();

    /**
     * "subLocality, locality" of each photo's GPS position to its photos; null until grouped.
     */
    public static LinkedHashMap<String, ArrayList<PhotoData>> locationPhotos;

    /**
     * Photos handed to StorageActivity for a copy or a move.
     */
    public static final ArrayList<PhotoData> pendingPhotos = new ArrayList<>();

    /**
     * Path of the shared Pictures directory, read once when the class is first loaded.
     */
    public static String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    /**
     * Dot-named folder inside Pictures, e.g. "<Pictures>/.cache"; it follows picturesDir only as
     * it was at class load.
     */
    public static String cacheDir = picturesDir + File.separator + ".cache";

    /**
     * All three flags start false.
     */
    public static boolean initialized;
    public static boolean isLoaded;
    public static boolean skipAppOpenAd;
}

/*
 * Scans the device media store for images and videos on a background thread started by the
 * constructor, and builds three views of the result: a newest-first feed mixing day header strings
 * with PhotoData items, a map grouped by bucket name with a favourites entry placed first when the
 * database has any, and a map grouped by a place name geocoded from EXIF GPS tags. The feed and
 * bucket map are posted together in one EventData through LiveData and handed by reference to
 * AlbumCache. Location grouping runs afterwards on the same thread and is published only through
 * AlbumCache and public fields.
 */
package com.lanbetec.photos.video.moment.blackgallery.ViewModel;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class DataViewModel extends AndroidViewModel {

    /**
     * Feed in cursor order: each formatted day string appears once, right before the first
     * PhotoData of that day.
     */
    private ArrayList<Object> photos = new ArrayList<>();

    /**
     * Bucket display name to its items in cursor order; the LinkedHashMap's insertion order
     * decides album order.
     */
    public LinkedHashMap<String, ArrayList<PhotoData>> bucketimagesDataCollectionHashMap = new LinkedHashMap<>();
    /**
     * Place name from getLocation to its items; filled only by groupLocationWiseData.
     */
    public LinkedHashMap<String, ArrayList<PhotoData>> bucketimagesDataLocationHashMap = new LinkedHashMap<>();
    /**
     * Each place name once, in the order it was first met.
     */
    public ArrayList<String> keys = new ArrayList<>();
    private ArrayList<PhotoData> favouriteList;

    /**
     * Day strings already placed as headers in photos, so each header is added only once.
     */
    private ArrayList<Object> dates = new ArrayList<>();

    /**
     * Receives one EventData of type "getData" when the media query returns a cursor.
     */
    public MutableLiveData<EventData> eventDataMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDataLoading;

    /**
     * Each instance starts one scan as soon as it is created; the constructor returns without
     * waiting for it.
     */
    public DataViewModel(Application application) {
        super(application);
        isDataLoading = new MutableLiveData<>();
        // setValue sets the value at once, so observers see loading as true before the thread
        // starts.
        isDataLoading.setValue(true);

        // Loading runs off the main thread, so results are posted with postValue rather than set
        // with setValue.
        new Thread(this::getImagesAndVideoList).start();

    }


    /**
     * Asks the platform Geocoder for at most one result and builds "sub-locality, city", or the
     * city alone when there is no sub-locality; a sub-locality A in city B gives "A, B". Network
     * or service failures reach the caller as IOException.
     */
    private String getAddress(Float lat, Float lng) throws IOException {
        List<Address> addresses;
        Geocoder geocoder = new Geocoder(getApplication(), Locale.getDefault());
        addresses = geocoder.getFromLocation(lat, lng, 1);
        // An empty result list makes get(0) throw IndexOutOfBoundsException, which is not an
        // IOException, so it escapes to getLocation's outer catch and the location stays null.
        String city = addresses.get(0).getLocality();
        String address = addresses.get(0).getSubLocality() == null ? city : addresses.get(0).getSubLocality().concat(", " + city);
        // Without a sub-locality the city alone is the address; callers treat "ab" as a location
        // key like any other.
        return city == null ? "ab" : address;
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once there is a full hour. For example 3,725,000
     * ms gives 3725 s, then 1 h, 2 min and 5 s, so "01:02:05"; 65,000 ms gives "01:05". A null
     * argument fails on unboxing and falls back to "00:00".
     */
    private String getDuration(Long duration) {
        String finalDuration = "00:00";
        try {
            int sec = (int) (duration / 1000);
            int hours = sec / 3600;
            int minutes = (sec / 60) - (hours * 60);
            int seconds = sec - (hours * 3600) - (minutes * 60);

            if (hours == 0)
                finalDuration = String.format("%02d:%02d", minutes, seconds);
            else
                finalDuration = String.format("%02d:%02d:%02d", hours, minutes, seconds);

            return finalDuration;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalDuration;
    }

    /**
     * Reads the four EXIF GPS tags and, when all are present, turns them into signed degrees and
     * then a place name through getAddress. It returns null for a null path, missing tags or any
     * failure along the way.
     */
    private String getLocation(String filePath) {
        if (filePath == null) {
            return null;
        }
        androidx.exifinterface.media.ExifInterface exif = null;
        String loc = null;
        try {
            exif = new androidx.exifinterface.media.ExifInterface(filePath);
        } catch (IOException e) {
            e.getMessage();
            e.printStackTrace();
        }
        // If the ExifInterface constructor failed, exif is still null here and the first
        // getAttribute throws; the outer catch swallows that, so the result is null.
        try {
            String attrLATITUDE = exif.getAttribute("GPSLatitude");
            String attrLATITUDE_REF = exif.getAttribute("GPSLatitudeRef");
            String attrLONGITUDE = exif.getAttribute("GPSLongitude");
            String attrLONGITUDE_REF = exif.getAttribute("GPSLongitudeRef");

            if (attrLATITUDE != null && attrLATITUDE_REF != null && attrLONGITUDE != null && attrLONGITUDE_REF != null) {

                float latitude = 0, longitude = 0;
                // Only the exact reference "N" (or "E" below) keeps the value positive; any other
                // reference, such as "S" or "W", negates it.
                if (attrLATITUDE_REF.equals("N")) {
                    latitude = app.util.MediaUtil.dmsToDegrees(attrLATITUDE);
                } else {
                    latitude = 0 - app.util.MediaUtil.dmsToDegrees(attrLATITUDE);
                }

                if (attrLONGITUDE_REF.equals("E")) {
                    longitude = app.util.MediaUtil.dmsToDegrees(attrLONGITUDE);
                } else {
                    longitude = 0 - app.util.MediaUtil.dmsToDegrees(attrLONGITUDE);
                }

                try {
                    loc = getAddress(latitude, longitude);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception ignored) {


        }
        return loc;
    }


    /**
     * Linear scan comparing full file paths with equals, so its cost grows with the favourites
     * count for every media row. favouriteList must already be loaded, which the scan does before
     * its loop.
     */
    private boolean isFavListContains(String path) {
        boolean flag = false;
        for (int i = 0; i < favouriteList.size(); i++) {
            if (favouriteList.get(i).getFilePath().equals(path)) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * Loads favourites, queries the media store, builds photos and the bucket map row by row,
     * posts them, then groups by location. Calling it again on the same instance appends to the
     * existing lists and maps rather than starting fresh.
     */
    public void getImagesAndVideoList() {
        String threadName = Thread.currentThread().getName();

        favouriteList = new Database(getApplication()).getFavouriteList();

        // Inserting this key before any bucket puts it first in the LinkedHashMap's iteration
        // order.
        if (favouriteList.size() > 0) {
            bucketimagesDataCollectionHashMap.put(" My Favourites", favouriteList);
        }


        Uri collection;

        final String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.DURATION};
        // Keeps only rows whose media type is image or video; other entries in the external files
        // table are left out.
        final String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        // Newest modification first, which is what lets each day's header be added just before
        // that day's items.
        final String sortOrder = "LOWER(" + MediaStore.Files.FileColumns.DATE_MODIFIED + ") DESC";
        collection = MediaStore.Files.getContentUri("external");
        ContentResolver contentResolver = getApplication().getContentResolver();
        Cursor cursor = contentResolver.query(collection, projection, selection, null, sortOrder);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");


        // A null cursor skips building and posting, so isDataLoading stays true and no EventData
        // is sent; location grouping still runs, over an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long Size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));

                // Rows reporting a size of zero are skipped entirely, so they appear in no list or
                // map.
                if (Size != 0) {

                    String BucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    // DATE_MODIFIED is stored in seconds; multiplying by 1000 gives the
                    // milliseconds that both the formatter and PhotoData use.
                    long Date = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000;
                    String date = simpleDateFormat.format(Date);
                    long videoDuration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));

                    String duration = null;
                    // Duration is read for every row but formatted only for videos; images keep a
                    // null duration.
                    if (cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                        duration = getDuration(videoDuration);
                    }

                    String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                    // Rows with no bucket name are gathered under "Unknown".
                    if (bucketName == null || bucketName.equals("")) {
                        bucketName = "Unknown";
                    }
                    boolean isFav = isFavListContains(filePath);

                    PhotoData photoData = new PhotoData(bucketName, cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)), BucketId, date, filePath, displayName, Size, Date, isFav, null, duration);

                    if (!dates.contains(date)) {
                        dates.add(date);
                        photos.add(date);

                    }
                    photos.add(photoData);


                    ArrayList<PhotoData> childList;
                    if (bucketimagesDataCollectionHashMap.containsKey(bucketName)) {
                        childList = bucketimagesDataCollectionHashMap.get(bucketName);
                        // A key mapped to null gets a fresh list, so the put below always stores a
                        // non-null list.
                        if (childList == null) {
                            childList = new ArrayList<>();
                        }

                    } else {
                        childList = new ArrayList<>();
                    }
                    childList.add(photoData);

                    bucketimagesDataCollectionHashMap.put(bucketName, childList);


                }
            }
            cursor.close();
            // AlbumCache.bucketPhotos is set to this same map object, not a copy.
            AlbumCache.bucketPhotos = bucketimagesDataCollectionHashMap;

            // The event carries references to the live photos list and bucket map, not snapshots.
            EventData eventData = new EventData("getData", null, photos, bucketimagesDataCollectionHashMap);
            isDataLoading.postValue(false);
            eventDataMutableLiveData.postValue(eventData);
        }
        // Runs after the event is posted, so observers get the media lists without waiting for the
        // per-file EXIF reads and geocoder lookups.
        groupLocationWiseData();


    }

    /**
     * Walks photos in order, skipping the date header strings, and files each PhotoData under its
     * place name; items with no readable location are left out. Each item costs an EXIF read and
     * possibly a geocoder call, so within the scan it runs on the loader thread.
     */
    public void groupLocationWiseData() {
        if (photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i) instanceof PhotoData) {

                    PhotoData data = (PhotoData) photos.get(i);
                    String loc = getLocation(data.getFilePath());

                    if (loc != null) {
                        // Known place: append in feed order, replacing a null list with a new one.
                        if (bucketimagesDataLocationHashMap.containsKey(loc)) {
                            ArrayList<PhotoData> list = bucketimagesDataLocationHashMap.get(loc);
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(data);
                            bucketimagesDataLocationHashMap.put(loc, list);
                        } else {
                            // New place: recorded once in keys, so keys stays free of duplicates,
                            // even across repeated calls.
                            ArrayList<PhotoData> list = new ArrayList<>();
                            keys.add(loc);
                            list.add(data);
                            bucketimagesDataLocationHashMap.put(loc, list);
                        }
                    }

                }
            }

        }
        // The location map is published only through this static field and the public field; no
        // LiveData signals that it is ready.
        AlbumCache.locationPhotos = bucketimagesDataLocationHashMap;

    }


}

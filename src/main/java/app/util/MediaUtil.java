package app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.exifinterface.media.ExifInterface;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class MediaUtil {

    public static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "3gpp", "mkv", "webm", "avi", "mov", "m4v", "ts", "flv", "wmv", "mpg", "mpeg");

    /**
     * Decides by the extension of a path or a bare file name.
     */
    public static boolean isVideo(String pathOrName) {
        int dot = pathOrName.lastIndexOf('.');
        // Compared in lower case with Locale.ROOT, so "CLIP.MP4" matches in any device language.
        return dot >= 0 && VIDEO_EXTENSIONS.contains(pathOrName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * Turns an EXIF GPS value such as "52/1,31/1,1234/100" (degrees, minutes, seconds) into
     * degrees, without a sign.
     */
    public static Float dmsToDegrees(String dms) {
        // Each part counts a sixtieth of the one before: "52/1,31/1,1234/100" gives 52 + 31/60 +
        // 12.34/3600, about 52.5201.
        String[] parts = dms.split(",", 3);
        double degrees = 0;
        double unit = 1;
        for (String part : parts) {
            String[] fraction = part.trim().split("/", 2);
            // A part without "/" counts as a whole number; unreadable text throws
            // NumberFormatException, and a zero denominator gives infinity.
            double value = Double.parseDouble(fraction[0]);
            if (fraction.length == 2) {
                value /= Double.parseDouble(fraction[1]);
            }
            degrees += value / unit;
            unit *= 60;
        }
        return (float) degrees;
    }

    /**
     * The location album of a photo, "subLocality, locality", found from its EXIF GPS position;
     * null when the photo has none or the lookup fails. DataViewModel groups photos by the same key.
     */
    public static String getLocationName(Context context, String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            String latitude = exif.getAttribute("GPSLatitude");
            String latitudeRef = exif.getAttribute("GPSLatitudeRef");
            String longitude = exif.getAttribute("GPSLongitude");
            String longitudeRef = exif.getAttribute("GPSLongitudeRef");
            if (latitude == null || latitudeRef == null || longitude == null || longitudeRef == null) {
                return null;
            }
            // Any reference other than "N" or "E" is read as south or west and negated.
            float lat = latitudeRef.equals("N") ? dmsToDegrees(latitude) : 0 - dmsToDegrees(latitude);
            float lon = longitudeRef.equals("E") ? dmsToDegrees(longitude) : 0 - dmsToDegrees(longitude);
            // Blocks the calling thread while the address is looked up.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1);
            String city = addresses.get(0).getLocality();
            String address = addresses.get(0).getSubLocality() == null ? city : addresses.get(0).getSubLocality().concat(", " + city);
            return city == null ? "ab" : address;
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Bottom sheet listing a file's name, path, size, modified date, a place name taken from its EXIF
 * GPS tags, and the image's pixel size. The path comes from the "filePath" argument read in
 * onCreate, so the fragment must be created with that argument before its view is built.
 * readExifLocation turns the GPS tags into signed degrees and reverse-geocodes them through
 * getLocationName. onCreateView shows the place only when the first entry isn't "ab". If the file
 * is missing, every field stays unset.
 */
package app.gallery.album;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ImageDetailDialogBinding;

import com.lanbetec.gallerypro.photo.album.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.view.WindowManager;

public class ImageDetailDialogFragment extends BottomSheetDialogFragment {
    /**
     * Read from the arguments in onCreate and used by onCreateView.
     */
    public String filePath;
    /**
     * Stored when the dialog shows, so the window flag can be added to the live window.
     */
    public BottomSheetDialog detailDialog;

    /**
     * Returns "sublocality, locality" (the locality alone when there is no sublocality), or "ab"
     * when there is no locality. It throws if the Geocoder returns no result.
     */
    public final String getLocationName(Float latitude, Float longitude) throws IOException {
        List<Address> fromLocation = new Geocoder(getContext(), Locale.getDefault()).getFromLocation(latitude, longitude, 1);
        String locality = fromLocation.get(0).getLocality();
        String str = fromLocation.get(0).getSubLocality() == null ? locality : fromLocation.get(0).getSubLocality().concat(", " + locality);
        if (locality != null) {
            return str;
        }
        return "ab";
    }

    /**
     * Returns [place name, latitude, longitude] when all four GPS tags exist, and null when any
     * tag is missing, the file can't be read (the null interface throws inside the try) or another
     * exception occurs. An empty Geocoder result throws an index error, which the outer catch also
     * turns into null. If the Geocoder throws IOException, the name is skipped, so the list is
     * [latitude, longitude] and index 0 holds a Float.
     */
    public final List<Object> readExifLocation(String path) {
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.getMessage();
            e.printStackTrace();
            exifInterface = null;
        }
        try {
            ArrayList<Object> details = new ArrayList<>();
            String latitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String latitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String longitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String longitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if (latitude != null && latitudeRef != null && longitude != null && longitudeRef != null) {
                Float lat, lon;
                // A reference other than "N" or "E" negates the value, giving southern latitudes
                // and western longitudes.
                if (latitudeRef.equals("N")) {
                    lat = app.util.MediaUtil.dmsToDegrees(latitude);
                } else {
                    lat = 0 - app.util.MediaUtil.dmsToDegrees(latitude);
                }
                if (longitudeRef.equals("E")) {
                    lon = app.util.MediaUtil.dmsToDegrees(longitude);
                } else {
                    lon = 0 - app.util.MediaUtil.dmsToDegrees(longitude);
                }
                try {
                    getContext();
                    details.add(getLocationName(lat, lon));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                details.add(lat);
                details.add(lon);
                details.toString();
                return details;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is created, so it takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            filePath = getArguments().getString("filePath");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ImageDetailDialogFragment.this.detailDialog = (BottomSheetDialog) dialogInterface;
                // FLAG_TRANSLUCENT_STATUS lets the sheet's window draw behind the status bar.
                ImageDetailDialogFragment.this.detailDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        });
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ImageDetailDialogBinding b = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.image_detail_dialog, viewGroup, false);
        File file = new File(filePath);
        // For a missing file, the layout is returned with nothing filled in.
        if (file.exists()) {
            b.nameText.setText(file.getName());
            b.pathText.setText(file.getPath());
            b.sizeText.setText(Formatter.formatShortFileSize(getContext(), file.length()));
            // Pattern "MMM dd, yyyy hh:mm a" uses the default locale and time zone. For example,
            // it gives "Mar 05, 2021 02:30 PM".
            b.dateText.setText(new SimpleDateFormat("MMM dd, yyyy hh:mm a").format(Long.valueOf(file.lastModified())));
            try {
                // Each readExifLocation call reads the file and geocodes again, so the null check,
                // the "ab" check and the shown text each do their own lookup.
                if (readExifLocation(file.getPath()) != null) {
                    if (!readExifLocation(file.getPath()).get(0).toString().equals("ab")) {
                        // When the name is "ab", the location layout keeps whatever visibility the
                        // layout file gives it.
                        b.locationText.setText(readExifLocation(file.getPath()).get(0).toString());
                        b.locationLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    b.locationLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                b.locationLayout.setVisibility(View.GONE);
            }
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the image header is decoded, so no pixel memory is allocated. For a file
                // BitmapFactory can't read, outWidth and outHeight are -1 and the text reads "-1 x
                // -1".
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int height = options.outHeight;
                int width = options.outWidth;
                b.resolutionText.setText(width + " x " + height);
                b.resolutionLayout.setVisibility(View.VISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
                b.resolutionLayout.setVisibility(View.GONE);
            }
        }
        return b.getRoot();
    }
}

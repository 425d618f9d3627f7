/*
 * Hosts an editor for one picture whose file path arrives as the "imagePath" intent extra.
 * onCreate loads that file with Glide into an ImageEditGlideTarget, observes the view model's
 * filterData, and gives each toolbar button its own listener object that receives this activity.
 * It then fills a strip with 16 aspect-ratio rows and, when the ad preferences allow it, shows an
 * anchored adaptive banner. The fields are public and every listener gets the activity itself, so
 * the bitmaps, adapter and binding are reachable from outside this class. saveImageToGallery
 * writes a bitmap to the MediaStore and reads back the stored file path through getPathFromUri.
 */
package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.ViewModel.ImageEditViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.bumptech.glide.request.RequestOptions;
import app.gallery.listeners.AspectRatioClickListener;
import app.gallery.listeners.CancelEditClickListener;
import app.gallery.listeners.FlipImageClickListener;
import app.gallery.listeners.FlipImageListener;
import app.gallery.listeners.ImageEditCloseListener;
import app.gallery.listeners.ImageEditGlideTarget;
import app.gallery.listeners.ImageEditToolsClickListener;
import app.gallery.listeners.ImageEditViewsClickListener;
import app.gallery.listeners.ImageListObserver;
import app.gallery.listeners.ImageRotateClickListener;
import app.gallery.listeners.RevertEditClickListener;
import app.gallery.listeners.SaveCroppedImageListener;
import app.gallery.listeners.ShowAdjustPanelClickListener;
import app.adapter.EffectAdapter;
import app.gallery.util.AspectRatioPreset;
import app.databinding.ImageEditBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageEditActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public String imagePath;
    public int currentIndex = 0;
    public EffectAdapter cropAdapter;
    /**
     * Three bitmap slots. No line in this class assigns them, so they are filled and read by code
     * that is handed this activity.
     */
    public Bitmap originalBitmap,previewBitmap,editedBitmap;
    public ImageEditViewModel viewModel;
    public SharedPreferences adPrefs;
    public List<com.zomato.photofilters.imageprocessors.Filter> cropRatioItems;
    public FrameLayout adContainer;
    public ImageEditBinding binding;
    public AdView adView;

    static {
        // Loads the native image-processing library when the class is initialised, before any
        // instance exists; if the library cannot be found, class initialisation fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Looks up the DATA column, the file-system path, for the row behind the uri. A null cursor
     * gives null, only the first row is read, and the cursor is closed before the path is
     * returned.
     */
    public String getPathFromUri(Uri uri, Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor == null) {
            return null;
        }

        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();

        return path;
    }

    // Inserts the bitmap into the MediaStore under the folder of the given file and returns its path
    public final String saveImageToGallery(Bitmap bitmap, String savedImageName, File file , Context context ) {
        String path = null;
        FileOutputStream fos = null;
        String PathFromSub = null;
        // folder is the last segment of the given file. For a path ending in Pictures/Holiday,
        // PathFromSub becomes "Pictures/Holiday"; DCIM is tried only when Pictures does not occur
        // anywhere in the path, and when neither occurs PathFromSub stays null.
        String folder = file.getName();
        boolean isPicturesFolder = file.getPath().contains(Environment.DIRECTORY_PICTURES);
        boolean isDCIMFolder = file.getPath().contains(Environment.DIRECTORY_DCIM);
        if (isPicturesFolder) {
            PathFromSub = Environment.DIRECTORY_PICTURES + File.separator + folder;
        } else if (isDCIMFolder) {
            PathFromSub = Environment.DIRECTORY_DCIM + File.separator + folder;
        }

        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, savedImageName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, PathFromSub);

            ContentResolver resolver = context.getContentResolver();
            // The MediaStore row is created first, and the uri it returns is then opened to
            // receive the pixels.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            fos = (FileOutputStream) resolver.openOutputStream(imageUri);

            // The bitmap is written as JPEG, as the row and the name declare, at quality 100.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
            }

            // The path is read back from the new row, so the return value is the file path the
            // MediaStore assigned rather than savedImageName. It stays null if an exception is
            // caught before this line.
            path = getPathFromUri(imageUri, context);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whenever it was opened, and a failure to close is only printed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26 (Android O), where the orientation
        // request is skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_edit);
        viewModel = new ViewModelProvider(this).get(ImageEditViewModel.class);
        // This is null when the extra is missing, and it is passed to Glide as it is.
        imagePath = getIntent().getStringExtra("imagePath");
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        binding.cropImageView.setShowCropOverlay(false);
        binding.cropImageView.setRotatedDegrees(0);
        // With both the memory and the disk cache switched off, each opening decodes the file
        // again instead of reusing a bitmap from an earlier load of the same path. The decoded
        // bitmap goes to ImageEditGlideTarget, which receives this activity.
        Glide.with(this).asBitmap().load(imagePath).apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(new ImageEditGlideTarget(this));
        // The observer is bound to this activity's lifecycle, so updates arrive only while the
        // activity is at least started.
        viewModel.filterData.observe(this,new ImageListObserver(this));
        binding.adjustButton.setOnClickListener(new ShowAdjustPanelClickListener(this));
        binding.rotateButton.setOnClickListener(new ImageRotateClickListener(this));
        binding.flipButton.setOnClickListener(new FlipImageListener(this));
        binding.flipImageButton.setOnClickListener(new FlipImageClickListener(this));
        binding.editViewsButton.setOnClickListener(new ImageEditViewsClickListener(this));
        binding.revertButton.setOnClickListener(new RevertEditClickListener(this));
        binding.cancelButton.setOnClickListener(new CancelEditClickListener(this));
        binding.saveButton.setOnClickListener(new SaveCroppedImageListener(this));
        binding.closeButton.setOnClickListener(new ImageEditCloseListener(this));
        binding.toolsButton.setOnClickListener(new ImageEditToolsClickListener(this));
        // Sixteen icons, one per row. Index i must line up with AspectRatioPreset.values()[i],
        // whose text labels the same row, so the enum order and this array order must match.
        int[] ratioItemList = {R.drawable.ic_icon_custom, R.drawable.ratio_4_5,R.drawable.ratio_insstory,R.drawable.ratio_5_4,R.drawable.ratio_3_4,R.drawable.
                    ratio_4_3,R.drawable.ratio_fbpost,R.drawable.ratio_fbcover,R.drawable.ratio_pinpost,R.drawable.
                    ratio_3_2,R.drawable.ratio_9_16,R.drawable.ratio_16_9,R.drawable.ratio_1_2,R.drawable.
                    ratio_youtubecover,R.drawable.ratio_twitterpost,R.drawable.ratio_twitterheader};
        // The strip is cleared first so it holds only the rows built here, even if the layout
        // already had children.
        binding.ratioContainer.removeAllViews();
        AspectRatioPreset[] aspectRatioPresets = AspectRatioPreset.values();
            // The bound 16 matches the icon count. AspectRatioPreset needs at least 16 constants,
            // or aspectRatioPresets[i] throws.
            for (int i=0 ;i <16 ;i++ ) {
                LayoutInflater inflater = getLayoutInflater();
                // The row is inflated with no parent, so the layout params of item_crop's root are
                // not applied when it is inflated.
                View vi = inflater.inflate(R.layout.item_crop, null, false);
                int imgRatioId = R.id.img_ratio;
                ImageView img_ratio = (ImageView) vi.findViewById(imgRatioId);
                // A missing img_ratio or txt_ratio aborts onCreate with a NullPointerException
                // that names the absent id.
                if (img_ratio != null) {
                    int txtRatioId = R.id.txt_ratio;
                    TextView txt_ratio = (TextView) vi.findViewById(txtRatioId);
                    if (txt_ratio != null) {
                        LinearLayout root = (LinearLayout) vi;

                        img_ratio.setImageResource(ratioItemList[i]);
                        // The first (custom) ratio starts out highlighted
                        if (i == 0) {
                            img_ratio.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
                        }
                        txt_ratio.setText(getResources().getText(aspectRatioPresets[i].getRatioTextId()));
                        binding.ratioContainer.addView(root);
                        // The image carries the row index and the text carries the preset, both as
                        // view tags, and a new AspectRatioClickListener is attached to each row.
                        img_ratio.setTag(Integer.valueOf(i));
                        txt_ratio.setTag(aspectRatioPresets[i]);
                        root.setOnClickListener(new AspectRatioClickListener(this));

                    } else {
                        String missingId = vi.getResources().getResourceName(txtRatioId);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = vi.getResources().getResourceName(imgRatioId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            }



            //Ads Initialize
        adPrefs = getSharedPreferences("Ads_Pref", MODE_PRIVATE);
        String ID = adPrefs.getString("banner_key", "");
        int check = adPrefs.getInt("status_key", 0);
        if (ID != null) {
            if (check == 1) {
                adView = new AdView(this);
                // adView_container must exist in activity_image_edit, because addView is called on
                // it directly.
                adContainer = findViewById(R.id.adView_container);
                adView.setAdUnitId(ID);
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Converts the screen width to dp for the adaptive size; for example, 1080 px at
                // density 3.0 gives 360.
                int adWidth = (int) (widthPixels / density);

                // The SDK picks the anchored banner height for this width in the current
                // orientation.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                // Set the ad size and make a request.

                adView.setAdSize(adSize);
                adView.loadAd(adRequest);
            }
        }

    }
}

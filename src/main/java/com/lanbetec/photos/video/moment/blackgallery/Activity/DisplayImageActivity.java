/*
 * Full-screen pager over the static photoList, opening at the "position" intent extra. The bar
 * under the pager shows the current item's favourite state and its file's last-modified date and
 * time, and hides the edit button for videos. Each button hands this activity to its own listener
 * class. onActivityResult handles two request codes. Code 3 removes the current page, rebuilds the
 * adapter and posts a "delete" event with selectedPaths. Code 33 renames the current file through
 * the view model, rescans the old and new paths, updates the model and posts a RenameEvent. The
 * banner ad follows the same preference rule as the folder screen.
 */
package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameModel;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;
import com.lanbetec.photos.video.moment.blackgallery.ViewModel.StorageUtilViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.gallery.listeners.DisplayImageFinishListener;
import app.gallery.listeners.FavouriteToggleListener;
import app.gallery.listeners.CropResultHandler;
import app.gallery.listeners.PageChangeListener;
import app.gallery.listeners.DisplayMenuClickListener;
import app.gallery.listeners.MediaScanListener;
import app.gallery.listeners.ScanCompletedListener;
import app.gallery.listeners.DisplayIntentSenderObserver;
import app.gallery.listeners.EditImageClickListener;
import app.gallery.listeners.IntentSenderObserver;
import app.gallery.listeners.DisplayImageDeleteClickListener;
import app.gallery.listeners.ShareClickListener;
import app.gallery.listeners.DisplayImageInfoListener;
import app.gallery.listeners.RenameToastTask;
import app.adapter.ImagePagerAdapter;
import app.databinding.ActivityDisplayImageBaseBinding;
import app.common.EventBus;
import app.common.ViewerHost;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DisplayImageActivity extends AppCompatActivity implements ViewerHost {

    /**
     * Static and shared with the pager adapter; it must be filled before onCreate. The delete
     * branch shrinks it in place.
     */
    public static ArrayList<PhotoData> photoList;

    public ActivityDisplayImageBaseBinding binding;
    public StorageUtilViewModel viewModel;
    public ImagePagerAdapter pagerAdapter;
    public Database database;

    public androidx.activity.result.ActivityResultLauncher<Intent> intentLauncher;

    /**
     * Day without padding, full month name and four-digit year, in the default locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy");
    /**
     * Twelve-hour clock with a zero-padded hour, followed by the AM/PM marker.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

    /**
     * Passed as the path list of the "delete" event posted after request code 3.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * The new base name without extension. It must be set before result code 33 arrives, because
     * the rename branch reads it.
     */
    public String newName;

    public SharedPreferences prefs;
    public AdView adView;

    public FrameLayout adContainer;

    /**
     * position must be a valid index into photoList. The favourite state comes from the model's
     * flag, while the date and time come from the file on disk.
     */
    public final void updateInfo(int position) {
        if (photoList.get(position).isFavorite()) {
            binding.favouriteIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.favourite_selected));
            binding.favouriteText.setText(R.string.unfavourite);
        } else {
            binding.favouriteIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.favourite_default));
            binding.favouriteText.setText(R.string.favourite);
        }

        File file = new File(photoList.get(position).getFilePath());
        // File.lastModified returns 0 for a missing file, so the date shown would then be the
        // epoch.
        Date lastCreatedDate = new Date(file.lastModified());

        if (app.util.MediaUtil.isVideo(photoList.get(position).getFilePath())) {
            binding.editIcon.setVisibility(View.GONE);
        } else {
            binding.editIcon.setVisibility(View.VISIBLE);
        }

        binding.dateText.setText(dateFormat.format(lastCreatedDate));
        binding.timeText.setText(timeFormat.format(lastCreatedDate));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                // The index is read before the removal; it is used afterwards to pick the page to
                // show.
                int position = binding.viewPager.getCurrentItem();
                photoList.remove(binding.viewPager.getCurrentItem());

                pagerAdapter.notifyDataSetChanged();
                // A new adapter over the shortened list is attached so the pager rebuilds its
                // pages from scratch.
                pagerAdapter = new ImagePagerAdapter(this, this, photoList);
                binding.viewPager.setAdapter(pagerAdapter);
                EventData data1 = new EventData("delete", selectedPaths, null, null);
                EventBus.getInstance().bus.onNext(data1);
                // Stay on the same index unless the removed page was last; then step back one, or
                // leave once the list is empty. With five pages and index 4 deleted, position 4 is
                // not below 4, so the pager moves to 3.
                if (position < photoList.size()) {
                    binding.viewPager.setCurrentItem(position);
                    // Here the favourite state is read from the database by file path, not from
                    // the model's flag as updateInfo does.
                    if (database.isFileFavourite(photoList.get(position).getFilePath())) {
                        binding.favouriteIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.favourite_selected));
                        binding.favouriteText.setText(R.string.unfavourite);
                    } else {
                        binding.favouriteIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.favourite_default));
                        binding.favouriteText.setText(R.string.favourite);
                    }
                } else if (photoList.size() == 0) {
                    // An empty list leaves the viewer.
                    onBackPressed();
                } else {
                    try {
                        binding.viewPager.setCurrentItem(position - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 33) {
                int position = binding.viewPager.getCurrentItem();
                File oldFileName = new File(photoList.get(position).getFilePath());
                // Returns whether the rename took place; a false result leaves the list and the
                // pager unchanged.
                if (viewModel.renamefileAboveQ(this, oldFileName.getPath(), newName)) {
                    String fileName = oldFileName.getName();
                    // The new name keeps the folder and the extension, the text from the last dot on.
                    File newFileName = new File(oldFileName.getParent(), newName + fileName.substring(app.util.FileUtil.extensionStart(fileName)));
                    // The new path is scanned so the media store indexes it; the old path is
                    // scanned as well.
                    MediaScannerConnection.scanFile(this, new String[]{newFileName.getPath()}, null,
                            MediaScanListener.instance);
                    MediaScannerConnection.scanFile(this, new String[]{oldFileName.getPath()},
                            null, ScanCompletedListener.INSTANCE);
                    if (photoList.get(position) != null) {
                        PhotoData model = photoList.get(position);
                        // The model is updated in place, so the adapter shows the new name after
                        // notifyDataSetChanged.
                        model.setFilePath(newFileName.getPath());
                        model.setFileName(newFileName.getName());
                        ArrayList<RenameModel> list = new ArrayList<>();
                        list.add(new RenameModel(new File(oldFileName.getPath()), newFileName));
                        EventBus.getInstance()
                                .bus.onNext(new RenameEvent(list));
                        pagerAdapter.notifyDataSetChanged();
                    }
                    // Looper.myLooper() is the calling thread's looper, which for this callback is
                    // the main thread. The toast task runs about 20 ms later.
                    new Handler(Looper.myLooper()).postDelayed(new RenameToastTask(this), 20L);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = (ActivityDisplayImageBaseBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_display_image);
        // Defaults to the first item when the extra is missing.
        int position = this.getIntent().getIntExtra("position", 0);
        database = new Database(this);
        // Scoped to this activity, so the view model survives a configuration change.
        viewModel = new ViewModelProvider(this).get(StorageUtilViewModel.class);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Both observers follow this activity's lifecycle and stop receiving updates once it is
        // destroyed.
        viewModel.intentSenderMutableLiveData.observe(this, new IntentSenderObserver(this));
        viewModel.renameIntentSenderMutableLiveData.observe(this, new DisplayIntentSenderObserver(this));
        // The adapter is attached before setCurrentItem so the pager has pages to jump to.
        pagerAdapter = new ImagePagerAdapter(this, this, photoList);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it happens in onCreate.
        intentLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new CropResultHandler(this));
        prefs = getSharedPreferences("Ads_Pref", MODE_PRIVATE);
        String bannerKey = prefs.getString("banner_key", "");
        int adStatus = prefs.getInt("status_key", 0);


        if (!(bannerKey == null || adStatus != 1)) {
            adView = new AdView(this);
            adContainer = (FrameLayout) findViewById(R.id.adView_container);
            adView.setAdUnitId(bannerKey);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            // Get Ad Sizes
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    adWidth
            );

            // Set the adaptive ad size on the ad view.
            adView.setAdSize(adSize);
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        }
        // Fills the bar for the starting page once the pager has been positioned.
        updateInfo(position);
        binding.backIcon.setOnClickListener(new DisplayImageFinishListener(this));
        binding.menuIcon.setOnClickListener(new DisplayMenuClickListener(this));
        binding.editIcon.setOnClickListener(new EditImageClickListener(this));
        binding.deleteIcon.setOnClickListener(new DisplayImageDeleteClickListener(this));
        binding.shareIcon.setOnClickListener(new ShareClickListener(this));
        binding.favouriteLayout.setOnClickListener(new FavouriteToggleListener(this));
        binding.infoIcon.setOnClickListener(new DisplayImageInfoListener(this));
    }
}

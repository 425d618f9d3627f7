/*
 * Lets the user pick a destination folder for copying or moving the photos staged in
 * AlbumCache.pendingPhotos. onCreate builds the folder list from a clone of
 * AlbumCache.bucketPhotos, shows it in a three-column grid whose FolderSelectListener drives the
 * work, and may load a banner ad. copyFiles and moveFiles show a progress dialog and hand the file
 * to a background runnable; on Android 11 and later a move first goes through a confirmation
 * dialog. When the system answers request 3 with success, a move CopyMoveEvent is posted on the
 * EventBus and the screen closes.
 */
package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Event.CopyMoveEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;
import com.lanbetec.photos.video.moment.blackgallery.ViewModel.StorageUtilViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.adapter.BucketAdapter;
import app.databinding.PermissionBaseBinding;
import app.databinding.RecyclerScreenBaseBinding;
import app.gallery.listeners.CopyMoveFilesRunnable;
import app.gallery.listeners.CreateFolderClickListener;
import app.gallery.listeners.FinishActivityClickListener;
import app.gallery.listeners.FolderSelectListener;
import app.gallery.listeners.MoveFilesClickListener;
import app.gallery.listeners.MoveFilesTask;
import app.gallery.listeners.StorageDialogListener;
import app.gallery.listeners.StorageIntentSenderObserver;
import app.common.AlbumCache;
import app.common.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import android.graphics.Color;
import android.view.Gravity;

public class StorageActivity extends AppCompatActivity{

    public static final int DEFAULT_VALUE = 0;
    public RecyclerScreenBaseBinding binding;

    public ArrayList<PhotoData> photos = new ArrayList<>();
    /**
     * Absolute path of the shared Pictures directory, resolved once when the activity object is
     * created.
     */
    public String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
    /**
     * Together with targetFiles, sent unchanged in the CopyMoveEvent posted from onActivityResult.
     */
    public ArrayList<File> sourceFiles = new ArrayList<>();
    public ArrayList<File> targetFiles = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ProgressDialog progressDialog;
    /**
     * Destination folders by name, in the cloned bucket order; replaced in onCreate and handed to
     * the adapter.
     */
    public LinkedHashMap<String, ArrayList<PhotoData>> folderMap = new LinkedHashMap<>();
    public ArrayList<String> folderNames;
    public String eventType;
    public StorageUtilViewModel viewModel;
    public BucketAdapter adapter;

    public SharedPreferences adsPrefs;
    public AdView adView;
    public FrameLayout adContainer;

    /**
     * The progress dialog is shown on the UI thread before the copy starts on a new plain thread,
     * which receives this activity and the given file.
     */
    public void copyFiles(File srcFile) {
        progressDialog.setMessage("Copying files...");
        progressDialog.show();
        Thread thread = new Thread(new CopyMoveFilesRunnable(StorageActivity.this, srcFile));
        thread.start();
    }

    // Drops the files being moved from the cached albums, removing albums that become empty
    public void removeMovedFilesFromCache() {

        if (AlbumCache.locationPhotos != null) {

            ArrayList<String> albumNames = new ArrayList<>(AlbumCache.locationPhotos.keySet());
            ArrayList<String> movedFilePaths = new ArrayList<>();

            for (int i = 0; i < photos.size(); i++) {
                movedFilePaths.add(photos.get(i).getFilePath());
            }

            for (int i = 0; i < movedFilePaths.size(); i++) {
                // Paths whose album name is not among the cached albums are skipped.
                String albumName = app.util.MediaUtil.getLocationName(this, movedFilePaths.get(i));
                if (albumNames.contains(albumName)) {
                    ArrayList<PhotoData> photoData = AlbumCache.locationPhotos.get(albumName);
                    for (int j = 0; j < photoData.size(); j++) {
                        // Only the first photo with an equal path is removed, so a path listed
                        // twice in an album loses one entry per moved file.
                        if (photoData.get(j).getFilePath().equals(movedFilePaths.get(i))) {
                            photoData.remove(photoData.get(j));
                            break;
                        }
                    }

                    if (photoData.isEmpty()) {
                        // Dropping the name matters: if a later moved file belongs to the same
                        // album, contains now fails and get is never called for the removed key,
                        // which would return null.
                        albumNames.remove(albumName);
                        AlbumCache.locationPhotos.remove(albumName);
                    } else {
                        // Puts back the same list object that was edited in place, so the map
                        // entry stays as it was.
                        AlbumCache.locationPhotos.put(albumName, photoData);
                    }
                }
            }
        }

    }

    public void moveFiles(File srcFile) {
        // The location cache is pruned before the move begins, and on Android 11 and later before
        // the user answers the dialog.
        removeMovedFilesFromCache();
        try {

            // SDK levels above Q ask for confirmation first; older ones start MoveFilesTask
            // straight away behind the progress dialog.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                showMoveDialog(srcFile);
            } else {
                progressDialog.setMessage("Moving files...");
                progressDialog.show();
                Thread thread = new Thread(new MoveFilesTask(StorageActivity.this, srcFile));
                thread.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMoveDialog(File srcFile) {
        final Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);

        final PermissionBaseBinding dialogBinding = (PermissionBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_move_version_11, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Allow hands the file and the dialog to MoveFilesClickListener; deny goes to
        // StorageDialogListener with the same dialog.
        dialogBinding.allowButton.setOnClickListener(new MoveFilesClickListener(StorageActivity.this, srcFile, dialog));
        dialogBinding.denyButton.setOnClickListener(new StorageDialogListener(StorageActivity.this, dialog));

        dialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 3 is handled. Both outcomes refresh the grid, set finishOnAd and hide
        // the banner; only RESULT_OK posts the move event and closes the screen, while a refusal
        // leaves the user on the folder list.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                adapter.notifyDataSetChanged();
                adapter.finishOnAd = true;
                binding.adContainer.setVisibility(View.GONE);
                // The event type is always move here, whatever the intent's event extra said.
                CopyMoveEvent copyMoveEvent = new CopyMoveEvent(sourceFiles, targetFiles, "move");
                EventBus.getInstance().bus.onNext(copyMoveEvent);
                finish();

            } else {
                adapter.notifyDataSetChanged();
                adapter.finishOnAd = true;
                binding.adContainer.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            AlbumCache.pendingPhotos.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Works on a shallow clone, so removing folders here leaves AlbumCache.bucketPhotos
        // unchanged, while the photo lists are still shared with it.
        folderMap = (LinkedHashMap<String, ArrayList<PhotoData>>) AlbumCache.bucketPhotos.clone();
        binding = (RecyclerScreenBaseBinding) DataBindingUtil.setContentView(StorageActivity.this, R.layout.activity_storage);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        viewModel = new ViewModelProvider(StorageActivity.this).get(StorageUtilViewModel.class);
        // pendingPhotos is read again when this screen is recreated, and emptied once it closes.
        photos.addAll(AlbumCache.pendingPhotos);
        // The intent must carry an event extra: a missing one leaves eventType null and equals
        // below throws. Values other than copy or move leave the title as laid out.
        eventType = getIntent().getStringExtra("event");


        folderNames = new ArrayList<>(folderMap.keySet());

        // The " My Favourites" entry, with its leading space, is never offered as a destination.
        if (folderNames.contains(" My Favourites")) {
            folderNames.remove(" My Favourites");
            folderMap.remove(" My Favourites");
        }

        // On Android 11+ only folders under Pictures or DCIM are offered as targets
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            // Iterating the separate folderNames list lets entries be removed from folderMap
            // without disturbing the loop; each folder is judged by its first photo only, so every
            // list must be non-empty.
            for (int i = 0; i < folderNames.size(); i++) {

                ArrayList<PhotoData> photoData = folderMap.get(folderNames.get(i));
                if (!photoData.get(0).getFilePath().contains(Environment.DIRECTORY_PICTURES) && !photoData.get(0).getFilePath().contains(Environment.DIRECTORY_DCIM)) {
                    folderMap.remove(folderNames.get(i));
                }
            }
        }

        // Rebuilt so the names match the filtered map; for example 10 folders with 3 outside
        // Pictures and DCIM give a list of 7.
        folderNames = new ArrayList<>(folderMap.keySet());

        progressDialog = new ProgressDialog(StorageActivity.this);
        progressDialog.requestWindowFeature(1);
        // The progress dialog cannot be dismissed by back or outside taps while it is showing.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);


        if (eventType.equals("copy")) {
            binding.titleText.setText("Copy To");
        } else if (eventType.equals("move")) {
            binding.titleText.setText("Move To");
        }

        // Intent senders posted by the view model are handled by StorageIntentSenderObserver for
        // this activity.
        viewModel.intentSenderMutableLiveData.observe(StorageActivity.this, new StorageIntentSenderObserver(StorageActivity.this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(StorageActivity.this, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives the filtered map and its name list, which must stay in step.
        adapter = new BucketAdapter(StorageActivity.this, folderMap, folderNames, true,
                new FolderSelectListener(StorageActivity.this));
        binding.recyclerView.setAdapter(adapter);

        binding.copyMoveLayout.setOnClickListener(new CreateFolderClickListener(StorageActivity.this));
        binding.backIcon.setOnClickListener(new FinishActivityClickListener(StorageActivity.this));

        adsPrefs = getSharedPreferences("Ads_Pref", MODE_PRIVATE);

        String BannerAd_key = adsPrefs.getString("banner_key","");
        // The banner is built only when the stored status is 1; before any configuration has been
        // fetched, the default 0 keeps it off.
        int status_key = adsPrefs.getInt("status_key",0);

        if (BannerAd_key != null) {
            if (status_key == 1) {
                adView = new AdView(StorageActivity.this);
                adContainer = findViewById(R.id.adView_container);
                    adView.setAdUnitId(BannerAd_key);
                    adContainer.addView(adView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);


                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    // Converts the screen width from pixels to dp for the adaptive size: 1080 px
                    // at density 2.75 gives 392 after truncation.
                    int adWidth = (int) (widthPixels / density);
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                    adView.setAdSize(adSize);

                    adView.loadAd(adRequest);

            }
        }
    }
}

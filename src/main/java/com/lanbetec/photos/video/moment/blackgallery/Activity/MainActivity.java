/*
 * Runs the main screen: a tab pager with a search bar, a back-button flow that can end in an exit
 * or rating dialog, and an inline banner ad. onCreate looks up every required view by id, builds
 * TabPagerBinding from them, wires listeners that receive this activity, and observes
 * DataViewModel. onBackPressed and onPause tear down search the same way: they hide the bar, clear
 * the filter and the text, and re-enable paging. Banner state is split between per-instance fields
 * (inlineAdView, adRetried) and static flags shared by every MainActivity in the process.
 * showInlineAd and loadInlineAd call each other through the ad listener.
 */
package com.lanbetec.photos.video.moment.blackgallery.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;
import com.lanbetec.photos.video.moment.blackgallery.Util.Application;
import com.lanbetec.photos.video.moment.blackgallery.Util.CustomViewPager;
import com.lanbetec.photos.video.moment.blackgallery.Util.MyEditText;
import com.lanbetec.photos.video.moment.blackgallery.ViewModel.DataViewModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

import app.gallery.listeners.DialogDismissListener;
import app.gallery.listeners.MainDataObserver;
import app.gallery.listeners.MainAdsClickListener;
import app.gallery.listeners.MainDialogDismissListener;
import app.gallery.listeners.ExitDialogListener;
import app.gallery.listeners.ClearSearchListener;
import app.gallery.listeners.RateUsClickListener;
import app.gallery.listeners.NoOpClickListener;
import app.gallery.listeners.MainExitClickListener;
import app.gallery.listeners.MainSearchTextWatcher;
import app.gallery.listeners.ShowSearchClickListener;
import app.gallery.listeners.BackPressClickListener;
import app.gallery.listeners.EditTextListener;
import app.gallery.listeners.DefaultClickListener;
import app.gallery.album.BucketListFragment;
import app.gallery.album.ImageListFragment;
import app.databinding.RatingDialogHolder;
import app.databinding.TabPagerBinding;
import app.databinding.ThankYouBaseBinding;
import app.adapter.BucketAdapter;
import app.common.BucketActionListener;
import app.common.RenameAlbumDialog;
import app.common.AlbumCache;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

public class MainActivity extends AppCompatActivity implements BucketActionListener {
    public TabPagerBinding binding;

    /**
     * Allows one automatic retry after a load failure for the life of this instance.
     */
    public boolean adRetried = false;
    public DataViewModel dataViewModel;
    public EventData eventData;
    /**
     * Its messageView is set to "Ad Showing..." in onCreate.
     */
    public RenameAlbumDialog adOverlay;
    /**
     * Neither fragment field is assigned in this class. onBackPressed uses both without a null
     * check, while onPause checks searchHelper.
     */
    public BucketListFragment selectionManager;
    public ImageListFragment searchHelper;
    public SharedPreferences adPrefs;
    public LinearLayout adContainer;
    public InputMethodManager inputMethodManager;

    public FrameLayout adBannerLayout;
    /**
     * These flags are static, so they outlive this activity and are shared with any other
     * MainActivity instance; a new instance starts with whatever values the last one left.
     */
    public static boolean isAdLoading = false;
    public static boolean isAdLoaded = false;
    public static boolean isAdRequested = false;
    public AdView inlineAdView;

    @Override
    public void onSelectionModeChanged(boolean b) {
        if (b) {
            binding.tabs.setVisibility(View.INVISIBLE);
            binding.viewPager.setPagingEnabled(false);
        } else {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.viewPager.setPagingEnabled(true);

        }
    }

    /**
     * Reuses the existing banner view when there is one: the view is detached from whatever parent
     * held it, since a view can have only one parent, and then becomes the only child of
     * adContainer. Without a banner view it starts a load instead, and onAdLoaded calls back here
     * once the view has an ad.
     */
    public void showInlineAd(Context context, String adId, LinearLayout adContainer) {
        if (inlineAdView != null) {
            if (inlineAdView.getParent() != null)
                ((ViewGroup) inlineAdView.getParent()).removeView(inlineAdView);
            adContainer.removeAllViews();
            adContainer.addView(inlineAdView);
        } else {
            loadInlineAd(context, adId, adContainer);
        }
    }

    public void loadInlineAd(Context context, String adId, LinearLayout adContainer) {
        // This guard stops overlapping requests for this screen's banner; a new screen has none
        // yet and asks for its own. isAdRequested stays true until a click or a failure resets it.
        if (inlineAdView != null && (isAdLoaded || isAdRequested)) {
            return;
        }
        isAdRequested = true;
        isAdLoading = true;
        // Each pass that gets past the guard builds a fresh AdView and overwrites inlineAdView.
        inlineAdView = new AdView(context);
        inlineAdView.setAdUnitId(adId);
        AdRequest adRequest = new AdRequest.Builder().build();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width to dp; for example, 1080 px / 2.625 = 411.43, which the cast
        // truncates to 411.
        int adWidth = (int) (widthPixels / density);
        // Inline adaptive banner at that width with a maximum height of 52 dp; the SDK picks the
        // actual height up to that limit.
        AdSize inlineAdaptiveBannerAdSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 52);
        inlineAdView.setAdSize(inlineAdaptiveBannerAdSize);
        inlineAdView.loadAd(adRequest);
        inlineAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                isAdLoaded = false;
                isAdRequested = false;
                if (!isAdLoading)
                    loadInlineAd(context, adId, adContainer);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                // On failure the banner frame is hidden. isAdRequested is cleared only on the
                // retry path, so after a second failure the guard in loadInlineAd stops any
                // further call on this instance from loading.
                isAdLoaded = false;
                adBannerLayout.setVisibility(View.GONE);
                // Retry the request only once
                if (!adRetried) {
                    isAdRequested = false;
                    adRetried = true;
                    loadInlineAd(context, adId, adContainer);
                }
            }

            @Override
            public void onAdLoaded() {
                // Marks the load as done and shows the frame. showInlineAd then finds inlineAdView
                // set and moves it into adContainer.
                isAdLoaded = true;
                isAdLoading = false;
                adBannerLayout.setVisibility(View.VISIBLE);
                if (adContainer != null) {
                    showInlineAd(context, adId, adContainer);
                }
            }
        });
    }

    /**
     * Back is handled in stages. An open search bar is closed first. Otherwise, if
     * searchHelper.clearSelection() returns true, a pending bucket selection is cleared, or a
     * dialog is shown when none is pending. In all remaining cases tabs and paging are restored.
     * super.onBackPressed is never called, so this method never finishes the activity by itself.
     */
    @Override
    public void onBackPressed() {
        if (binding.searchBar.getVisibility() == View.VISIBLE) {
            // Closes the keyboard opened for search, and leaves it closed when the user already
            // closed it.
            inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
            binding.searchBar.setVisibility(View.GONE);
            searchHelper.filterPhotos("");
            binding.searchEdit.setText("");
            binding.viewPager.setPagingEnabled(true);
            return;
        }
        if (searchHelper.clearSelection()) {
            // A pending album selection is cleared first; only without one the dialog is shown
            boolean isSelected;
            if (BucketListFragment.selectedBuckets.isEmpty()) {
                isSelected = true;
            } else {
                // selectedBuckets is a static field of BucketListFragment and is emptied here. The
                // adapter's ticks are turned off, and the whole list is redrawn through
                // notifyDataSetChanged.
                BucketListFragment.selectedBuckets.clear();
                selectionManager.view.bottomEditLayout.setVisibility(View.INVISIBLE);
                BucketAdapter adapter = selectionManager.adapter;
                adapter.showTicks = false;
                adapter.notifyDataSetChanged();
                isSelected = false;
            }
            if (isSelected) {
                // isActivityCreated in the shared preferences picks the dialog: true shows the
                // exit dialog, while false or missing shows the rating dialog.
                if (Application.sharedPreferences.getBoolean("isActivityCreated", false)) {
                    final Dialog dialog = new Dialog(this, R.style.WideDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    ThankYouBaseBinding thankYouBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exit_dialog, (ViewGroup) null, false);
                    dialog.setContentView(thankYouBaseBinding.getRoot());
                    // Both dialogs can be dismissed by back or by a touch outside, and their
                    // windows are transparent and centred so only the inflated layout shows.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    thankYouBaseBinding.cancelIcon.setOnClickListener(new DialogDismissListener(dialog));
                    // The ok button's listener receives both the activity and the dialog.
                    thankYouBaseBinding.okIcon.setOnClickListener(new MainExitClickListener(this, dialog));
                    dialog.show();
                    return;
                } else {
                    final Dialog dialog = new Dialog(this, R.style.WideDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    RatingDialogHolder ratingDialogHolder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.rate_dilaog, (ViewGroup) null, false);
                    dialog.setContentView(ratingDialogHolder.getRoot());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    // The rate, exit and close buttons each get their own listener; only the close
                    // listener receives the dialog alone.
                    ratingDialogHolder.rateButton.setOnClickListener(new RateUsClickListener(this, ratingDialogHolder, dialog));
                    ratingDialogHolder.exitButton.setOnClickListener(new ExitDialogListener(this, dialog));
                    ratingDialogHolder.closeButton.setOnClickListener(new MainDialogDismissListener(dialog));
                    dialog.show();
                    return;
                }
            }
        }
        // Reached when clearSelection() returns false or when a bucket selection was just cleared;
        // tabs and paging are restored either way.
        binding.tabs.setVisibility(View.VISIBLE);
        binding.viewPager.setPagingEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen discards any search: the bar is hidden, the filter reset and paging
        // re-enabled, so coming back shows the unfiltered pager.
        binding.searchBar.setVisibility(View.GONE);
        // searchHelper is null-checked here, unlike in onBackPressed.
        if (searchHelper != null)
            searchHelper.filterPhotos("");
        binding.searchEdit.setText("");
        binding.viewPager.setPagingEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the static load flag each time this screen is created.
        AlbumCache.isLoaded = false;
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Views are inflated and looked up by hand. i holds the id being checked, so if any lookup
        // returns null the chain falls through to the end and the exception names that id.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, (ViewGroup) null, false);
        int i = R.id.adView_container;
        LinearLayout adViewContainer = (LinearLayout) inflate.findViewById(i);
        if (adViewContainer != null) {
            i = R.id.ads_layout_banner;
            FrameLayout adsLayoutBanner = (FrameLayout) inflate.findViewById(i);
            if (adsLayoutBanner != null) {
                i = R.id.backSearchBar;
                ImageView backSearchBar = (ImageView) inflate.findViewById(i);
                if (backSearchBar != null) {
                    i = R.id.cancelSearch;
                    ImageView cancelSearch = (ImageView) inflate.findViewById(i);
                    if (cancelSearch != null) {
                        i = R.id.linqq;
                        LinearLayout linqq = (LinearLayout) inflate.findViewById(i);
                        if (linqq != null) {
                            i = R.id.more;
                            ImageView more = (ImageView) inflate.findViewById(i);
                            if (more != null) {
                                i = R.id.search;
                                ImageView search = (ImageView) inflate.findViewById(i);
                                if (search != null) {
                                    i = R.id.searchBar;
                                    RelativeLayout searchBar = (RelativeLayout) inflate.findViewById(i);
                                    if (searchBar != null) {
                                        i = R.id.searchEdit;
                                        MyEditText searchEdit = (MyEditText) inflate.findViewById(i);
                                        if (searchEdit != null) {
                                            i = R.id.tabLayout;
                                            TabLayout tabLayout = (TabLayout) inflate.findViewById(i);
                                            if (tabLayout != null) {
                                                i = R.id.toolBar;
                                                RelativeLayout toolBar = (RelativeLayout) inflate.findViewById(i);
                                                if (toolBar != null) {
                                                    i = R.id.toolBarTitle;
                                                    TextView toolBarTitle = (TextView) inflate.findViewById(i);
                                                    if (toolBarTitle != null) {
                                                        i = R.id.viewPager;
                                                        CustomViewPager viewPager = (CustomViewPager) inflate.findViewById(i);
                                                        if (viewPager != null) {

                                                            // The binding is built from the root and the 13
                                                            // found views in this fixed order.
                                                            this.binding = new TabPagerBinding(
                                                                    (LinearLayout) inflate,
                                                                    adViewContainer,
                                                                    adsLayoutBanner,
                                                                    backSearchBar,
                                                                    cancelSearch,
                                                                    linqq,
                                                                    more,
                                                                    search,
                                                                    searchBar,
                                                                    searchEdit,
                                                                    tabLayout,
                                                                    toolBar,
                                                                    toolBarTitle,
                                                                    viewPager);
                                                            // The inflated root becomes the content view, so the
                                                            // later findViewById calls in onCreate search this
                                                            // same tree.
                                                            setContentView(inflate);
                                                            // Initialize the Mobile Ads SDK.
                                                            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                                                                @Override
                                                                public void onInitializationComplete(InitializationStatus initializationStatus) {

                                                                }
                                                            });
                                                            adOverlay = new RenameAlbumDialog(MainActivity.this);
                                                            adOverlay.messageView.setText("Ad Showing...");
                                                            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                                                            binding.shareButton.setOnClickListener(new ShowSearchClickListener(this));

                                                            binding.backButton.setOnClickListener(new BackPressClickListener(this));

                                                            binding.closeButton.setOnClickListener(new ClearSearchListener(this));

                                                            binding.searchEdit.addTextChangedListener(new MainSearchTextWatcher(this));

                                                            // The edit text reports keyboard (IME) events to
                                                            // EditTextListener, separately from the text watcher
                                                            // above.
                                                            binding.searchEdit.setKeyImeChangeListener(new EditTextListener(this));

                                                            binding.menuButton.setOnClickListener(new MainAdsClickListener(this));

                                                            // The search bar and the content layout use shared
                                                            // listener instances, not ones created for this
                                                            // activity.
                                                            binding.searchBar.setOnClickListener(NoOpClickListener.instance);

                                                            binding.contentLayout.setOnClickListener(DefaultClickListener.INSTANCE);

                                                            dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);

                                                            // Observation is bound to this activity's lifecycle.
                                                            dataViewModel.eventDataMutableLiveData.observe(this, new MainDataObserver(this));

                                                            Handler handler = new Handler(Looper.myLooper());
                                                            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_CHECKIN_PROPERTIES");

                                                            //Ads Initialize
                                                            adPrefs = getSharedPreferences("Ads_Pref", MODE_PRIVATE);
                                                            String ID = adPrefs.getString("banner_key", "");
                                                            int check = adPrefs.getInt("status_key", 0);
                                                            if (ID != null) {
                                                                if (check == 1) {
                                                                    // adContainer and adBannerLayout must be set before
                                                                    // any ad call, because the listener callbacks use
                                                                    // adBannerLayout directly.
                                                                    adContainer = this.findViewById(R.id.adView_container);
                                                                    adBannerLayout = findViewById(R.id.ads_layout_banner);
                                                                    // On a fresh instance showInlineAd finds no view and
                                                                    // starts a load. The loadInlineAd call right after
                                                                    // it then returns at its guard, because inlineAdView
                                                                    // exists and isAdRequested is true.
                                                                    showInlineAd(this, ID, adContainer);
                                                                    loadInlineAd(this, ID, adContainer);

                                                                }
                                                            }

                                                            // The successful path returns here; every missing
                                                            // view reaches the throw below.
                                                            return;
                                                        }
                                                        i = R.id.viewPager;
                                                    } else {
                                                        i = R.id.toolBarTitle;
                                                    }
                                                } else {
                                                    i = R.id.toolBar;
                                                }
                                            } else {
                                                i = R.id.tabLayout;
                                            }
                                        } else {
                                            i = R.id.searchEdit;
                                        }
                                    } else {
                                        i = R.id.searchBar;
                                    }
                                } else {
                                    i = R.id.search;
                                }
                            } else {
                                i = R.id.more;
                            }
                        } else {
                            i = R.id.linqq;
                        }
                    } else {
                        i = R.id.cancelSearch;
                    }
                } else {
                    i = R.id.backSearchBar;
                }
            } else {
                i = R.id.ads_layout_banner;
            }
        }
        // getResourceName gives the full "package:type/name" form of the missing id.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

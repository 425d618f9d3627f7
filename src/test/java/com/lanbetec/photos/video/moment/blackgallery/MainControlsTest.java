package com.lanbetec.photos.video.moment.blackgallery;

import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.item;
import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.view.View;
import android.widget.TextView;

import com.lanbetec.gallerypro.photo.album.R;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanbetec.photos.video.moment.blackgallery.Activity.AboutUs;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.SettingActivity;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;
import com.lanbetec.photos.video.moment.blackgallery.Util.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.album.BucketListFragment;
import app.gallery.album.ImageListFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainControlsTest {
    private final AppHarness harness = new AppHarness();
    private File beach, tower, party;

    @Before
    public void setUp() throws Exception {
        // Ten, twenty and thirty minutes old. The photo list is one day header, then beach, tower
        // and party at positions 1 to 3.
        beach = AppHarness.photo("Pictures/Trip/beach.jpg", Color.BLUE, 10);
        tower = AppHarness.photo("Pictures/Trip/tower.jpg", Color.GRAY, 20);
        party = AppHarness.photo("DCIM/Family/party.jpg", Color.MAGENTA, 30);
    }

    @After
    public void tearDown() throws Exception {
        harness.stop();
    }

    @Test
    public void aLongPressStartsPhotoSelectionAndTapsToggle() throws Exception {
        MainActivity main = harness.openMain();
        ImageListFragment photos = main.searchHelper;
        // A long press on position 1 selects beach and turns on selection mode.
        AppHarness.longPress(item(photos.binding.recyclerView, 1).findViewById(R.id.singleGalleryImg));
        // selectedPhotos is static, so its state is shared with the fragment code.
        assertEquals(1, ImageListFragment.selectedPhotos.size());
        assertTrue(photos.adapter.selectionMode);
        assertEquals(View.VISIBLE, photos.binding.bottomEditLayout.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.tabs.getVisibility());
        // In selection mode, unselected items show their tick view too.
        assertEquals(View.VISIBLE, item(photos.binding.recyclerView, 2).findViewById(R.id.ic_tick).getVisibility());

        item(photos.binding.recyclerView, 2).findViewById(R.id.singleGalleryImg).performClick();
        assertEquals(2, ImageListFragment.selectedPhotos.size());
        item(photos.binding.recyclerView, 1).findViewById(R.id.singleGalleryImg).performClick();
        // Beach was tapped off, so only tower remains.
        assertEquals(tower.getPath(), ImageListFragment.selectedPhotos.get(0).getFilePath());
    }

    @Test
    public void selectAllThenDeselectAllLeavesSelection() throws Exception {
        MainActivity main = harness.openMain();
        ImageListFragment photos = main.searchHelper;
        AppHarness.longPress(item(photos.binding.recyclerView, 1).findViewById(R.id.singleGalleryImg));
        photos.binding.selectAllLayout.performClick();
        // Select All counts the three photos, not the day header.
        assertEquals(3, ImageListFragment.selectedPhotos.size());
        assertEquals("Deselect All", photos.binding.selectText.getText().toString());
        photos.binding.selectAllLayout.performClick();
        // The second click deselects everything and also leaves selection mode.
        assertTrue(ImageListFragment.selectedPhotos.isEmpty());
        assertFalse(photos.adapter.selectionMode);
        assertEquals(View.GONE, photos.binding.bottomEditLayout.getVisibility());
        assertEquals(View.VISIBLE, main.binding.tabs.getVisibility());
    }

    @Test
    public void shareSendsTheSelectedPhotosAsContentUris() throws Exception {
        MainActivity main = harness.openMain();
        ImageListFragment photos = main.searchHelper;
        AppHarness.longPress(item(photos.binding.recyclerView, 1).findViewById(R.id.singleGalleryImg));
        item(photos.binding.recyclerView, 3).findViewById(R.id.singleGalleryImg).performClick();
        photos.binding.shareLayout.performClick();
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Files go out as content URIs under APP_ID + ".provider", in the order they were
        // selected: beach, then party.
        assertEquals(AppHarness.APP_ID + ".provider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith("/Pictures/Trip/beach.jpg"));
        assertTrue(uris.get(1).getPath().endsWith("/DCIM/Family/party.jpg"));
    }

    @Test
    public void aLongPressOnAnAlbumSelectsIt() throws Exception {
        MainActivity main = harness.openMain();
        main.binding.tabs.getTabAt(1).select();
        BucketListFragment albums = main.selectionManager;
        // Row 0 is Trip and row 1 is Family in this setup.
        AppHarness.longPress(item(albums.view.recyclerView, 0).findViewById(R.id.image));
        assertEquals(Arrays.asList("Trip"), BucketListFragment.selectedBuckets);
        assertEquals(View.VISIBLE, albums.view.bottomEditLayout.getVisibility());
        assertEquals(View.VISIBLE, item(albums.view.recyclerView, 1).findViewById(R.id.ic_tick).getVisibility());
        // Renaming an album is offered only up to Android 10.
        assertEquals(View.GONE, albums.view.renameLayout.getVisibility());
        item(albums.view.recyclerView, 1).findViewById(R.id.image).performClick();
        // Buckets keep their selection order rather than being sorted.
        assertEquals(Arrays.asList("Trip", "Family"), BucketListFragment.selectedBuckets);
    }

    @Test
    public void searchFiltersByNameAndClearingOrClosingRestoresTheList() throws Exception {
        MainActivity main = harness.openMain();
        // shareButton is the control that opens the search bar.
        main.binding.shareButton.performClick();
        assertEquals(View.VISIBLE, main.binding.searchBar.getVisibility());
        assertTrue(main.binding.searchEdit.hasFocus());
        main.binding.searchEdit.setText("be");
        // The filter matches file names. With "be", only beach is shown, with no header. Closing
        // restores 4 = header plus three photos.
        assertEquals(1, main.searchHelper.adapter.getItemCount());
        assertEquals(beach.getPath(), ((PhotoData) main.searchHelper.adapter.items.get(0)).getFilePath());
        main.binding.closeButton.performClick();
        assertEquals(4, main.searchHelper.adapter.getItemCount());

        main.binding.searchEdit.setText("pa");
        assertEquals(1, main.searchHelper.adapter.getItemCount());
        // Back arrives through onKeyPreIme while the keyboard is up. It closes the bar, empties
        // the text and restores the list.
        main.binding.searchEdit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, main.binding.searchBar.getVisibility());
        assertEquals(4, main.searchHelper.adapter.getItemCount());
        assertEquals("", main.binding.searchEdit.getText().toString());
    }

    @Test
    public void backClosesSearchThenSelectionsThenAsksForARating() throws Exception {
        MainActivity main = harness.openMain();
        main.binding.shareButton.performClick();
        // The user closes the keyboard first; back then closes the search and leaves it closed.
        main.inputMethodManager.hideSoftInputFromWindow(main.binding.searchEdit.getWindowToken(), 0);
        main.onBackPressed();
        assertEquals(View.GONE, main.binding.searchBar.getVisibility());
        assertFalse(shadowOf(main.inputMethodManager).isSoftInputVisible());

        AppHarness.longPress(item(main.searchHelper.binding.recyclerView, 1).findViewById(R.id.singleGalleryImg));
        // Each back undoes one layer, in order: search, then the photo selection, then the album
        // selection, and only then the rating dialog.
        main.onBackPressed();
        assertTrue(ImageListFragment.selectedPhotos.isEmpty());
        assertFalse(main.searchHelper.adapter.selectionMode);

        main.binding.tabs.getTabAt(1).select();
        AppHarness.longPress(item(main.selectionManager.view.recyclerView, 0).findViewById(R.id.image));
        main.onBackPressed();
        assertTrue(BucketListFragment.selectedBuckets.isEmpty());
        assertFalse(main.selectionManager.adapter.showTicks);
        assertEquals(View.INVISIBLE, main.selectionManager.view.bottomEditLayout.getVisibility());
        // No dialog may have appeared while a layer was still being closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        main.onBackPressed();
        // With "isActivityCreated" unset, the final back shows the rating dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));
    }

    @Test
    public void theExitDialogCancelsOrExits() throws Exception {
        MainActivity main = harness.openMain();
        // With "isActivityCreated" true, back shows the exit dialog instead of the rating dialog.
        Application.editor.putBoolean("isActivityCreated", true).commit();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theRateDialogAnswersEachRating() throws Exception {
        MainActivity main = harness.openMain();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        RatingBar stars = rate.findViewById(R.id.ratingBar);
        rate.findViewById(R.id.rateButton).performClick();
        // Rating with no stars only shows a toast; the dialog stays open.
        assertEquals("Please select star to rate us.", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());

        // Two stars sends feedback mail through a chooser and clears "isActivityCreated".
        stars.setRating(2);
        rate.findViewById(R.id.rateButton).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + Uri.encode(main.getString(R.string.feedback_email)), mail.getDataString());
        assertFalse(rate.isShowing());
        assertFalse(Application.sharedPreferences.getBoolean("isActivityCreated", false));

        main.onBackPressed();
        rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        rate.findViewById(R.id.rateButton).performClick();
        assertEquals("market://details?id=" + AppHarness.APP_ID, shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(Application.sharedPreferences.getBoolean("isActivityCreated", false));

        // Cleared so back shows the rating dialog again. Its close button dismisses without
        // finishing; its exit button finishes.
        Application.editor.putBoolean("isActivityCreated", false).commit();
        main.onBackPressed();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.closeButton).performClick();
        assertFalse(rate.isShowing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreOpensSettingsWhoseItemsWork() throws Exception {
        MainActivity main = harness.openMain();
        // menuButton is what opens SettingActivity.
        main.binding.menuButton.performClick();
        SettingActivity settings = harness.follow(main, SettingActivity.class);

        settings.findViewById(R.id.privacyPolicy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(settings.getString(R.string.privacy_policy_uri), privacy.getDataString());

        settings.findViewById(R.id.rateus).performClick();
        // Rate us in Settings uses the https store link, unlike the market: link from the rating
        // dialog.
        assertEquals("https://play.google.com/store/apps/details?id=" + AppHarness.APP_ID, shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.invite).performClick();
        // Invite goes out wrapped in a chooser; EXTRA_INTENT holds the plain send.
        Intent invite = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invite.getAction());

        settings.findViewById(R.id.aboutUs).performClick();
        AboutUs about = harness.follow(settings, AboutUs.class);
        about.binding.backIcon.performClick();
        assertTrue(about.isFinishing());
        settings.binding.backIcon.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aBannerThatGetsNoAdHidesItsContainer() throws Exception {
        MainActivity main = harness.openMain();
        // The banner view is created, but no ad is served under test, so after idling its
        // container is GONE.
        assertNotNull(main.inlineAdView);
        AppHarness.idle();
        assertEquals(View.GONE, main.adBannerLayout.getVisibility());
    }

    @Test
    public void returningToTheAppAsksForAnAdAgainAndCarriesOn() throws Exception {
        MainActivity main = harness.openMain();
        // The last controller belongs to the main screen opened just above.
        ActivityController<?> controller = harness.controllers.get(harness.controllers.size() - 1);
        controller.pause().stop();
        // ProcessLifecycleOwner reports stop only after a 700 ms delay, so one second lets the
        // process reach CREATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        controller.start().resume();
        AppHarness.idle();
        // The user is back where they were.
        assertFalse(main.isFinishing());
        // peek leaves the queue untouched; nothing was started on return.
        assertNull(shadowOf(main).peekNextStartedActivity());

        // A new main screen in the same process asks for its own banner.
        MainActivity again = harness.follow(harness.launch(), MainActivity.class);
        // 4 = one day header plus the three photos.
        assertTrue(waitFor(() -> again.searchHelper != null && again.searchHelper.items.size() == 4));
        assertNotNull(again.inlineAdView);
    }
}

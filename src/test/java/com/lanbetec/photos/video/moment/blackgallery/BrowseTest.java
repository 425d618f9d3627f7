/*
 * Drives the gallery through AppHarness from launch to its main screen and checks browsing by what
 * the screens show: tab switching, the photos grid, the full-screen viewer, album tiles,
 * favourites, the details sheet, sharing and video playback. Before each test setUp writes four
 * files of different ages, which fixes their order. openMain then grants storage, indexes the
 * media and waits for both tabs. Each test ends in harness.stop, which also fails it if any app
 * thread crashed meanwhile.
 */
package com.lanbetec.photos.video.moment.blackgallery;

import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.item;
import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayFolderImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.common.AlbumCache;
import app.common.EventBus;
import app.gallery.album.ImageDetailDialogFragment;

/**
 * Native graphics make the written JPEGs real images, so their sizes can be read back;
 * GeocoderShadow replaces the Geocoder's lookups, and a test sets its answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GeocoderShadow.class)
public class BrowseTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh harness whose constructor
     * clears the app's static state.
     */
    private final AppHarness harness = new AppHarness();
    private File clip, beach, tower, party;

    @Before
    public void setUp() throws Exception {
        // Newest first, the grid reads: a header at 0, clip (5 minutes old) at 1, beach (10) at 2,
        // tower (20) at 3, and party, three days old, after them. Trip holds beach and tower, and
        // clip's 65 000 ms show as 01:05.
        clip = AppHarness.video("DCIM/Family/clip.mp4", 65_000, 5);
        beach = AppHarness.photo("Pictures/Trip/beach.jpg", Color.BLUE, 10);
        // Only tower carries a GPS position, so only its details sheet can show a location.
        tower = AppHarness.photoAt("Pictures/Trip/tower.jpg", Color.GRAY, 20);
        party = AppHarness.photo("DCIM/Family/party.jpg", Color.MAGENTA, 3 * 24 * 60);
    }

    @After
    public void tearDown() throws Exception {
        // Stops the ad server, resets the process-wide singletons and rethrows the first crash
        // recorded.
        harness.stop();
    }

    /**
     * The position counts grid rows including date headers, while the viewer's pages hold only
     * media: grid position 2 (beach) opens page 1.
     */
    private DisplayImageActivity openViewer(MainActivity main, int position) {
        item(main.searchHelper.binding.recyclerView, position).findViewById(R.id.singleGalleryImg).performClick();
        // follow checks that the tap asked for DisplayImageActivity and brings it up as the system
        // would.
        return harness.follow(main, DisplayImageActivity.class);
    }

    @Test
    public void tabsFollowTapsAndSwipes() throws Exception {
        MainActivity main = harness.openMain();
        TextView photosTitle = main.binding.tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_title);
        TextView albumsTitle = main.binding.tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_title);
        int selected = ContextCompat.getColor(main, R.color.tab_selected);
        int black = ContextCompat.getColor(main, R.color.black);

        // Selecting a tab must move the pager; idle first runs what the selection posted to the
        // main looper.
        main.binding.tabs.getTabAt(1).select();
        AppHarness.idle();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals("Albums", main.binding.titleText.getText().toString());
        assertEquals(View.GONE, main.binding.photoActions.getVisibility());
        assertEquals(selected, albumsTitle.getCurrentTextColor());
        assertEquals(black, photosTitle.getCurrentTextColor());

        // The reverse direction: a pager change must select the matching tab and bring back the
        // Photos title and actions.
        main.binding.viewPager.setCurrentItem(0);
        AppHarness.idle();
        assertEquals(0, main.binding.tabs.getSelectedTabPosition());
        assertEquals("Photos", main.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, main.binding.photoActions.getVisibility());
        assertEquals(selected, photosTitle.getCurrentTextColor());
        assertEquals(black, albumsTitle.getCurrentTextColor());
    }

    @Test
    public void photosGridShowsHeadersVideoBadgeAndFavouriteBadge() throws Exception {
        // Marked in the database before openMain, so the grid's first load already sees beach as a
        // favourite.
        new Database(AppHarness.app()).addFavourite(beach.getPath());
        MainActivity main = harness.openMain();
        RecyclerView grid = main.searchHelper.binding.recyclerView;
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Four spans per row: a date header fills a whole row, a media cell one span.
        assertEquals(4, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));

        View video = item(grid, 1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.btnPlay).getVisibility());
        assertEquals("01:05", ((TextView) video.findViewById(R.id.duration)).getText().toString());
        // For a non-favourite the badge is INVISIBLE, not GONE, while a photo drops its play
        // button altogether.
        assertEquals(View.INVISIBLE, video.findViewById(R.id.ic_fav).getVisibility());
        View favourite = item(grid, 2);
        assertEquals(View.GONE, favourite.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.VISIBLE, favourite.findViewById(R.id.ic_fav).getVisibility());
    }

    @Test
    public void aPhotoOpensTheViewerWhoseInfoFollowsEachPage() throws Exception {
        MainActivity main = harness.openMain();
        DisplayImageActivity viewer = openViewer(main, 2);
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals(beach.getPath(), DisplayImageActivity.photoList.get(1).getFilePath());
        assertEquals(View.VISIBLE, viewer.binding.editIcon.getVisibility());

        // Page 0 is clip, a video, so the edit action is hidden.
        viewer.binding.viewPager.setCurrentItem(0);
        AppHarness.idle();
        assertEquals(View.GONE, viewer.binding.editIcon.getVisibility());
        // Page 3 is party; the date line uses its modification time, three days back.
        viewer.binding.viewPager.setCurrentItem(3);
        AppHarness.idle();
        assertEquals(new java.text.SimpleDateFormat("d MMMM yyyy").format(party.lastModified()), viewer.binding.dateText.getText().toString());

        // The pager's last child is taken as the page now shown; one tap hides both bars and a
        // second shows them again.
        View page = viewer.binding.viewPager.getChildAt(viewer.binding.viewPager.getChildCount() - 1).findViewById(R.id.iv_display);
        page.performClick();
        assertEquals(View.INVISIBLE, viewer.binding.controlLayout.getVisibility());
        assertEquals(View.INVISIBLE, viewer.binding.buttonLayout.getVisibility());
        page.performClick();
        assertEquals(View.VISIBLE, viewer.binding.controlLayout.getVisibility());

        viewer.binding.backIcon.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void anAlbumTileOpensItsPhotosUnderItsName() throws Exception {
        // A favourite makes the album list open with the favourites tile, whose name keeps its
        // leading space; Trip then sits at 2 with beach and tower.
        new Database(AppHarness.app()).addFavourite(tower.getPath());
        MainActivity main = harness.openMain();
        RecyclerView tiles = main.selectionManager.view.recyclerView;
        assertEquals(" My Favourites", ((TextView) item(tiles, 0).findViewById(R.id.title)).getText().toString());
        View trip = item(tiles, 2);
        assertEquals("Trip", ((TextView) trip.findViewById(R.id.title)).getText().toString());
        assertEquals("2", ((TextView) trip.findViewById(R.id.count)).getText().toString());

        // The tile's image is what opens the album, which lists beach, the newer photo, first.
        trip.findViewById(R.id.image).performClick();
        DisplayFolderImageActivity album = harness.follow(main, DisplayFolderImageActivity.class);
        assertEquals("Trip", album.binding.titleText.getText().toString());
        assertEquals(2, album.imageListFragment.items.size());
        assertEquals(beach.getPath(), ((PhotoData) album.imageListFragment.items.get(0)).getFilePath());
        album.binding.backIcon.performClick();
        assertTrue(album.isFinishing());
        // After the album is destroyed its fragment must have left the EventBus; a remaining key
        // would keep that fragment subscribed.
        harness.returnTo(main, album);
        assertFalse(EventBus.getInstance().subscriptions.containsKey(album.imageListFragment));
    }

    @Test
    public void theViewerMarksAndUnmarksAFavouriteEverywhere() throws Exception {
        MainActivity main = harness.openMain();
        DisplayImageActivity viewer = openViewer(main, 2);
        Database database = new Database(AppHarness.app());

        // One tap marks beach: the database, the label, the favourites album at the head of the
        // album list, and the grid's flag and badge all follow.
        viewer.binding.favouriteLayout.performClick();
        assertTrue(database.isFileFavourite(beach.getPath()));
        assertEquals("Unfavourite", viewer.binding.favouriteText.getText().toString());
        // The album list changes later than the tap, so the check waits for it.
        assertTrue(waitFor(() -> AlbumCache.bucketPhotos.containsKey(" My Favourites") && main.selectionManager.bucketNames.indexOf(" My Favourites") == 0));
        assertEquals(beach.getPath(), AlbumCache.bucketPhotos.get(" My Favourites").get(0).getFilePath());
        assertTrue(((PhotoData) main.searchHelper.items.get(2)).isFavorite());
        assertEquals(View.VISIBLE, item(main.searchHelper.binding.recyclerView, 2).findViewById(R.id.ic_fav).getVisibility());

        // The second tap undoes it; with its only photo gone, the favourites album leaves both the
        // list and the cache.
        viewer.binding.favouriteLayout.performClick();
        assertFalse(database.isFileFavourite(beach.getPath()));
        assertEquals("Favourite", viewer.binding.favouriteText.getText().toString());
        assertTrue(waitFor(() -> !main.selectionManager.bucketNames.contains(" My Favourites")));
        assertFalse(AlbumCache.bucketPhotos.containsKey(" My Favourites"));
        assertEquals(View.INVISIBLE, item(main.searchHelper.binding.recyclerView, 2).findViewById(R.id.ic_fav).getVisibility());
    }

    @Test
    public void theDetailsSheetShowsTheFileAndItsLocationWhenItHasOne() throws Exception {
        // The sheet shows "subLocality, locality" from the geocoder's answer for tower's GPS
        // position; grid position 3 is tower, viewer page 2.
        GeocoderShadow.answer("Champ de Mars", "Paris");
        MainActivity main = harness.openMain();
        DisplayImageActivity viewer = openViewer(main, 3);
        viewer.binding.infoIcon.performClick();
        AppHarness.idle();
        ImageDetailDialogFragment sheet = (ImageDetailDialogFragment) viewer.getSupportFragmentManager().getFragments().get(viewer.getSupportFragmentManager().getFragments().size() - 1);
        View view = sheet.getView();
        assertEquals("tower.jpg", ((TextView) view.findViewById(R.id.nameText)).getText().toString());
        assertEquals(tower.getPath(), ((TextView) view.findViewById(R.id.pathText)).getText().toString());
        // 120 x 90 is the size of the bitmap that AppHarness.photo encodes.
        assertEquals("120 x 90", ((TextView) view.findViewById(R.id.resolutionText)).getText().toString());
        assertEquals("Champ de Mars, Paris", ((TextView) view.findViewById(R.id.locationText)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.locationLayout).getVisibility());

        sheet.dismiss();
        // Page 1 is beach, which has no GPS data, so the location row is hidden.
        viewer.binding.viewPager.setCurrentItem(1);
        viewer.binding.infoIcon.performClick();
        AppHarness.idle();
        sheet = (ImageDetailDialogFragment) viewer.getSupportFragmentManager().getFragments().get(viewer.getSupportFragmentManager().getFragments().size() - 1);
        assertEquals("beach.jpg", ((TextView) sheet.getView().findViewById(R.id.nameText)).getText().toString());
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.locationLayout).getVisibility());

        sheet.dismiss();
        // With no sub-locality the line falls back to the city alone; the sheet looks the location
        // up again, so the new answer counts. Tower's page is found by path rather than assumed.
        GeocoderShadow.answer(null, "Paris");
        int towerPage = 0;
        while (!DisplayImageActivity.photoList.get(towerPage).getFilePath().equals(tower.getPath())) {
            towerPage++;
        }
        viewer.binding.viewPager.setCurrentItem(towerPage);
        viewer.binding.infoIcon.performClick();
        AppHarness.idle();
        sheet = (ImageDetailDialogFragment) viewer.getSupportFragmentManager().getFragments().get(viewer.getSupportFragmentManager().getFragments().size() - 1);
        assertEquals("Paris", ((TextView) sheet.getView().findViewById(R.id.locationText)).getText().toString());
    }

    @Test
    public void shareSendsAContentUriOfTheFile() throws Exception {
        MainActivity main = harness.openMain();
        DisplayImageActivity viewer = openViewer(main, 2);
        viewer.binding.shareIcon.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(AppHarness.APP_ID + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Pictures/Trip/beach.jpg"));
    }

    @Test
    public void theVideoPagePlaysTheVideo() throws Exception {
        MainActivity main = harness.openMain();
        // Grid position 1 is clip, which becomes page 0, taken as the pager's first child.
        DisplayImageActivity viewer = openViewer(main, 1);
        View page = viewer.binding.viewPager.getChildAt(0);
        page.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("content", play.getData().getScheme());
        assertTrue(play.getData().getPath().endsWith("/DCIM/Family/clip.mp4"));
        // The read grant lets the player open the content URI without storage access of its own.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // With activity checks on, starting an intent that no installed app handles throws, as on
        // a device without a video player; the second tap must neither crash nor close the viewer.
        shadowOf(AppHarness.app()).checkActivities(true);
        page.findViewById(R.id.btn_play).performClick();
        assertFalse(viewer.isFinishing());
    }
}

package com.lanbetec.photos.video.moment.blackgallery;

import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.item;
import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.StorageActivity;
import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.AlbumCache;
import app.gallery.album.BucketListFragment;
import app.gallery.album.ImageListFragment;
import app.gallery.album.MediaScanListener;
import standin.WallpaperStandIn;

/**
 * Beach, tower and party are ordered by age: grid positions 1, 2 and 3 after the header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileOpsTest {
    private final AppHarness harness = new AppHarness();
    private File beach, tower, party;

    @Before
    public void setUp() throws Exception {
        beach = AppHarness.photo("Pictures/Trip/beach.jpg", Color.BLUE, 10);
        tower = AppHarness.photo("Pictures/Trip/tower.jpg", Color.GRAY, 20);
        party = AppHarness.photo("DCIM/Family/party.jpg", Color.MAGENTA, 30);
    }

    @After
    public void tearDown() throws Exception {
        harness.stop();
    }

    /**
     * This checks the MediaStore index by path, so deletes, copies and renames must update the
     * index as well as the disk.
     */
    private static boolean indexed(File file) {
        try (Cursor cursor = AppHarness.app().getContentResolver().query(MediaStore.Files.getContentUri("external"), null, MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getPath()}, null)) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * Items that are not PhotoData, such as date headers, are skipped.
     */
    private static ArrayList<String> paths(ArrayList<?> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof PhotoData) {
                paths.add(((PhotoData) item).getFilePath());
            }
        }
        return paths;
    }

    /**
     * A long press on the first position starts selection mode. Taps then add the rest.
     */
    private static void select(MainActivity main, int... positions) {
        AppHarness.longPress(item(main.searchHelper.binding.recyclerView, positions[0]).findViewById(R.id.singleGalleryImg));
        for (int i = 1; i < positions.length; i++) {
            item(main.searchHelper.binding.recyclerView, positions[i]).findViewById(R.id.singleGalleryImg).performClick();
        }
    }

    private DisplayImageActivity viewer(MainActivity main, int position) {
        item(main.searchHelper.binding.recyclerView, position).findViewById(R.id.singleGalleryImg).performClick();
        return harness.follow(main, DisplayImageActivity.class);
    }

    /**
     * The popup is never drawn, so its click listener is called with the chosen item.
     */
    private static void menu(DisplayImageActivity viewer, int itemId) {
        viewer.binding.menuIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /**
     * Idling runs the work posted by OK before the caller asserts.
     */
    private static void answerDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(name);
        dialog.findViewById(R.id.btnOk).performClick();
        AppHarness.idle();
    }

    @Test
    public void deletingTheViewedPhotoRemovesItEverywhere() throws Exception {
        new Database(AppHarness.app()).addFavourite(beach.getPath());
        MainActivity main = harness.openMain();
        DisplayImageActivity viewer = viewer(main, 1);
        viewer.binding.deleteIcon.performClick();
        // The delete happens only after consent is answered.
        AppHarness.answerConsent(viewer, true);

        assertFalse(beach.exists());
        assertFalse(indexed(beach));
        // Deleting also removes the favourite record.
        assertFalse(new Database(AppHarness.app()).isFileFavourite(beach.getPath()));
        assertEquals(Arrays.asList(tower.getPath(), party.getPath()), paths(DisplayImageActivity.photoList));
        assertTrue(waitFor(() -> !paths(main.searchHelper.items).contains(beach.getPath())));
        // Trip keeps only tower.
        assertTrue(waitFor(() -> AlbumCache.bucketPhotos.get("Trip").size() == 1));
    }

    @Test
    public void deletingEverySelectedPhotoLeavesTheEmptyText() throws Exception {
        MainActivity main = harness.openMain();
        // Selection mode must be active before select-all is offered.
        select(main, 1);
        main.searchHelper.binding.selectAllLayout.performClick();
        main.searchHelper.binding.deleteLayout.performClick();
        AppHarness.answerConsent(main, true);

        assertFalse(beach.exists() || tower.exists() || party.exists());
        assertTrue(main.searchHelper.items.isEmpty());
        assertEquals(View.VISIBLE, main.searchHelper.binding.noDataText.getVisibility());
        assertEquals("No image found", main.searchHelper.binding.noDataText.getText().toString());
        assertTrue(waitFor(() -> main.selectionManager.bucketNames.isEmpty()));
    }

    @Test
    public void deletingASelectedAlbumRemovesItsTileAndPhotos() throws Exception {
        MainActivity main = harness.openMain();
        main.binding.tabs.getTabAt(1).select();
        // Tile 0 is Trip, the album with the newest photo. Party in Family must survive.
        AppHarness.longPress(item(main.selectionManager.view.recyclerView, 0).findViewById(R.id.image));
        main.selectionManager.view.deleteLayout.performClick();
        AppHarness.answerConsent(main, true);

        assertFalse(beach.exists() || tower.exists());
        assertTrue(party.exists());
        assertTrue(waitFor(() -> main.selectionManager.bucketNames.equals(Arrays.asList("Family"))));
        assertEquals(Arrays.asList(party.getPath()), paths(main.searchHelper.items));
    }

    @Test
    public void copyIntoAnAlbumAddsTheCopyAndSuffixesAClash() throws Exception {
        // Age 40 makes beach.v2.jpg grid position 4, so positions 1 and 4 select both beach files.
        AppHarness.photo("Pictures/Trip/beach.v2.jpg", Color.CYAN, 40);
        MainActivity main = harness.openMain();
        select(main, 1, 4);
        main.searchHelper.binding.moreLayout.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.copy));
        StorageActivity picker = harness.follow(main, StorageActivity.class);
        assertEquals("Copy To", picker.binding.titleText.getText().toString());
        assertEquals(Arrays.asList("Trip", "Family"), picker.folderNames);

        item(picker.binding.recyclerView, 0).findViewById(R.id.image).performClick();
        assertTrue(waitFor(picker::isFinishing));
        // Copying into the same folder makes a clash, so a suffix goes before the last extension
        // and .png is added. Beach.jpg becomes beach_<n>.jpg.png and beach.v2.jpg becomes
        // beach.v2_<n>.jpg.png.
        File[] copies = beach.getParentFile().listFiles((folder, name) -> name.matches("beach_\\d+\\.jpg\\.png"));
        assertEquals(1, copies.length);
        File[] copiesV2 = beach.getParentFile().listFiles((folder, name) -> name.matches("beach\\.v2_\\d+\\.jpg\\.png"));
        assertEquals(1, copiesV2.length);
        // The folder holds 3 originals plus 2 copies.
        assertEquals(5, beach.getParentFile().list().length);
        assertTrue(indexed(copies[0]));
        assertTrue(waitFor(() -> AlbumCache.bucketPhotos.get("Trip").size() == 5));
        // Headers are filtered out, so the two copies must be the first two photos.
        assertTrue(waitFor(() -> paths(main.searchHelper.items).subList(0, 2).containsAll(Arrays.asList(copies[0].getPath(), copiesV2[0].getPath()))));
    }

    @Test
    public void copyingASelectedAlbumCopiesItsPhotos() throws Exception {
        AppHarness.photo("DCIM/Family/party.v2.jpg", Color.YELLOW, 40);
        MainActivity main = harness.openMain();
        main.binding.tabs.getTabAt(1).select();
        // Tile 1 is Family: party and party.v2.
        AppHarness.longPress(item(main.selectionManager.view.recyclerView, 1).findViewById(R.id.image));
        main.selectionManager.view.addAllLayout.performClick();
        harness.follow(main, StorageActivity.class);
        // A configuration change recreates the picker before an album is picked.
        ActivityController<?> controller = harness.controllers.get(harness.controllers.size() - 1);
        // The picker must keep what was chosen across recreation.
        StorageActivity picker = (StorageActivity) controller.recreate().get();
        item(picker.binding.recyclerView, 0).findViewById(R.id.image).performClick();
        assertTrue(waitFor(picker::isFinishing));
        // With no clash, only the last extension becomes .png: party.jpg becomes party.png and
        // party.v2.jpg becomes party.v2.png.
        assertTrue(AppHarness.storage("Pictures/Trip/party.png").exists());
        assertTrue(AppHarness.storage("Pictures/Trip/party.v2.png").exists());
        assertTrue(party.exists());
        // Trip has its 2 photos plus the 2 copies. Copying leaves party in place.
        assertTrue(waitFor(() -> AlbumCache.bucketPhotos.get("Trip").size() == 4));
    }

    @Test
    public void moveIntoANewAlbumGoesThroughTheDeleteConsent() throws Exception {
        File broken = AppHarness.storage("Pictures/Trip/broken.jpg");
        Files.write(broken.toPath(), "not an image".getBytes());
        // At 40 minutes old, broken sorts after party, so positions 3 and 4 select the pair.
        broken.setLastModified(System.currentTimeMillis() - 40 * 60_000L);
        MainActivity main = harness.openMain();
        select(main, 3, 4);
        main.searchHelper.binding.moveLayout.performClick();
        StorageActivity picker = harness.follow(main, StorageActivity.class);
        assertEquals("Move To", picker.binding.titleText.getText().toString());

        picker.binding.copyMoveLayout.performClick();
        answerDialog("");
        assertEquals("Enter folder name", ShadowToast.getTextOfLatestToast());
        answerDialog("Trip");
        // A name that matches an existing album is refused.
        assertEquals("This file already exists", ShadowToast.getTextOfLatestToast());

        picker.binding.copyMoveLayout.performClick();
        answerDialog("Holiday");
        // A move deletes the originals, so it passes through the same delete consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        AppHarness.answerConsent(picker, true);

        File moved = AppHarness.storage("Pictures/Holiday/party.png");
        assertTrue(moved.exists());
        assertFalse(party.exists());
        // The file that is not an image is neither moved nor converted.
        assertTrue(broken.exists());
        assertFalse(AppHarness.storage("Pictures/Holiday/broken.png").exists());
        assertTrue(picker.isFinishing());
        assertTrue(waitFor(() -> paths(main.searchHelper.items).contains(moved.getPath()) && !paths(main.searchHelper.items).contains(party.getPath())));
        // Family disappears because its only photo moved.
        assertTrue(waitFor(() -> main.selectionManager.bucketNames.contains("Holiday") && !main.selectionManager.bucketNames.contains("Family")));
    }

    @Test
    public void thePickerBackLeavesIt() throws Exception {
        MainActivity main = harness.openMain();
        select(main, 1);
        main.searchHelper.binding.moveLayout.performClick();
        StorageActivity picker = harness.follow(main, StorageActivity.class);
        picker.binding.backIcon.performClick();
        assertTrue(picker.isFinishing());
        assertTrue(beach.exists());
    }

    @Test
    public void renamingTheViewedFileAsksConsentThenRenamesItEverywhere() throws Exception {
        // Age 40 makes this the last viewer page, and the extra dot tests how the name is split.
        File trip = AppHarness.photo("Pictures/Trip/Trip.2024.jpg", Color.GREEN, 40);
        MainActivity main = harness.openMain();
        DisplayImageActivity viewer = viewer(main, 1);
        menu(viewer, R.id.rename);
        // A blank name is refused like an empty one.
        answerDialog(" ");
        assertEquals("Enter File name", ShadowToast.getTextOfLatestToast());
        answerDialog("holiday");
        AppHarness.answerConsent(viewer, true);

        File renamed = AppHarness.storage("Pictures/Trip/holiday.jpg");
        assertTrue(renamed.exists());
        assertFalse(beach.exists());
        assertTrue(indexed(renamed));
        assertEquals("holiday.jpg", DisplayImageActivity.photoList.get(0).getFileName());
        assertTrue(waitFor(() -> paths(main.searchHelper.items).contains(renamed.getPath())));
        assertTrue(waitFor(() -> "File renamed successfully....!".equals(ShadowToast.getTextOfLatestToast())));

        // Consent is given for this photo now, so the next renames go through at once.
        menu(viewer, R.id.rename);
        answerDialog("Trip");
        menu(viewer, R.id.rename);
        answerDialog("summer");
        File summer = AppHarness.storage("Pictures/Trip/summer.jpg");
        assertTrue(summer.exists());
        assertEquals(summer.getPath(), DisplayImageActivity.photoList.get(0).getFilePath());

        int last = DisplayImageActivity.photoList.size() - 1;
        viewer.binding.viewPager.setCurrentItem(last);
        menu(viewer, R.id.rename);
        // The dialog shows the name without its last extension, and the rename keeps .jpg.
        assertEquals("Trip.2024", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).getText().toString());
        answerDialog("autumn");
        // This is a different photo, so it asks for consent again.
        AppHarness.answerConsent(viewer, true);
        File autumn = AppHarness.storage("Pictures/Trip/autumn.jpg");
        assertTrue(autumn.exists());
        assertFalse(trip.exists());
        assertEquals(autumn.getPath(), DisplayImageActivity.photoList.get(last).getFilePath());

        // Without the storage read permission the provider refuses outright: nothing changes.
        shadowOf(AppHarness.app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        menu(viewer, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        answerDialog("winter");
        // The dialog closes even though the rename is refused.
        assertFalse(dialog.isShowing());
        assertTrue(autumn.exists());
    }

    @Test
    public void setAsWallpaperHandsTheImageToTheWallpaperManager() throws Exception {
        MainActivity main = harness.openMain();
        DisplayImageActivity viewer = viewer(main, 1);
        menu(viewer, R.id.setAsWallpaper);
        assertTrue(waitFor(() -> "Wallpaper set successfully...".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(WallpaperStandIn.home);
        // The full 120-pixel image is passed.
        assertEquals(120, WallpaperStandIn.home.getWidth());
    }

    @Test
    public void renamingAnAlbumRenamesItsFolder() throws Exception {
        MainActivity main = harness.openMain();
        main.binding.tabs.getTabAt(1).select();
        AppHarness.longPress(item(main.selectionManager.view.recyclerView, 0).findViewById(R.id.image));
        // Offered only up to Android 10: the button is hidden, its chain is the same.
        main.selectionManager.view.renameLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Journey");
        dialog.findViewById(R.id.btnOk).performClick();
        // The rename runs on its own thread and edits the album list there; the screen is drawn
        // again once it is done.
        long end = System.currentTimeMillis() + 10_000;
        // This polls up to 10 s without failing, so the assertions below report any timeout.
        while (!AlbumCache.bucketPhotos.containsKey("Journey") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        File folder = AppHarness.storage("Pictures/Journey/beach.jpg").getParentFile();
        assertTrue(waitFor(() -> main.selectionManager.bucketNames.get(0).equals("Journey")));
        assertTrue(new File(folder, "beach.jpg").exists());
        // The Trip folder itself is gone after the rename.
        assertFalse(beach.getParentFile().exists());
        assertTrue(waitFor(() -> paths(main.searchHelper.items).contains(new File(folder, "beach.jpg").getPath())));
        assertEquals("Album renamed successfully....!", ShadowToast.getTextOfLatestToast());

        // A scan that ends after the screen has gone still marks its photo done.
        BucketListFragment albums = main.selectionManager;
        // Only the main screen is open, so this destroys the album fragment's activity.
        harness.controllers.get(harness.controllers.size() - 1).pause().stop().destroy();
        AtomicBoolean scanned = new AtomicBoolean();
        // A null URI is passed, and the flag must still be set.
        new MediaScanListener(albums, scanned).onScanCompleted(new File(folder, "beach.jpg").getPath(), null);
        assertTrue(scanned.get());
    }
}

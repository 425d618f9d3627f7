/*
 * Covers the app's start path. The first two tests check the splash: without storage permission it
 * routes through the permission screen; with permission it stores the ad settings from the ad
 * server in "Ads_Pref" and opens main. A third test checks that an ad answer lacking keys leaves
 * those settings unwritten and keeps the splash on screen. The last test checks that main builds
 * its dated photo list, album buckets and location groups from media spread over two folders. Each
 * test sets up its own media and server through the harness, which is stopped afterwards.
 */
package com.lanbetec.photos.video.moment.blackgallery;

import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.PermissionActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.SplashActivity;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.common.AlbumCache;
import app.gallery.album.BucketListFragment;
import app.gallery.album.ImageListFragment;
import standin.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void tearDown() throws Exception {
        harness.stop();
    }

    @Test
    public void withoutPermissionTheAllowButtonLeadsToMain() throws Exception {
        harness.registerMedia();
        harness.startAdServer();
        SplashActivity splash = harness.launch();
        PermissionActivity permission = harness.follow(splash, PermissionActivity.class);
        assertTrue(splash.isFinishing());

        permission.binding.icon.performClick();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        // The Allow icon must ask for exactly the storage permissions in AppHarness.STORAGE.
        assertEquals(Arrays.asList(AppHarness.STORAGE), Arrays.asList(asked));
        AppHarness.grantStorage();
        // A new int array is all zeros, which is PERMISSION_GRANTED for each permission;
        // grantStorage first makes later permission checks agree with that answer.
        permission.onRequestPermissionsResult(1, asked, new int[asked.length]);
        harness.follow(permission, MainActivity.class);
        assertTrue(permission.isFinishing());
    }

    @Test
    public void withPermissionTheSplashStoresTheAdConfigurationAndOpensMain() throws Exception {
        AppHarness.grantStorage();
        harness.registerMedia();
        harness.startAdServer();
        SplashActivity splash = harness.launch();
        harness.follow(splash, MainActivity.class);

        SharedPreferences prefs = AppHarness.app().getSharedPreferences("Ads_Pref", 0);
        assertEquals("banner-unit", prefs.getString("banner_key", null));
        assertEquals("interstitial-unit", prefs.getString("Interstitisl_key", null));
        assertEquals("app-open-unit", prefs.getString("splashOpenAd", null));
        assertEquals(1, prefs.getInt("status_key", 0));
        assertEquals(2, prefs.getInt("interclick", 0));
    }

    @Test
    public void anAnswerMissingAKeyLeavesTheSettingsUnwrittenAndTheSplashWaits() throws Exception {
        File config = File.createTempFile("ads", ".json");
        // The record carries only id, name, status, app_id, banner, interstitial and native.
        Files.write(config.toPath(), ("{\"" + AppHarness.APP_ID + "\": [{\"id\": \"1\", \"name\": \"Gallery\", \"status\": 1,"
                + " \"app_id\": \"a\", \"banner\": \"b\", \"interstitial\": \"i\", \"native\": \"n\"}]}").getBytes());
        AdConfigServer server = new AdConfigServer(config.toPath());
        try {
            // commit() writes synchronously, so the splash reads the temporary server's address on
            // launch.
            AppHarness.app().getSharedPreferences("Ads_Pref", 0).edit().putString("ad_config_url", server.url(AppHarness.APP_ID)).commit();
            SplashActivity splash = harness.launch();
            // Gives the request 1500 ms; after that neither the settings nor a next screen may
            // have appeared.
            AppHarness.settle(1500);
            SharedPreferences prefs = AppHarness.app().getSharedPreferences("Ads_Pref", 0);
            assertNull(prefs.getString("banner_key", null));
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(shadows = GeocoderShadow.class)
    public void mainFillsBothTabsFromTheMediaInTwoFolders() throws Exception {
        AppHarness.grantStorage();
        AppHarness.photo("Pictures/Trip/beach.jpg", Color.BLUE, 10);
        // Only tower.jpg is placed with photoAt, and exactly one photo is grouped under the
        // geocoded place below.
        AppHarness.photoAt("Pictures/Trip/tower.jpg", Color.GRAY, 20);
        AppHarness.photo("DCIM/Family/party.jpg", Color.MAGENTA, 3 * 24 * 60);
        // 65_000 ms is 65 seconds, which main shows as "01:05".
        AppHarness.video("DCIM/Family/clip.mp4", 65_000, 5);
        // The location group's key joins the sub-locality and locality as "Champ de Mars, Paris".
        GeocoderShadow.answer("Champ de Mars", "Paris");
        harness.registerMedia();
        harness.startAdServer();
        MainActivity main = harness.follow(harness.launch(), MainActivity.class);
        assertTrue(waitFor(() -> main.searchHelper != null && main.searchHelper.adapter != null));

        ArrayList<Object> items = main.searchHelper.items;
        // Newest first, under a header per day: clip, beach, tower, then party three days back.
        assertEquals(6, items.size());
        assertTrue(items.get(0) instanceof String);
        assertEquals("clip.mp4", ((PhotoData) items.get(1)).getFileName());
        assertEquals("01:05", ((PhotoData) items.get(1)).getDuration());
        assertTrue(items.get(4) instanceof String);
        assertEquals("party.jpg", ((PhotoData) items.get(5)).getFileName());

        main.binding.tabs.getTabAt(1).select();
        AppHarness.idle();
        BucketListFragment albums = main.selectionManager;
        assertEquals(Arrays.asList("Family", "Trip"), albums.bucketNames);
        // Family holds party.jpg and clip.mp4, so the video counts in its bucket alongside the
        // photo.
        assertEquals(2, AlbumCache.bucketPhotos.get("Family").size());
        assertEquals(2, albums.view.recyclerView.getAdapter().getItemCount());
        // Location groups are filled after the albums tab shows, so the test polls for them.
        assertTrue(waitFor(() -> AlbumCache.locationPhotos != null));
        assertEquals(1, AlbumCache.locationPhotos.get("Champ de Mars, Paris").size());
    }
}

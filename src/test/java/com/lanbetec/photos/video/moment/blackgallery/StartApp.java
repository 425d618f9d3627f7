/*
 * Runs the app once from launch to the albums tab under Robolectric and saves a numbered
 * screenshot of each screen it reaches. The chosen folder is copied into Pictures before media is
 * registered. The permission request is then answered as granted, and each capture waits for the
 * looper to idle first.
 */
package com.lanbetec.photos.video.moment.blackgallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.PermissionActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The README's start command, not a test: starts the app from its launcher intent under
 * Robolectric on the photos and videos of -Dgallery.folder (copied under Pictures/), answers the
 * permission request with Allow, and writes a screenshot of each screen it reaches into
 * -Dgallery.shots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts screenshots so their file names sort in the order they were taken.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // With no properties given, the current directory is copied and shots go to target/shots.
        Path folder = Paths.get(System.getProperty("gallery.folder", "."));
        File shots = new File(System.getProperty("gallery.shots", "target/shots"));
        shots.mkdirs();
        AppHarness harness = new AppHarness();
        Path pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toPath();
        try (Stream<Path> paths = Files.walk(folder)) {
            // Files.walk returns each directory before its contents, so target folders exist
            // before files land in them; the root itself relativizes to Pictures.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = pictures.resolve(folder.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // COPY_ATTRIBUTES keeps modification times, which the media index uses as each
                    // file's date, so main orders and groups the copies by their real dates.
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        harness.registerMedia();
        harness.startAdServer();
        try {
            SplashActivity splash = harness.launch();
            save(shots, "splash", splash);
            PermissionActivity permission = harness.follow(splash, PermissionActivity.class);
            save(shots, "permission", permission);
            permission.binding.icon.performClick();
            String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
            AppHarness.grantStorage();
            // All zeros means PERMISSION_GRANTED for every requested permission.
            int[] granted = new int[asked.length];
            permission.onRequestPermissionsResult(1, asked, granted);
            MainActivity main = harness.follow(permission, MainActivity.class);
            // The result of waitFor is ignored, so the screenshots are still taken if main never
            // finishes loading.
            AppHarness.waitFor(() -> main.searchHelper != null && main.searchHelper.adapter != null);
            // Gives pending work 1500 ms before the capture.
            AppHarness.settle(1500);
            save(shots, "main-photos", main);
            main.binding.tabs.getTabAt(1).select();
            AppHarness.settle(1500);
            save(shots, "main-albums", main);
        } finally {
            harness.stop();
        }
    }

    private void save(File dir, String name, Activity activity) throws IOException {
        // Idling first lets pending layout and drawing finish before the capture.
        AppHarness.idle();
        Bitmap bitmap = AppHarness.screenshot(activity);
        // The counter is incremented before use, giving 01-splash.png, 02-permission.png,
        // 03-main-photos.png and 04-main-albums.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}

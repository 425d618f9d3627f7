package com.lanbetec.photos.video.moment.blackgallery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.lifecycle.ViewModelProvider;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.common.AlbumCache;
import app.common.EventBus;
import app.gallery.album.BucketListFragment;
import app.gallery.album.ImageListFragment;
import com.lanbetec.photos.video.moment.blackgallery.Ads.SplahAd;
import standin.AdConfigServer;
import standin.MediaProviderStandIn;

/**
 * Plays the system's part around the app under Robolectric: storage with photos, the media
 * provider and ad-configuration stand-ins, the permission answer, and the start of each activity
 * that the app asks for.
 */
public class AppHarness {
    public static final String APP_ID = "com.lanbetec.gallerypro.photo.album";
    /**
     * grantStorage grants all three together.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION};

    /**
     * Every activity opened through start() is recorded here; controllerOf looks only in this
     * list.
     */
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** On a device an exception that ends any of the app's threads ends the app. */
    public final List<Throwable> crashes = new ArrayList<>();
    public MediaProviderStandIn media;
    public AdConfigServer adServer;

    public AppHarness() {
        // Collects exceptions from the app's background threads; stop() fails the test with the
        // first of them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The app keeps these in static fields, which outlive one test's application.
        EventBus.instance = null;
        AdManager.instance = null;
        AlbumCache.bucketPhotos.clear();
        AlbumCache.locationPhotos = null;
        AlbumCache.pendingPhotos.clear();
        ImageListFragment.selectedPhotos.clear();
        BucketListFragment.selectedBuckets.clear();
        SplahAd.currentActivity = null;
        SplahAd.splashShown = false;
        MainActivity.isAdLoaded = false;
        MainActivity.isAdLoading = false;
        MainActivity.isAdRequested = false;
        // On a device the public folders (Pictures, DCIM) lie in external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The system creates the manifest's providers as the process starts; Robolectric creates
        // them only when first asked, and the process lifecycle is never asked.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, APP_ID + ".lifecycle-process");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantStorage() {
        // Granted on the application, so permission checks pass and no dialog appears.
        shadowOf(app()).grantPermissions(STORAGE);
    }

    public static File storage(String relativePath) {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        // Only the parent folders are created; the file itself is left to the caller.
        file.getParentFile().mkdirs();
        return file;
    }

    /** Writes a JPEG of one colour, dated minutesAgo before now. */
    public static File photo(String relativePath, int color, int minutesAgo) throws IOException {
        File file = storage(relativePath);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Long arithmetic: 60,000 minutes × 60,000 ms is 3.6 billion, past the int range.
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
        return file;
    }

    /** Writes a photo that carries a GPS position in its EXIF data. */
    public static File photoAt(String relativePath, int color, int minutesAgo) throws IOException {
        File file = photo(relativePath, color, minutesAgo);
        long modified = file.lastModified();
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // 48 + 51/60 + 24/3600 ≈ 48.8567 degrees north; the longitude works out to about 2.3508
        // degrees east.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "48/1,51/1,2400/100");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "2/1,21/1,300/100");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        // saveAttributes rewrites the file, so its time is put back to keep the photo's place in
        // date order.
        file.setLastModified(modified);
        return file;
    }

    /** A video file whose length the metadata retriever reports as durationMs. */
    public static File video(String relativePath, long durationMs, int minutesAgo) throws IOException {
        File file = storage(relativePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are not a real video; the length comes only from the metadata registered
            // below.
            out.write(new byte[2048]);
        }
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
        // Keyed by the absolute path, so the app must ask for the same path string.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    public MediaProviderStandIn registerMedia() {
        media = MediaProviderStandIn.register();
        return media;
    }

    /** Starts the ad-configuration stand-in and points the app's setting at it. */
    public AdConfigServer startAdServer() throws IOException {
        adServer = new AdConfigServer();
        // commit writes synchronously, so the setting is in place before any activity starts.
        app().getSharedPreferences("Ads_Pref", Context.MODE_PRIVATE).edit().putString("ad_config_url", adServer.url(APP_ID)).commit();
        return adServer;
    }

    /** Ends the test as the process would end: the server stops, and the process lifecycle and
     * the view-model factory, singletons that outlive one test's application, start over. */
    public void stop() throws ReflectiveOperationException {
        if (adServer != null) {
            adServer.stop();
        }
        // The view-model factory singleton holds the application it was first made for.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // A new registry and zeroed counters, with pause and stop marked as sent, make the next
        // test's process start out not started.
        Object[][] fresh = {{"mRegistry", new LifecycleRegistry(owner)}, {"mStartedCounter", 0}, {"mResumedCounter", 0}, {"mPauseSent", true}, {"mStopSent", true}};
        for (Object[] field : fresh) {
            Field f = ProcessLifecycleOwner.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(owner, field[1]);
        }
        // Removed before throwing, so later tests do not collect into this list.
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    public <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start and resume to visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** With storage granted and the media indexed, starts the app and waits for both tabs. */
    public MainActivity openMain() throws IOException {
        grantStorage();
        registerMedia();
        startAdServer();
        MainActivity main = follow(launch(), MainActivity.class);
        // The tabs are built by background loading, so this polls rather than checking once.
        if (!waitFor(() -> main.searchHelper != null && main.searchHelper.adapter != null && main.selectionManager.adapter != null)) {
            throw new AssertionError("the tabs were not built");
        }
        return main;
    }

    /** The item view at position, laid out as the screen shows it. */
    public static View item(RecyclerView list, int position) {
        // At least 1000 × 2000, so even a list that was never laid out binds its items.
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 1000), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 2000), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null for a position the adapter lacks or that is not bound.
        if (holder == null) {
            throw new AssertionError("no item at " + position);
        }
        return holder.itemView;
    }

    /**
     * Plays the user's answer to the consent the activity asked for last (a delete or a change of
     * media files): Allow sends it, and the activity gets the result.
     */
    public static void answerConsent(Activity activity, boolean allow) {
        if (!waitFor(() -> shadowOf(activity).getLastIntentSenderRequest() != null)) {
            throw new AssertionError("no consent was asked for");
        }
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (allow) {
            // send carries out the pending request; a refusal only gets the cancelled result.
            request.send();
            idle();
        }
        shadowOf(activity).callOnActivityResult(request.requestCode, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        idle();
    }

    /** Presses the view for longer than the long-press timeout, as a finger would. */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 200 ms past the timeout, so the long-press callback fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The same down time keeps both events in one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public SplashActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(APP_ID);
        return (SplashActivity) start(SplashActivity.class, intent);
    }

    /**
     * Starts the activity that from asked for last, as the system would, once from has asked:
     * from is paused, the new one comes up, and from is stopped, and destroyed if it finished.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so the next follow() sees the one after it.
        Intent next = waitFor(() -> shadowOf(from).peekNextStartedActivity() != null) ? shadowOf(from).getNextStartedActivity() : null;
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        ActivityController<? extends Activity> previous = controllerOf(from);
        // An activity that finish()ed during its own start may already be destroyed; it gets no
        // further lifecycle calls.
        if (!from.isDestroyed()) {
            previous.pause();
        }
        T started = start(expected, next);
        // Pause the old, start the new, then stop the old, in the order a device uses.
        if (!from.isDestroyed()) {
            previous.stop();
            if (from.isFinishing()) {
                previous.destroy();
            }
        }
        idle();
        return started;
    }

    /**
     * Goes back from the finished activity to the one below it, as the system does: the result
     * is handed over, the one below comes back, and the finished one is destroyed.
     */
    public void returnTo(Activity to, Activity finished) {
        ActivityController<? extends Activity> top = controllerOf(finished);
        top.pause();
        // The result is handed over before the restart, so onActivityResult runs before onResume,
        // as on a device.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        controllerOf(to).restart().resume();
        top.stop().destroy();
        idle();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not started here");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10_000);
    }

    /** Lets the app's background work and the main looper run for a while. */
    public static void settle(long millis) {
        // The condition never holds, so this always runs the full time.
        waitFor(() -> false, millis);
    }

    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // Wall-clock time, so real background threads get to run in between.
        while (System.currentTimeMillis() < end) {
            // The app's clock moves on too, so delayed work (toasts, timers) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep gives the app's background threads time to finish work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still runs until the timeout.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Draws the activity's window as the screen shows it. */
    public static Bitmap screenshot(Activity activity) {
        return screenshotView(activity.getWindow().getDecorView());
    }

    public static Bitmap screenshotView(View root) {
        // At least 1 × 1, because a bitmap cannot have a zero side and a view that was never laid
        // out measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Parts that no view draws come out white instead of transparent.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}

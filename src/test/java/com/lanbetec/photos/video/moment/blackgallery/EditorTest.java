/*
 * Exercises the image editor end to end under Robolectric with native graphics, so pixels can be
 * read back exactly. Before each test, setup writes a marked PNG and a second photo into the Trip
 * folder, opens the main list, taps the marked photo, opens the viewer's edit action and waits for
 * the editor to load. Each test then clicks the editor's buttons and checks three things: the size
 * and pixels of originalBitmap, which tool panels are shown, and, for save, the result the editor
 * hands back and how the viewer, main list and album cache take it. The harness is stopped after
 * every test.
 */
package com.lanbetec.photos.video.moment.blackgallery;

import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.item;
import static com.lanbetec.photos.video.moment.blackgallery.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.common.AlbumCache;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private final AppHarness harness = new AppHarness();
    private File photo;
    private MainActivity main;
    private DisplayImageActivity viewer;
    private ImageEditActivity editor;

    /** A 120x90 PNG, blue with a red left column, so turns and mirrors can be told apart. */
    @Before
    public void setUp() throws Exception {
        // The PNG is lossless, so the exact Color.RED checks in red() still hold after the bitmap
        // is decoded and turned.
        photo = AppHarness.storage("Pictures/Trip/marked.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, 10, 90, red);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last argument dates other.jpg 60 minutes back, as LaunchTest's 3 * 24 * 60 puts a
        // photo three days back, so marked.png is the newest item.
        AppHarness.photo("Pictures/Trip/other.jpg", Color.GREEN, 60);
        main = harness.openMain();
        // Item 0 is a day header, so item 1 is the newest photo, marked.png, which the first test
        // confirms through imagePath.
        item(main.searchHelper.binding.recyclerView, 1).findViewById(R.id.singleGalleryImg).performClick();
        viewer = harness.follow(main, DisplayImageActivity.class);
        viewer.binding.editIcon.performClick();
        editor = harness.follow(viewer, ImageEditActivity.class);
        // No test may click before the editor holds both its bitmap and its ratio list, so setup
        // fails outright if they never appear.
        assertTrue(waitFor(() -> editor.originalBitmap != null && editor.cropRatioItems != null));
    }

    @After
    public void tearDown() throws Exception {
        harness.stop();
    }

    /**
     * Compares the whole ARGB value, so a blended or filtered pixel never counts as red.
     */
    private static boolean red(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x, y) == Color.RED;
    }

    @Test
    public void theEditorOpensOnTheImageWithItsRatioAndFilterStrips() {
        assertEquals(photo.getPath(), editor.imagePath);
        assertEquals(120, editor.originalBitmap.getWidth());
        assertEquals(16, editor.binding.ratioContainer.getChildCount());
        // Each ratio row is a LinearLayout whose second child is its label.
        TextView first = (TextView) ((LinearLayout) editor.binding.ratioContainer.getChildAt(0)).getChildAt(1);
        assertEquals("Free", first.getText().toString());
        assertEquals(16, editor.cropRatioItems.size());
    }

    @Test
    public void cropKeepsTheChosenRatioAndRevertLeavesTheImage() {
        editor.binding.editViewsButton.performClick();
        assertEquals(View.VISIBLE, editor.binding.cropToolsLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.actionPanel.getVisibility());
        assertEquals(View.GONE, editor.binding.mainToolsLayout.getVisibility());
        editor.binding.revertButton.performClick();
        assertEquals(View.GONE, editor.binding.cropToolsLayout.getVisibility());
        // Revert closed the crop tools without changing the image, so the width is still 120.
        assertEquals(120, editor.originalBitmap.getWidth());

        editor.binding.editViewsButton.performClick();
        // The 16:9 row, then Apply.
        editor.binding.ratioContainer.getChildAt(11).performClick();
        editor.binding.cancelButton.performClick();
        assertEquals(120, editor.originalBitmap.getWidth());
        // A 16:9 crop at the full 120 width needs 120 * 9 / 16 = 67.5 rows, which fits inside 90
        // and comes out as 68.
        assertEquals(68, editor.originalBitmap.getHeight());
        assertEquals(View.VISIBLE, editor.binding.mainToolsLayout.getVisibility());
    }

    @Test
    public void rotateTurnsTheImageAQuarterEachTap() {
        editor.binding.adjustButton.performClick();
        assertEquals(View.VISIBLE, editor.binding.rotateToolsLayout.getVisibility());
        editor.binding.rotateButton.performClick();
        // A quarter turn makes the 120x90 image 90x120.
        assertEquals(90, editor.originalBitmap.getWidth());
        // The red left column (x 0 to 9) is now the top rows, so the turn is clockwise; the next
        // three taps move it to the right, the bottom, then back to the left.
        assertTrue(red(editor.originalBitmap, 45, 2));
        editor.binding.rotateButton.performClick();
        assertTrue(red(editor.originalBitmap, 117, 45));
        editor.binding.rotateButton.performClick();
        assertTrue(red(editor.originalBitmap, 45, 117));
        editor.binding.rotateButton.performClick();
        assertTrue(red(editor.originalBitmap, 2, 45));
        assertEquals(120, editor.originalBitmap.getWidth());

        editor.binding.rotateButton.performClick();
        // Revert undoes the uncommitted fifth turn, restoring the 120 width.
        editor.binding.revertButton.performClick();
        assertEquals(120, editor.originalBitmap.getWidth());
    }

    @Test
    public void flipsMirrorTheImage() {
        editor.binding.adjustButton.performClick();
        editor.binding.flipButton.performClick();
        // The mirror moves the red column from x 0 to 9 over to x 110 to 119.
        assertTrue(red(editor.originalBitmap, 117, 45));
        assertFalse(red(editor.originalBitmap, 2, 45));
        editor.binding.flipImageButton.performClick();
        // The second mirror leaves the red column on the right, so it does not reverse the first
        // one.
        assertTrue(red(editor.originalBitmap, 117, 45));
        editor.binding.cancelButton.performClick();
        assertEquals(View.GONE, editor.binding.rotateToolsLayout.getVisibility());
    }

    @Test
    public void aFilterThumbnailFiltersThePreviewAndRevertRestoresIt() {
        editor.binding.toolsButton.performClick();
        RecyclerView strip = editor.binding.effectsRecycler;
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(16, strip.getAdapter().getItemCount());
        View thumb = item(strip, 1);
        assertEquals("Clarendon", ((TextView) thumb.findViewById(R.id.effectName)).getText().toString());
        int before = editor.originalBitmap.getPixel(60, 45);
        thumb.findViewById(R.id.effectThumb).performClick();
        // The filter shows only in the crop view's output, which is polled until the centre pixel
        // changes.
        assertTrue(waitFor(() -> editor.binding.cropImageView.getCroppedImage().getPixel(60, 45) != before));
        // originalBitmap keeps the unfiltered pixel, which is why revert can restore the preview
        // from it.
        assertEquals(before, editor.originalBitmap.getPixel(60, 45));
        editor.binding.revertButton.performClick();
        assertEquals(before, editor.binding.cropImageView.getCroppedImage().getPixel(60, 45));
    }

    @Test
    public void saveWritesANewImageBesideTheOriginalThatEveryListShowsFirst() {
        editor.binding.saveButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The saved file's path comes back in the "cropPath" extra.
        String saved = shadowOf(editor).getResultIntent().getStringExtra("cropPath");
        File file = new File(saved);
        assertEquals(photo.getParentFile(), file.getParentFile());
        // The name must be IMG_, six digits, an underscore, one or more digits and a .jpeg
        // extension.
        assertTrue(file.getName(), file.getName().matches("IMG_\\d{6}_\\d+\\.jpeg"));
        assertEquals(120, BitmapFactory.decodeFile(saved).getWidth());

        // Once the result reaches the viewer, the saved image leads the viewer's list, the main
        // list just after its header, and the Trip bucket.
        harness.returnTo(viewer, editor);
        assertEquals(saved, DisplayImageActivity.photoList.get(0).getFilePath());
        assertEquals(0, viewer.binding.viewPager.getCurrentItem());
        assertTrue(waitFor(() -> saved.equals(((PhotoData) main.searchHelper.items.get(1)).getFilePath())));
        assertEquals(saved, AlbumCache.bucketPhotos.get("Trip").get(0).getFilePath());
    }

    @Test
    public void closeLeavesWithoutSaving() {
        editor.binding.closeButton.performClick();
        assertTrue(editor.isFinishing());
        // The folder still holds only marked.png and other.jpg, so closing wrote no new file.
        assertEquals(2, photo.getParentFile().list().length);
    }
}

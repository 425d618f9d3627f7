// Stand-in for the Android-Image-Cropper view: shows a bitmap fit-centred, rotated by the set
// degrees, with a crop window the user can move (drag inside) and resize (drag a corner).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Fits the rotated bitmap into the view with one scale and offset, and keeps the crop window in
 * that bitmap's pixels, so touches are mapped back into those pixels and the crop copies them
 * directly; unlike the library's view, it draws no guidelines, never zooms, and resizes only from
 * the corners.
 */
public class CropImageView extends FrameLayout {
    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_CORNER = 2;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private Bitmap bitmap;
    /** The bitmap rotated by rotatedDegrees: what is shown and cropped. */
    private Bitmap shown;
    private int rotatedDegrees;
    private boolean showCropOverlay = true;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** The crop window, in pixels of the shown bitmap. */
    private final RectF window = new RectF();

    /** Maps the shown bitmap to the view: view = offset + pixel * scale. */
    private float scale = 1;
    private float offsetX;
    private float offsetY;

    private int dragMode = DRAG_NONE;
    private float lastX;
    private float lastY;
    private float anchorX;
    private float anchorY;
    private float signX;
    private float signY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        linePaint.setColor(Color.WHITE);
    }

    /** Shows a new image unrotated, with the crop window reset. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotatedDegrees = 0;
        updateShown();
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = (degrees % 360 + 360) % 360;
        updateShown();
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        dragMode = DRAG_NONE;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetWindow();
    }

    /** Sets the ratio of the crop window's width to its height and turns the fixed ratio on. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        setFixedAspectRatio(true);
    }

    /** A new bitmap of the crop window's part of the image, rotated as shown; null without an image. */
    public Bitmap getCroppedImage() {
        if (shown == null) {
            return null;
        }
        int left = Math.round(window.left);
        int top = Math.round(window.top);
        int width = Math.max(1, Math.min(Math.round(window.right), shown.getWidth()) - left);
        int height = Math.max(1, Math.min(Math.round(window.bottom), shown.getHeight()) - top);
        int[] pixels = new int[width * height];
        shown.getPixels(pixels, 0, width, left, top, width, height);
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cropped.setPixels(pixels, 0, width, 0, 0, width, height);
        return cropped;
    }

    private void updateShown() {
        shown = bitmap;
        if (bitmap != null && rotatedDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotatedDegrees);
            shown = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        dragMode = DRAG_NONE;
        updateFit();
        resetWindow();
    }

    /** The whole image in free mode, else the largest centred window of the set ratio. */
    private void resetWindow() {
        if (shown != null) {
            float width = shown.getWidth();
            float height = shown.getHeight();
            if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                if (width / height > ratio) {
                    width = height * ratio;
                } else {
                    height = width / ratio;
                }
            }
            float left = (shown.getWidth() - width) / 2;
            float top = (shown.getHeight() - height) / 2;
            window.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    private void updateFit() {
        if (shown == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The image always stays fit-centred here, whereas the library's view by default zooms in
        // when the crop window becomes small.
        scale = Math.min((float) getWidth() / shown.getWidth(), (float) getHeight() / shown.getHeight());
        offsetX = (getWidth() - shown.getWidth() * scale) / 2;
        offsetY = (getHeight() - shown.getHeight() * scale) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown == null) {
            return;
        }
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(shown, 0, 0, bitmapPaint);
        if (showCropOverlay) {
            float width = shown.getWidth();
            float height = shown.getHeight();
            canvas.drawRect(0, 0, width, window.top, dimPaint);
            canvas.drawRect(0, window.bottom, width, height, dimPaint);
            canvas.drawRect(0, window.top, window.left, window.bottom, dimPaint);
            canvas.drawRect(window.right, window.top, width, window.bottom, dimPaint);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2 * density / scale);
            // Only the window's border and corner handles are drawn; the library's overlay by
            // default also shows guidelines inside the window while it is touched.
            canvas.drawRect(window, linePaint);
            // Corner handles show where the window can be resized.
            linePaint.setStyle(Paint.Style.FILL);
            float handle = 6 * density / scale;
            for (float x : new float[]{window.left, window.right}) {
                for (float y : new float[]{window.top, window.bottom}) {
                    canvas.drawRect(x - handle, y - handle, x + handle, y + handle, linePaint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showCropOverlay || shown == null) {
            return super.onTouchEvent(event);
        }
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(x, y);
                if (dragMode == DRAG_NONE) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_MOVE) {
                    float dx = clamp(x - lastX, -window.left, shown.getWidth() - window.right);
                    float dy = clamp(y - lastY, -window.top, shown.getHeight() - window.bottom);
                    window.offset(dx, dy);
                    lastX += dx;
                    lastY += dy;
                } else if (dragMode == DRAG_CORNER) {
                    dragCorner(clamp(x, 0, shown.getWidth()), clamp(y, 0, shown.getHeight()));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    /** A touch near a corner resizes from it (the nearest one wins), one inside the window moves it. */
    private void startDrag(float x, float y) {
        // Only the four corners resize the window in this stub; the library's overlay also lets
        // the user resize it by dragging any of its edges.
        dragMode = DRAG_NONE;
        float best = 24 * density / scale;
        for (float cornerX : new float[]{window.left, window.right}) {
            for (float cornerY : new float[]{window.top, window.bottom}) {
                float distance = Math.max(Math.abs(x - cornerX), Math.abs(y - cornerY));
                if (distance <= best) {
                    best = distance;
                    dragMode = DRAG_CORNER;
                    signX = cornerX == window.left ? -1 : 1;
                    signY = cornerY == window.top ? -1 : 1;
                }
            }
        }
        if (dragMode == DRAG_CORNER) {
            anchorX = signX < 0 ? window.right : window.left;
            anchorY = signY < 0 ? window.bottom : window.top;
        } else if (window.contains(x, y)) {
            dragMode = DRAG_MOVE;
            lastX = x;
            lastY = y;
        }
    }

    /** Moves the dragged corner to (x, y), keeping the opposite corner and, if fixed, the ratio. */
    private void dragCorner(float x, float y) {
        float width = (x - anchorX) * signX;
        float height = (y - anchorY) * signY;
        if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width > height * ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float min = 32 * density / scale;
        if (width < min || height < min) {
            return;
        }
        float cornerX = anchorX + width * signX;
        float cornerY = anchorY + height * signY;
        window.set(Math.min(anchorX, cornerX), Math.min(anchorY, cornerY), Math.max(anchorX, cornerX), Math.max(anchorY, cornerY));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}

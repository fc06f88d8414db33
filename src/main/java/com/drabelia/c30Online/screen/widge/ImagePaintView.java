/*
 * Draws a white board, an optional image scaled to fit, and a transparent bitmap layer of freehand
 * strokes on top, and turns single-finger touches into strokes. Finished strokes live in one list
 * that every edit re-renders into the layer from scratch, so the list is the source of truth and
 * the layer is derived from it. A ScaleGestureDetector sees each touch first; once a second finger
 * appears the gesture becomes a zoom of the whole view, and no stroke is recorded until the next
 * finger-down. Changes to the list are pushed to the stroke callback, except when strokes are
 * loaded through initPaintView or reload.
 */
package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Whiteboard of the screen-casting pages: shows an image (or a white board when there is no
 * image) fitted into the view and lets the teacher draw strokes on it with one finger.
 * A stroke whose colour is 0 erases. Two fingers zoom the view; the zoom is reported to the
 * {@link onDrawListener} so it can be mirrored on the big screen. Every finished stroke goes to
 * {@link IPaintViewOperate#onePaintEnd} and the whole stroke list to
 * {@link IPaintViewOperate#saveAllPath}, so a page's strokes can be restored with {@link #reload}.
 * Stroke points are in view pixels.
 */
public class ImagePaintView extends View {

    /** One point of a stroke, in view pixels. */
    public static class PointFo {
        public float x;
        public float y;

        public PointFo(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /** One stroke: its points, colour (0 = eraser) and width. */
    public static class PaintPoints {
        public List<PointFo> points = new ArrayList<>();
        public int paintColor;
        public int paintWidth;

        public PaintPoints(int paintColor, int paintWidth) {
            this.paintColor = paintColor;
            this.paintWidth = paintWidth;
        }
    }

    /** Image loading state of {@link #initPaintView}. */
    public interface ImageCallback {
        void onSuccess();

        void onPrepare();

        void onError();
    }

    /** Stroke results. */
    public interface IPaintViewOperate {
        void saveAllPath(List<PaintPoints> paintAllPaths);

        void onePaintEnd(PaintPoints paintPoints);
    }

    /** Drawing and gesture events. */
    public interface onDrawListener {
        void onDrawing();

        void zoomIng(float scale, float centerX, float centerY);

        void zoomEnd(float scale, float centerX, float centerY);

        float rotate(int rotate, float angle, float centerX, float centerY, boolean isTouchEnd);
    }

    /**
     * Reconfigured for every stroke in drawStroke (colour, width, transfer mode), so it carries no
     * per-stroke state between calls.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Bitmap filtering smooths the image when fitCenter scales it up or down.
     */
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Finished strokes in drawing order. Order matters because an eraser stroke only clears what
     * was drawn before it, and later strokes draw over the erased area.
     */
    private final List<PaintPoints> mPaths = new ArrayList<>();
    /**
     * The stroke under the finger. It is rendered into the layer while moving but joins mPaths
     * only on ACTION_UP.
     */
    private PaintPoints mCurrent;
    private Bitmap mImageBitmap;
    /**
     * A view-sized ARGB layer holding only strokes, so an eraser clears strokes and exposes the
     * image underneath instead of removing it.
     */
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private int mPaintColor = Color.RED;
    private int mPaintWidth = 3;
    private boolean mCanDraw = true;
    /**
     * Set when a second finger or a zoom begins, and kept until the next ACTION_DOWN, so leftover
     * MOVE and UP events of a zoom gesture never extend or finish a stroke.
     */
    private boolean mScaling;
    private float mScale = 1f;
    private ImageCallback mImageCallback;
    private IPaintViewOperate mOperate;
    private onDrawListener mDrawListener;
    private CustomTarget<Bitmap> mTarget;
    private final ScaleGestureDetector mScaleDetector;

    public ImagePaintView(Context context) {
        this(context, null);
    }

    public ImagePaintView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePaintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies into the running factor and clamps it. At 3.5 with a gesture factor
                // of 1.3, the product 4.55 becomes 4; shrinking below the original size stops at
                // 1.
                mScale = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), 4f));
                // The view itself is scaled about the gesture focus, and the listener receives the
                // same scale and focus so it can repeat the zoom.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(mScale);
                setScaleY(mScale);
                if (mDrawListener != null) {
                    mDrawListener.zoomIng(mScale, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mDrawListener != null) {
                    mDrawListener.zoomEnd(mScale, detector.getFocusX(), detector.getFocusY());
                }
            }
        });
    }

    /**
     * Sets the pen and the strokes to show, then loads the image at url (a blank white board when
     * url is empty). Drawing is reported through callback: onPrepare before loading, onSuccess or
     * onError after.
     */
    public void initPaintView(int paintWidth, int paintColor, @Nullable List<PaintPoints> paints,
                              @Nullable String url, @Nullable ImageCallback callback) {
        // The pen settings only affect strokes started after this call; the given strokes keep
        // their own colour and width.
        mPaintWidth = paintWidth;
        mPaintColor = paintColor;
        mImageCallback = callback;
        // The strokes are copied into mPaths, so later edits here do not change the caller's list,
        // but the PaintPoints objects are shared.
        mPaths.clear();
        if (paints != null) {
            mPaths.addAll(paints);
        }
        mImageBitmap = null;
        // Renders the given strokes before the image arrives, so they show on white while loading.
        // This does nothing while the view has no size yet; onSizeChanged draws them later.
        redrawLayer();
        if (mImageCallback != null) {
            mImageCallback.onPrepare();
        }
        // Empty or null url: any pending load is cancelled and the board is reported ready at
        // once.
        if (TextUtils.isEmpty(url)) {
            clearTarget();
            invalidate();
            if (mImageCallback != null) {
                mImageCallback.onSuccess();
            }
            return;
        }
        // Cancelling the previous target first keeps a slower earlier load from replacing this
        // image when it finishes.
        clearTarget();
        mTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mImageBitmap = resource;
                invalidate();
                if (mImageCallback != null) {
                    mImageCallback.onSuccess();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // mImageBitmap was reset to null above, so a failed load leaves a plain white
                // board under the strokes.
                invalidate();
                if (mImageCallback != null) {
                    mImageCallback.onError();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        // The bitmap arrives asynchronously through mTarget; until then drawContent shows only
        // white and the strokes.
        Glide.with(getContext()).asBitmap().load(url).into(mTarget);
    }

    public void initSavePaintPathCallback(IPaintViewOperate operate) {
        mOperate = operate;
    }

    public void setOnDrawListener(onDrawListener listener) {
        mDrawListener = listener;
    }

    public void setCanDraw(boolean canDraw) {
        mCanDraw = canDraw;
    }

    public void setPaintColor(int paintColor) {
        mPaintColor = paintColor;
    }

    public void setPaintWidth(int paintWidth) {
        mPaintWidth = paintWidth;
    }

    public int getPaintWidth() {
        return mPaintWidth;
    }

    /** Replaces the strokes with the given ones (e.g. a page's saved strokes). */
    public void reload(@Nullable List<PaintPoints> paints) {
        // There is no savePaths call here, so restoring a page does not report the restored list
        // back through saveAllPath.
        mPaths.clear();
        if (paints != null) {
            mPaths.addAll(paints);
        }
        redrawLayer();
        invalidate();
    }

    /** Removes the last stroke. */
    public void clearLastPaint() {
        // Nothing to undo: returns without notifying saveAllPath.
        if (mPaths.isEmpty()) {
            return;
        }
        mPaths.remove(mPaths.size() - 1);
        redrawLayer();
        invalidate();
        savePaths();
    }

    /** Removes every stroke. */
    public void clearAllPaints() {
        mPaths.clear();
        redrawLayer();
        invalidate();
        savePaths();
    }

    /**
     * Turns the image 90 degrees clockwise. The strokes were drawn on the old orientation, so they
     * are merged into the turned image and the stroke list starts empty again.
     */
    public void rotateRight90() {
        // The snapshot is view-sized and already contains the white background, the fitted image
        // and all strokes. Example: a 1000×600 view gives a 1000×600 snapshot, rotated to
        // 600×1000. fitCenter then scales it by min(1000/600, 600/1000) = 0.6 to 360×600 with left
        // 320, so the old white margins become part of the new image.
        Bitmap content = getmImageBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        mImageBitmap = Bitmap.createBitmap(content, 0, 0, content.getWidth(), content.getHeight(), matrix, true);
        // The strokes are now baked into the image, so the list is emptied and saveAllPath
        // receives an empty list.
        mPaths.clear();
        redrawLayer();
        invalidate();
        savePaths();
    }

    /** The board as shown: the image (or white) with all strokes, at view size. */
    public Bitmap getmImageBitmap() {
        // Clamped to 1 because Bitmap.createBitmap rejects a zero width or height, which the view
        // has before its first layout.
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The current mImageBitmap and mLayer are painted into a new bitmap, so the result
        // reflects the state at call time only.
        drawContent(new Canvas(out));
        return out;
    }

    public void ondestory() {
        // Cancels any pending image load and drops every callback, so no listener is called after
        // teardown. The layer is recycled, and redrawLayer rebuilds it if the view is drawn again.
        clearTarget();
        mImageCallback = null;
        mOperate = null;
        mDrawListener = null;
        if (mLayer != null) {
            mLayer.recycle();
            mLayer = null;
            mLayerCanvas = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Strokes are stored in absolute pixels, so a size change only rebuilds the layer at the
        // new size. Points are not rescaled and may shift relative to the refitted image.
        redrawLayer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed before anything else on every event, including when drawing is disabled, so zooming
        // keeps working while mCanDraw is false.
        mScaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || mScaleDetector.isInProgress()) {
            // A second finger turns the gesture into a zoom; an unfinished stroke is dropped.
            mScaling = true;
            // Dropping the half-drawn stroke needs a layer redraw, since it was already rendered
            // during MOVE events.
            if (mCurrent != null) {
                mCurrent = null;
                redrawLayer();
                invalidate();
            }
            return true;
        }
        // Returning true still consumes the gesture, so the view keeps receiving its events.
        if (!mCanDraw) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScaling = false;
                // The stroke takes the pen colour and width current at finger-down; changing them
                // mid-stroke does not affect it.
                mCurrent = new PaintPoints(mPaintColor, mPaintWidth);
                mCurrent.points.add(new PointFo(x, y));
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null && !mScaling) {
                    mCurrent.points.add(new PointFo(x, y));
                    // Each move re-renders every stroke, so the work per event grows with the
                    // number of strokes on the board.
                    redrawLayer();
                    invalidate();
                    if (mDrawListener != null) {
                        mDrawListener.onDrawing();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrent != null && !mScaling) {
                    // onePaintEnd gets the single stroke first, then saveAllPath gets the whole
                    // list including it.
                    mCurrent.points.add(new PointFo(x, y));
                    PaintPoints done = mCurrent;
                    mCurrent = null;
                    mPaths.add(done);
                    redrawLayer();
                    invalidate();
                    if (mOperate != null) {
                        mOperate.onePaintEnd(done);
                    }
                    savePaths();
                }
                mScaling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the stroke in progress without reporting anything.
                mCurrent = null;
                mScaling = false;
                redrawLayer();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void savePaths() {
        if (mOperate != null) {
            // A copy of the list is passed, so later clears here do not change the receiver's
            // list; the stroke objects inside are shared.
            mOperate.saveAllPath(new ArrayList<>(mPaths));
        }
    }

    private void clearTarget() {
        if (mTarget != null) {
            try {
                Glide.with(getContext()).clear(mTarget);
            } catch (Exception ignored) {
                // The hosting activity may already be destroyed.
            }
            mTarget = null;
        }
    }

    private void drawContent(Canvas canvas) {
        // White goes first, so a board with no image, or transparent parts of an image, show
        // white.
        canvas.drawColor(Color.WHITE);
        if (mImageBitmap != null && !mImageBitmap.isRecycled()) {
            canvas.drawBitmap(mImageBitmap, null, fitCenter(mImageBitmap), mBitmapPaint);
        }
        if (mLayer != null) {
            // The layer is view-sized, so it is drawn unscaled at the origin, in the same pixel
            // space as the touch points.
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
    }

    private RectF fitCenter(Bitmap bitmap) {
        float vw = getWidth();
        float vh = getHeight();
        // The smaller ratio fits the whole image inside the view, and the offsets centre it.
        // Example: an 800×400 bitmap in a 1000×1000 view gives scale min(1.25, 2.5) = 1.25, a
        // 1000×500 rectangle, left 0 and top 250.
        float scale = Math.min(vw / bitmap.getWidth(), vh / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (vw - w) / 2f;
        float top = (vh - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    /** Draws every stroke (and the one in progress) onto the transparent stroke layer. */
    private void redrawLayer() {
        int w = getWidth();
        int h = getHeight();
        // Before layout the size is 0 and no layer can be made; onSizeChanged calls this again
        // once a size is known.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The layer is kept across calls and only recreated when the view size changes.
        if (mLayer == null || mLayer.getWidth() != w || mLayer.getHeight() != h) {
            mLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mLayerCanvas = new Canvas(mLayer);
        }
        // CLEAR mode wipes the layer to fully transparent before redrawing, so removed strokes
        // disappear.
        mLayerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (PaintPoints p : mPaths) {
            drawStroke(mLayerCanvas, p);
        }
        // Drawn last, the stroke in progress appears above all finished ones.
        if (mCurrent != null) {
            drawStroke(mLayerCanvas, mCurrent);
        }
    }

    private void drawStroke(Canvas canvas, PaintPoints stroke) {
        if (stroke.points.isEmpty()) {
            return;
        }
        // Widths are scaled by screen density. Width 3 at density 2 becomes 6 pixels for the pen
        // and 24 for the eraser.
        float density = getResources().getDisplayMetrics().density;
        if (stroke.paintColor == 0) {
            // Eraser: clears the strokes under it, with a wider tip than the pen.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setStrokeWidth(stroke.paintWidth * density * 4);
        } else {
            mPaint.setXfermode(null);
            mPaint.setColor(stroke.paintColor);
            mPaint.setStrokeWidth(stroke.paintWidth * density);
        }
        Path path = new Path();
        PointFo first = stroke.points.get(0);
        path.moveTo(first.x, first.y);
        if (stroke.points.size() == 1) {
            // A single-point tap is extended by a tiny segment so the round cap draws a visible
            // dot.
            path.lineTo(first.x + 0.1f, first.y + 0.1f);
        }
        for (int i = 1; i < stroke.points.size(); i++) {
            PointFo prev = stroke.points.get(i - 1);
            PointFo cur = stroke.points.get(i);
            // Each previous point is the control point and the midpoint is the end point, which
            // smooths the line through the touched points. Example: points (0,0), (10,0), (10,10)
            // give curves ending at (5,0) and then (10,5), and the final lineTo reaches (10,10).
            path.quadTo(prev.x, prev.y, (prev.x + cur.x) / 2f, (prev.y + cur.y) / 2f);
        }
        PointFo last = stroke.points.get(stroke.points.size() - 1);
        path.lineTo(last.x, last.y);
        canvas.drawPath(path, mPaint);
        // Reset so the CLEAR mode of an eraser stroke cannot carry over into later drawing with
        // this paint.
        mPaint.setXfermode(null);
    }
}

/*
 * Hosts a fit-center ImageView with a PaintView overlay and moves both together through one
 * display matrix, made of the base matrix followed by mSuppMatrix, which dispatchDraw concatenates
 * onto the canvas. In mark mode, one-finger touches go to the children so the PaintView can draw,
 * and a second finger switches dispatchTouchEvent to pinch-zoom or two-finger pan. When a finger
 * lifts, the scale is clamped to between 1 and 3. Outside mark mode, touches only feed click
 * detection for the custom OnClickListener. Images arrive through setBoardOrPic, which loads them
 * with Glide and retries on failure, or directly through setImageBitmap.
 */
package com.brasavia.classroom.common.view.graffiti;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.brasavia.classroom.common.view.pentool.IPenToolBar;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.ToolUtils;
import com.drabelia.mkbase.utils.BitmapUtils;
import com.drabelia.mkbase.utils.LogUtils;

/**
 * Children are laid out at full size and are never moved by layout. All pan and zoom lives in the
 * matrix applied at draw time, so touch events reach the children in untransformed view
 * coordinates.
 */
public class TouchView extends RelativeLayout {
    /**
     * getImageViewMatrix writes into this one instance on every call, so callers must copy it if
     * they need a snapshot.
     */
    private final Matrix mDisplayMatrix = new Matrix();
    /**
     * Scratch buffer shared by every getValue call.
     */
    private final float[] mMatrixValues = new float[9];
    private Context mContext = null;
    private boolean isPan = false;
    private boolean isZoom = false;// 缩放状态
    private float downX;
    private float downY;
    /**
     * Lowest scale a two-finger gesture may end at. ACTION_POINTER_UP scales back up to it, and
     * revertView zooms to it.
     */
    private static final float MinFinishZoom = 1f;
    /**
     * Zooming out by pinch stops once the scale is no longer above 0.5.
     */
    private static final float MinZoom = 0.5f;
    /**
     * Zooming in by pinch stops once the scale reaches MaxZoom minus this, 2.7. The check runs
     * before each step, so one step can still pass 3; that overshoot is clamped when a finger
     * lifts.
     */
    private static final float ZoomMaxCorrection = 0.3f;
    private static final String TAG = "TouchView";
    /**
     * Window in milliseconds after a finger lift during which zoom-mode moves and ups are consumed
     * without effect.
     */
    private static final int SHAKE_TIME = 40;

    /**
     * Nothing in this class modifies it, so it is both the reset value for mSuppMatrix and the
     * first factor of the display matrix.
     */
    private Matrix mBaseMatrix = new Matrix();
    /**
     * Accumulates the user's pan and zoom. postTranslate and postScale are its only writers
     * besides the reset in setImagePath.
     */
    private Matrix mSuppMatrix = new Matrix();
    /**
     * Base matrix scaled and offset so that bitmap pixel coordinates land on mBitmapRect; rebuilt
     * by getBitmapRect.
     */
    private Matrix mBitmapOriginMatrix = new Matrix();
    private OnClickListener onClickListener;
    /**
     * Set once a single-finger move travels 10 px from the down point; it suppresses the click on
     * up.
     */
    private boolean isMove;

    /**
     * Finger distance at the last applied pinch step. The ratio of the new distance to it gives
     * each step's scale factor.
     */
    private float oldDist;

    public TouchView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context);
    }

    /**
     * Screen size from AppConfig, used as the page size whenever the view has no measured width or
     * height yet.
     */
    public static int getPageWidth() {
        return AppConfig.INSTANCE.getScreenWidth();
    }

    public static int getPageHeight() {
        return AppConfig.INSTANCE.getScreenHeight();
    }

    /**
     * Upper scale limit enforced when a finger lifts. A larger scale is multiplied by MaxZoom
     * divided by the scale, so 3.3 becomes 3.
     */
    private static final int MaxZoom = 3;

    private Bitmap mBitmap = null;
    private PaintView mPaintView = null;
    private ImageView mImageView = null;
    /**
     * Time of the last ACTION_POINTER_UP, compared against SHAKE_TIME.
     */
    private long point_up_time = 0;// 抬手时候的时间

    public PaintView getPaintView() {
        return mPaintView != null ? mPaintView : null;
    }

    /**
     * 当前图片在View中的位置
     */
    private RectF mBitmapRect = null;

    /**
     * The ImageView is added first and the PaintView second, so the paint layer draws on top and
     * is offered touches first. Both fill the layout.
     */
    private void init(Context context) {
        mBitmapRect = new RectF();
        LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, params);
        mImageView.setWillNotCacheDrawing(false);
        mImageView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        mImageView.setDrawingCacheEnabled(false);
        mPaintView = new PaintView(context);
        addView(mPaintView, params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size to fit is chosen in this order: the loaded bitmap, the ImageView's drawable,
        // then the view itself. The last branch runs only when neither the view nor the screen
        // gives a positive size.
        if (mBitmap != null) {
            getBitmapRect(mBitmap.getWidth(), mBitmap.getHeight());
        } else if (mImageView.getDrawable() != null) {
            getBitmapRect(mImageView.getDrawable().getIntrinsicWidth(),
                    mImageView.getDrawable().getIntrinsicHeight());
        } else if (getViewHeight() > 0 && getViewWidth() > 0) {
            getBitmapRect(getViewWidth(), getViewHeight());
        } else {
            mBitmapRect = new RectF(left, top, right, bottom);
        }
    }

    /**
     * Fits an image of the given size into the view, keeping its aspect ratio as FIT_CENTER does,
     * and stores the result in mBitmapRect and mBitmapOriginMatrix. A zero size leaves both
     * unchanged.
     */
    public void getBitmapRect(int imgWidth, int imgHeight) {
        if (imgWidth == 0 || imgHeight == 0) {
            return;
        }
        float maxRectWidth = getViewWidth();
        float maxRectHeight = getViewHeight();

        float left = 0;
        float top = 0;
        float rectWidth = maxRectWidth;
        float rectHeight = maxRectHeight;

        float ratio = (float) imgWidth / (float) imgHeight;
        float viewRatio = maxRectWidth / maxRectHeight;
        // An image wider than the view takes the full width and is centered vertically. For
        // example, a 1000x800 view (ratio 1.25) and a 2000x1000 image (ratio 2) give height 500
        // and top 150, so the rect is (0,150,1000,650).
        if (ratio > viewRatio) {
            rectHeight = maxRectWidth / ratio;
            top = Math.abs(maxRectHeight - rectHeight) / 2F;
        } else {
            rectWidth = maxRectHeight * ratio;
            left = (maxRectWidth - rectWidth) / 2F;
        }
        mBitmapRect = new RectF(left, top, left + rectWidth, top + rectHeight);
        // In the same example 1000 / 2000 = 0.5, so the origin matrix is the base scaled by 0.5
        // and then moved down by 150.
        float showRatio = rectWidth / imgWidth;
        mBitmapOriginMatrix.set(mBaseMatrix);
        mBitmapOriginMatrix.postScale(showRatio, showRatio, 0, 0);
        mBitmapOriginMatrix.postTranslate(left, top);
    }

    /**
     * False until the view has both dimensions; while false, getCenterOffset uses the screen size.
     */
    public boolean isAvailView() {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean realReturn = false;
        // While isSelect holds, the whole gesture is refused, so neither click tracking nor the
        // children see it.
        if (isSelect()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Click tracking runs for every gesture that reaches this point, in any pen mode, before
        // the mode decides who consumes the event.
        handleClickAndMoveAction(event);
        // Outside mark mode everything is consumed here: no drawing and no zoom, only the click
        // callback.
        if (!isPaint()) {
            return true;
        }
        final boolean isMouse = !isPaint();

        // In mark mode, single-finger events go straight to the children so the PaintView draws. A
        // second finger (ACTION_POINTER_DOWN) or an active zoom brings the event into the switch
        // below.
        if (isPaint() && !isZoom && action != MotionEvent.ACTION_POINTER_DOWN) {
            return super.dispatchTouchEvent(event);
        }
        boolean handled = true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isMouse) {
                    isPan = true;
                }
                mLastMotionX = x;
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Zoom-mode moves that arrive within SHAKE_TIME of a finger lift are consumed
                // without panning or zooming.
                if (System.currentTimeMillis() - point_up_time <= SHAKE_TIME) {
                    return true;
                }
                if (isZoom) {
                    float newDist = spacing(event, oldDist);
                    midPoint(tempMidPoint, event);
                    // A pinch step needs the distance to change by more than 10 px and the scale
                    // to be inside its range in that direction. For example, with oldDist 200 at
                    // scale 1, newDist 215 pinches by 1.075, while newDist 205 pans instead.
                    boolean allowPinch = (newDist > oldDist + 10F && getRatio() < MaxZoom - ZoomMaxCorrection)
                            || (newDist + 10F < oldDist && getRatio() > MinZoom);
                    // allowZoom is false until a bitmap arrives, so until then two fingers only
                    // pan. Scaling is anchored at midPoint from ACTION_POINTER_DOWN, not at the
                    // current midpoint.
                    if (allowZoom && allowPinch) {
                        // pinch
                        float scale = newDist / oldDist;
                        postScale(scale, scale, midPoint.x, midPoint.y, false);
                        oldDist = newDist;
                        realReturn = true;
                    } else {
                        // pan
                        panBy(tempMidPoint.x - mLastMotionX, tempMidPoint.y - mLastMotionY);
                        // center pulls the content back so no gap opens at an edge while it covers
                        // the view.
                        center(true, true);
                    }
                    // The midpoint is tracked in both branches, so the next pan delta is measured
                    // from the last move and not from the pinch start.
                    mLastMotionX = tempMidPoint.x;
                    mLastMotionY = tempMidPoint.y;
                } else {
                    if (isPan) {
                        float dx = x - mLastMotionX;
                        float dy = y - mLastMotionY;
                        panBy(dx, dy);
                        center(true, true);
                    }
                    mLastMotionX = x;
                    mLastMotionY = y;
                }
                if (mPaintView != null) {
                    mPaintView.parentSetMatrix(getImageViewMatrix());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (System.currentTimeMillis() - point_up_time <= SHAKE_TIME) {
                    return true;
                }
                isZoom = false;
                if (isPan) {
                    isPan = false;
                }
                handled = super.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Records the lift for SHAKE_TIME, then clamps the scale. For example, a pinch
                // ending at 0.6 is scaled by 1 / 0.6 ≈ 1.67 around midPoint back to 1, and one
                // ending at 3.12 is scaled by 3 / 3.12.
                point_up_time = System.currentTimeMillis();
                // 如果图片小于或者大于最小、最大值，还原到最小、最大值
                float currentRatio = getRatio();
                if (currentRatio > MaxZoom) {
                    float oneRatio = MaxZoom / currentRatio;
                    postScale(oneRatio, oneRatio, midPoint.x, midPoint.y, false);
                    realReturn = true;
                } else if (currentRatio < MinFinishZoom) {
                    float change = MinFinishZoom / currentRatio;
                    postScale(change, change, midPoint.x, midPoint.y,
                            false);
                    realReturn = true;
                }
                if (mPaintView != null) {
                    mPaintView.parentSetMatrix(getImageViewMatrix());
                }
                // Leaving zoom mode sends later single-finger events straight to the children
                // again.
                isZoom = false;
                handled = super.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts zoom mode by storing the starting distance and anchor.
                // The event is still forwarded so the children see the new pointer.
                oldDist = spacing(event, oldDist);
                midPoint(midPoint, event);
                isZoom = true;
                mLastMotionX = midPoint.x;
                mLastMotionY = midPoint.y;
                handled = super.dispatchTouchEvent(event);
                break;
        }
        // Pinch and clamp steps change the matrix without invalidating, so the redraw happens once
        // here.
        if (realReturn) {
            invalidate();
        }
        return handled;
    }

    /**
     * downX/downY and firstDownX/firstDownY persist across calls and are reset on each
     * ACTION_DOWN.
     */
    private void handleClickAndMoveAction(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                // A move counts as a drag only with a single pointer and at least 10 px travel
                // from the touch-down point, so slow drags count too. downX/downY are updated on
                // every move for the click position. Multi-finger moves never count.
                boolean result = (Math.abs(firstDownX - x) < 10F && Math.abs(firstDownY - y) < 10F)
                        || event.getPointerCount() != 1;
                if (!result) {
                    isMove = true;
                }
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isMove && onClickListener != null
                        && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    // The click position is the midpoint of the last recorded point and the up
                    // point. A cancelled gesture (CANCEL) reports no click.
                    onClickListener.onClick(this, (downX + x) / 2F, (downY + y) / 2F);
                }
                isMove = false;
                break;
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                downX = x;
                downY = y;
                firstDownX = downX;
                firstDownY = downY;
                break;
        }
    }

    /**
     * Current zoom, read as the x scale of the display matrix. Only uniform scales and
     * translations are posted to mSuppMatrix, so this equals the zoom factor.
     */
    private float getRatio() {
        Matrix matrix = getImageViewMatrix();
        RectF rect = new RectF(0F, 0F, getWidth(), getHeight());
        matrix.mapRect(rect);
        return getScale(matrix);
    }

    /**
     * First down point of the gesture, the origin for the 10 px drag threshold.
     */
    private float firstDownX, firstDownY;
    /**
     * Last point used for panning: a pointer position, or the two-finger midpoint while zooming.
     */
    private float mLastMotionX, mLastMotionY;

    /**
     * Reads one value of the given matrix
     *
     * @return float - the value at the given index
     */
    public float getValue(Matrix matrix, int whichValue) {
        // Overwrites the shared mMatrixValues buffer, so the value must be read before the next
        // call.
        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

    private float getScale(Matrix matrix) {
        return getValue(matrix, Matrix.MSCALE_X);
    }

    /**
     * Recomputed on every call as base then supp, into the shared mDisplayMatrix; the same
     * instance is returned each time.
     */
    public Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    /**
     * Centers the bitmap in the view
     *
     * @param horizontal - horizontal centering
     * @param vertical   - vertical centering
     */
    public void center(boolean horizontal, boolean vertical) {
        Matrix m = getImageViewMatrix();
        float deltaX = 0;
        float deltaY = 0;
        // The whole view rect is mapped, not mBitmapRect, so the edge limits follow the view's
        // bounds under the current matrix.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        m.mapRect(rect);
        float height = rect.height();
        float width = rect.width();
        if (vertical) {
            final int viewHeight = getHeight();
            // Content shorter than the view is centered. For example, a view of 1000, mapped
            // height 800 and top 30 give deltaY 70, moving the top to 100. Taller content only has
            // its gaps removed: a top of 50 moves up by 50.
            if (height < viewHeight) {
                deltaY = (viewHeight - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = getHeight() - rect.bottom;
            }
        }
        if (horizontal) {
            final int viewWidth = getWidth();
            if (width < viewWidth) {
                deltaX = (viewWidth - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        postTranslate(deltaX, deltaY);
    }

    /**
     * Moves the content by the given offsets
     *
     * @param deltaX
     * @param deltaY
     */
    private void postTranslate(float deltaX, float deltaY) {
        mSuppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Pinch anchor, set on ACTION_POINTER_DOWN.
     */
    private PointF midPoint = new PointF();
    /**
     * True only while a bitmap shown through setImageBitmap or a Glide load is present.
     */
    private boolean allowZoom = false;
    /**
     * Midpoint of the current move, used for two-finger panning.
     */
    private PointF tempMidPoint = new PointF();

    /**
     * Distance between the first two pointers; two must exist, which the overload below checks.
     */
    private float spacing(MotionEvent event) {
        float xx = event.getX(0) - event.getX(1);
        float yy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(xx * xx + yy * yy);
    }

    /**
     * Returns def when fewer than two pointers remain, so the caller keeps its previous distance.
     */
    private float spacing(MotionEvent event, float def) {
        return (event.getPointerCount() < 2) ? def : spacing(event);
    }

    /**
     * Leaves point unchanged when fewer than two pointers are down.
     */
    private void midPoint(PointF point, MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return;
        }
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Translates without bounds. The touch handler follows each call with center to restore the
     * edges.
     */
    public void panBy(float dx, float dy) {
        postTranslate(dx, dy);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // Concatenating before the children draw makes the image and the paint layer pan and
            // zoom as one. Any exception is logged instead of thrown.
            canvas.concat(getImageViewMatrix());
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Scales by the target divided by ToolUtils.getScale of mSuppMatrix, around the given center,
     * then redraws.
     */
    private void zoomTo(float scale, float centerX, float centerY, boolean startHight) {
        float oldScale = ToolUtils.getScale(mSuppMatrix);
        float deltaScale = scale / oldScale;
        postScale(deltaScale, deltaScale, centerX, centerY, startHight);
        invalidate();
    }

    /**
     * Every scale step is followed by center, so the content is re-fitted to the view edges after
     * each one.
     */
    private void postScale(float deltaScaleX, float deltaScaleY, float cx, float cy, boolean startHight) {
        mSuppMatrix.postScale(deltaScaleX, deltaScaleY, cx, cy);
        center(true, true);
    }

    public RectF getCurrentBitmapRect() {
        if (mBitmapRect == null) {
            return null;
        }
        // A copy is mapped so the stored rect stays in unzoomed coordinates.
        RectF rect = new RectF();
        rect.set(mBitmapRect);
        Matrix m = getImageViewMatrix();
        if (m != null) {
            m.mapRect(rect);
        }
        return rect;
    }

    private boolean isSelect() {
        IPenToolBar penToolBarView = getPaintView().getPenToolBarView();
        return penToolBarView != null && penToolBarView.getPen() == "none";
    }

    /**
     * With no toolbar the view behaves as outside mark mode.
     */
    private boolean isPaint() {
        IPenToolBar penToolBarView = getPaintView().getPenToolBarView();
        if (penToolBarView != null) {
            return penToolBarView.isMark();
        }
        return false;
    }

    public void revertView(boolean isAnim) {
        // zoomTo with MinFinishZoom runs first, so the rect read next reflects the reset scale.
        zoomTo(MinFinishZoom, getWidth() / 2, getHeight() / 2, false);
        RectF rect = getCurrentBitmapRect();
        if (rect == null) {
            return;
        }
        // Moves the fitted image's top-left to its fit-center offset. For example, a 1000x800 view
        // and a 2000x1000 bitmap give offset (0,150), so a rect at (-40,100) is translated by
        // (40,50).
        PointF point = getCenterOffset(getBitmapWidth(), getBitmapHeight());
        if (point != null) {
            postTranslate(-rect.left + point.x, -rect.top + point.y);
        }
        sendZoom(isAnim);
        invalidate();
    }

    // Empty by default; subclasses may override
    public void sendZoom(boolean isAnim) {

    }

    /**
     * Without a bitmap the view size is used, which makes revertView's offset about (0,0).
     */
    private int getBitmapWidth() {
        return mBitmap != null ? mBitmap.getWidth() : getWidth();
    }

    private int getBitmapHeight() {
        return mBitmap != null ? mBitmap.getHeight() : getHeight();
    }

    /**
     * Uses the same fit as getBitmapRect but returns only the left/top margin, or null for a zero
     * size. The screen size is used until the view is laid out.
     */
    public PointF getCenterOffset(int width, int height) {
        if (width == 0 || height == 0) {
            return null;
        }
        boolean isAvailView = isAvailView();
        float maxRectWidth = !isAvailView ? getPageWidth() : getWidth();
        float maxRectHeight = !isAvailView ? getPageHeight() : getHeight();

        float left = 0;
        float top = 0;

        float ratio = (float) width / (float) height;
        float viewRatio = maxRectWidth / maxRectHeight;
        if (ratio > viewRatio) {
            top = Math.abs(maxRectHeight - maxRectWidth / ratio) / 2F;
        } else {
            left = (maxRectWidth - maxRectHeight * ratio) / 2F;
        }
        return new PointF(left, top);
    }

    @Override
    public void invalidate() {
        // Every invalidate pushes the current display matrix to the PaintView and redraws it,
        // keeping the paint layer in step with pan and zoom.
        mPaintView.parentSetMatrix(getImageViewMatrix());
        super.invalidate();
        mPaintView.invalidate();
    }

    /**
     * Falls back to the screen size while the view has no height, so fitting works before the
     * first layout.
     */
    private int getViewHeight() {
        return getHeight() == 0 ? TouchView.getPageHeight() : getHeight();
    }

    private int getViewWidth() {
        return getWidth() == 0 ? TouchView.getPageWidth() : getWidth();
    }

    public void setBoardOrPic(String pathOrUrl) {
        setBoardOrPic(pathOrUrl, ImageView.ScaleType.FIT_CENTER);
    }

    public void setBoardOrPic(String pathOrUrl, ImageView.ScaleType scaleType) {
        // Each new source gets a fresh retry budget, and retries still pending for the previous
        // source are dropped. Zoom stays off until a bitmap arrives, so two-finger moves only pan.
        sourceId++;
        retryCounter = 0;
        allowZoom = false;
        if (!TextUtils.isEmpty(pathOrUrl)) {
            setImagePath(pathOrUrl, scaleType);
        } else {
            // An empty source clears only the ImageView. mBitmap keeps the last bitmap, and
            // onLayout and revertView still read it.
            mImageView.setImageBitmap(null);
        }
    }

    public void setImageBitmap(Bitmap bm) {
        // A null bitmap clears the image and disables pinch zoom; the pan/zoom matrix is left as
        // it is.
        if (bm == null) {
            mBitmap = null;
            allowZoom = false;
            mImageView.setImageDrawable(null);
            return;
        }
        mBitmap = bm;
        mImageView.setImageBitmap(bm);
        allowZoom = true;
    }

    private void setImagePath(String url, final ImageView.ScaleType scaleType) {
        // Each load resets pan and zoom to the base matrix.
        mSuppMatrix.set(mBaseMatrix);
        mImageView.setScaleType(scaleType);
        final String finalUrl = url;
        final int source = sourceId;
        LogUtils.iTag("TouchView", "setImagePath url=" + url);
        // No request is made without a context or once the activity is destroyed, and the context
        // must be an Activity for the cast.
        if (mContext != null && !((Activity) mContext).isDestroyed()) {
            // The time-based signature gives each request a new cache key, so a changed image at
            // the same path is fetched again.
            Glide.with(mContext).asBitmap()
                    .load(finalUrl)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.image_loading)
                            .error(R.mipmap.img_failed))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            LogUtils.eTag(TAG, "load pic error, retryCounter =" + retryCounter + "message = " + e.getMessage());
                            // The counter is checked before incrementing, giving at most 3 retries
                            // 2 s apart; a retry runs only while no other source has been set since.
                            // Returning false lets Glide show the error image.
                            if (retryCounter++ < 3) {
                                TouchView.this.postDelayed(() -> {
                                    if (source == sourceId) {
                                        setImagePath(finalUrl, scaleType);
                                    }
                                }, 2000);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning true tells Glide the resource was handled, so the bitmap
                            // is set on the ImageView here, together with mBitmap and allowZoom.
                            mBitmap = resource;
                            mImageView.setImageBitmap(resource);
                            allowZoom = true;
                            return true;
                        }
                    }).into(mImageView);
        }
    }

    /**
     * Failed loads for the current source; reset by setBoardOrPic but not by a retry.
     */
    private int retryCounter = 0;
    /**
     * Incremented for each new source, so pending retries for an older source see a mismatch and
     * do nothing.
     */
    private int sourceId = 0;

    /**
     * Renders the whole view, including pan, zoom and drawing, into a new RGB_565 bitmap of the
     * current size. The format has no alpha, so the white fill shows wherever nothing covers it.
     * layout at (0,0) with that size runs before drawing.
     */
    public Bitmap loadBitmap() {
        int w = getWidth();
        int h = getHeight();
        Bitmap bitmap = BitmapUtils.getBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout(0, 0, w, h);
        draw(canvas);
        return bitmap;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * x and y are in this view's untransformed touch coordinates.
     */
    public interface OnClickListener {
        void onClick(View v, float x, float y);
    }

}

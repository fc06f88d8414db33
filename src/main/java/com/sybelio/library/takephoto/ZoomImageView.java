/*
 * A custom view that shows one bitmap through a ZoomBitmapDrawable and lets the user pan, fling,
 * pinch-zoom and double-tap to zoom it. Touches go first to MulitPointTouchListener, which handles
 * the two-finger pinch and consumes those events. The rest go to a GestureDetector whose
 * ScrollGestureListener pans, flings, taps and long-presses. Zoom changes run as a ScaleAnimation
 * that onDraw samples frame by frame, and flings run on a Scroller that computeScroll reads, both
 * writing scale or offset into the shared drawable. Zoom limits are recomputed by fitInCenter
 * whenever the image, the view size or zoomability changes.
 */
package com.sybelio.library.takephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.Scroller;

import com.sybelio.utils.BitmapUtils;
import com.sybelio.utils.Utils;

import java.io.File;

public class ZoomImageView extends View {

    private final static float ZOOM_MIN = 1.0f;
    private final static float ZOOM_MAX = 3.0f;
    private final static int ZOOM_ANIMATION_DURATION = 300;
    private final static float MULTI_TOUCH_THRESHOLD = 10f;
    private final static float FLING_VELOCITY_FACTOR = 1.0f;

    private int mImageWidth;

    /**
     * Set by fitInCenter: mZoomFit makes the image width match the view width, and mZoomMin and
     * mZoomMax bound where a pinch is animated back to on release.
     */
    private float mZoomMin = 1.0f, mZoomFit = 1.0f, mZoomMax = 1.0f;
    /**
     * True while a ScaleAnimation is running; onDraw then drives the animation, and scroll and
     * fling are ignored.
     */
    private boolean mZooming;
    /**
     * Starts with a null bitmap so the drawable's methods can be called before any image is set.
     */
    private ZoomBitmapDrawable mDrawable = new ZoomBitmapDrawable(null);
    private ScrollGestureListener mGestureListener;
    private GestureDetector mGestureDetector;
    private ScaleAnimation mAnimationZoom;
    private Scroller mScroller;
    private boolean mZoomable = true;
    private Bitmap mBitmap;
    private static final int MAX_IMAGE_LONG = 1024;
    private View.OnClickListener mOnClickListener;
    private View.OnLongClickListener mOnLongClickListener;

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initZoomImageView();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context) {
        super(context);
        initZoomImageView();
    }

    public void startAnimation(Bitmap bm) {
        if (null == bm) {
            return;
        }
    }

    /**
     * A null bitmap is ignored and the current image stays. Bitmaps wider or taller than
     * MAX_IMAGE_LONG also get Utils.adjustRenderMode called on this view.
     */
    public void setImageBitmap(Bitmap bm) {
        if (bm == null) {
            return;
        }

        mBitmap = bm;
        if (bm.getWidth() > MAX_IMAGE_LONG || bm.getHeight() > MAX_IMAGE_LONG) {
            Utils.adjustRenderMode(this, 1);
        }
        // The old drawable is detached and unscheduled before it is replaced, so it can no longer
        // invalidate this view.
        mDrawable.setCallback(null);
        unscheduleDrawable(mDrawable);
        mImageWidth = bm.getWidth();
        mDrawable = new ZoomBitmapDrawable(bm);
        mDrawable.setCallback(this);
        // If the view is not laid out yet these bounds are 0x0; onSizeChanged sets the real bounds
        // and fits again.
        mDrawable.setBounds(0, 0, getWidth(), getHeight());

        fitInCenter();
    }
    
    /**
     * Decodes the file, rotates it by the degree that BitmapUtils reads from the file, then shows
     * it; when decoding returns null, nothing changes.
     */
    public void setImageFile(File file) throws OutOfMemoryError,Exception {
        
        Bitmap bitmap = Utils.decodeBitmap(file.getAbsolutePath());
        if(bitmap != null) {
            if(file != null) {
                int degree = BitmapUtils.readPictureDegree(file.getPath());
                bitmap = BitmapUtils.rotaingImageView(degree, bitmap);
            }
            setImageBitmap(bitmap);
        }
        
    }

    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;

        fitInCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onDown returns true, so the detector claims each gesture and super.onTouchEvent only
        // sees events it rejects.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The listener is kept here instead of being passed to super, so clicks are delivered only
     * from onSingleTapConfirmed.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Kept here instead of being passed to super; onLongPress calls it only when no second finger
     * took part.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A ScaleAnimation is not attached to any view, so while zooming each frame requests the
        // next one and reads the scale for the current time.
        if (mZooming) {
            invalidate();
            mDrawable.setScale(mAnimationZoom.getScale());
        }
        mDrawable.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, w, h);
            fitInCenter();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops any fling or zoom so nothing keeps requesting frames after detach.
        resetZoomState();

        mDrawable.setCallback(null);
        // The bitmap is not recycled here: a pager or list may attach the view again and draw it,
        // and a bitmap given to setImageBitmap may still be the caller's.
    }

    /**
     * Reports every drawable as belonging to this view, so invalidations coming through the
     * drawable's callback are accepted.
     */
    @Override
    protected boolean verifyDrawable(Drawable who) {
        super.verifyDrawable(who);
        return true;
    }

    @Override
    public void computeScroll() {

        // Quick drawing stays on only for frames in which a fling actually moved the image.
        mDrawable.setQuickDraw(false);

        if (mScroller.computeScrollOffset()) {
            final int offsetX = mScroller.getCurrX();
            final int offsetY = mScroller.getCurrY();

            if (offsetX != mDrawable.getOffsetX() || offsetY != mDrawable.getOffsetY()) {
                mDrawable.setOffset(offsetX, offsetY);
                mDrawable.setQuickDraw(true);

                awakenScrollBars();
                postInvalidate();
            } else if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        }
    }

    /**
     * Drawable offsets go negative as the image moves left or up, so they are negated to give the
     * scroll bar's position.
     */
    @Override
    protected int computeVerticalScrollOffset() {
        return (int) -mDrawable.getOffsetY();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return (int) -mDrawable.getOffsetX();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mDrawable.getIntrinsicWidth();
    }

    /**
     * The single-argument constructor and the other two both reach this. The pinch listener is set
     * as the view's OnTouchListener, so it sees each event before onTouchEvent.
     */
    private void initZoomImageView() {

        mScroller = new Scroller(getContext());

        mGestureListener = new ScrollGestureListener();
        mGestureDetector = new GestureDetector(mGestureListener);

        setZoomable(true);
        setOnTouchListener(new MulitPointTouchListener());
    }

    /**
     * Example: a 1080 px wide view and a 720 px wide image give fit 1.5, max max(1.5, 3) = 3 and
     * min 1. A 1440 px wide image gives fit 0.75, min 0.75 and max 3. When zooming is off, all
     * three are 1.
     */
    private void fitInCenter() {
        if (mZoomable) {
            mZoomFit = getWidth() / (float) mImageWidth;
            if (mZoomFit > 1) {
                mZoomMax = Math.max(mZoomFit, ZOOM_MAX);
                mZoomMin = 1.0f;
            } else {
                mZoomMax = ZOOM_MAX;
                mZoomMin = mZoomFit;
            }
        } else {
            mZoomMin = 1.0f;
            mZoomFit = 1.0f;
            mZoomMax = 1.0f;
        }

        mDrawable.setScale(mZoomFit);
        invalidate();
    }

    /**
     * Stops any fling and zoom animation. Whether zooming is allowed stays as setZoomable left it.
     */
    private void resetZoomState() {
        mDrawable.setQuickDraw(false);
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Dropping the animation and clearing mZooming stops onDraw from sampling it.
        mAnimationZoom = null;
        mZooming = false;

    }

    /**
     * With onZooming true, the current scale is clamped into [mZoomMin, mZoomMax], e.g. a pinch
     * left at 4 animates back to 3. Otherwise a double tap switches between fit and 1.0 around
     * their midpoint: with fit 0.75 the midpoint is 0.875, so scale 0.75 goes to 1.0 and scale 1.0
     * goes back to 0.75.
     */
    private void startZoom(boolean onZooming) {
        float oldScale = mDrawable.getScale();
        float newScale;
        if (onZooming) {
            newScale = Math.max(mZoomMin, Math.min(mZoomMax, oldScale));
        } else {
            float middleScale = (mZoomFit + ZOOM_MIN) / 2.0f;
            if (oldScale >= middleScale) {
                newScale = Math.min(mZoomFit, ZOOM_MIN);
            } else {
                newScale = Math.max(mZoomFit, ZOOM_MIN);
            }
        }
        // No animation is started when the scale is already at its target.
        if (newScale == oldScale) {
            return;
        }

        mAnimationZoom = new ScaleAnimation(oldScale, newScale);
        mAnimationZoom.setInterpolator(new DecelerateInterpolator(1.0f));
        mAnimationZoom.setDuration(ZOOM_ANIMATION_DURATION);
        mAnimationZoom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mDrawable.setQuickDraw(false);
                mZooming = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                mDrawable.setQuickDraw(true);
                mZooming = true;
            }
        });

        // Set before start because onAnimationStart only fires on the first getTransformation,
        // which onDraw calls only while mZooming is true.
        mZooming = true;
        mAnimationZoom.start();
        invalidate();
    }

    /**
     * Returning true consumes the event, so the gesture detector never sees it. That happens only
     * for a pinch that starts and for moves during a pinch.
     */
    class MulitPointTouchListener implements OnTouchListener{
        private float mOldDist = 1f;
        private float mOldScale = 1f;
        private final PointF mMidPoint = new PointF();
        private boolean mIsInMultiTouch;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        if (mIsInMultiTouch) {
                            // The pinch scale is not clamped while moving; lifting a finger
                            // animates it back into the zoom limits.
                            startZoom(true);
                        }
                        mIsInMultiTouch = false;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Stays set until the next onDown, so scroll, fling, taps and long press
                        // are ignored for the rest of this gesture.
                        mGestureListener.setMultiTouched(true);
                        mOldDist = spacing(event);
                        // Fingers closer than MULTI_TOUCH_THRESHOLD pixels do not start a pinch,
                        // which keeps the later division away from a near-zero distance.
                        if (mOldDist > MULTI_TOUCH_THRESHOLD) {
                            midPoint(mMidPoint, event);
                            mDrawable.setScalePivot(mMidPoint.x, mMidPoint.y);
                            mOldScale = mDrawable.getScale();
                            mIsInMultiTouch = true;
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mIsInMultiTouch) {
                            float mNewDist = spacing(event);
                            // Scale follows the finger distance from pinch start: start 200 px at
                            // scale 1.0, now 300 px, gives 1.5.
                            float mNewScale = mNewDist / mOldDist * mOldScale;
                            mDrawable.setScale(mNewScale);
                            invalidate();
                            return true;
                        }
                        break;
                    default:
                        break;
                }
            } catch (MyIllegalArgumentException e) {
                e.printStackTrace();
            }
            return false;
        }

        private float spacing(MotionEvent event) throws MyIllegalArgumentException {
            if (event.getPointerCount() < 2) {
                throw new MyIllegalArgumentException("It is one IllegalArgumentException, event.getPointerCount() < 2");
            }

            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }

        private void midPoint(PointF point, MotionEvent event)throws MyIllegalArgumentException {
            if (event.getPointerCount() < 2) {
                throw new MyIllegalArgumentException("It is one IllegalArgumentException, event.getPointerCount() < 2");
            }
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }
    }

    /**
     * Used only as a clock: it is never attached to a view, and it keeps the interpolated scale in
     * mScale.
     */
    static class ScaleAnimation extends Animation {

        private final float mFromScale;
        private final float mToScale;
        private float mScale;
        private Transformation mTransformation;

        public ScaleAnimation(float scaleFrom, float scaleTo) {
            mScale = scaleFrom;
            mFromScale = scaleFrom;
            mToScale = scaleTo;
        }

        /**
         * getTransformation advances the animation to the current time and fires the listener's
         * start and end callbacks, which switch mZooming and quick drawing. The Transformation
         * argument is not used by applyTransformation.
         */
        public float getScale() {
            getTransformation(System.currentTimeMillis(), mTransformation);
            return mScale;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // interpolatedTime has already passed through the decelerate interpolator, going from
            // 0 to 1.
            mScale = mFromScale + (mToScale - mFromScale) * interpolatedTime;
        }

    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        private boolean mIsMultiTouched;

        public void setMultiTouched(boolean isMultiTouched) {
            mIsMultiTouched = isMultiTouched;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops a running fling, and the multi-touch flag is cleared for the new
            // gesture.
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            mIsMultiTouched = false;
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flinging is ignored during a zoom animation or after a second finger touched down in
            // this gesture.
            if (mZooming || mIsMultiTouched) {
                return false;
            }

            resetZoomState();
            // The fling starts at the drawable's current offset and stays within the offset range
            // the drawable reports.
            mScroller.fling((int) mDrawable.getOffsetX(), (int) mDrawable.getOffsetY(), (int) (velocityX * FLING_VELOCITY_FACTOR),
                    (int) (velocityY * FLING_VELOCITY_FACTOR), (int) mDrawable.getOffsetMinX(), (int) mDrawable.getOffsetMaxX(),
                    (int) mDrawable.getOffsetMinY(), (int) mDrawable.getOffsetMaxY());
            invalidate();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mIsMultiTouched) {
                return;
            }
            if (!mIsMultiTouched && mOnLongClickListener != null) {
                mOnLongClickListener.onLongClick(ZoomImageView.this);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!mZooming && !mIsMultiTouched) {
                float oldOffsetX = mDrawable.getOffsetX();
                float oldOffsetY = mDrawable.getOffsetY();

                // distanceX and distanceY are the previous position minus the current one, so
                // subtracting them moves the image with the finger.
                mDrawable.setOffset(mDrawable.getOffsetX() - distanceX, mDrawable.getOffsetY() - distanceY);

                // Redraws only if the drawable's offset actually changed.
                if (oldOffsetX != mDrawable.getOffsetX() || oldOffsetY != mDrawable.getOffsetY()) {
                    invalidate();
                }

                return true;
            }

            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mIsMultiTouched) {
                return false;
            }
            if (!mIsMultiTouched && mOnClickListener != null) {
                mOnClickListener.onClick(ZoomImageView.this);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mIsMultiTouched) {
                return false;
            }
            // The zoom centres on the tapped point.
            mDrawable.setScalePivot(e.getX(), e.getY());
            startZoom(false);
            return true;
        }
    }

    /**
     * A checked exception that spacing and midPoint throw when an event has fewer than two
     * pointers.
     */
    class MyIllegalArgumentException extends Exception {
        
        private static final long serialVersionUID = 4556373224624899856L;

        public MyIllegalArgumentException() {
            super();
        }

        public MyIllegalArgumentException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public MyIllegalArgumentException(String detailMessage) {
            super(detailMessage);
        }

        public MyIllegalArgumentException(Throwable throwable) {
            super(throwable);
        }
    }
}

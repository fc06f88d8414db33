// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), written from this project's callers.
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Adds pinch zoom, double-tap zoom, dragging and rotation to an ImageView by driving its image
 * matrix: a base matrix fits the drawable into the view by scale type, a second matrix holds the
 * user's zoom, pan and rotation.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * These zoom limits are fixed in this stub. In PhotoView they are only defaults, which
     * setMinimumScale, setMediumScale and setMaximumScale can change at run time.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;
    private static final long ZOOM_DURATION = 200;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private OnPhotoTapListener mPhotoTapListener;
    private Drawable mLastDrawable;
    private int mLastDrawableW = -1;
    private int mLastDrawableH = -1;
    private float mRotation;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        if (!imageView.isInEditMode()) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        float scale = getScale();
                        if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE * 0.75f || factor > 1f)) {
                            mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                            checkAndDisplayMatrix();
                        }
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        if (getScale() < MIN_SCALE) {
                            animateScaleTo(MIN_SCALE, mImageView.getWidth() / 2f, mImageView.getHeight() / 2f);
                        }
                    }
                });
        // This stub handles drag, double tap and single tap but has no onFling. The real attacher
        // keeps the image moving after a fling, using an OverScroller.
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mSuppMatrix.postTranslate(-dx, -dy);
                checkAndDisplayMatrix();
                // Let a pager take over when the image cannot move further that way.
                ViewParent parent = mImageView.getParent();
                if (parent != null && e2.getPointerCount() == 1) {
                    RectF r = getDisplayRect();
                    boolean atLeft = r == null || r.left >= -0.5f;
                    boolean atRight = r == null || r.right <= mImageView.getWidth() + 0.5f;
                    boolean blocked = (dx < 0 && atLeft) || (dx > 0 && atRight);
                    if (blocked && Math.abs(dx) > Math.abs(dy)) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target;
                if (scale < MID_SCALE - 0.01f) {
                    target = MID_SCALE;
                } else if (scale < MAX_SCALE - 0.01f) {
                    target = MAX_SCALE;
                } else {
                    target = MIN_SCALE;
                }
                animateScaleTo(target, e.getX(), e.getY());
                return true;
            }

            // Here the view's click listener runs only when no photo-tap listener consumed the
            // tap. In PhotoView, a click listener set on the view runs first on every confirmed
            // single tap, and then the photo-tap listener is called as well.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    RectF r = getDisplayRect();
                    if (r != null && r.contains(e.getX(), e.getY())) {
                        float x = (e.getX() - r.left) / r.width();
                        float y = (e.getY() - r.top) / r.height();
                        mPhotoTapListener.onPhotoTap(mImageView, x, y);
                        return true;
                    }
                }
                return mImageView.performClick();
            }
        });
        // Notice drawables set later (e.g. by an image loader) on a plain ImageView.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Drawable d = mImageView.getDrawable();
                int w = d == null ? -1 : d.getIntrinsicWidth();
                int h = d == null ? -1 : d.getIntrinsicHeight();
                if (d != mLastDrawable || w != mLastDrawableW || h != mLastDrawableH) {
                    update();
                }
                return true;
            }
        });
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /** Rotates the photo to an absolute angle in degrees; zoom goes back to fit. */
    public void setRotationTo(float degrees) {
        mRotation = degrees % 360;
        mSuppMatrix.setRotate(mRotation, mImageView.getWidth() / 2f, mImageView.getHeight() / 2f);
        checkAndDisplayMatrix();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // This returns silently for a null or MATRIX scale type. PhotoView's attacher checks the
        // type first and throws IllegalStateException for MATRIX.
        if (scaleType == null || scaleType == ImageView.ScaleType.MATRIX || scaleType == mScaleType) {
            return;
        }
        mScaleType = scaleType;
        update();
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    public float getScale() {
        mSuppMatrix.getValues(mValues);
        float sx = mValues[Matrix.MSCALE_X];
        float skx = mValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(sx * sx + skx * skx);
    }

    /** Re-fits the current drawable and resets zoom and pan (rotation is kept). */
    public void update() {
        Drawable d = mImageView.getDrawable();
        mLastDrawable = d;
        mLastDrawableW = d == null ? -1 : d.getIntrinsicWidth();
        mLastDrawableH = d == null ? -1 : d.getIntrinsicHeight();
        updateBaseMatrix(d);
        mSuppMatrix.reset();
        if (mRotation != 0) {
            mSuppMatrix.setRotate(mRotation, mImageView.getWidth() / 2f, mImageView.getHeight() / 2f);
        }
        checkAndDisplayMatrix();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void animateScaleTo(float target, float focusX, float focusY) {
        final float start = getScale();
        ValueAnimator animator = ValueAnimator.ofFloat(start, target);
        animator.setDuration(ZOOM_DURATION);
        animator.addUpdateListener(a -> {
            float wanted = (float) a.getAnimatedValue();
            float factor = wanted / getScale();
            mSuppMatrix.postScale(factor, factor, focusX, focusY);
            checkAndDisplayMatrix();
        });
        animator.start();
    }

    private void updateBaseMatrix(Drawable d) {
        mBaseMatrix.reset();
        if (d == null) {
            return;
        }
        float viewW = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewH = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (viewW <= 0 || viewH <= 0 || dw <= 0 || dh <= 0) {
            return;
        }
        float ws = viewW / dw;
        float hs = viewH / dh;
        switch (mScaleType) {
            case CENTER:
                mBaseMatrix.postTranslate((viewW - dw) / 2f, (viewH - dh) / 2f);
                break;
            case CENTER_CROP: {
                float s = Math.max(ws, hs);
                mBaseMatrix.postScale(s, s);
                mBaseMatrix.postTranslate((viewW - dw * s) / 2f, (viewH - dh * s) / 2f);
                break;
            }
            case CENTER_INSIDE: {
                float s = Math.min(1f, Math.min(ws, hs));
                mBaseMatrix.postScale(s, s);
                mBaseMatrix.postTranslate((viewW - dw * s) / 2f, (viewH - dh * s) / 2f);
                break;
            }
            default: {
                RectF src = new RectF(0, 0, dw, dh);
                RectF dst = new RectF(0, 0, viewW, viewH);
                Matrix.ScaleToFit fit;
                switch (mScaleType) {
                    case FIT_START:
                        fit = Matrix.ScaleToFit.START;
                        break;
                    case FIT_END:
                        fit = Matrix.ScaleToFit.END;
                        break;
                    case FIT_XY:
                        fit = Matrix.ScaleToFit.FILL;
                        break;
                    default:
                        fit = Matrix.ScaleToFit.CENTER;
                        break;
                }
                mBaseMatrix.setRectToRect(src, dst, fit);
                break;
            }
        }
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /** Keeps the image inside the view: centred when smaller, edges flush when larger. */
    private void checkAndDisplayMatrix() {
        RectF r = getDisplayRect();
        if (r != null) {
            float viewW = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            float viewH = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            if (r.height() <= viewH) {
                dy = (viewH - r.height()) / 2f - r.top;
            } else if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < viewH) {
                dy = viewH - r.bottom;
            }
            if (r.width() <= viewW) {
                dx = (viewW - r.width()) / 2f - r.left;
            } else if (r.left > 0) {
                dx = -r.left;
            } else if (r.right < viewW) {
                dx = viewW - r.right;
            }
            mSuppMatrix.postTranslate(dx, dy);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }
}

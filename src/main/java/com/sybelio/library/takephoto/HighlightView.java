/*
 * Keeps the crop area as a float rectangle in bitmap coordinates (mCropRect) and maps it through
 * mMatrix into a view-pixel rectangle (mDrawRect), which is used for drawing and hit tests.
 * setup() must come before draw(), getHit() and handleMotion(). The host view calls setMatrix()
 * whenever the image is zoomed or panned. For a touch, getHit() picks an edge or MOVE.
 * handleMotion() then turns view-pixel drags into bitmap pixels, moves or resizes mCropRect within
 * the image bounds, recomputes mDrawRect and invalidates the host.
 */
package com.sybelio.library.takephoto;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop rectangle drawn over a {@link CropImageView}: it can be moved by dragging inside it
 * and resized by dragging its edges. The rectangle is kept in image (bitmap) coordinates and
 * drawn through the image matrix of the view.
 */
public class HighlightView {

    /**
     * These are bit flags, so a corner combines two of them: GROW_LEFT_EDGE | GROW_TOP_EDGE is 2 |
     * 8 = 10.
     */
    public static final int GROW_NONE = 0;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    /**
     * Measured in bitmap pixels; a resize that would make either side smaller is rejected.
     */
    private static final float MIN_CROP_SIZE = 25f;

    /**
     * This is the host view: its size bounds the shade and its invalidate() triggers a redraw.
     */
    private final View mContext;
    /**
     * A touch tolerance of 20 dp; at density 2 it is 40 view pixels.
     */
    private final float mTouchSlop;
    private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mShadePath = new Path();

    Matrix mMatrix = new Matrix();
    private Rect mImageRect;
    /**
     * Kept in floats so small drags accumulate; getCropRect() truncates only on the way out.
     */
    private RectF mCropRect;
    /**
     * Must be recomputed after every change to mCropRect or mMatrix, because hits and drawing use
     * only this rectangle.
     */
    private Rect mDrawRect = new Rect();
    private boolean mCircle;
    private boolean mMaintainAspectRatio;
    /**
     * Set once in setup(): a 300x200 crop gives 1.5, which growBy() keeps when the ratio is
     * locked.
     */
    private float mInitialAspectRatio;
    private boolean mIsFocused;

    public HighlightView(View context) {
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = 20f * density;
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeWidth(2f * density);
        mOutlinePaint.setColor(Color.WHITE);
        mShadePaint.setColor(0x88000000);
        mShadePaint.setStyle(Paint.Style.FILL);
        mHandlePaint.setColor(Color.WHITE);
        mHandlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param m                   image matrix of the view (bitmap to view coordinates)
     * @param imageRect           bounds of the bitmap
     * @param cropRect            initial crop area, in bitmap coordinates
     * @param circle              draw the crop area as a circle
     * @param maintainAspectRatio keep the width/height ratio of cropRect while resizing
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
        // Copies are taken so that later changes to the caller's objects do not move the crop
        // area.
        mMatrix = new Matrix(m);
        mImageRect = new Rect(imageRect);
        mCropRect = new RectF(cropRect);
        mCircle = circle;
        // A circle has to stay round, so it always locks the aspect ratio.
        mMaintainAspectRatio = circle || maintainAspectRatio;
        mInitialAspectRatio = mCropRect.width() / mCropRect.height();
        mDrawRect = computeLayout();
    }

    public void setFocus(boolean f) {
        mIsFocused = f;
    }

    public boolean hasFocus() {
        return mIsFocused;
    }

    /**
     * The crop area in bitmap coordinates.
     */
    public Rect getCropRect() {
        // Casting truncates toward zero, so a left of 10.7 becomes 10.
        return new Rect((int) mCropRect.left, (int) mCropRect.top, (int) mCropRect.right, (int) mCropRect.bottom);
    }

    /**
     * Updates the on-screen rectangle after the image matrix changed.
     */
    public void setMatrix(Matrix m) {
        mMatrix.set(m);
        invalidate();
    }

    public void invalidate() {
        mDrawRect = computeLayout();
    }

    private Rect computeLayout() {
        RectF r = new RectF(mCropRect);
        mMatrix.mapRect(r);
        // The rectangle is rounded to whole view pixels for drawing and hit tests.
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    public void draw(Canvas canvas) {
        if (mCropRect == null) {
            return;
        }
        if (mIsFocused) {
            // With even-odd fill, the full-view rectangle and the crop shape cancel where they
            // overlap, so only the area outside the crop is shaded.
            mShadePath.reset();
            mShadePath.setFillType(Path.FillType.EVEN_ODD);
            mShadePath.addRect(0, 0, mContext.getWidth(), mContext.getHeight(), Path.Direction.CW);
            if (mCircle) {
                mShadePath.addCircle(mDrawRect.exactCenterX(), mDrawRect.exactCenterY(),
                        mDrawRect.width() / 2f, Path.Direction.CW);
            } else {
                mShadePath.addRect(new RectF(mDrawRect), Path.Direction.CW);
            }
            canvas.drawPath(mShadePath, mShadePaint);
        }
        if (mCircle) {
            canvas.drawCircle(mDrawRect.exactCenterX(), mDrawRect.exactCenterY(), mDrawRect.width() / 2f,
                    mOutlinePaint);
        } else {
            canvas.drawRect(mDrawRect, mOutlinePaint);
        }
        if (mIsFocused) {
            // The handle dots are a third of the touch slop: 40 px slop gives a radius of about 13
            // px.
            float radius = mTouchSlop / 3f;
            canvas.drawCircle(mDrawRect.left, mDrawRect.exactCenterY(), radius, mHandlePaint);
            canvas.drawCircle(mDrawRect.right, mDrawRect.exactCenterY(), radius, mHandlePaint);
            canvas.drawCircle(mDrawRect.exactCenterX(), mDrawRect.top, radius, mHandlePaint);
            canvas.drawCircle(mDrawRect.exactCenterX(), mDrawRect.bottom, radius, mHandlePaint);
        }
    }

    /**
     * Which part of the rectangle the view point (x, y) touches: a combination of the
     * GROW_*_EDGE flags, MOVE inside it, or GROW_NONE outside.
     */
    public int getHit(float x, float y) {
        Rect r = mDrawRect;
        // An edge only counts when the touch lies within the slop of the edge's span, so a point
        // far beyond a corner hits nothing.
        boolean verticalCheck = y >= r.top - mTouchSlop && y < r.bottom + mTouchSlop;
        boolean horizCheck = x >= r.left - mTouchSlop && x < r.right + mTouchSlop;
        int retval = GROW_NONE;
        if (!mCircle) {
            // A point near a corner sets two flags at once, which resizes both edges.
            if (Math.abs(r.left - x) < mTouchSlop && verticalCheck) retval |= GROW_LEFT_EDGE;
            if (Math.abs(r.right - x) < mTouchSlop && verticalCheck) retval |= GROW_RIGHT_EDGE;
            if (Math.abs(r.top - y) < mTouchSlop && horizCheck) retval |= GROW_TOP_EDGE;
            if (Math.abs(r.bottom - y) < mTouchSlop && horizCheck) retval |= GROW_BOTTOM_EDGE;
        } else {
            // For a circle, the hit is a ring within the slop of the radius, and the dominant axis
            // picks a single edge: dx=-50, dy=10 gives GROW_LEFT_EDGE.
            float dx = x - r.exactCenterX();
            float dy = y - r.exactCenterY();
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            float radius = r.width() / 2f;
            if (Math.abs(distance - radius) < mTouchSlop) {
                retval = Math.abs(dy) > Math.abs(dx)
                        ? (dy < 0 ? GROW_TOP_EDGE : GROW_BOTTOM_EDGE)
                        : (dx < 0 ? GROW_LEFT_EDGE : GROW_RIGHT_EDGE);
            }
        }
        // MOVE applies only inside the rectangle and away from every edge; the casts truncate the
        // touch to whole pixels.
        if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /**
     * Moves or resizes the rectangle by a finger movement of (dx, dy) view pixels.
     */
    public void handleMotion(int edge, float dx, float dy) {
        // Zero-size draw rectangles would divide by zero in the scaling below.
        if (edge == GROW_NONE || mDrawRect.width() == 0 || mDrawRect.height() == 0) {
            return;
        }
        // view pixels to bitmap pixels
        dx *= mCropRect.width() / mDrawRect.width();
        // Example: a crop 1000 bitmap pixels wide shown 500 px wide scales by 2, so a 10 px drag
        // moves 20 bitmap pixels.
        dy *= mCropRect.height() / mDrawRect.height();
        if (edge == MOVE) {
            moveBy(dx, dy);
        } else {
            growBy(edge, dx, dy);
        }
        mContext.invalidate();
    }

    private void moveBy(float dx, float dy) {
        mCropRect.offset(dx, dy);
        // Shifts the rectangle back inside the image. With an image spanning 0..1000 and a crop
        // left at -30, the x offset is +30.
        mCropRect.offset(
                Math.max(0, mImageRect.left - mCropRect.left) + Math.min(0, mImageRect.right - mCropRect.right),
                Math.max(0, mImageRect.top - mCropRect.top) + Math.min(0, mImageRect.bottom - mCropRect.bottom));
        invalidate();
    }

    private void growBy(int edge, float dx, float dy) {
        // The resize works on a copy, so a rejected step leaves the crop unchanged.
        RectF r = new RectF(mCropRect);
        if ((edge & GROW_LEFT_EDGE) != 0) r.left += dx;
        if ((edge & GROW_RIGHT_EDGE) != 0) r.right += dx;
        if ((edge & GROW_TOP_EDGE) != 0) r.top += dy;
        if ((edge & GROW_BOTTOM_EDGE) != 0) r.bottom += dy;

        if (mMaintainAspectRatio) {
            // A left or right edge (including a corner drag) drives the height from the new width.
            // Example: ratio 1.5 and width 300 give a height of 200, centred on the old centre.
            boolean horizontal = (edge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) != 0;
            if (horizontal) {
                float newHeight = r.width() / mInitialAspectRatio;
                r.top = r.centerY() - newHeight / 2f;
                r.bottom = r.top + newHeight;
            } else {
                float newWidth = r.height() * mInitialAspectRatio;
                r.left = r.centerX() - newWidth / 2f;
                r.right = r.left + newWidth;
            }
        }

        // A resize that is too small is dropped whole rather than clamped.
        if (r.width() < MIN_CROP_SIZE || r.height() < MIN_CROP_SIZE) {
            return;
        }
        if (r.left < mImageRect.left || r.top < mImageRect.top
                || r.right > mImageRect.right || r.bottom > mImageRect.bottom) {
            // Clamping only some sides would break a locked ratio, so the whole step is dropped;
            // without a lock the sides are clamped to the image.
            if (mMaintainAspectRatio) {
                return;
            }
            r.left = Math.max(r.left, mImageRect.left);
            r.top = Math.max(r.top, mImageRect.top);
            r.right = Math.min(r.right, mImageRect.right);
            r.bottom = Math.min(r.bottom, mImageRect.bottom);
        }
        mCropRect.set(r);
        invalidate();
    }
}

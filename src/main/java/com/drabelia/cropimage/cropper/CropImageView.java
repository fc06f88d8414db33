package com.drabelia.cropimage.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop frame over it. The frame's corners and edges
 * can be dragged and its inside moved; getCroppedImage cuts the framed part out of the bitmap.
 * setImageBitmap starts a new image (frame reset to the whole picture); setChangeBitmap swaps in
 * a processed version of the same picture and keeps the frame.
 */
public class CropImageView extends View {

    private static final int NONE = 0, LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    /** Where the bitmap is drawn, in view coordinates. */
    private final RectF mImageRect = new RectF();
    /** The crop frame, in view coordinates, always inside mImageRect. */
    private final RectF mCropRect = new RectF();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final float mTouchSlop;
    private final float mMinSize;
    private int mDragMode = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = 24 * density;
        mMinSize = 48 * density;
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(density);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(3 * density);
        mShadePaint.setColor(0x88000000);
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    /** Shows a new picture with the crop frame covering all of it. */
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        layoutImage(true);
    }

    /**
     * Shows a processed version of the current picture (same size) and keeps the crop frame; a
     * bitmap of another size resets the frame.
     */
    public void setChangeBitmap(Bitmap bitmap) {
        boolean sameSize = mBitmap != null && bitmap != null
                && mBitmap.getWidth() == bitmap.getWidth() && mBitmap.getHeight() == bitmap.getHeight();
        mBitmap = bitmap;
        layoutImage(!sameSize);
    }

    /** Recycles the bitmap on show and clears the view. */
    public void releaseBitmap() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
        invalidate();
    }

    /** Turns the picture clockwise by degrees (a multiple of 90) and resets the frame. */
    public void rotateImage(int degrees) {
        if (mBitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), m, true);
        mBitmap = rotated;
        layoutImage(true);
    }

    /** The part of the bitmap inside the crop frame, or null when no bitmap is shown. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null || mImageRect.width() <= 0 || mImageRect.height() <= 0) {
            return null;
        }
        float scale = mBitmap.getWidth() / mImageRect.width();
        int left = Math.round((mCropRect.left - mImageRect.left) * scale);
        int top = Math.round((mCropRect.top - mImageRect.top) * scale);
        int width = Math.round(mCropRect.width() * scale);
        int height = Math.round(mCropRect.height() * scale);
        left = Math.max(0, Math.min(left, mBitmap.getWidth() - 1));
        top = Math.max(0, Math.min(top, mBitmap.getHeight() - 1));
        width = Math.max(1, Math.min(width, mBitmap.getWidth() - left));
        height = Math.max(1, Math.min(height, mBitmap.getHeight() - top));
        return Bitmap.createBitmap(mBitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(false);
    }

    /** Fits the bitmap into the view (centred, kept in proportion) and places the frame. */
    private void layoutImage(boolean resetFrame) {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        float oldLeft = mImageRect.left, oldTop = mImageRect.top, oldWidth = mImageRect.width();
        int pad = Math.round(mTouchSlop / 2);
        float vw = getWidth() - 2 * pad;
        float vh = getHeight() - 2 * pad;
        float scale = Math.min(vw / mBitmap.getWidth(), vh / mBitmap.getHeight());
        float dw = mBitmap.getWidth() * scale;
        float dh = mBitmap.getHeight() * scale;
        float left = (getWidth() - dw) / 2f;
        float top = (getHeight() - dh) / 2f;
        mImageRect.set(left, top, left + dw, top + dh);
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(left, top);
        if (resetFrame || oldWidth <= 0) {
            mCropRect.set(mImageRect);
        } else {
            // Same picture, possibly a new view size: keep the frame at the same place on the picture.
            float k = dw / oldWidth;
            mCropRect.set(left + (mCropRect.left - oldLeft) * k, top + (mCropRect.top - oldTop) * k,
                    left + (mCropRect.right - oldLeft) * k, top + (mCropRect.bottom - oldTop) * k);
            mCropRect.intersect(mImageRect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        // Darken what lies outside the frame.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mCropRect.top, mShadePaint);
        canvas.drawRect(mImageRect.left, mCropRect.bottom, mImageRect.right, mImageRect.bottom, mShadePaint);
        canvas.drawRect(mImageRect.left, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, mImageRect.right, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect, mFramePaint);
        float len = mTouchSlop;
        RectF r = mCropRect;
        canvas.drawLine(r.left, r.top, r.left + len, r.top, mCornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + len, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right - len, r.top, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + len, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + len, r.bottom, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - len, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - len, r.bottom, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - len, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragMode = hitTest(x, y);
                mLastX = x;
                mLastY = y;
                if (mDragMode != NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mDragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == NONE) {
                    return false;
                }
                drag(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragMode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hitTest(float x, float y) {
        RectF r = mCropRect;
        boolean inY = y >= r.top - mTouchSlop && y <= r.bottom + mTouchSlop;
        boolean inX = x >= r.left - mTouchSlop && x <= r.right + mTouchSlop;
        int mode = NONE;
        if (inY && Math.abs(x - r.left) <= mTouchSlop) mode |= LEFT;
        if (inY && Math.abs(x - r.right) <= mTouchSlop) mode |= RIGHT;
        if (inX && Math.abs(y - r.top) <= mTouchSlop) mode |= TOP;
        if (inX && Math.abs(y - r.bottom) <= mTouchSlop) mode |= BOTTOM;
        if (mode == NONE && r.contains(x, y)) mode = MOVE;
        return mode;
    }

    private void drag(float dx, float dy) {
        RectF r = mCropRect;
        RectF b = mImageRect;
        if (mDragMode == MOVE) {
            dx = Math.max(b.left - r.left, Math.min(dx, b.right - r.right));
            dy = Math.max(b.top - r.top, Math.min(dy, b.bottom - r.bottom));
            r.offset(dx, dy);
            return;
        }
        if ((mDragMode & LEFT) != 0) r.left = Math.max(b.left, Math.min(r.left + dx, r.right - mMinSize));
        if ((mDragMode & RIGHT) != 0) r.right = Math.min(b.right, Math.max(r.right + dx, r.left + mMinSize));
        if ((mDragMode & TOP) != 0) r.top = Math.max(b.top, Math.min(r.top + dy, r.bottom - mMinSize));
        if ((mDragMode & BOTTOM) != 0) r.bottom = Math.min(b.bottom, Math.max(r.bottom + dy, r.top + mMinSize));
    }
}

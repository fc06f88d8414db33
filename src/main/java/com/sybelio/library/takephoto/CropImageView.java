/*
 * The displayed transform is mBaseMatrix followed by mSuppMatrix. The base part is recomputed for
 * each new bitmap and layout change, while the extra part survives unless it is reset. applyMatrix
 * combines the two, sets the result on the ImageView and passes the same matrix to every
 * HighlightView, which keeps the rectangles aligned with the image. Any change to either matrix
 * needs a following applyMatrix. On a press, touches go to the first rectangle that reports a hit,
 * and its moves are fed to it as deltas until release.
 */
package com.sybelio.library.takephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows a bitmap fitted into the view and the {@link HighlightView} crop rectangles over it;
 * touching a rectangle moves or resizes it.
 */
public class CropImageView extends ImageView {

    /**
     * This list is public and mutable; drawing and hit-testing both follow its order.
     */
    public final ArrayList<HighlightView> mHighlightViews = new ArrayList<>();

    /** Fits the bitmap into the view. */
    private final Matrix mBaseMatrix = new Matrix();
    /** Extra scale / translation on top of the base matrix. */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused for base-then-supp in applyMatrix, so no matrix is allocated per update.
     */
    private final Matrix mDisplayMatrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues in getScale.
     */
    private final float[] mMatrixValues = new float[9];

    private Bitmap mBitmap;
    private HighlightView mMotionHighlightView;
    private int mMotionEdge = HighlightView.GROW_NONE;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap fitted into the view.
     *
     * @param resetSupp also drop any extra scale / translation
     */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        if (resetSupp) {
            mSuppMatrix.reset();
        }
        // The base is rebuilt before applyMatrix so the display matrix uses the new bitmap's size.
        // If the view has no size yet, the base stays identity until onLayout.
        updateBaseMatrix();
        applyMatrix();
    }

    /**
     * Removes the bitmap from the view.
     */
    public void clear() {
        mBitmap = null;
        // Rectangles and matrices are kept. A null mBitmap makes center() a no-op and makes
        // onLayout skip the matrix update.
        super.setImageBitmap(null);
    }

    public void add(HighlightView hv) {
        mHighlightViews.add(hv);
        invalidate();
    }

    /**
     * Removes all crop rectangles.
     */
    public void remove() {
        mHighlightViews.clear();
        mMotionHighlightView = null;
        invalidate();
    }

    /**
     * The scale added on top of the fitted size; 1 when the image just fits the view.
     */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // Only the x scale entry is read, and translations leave it unchanged: a supp matrix
        // scaled by 2 and then moved still returns 2.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    /**
     * Centers the image in the view in the given directions; an image larger than the view is
     * moved so that it leaves no empty border.
     */
    public void center(boolean horizontal, boolean vertical) {
        if (mBitmap == null) {
            return;
        }
        // Maps the bitmap bounds through base, then supp, to find where the image currently sits
        // in view coordinates.
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        m.mapRect(rect);

        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                // For a view 1000 high and an image 600 high at top 100: deltaY = (1000 - 600) / 2
                // - 100 = 100, which moves the image top to 200.
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                // The image is taller than the view but starts below its top, so it is shifted up
                // until the edges meet; the next branch does the same for a gap at the bottom.
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        // The correction goes into the supp matrix, so it survives later base recomputations.
        mSuppMatrix.postTranslate(deltaX, deltaY);
        applyMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size change makes the fit stale, for example on the first layout after
        // setImageBitmapResetBase ran while the view was still 0x0.
        if (changed && mBitmap != null) {
            updateBaseMatrix();
            applyMatrix();
        }
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Leaves the base as identity when there is nothing to fit or the view is unmeasured,
        // instead of fitting to a zero size.
        if (mBitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        // The smaller ratio keeps the whole bitmap visible. A 2000x1000 bitmap in a 1000x1000 view
        // gets min(0.5, 1) = 0.5 and is centred with (1000 - 500) / 2 = 250 px above and below.
        float scale = Math.min(viewWidth / w, viewHeight / h);
        mBaseMatrix.postScale(scale, scale);
        mBaseMatrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    private void applyMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDisplayMatrix);
        for (HighlightView hv : mHighlightViews) {
            hv.setMatrix(mDisplayMatrix);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView hv : mHighlightViews) {
            hv.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first rectangle in list order that is hit wins. A press outside all of them
                // leaves the selection null after the previous release, so moves are ignored.
                for (HighlightView hv : mHighlightViews) {
                    int edge = hv.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        mMotionEdge = edge;
                        mMotionHighlightView = hv;
                        mLastX = event.getX();
                        mLastY = event.getY();
                        break;
                    }
                }
                // Returning true for every action keeps the gesture's later events coming to this
                // view even when no rectangle was hit.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMotionHighlightView != null) {
                    // Deltas are measured from the previous event, not from the press: x going
                    // 100, 110, 125 gives steps of 10 and 15.
                    mMotionHighlightView.handleMotion(mMotionEdge, event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection ends the drag, so moves without a new press change
                // nothing.
                mMotionHighlightView = null;
                mMotionEdge = HighlightView.GROW_NONE;
                return true;
            default:
                return true;
        }
    }
}

package com.brasavia.classroom.common.view.graffiti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.brasavia.classroom.common.view.pentool.IPenToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Stroke layer of TouchView. Strokes are kept in content (image) coordinates: TouchView draws its
 * children through its zoom matrix, and hands that matrix over with parentSetMatrix() so touch
 * points can be mapped back. The bound pen tool bar decides pen, color, size and whether drawing
 * is on. The eraser hides whole strokes it touches; undo() reverts the last stroke or erase.
 */
public class PaintView extends View {
    private static final float ERASE_TOLERANCE = 20f;

    private final List<WBPath> mPathList = new ArrayList<>();
    // Content-coordinate points of each stroke, for the eraser hit test.
    private final Map<WBPath, List<PointF>> mPoints = new HashMap<>();
    // Each entry is the strokes one action changed: a drawn stroke, or the strokes one erase hid.
    private final LinkedList<List<WBPath>> mUndoStack = new LinkedList<>();

    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    private IPenToolBar mPenToolBar;
    private WBPath mCurrentPath;
    private List<WBPath> mCurrentErase;

    public PaintView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void bindPenBarView(IPenToolBar penToolBar) {
        mPenToolBar = penToolBar;
    }

    public IPenToolBar getPenToolBarView() {
        return mPenToolBar;
    }

    /**
     * The parent's current zoom/pan matrix (content to view coordinates).
     */
    public void parentSetMatrix(Matrix matrix) {
        if (matrix == null) {
            mMatrix.reset();
        } else {
            mMatrix.set(matrix);
        }
        mMatrix.invert(mInverse);
    }

    public List<WBPath> getPathList() {
        List<WBPath> visible = new ArrayList<>();
        for (WBPath path : mPathList) {
            if (path.bShow && !path.bRemove) {
                visible.add(path);
            }
        }
        return visible;
    }

    public void undo() {
        if (mUndoStack.isEmpty()) {
            return;
        }
        List<WBPath> last = mUndoStack.removeLast();
        for (WBPath path : last) {
            if (path.bShow) {
                // A drawn stroke: take it away.
                mPathList.remove(path);
                mPoints.remove(path);
            } else {
                // An erased stroke: show it again.
                path.bShow = true;
            }
        }
        invalidate();
    }

    public void clearCanvas() {
        mPathList.clear();
        mPoints.clear();
        mUndoStack.clear();
        mCurrentPath = null;
        mCurrentErase = null;
        invalidate();
    }

    /**
     * Draws the strokes onto another canvas. With isContent the canvas is in content (image)
     * coordinates; otherwise it is in this view's coordinates and the zoom matrix is applied.
     */
    public void drawToCanvas(Canvas canvas, boolean isContent) {
        canvas.save();
        if (!isContent) {
            canvas.concat(mMatrix);
        }
        drawPaths(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The parent already applied its matrix to this canvas.
        drawPaths(canvas);
    }

    private void drawPaths(Canvas canvas) {
        for (WBPath path : mPathList) {
            if (!path.bShow || path.bRemove) {
                continue;
            }
            mPaint.setColor(path.color);
            mPaint.setStrokeWidth(path.penWidth / (path.zoomRatio <= 0 ? 1f : path.zoomRatio));
            canvas.drawPath(path.getPath(), mPaint);
        }
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        float scale = (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
        return scale <= 0 ? 1f : scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPenToolBar == null || !mPenToolBar.isMark()
                || PenConstant.NONE.equals(mPenToolBar.getPen())) {
            return false;
        }
        float[] pt = {event.getX(), event.getY()};
        mInverse.mapPoints(pt);
        boolean eraser = PenConstant.ERASER.equals(mPenToolBar.getPen());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (eraser) {
                    mCurrentErase = new ArrayList<>();
                    erase(pt[0], pt[1]);
                } else {
                    startStroke(pt[0], pt[1]);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (eraser) {
                    erase(pt[0], pt[1]);
                } else if (mCurrentPath != null) {
                    addStrokePoint(pt[0], pt[1], false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (eraser) {
                    erase(pt[0], pt[1]);
                    if (mCurrentErase != null && !mCurrentErase.isEmpty()) {
                        mUndoStack.add(mCurrentErase);
                    }
                    mCurrentErase = null;
                } else if (mCurrentPath != null) {
                    addStrokePoint(pt[0], pt[1], true);
                    List<WBPath> action = new ArrayList<>();
                    action.add(mCurrentPath);
                    mUndoStack.add(action);
                    mCurrentPath = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                // A second finger means zooming: the unfinished stroke is dropped.
                if (mCurrentErase != null && !mCurrentErase.isEmpty()) {
                    mUndoStack.add(mCurrentErase);
                }
                // Erasing that goes on after the pinch is kept as a new undo step.
                mCurrentErase = eraser ? new ArrayList<>() : null;
                if (mCurrentPath != null) {
                    mPathList.remove(mCurrentPath);
                    mPoints.remove(mCurrentPath);
                    mCurrentPath = null;
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void startStroke(float x, float y) {
        WBPath path = new WBPath(null);
        path.penMode = PenConstant.PEN;
        path.penWidth = mPenToolBar.getSize();
        path.color = parseColor(mPenToolBar.getColor());
        path.zoomRatio = currentScale();
        path.index = mPathList.size();
        mPathList.add(path);
        mPoints.put(path, new ArrayList<>());
        mCurrentPath = path;
        addStrokePoint(x, y, false);
    }

    private void addStrokePoint(float x, float y, boolean up) {
        mCurrentPath.addPoint(x, y, up);
        List<PointF> points = mPoints.get(mCurrentPath);
        if (points != null) {
            points.add(new PointF(x, y));
        }
    }

    private void erase(float x, float y) {
        float tolerance = ERASE_TOLERANCE / currentScale();
        for (WBPath path : mPathList) {
            if (!path.bShow) {
                continue;
            }
            List<PointF> points = mPoints.get(path);
            if (points == null) {
                continue;
            }
            for (PointF p : points) {
                if (Math.abs(p.x - x) <= tolerance && Math.abs(p.y - y) <= tolerance) {
                    path.bShow = false;
                    if (mCurrentErase != null) {
                        mCurrentErase.add(path);
                    }
                    break;
                }
            }
        }
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.parseColor(PenConstant.RED);
        }
    }
}

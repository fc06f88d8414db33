/*
 * Records freehand strokes as serializable point lists and turns them back into drawable Android
 * paths and paints. A stroke is built by lineStart, any number of lineMove calls, then lineEnd.
 * Only lineEnd appends the stroke to mSerPaths, so a stroke that never ends is not replayed.
 * transfer later rebuilds one PaintPath per stored stroke, in drawing order. It picks the paint
 * from the stroke's pen mode and smooths the points into curves.
 */
package com.brasavia.PizhuAnswer;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PathInfo implements Serializable {

    /**
     * Kept fixed so that files written earlier still deserialize; changing it makes those saved
     * strokes unreadable.
     */
    private static final long serialVersionUID = -5568568529548959041L;
    private static final String TAG = "PathInfo";

    /**
     * Stroke in progress; null until the first lineStart, so lineMove and lineEnd must come after
     * a lineStart.
     */
    public SerPath mCurPath;
    public List<SerPath> mSerPaths = new ArrayList<>();

    public void lineStart(float x, float y, PaintPath.PenMode penMode) {
        mCurPath = new SerPath();
        mCurPath.penMode = penMode;

        mCurPath.mPoints.add(new SerPoint(x, y));
    }

    public void lineMove(float x, float y) {
        mCurPath.mPoints.add(new SerPoint(x, y));
    }

    public void lineEnd(float x, float y) {
        mCurPath.mPoints.add(new SerPoint(x, y));
        mSerPaths.add(mCurPath);
    }

    /**
     * PEN gives a 3 px black stroke with round caps. ERASER gives a 50 px stroke with the CLEAR
     * transfer mode, which wipes the pixels it covers rather than painting. Any other mode yields
     * a null paint.
     */
    private Paint transferPaint(SerPath sp) {
        Paint mPaint = null;
        if (sp.penMode == PaintPath.PenMode.PEN) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(3);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        } else if (sp.penMode == PaintPath.PenMode.ERASER) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.TRANSPARENT);
            mPaint.setDither(false);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeWidth(50);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        return mPaint;
    }

    private Path transferPath(SerPath sp) {
        Path mPath = new Path();
        int size = sp.mPoints.size();
        // Strokes of fewer than 3 points give an empty path, so taps and two-point strokes draw
        // nothing.
        if (size < 3) {
            return mPath;
        }

        SerPoint vPoint = sp.mPoints.get(0);
        mPath.moveTo(vPoint.x, vPoint.y);

        float preX = vPoint.x;
        float preY = vPoint.y;
        // Each inner point ends a quadratic curve at the midpoint between it and the previous
        // point, using the previous point as control. For (0,0),(10,0),(20,10) this gives
        // moveTo(0,0), quadTo(0,0,5,0), then lineTo(20,10).
        for (int i = 1; i <  size - 1; i++) {
            vPoint = sp.mPoints.get(i);
            mPath.quadTo(preX, preY, (vPoint.x + preX) / 2, (vPoint.y + preY) / 2);

            preX = vPoint.x;
            preY = vPoint.y;
        }

        vPoint = sp.mPoints.get(size -1);
        mPath.lineTo(vPoint.x, vPoint.y);

        return mPath;
    }

    public List<PaintPath> transfer() {
        List<PaintPath> mPaintPathList = new ArrayList<>();
        for (SerPath sp : mSerPaths) {
            Paint mPaint = transferPaint(sp);
            Path mPath = transferPath(sp);
            mPaintPathList.add(new PaintPath(mPath, mPaint, sp.penMode));
        }

        return mPaintPathList;
    }

    static class SerPath implements Serializable {

        private static final long serialVersionUID = -900016536427010833L;
        private List<SerPoint> mPoints = new ArrayList<>();
        private PaintPath.PenMode penMode = PaintPath.PenMode.PEN;
    }

    class SerPoint implements Serializable {
        private static final long serialVersionUID = -2262755099592284491L;

        private float x, y;

        public SerPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}

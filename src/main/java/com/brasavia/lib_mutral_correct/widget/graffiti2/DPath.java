/*
 * Holds one freehand stroke. Each point passed to addPoint goes through drawStroke, which extends
 * one android Path with quadratic curves through the midpoints of successive accepted points.
 * Accepted points are also kept in a list, which the getters read for the stroke's ends. The
 * public fields carry the pen settings and visibility flags that PaintView reads when it redraws.
 * reset clears the points and the Path together so they stay in step.
 */
package com.brasavia.lib_mutral_correct.widget.graffiti2;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class DPath {

    /**
     * Minimum move on either axis for a new point to be accepted; smaller moves are dropped unless
     * the finger is lifting.
     */
    protected final static float TOUCH_TOLERANCE = 1;
    private final Path mPath;
    private List<PointF> mPoints;
    public int color;
    public int penWidth;
    public float zoomRatio = 1F;
    public boolean bShow = true;//控制Path是否显示，默认显示
    public boolean bRemove = false;//控制Path是否真正移除(undo），默认不移除
    public String penMode = PenConstant.PEN;
    public int index = -1;
    private int mPointCount = 0;

    public DPath() {
        mPoints = new ArrayList<PointF>();
        mPath = new Path();
    }

    public void reset() {//重置当前path
        mPoints.clear();
        mPath.reset();
    }

    public Path getPath() {
        return mPath;
    }

    public int getPointCount() {
        return mPointCount;
    }

    public void addPoint(float x, float y, boolean actionUp) {
        addPoint(new PointF(x, y), actionUp);
    }

    public void addPoint(PointF point, boolean actionUp) {
        boolean bDrawStroke = drawStroke(point, actionUp);
        if (bDrawStroke) {
            mPoints.add(point);
        }

        // Counts every call, accepted or not; a finishing point sets it back to zero, because
        // drawStroke always accepts a point when actionUp is true.
        mPointCount++;
        if (bDrawStroke && actionUp) {
            mPointCount = 0;
        }
    }

    private void remove(int index) {
        while (mPoints.size() != 0
                && mPoints.size() < index) {
            mPoints.remove(index);
        }
    }

    private void drawLine(PointF point) {
        mPath.reset();
        if (mPoints.size() > 0) {
            mPath.moveTo(mPoints.get(0).x, mPoints.get(0).y);
            mPath.lineTo(point.x, point.y);
        }
    }

    /**
     * Curves to the midpoint, with the previous point as control, so joins stay smooth. With last
     * (10,10), a new point (12,10) adds a curve ending at (11,10), while (10.5,10.4) moves less
     * than 1 on both axes and is dropped. On lift, a second curve reaches the exact point.
     */
    private boolean drawStroke(PointF point, boolean actionUp) {
        if (mPoints.isEmpty()) {
            mPath.moveTo(point.x, point.y);
            return true;
        } else {
            PointF last = mPoints.get(mPoints.size() - 1);
            final float dx = Math.abs(point.x - last.x);
            final float dy = Math.abs(point.y - last.y);
            if (actionUp || dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                mPath.quadTo(last.x, last.y, (point.x + last.x) / 2, (point.y + last.y) / 2);
                if (actionUp) {
                    mPath.quadTo((point.x + last.x) / 2, (point.y + last.y) / 2, point.x, point.y);
                }
                return true;
            }
        }
        return false;
    }

    public float getLastX() {
        if (mPoints.isEmpty()) return 0F;
        PointF point = mPoints.get(mPoints.size() - 1);
        return point.x;
    }

    public float getLastY() {
        if (mPoints.isEmpty()) return 0F;
        PointF point = mPoints.get(mPoints.size() - 1);
        return point.y;
    }

    public PointF getFirstPoint() {
        if (mPoints.isEmpty()) return null;
        return mPoints.get(0);
    }

    public PointF getLastPoint() {
        if (mPoints.isEmpty()) return null;
        return mPoints.get(mPoints.size() - 1);
    }
}

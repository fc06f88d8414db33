/*
 * Records one stroke as its accepted touch points plus an android Path smoothed through them.
 * addPoint passes each point to drawStroke. drawStroke starts the path on the first point, drops
 * points that moved less than TOUCH_TOLERANCE on both axes, and otherwise adds a quadratic curve
 * through the previous point to the midpoint. On the lift point it also finishes the curve at the
 * point itself. Points stay in the coordinates of the rect given at construction, and update
 * rebuilds the path from them, mapped into another rect. mPointCount is zero before the first
 * point and after an accepted lift.
 */
package com.brasavia.classroom.common.view.graffiti;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * 记笔画数据结构类。
 */
public class WBPath {
    public float zoomRatio = 1.0f; //笔记当前缩放比例
    public boolean bShow = true; //是否在画布上显示笔画，用于橡皮擦的实现

    public boolean bRemove = false; //该笔画是否需要删除
    public String penMode = PenConstant.PEN;//笔类型
    public int penWidth;  //画笔大小
    public int color; //画笔颜色
    public int index = -1; //笔画索引

    protected static final float TOUCH_TOLERANCE = 1; //两点间的距离阀值，两点间小于此值将被忽略

    /**
     * Counts addPoint calls since the last accepted lift; update reads zero as a finished stroke
     * and then draws its closing segment.
     */
    private int mPointCount = 0;  //用来记画笔的顺序
    private Path mPath = null;
    /**
     * Source rect for update's mapping; it stays empty when the constructor gets null.
     */
    private RectF mRect = new RectF();
    private List<PointF> mPoints = new ArrayList<PointF>();

    public WBPath(RectF rect) {
        mPath = new Path();
        if (rect != null) {
            mRect.set(rect);
        }
    }

    /**
     * Clears points and path only; mPointCount, flags and pen settings keep their values.
     */
    public void reset() {
        mPoints.clear();
        mPath.reset();
    }

    public Path getPath() {
        return mPath;
    }

    public int getPointCount() {
        return mPointCount;
    }

    public void addPoint(float x, float y, boolean bUp) {
        addPoint(new PointF(x, y), bUp);
    }

    /**
     * The point is stored only if drawStroke accepted it, but mPointCount grows on every call. A
     * lift rejected as too close leaves the count non-zero, so update will not draw the closing
     * segment.
     */
    public void addPoint(PointF pt, boolean bUp) {
        //返回是否画线成功，画成功就记录点
        boolean res = drawStroke(pt, bUp);
        if (res) {
            mPoints.add(pt);
        }
        mPointCount++;
        if (res && bUp) {
            mPointCount = 0; //最后抬起来之后，重置数目为零，方便橡皮擦时候点计算
        }
    }

    private void remove(int index) {
        while (mPoints.size() != 0 && mPoints.size() < index) {
            mPoints.remove(index);
        }
    }

    private void drawLine(PointF pt1) {
        mPath.reset();
        if (mPoints.size() > 0) {
            mPath.moveTo(mPoints.get(0).x, mPoints.get(0).y);
            mPath.lineTo(pt1.x, pt1.y);
        }
    }

    /**
     * Example with previous point (10,10): (10.5,10.4) moves under 1 on both axes and is rejected.
     * (14,16) adds a curve with control (10,10) ending at the midpoint (12,13), and if bUp, a
     * second curve from (12,13) to (14,16).
     */
    private boolean drawStroke(PointF pt, boolean bUp) {
        //记录需要使用x,y的临时变量，每次只需要创建两个变量
        if (mPoints.isEmpty()) {
            mPath.moveTo(pt.x, pt.y);
            return true;
        } else {
            PointF ptPre = mPoints.get(mPoints.size() - 1);
            float dx = Math.abs(pt.x - ptPre.x);
            float dy = Math.abs(pt.y - ptPre.y);
            if ((dx >= TOUCH_TOLERANCE) || (dy >= TOUCH_TOLERANCE)) {
                mPath.quadTo(ptPre.x, ptPre.y, (pt.x + ptPre.x) / 2,
                        (pt.y + ptPre.y) / 2);
                if (bUp) {
                    mPath.quadTo(((pt.x + ptPre.x) / 2), ((pt.y + ptPre.y) / 2), pt.x, pt.y);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Both getters return 0 when no point was accepted, which looks the same as a real point at 0;
     * getLastPoint returns null in that case instead.
     */
    public float getLastX() {
        if (mPoints.isEmpty()) {
            return 0;
        } else {
            return mPoints.get(mPoints.size() - 1).x;
        }
    }

    public float getLastY() {
        if (mPoints.isEmpty()) {
            return 0;
        } else {
            return mPoints.get(mPoints.size() - 1).y;
        }
    }

    public PointF getLastPoint() {
        if (mPoints.isEmpty()) {
            return null;
        } else {
            return mPoints.get(mPoints.size() - 1);
        }
    }

    /**
     * @param rect 需要操作的RECT区域
     */
    public void update(RectF rect) {
        // Maps each point as x' = (x - mRect.left) * rect.width() / mRect.width() + rect.left, and
        // the same for y. Example: with mRect 0..100 wide and rect 0..200, x = 30 becomes 60. The
        // path is rebuilt with drawStroke's midpoint curves. mRect is not replaced, so every call
        // maps from the original rect.
        do {
            if (mRect == null || rect == null) {
                break;
            }

            // A zero-size source rect would make the ratios divide by zero, so the path is left as
            // it is; this covers a WBPath built with a null rect.
            if (mRect.width() == 0 || mRect.height() == 0) {
                break;
            }

            float xRatio = rect.width() / mRect.width();
            float yRatio = rect.height() / mRect.height();
            PointF pt = null;
            float ptMovex = 0;
            float ptMovey = 0;
            mPath.reset();

            for (int i = 0; i < mPoints.size(); i++) {
                ptMovex = (mPoints.get(i).x - mRect.left) * xRatio + rect.left;
                ptMovey = (mPoints.get(i).y - mRect.top) * yRatio + rect.top;
                if (i == 0) {
                    mPath.moveTo(ptMovex, ptMovey);
                } else {
                    pt = mPoints.get(i - 1);
                    float ptx = 0;
                    float pty = 0;
                    ptx = (pt.x - mRect.left) * xRatio + rect.left;
                    pty = (pt.y - mRect.top) * yRatio + rect.top;
                    mPath.quadTo(ptx, pty, (ptMovex + ptx) / 2, (ptMovey + pty) / 2);
                    if (i == mPoints.size() - 1 && mPointCount == 0) {
                        mPath.quadTo((ptMovex + ptx) / 2, (ptMovey + pty) / 2, ptMovex, ptMovey);
                    }
                }
            }

        } while (false);
    }
}

/*
 * Records one freehand stroke as a point list and keeps an Android Path smoothed through those
 * points. addPoint hands each point to drawStroke, which extends the path and reports whether to
 * keep the point; only kept points enter the list. updatePoints rebuilds the whole path from the
 * stored points. realWidth and realHeight change only through updateRealWH.
 */
package com.brasavia.common.view.graffiti2

import android.graphics.Path
import android.graphics.PointF

class DPath(
        var color: Int = 0,
        var penWidth: Float = 0F,
        var bShow: Boolean = true,
        var bRemove: Boolean = false,
        var penMode: String = "pen",
        var index: Int = -1,
        var showAllPoint: Boolean = false,
        private val mPoints: MutableList<PointF> = mutableListOf(),
        var tagPoint: PointF? = null
) {

    var realWidth = 0
        private set
    var realHeight = 0
        private set
    val path = Path()

    fun updateRealWH(width: Int, height: Int) {
        realWidth = width
        realHeight = height
    }

    fun reset() {
        mPoints.clear()
        path.reset()
    }

    fun getAllPoints(): List<PointF> = mPoints

    fun updatePoints() {
        // The copy is needed because reset empties mPoints, which addPoint then refills; only the
        // last replayed point is passed with end set.
        val newPoints = mPoints.toMutableList()
        reset()
        newPoints.forEachIndexed { index, pt ->
            val end = index == newPoints.size - 1
            addPoint(pt, end)
        }
    }

    fun addPoint(x: Float, y: Float, end: Boolean) {
        addPoint(PointF(x, y), end)
    }

    fun addPoint(pt: PointF, end: Boolean) {
        if (drawStroke(pt, end))
            mPoints.add(pt)
    }

    private fun remove(size: Int) {
        while (mPoints.size != 0 && mPoints.size < size)
            mPoints.removeAt(size)
    }

    private fun drawLine(pt: PointF) {
        path.reset()
        if (mPoints.size > 0) {
            path.moveTo(mPoints[0].x, mPoints[0].y)
            path.lineTo(pt.x, pt.y)
        }
    }

    /**
     * The first point only moves the pen. Each later point adds a quadratic curve that uses the
     * previous point as control and ends at their midpoint, and when end is set, a second curve
     * reaches the point itself. For example, from (0,0) to (4,2) the curve runs to (2,1), then to
     * (4,2) if end. A point closer than TOUCH_TOLERANCE on both axes is dropped unless
     * showAllPoint is set.
     */
    private fun drawStroke(pt: PointF, end: Boolean): Boolean {
        if (mPoints.isEmpty()) {
            path.moveTo(pt.x, pt.y)
        } else {
            val lastPt = mPoints[mPoints.size - 1]
            val dx = Math.abs(pt.x - lastPt.x)
            val dy = Math.abs(pt.y - lastPt.y)
            if (showAllPoint || dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                path.quadTo((lastPt.x), (lastPt.y), (pt.x + lastPt.x) / 2, (pt.y + lastPt.y) / 2)
                if (end)
                    path.quadTo((pt.x + lastPt.x) / 2, (pt.y + lastPt.y) / 2, (pt.x), (pt.y))
            } else {
                return false
            }
        }
        return true
    }

    val lastX: Float get() = mPoints.lastOrNull()?.x ?: 0f
    val lastY: Float get() = mPoints.lastOrNull()?.y ?: 0f
    val firstPoint: PointF? get() = mPoints.firstOrNull()
    val lastPoint: PointF? get() = mPoints.lastOrNull()

    companion object {
        private const val TOUCH_TOLERANCE = 1f
    }
}

/*
 * Draws freehand strokes, arrows, circles and tap-placed check and cross marks onto a layer,
 * taking input either from touch events or from dots supplied from outside. Each input route
 * refreshes the shared pageModel's mode, colour and width from the bound PenToolBar, then feeds
 * touchEvent. touchEvent builds one DPath per stroke through touchStart, touchMove and touchUp,
 * and appends it to the page's stroke list. onDraw replays every visible stroke in list order,
 * configuring the paint for each stroke. Undo and redo only toggle a stroke's bShow flag, so
 * strokes stay in the list until it is cleared.
 */
package com.brasavia.common.view.graffiti2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.brasavia.common.view.graffiti2.protocol.IPaint
import com.brasavia.common.view.graffiti2.protocol.OnDrawListener
import com.brasavia.common.view.pentool.PenToolBar

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class PaintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IPaint {
    
    
    companion object {
        private const val DEFAULT_COLOR = -0x10000
        private const val ERASER_WIDTH = 60f
        private const val ARROW_LENGTH = 40
        private const val ARROW_ANGLE = 0.47996554f //箭头角度（弧度）
        /**
         * Minimum travel in pixels along either axis before a stroke is started when showAllPoint
         * is off.
         */
        private const val TOUCH_TOLERANCE = 5f
        /**
         * Codes sent to OnDrawListener for the start, each move and the end of a locally drawn
         * stroke; check and cross marks send only the end code.
         */
        private const val CMD_DRAW_TYPE_DOWN = 1
        private const val CMD_DRAW_TYPE_MOVE = 2
        private const val CMD_DRAW_TYPE_UP = 3
        /**
         * Tool bar used until bindPenBarView is called: pen mode, marking enabled, a fixed colour
         * and size 4.
         */
        val DEFAULT: PenToolBar = object : PenToolBar {
            override fun getCurrentPenMode(): String {
                return "pen"
            }
            
            override fun getCurrentColorMode(): String {
                return "#E12719"
            }
            
            override fun getCurrentSizeMode(): Int {
                return 4
            }
            
            override fun isMark(): Boolean {
                return true
            }
        }
    }
    
    private val TAG = "PaintView"
    /**
     * Passed to each new DPath; when true a stroke starts at the down point, otherwise only after
     * the pointer moves past TOUCH_TOLERANCE.
     */
    var showAllPoint = false
    /**
     * Handed to every DPath through updateRealWH on each added point; setRealWithAndHeight sets
     * both together.
     */
    var realWidth = 0
    var realHeight = 0
    
    /**
     * Reused for every stroke; drawUserPath overwrites its xfermode, colour and width before each
     * one.
     */
    private val mPaint: Paint
    /**
     * Filled paint for arrows with a fixed colour; the stroke's own colour and width are not
     * applied to it.
     */
    private val mAllowPaint: Paint
    /**
     * Stroke currently being drawn, or null between strokes; while in progress it is already in
     * mPathList.
     */
    private var mPath: DPath? = null
    /**
     * Backed by pageModel, so setPageModel swaps the list that drawing, undo and redo work on.
     */
    val mPathList: MutableList<DPath> get() = pageModel.wBPath
    private var mLastX = 0f
    private var mLastY = 0f
    private var pageModel: PageModel
    /**
     * Set when a second pointer goes down; while true, input is ignored until ACTION_UP.
     */
    private var mIsZoom = false
    var eraserWidth = ERASER_WIDTH.toInt()
    private var mPenToolBar = DEFAULT
    private var onDrawListener: OnDrawListener? = null
    
    init {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = false
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.pathEffect = CornerPathEffect(5f) //拐角圆滑半径
        mPaint.strokeWidth = 3f
        mPaint.color = DEFAULT_COLOR
        
        mAllowPaint = Paint(mPaint)
        mAllowPaint.strokeWidth = 3f
        mAllowPaint.style = Paint.Style.FILL
        mAllowPaint.color = Color.parseColor("#EA3F3F")
        
        pageModel = PageModel()
    }
    
    fun setRealWithAndHeight(width: Int, height: Int) {
        realWidth = width
        realHeight = height
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawToCanvas(canvas)
    }
    
    private fun drawToCanvas(canvas: Canvas) {
        // Drawing into an offscreen layer keeps the CLEAR mode of eraser strokes inside that
        // layer, so they remove earlier strokes rather than what lies beneath the view.
        canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null)
        drawUserPath(canvas)
        canvas.restore()
    }
    
    private fun drawUserPath(canvas: Canvas) {
        for (drawPath in mPathList) {
            // Removed and undone strokes are skipped; list order decides which stroke paints over
            // which.
            if (drawPath.bRemove) {
                continue
            }
            if (!drawPath.bShow) {
                continue
            }
            
            // Every path, shapes included, draws with its own mode, colour and width.
            setPaintMode(mPaint, drawPath.penMode)
            mPaint.color = drawPath.color
            mPaint.strokeWidth = drawPath.penWidth
            // Shape modes draw from their stored points and skip the path; any other mode, eraser
            // included, draws its recorded path.
            when (drawPath.penMode) {
                "circle" -> {
                    // firstPoint and lastPoint are the two ends of a diameter; the !! requires
                    // that the stroke recorded both.
                    drawCircle(canvas, drawPath.firstPoint!!, drawPath.lastPoint!!)
                    continue
                }
                "allow" -> {
                    drawArrow(canvas, drawPath.firstPoint, drawPath.lastPoint, mAllowPaint)
                    continue
                }
                "check" -> {
                    drawCheckMark(canvas, drawPath.tagPoint!!)
                    continue
                }
                "cross" -> {
                    drawCrossMark(canvas, drawPath.tagPoint!!)
                    continue
                }
                
            }
            canvas.drawPath(drawPath.path, mPaint)
        }
    }
    
    /**
     * Draws a fixed 100 px tick from the tapped point: at (0,0) it goes down to (33.3,33.3), then
     * up to (100,-50), using mPaint's colour and width.
     */
    private fun drawCheckMark(canvas: Canvas, point: PointF) {
        val path = Path()
        val checkSize = 100f
        val halfSize = checkSize / 2
        val tinySize = checkSize / 3
        val pointX = point.x
        val pointY = point.y
        path.moveTo(pointX, pointY)
        path.lineTo(pointX + tinySize, pointY + tinySize)
        path.lineTo(pointX + checkSize, pointY - halfSize)
        canvas.drawPath(path, mPaint)
    }
    
    /**
     * Two 80 px diagonals centred on the point, from (x-40,y-40) to (x+40,y+40) and from
     * (x+40,y-40) to (x-40,y+40).
     */
    private fun drawCrossMark(canvas: Canvas, point: PointF) {
        val path = Path()
        val crossSize = 80f
        val halfSize = crossSize / 2
        path.moveTo(point.x - halfSize, point.y - halfSize)
        path.lineTo(point.x + halfSize, point.y + halfSize)
        path.moveTo(point.x + halfSize, point.y - halfSize)
        path.lineTo(point.x - halfSize, point.y + halfSize)
        canvas.drawPath(path, mPaint)
    }
    
    /**
     * The centre is the midpoint and the radius is half the distance: (0,0) and (60,80) give
     * centre (30,40) and radius 50.
     */
    private fun drawCircle(canvas: Canvas, startP: PointF, endP: PointF) {
        canvas.drawCircle((startP.x + endP.x) / 2, (startP.y + endP.y) / 2, distance(startP, endP)
            .toFloat() / 2, mPaint)
    }
    
    /**
     * Drops the stroke in progress so a cancelled gesture leaves nothing behind.
     */
    private fun clearCurrentPen() {
        if (mPath != null) {
            mPathList.remove(mPath!!)
            mPath = null
        }
        invalidate()
    }
    
    private fun drawArrow(
        canvas: Canvas,
        startP: PointF?,
        endP: PointF?,
        paint: Paint
    ) {
        // Returns without drawing when either end point is missing.
        if (startP == null || endP == null) return
        
        //计算箭头上两个点
        val eX = endP.x
        val eY = endP.y
        val sX = startP.x
        val sY = startP.y
        // 箭头与x轴间的夹角
        val angle = atan((eY - sY) / (eX - sX))
        val angle2 = angle - ARROW_ANGLE
        val angle3 = angle + ARROW_ANGLE
        // atan only yields angles between -pi/2 and pi/2, so this sign flip points the barbs back
        // toward the start when the line runs right to left.
        val symbol = if (eX >= sX) -1 else 1
        // Barb tips lie ARROW_LENGTH back from the end, at the line angle plus and minus
        // ARROW_ANGLE; for (0,0) to (100,0) they are about (64.5,18.5) and (64.5,-18.5).
        val x2 = eX + symbol * ARROW_LENGTH * cos(angle2)
        val y2 = eY + symbol * ARROW_LENGTH * sin(angle2)
        val x3 = eX + symbol * ARROW_LENGTH * cos(angle3)
        val y3 = eY + symbol * ARROW_LENGTH * sin(angle3)
        
        val p1 = PointF(x2.toFloat(), y2.toFloat())
        // p3 and p2 split the segment between the barb tips into thirds, giving the shaft its
        // width where it meets the head.
        val p3 = PointF(
            (x2 + (x3 - x2) / 3).toFloat(),
            (y2 + (y3 - y2) / 3).toFloat()
        )
        val p2 = PointF(
            (x2 + 2 * (x3 - x2) / 3).toFloat(),
            (y2 + 2 * (y3 - y2) / 3).toFloat()
        )
        val p4 = PointF(x3.toFloat(), y3.toFloat())
        
        // 线段长度不足时只画箭头部分
        val allow = if (distance(startP, endP) > ARROW_LENGTH * cos(ARROW_ANGLE.toDouble())) {
            arrayOf(startP, p3, p1, endP, p4, p2, startP)
        } else {
            arrayOf(p1, endP, p4, p1)
        }
        
        val path = Path()
        val renderCount = allow.size
        for (i in 0 until renderCount) {
            if (i == 0) {
                path.moveTo(allow[0].x, allow[0].y)
            } else {
                path.lineTo(allow[i].x, allow[i].y)
            }
        }
        
        canvas.drawPath(path, paint)
    }
    
    private fun distance(p1: PointF, p2: PointF): Double {
        val x1 = abs(p1.x - p2.x).toDouble()
        val y1 = abs(p1.y - p2.y).toDouble()
        return sqrt(x1 * x1 + y1 * y1)
    }
    
    fun dispatchEvent(event: MotionEvent) {
        // Touch marking is off unless the tool bar reports it.
        if (!mPenToolBar.isMark()) {
            return
        }
        val action = event.action
        val posX = event.x
        val posY = event.y
        // Mode, colour and width are reread from the tool bar on every event, so a change there
        // applies from the next event.
        pageModel.penMode = mPenToolBar.getCurrentPenMode()
        pageModel.penColor = mPenToolBar.getCurrentColorMode()
        pageModel.penWidth = mPenToolBar.getCurrentSizeMode().toFloat()
        if (pageModel.isNone) {
            return
        }
        // Masking strips the pointer index, so ACTION_POINTER_DOWN matches for any extra finger.
        val afterAction = action and MotionEvent.ACTION_MASK
        when (afterAction) {
            MotionEvent.ACTION_UP -> {
                mIsZoom = false
            }
            // A second finger, except with the eraser, discards the stroke in progress and starts
            // zoom mode, which blocks drawing until the last finger lifts.
            MotionEvent.ACTION_POINTER_DOWN -> if (pageModel.penMode != "eraser") {
                clearCurrentPen()
                mIsZoom = true
            }
        }
        if (!mIsZoom) {
            // Check and cross marks are placed only on lift, at the lift position; every other
            // mode goes through the stroke path.
            if (pageModel.penMode == "cross"
                || pageModel.penMode == "check"
            ) {
                if (afterAction == MotionEvent.ACTION_UP) {
                    handleSingleTap(posX, posY)
                }
            } else {
                touchEvent(afterAction, posX, posY)
            }
        }
    }
    
    private fun handleSingleTap(x: Float, y: Float) {
        val pt = PointF(x, y)
        if (pageModel.penMode == "check"
            || pageModel.penMode == "cross"
        ) {
            // A mark is stored as a DPath holding only its tag point and is complete at once, so
            // mPath is left untouched.
            val drawPath = DPath(showAllPoint = showAllPoint)
            drawPath.penMode = pageModel.penMode
            drawPath.color = Color.parseColor(pageModel.penColor)
            drawPath.penWidth = pageModel.penWidth
            drawPath.index = mPathList.size - 1
            drawPath.tagPoint = pt
            drawPath.updateRealWH(realWidth, realHeight)
            mPathList.add(drawPath)
            onDrawListener?.onDraw(CMD_DRAW_TYPE_UP, x, y)
            invalidate()
        }
    }
    
    /**
     * Entry point for dots from an external pen: mode comes from the tool bar, colour and size
     * from the arguments (defaulting to the tool bar), and the isMark and zoom checks are skipped;
     * action is read as a MotionEvent action code.
     */
    fun processDot(
        action: Int,
        x: Float,
        y: Float,
        color: String = mPenToolBar.getCurrentColorMode(),
        penSize: Float = mPenToolBar.getCurrentSizeMode().toFloat()
    ) {
        pageModel.penMode = mPenToolBar.getCurrentPenMode()
        pageModel.penColor = color
        pageModel.penWidth = penSize
        if (pageModel.isNone) {
            return
        }
        touchEvent(action, x, y, true)
    }
    
    /**
     * @param remote 是否是点读笔的数据
     */
    private fun touchEvent(action: Int, x: Float, y: Float, remote: Boolean = false) {
        Log.i(TAG, "touchEvent action === $action    x === $x    y === $y")
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = x
                mLastY = y
                // Remote dots keep an unfinished stroke; local touches discard it before starting
                // over.
                if (!remote) {
                    clearCurrentPen()
                }
                // With showAllPoint the stroke begins at the down point at once, so a tap without
                // movement still leaves a point.
                if (showAllPoint && mPath == null) {
                    touchStart(PointF(mLastX, mLastY), remote)
                }
            }
            
            MotionEvent.ACTION_MOVE -> {
                // Otherwise the stroke starts only once the pointer moves 5 px along either axis,
                // and it begins at the down point, not at the move position.
                if (!showAllPoint && mPath == null && (abs(x - mLastX) >= TOUCH_TOLERANCE || abs(y - mLastY) >= TOUCH_TOLERANCE)) {
                    touchStart(PointF(mLastX, mLastY), remote)
                }
                if (mPath != null) {
                    touchMove(PointF(x, y), remote)
                }
                invalidate()
            }
            
            // An up with no stroke started, such as a tap inside the tolerance, draws nothing.
            MotionEvent.ACTION_UP -> {
                if (mPath != null) {
                    touchUp(PointF(x, y), remote)
                    invalidate()
                }
            }
        }
    }
    
    /**
     * Creates and appends the DPath only when no stroke is open, taking mode, colour and width
     * from pageModel; eraser strokes use eraserWidth instead of the pen width.
     */
    private fun touchStart(pt: PointF, remote: Boolean) {
        if (mPath == null) {
            val drawPath = DPath(showAllPoint = showAllPoint)
            drawPath.penMode = pageModel.penMode
            // parseColor throws IllegalArgumentException for a colour string it cannot parse.
            drawPath.color = Color.parseColor(pageModel.penColor)
            drawPath.penWidth = if (pageModel.isEraser) {
                eraserWidth.toFloat()
            } else {
                pageModel.penWidth
            }
            drawPath.index = mPathList.size - 1
            mPath = drawPath
            mPathList.add(mPath!!)
        }
        mPath?.let {
            it.reset()
            it.updateRealWH(realWidth, realHeight)
            it.addPoint(pt, false)
            if (!remote) {
                // The listener receives the coordinates as DPath records them after addPoint, not
                // the raw input.
                onDrawListener?.onDraw(CMD_DRAW_TYPE_DOWN, it.lastX, it.lastY)
            }
        }
    }
    
    private fun touchMove(pt: PointF, remote: Boolean) {
        mPath?.let {
            it.updateRealWH(realWidth, realHeight)
            it.addPoint(pt, false)
            if (!remote) {
                onDrawListener?.onDraw(CMD_DRAW_TYPE_MOVE, it.lastX, it.lastY)
            }
        }
    }
    
    private fun touchUp(pt: PointF, remote: Boolean) {
        mPath?.let {
            it.updateRealWH(realWidth, realHeight)
            // The end point is added with the flag set; clearing mPath afterwards closes the
            // stroke, so the next down starts a new one.
            it.addPoint(pt, true)
            if (!remote) {
                onDrawListener?.onDraw(CMD_DRAW_TYPE_UP, it.lastX, it.lastY)
            }
        }
        mPath = null
    }
    
    /**
     * Eraser strokes use CLEAR, which wipes layer pixels under the stroke; any other mode resets
     * to normal drawing because the paint is shared.
     */
    private fun setPaintMode(paint: Paint, mode: String) {
        paint.xfermode = if (mode == "eraser") {
            PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            null
        }
    }
    
    /**
     * Empties the page's list and redraws; release empties it without a redraw.
     */
    override fun clearCanvas() {
        mPathList.clear()
        invalidate()
    }
    
    fun release() {
        mPathList.clear()
    }
    
    fun setPageModel(pageModel: PageModel) {
        this.pageModel = pageModel
    }
    
    /**
     * Works like dispatchEvent, but without the isMark and isNone checks or action masking; a
     * second pointer always cancels the stroke, eraser included, and input counts as local.
     */
    fun setPaintPath(action: Int, x: Float, y: Float) {
        pageModel.penMode = mPenToolBar.getCurrentPenMode()
        pageModel.penColor = mPenToolBar.getCurrentColorMode()
        pageModel.penWidth = mPenToolBar.getCurrentSizeMode().toFloat()
        when (action) {
            MotionEvent.ACTION_UP -> mIsZoom = false
            MotionEvent.ACTION_POINTER_DOWN -> {
                clearCurrentPen()
                mIsZoom = true
            }
        }
        if (!mIsZoom) {
            touchEvent(action, x, y, false)
        }
    }
    
    /**
     * Hides rather than deletes the most recent visible, unremoved stroke, so redo can bring it
     * back; with none found, only a redraw happens.
     */
    override fun undo() {
        getLastWBPath()?.bShow = false
        invalidate()
    }
    
    private fun getLastWBPath(): DPath? {
        // Walks the list backwards from its end.
        val iterator: ListIterator<DPath> = mPathList.listIterator(mPathList.size)
        var lastWBPath: DPath? = null
        while (iterator.hasPrevious()) {
            val preWBPath: DPath = iterator.previous()
            //寻找最后一条仍在显示且没有擦除过的笔迹
            if (!preWBPath.bRemove && preWBPath.bShow) {
                lastWBPath = preWBPath
                break
            }
        }
        return lastWBPath
    }
    
    /**
     * Counts visible strokes, removed ones included, since only bShow is checked.
     */
    fun getShowPathSize(): Int {
        var count = 0
        for (drawPath in mPathList) {
            if (drawPath.bShow) count++
        }
        return count
    }
    
    /**
     * Shows the earliest hidden, unremoved stroke: after strokes A, B and C and two undos hiding C
     * then B, redo shows B first, then C.
     */
    fun redo() {
        var bFind = false
        val size = mPathList.size
        for (i in 0 until size) {
            val path = mPathList[i]
            if (!path.bRemove && !path.bShow) {
                //恢复一次撤销操作
                if (!bFind) {
                    path.bShow = true
                    bFind = true
                } else {
                    // Stops at the second hidden stroke, since only one is restored per call.
                    break
                }
            }
        }
        invalidate()
    }
    
    /**
     * Replaces the tool bar that supplies mode, colour, size and the marking switch.
     */
    fun bindPenBarView(penToolBarView: PenToolBar) {
        mPenToolBar = penToolBarView
    }
    
    fun setOnDrawListener(onDrawListener: OnDrawListener?) {
        this.onDrawListener = onDrawListener
    }
}

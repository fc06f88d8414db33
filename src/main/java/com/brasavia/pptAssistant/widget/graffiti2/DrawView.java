/*
 * A View draws a page's strokes from PageModel.getWBPath() and builds new strokes through one
 * state machine, touch_smart_event, which takes both local touches and remote DrawMsg events. For
 * local touches, pen mode, colour and width are copied from the bound PenToolBar into the
 * PageModel, and stroke progress goes to OnDrawListener with codes 1, 2 and 3 for start, move and
 * end. Remote events skip that reporting. Each point is mapped back through the parent matrix into
 * unscaled view coordinates before it is stored in a DPath. Undo and redo hide and re-show strokes
 * in place. clearCanvas stashes the whole list in tempPath, and the next undo restores it. Touch
 * input and remote drawing are ignored until both a PageModel and a PenToolBar are bound.
 */
package com.brasavia.pptAssistant.widget.graffiti2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.graffiti2.DPath;
import com.brasavia.common.view.graffiti2.PageModel;
import com.brasavia.common.view.graffiti2.protocol.IPaint;
import com.brasavia.common.view.graffiti2.protocol.OnDrawListener;
import com.brasavia.common.view.pentool.PenToolBar;
import com.brasavia.pptAssistant.connect.msg.DrawMsg;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View implements IPaint {
    private static final int DEFAULT_COLOR = Color.RED;
    /**
     * ARROW_ANGLE is the half-angle of the arrowhead in radians, ARROW_LENGTH the length of its
     * sides in pixels, and ERASER_WIDTH a fixed width that replaces the pen width for eraser
     * strokes.
     */
    private static final float ARROW_ANGLE = (float) Math.toRadians(27.5);
    private static final int ARROW_LENGTH = 40;
    private static final int ERASER_WIDTH = 60;
    private OnDrawListener onDrawListener;
    private float mLastY;
    private float mLastX;
    private PageModel pageModel;
    /**
     * Stroke in progress: set by touch_start and cleared by touch_up or ACTION_CANCEL, except in
     * "none" pen mode, where it is kept.
     */
    private DPath mPath = null;
    private Matrix mParentMatrix = null;
    /**
     * Set on a second pointer down; while it is true, moves are ignored, and it is reset on
     * ACTION_UP or ACTION_CANCEL.
     */
    private boolean mIsZoom = false;
    /**
     * Holds the strokes removed by clearCanvas so undo can bring them back; touch_up and cancel
     * empty it, so drawing after a clear makes the clear permanent.
     */
    private List<DPath> tempPath = new ArrayList<>();
    private Paint mPaint;
    private Paint mAllowPaint;
    private PenToolBar mPenToolBar;

    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DrawView(Context context, PageModel pageModel) {
        super(context);
        this.pageModel = pageModel;
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(false);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setPathEffect(new CornerPathEffect(5));
        mPaint.setStrokeWidth(3);
        mPaint.setColor(DEFAULT_COLOR);
        // The arrow paint starts as a copy of the stroke paint but uses FILL so the arrow polygon
        // is solid, with a fixed colour regardless of the stroke colour.
        mAllowPaint = new Paint(mPaint);
        mAllowPaint.setStrokeWidth(3);
        mAllowPaint.setStyle(Paint.Style.FILL);
        mAllowPaint.setColor(Color.parseColor("#EA3F3F"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawToCanvas(canvas, false);
    }

    public void drawToCanvas(Canvas canvas, boolean isUseMatrix) {
        // The concat happens before saveLayer, so the layer and every path are drawn in the
        // transformed space.
        if (mParentMatrix != null && isUseMatrix && Build.VERSION.SDK_INT < 24) {
            canvas.concat(this.mParentMatrix);
        }
        // The offscreen layer lets eraser strokes, which use CLEAR, erase only the earlier strokes
        // drawn into it and not what lies beneath the view.
        canvas.saveLayer(0f, 0f, canvas.getWidth(), canvas.getHeight(), null);
        drawUserPath(canvas);
        canvas.restore();
    }

    /**
     * 功能：画出用户添加的笔迹
     *
     * @param canvas  画板
     */
    public void drawUserPath(Canvas canvas) {
        if (pageModel != null && !pageModel.getWBPath().isEmpty()) {
            for (DPath path : pageModel.getWBPath()) {
                // Removed strokes and strokes hidden by undo are skipped.
                if (path.getBRemove() || !path.getBShow()) {
                    continue;
                }
                // "allow" mode draws an arrow from the first to the last point; every other stroke
                // reuses the shared mPaint, so its xfermode, colour and width are reset for each
                // path.
                if (path.getPenMode().equals("allow")) {
                    drawArrow(canvas, path.getFirstPoint(), path.getLastPoint(), mAllowPaint);
                } else {
                    setPaintMode(mPaint, path.getPenMode());
                    mPaint.setColor(path.getColor());
                    mPaint.setStrokeWidth(path.getPenWidth());
                    canvas.drawPath(path.getPath(), mPaint);
                }


            }
        }
    }

    /**
     * Called on a local ACTION_DOWN: any stroke still held in mPath is taken out of the page list
     * before a new one can start.
     */
    private void clearCurrentPen() {
        if (mPath != null) {
            pageModel.getWBPath().remove(mPath);
            mPath = null;
        }
        invalidate();
    }

    private void drawArrow(Canvas canvas, PointF from, PointF to, Paint mArrowPanint) {
        if (from == null || to == null) {
            return;
        }
        // atan of the slope only gives angles in (-π/2, π/2), so sign points the head back along
        // the shaft. From (0,0) to (100,0): angle 0, sign -1, top ≈ (64.5, 18.5), bottom ≈ (64.5,
        // -18.5).
        float angle = (float) Math.atan((to.y - from.y) / (to.x - from.x));
        float topAngle = angle - ARROW_ANGLE;
        float bottomAngle = angle + ARROW_ANGLE;
        int sign = to.x >= from.x ? -1 : 1;

        float topX = (float) (to.x + sign * ARROW_LENGTH * Math.cos(topAngle));
        float topY = (float) (to.y + sign * ARROW_LENGTH * Math.sin(topAngle));
        float bottomX = (float) (to.x + sign * ARROW_LENGTH * Math.cos(bottomAngle));
        float bottomY = (float) (to.y + sign * ARROW_LENGTH * Math.sin(bottomAngle));

        PointF topPoint = new PointF(topX, topY);
        // Points one third and two thirds along the head's base; the shaft is drawn as a wedge
        // from `from` to them, so the whole arrow is one filled outline.
        PointF firstMidPoint = new PointF(
                topPoint.x + (bottomX - topX) / 3,
                topPoint.y + (bottomY - topY) / 3);
        PointF secondMidPoint = new PointF(
                topPoint.x + (bottomX - topX) * 2 / 3,
                topPoint.y + (bottomY - topY) * 2 / 3);
        PointF bottomPoint = new PointF(bottomX, bottomY);

        // moveDistance = 40·cos(27.5°) ≈ 35.5, the depth of the head along the shaft; arrows no
        // longer than that draw only the triangular head.
        double moveDistance = Math.cos(ARROW_ANGLE) * ARROW_LENGTH;
        PointF[] points;
        if (distance(from, to) > moveDistance) {
            points = new PointF[]{
                    from, firstMidPoint, topPoint, to, bottomPoint, secondMidPoint, from
            };
        } else {
            points = new PointF[]{
                    topPoint, to, bottomPoint, topPoint
            };
        }
        Path path = new Path();
        for (int i = 0; i < points.length; i++) {
            if (i == 0) {
                path.moveTo(points[0].x, points[0].y);
            } else {
                path.lineTo(points[i].x, points[i].y);
            }
        }
        canvas.drawPath(path, mArrowPanint);
    }

    private double distance(PointF a, PointF b) {
        double x = Math.abs(a.x - b.x);
        double y = Math.abs(a.y - b.y);
        return Math.sqrt(x * x + y * y);
    }

    private void addFirstPoint(DPath touch_path) {
        //move 为 2 up 为3;
        if (onDrawListener != null && touch_path != null) {
            onDrawListener.onDraw(1, touch_path.getLastX(), touch_path.getLastY());
        }
    }

    private void handleMoveActionForWs(DPath path) {
        if (onDrawListener != null && path != null) {
            onDrawListener.onDraw(2, path.getLastX(), path.getLastY());
        }
    }

    private void handleUpActionForWs(DPath path) {
        if (onDrawListener != null && path != null) {
            onDrawListener.onDraw(3, path.getLastX(), path.getLastY());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no page model or toolbar, every event is consumed and nothing is drawn.
        if (pageModel == null || mPenToolBar == null) {
            return true;
        }
        float x = ev.getX();
        float y = ev.getY();
        // Pen settings are copied on every event, so toolbar changes take effect at the next
        // touch.
        pageModel.setPenMode(mPenToolBar.getCurrentPenMode());
        pageModel.setPenColor(mPenToolBar.getCurrentColorMode());
        pageModel.setPenWidth(mPenToolBar.getCurrentSizeMode());
        if (pageModel.isNone()) {
            return super.dispatchTouchEvent(ev);
        }

        // Masking removes the pointer index, so ACTION_POINTER_DOWN/UP match for any finger.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (touch_smart_event(action, x, y, false)) {
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                mIsZoom = true;
                return super.dispatchTouchEvent(ev);
            }
            if (action == MotionEvent.ACTION_POINTER_UP) {
                return super.dispatchTouchEvent(ev);
            }
            // super still runs for listeners, but true is returned so the view keeps receiving the
            // gesture; false from touch_smart_event (moves while zooming) returns super's own
            // result.
            super.dispatchTouchEvent(ev);
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private boolean touch_smart_event(int action, float x, float y, boolean isRemoteDraw) {
        DPath touch_path;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                if (!isRemoteDraw) {
                    clearCurrentPen();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsZoom) {
                    return false;
                }
                // A stroke starts only after a move of 5 px or more on either axis, beginning at
                // the down point. For example, after a down at (100,100), a move to (103,104) does
                // nothing, while a move to (106,100) starts at (100,100) and adds (106,100); a tap
                // creates no stroke.
                if (mPath == null && (Math.abs(x - mLastX) >= 5 || Math.abs(y - mLastY) >= 5)) {
                    touch_start(new PointF(mLastX, mLastY));
                    if (!isRemoteDraw) {
                        addFirstPoint(mPath);
                    }
                }
                if (mPath != null) {
                    touch_move(new PointF(x, y));
                    if (!isRemoteDraw) {
                        handleMoveActionForWs(mPath);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                mIsZoom = false;
                // The path is kept before touch_up, which may clear mPath, so the end report still
                // names the finished stroke.
                touch_path = mPath;
                if (touch_path != null) {
                    touch_up(new PointF(x, y));
                    invalidate();
                    if (!isRemoteDraw) {
                        handleUpActionForWs(touch_path);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsZoom = false;
                touch_path = mPath;
                if (touch_path != null) {
                    // A cancelled stroke is closed by adding a copy of its last point as the final
                    // point; a stroke with no last point is left as is.
                    PointF lastPoint = touch_path.getLastPoint();
                    if (lastPoint == null) {
                        break;
                    }
                    // The stored last point is already in page coordinates, so a copy is added
                    // without converting it again.
                    touch_path.addPoint(new PointF(lastPoint.x, lastPoint.y), true);
                    if (!pageModel.isNone()) {
                        mPath = null;
                    }
                    tempPath.clear();
                    invalidate();
                    if (!isRemoteDraw) {
                        handleUpActionForWs(touch_path);
                    }
                }
                break;
            default:
                return true;
        }
        return true;
    }

    /**
     * Converts a point in place from transformed to unscaled view coordinates. Example: scale 2
     * with the view mapped to left 50, top 20 turns (150,120) into (50,50). A null matrix leaves
     * the point unchanged.
     */
    public void convertParentRatio(PointF point) {
        if (mParentMatrix == null) {
            return;
        }
        float ratio = 1 / getRatio(mParentMatrix);
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        mParentMatrix.mapRect(dst);
        point.x = (point.x - dst.left) * ratio;
        point.y = (point.y - dst.top) * ratio;
    }

    /**
     * A new DPath is created only when none is in progress; it takes the pen mode, the parsed
     * colour string and either ERASER_WIDTH or the pen width, and is appended to the page list.
     * Either way the path is then reset to start at this point.
     */
    private void touch_start(PointF point) {
        convertParentRatio(point);
        if (mPath == null && pageModel != null) {
            mPath = new DPath();
            mPath.setPenMode(pageModel.getPenMode());
            mPath.setColor(Color.parseColor(pageModel.getPenColor()));
            if (pageModel.isEraser()) {
                mPath.setPenWidth(ERASER_WIDTH);
            } else {
                mPath.setPenWidth(pageModel.getPenWidth());
            }
            mPath.setIndex(pageModel.getWBPath().size() - 1);
            pageModel.getWBPath().add(mPath);
        }
        if (mPath != null) {
            mPath.reset();
            mPath.addPoint(point, false);
        }
    }

    private void touch_move(PointF point) {
        convertParentRatio(point);
        if (mPath != null) {
            mPath.addPoint(point, false);
        }
    }

    /**
     * The release point is added with the same true flag that ACTION_CANCEL uses; emptying
     * tempPath makes an earlier clear no longer undoable.
     */
    private void touch_up(PointF point) {
        if (mPath == null) {
            return;
        }
        convertParentRatio(point);
        mPath.addPoint(point, true);

        if (!pageModel.isNone()) {
            mPath = null;
        }
        tempPath.clear();
    }

    /**
     * Eraser strokes use CLEAR, so pixels under them become transparent within the layer; other
     * modes reset the xfermode to normal drawing.
     */
    public void setPaintMode(Paint mPaint, String penMode) {
        if (penMode.equals("eraser")) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            mPaint.setXfermode(null);
        }
    }

    /**
     * Moves every stroke into tempPath, replacing whatever an earlier clear had stashed.
     */
    @Override
    public void clearCanvas() {
        tempPath.clear();
        tempPath.addAll(pageModel.getWBPath());
        pageModel.getWBPath().clear();
        invalidate();
    }

    public void release() {
        pageModel.getWBPath().clear();
    }

    public void setPageModel(PageModel pageModel) {
        this.pageModel = pageModel;
    }

    /**
     * Description:桥接触屏笔与绘图板<br>
     */
    public void setPaintPath(DrawMsg msg) {
        // Remote coordinates are scaled by the display size, so they are fractions of it, and
        // target "wb" doubles coordinates and thickness. For example, x = 0.5 on a 1080 px width
        // gives 1080. Remote events skip listener reports and do not discard the current stroke on
        // down.
        if (pageModel == null || mPenToolBar == null) {
            return;
        }
        int multiple = 1;
        AppConfig.Size size = AppConfig.getAppDisplaySize();
        if (msg.target.equals("wb")) {
            multiple = 2;
        }
        if (msg.isHandEraser == 1) {
            pageModel.setPenMode("eraser");
        } else {
            pageModel.setPenMode(mPenToolBar.getCurrentPenMode());
        }
        pageModel.setPenColor(mPenToolBar.getCurrentColorMode());
        pageModel.setPenWidth(msg.thickness * multiple);
        int action = msg.getAction();
        touch_smart_event(action, msg.x * size.getWidth() * multiple, msg.y * size.getHeight() * multiple, true);
    }

    /**
     * 缩放系数
     */
    private float getRatio(Matrix mMatrix) {
        // Returns ToolUtils.getScale of the matrix, or 1 when there is no matrix.
        if (mMatrix == null) {
            return 1.0f;
        }
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        mMatrix.mapRect(dst);
        return ToolUtils.getScale(mMatrix);
    }

    /**
     * 接受父控件的形变并保存
     */
    public void parentSetMatrix(Matrix parentSetMatrix) {
        mParentMatrix = parentSetMatrix;
    }

    @Override
    public void undo() {
        // After a clear, the stashed list replaces the current one; otherwise the newest visible,
        // non-removed stroke is hidden but kept for redo.
        if (tempPath.isEmpty()) {
            DPath sPath = getLastWBPath();
            if (sPath != null) {
                sPath.setBShow(false);
            }
        } else {
            pageModel.getWBPath().clear();
            pageModel.getWBPath().addAll(tempPath);
            tempPath.clear();
        }
        invalidate();
    }

    private DPath getLastWBPath() {
        for (int i = pageModel.getWBPath().size() - 1; i >= 0; i--) {
            if (!pageModel.getWBPath().get(i).getBRemove() && pageModel.getWBPath().get(i).getBShow()) {
                return pageModel.getWBPath().get(i);
            }
        }
        return null;
    }

    /**
     * Reports whether the point lies in the parent MatrixView's visible bitmap rect, then clamps
     * the point into that rect in place; the result reflects the point before clamping.
     */
    private boolean isPointInParentBitmapRect(PointF point) {
        MatrixView matrixLayout = (MatrixView) getParent();
        if (matrixLayout == null) {
            return false;
        }
        RectF rect = matrixLayout.getVisibleBitmapRect();
        boolean result = rect.contains(point.x, point.y);
        if (point.x < rect.left) {
            point.x = rect.left;
        }
        if (point.x > rect.right) {
            point.x = rect.right;
        }
        if (point.y < rect.top) {
            point.y = rect.top;
        }
        if (point.y > rect.bottom) {
            point.y = rect.bottom;
        }
        return result;
    }

    /**
     * Re-shows only the earliest hidden, non-removed stroke. With strokes A, B and C, undoing
     * twice hides C and then B, and redo shows B first, reversing the undo order.
     */
    public void redo() {
        boolean isCompleteOne = false;
        for (int i = 0; i < pageModel.getWBPath().size(); i++) {
            DPath path = pageModel.getWBPath().get(i);
            if (!path.getBRemove() && !path.getBShow()) {
                if (isCompleteOne) {//只打开其中一条
                    break;
                } else {
                    isCompleteOne = true;
                    path.setBShow(true);
                }
            }
        }
        invalidate();
    }

    /**
     * Must be bound before touches or remote messages are processed, since both return early
     * without it.
     */
    public void bindPenBarView(PenToolBar penToolBar) {
        this.mPenToolBar = penToolBar;
    }

    public PenToolBar getPenToolBar() {
        return mPenToolBar;
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

}

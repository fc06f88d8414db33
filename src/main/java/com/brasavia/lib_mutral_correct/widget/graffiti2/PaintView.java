/*
 * Draws the strokes of the current page and turns touch events into new strokes. A host forwards
 * events to dispatchEvent, which acts only while a PageModel and a marking PenToolBar are bound.
 * It copies the toolbar's pen settings into the model, ignores input once a second finger goes
 * down, and hands the rest to touch_smart_event. That method creates a DPath once the finger has
 * moved far enough, feeds it points, and reports start, move and end to an OnDrawListener. undo
 * and redo only toggle visibility in the model's list.
 */
package com.brasavia.lib_mutral_correct.widget.graffiti2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drabelia.mkbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View {

    private static final int DEFAULT_COLOR = Color.RED;

    /**
     * 箭头的长度
     */
    private static final int ARROW_LENGTH = 40;
    /**
     * 箭头的角度
     */
    private static final float ARROW_ANGLE = 0.47996554F;
    /**
     * 橡皮宽度
     */
    private static final int ERASER_WIDTH = 60;
    /**
     * When a model is set, this is the same list object as the model's strokes, so clearing it
     * also empties the model.
     */
    private List<DPath> mPathList;// 保存书写涟漪的PathList
    /**
     * The stroke being drawn, or null between strokes; it is already in mPathList while it is
     * unfinished.
     */
    private DPath mPath = null;// 保存书写涟漪的Path
    private Paint mPaint;
    private Paint mAllowPaint;
    /**
     * Position of the last ACTION_DOWN, used as the stroke's starting point once movement passes 5
     * pixels.
     */
    private float mLastX; // 记录上次 X 的位置
    private float mLastY; // 记录上次 Y 的位置
    private PenToolBar mPenToolBar;
    private PageModel pageModel;
    /**
     * Set when a second finger goes down and cleared only on ACTION_UP, so the rest of that
     * gesture is ignored.
     */
    private boolean mIsZoom = false;
    private OnDrawListener onDrawListener;

    public PaintView(Context context) {
        super(context);
        init();
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PaintView(Context context, PageModel pageModel) {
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
        final PathEffect effect = new CornerPathEffect(5F);
        mPaint.setPathEffect(effect);
        mPaint.setStrokeWidth(3F);
        mPaint.setColor(DEFAULT_COLOR);

        // Copies the stroke paint's settings but fills, so the closed arrow outline from drawArrow
        // is drawn solid.
        mAllowPaint = new Paint(mPaint);
        mAllowPaint.setStrokeWidth(3F);
        mAllowPaint.setStyle(Paint.Style.FILL);
        mAllowPaint.setColor(Color.parseColor("#EA3F3F"));
        mPathList = pageModel == null ? new ArrayList<DPath>() : pageModel.getWBPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawToCanvas(canvas);
    }

    public void drawToCanvas(Canvas canvas) {
        // Strokes go into an offscreen layer, so that eraser strokes drawn with PorterDuff CLEAR
        // clear only earlier strokes and not what lies beneath the view's content.
        canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        drawUserPath(canvas);//画用户path
        canvas.restore();
    }

    public void drawUserPath(Canvas canvas) {
        //画出保存过的所有 Path
        if (mPathList == null || mPathList.size() == 0) {
            return;
        }

        for (DPath path : mPathList) {
            if (path.bRemove)//真正移除path
                continue;

            if (path.bShow) {//是否显示Path
                // Arrows ignore the stroke's colour and width and use only its first and last
                // recorded points.
                if (path.penMode.equals(PenConstant.ALLOW)) {
                    drawArrow(canvas, path.getFirstPoint(), path.getLastPoint(), mAllowPaint);
                } else {
                    // mPaint is shared by all strokes, so the mode, colour and width are set again
                    // for each one.
                    setPaintMode(mPaint, path.penMode);
                    mPaint.setColor(path.color);
                    mPaint.setStrokeWidth(path.penWidth);
                    canvas.drawPath(path.getPath(), mPaint);
                }
            }
        }
    }

    // 清除未写完的path
    private void clearCurrentPen() {
        if (mPath != null) {
            LogUtils.iTag("pointCount", "PaintView----count=" + mPath.getPointCount());
            // Removes the unfinished stroke so an aborted gesture leaves nothing behind.
            mPathList.remove(mPath);
            mPath = null;
        }
        invalidate();
    }

    /**
     * 画箭头
     *
     * @param canvas Canvas
     * @param start  箭头起点
     * @param end    箭头终点
     * @param paint  画笔
     */
    private void drawArrow(Canvas canvas, PointF start, PointF end, Paint paint) {
        if (start == null || end == null) return;
        // Slope of the shaft; its arctangent plus and minus ARROW_ANGLE gives the directions of
        // the two head edges.
        final float k = (end.y - start.y) / (end.x - start.x);
        //求出箭头的一条边角度
        final float angle1 = (float) Math.atan(k) - ARROW_ANGLE;
        //求出箭头的另一条边角度
        final float angle2 = (float) Math.atan(k) + ARROW_ANGLE;
        // atan only returns angles between -π/2 and π/2. When the arrow points left, the offsets
        // are flipped so the head edges still run back toward the start.
        final int xa = end.x >= start.x ? -1 : 1;
        //求出箭头角上的点
        final float x1 = (float) (end.x + xa * ARROW_LENGTH * Math.cos(angle1));
        final float y1 = (float) (end.y + xa * ARROW_LENGTH * Math.sin(angle1));
        final float x2 = (float) (end.x + xa * ARROW_LENGTH * Math.cos(angle2));
        final float y2 = (float) (end.y + xa * ARROW_LENGTH * Math.sin(angle2));

        final PointF p1 = new PointF(x1, y1);
        // p2 and p3 sit one third and two thirds of the way along the head's base from p1 to p4,
        // narrowing the shaft where it meets the head.
        final PointF p2 = new PointF((x2 - x1) / 3 + x1, (y2 - y1) / 3 + y1);
        final PointF p3 = new PointF(x1 + (x2 - x1) * 2 / 3, y1 + (y2 - y1) * 2 / 3);
        final PointF p4 = new PointF(x2, y2);
        // How far the head's base lies back from the tip. Arrows no longer than this are drawn as
        // the triangle p1, end, p4 alone; longer ones as the outline start, p2, p1, end, p4, p3,
        // start.
        final double l = Math.cos(ARROW_ANGLE) * ARROW_LENGTH;

        PointF[] pointFs;

        if (distance(start, end) > l) {
            pointFs = new PointF[]{start, p2, p1, end, p4, p3, start};
        } else {
            pointFs = new PointF[]{p1, end, p4, p1};
        }

        Path path = new Path();
        for (int i = 0; i < pointFs.length; i++) {
            if (i == 0) {
                path.moveTo(pointFs[0].x, pointFs[0].y);
            } else {
                path.lineTo(pointFs[i].x, pointFs[i].y);
            }
        }
        canvas.drawPath(path, paint);
    }

    private double distance(PointF p1, PointF p2) {
        final double dx = Math.abs(p1.x - p2.x);
        final double dy = Math.abs(p1.y - p2.y);
        return Math.sqrt(dx * dx + dy * dy);
    }

    private void addFirstPoint(DPath path) {
        if (onDrawListener != null && path != null) {
            onDrawListener.onDraw(1, path.getLastX(), path.getLastY());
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

    public void dispatchEvent(MotionEvent event) {
        if (pageModel == null || mPenToolBar == null || !mPenToolBar.isMark())
            return;

        final float x = event.getX();
        final float y = event.getY();
        // Settings are copied on every event, so a toolbar change takes effect on the next touch.
        pageModel.setPenMode(mPenToolBar.getCurrentPenMode());
        pageModel.setPenColor(mPenToolBar.getCurrentColorMode());
        pageModel.setPenWidth(mPenToolBar.getCurrentSizeMode());

        // In none mode nothing is drawn and the zoom flag is not updated.
        if (pageModel.isNone()) return;

        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        // A second finger drops the stroke in progress; ACTION_UP, when the last finger lifts,
        // ends the zoom.
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            clearCurrentPen();
            mIsZoom = true;
        } else if (action == MotionEvent.ACTION_UP) {
            mIsZoom = false;
        }

        if (mIsZoom) {//正在缩放
            return;
        }

        // mark is false here, so the listener is notified and ACTION_DOWN discards any unfinished
        // stroke.
        touch_smart_event(action, x, y, false);
    }

    private void touch_smart_event(int action, float x, float y, boolean mark) {
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = x;
                mLastY = y;
                if (!mark) {
                    clearCurrentPen();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if ((mPath == null)) {
                    // A stroke starts only after a move of at least 5 pixels on either axis, so a
                    // tap draws nothing. For example, after a down at (100,100), a move to
                    // (103,104) adds nothing, while a move to (106,100) starts the stroke at
                    // (100,100) and then adds (106,100).
                    if (Math.abs(x - mLastX) >= 5F || Math.abs(y - mLastY) >= 5F) {
                        touch_start(new PointF(mLastX, mLastY));
                        if (!mark) {
                            addFirstPoint(mPath);
                        }
                    }
                }

                if (mPath != null) {
                    touch_move(new PointF(x, y));
                    if (!mark) {
                        handleMoveActionForWs(mPath);
                    }
                }

                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // touch_up may clear mPath, so keep the finished stroke for the listener
                DPath path = mPath;
                if (path != null) {
                    touch_up(new PointF(x, y));
                    invalidate();
                    if (!mark) {
                        handleUpActionForWs(path);
                    }
                }
                break;
            }
        }
    }

    /**
     * Creates a stroke only if none is in progress and a model is set; the eraser always uses
     * ERASER_WIDTH, whatever the toolbar size.
     */
    private void touch_start(PointF point) {
        if (mPath == null && pageModel != null) {
            mPath = new DPath();
            mPath.penMode = pageModel.getPenMode();
            mPath.color = Color.parseColor(pageModel.getPenColor());

            if (pageModel.isEraser()) {//橡皮单独处理
                mPath.penWidth = ERASER_WIDTH;
            } else {
                mPath.penWidth = pageModel.getPenWidth();
            }
            mPath.index = mPathList.size() - 1;
            mPathList.add(mPath);
        }

        if (mPath != null) {
            mPath.reset();
            mPath.addPoint(point, false);
        }
    }

    private void touch_move(PointF point) {
        if (mPath != null) {//避免touch_move不一致引起的空指针异常
            mPath.addPoint(point, false);
        }
    }

    private void touch_up(PointF point) {
        if (mPath == null) {
            return;
        }
        // The lifting point is always kept, so the curve ends exactly under the finger.
        mPath.addPoint(point, true);
        if (!pageModel.isNone()) {//不是无画笔模式
            mPath = null;
        }
    }


    /**
     * 画笔模式
     *
     * @param paint      画笔
     * @param penModeStr 画笔模式
     */
    public void setPaintMode(Paint paint, String penModeStr) {
        // The eraser clears pixels with PorterDuff CLEAR. Every other mode resets the xfermode,
        // because the paint is reused for the next stroke.
        if (penModeStr.equals(PenConstant.ERASER)) {//橡皮模式
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            paint.setXfermode(xfermode);
        } else {
            paint.setXfermode(null);
        }
    }

    //清除画板
    public void clearCanvas() {
        mPathList.clear();
        invalidate();
    }

    public void release() {
        mPathList.clear();
    }

    public void setPageModel(PageModel pageModel) {
        this.pageModel = pageModel;
        this.mPathList = pageModel.getWBPath();
    }

    /**
     * 撤销
     */
    public void undo() {
        // Hides the most recent visible stroke instead of removing it, so redo can bring it back.
        DPath path = getLastWBPath();
        if (path != null) {
            path.bShow = false;
        }
        invalidate();
    }

    private DPath getLastWBPath() {
        for (int i = mPathList.size() - 1; i >= 0; i--) {
            if (mPathList.get(i).bRemove || !mPathList.get(i).bShow) {
                continue;
            } else {
                return mPathList.get(i);
            }
        }
        return null;
    }

    /**
     * 恢复撤销
     */
    public void redo() {
        // Shows only the earliest hidden stroke in list order. After drawing A, B and C and
        // undoing twice, one redo shows B and the next shows C.
        boolean bRound = false;
        for (int i = 0; i < mPathList.size(); i++) {
            DPath path = mPathList.get(i);
            if (path.bRemove || path.bShow) {
                continue;
            } else {
                if (bRound) {
                    break;
                }
                path.bShow = true;
                bRound = true;
            }
        }
        invalidate();
    }

    public boolean isEmpty() {
        // A list that holds only undone strokes still counts as empty.
        if (mPathList.isEmpty())
            return true;

        for (DPath path : mPathList) {
            if (path.bShow) {
                return false;
            }
        }

        return true;
    }

    public void bindPenBarView(PenToolBar toolBar) {
        this.mPenToolBar = toolBar;
    }

    public PenToolBar getPenToolBar() {
        return mPenToolBar;
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    /**
     * type is 1 when a stroke starts, 2 for each move and 3 when it ends; x and y are the stroke's
     * last accepted point.
     */
    public interface OnDrawListener {
        void onDraw(int type, float x, float y);
    }
}

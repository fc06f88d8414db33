/*
 * A drawing surface for handwritten marks that can also show an adjustable crop rectangle. Outside
 * crop mode, touches draw pen or eraser strokes into an offscreen alpha bitmap. Each finished
 * stroke is kept as a PaintPath for redrawing and recorded in a PathInfo that is saved under a key
 * built from the current user's id and the question id. setQuestionId loads stored strokes, and
 * onDraw replays them into the bitmap once. In crop mode, touches instead move the whole rectangle
 * or drag one corner, and onDraw dims everything outside it and draws corner brackets.
 */
package com.brasavia.PizhuAnswer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.drabelia.mkbase.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片裁切
 */
public class CropView2 extends View {
    private static final int MARGINLEFT = 0;
    private static final int MARGINRIGHT = 0;
    private static final int MARGINTOP = 0;
    private static final int MARGINBOTTOM = 0;

    /**
     * Length in pixels of each corner bracket arm beyond the stroke width, and the base for the
     * touch radius (60*5/6 = 50), the largest accepted step per move (60*5/3 = 100) and the size
     * at which shrinking stops (2*60 = 120).
     */
    private static final int RECT_BORDER_WIDTH = 60;
    private static final int RECT_BORDER_SIZE = 6;
    private static final int DEFAULT_MARKED_COLOR = Color.parseColor("#00000000");
    private static final int DEFAULT_UNMARKED_COLOR = Color.parseColor("#80000000");
    private static final int BORDER_COLOR = Color.parseColor("#FF287FDF");

    private int totalWidth;
    private int totalHeight;
    /**
     * Corners of the crop rectangle as {x, y} in the order top-left, top-right, bottom-left,
     * bottom-right; the index is what atWhichCorner returns and point holds.
     */
    public int[][] cornerCoordinates;

    private Paint penPaint; //画笔
    private Paint eraserPaint; //橡皮
    private Paint grayPaint;  //画笔
    private Paint borderPaint; //画笔
    private Paint areaPaint; //画笔

    private PaintPath.PenMode penMode = PaintPath.PenMode.PEN;

    private Path path;
    private int lastX = 0;
    private int lastY = 0;
    /**
     * Inner width and height of the crop rectangle: its outer size minus one bracket stroke on
     * each side. A 1080 px wide view starts at 1080 - 12 = 1068.
     */
    public int borderWidth;
    public int borderHeight;
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * Index of the corner grabbed by the last touch-down that landed on one; a later touch that
     * misses every corner does not reset it.
     */
    private int point = -1;
    /**
     * Set by NarrowOrExpand for the dragged corner: 0 when the step pushes it outward on both
     * axes, 1 otherwise.
     */
    private int pointState = -1;
    private boolean isCroping = false;
    /**
     * True while the whole rectangle follows the finger; false from a touch-down on a corner until
     * the finger lifts.
     */
    private boolean isMoving = true;
    /**
     * While true, the next onDraw replays paintPathList into the buffer. Detaching sets it again
     * because the buffer is discarded.
     */
    private boolean isFirstRun = true;
    private Canvas bufferCanvas; //缓冲区画板
    private Bitmap bufferBitmap; //缓冲区位图
    /**
     * Drawable strokes kept in step with pathInfo's recorded lines, one entry each, so undo can
     * drop the last entry of both.
     */
    private List<PaintPath> paintPathList = new ArrayList<>();
    private PathInfo pathInfo = new PathInfo();
    private PaintPath currentPaintPath;
    private String questionId;

    public CropView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        init();
    }

    private void init() {
        penPaint = new Paint(); //新建一支画笔
        penPaint.setAntiAlias(true); //去锯齿
        penPaint.setDither(true); //防抖动

        penPaint.setColor(Color.BLACK); //设置画笔颜色

        penPaint.setStrokeWidth(3f); //设置画笔的大小
        penPaint.setStyle(Paint.Style.STROKE); // 画笔样式（STROKE-描边）
        penPaint.setStrokeCap(Paint.Cap.ROUND); //设置帽 画笔开始／结束的样式
        penPaint.setStrokeJoin(Paint.Join.ROUND); //设置结合处的样子

        eraserPaint = new Paint();
        eraserPaint.setAntiAlias(true);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setDither(false);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);

        // The eraser uses PorterDuff CLEAR, so its 50 px strokes remove coverage from the buffer
        // rather than painting a color.
        eraserPaint.setStrokeWidth(50f); //设置画笔的大小
        //关键代码
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        grayPaint = new Paint();
        grayPaint.setColor(DEFAULT_UNMARKED_COLOR);
        grayPaint.setAntiAlias(true);

        areaPaint = new Paint();
        areaPaint.setColor(DEFAULT_MARKED_COLOR);
        areaPaint.setAntiAlias(true);
        areaPaint.setStyle(Paint.Style.STROKE);
        areaPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        borderPaint = new Paint();
        borderPaint.setColor(BORDER_COLOR);
        borderPaint.setStrokeWidth(RECT_BORDER_SIZE);
        //去锯齿
        borderPaint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        totalHeight = getHeight();
        totalWidth = getWidth();
        borderWidth = getWidth() - MARGINLEFT - MARGINRIGHT - RECT_BORDER_SIZE * 2;
        borderHeight = getHeight() - MARGINTOP - MARGINBOTTOM - RECT_BORDER_SIZE * 2;

        // Every layout pass resets the crop rectangle to the full view, discarding any earlier
        // drag.
        cornerCoordinates = new int[][]{
                {MARGINLEFT, MARGINTOP},
                {totalWidth - MARGINRIGHT, MARGINTOP},
                {MARGINLEFT, totalHeight - MARGINBOTTOM},
                {totalWidth - MARGINRIGHT, totalHeight - MARGINBOTTOM},
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The buffer is created only on the first size change; later size changes keep the old
        // bitmap and its size.
        if (bufferBitmap == null) {
            bufferBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ALPHA_8);
            bufferCanvas = new Canvas(bufferBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (isCroping) {
            canvas.drawRect(cornerCoordinates[0][0], cornerCoordinates[0][1], cornerCoordinates[3][0], cornerCoordinates[3][1], areaPaint);
        }

        canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Replays the stored strokes once, in order, so eraser strokes clear what earlier pen
        // strokes drew. Later strokes go straight into the buffer from onTouchEvent.
        if (!paintPathList.isEmpty() && isFirstRun) {
            for (PaintPath paintPath : paintPathList) {
                if (paintPath != null) {
                    bufferCanvas.drawPath(paintPath.path, paintPath.paint);
                }
            }
            isFirstRun = false;
        }

        canvas.drawBitmap(bufferBitmap, 0, 0, new Paint());

        canvas.restore();

        // Four gray rectangles cover the areas above, left of, below and right of the crop
        // rectangle, leaving its inside uncovered.
        if (isCroping) {
            //上
            canvas.drawRect(0, 0, totalWidth, cornerCoordinates[0][1], grayPaint);
            // 左:3(4)-1(2)
            canvas.drawRect(0, cornerCoordinates[0][1], cornerCoordinates[0][0], cornerCoordinates[2][1], grayPaint);
            // 下
            canvas.drawRect(0, cornerCoordinates[2][1], totalWidth, totalHeight, grayPaint);
            // 右:3(4)-4
            canvas.drawRect(cornerCoordinates[1][0], cornerCoordinates[1][1], totalWidth, cornerCoordinates[3][1], grayPaint);
        }

        // Each corner gets an L-shaped bracket of two 66 px lines (60 + 6), offset by half the
        // stroke width so the 6 px stroke lies inside the rectangle. The bottom-left vertical arm
        // uses the literal 60, which is the same length.
        if (isCroping) {
            canvas.drawLine(cornerCoordinates[0][0], cornerCoordinates[0][1] + RECT_BORDER_SIZE / 2, cornerCoordinates[0][0] + RECT_BORDER_WIDTH + RECT_BORDER_SIZE, cornerCoordinates[0][1] + RECT_BORDER_SIZE / 2, borderPaint);
            canvas.drawLine(cornerCoordinates[0][0] + RECT_BORDER_SIZE / 2, cornerCoordinates[0][1], cornerCoordinates[0][0] + RECT_BORDER_SIZE / 2, cornerCoordinates[0][1] + RECT_BORDER_WIDTH + RECT_BORDER_SIZE, borderPaint);

            canvas.drawLine(cornerCoordinates[2][0], cornerCoordinates[2][1] - RECT_BORDER_SIZE / 2, cornerCoordinates[2][0] + RECT_BORDER_WIDTH + RECT_BORDER_SIZE, cornerCoordinates[2][1] - RECT_BORDER_SIZE / 2, borderPaint);
            canvas.drawLine(cornerCoordinates[2][0] + RECT_BORDER_SIZE / 2, cornerCoordinates[2][1], cornerCoordinates[2][0] + RECT_BORDER_SIZE / 2, cornerCoordinates[2][1] - 60 - RECT_BORDER_SIZE, borderPaint);

            canvas.drawLine(cornerCoordinates[1][0], cornerCoordinates[1][1] + RECT_BORDER_SIZE / 2, cornerCoordinates[1][0] - RECT_BORDER_WIDTH - RECT_BORDER_SIZE, cornerCoordinates[1][1] + RECT_BORDER_SIZE / 2, borderPaint);
            canvas.drawLine(cornerCoordinates[1][0] - RECT_BORDER_SIZE / 2, cornerCoordinates[1][1], cornerCoordinates[1][0] - RECT_BORDER_SIZE / 2, cornerCoordinates[1][1] + RECT_BORDER_WIDTH + RECT_BORDER_SIZE, borderPaint);

            canvas.drawLine(cornerCoordinates[3][0], cornerCoordinates[3][1] - RECT_BORDER_SIZE / 2, cornerCoordinates[3][0] - RECT_BORDER_WIDTH - RECT_BORDER_SIZE, cornerCoordinates[3][1] - RECT_BORDER_SIZE / 2, borderPaint);
            canvas.drawLine(cornerCoordinates[3][0] - RECT_BORDER_SIZE / 2, cornerCoordinates[3][1], cornerCoordinates[3][0] - RECT_BORDER_SIZE / 2, cornerCoordinates[3][1] - RECT_BORDER_WIDTH - RECT_BORDER_SIZE, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction keeps the pointer-index bits, so second-finger down and up events match no
        // case and are only consumed.
        int actionMasked = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // A touch within 50 px of a corner switches the gesture from moving the whole
                // rectangle to dragging that corner.
                if (atWhichCorner(event.getX(), event.getY()) != -1) {
                    isMoving = false;
                    point = atWhichCorner(event.getX(), event.getY());
                }

                // Outside crop mode a new stroke starts here. Its paint is picked from the pen
                // mode at touch-down, so setPenMode during a stroke affects only the next one.
                if (!isCroping) {
                    path = new Path();
                    currentPaintPath = new PaintPath();
                    path.moveTo(x, y);

                    if (pathInfo != null) {
                        pathInfo.lineStart(x, y, penMode);
                    }

                    if (penMode == PaintPath.PenMode.PEN) {
                        currentPaintPath.paint = penPaint;
                    } else if (penMode == PaintPath.PenMode.ERASER) {
                        currentPaintPath.paint = eraserPaint;
                    }
                    currentPaintPath.path = path;
                    currentPaintPath.mode = penMode;
                }

                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX = x - lastX;
                offsetY = y - lastY;
                // Classifies the step as growing or shrinking the dragged corner, then zeroes
                // offsets that would push a corner to or past the view edge.
                NarrowOrExpand();
                adjustBorder();
                if (isCroping) {
                    if (isMoving) {
                        for (int i = 0; i < cornerCoordinates.length; i++) {
                            cornerCoordinates[i][0] += offsetX;
                            cornerCoordinates[i][1] += offsetY;
                        }
                    } else {
                        if (pointState == 0) {
                            adjustBorder();
                        } else {
                            // Shrinking stops per axis once the inner size is 120 px or less. For
                            // example, a 118 px wide rectangle keeps its width while its height
                            // may still change.
                            if (borderHeight <= 2 * RECT_BORDER_WIDTH) {
                                offsetY = 0;
                            }
                            if (borderWidth <= 2 * RECT_BORDER_WIDTH) {
                                offsetX = 0;
                            }
                        }
                        // Moves the dragged corner together with the two corners sharing its x or
                        // its y, so the shape stays an axis-aligned rectangle.
                        changeCornerCoordinates(point, offsetX, offsetY);
                        updateBorderSize();
                    }
                } else {
                    // Only single-finger moves extend the stroke. The curve uses the previous
                    // point as control and the midpoint to the new point as its end, which smooths
                    // the line, and the whole current path is drawn into the buffer again on each
                    // move.
                    if (event.getPointerCount() == 1) {
                        // 设置贝塞尔曲线的操作点为起点和终点的一半
                        path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
                        //直接将路径画在缓冲区画板上
                        bufferCanvas.drawPath(currentPaintPath.path, currentPaintPath.paint);
                        if (pathInfo != null) {
                            pathInfo.lineMove(x, y);
                        }
                    }
                }

                invalidate();
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling ends the gesture: the rectangle returns to whole-rectangle
                // moves, and in drawing mode the stroke is closed in pathInfo and appended to
                // paintPathList.
                isMoving = true;
                if (!isCroping) {
                    pathInfo.lineEnd(x, y);
                    paintPathList.add(currentPaintPath);
                    currentPaintPath = null;
                }
                invalidate();
                return true;
        }

        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the buffer when the view returns to a window after a detach, provided it
        // already has a size.
        if (bufferBitmap == null && getWidth() > 0 && getHeight() > 0) {
            bufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
            bufferCanvas = new Canvas(bufferBitmap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        System.gc();
        // The recycled buffer is replaced on the next attach, and isFirstRun makes onDraw replay
        // every stroke into the new one.
        if (bufferBitmap != null) {
            bufferBitmap.recycle();
            bufferBitmap = null;
            bufferCanvas = null;
            isFirstRun = true;
        }
    }

    public void savePathInfo() {
        // Persists the recorded lines under userId-questionId, for example 42-q7 for user id 42
        // and question q7; setQuestionId reads the same key.
        PathInfoUtil.save(UserInfoHelper.getUserInfoModel(Utils.getApp()).getData().getId() + "-" + questionId, pathInfo);
    }

    private void updateBorderSize() {
        borderWidth = Math.abs(cornerCoordinates[0][0] - cornerCoordinates[1][0]) - 2 * RECT_BORDER_SIZE;
        borderHeight = Math.abs(cornerCoordinates[0][1] - cornerCoordinates[2][1]) - 2 * RECT_BORDER_SIZE;
    }

    /**
     * Outward means toward the corner's own sides: left and up for corner 0, right and up for 1,
     * left and down for 2, right and down for 3. A zero offset counts as outward.
     */
    private void NarrowOrExpand() {
        //拖动点为0或3时
        //偏移为负 为扩大运行
        //为正是缩小模式
        if (point == 0) {
            if (offsetX <= 0 && offsetY <= 0) {
                pointState = 0;
            } else {
                pointState = 1;
            }
        } else if (point == 1) {
            if (offsetX >= 0 && offsetY <= 0) {
                pointState = 0;
            } else {
                pointState = 1;
            }
        } else if (point == 2) {
            if (offsetX <= 0 && offsetY >= 0) {
                pointState = 0;
            } else {
                pointState = 1;
            }
        } else if (point == 3) {
            if (offsetX >= 0 && offsetY >= 0) {
                pointState = 0;
            } else {
                pointState = 1;
            }
        }

    }

    private void adjustBorder() {
        // When the whole rectangle moves, an axis is frozen if the step would bring an outer edge
        // to or past the view border; the other axis still moves.
        if (isMoving) {
            if (cornerCoordinates[0][0] + offsetX <= 0 || cornerCoordinates[1][0] + offsetX >= totalWidth) {
                offsetX = 0;
            }
            if (cornerCoordinates[0][1] + offsetY <= 0 || cornerCoordinates[2][1] + offsetY >= totalHeight) {
                offsetY = 0;
            }
        } else {
            // For a dragged corner, both offsets are dropped together when the step would take
            // that corner to or past a view edge.
            if (point == 0) {
                if (cornerCoordinates[0][0] + offsetX <= 0 || cornerCoordinates[0][1] + offsetY >= totalHeight || cornerCoordinates[0][1] + offsetY <= 0) {
                    offsetX = 0;
                    offsetY = 0;
                }
            } else if (point == 1) {
                if (cornerCoordinates[1][0] + offsetX >= totalWidth || cornerCoordinates[1][1] + offsetY <= 0) {
                    offsetX = 0;
                    offsetY = 0;
                }
            } else if (point == 2) {
                if (cornerCoordinates[2][0] + offsetX <= 0 || cornerCoordinates[2][1] + offsetY >= totalHeight) {
                    offsetX = 0;
                    offsetY = 0;
                }

            } else if (point == 3) {
                if (cornerCoordinates[3][0] + offsetX >= totalWidth || cornerCoordinates[3][1] + offsetY >= totalHeight) {
                    offsetX = 0;
                    offsetY = 0;
                }
            }
        }
    }

    /**
     * 更改 含点的坐标
     */
    private void changeCornerCoordinates(int point, int offsetX, int offsetY) {
        // Steps of 100 px or more on either axis (60*5/3) are ignored entirely, leaving every
        // corner unchanged.
        if (Math.abs(offsetX) < RECT_BORDER_WIDTH * 5 / 3 && Math.abs(offsetY) < RECT_BORDER_WIDTH * 5 / 3) {
            if (point == 0) {
                cornerCoordinates[0][0] += offsetX;
                cornerCoordinates[0][1] += offsetY;
                cornerCoordinates[1][1] += offsetY;
                cornerCoordinates[2][0] += offsetX;
            } else if (point == 1) {
                cornerCoordinates[1][0] += offsetX;
                cornerCoordinates[1][1] += offsetY;
                cornerCoordinates[0][1] += offsetY;
                cornerCoordinates[3][0] += offsetX;
            } else if (point == 2) {
                cornerCoordinates[2][0] += offsetX;
                cornerCoordinates[2][1] += offsetY;
                cornerCoordinates[0][0] += offsetX;
                cornerCoordinates[3][1] += offsetY;
            } else if (point == 3) {
                cornerCoordinates[3][0] += offsetX;
                cornerCoordinates[3][1] += offsetY;
                cornerCoordinates[1][0] += offsetX;
                cornerCoordinates[2][1] += offsetY;
            }
        }
    }

    /**
     * 按下的位置是否在坐标点
     * 返回 0：左上角 1：右上角 2：左下角 3：右下角
     */
    private int atWhichCorner(float x, float y) {
        // Returns the first corner, in index order, whose distance from the touch is at most 50 px
        // (60*5/6), or -1 when none is that close.
        for (int i = 0; i < cornerCoordinates.length; i++) {
            float cornerX = cornerCoordinates[i][0];
            float cornerY = cornerCoordinates[i][1];
            if (Math.sqrt((float) Math.pow(x - cornerX, 2) + (float) Math.pow(y - cornerY, 2)) <= RECT_BORDER_WIDTH * 5 / 6) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 清除答案画
     */
    public void clear() {
        // Does nothing when no lines are recorded. Otherwise both lists are emptied, a blank
        // buffer the size of the last layout replaces the old one, and the emptied record is
        // saved.
        if (!pathInfo.mSerPaths.isEmpty()) {
            pathInfo.mSerPaths.clear();
            paintPathList.clear();
            bufferBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ALPHA_8);
            bufferCanvas = new Canvas(bufferBitmap);
            if (paintPathList != null && !paintPathList.isEmpty()) {
                for (PaintPath paintPath : paintPathList) {
                    if (paintPath != null) {
                        bufferCanvas.drawPath(paintPath.path, paintPath.paint);
                    }
                }
            }
            PathInfoUtil.save(UserInfoHelper.getUserInfoModel(Utils.getApp()).getData().getId() + "-" + questionId, pathInfo);
            invalidate();
        }
    }

    /**
     * 撤销
     */
    int count = 0;

    /**
     * count lets only the first call in each message-loop turn act. The reset is posted to a
     * Handler on the calling thread's looper, so further calls before it runs only raise count.
     * With count at 1, size - count indexes the last entry of each list.
     */
    public void undo() {
        count++;
        // 防止重复点击
        if (count == 1) {
            if (!pathInfo.mSerPaths.isEmpty()) {
                pathInfo.mSerPaths.remove(pathInfo.mSerPaths.size() - count);
                paintPathList.remove(paintPathList.size() - count);
                // The buffer is rebuilt from a blank bitmap and every remaining stroke is replayed
                // in order, because the removed stroke's pixels cannot be taken out of the
                // existing buffer.
                bufferBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ALPHA_8);
                bufferCanvas = new Canvas(bufferBitmap);
                if (paintPathList != null && !paintPathList.isEmpty()) {
                    for (PaintPath paintPath : paintPathList) {
                        if (paintPath != null) {
                            bufferCanvas.drawPath(paintPath.path, paintPath.paint);
                        }
                    }
                }
                PathInfoUtil.save(UserInfoHelper.getUserInfoModel(Utils.getApp()).getData().getId() + "-" + questionId, pathInfo);
                invalidate();
            }
            // 计数在下一次消息循环时归零
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    count = 0;
                }
            });
        }

    }

    /**
     * Crop mode also changes what touches do: no strokes are drawn while it is on.
     */
    public void setCroping(boolean cropped) {
        isCroping = cropped;
        invalidate();
    }

    //设置画笔
    public void setPenMode(PaintPath.PenMode mode) {
        penMode = mode;
    }

    /**
     * Loads the saved record for this user and question and turns it into drawable paths. They
     * reach the buffer only through the isFirstRun replay in onDraw.
     */
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
        pathInfo = PathInfoUtil.get(UserInfoHelper.getUserInfoModel(Utils.getApp()).getData().getId() + "-" + questionId);
        paintPathList = pathInfo.transfer();
        invalidate();
    }
}

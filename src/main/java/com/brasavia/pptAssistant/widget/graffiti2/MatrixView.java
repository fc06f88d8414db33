/*
 * Displays a page picture in an ImageView with a DrawView overlay and applies one shared pan, zoom
 * and rotation transform to both. The transform is the base matrix followed by mSuppMatrix;
 * dispatchDraw concatenates it onto the canvas and invalidate pushes it to the DrawView through
 * parentSetMatrix. Every touch first passes through handleClickAndMoveAction, which detects
 * clicks, long presses and horizontal page swipes. Depending on pen mark mode and
 * handlerEventNotPaint, dispatchTouchEvent then passes the event to the children for drawing,
 * consumes it for panning and pinch zoom, or swallows it. mBitmapRect, the fitted area of the
 * picture inside the view, is recomputed on layout and when Glide delivers the bitmap. sendZoom,
 * revertView and loadBitmap all work from mBitmapRect, and sendZoom reports the view state through
 * NsConnectManger.
 */
package com.brasavia.pptAssistant.widget.graffiti2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.graffiti2.PageModel;
import com.brasavia.common.view.graffiti2.protocol.ITouch;
import com.brasavia.common.view.graffiti2.protocol.OnPageNavListener;
import com.brasavia.common.view.graffiti2.protocol.OnViewClickListener;
import com.brasavia.common.view.graffiti2.protocol.OnViewLongClickListener;
import com.brasavia.common.view.pentool.PenToolBar;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.connect.NsConnectManger;
import com.drabelia.mkbase.glide.RetryBitmapTarget;
import com.drabelia.mkbase.image.RotateTransform;
import com.drabelia.mkbase.utils.BitmapUtils;
import com.drabelia.mkbase.utils.LogUtils;

/**
 * 图片放大缩小View 组合ImageView和DrawView
 */
public class MatrixView extends RelativeLayout implements ITouch {
    private static final String TAG = "MatrixView";
    /**
     * Milliseconds after a pointer lifts during which ACTION_MOVE and ACTION_UP are swallowed.
     */
    private static final int SHAKE_TIME = 40;
    /**
     * Pinch growth is allowed only while the ratio is below MaxZoom minus this value, i.e. 2.7. A
     * last step may overshoot 3, and ACTION_POINTER_UP then pulls it back.
     */
    private static final float ZoomMaxCorrection = 0.3f;
    /**
     * Pinch shrinking is allowed only while the ratio is above this value.
     */
    private static final float MinZoom = 1.f;
    private static final int MaxZoom = 3;
    /**
     * On ACTION_POINTER_UP, a ratio below this is scaled back up to it.
     */
    private static final float MinFinishZoom = 1.0f;

    /**
     * Reused output of getImageViewMatrix, so a caller holding the returned instance sees it
     * overwritten by the next call.
     */
    private final Matrix mDisplayMatrix = new Matrix();
    private ImageView mImageView;
    private PageModel mPageModel;
    private DrawView mDrawView;
    private Context mContext = null;
    // 是否移动
    private boolean isMove;
    /**
     * isPan starts on ACTION_DOWN only outside mark mode. isZoom starts on a second finger and
     * ends on either kind of up.
     */
    private boolean isPan = false;
    private boolean isZoom = false;
    // 上次拖动的x点
    private float mLastMotionX;
    // 上次拖动的y点
    private float mLastMotionY;
    /**
     * Finger distance at the last applied zoom step; left unchanged when an event carries fewer
     * than two pointers.
     */
    private float oldDist;
    /**
     * Pivot for scaling, fixed when the second finger lands. tempMidPoint tracks the moving
     * midpoint that drives two-finger panning.
     */
    private PointF midPoint = new PointF();
    /**
     * No code in this class modifies it. mSuppMatrix holds all pan, zoom and rotation and is reset
     * to it when a new image is set.
     */
    private Matrix mBaseMatrix = new Matrix();
    private Matrix mSuppMatrix = new Matrix();
    // 要显示的图片
    private Bitmap mBitmap = null;
    // 图片在ImageView中显示的区域
    private Rect mBitmapRect = null;
    // 手指抬起时的时间
    private long point_up_time = 0;
    private PointF tempMidPoint = new PointF();
    //是否手动处理事件（如用户不能画图，只能缩放、拖动）
    private boolean handlerEventNotPaint = false;

    /**
     * firstDownX/Y are fixed at ACTION_DOWN for the move and swipe thresholds; downX/Y follow the
     * latest position.
     */
    private float downX, downY, firstDownX, firstDownY;
    private OnPageNavListener onPageNavListener;
    private OnViewClickListener onClickListener;
    private OnViewLongClickListener onLongClickListener;
    /**
     * Posted 500 ms after ACTION_DOWN. It is removed by movement of 10 px, a second finger, or any
     * up or cancel.
     */
    private Runnable longClickRunnable = new Runnable() {
        @Override
        public void run() {
            if (onLongClickListener != null) {
                onLongClickListener.onLongClick(MatrixView.this);
            }
        }
    };

    public MatrixView(Context context, PageModel pageModel) {
        super(context);
        mContext = context;
        // Assigned before init so the DrawView is created with this model. The other constructors
        // leave it null until setPageModel.
        this.mPageModel = pageModel;
        init(context);
    }

    public MatrixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public MatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public MatrixView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    /**
     * Fallback size used while the view has no measured width or height.
     */
    public static int getPageWidth() {
        return AppConfig.getHorScreenWidth();
    }

    public static int getPageHeight() {
        return AppConfig.getHorScreenHeight();
    }

    @Override
    public DrawView getPaintView() {
        return mDrawView;
    }

    private void init(Context context) {
        mBitmapRect = new Rect();
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, params);
        mImageView.setWillNotCacheDrawing(false);
        mImageView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        mImageView.setDrawingCacheEnabled(false);
        // Added after the ImageView, so it is drawn above the picture.
        mDrawView = new DrawView(context, mPageModel);
        addView(mDrawView, params);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // Fits a source size into the view. The source is the loaded bitmap, else the drawable's
        // intrinsic size, else the view's own size, which fills the whole view. Raw layout bounds
        // are used only if no size is available.
        super.onLayout(b, i, i1, i2, i3);
        if (mBitmap != null) {
            getBitmapRect(mBitmap.getWidth(), mBitmap.getHeight());
        } else {
            if (mImageView.getDrawable() != null) {
                getBitmapRect(mImageView.getDrawable().getIntrinsicWidth(),
                        mImageView.getDrawable().getIntrinsicHeight());
            } else {
                if (getViewHeight() > 0 && getViewWidth() > 0) {
                    getBitmapRect(getViewWidth(), getViewHeight());
                } else {
                    mBitmapRect = new Rect(i, i1, i2, i3);
                }
            }
        }
    }


    public void setPageModel(PageModel pageModel) {
        this.mPageModel = pageModel;
        // Forwarded so the overlay works on the same model.
        mDrawView.setPageModel(pageModel);
    }

    /**
     * 根据View的bounds和图片的大小，算出图片最终显示的区域
     */
    public void getBitmapRect(int bw, int bh) {
        if (0 == bw || 0 == bh) {
            return;
        }
        float vw = getViewWidth();
        float vh = getViewHeight();
        float bw_bh = bw * 1f / bh;
        float vw_vh = vw * 1f / vh;
        float _x = 0;
        float _y = 0;
        float resultWidth = vw;
        float resultHeight = vh;
        if (bw_bh > vw_vh) {
            resultHeight = vw / bw_bh;
            _y = Math.abs(vh - resultHeight) / 2F;
        } else {
            resultWidth = vh * bw_bh;
            _x = (vw - resultWidth) / 2F;
        }
        mBitmapRect = new Rect((int) _x, (int) _y, (int) (_x + resultWidth),
                (int) (_y + resultHeight));
    }

    public boolean isAvailView() {
        return getWidth() != 0 && getHeight() != 0;
    }

    /**
     * 拦截特定事件
     *
     * @param ev 事件
     * @return 是否消费了事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // Runs for every event before any early return, so click, long-press and swipe detection
        // work in every mode.
        handleClickAndMoveAction(ev);
        //不是涂鸦模式，且不手动处理事件
        if (!isPaint() && !handlerEventNotPaint) {
            // Consuming here keeps every event from the DrawView; only the detection above acts on
            // it.
            return true;
        }
        // True when the pen is not in mark mode, which here means handlerEventNotPaint is set.
        // Only then does ACTION_DOWN start a pan.
        boolean lastPaintState = !isPaint();
        /* 是涂抹模式，且不是缩放模式，交给DrawView相关事件处理*/
        if (isPaint() && !isZoom && action != MotionEvent.ACTION_POINTER_DOWN) {
            return super.dispatchTouchEvent(ev);
        }

        /* 否则是拖动模式或者缩略图模式，处理事件*/
        boolean handle = true;
        boolean needInvalidate = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (lastPaintState) {
                    isPan = true;
                }
                mLastMotionX = x;
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Distance and pivot are captured when the second finger lands; the event is also
                // passed on to the children.
                oldDist = spacing(ev, oldDist);
                midPoint(midPoint, ev);
                isZoom = true;
                mLastMotionX = midPoint.x;
                mLastMotionY = midPoint.y;
                handle = super.dispatchTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                /*
                 * 防止抬手时抖动，在抬手后40ms内图片不进行任何移动
                 */
                if (System.currentTimeMillis() - point_up_time <= SHAKE_TIME) {
                    return true;
                }
                if (handlerEventNotPaint) {
                    // With two or more pointers, ancestors are asked not to intercept; with one
                    // finger they may intercept again.
                    getParent().requestDisallowInterceptTouchEvent(ev.getPointerCount() >= 2);
                }
                /*
                 * 双指
                 */
                if (isZoom) {
                    float newDist = spacing(ev, oldDist);
                    midPoint(tempMidPoint, ev);
                    /*
                     * 如果双指移动距离不是太短，则放大缩小
                     */
                    if (newDist > oldDist + 10f && getRatio() < MaxZoom - ZoomMaxCorrection
                            || newDist + 10f < oldDist && getRatio() > MinZoom) {
                        float scale_temp = newDist / oldDist;
                        // 缩放图片
                        postScale(scale_temp, scale_temp, midPoint.x, midPoint.y, false);
                        // Updated only after a scale, so changes under 10 px accumulate until they
                        // cross the threshold.
                        oldDist = newDist;
                        needInvalidate = true;
                    } else { // 否则拖动
                        panBy(tempMidPoint.x - mLastMotionX, tempMidPoint.y - mLastMotionY);
                        // Re-clamps after panning. At ratio 1 the content snaps back, so a pan has
                        // no lasting effect until zoomed in.
                        center(true, true);
                    }
                    mLastMotionX = tempMidPoint.x;
                    mLastMotionY = tempMidPoint.y;
                } else {
                    /*
                     * 移动图片
                     */
                    if (isPan) {
                        panBy(x - mLastMotionX, y - mLastMotionY);
                        center(true, true);
                    }
                    mLastMotionX = x;
                    mLastMotionY = y;
                }
                if (mDrawView != null) {
                    // Keeps the overlay's matrix equal to the one used for drawing.
                    mDrawView.parentSetMatrix(getImageViewMatrix());
                }

                break;
            case MotionEvent.ACTION_UP:
                // An ACTION_UP within SHAKE_TIME of a pointer lift is swallowed here as well and
                // never reaches the children.
                if (System.currentTimeMillis() - point_up_time <= SHAKE_TIME) {
                    return true;
                }
                isZoom = false;
                // Only a finished one-finger pan reports here; pinches report on
                // ACTION_POINTER_UP.
                if (isPan) {
                    sendZoom();
                    isPan = false;
                }
                handle = super.dispatchTouchEvent(ev);
                break;
            case MotionEvent.ACTION_POINTER_UP://多个手指抬手时间，比如按两个手指，抬起一个，在抬起一个
                point_up_time = System.currentTimeMillis();

                // Clamps the final scale about the pinch pivot. Ratio 3.3 is multiplied by 3/3.3 ≈
                // 0.909 to reach 3; ratio 0.8 by 1.25 to reach 1.
                float scale = getRatio();
                if (scale > MaxZoom) {
                    float max_scale = MaxZoom / scale;
                    postScale(max_scale, max_scale, midPoint.x, midPoint.y, false);
                    needInvalidate = true;
                } else if (scale < MinFinishZoom) {
                    float min_scale = MinFinishZoom / scale;
                    postScale(min_scale, min_scale, midPoint.x, midPoint.y, false);
                    needInvalidate = true;
                }

                if (mDrawView != null) {
                    mDrawView.parentSetMatrix(getImageViewMatrix());

                }
                // Reported after every finger lift during a pinch, whether or not the scale
                // changed.
                sendZoom();
                isZoom = false;
                handle = super.dispatchTouchEvent(ev);
                break;
        }
        if (needInvalidate) {
            invalidate();
        }
        return handle;
    }


    /**
     * Long press fires at 500 ms unless cancelled. A click needs a gesture with no single-finger
     * move of 10 px. Outside mark mode, a moved gesture ending 40 px or more right of its start
     * calls onPre, and 40 px or more left calls onNext, so a swipe never also reports a click.
     */
    private void handleClickAndMoveAction(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                // The 10 px threshold is measured from the first touch, so slow drags count too.
                // downX and downY are refreshed on every move for the click position.
                if (Math.abs(firstDownX - x) >= 10 || Math.abs(firstDownY - y) >= 10) {
                    removeCallbacks(longClickRunnable);
                    // Movement with several pointers cancels the long press but does not mark the
                    // gesture as moved.
                    if (ev.getPointerCount() == 1) {
                        isMove = true;
                    }
                }
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                removeCallbacks(longClickRunnable);
                if (!isMove && (ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    if (onClickListener != null) {
                        // Reported at the midpoint of the last tracked position and the lift
                        // position. A cancelled gesture (ACTION_CANCEL) reports no click.
                        onClickListener.onClick(this, (x + downX) / 2, (y + downY) / 2);
                    }
                }
                // Example: first touch at x 100, lift at x 150, a 50 px move right, calls onPre. A
                // lift at x 70 moved only 30 px, so nothing happens.
                if (!isPaint()) {
                    if (isMove) {
                        if ((x - firstDownX) >= 40) { //向左翻页
                            if (onPageNavListener != null) {
                                onPageNavListener.onPre();
                            }
                        } else if ((firstDownX - x) >= 40) {
                            if (onPageNavListener != null) {
                                onPageNavListener.onNext();
                            }
                        }
                    }
                }
                // Cleared on every up or cancel so the next gesture starts unmoved.
                isMove = false;
                break;
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(longClickRunnable);
                postDelayed(longClickRunnable, 500L);
                downX = x;
                downY = y;
                firstDownX = x;
                firstDownY = y;
                isMove = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                removeCallbacks(longClickRunnable);
                break;
        }
    }


    /**
     * 获取图片缩放倍数
     */
    private float getRatio() {
        // Scale of the combined display matrix as computed by ToolUtils.getScale. It is compared
        // with the zoom limits and sent as the zoom value.
        Matrix m = getImageViewMatrix();
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        m.mapRect(r);
        return ToolUtils.getScale(m);
    }

    /**
     * 取当前图片的矩阵，在显示、手势调整图片大小时会经常用到，重复使用此变量，不要每次都调用new
     * Matrix()，降低内存分配的开支
     */
    public Matrix getImageViewMatrix() {
        // Recomputed on every call from the two matrices, so it always reflects the latest pan and
        // zoom.
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    /**
     * 如果图片显示大小超过边界，自动居中
     */
    public void center(boolean horizontal, boolean vertical) {
        Matrix m = getImageViewMatrix();
        float deltaX = 0, deltaY = 0;
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        m.mapRect(rect);
        final float height = rect.height();
        final float width = rect.width();
        final float viewHeight = getHeight();
        final float viewWidth = getWidth();
        if (vertical) {
            if (height < viewHeight) {
                deltaY = (viewHeight - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = getHeight() - rect.bottom;
            }
        }
        if (horizontal) {
            if (width < viewWidth) {
                deltaX = (viewWidth - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        // Changes only mSuppMatrix; callers that need a redraw invalidate themselves.
        postTranslate(deltaX, deltaY);
    }

    private void postTranslate(float deltaX, float deltaY) {
        mSuppMatrix.postTranslate(deltaX, deltaY);
    }


    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns the previous distance when a pointer is missing, so newDist / oldDist stays 1 and no
     * scale is applied.
     */
    private float spacing(MotionEvent event, float old) {
        //防止快速滑动时导致 ACTION_MOVE数量<2，抛出异常
        if (event.getPointerCount() >= 2) {
            return spacing(event);
        }
        return old;
    }

    private void midPoint(PointF point, MotionEvent event) {
        //防止快速滑动时导致 ACTION_MOVE数量<2，抛出异常
        if (event.getPointerCount() < 2) {
            return;
        }
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * 平移图片
     *
     * @param dx 偏移x
     * @param dy 偏移y
     */
    public void panBy(float dx, float dy) {
        // invalidate also pushes the updated matrix to the DrawView.
        postTranslate(dx, dy);
        invalidate();
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // The canvas is transformed before the children draw, so the picture and the strokes
            // share one transform. A failure is logged and the children may not be drawn for that
            // frame.
            canvas.concat(getImageViewMatrix());
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * 发送缩放比例的命令给客户端
     */
    public void sendZoom() {
        sendZoom(mPageModel != null && mPageModel.isZoomMode());
    }

    /**
     * 发送缩放比例的命令给客户端
     */
    public void sendZoom(boolean send) {
        RectF rect = getCurrentBitmapRect();
        if (rect == null) {
            return;
        }
        float disX = mBitmapRect.left - rect.left;
        float disY = mBitmapRect.top - rect.top;
        float zoom = getRatio();
        float toY = disY / zoom + mBitmapRect.top;
        float toX = disX / zoom + mBitmapRect.left;
        if (send) {
            NsConnectManger.getInstance().sendZoomCommand(zoom, toX, toY, mBitmapRect.width(),
                    mBitmapRect.height());
        }
    }


    private void zoomTo(float scale, float centerX, float centerY, boolean sync) {
        // Divides the target by the current scale. From a scale of 2.5, reaching 1 needs a factor
        // of 0.4.
        float deltaScale = scale / ToolUtils.getScale(mSuppMatrix);

        postScale(deltaScale, deltaScale, centerX, centerY, sync);
        invalidate();
    }


    private void postScale(final float deltaScaleX, final float deltaScaleY, final float centerX,
            final float centerY,
            boolean sync) {
        // Each scale is followed by re-centring; no redraw is requested here.
        mSuppMatrix.postScale(deltaScaleX, deltaScaleY, centerX, centerY);
        center(true, true);
    }

    public void postRotate(final float angle) {
        // Rotates about the origin, then re-centres; callers must invalidate.
        mSuppMatrix.postRotate(angle);
        center(true, true);
    }

    /**
     * 取图片当前坐标系的区域
     */
    public RectF getCurrentBitmapRect() {
        // The fitted rect in current screen coordinates, or null while no fitted rect exists.
        if (mBitmapRect == null) {
            return null;
        }
        RectF rect = new RectF();
        rect.set(mBitmapRect);
        Matrix m = getImageViewMatrix();
        if (m != null) {
            m.mapRect(rect);
        }
        return rect;
    }

    /**
     * 获得可见的位图上的 RectF区域
     *
     * @return 可见的位图上的 RectF区域
     */
    public RectF getVisibleBitmapRect() {
        // The part of the transformed image inside the view bounds, with each edge clamped to 0 or
        // the view size.
        RectF rectF = getCurrentBitmapRect();
        return new RectF(
                rectF.left > 0 ? rectF.left : 0
                , rectF.top > 0 ? rectF.top : 0
                , rectF.right < getWidth() ? rectF.right : getWidth()
                , rectF.bottom < getHeight() ? rectF.bottom : getHeight());
    }

    private boolean isPaint() {
        // Mark mode exists only when the DrawView has a pen toolbar; without one the view is never
        // treated as painting.
        PenToolBar penToolBar = getPaintView().getPenToolBar();
        if (penToolBar != null) {
            return penToolBar.isMark();
        }
        return false;
    }

    /**
     * 恢复视图
     *
     * @param send 是否发送命令
     */
    public void revertView(boolean send) {
        // Resets the scale to 1 about the view centre, then translates the fitted image's top-left
        // to the centred offset. Without a bitmap, the view size stands in as the image size.
        zoomTo(1f, getWidth() / 2, getHeight() / 2, false);
        RectF rect = getCurrentBitmapRect();
        if (rect == null) {
            return;
        }
        PointF centerOfContainer =
                getCenterOffset(getBitmapWidth(), getBitmapHeight());
        if (centerOfContainer != null) {
            postTranslate(-rect.left + centerOfContainer.x,
                    -rect.top + centerOfContainer.y);
        }
        sendZoom(send);
        invalidate();
    }

    private int getBitmapWidth() {
        return mBitmap != null ? mBitmap.getWidth() : getWidth();
    }

    private int getBitmapHeight() {
        return mBitmap != null ? mBitmap.getHeight() : getHeight();
    }

    /**
     * 获得图片在容器中居中是缩进值
     *
     * @param bw 位图的宽
     * @param bh 位图的高
     * @return 居中的缩进
     */
    public PointF getCenterOffset(int bw, int bh) {
        if (0 == bw || 0 == bh) {
            return null;
        }
        boolean availView = isAvailView();
        float vw = availView ? getWidth() : getPageWidth();
        float vh = availView ? getHeight() : getPageHeight();
        float bw_bh = bw * 1f / bh;
        float vw_vh = vw * 1f / vh;
        float _x = 0;
        float _y = 0;
        if (bw_bh > vw_vh) {
            float tempHeight = vw / bw_bh;
            _y = Math.abs(vh - tempHeight) / 2F;
        } else {
            float tempWidth = vh * bw_bh;
            _x = (vw - tempWidth) / 2F;
        }
        return new PointF(_x, _y);
    }


    public void release() {
        mDrawView.release();
    }

    @Override
    public void invalidate() {
        // Every redraw first pushes the current matrix to the DrawView, so any invalidate keeps
        // the overlay aligned.
        mDrawView.parentSetMatrix(getImageViewMatrix());
        super.invalidate();
        mDrawView.invalidate();
    }


    private int getViewHeight() {
        // Before measurement, width and height fall back to the page size.
        return getHeight() == 0 ? getPageHeight() : getHeight();
    }

    private int getViewWidth() {
        return getWidth() == 0 ? getPageWidth() : getWidth();
    }

    public void setBoardOrPic(String path, float rotate) {
        LogUtils.iTag(TAG,"setBoardOrPic path ="+path);
        // The argument only decides whether to load; the image loaded is the page model's picture
        // path, so mPageModel must be set.
        if (!TextUtils.isEmpty(path)) {
            setImageBitmap(mPageModel.getPagePicPath(),rotate);
        } else {
            mImageView.setImageBitmap(null);
        }
    }

    private void setImageBitmap(String path, float rotate) {
        // Resets pan and zoom before the new image arrives. The context must be an Activity and
        // must not be destroyed for a load to start.
        mSuppMatrix.set(mBaseMatrix);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (mContext != null && !((Activity) mContext).isDestroyed()) {
            String imageKey;
            // A stored key is reused as the Glide signature so cached results match. An empty key
            // becomes the current time, which forces a fresh load and is saved on success.
            if (mPageModel.getImageKey().isEmpty()) {
                imageKey = String.valueOf(System.currentTimeMillis());
            } else {
                imageKey = mPageModel.getImageKey();
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.bg_loading)
                    .dontAnimate()
                    .signature(new ObjectKey(imageKey))
                    .override(Target.SIZE_ORIGINAL)
                    .transform(new RotateTransform(rotate))
                    .error(R.mipmap.bg_failed);


            final String finalImageKey = imageKey;


            Glide.with(mContext).asBitmap()
                    .load(path).apply(options).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                        Target<Bitmap> target,
                        boolean isFirstResource) {
                    LogUtils.eTag(TAG, "load pic error");
                    // Returning false lets the target still receive the failure.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model,
                        Target<Bitmap> target,
                        DataSource dataSource, boolean isFirstResource) {
                    // Stores the bitmap and refits mBitmapRect before the target shows it;
                    // returning false lets the target display it.
                    mBitmap = resource;
                    mPageModel.setImageKey(finalImageKey);
                    getBitmapRect(resource.getWidth(), resource.getHeight());
                    return false;
                }
            }).into(new RetryBitmapTarget(mImageView, path, 3, 2));

        }
    }

    /**
     * Renders the whole view, picture and strokes with the current transform, onto a white RGB_565
     * bitmap. It then crops to the transformed image rect clipped to the view. Example: rect
     * (-100,50,2100,1030) in 1920x1080 gives a crop at (0,50) of 1920x980. Returns null before
     * layout.
     */
    public Bitmap loadBitmap() {
        if (0 == getWidth() || 0 == getHeight()) {
            return null;
        }
        RectF rect = getCurrentBitmapRect();
        Bitmap bitmap = BitmapUtils.INSTANCE.getBitmap(getWidth(), getHeight(),Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout(0, 0, getWidth(), getHeight());
        draw(canvas);
        bitmap = Bitmap.createBitmap(bitmap,
                Math.max((int) rect.left, 0),
                Math.max((int) rect.top, 0),
                Math.min((int) rect.right, bitmap.getWidth()) - Math.max((int) rect.left, 0),
                Math.min((int) rect.bottom, bitmap.getHeight()) - Math.max((int) rect.top, 0));
        return bitmap;
    }

    /**
     * When true, events outside mark mode get pan and zoom handling instead of being swallowed.
     */
    public void setHandlerEventNotPaint(boolean handlerEventNotPaint) {
        this.handlerEventNotPaint = handlerEventNotPaint;
    }

    /**
     * This listener also receives the click position.
     */
    public void setOnClickListener(OnViewClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnLongClickListener(OnViewLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnPageNavListener(OnPageNavListener onPageNavListener) {
        this.onPageNavListener = onPageNavListener;
    }
}

/*
 * Shows an image given by a URL or a local path. setUrl first checks a static cache of drawables
 * shared by all instances; on a miss it asks CacheResource to download the image, with this view
 * as observer, or treats a non-URL string as a file path. The file is decoded on a new thread,
 * where it is downsampled to the size limits and optionally rotated and blurred. The result is
 * stored in mUrlBitmap under its lock only if the URL is still current, and mHandler then shows it
 * on its looper's thread and notifies listeners. When the circle, rounded-corner or blur-corner
 * options are set, setup builds shaders and rects, and onDraw paints them instead of relying on
 * ImageView's own drawing.
 */
package com.sybelio.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ImageView;

import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.R;
import com.sybelio.logger.YrLogger;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.BitmapUtils;
import com.sybelio.utils.Utils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import net.robinx.lib.blur.StackBlur;

/**
 * 通过URL自动下载图片并显示的ImageView
 */
public class AutoDownloadImgView extends ImageView implements GetResourcesObserver {
    /**
     * 边框宽度不设置的时候的默认值
     */
    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    /**
     * 定义的图片扫描的最大的宽度和高度的默认值 {@link #mCurLimitWidth} {@link #mCurLimitHeight}
     */
    private static final int MAX_IMAGE_WITDH = 500;
    /**
     * Negative attribute limits, or limits above these values, are clamped back to 500 in the
     * constructor.
     */
    private static final int MAX_IMAGE_HEIGHT = 500;
    /**
     * ColorDrawable转换为bitmap时的尺寸
     */
    private static final int COLORDRAWABLE_DIMENSION = 1;
    /**
     * 缓存下载的图片drawable
     */
    private static Map<String, SoftReference<Drawable>> sDrawableMap = new HashMap<String, SoftReference<Drawable>>();
    /**
     * 背景虚化后的图的bitmap
     */
    private static Map<String, SoftReference<Bitmap>> sBlurDrawableMap = new HashMap<String, SoftReference<Bitmap>>();
    /**
     * 存储设置的默认的drawable，以减少重复加载
     */
    private static SparseArray<SoftReference<Drawable>> sDefalutDrawableMap = new SparseArray<>();

    /**
     * 最大允许加载的图片宽度
     */
    private int mCurLimitWidth = 0;
    /**
     * 最大允许的图片高度
     */
    private int mCurLimitHeight = 0;

    /**
     * Holds the URL this view currently wants and the bitmaps decoded for it. Its monitor guards
     * the URL check against the decode thread, and a null URL means nothing is requested.
     */
    private UrlBitmap mUrlBitmap = new UrlBitmap();

    private class UrlBitmap {
        private String mUrl = null;
        private Bitmap mBitmap = null;
        private Bitmap mBlurBitmap = null;
        public String getUrl() {
            return mUrl;
        }
        public Bitmap getBitmap() {
            return mBitmap;
        }
        public void setBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
        }
        public Bitmap getBlurBitmap() {
            return mBlurBitmap;
        }
        public void setBlurBitmap(Bitmap blurBitmap) {
            mBlurBitmap = blurBitmap;
        }
        /**
         * setUrl calls this with a null bitmap to start a new request, so results still arriving
         * for the previous URL no longer match.
         */
        public void setUrlBitmap(String url, Bitmap bitmap) {
            mUrl = url;
            mBitmap = bitmap;
        }
    }

    /**
     * 下载完图片回调用的listener
     */
    public interface OnDownLoadListener {
        public void onDownLoadFinish(String url, Drawable drawable);
    }

    private OnDownLoadListener mOnDownLoadListener = null;
    private OnDownStatusListener mOnDownStatusListener = null;

    /**
     * 下载失败回调成功回调
     */
    public interface OnDownStatusListener {
        public void OnDownStatusListener(boolean downSuccess, String url, StatusMessage statusMessage);
    }

    /**
     * 是否为圆形图片标志位
     */
    private boolean mIsCircleImage = false;
    /**
     * 是否按照宽度为基准
     * 如果为false，则按照高度为基准
     */
    private boolean mIsRelativeX = true;

    /**
     * This is the only scale type allowed while the view is circleable; updateShaderMatrix
     * produces the matching center-crop placement.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    /**
     * Config used for bitmaps rendered from drawables that are not BitmapDrawables.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * The border rect covers the whole view, and the drawable rect is inset by mBorderWidth on
     * every side; setup recomputes both.
     */
    private final RectF mDrawableRect = new RectF();
    private final RectF mBorderRect = new RectF();

    private final Matrix mShaderMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mBlurBgPaint = new Paint();

    private int mBorderColor = DEFAULT_BORDER_COLOR;
    /** 圆形或正方形圆角边框的宽度 **/
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;
    /** 用于方形边框的圆角 **/
    private int mCircleSize = 0;
    /** 用于方形虚化的圆角 **/
    private int mBlurCircleSize = 0;

    /** 图片是否需要压缩 默认压缩 **/
    private boolean mAdjustView = true;

    /**
     * Shader over the displayed bitmap; setup rebuilds it and updateShaderMatrix positions it.
     */
    private BitmapShader mBitmapShader;
    private BitmapShader mBlurShader;
    /**
     * Size of the bitmap behind mBitmapShader. It is also the size of the white fallback used when
     * no blur bitmap exists.
     */
    private int mBitmapWidth;
    private int mBitmapHeight;

    private float mDrawableRadius;
    private float mBorderRadius;
    /**
     * Width-to-height ratio applied in onMeasure; a value of 0 or less leaves measuring to
     * ImageView.
     */
    private float mXyScale;

    /**
     * setup only does its work once mReady is true; calls made earlier set mSetupPending instead.
     */
    private boolean mReady;
    private boolean mSetupPending;
    /**
     * When true, decoded images are rotated by the degree BitmapUtils reports for the file.
     */
    private boolean mIsAdjust;

    /** 背景虚化的半径 **/
    private int mImageRadis = COLORDRAWABLE_DIMENSION;

    /**
     * Created on the looper of the thread that constructs the view, so handleMessage,
     * setImageBitmap and the listeners run there and not on the decode thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg == null || !(msg.obj instanceof String)) {
                return;
            }
            switch (msg.what) {
            case HANDLER_MESSAGE_UPDATE_BITMAP:
                String url = (String) msg.obj;

                // A result whose URL is no longer the current one is dropped without notifying any
                // listener.
                if (!Utils.isStringEquals(mUrlBitmap.getUrl(), url)) {
                    return;
                }
                if (mUrlBitmap.getBitmap() != null) {
                    // For a circleable view, setImageBitmap also stores the bitmap and reruns
                    // setup, so the shader draws it.
                    setImageBitmap(mUrlBitmap.getBitmap());
                    if (mImageRadis > COLORDRAWABLE_DIMENSION) {
                        // The caches are keyed by URL, so a later setUrl on any instance can reuse
                        // the bitmap and its blur without decoding again.
                        sBlurDrawableMap.put(url, new SoftReference<Bitmap>(mUrlBitmap.getBlurBitmap()));
                    }
                    sDrawableMap.put(url, new SoftReference<Drawable>(getDrawable()));
                }

                if (mOnDownLoadListener != null) {
                    // The listener receives null when decoding produced no bitmap.
                    mOnDownLoadListener.onDownLoadFinish(url, mUrlBitmap.getBitmap() == null ? null : getDrawable());
                }
                if (mOnDownStatusListener != null) {
                    mOnDownStatusListener.OnDownStatusListener(true, url, null);
                }
                break;
            default:
                break;

            }
        };
    };

    public AutoDownloadImgView(Context context) {
        super(context);
    }

    public AutoDownloadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.base_auto_download_view);

        /* 拿到最大的宽度值，存储到变量中 */
        int tmpMaxHeight = a.getInteger(
                R.styleable.base_auto_download_view_base_auto_download_view_max_img_height,
                MAX_IMAGE_HEIGHT);
        int tmpMaxWidth = a.getInteger(
                R.styleable.base_auto_download_view_base_auto_download_view_max_img_width,
                MAX_IMAGE_WITDH);
        // The default of 0 turns aspect-ratio measuring off.
        mXyScale = a.getFloat(R.styleable.base_auto_download_view_base_auto_download_view_xyscale, 0);
        mIsRelativeX = a.getBoolean(R.styleable.base_auto_download_view_base_auto_download_view_is_relative_x, true);

        // Example: a max width attribute of 800 or -1 becomes 500, 300 stays 300, and 0 stays 0,
        // which turns off downsampling by width.
        if (tmpMaxWidth < 0 || tmpMaxWidth > MAX_IMAGE_WITDH) {
            mCurLimitWidth = MAX_IMAGE_WITDH;
        } else {
            mCurLimitWidth = tmpMaxWidth;
        }
        if (tmpMaxHeight < 0 || tmpMaxHeight > MAX_IMAGE_HEIGHT) {
            mCurLimitHeight = MAX_IMAGE_HEIGHT;
        } else {
            mCurLimitHeight = tmpMaxHeight;
        }
        mIsCircleImage = a.getBoolean(R.styleable.base_auto_download_view_base_auto_download_view_is_circle, false);
        mIsAdjust = a.getBoolean(R.styleable.base_auto_download_view_base_auto_download_view_is_adjust, false);

        mCircleSize = a.getDimensionPixelSize(R.styleable.base_auto_download_view_base_auto_download_view_circle_size,
                0);

        mBlurCircleSize = a.getDimensionPixelSize(R.styleable.base_auto_download_view_base_auto_download_view_blur_circle_size,
                0);

        // Values above 1 turn on the blurred background; the default of 1 leaves it off.
        mImageRadis = a.getInt(R.styleable.base_auto_download_view_base_auto_download_view_blur,
                COLORDRAWABLE_DIMENSION);
        // Only circleable views are marked ready here. For other views setup is skipped until
        // setBorderWidth or setImageRoundSize sets mReady.
        if (isCircleable()) {
            mBorderWidth = a.getDimensionPixelSize(
                    R.styleable.base_auto_download_view_base_auto_download_view_circle_width, 0);
            mBorderColor = a.getColor(R.styleable.base_auto_download_view_base_auto_download_view_circle_color,
                    DEFAULT_BORDER_COLOR);

            mReady = true;
            // Any setup call made before this point was deferred, so it runs now with the border
            // values just read.
            if (mSetupPending) {
                setup();
                mSetupPending = false;
            }
        }
        a.recycle();

        YrLogger.d("autodownload", "max_height:" + mCurLimitHeight + "  max_width:" + mCurLimitWidth);
    }

    /**
     * 是否为可圆形的view
     *
     * @return
     */
    private boolean isCircleable() {
        // Any one of the three options switches on the custom drawing, the forced CENTER_CROP and
        // the bitmap tracking in the setImage overrides.
        return mIsCircleImage || mCircleSize > 0 || mBlurCircleSize > 0;
    }

    public void setOnDownStatusListener(OnDownStatusListener onDownStatusListener) {
        mOnDownStatusListener = onDownStatusListener;
    }

    private void setup() {
        if (!mReady) {
            mSetupPending = true;
            return;
        }

        // Locked because the decode thread writes the same bitmaps. If no bitmap is set yet, the
        // current drawable is converted; with no drawable at all, setup stops before touching the
        // shaders.
        synchronized (mUrlBitmap) {
            if (mUrlBitmap.getBitmap() == null) {
                mUrlBitmap.setBitmap(getBitmapFromDrawable(getDrawable()));
                if (mUrlBitmap.getBitmap() == null) {
                    return;
                }
            }
            mBitmapShader = new BitmapShader(mUrlBitmap.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mBitmapHeight = mUrlBitmap.getBitmap().getHeight();
            mBitmapWidth = mUrlBitmap.getBitmap().getWidth();

            // 开启了背景虚化的才生成虚化后的bitmap
            if (mImageRadis > COLORDRAWABLE_DIMENSION) {
                // 如果虚化后的bitmap为空，使用白色空图
                mBlurShader = new BitmapShader(mUrlBitmap.getBlurBitmap() != null ? mUrlBitmap.getBlurBitmap()
                        : getEmptyBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                mBlurBgPaint.setAntiAlias(true);
                mBlurBgPaint.setShader(mBlurShader);
            }
        }
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setShader(mBitmapShader);
        // Only the circle border is a stroke. For rounded corners the border paint keeps its fill
        // style, and onDraw paints a larger filled rect beneath the image.
        if (mIsCircleImage) {
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderRect.set(0, 0, getWidth(), getHeight());
        // Example: a 100x80 view with a 4px border gives mBorderRadius = min(38, 48) = 38,
        // mDrawableRect 4..96 by 4..76 (92x72), and mDrawableRadius = 36.
        mBorderRadius = Math.min((mBorderRect.height() - mBorderWidth) / 2.0f,
                (mBorderRect.width() - mBorderWidth) / 2.0f);

        mDrawableRect.set(mBorderWidth, mBorderWidth, mBorderRect.width() - mBorderWidth, mBorderRect.height()
                - mBorderWidth);
        mDrawableRadius = Math.min(mDrawableRect.height() / 2.0f, mDrawableRect.width() / 2.0f);

        // Depends on mBitmapWidth, mBitmapHeight and mDrawableRect having been set above.
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Scales the bitmap so it covers mDrawableRect and centers the overflow, as CENTER_CROP does,
     * then shifts it right and down by the border width.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        mShaderMatrix.set(null);

        // Compares aspect ratios without dividing. Example: a 200x100 bitmap in a 92x72 rect gives
        // 200*72 = 14400 > 92*100 = 9200, so scale = 0.72, the scaled width is 144 and dx = (92 -
        // 144) / 2 = -26.
        if (mBitmapWidth * mDrawableRect.height() > mDrawableRect.width() * mBitmapHeight) {
            scale = mDrawableRect.height() / mBitmapHeight;
            dx = (mDrawableRect.width() - mBitmapWidth * scale) * 0.5f;
        } else {
            scale = mDrawableRect.width() / mBitmapWidth;
            dy = (mDrawableRect.height() - mBitmapHeight * scale) * 0.5f;
        }

        mShaderMatrix.setScale(scale, scale);
        // Adding 0.5 and casting to int rounds the offset toward zero: dx = -26 gives (int)(-25.5)
        // = -25, to which the border width is then added.
        mShaderMatrix.postTranslate((int) (dx + 0.5f) + mBorderWidth, (int) (dy + 0.5f) + mBorderWidth);

        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured width of 300 with ratio 1.5 gives height (int)(200 + 0.5) = 200.
        // With mIsRelativeX false, a height of 200 gives width (int)(133.8) = 133.
        if (mXyScale > 0) {
            int w;
            int h;
            if (mIsRelativeX) {
                w = getMeasuredWidth();
                h = (int) (w / mXyScale + 0.5f);
            } else {
                h = getMeasuredHeight();
                w = (int) (h / mXyScale + 0.5f);
            }
            setMeasuredDimension(w, h);
        }
    }

    /**
     * 获取图片url
     *
     * @return
     */
    public String getUrl() {
        return mUrlBitmap.getUrl();
    }

    /**
     * 设置图片下载监听
     *
     * @param onDownLoadListener
     */
    public void setOnDownLoadListener(OnDownLoadListener onDownLoadListener) {
        mOnDownLoadListener = onDownLoadListener;
    }

    private static final int HANDLER_MESSAGE_UPDATE_BITMAP = 1;

    /**
     * 显示图片
     *
     * @param url
     */
    private void decodePicture(final String filePath, final String url) {
        // An empty path or a missing file returns silently, with no listener call.
        if (Utils.isStringEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        try {
            // Each decode gets its own thread, so several may run at once for one view; the URL
            // check below keeps only the current result.
            Thread t = new Thread(new Runnable() {
                public void run() {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // This first pass reads only the image size, which is used to pick the sample
                    // size.
                    opts.inJustDecodeBounds = true;
                    int degree = 0;
                    if(mIsAdjust){
                        degree = BitmapUtils.getBitmapDegree(filePath);
                    }
                    BitmapFactory.decodeFile(filePath, opts);
                    try {
                        int w = opts.outWidth;
                        int h = opts.outHeight;

                        opts.inSampleSize = 1;
                        // The longer side is compared with its limit. Example: a 1200x800 image
                        // with a width limit of 500 gives inSampleSize = round(2.4) = 2; a limit
                        // of 0 keeps the value at 1.
                        if (mAdjustView) {
                            if (w > h) {
                                if (w > mCurLimitWidth && mCurLimitWidth != 0) {
                                    opts.inSampleSize = Math.round((w * 1.0f / mCurLimitWidth));
                                }
                            } else {
                                if (h > mCurLimitHeight && mCurLimitHeight != 0) {
                                    opts.inSampleSize = Math.round((h * 1.0f / mCurLimitHeight));
                                }
                            }
                        }
                        opts.inJustDecodeBounds = false;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        // RGB_565 uses two bytes per pixel, half of ARGB_8888, and has no alpha
                        // channel.
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;

                        Bitmap bmp = BitmapFactory.decodeFile(filePath, opts);
                        if(mIsAdjust && degree != 0){
                            if(bmp != null)
                                bmp = BitmapUtils.rotateBitmapByDegree(bmp, degree);
                        }
                        Bitmap blurNativelyPixels = null;
                        // 开启了背景虚化的才生成虚化后的bitmap
                        if (mImageRadis > COLORDRAWABLE_DIMENSION && bmp != null) {
                            // The blur runs here, off the looper thread, before the lock is taken.
                            blurNativelyPixels = StackBlur.blurNativelyPixels(bmp, mImageRadis, false);
                        }
                        // The url check and the store share the lock with setUrl, so once the url
                        // changes this thread's result is discarded and no message is sent.
                        synchronized (mUrlBitmap) {
                            if (!Utils.isStringEquals(url, mUrlBitmap.getUrl())) {
                                return;
                            }
                            if (bmp != null) {
                                mUrlBitmap.setBitmap(bmp);
                            }
                            if (mImageRadis > COLORDRAWABLE_DIMENSION && bmp != null) {
                                mUrlBitmap.setBlurBitmap(blurNativelyPixels);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        YrLogger.d("AutoDownloadImgView", "out of memory");
                    }
                    // Reached after the result is stored or after an out-of-memory error. The URL
                    // travels in the message so the handler can check it again.
                    mHandler.sendMessage(Message.obtain(mHandler, HANDLER_MESSAGE_UPDATE_BITMAP, url));
                }
            });
            t.start();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResourcesCompleted(String reqUrl, CompletedResource completedResource) {
        // Finished downloads for a URL this view no longer wants are ignored.
        if(mUrlBitmap.getUrl() == null || !mUrlBitmap.getUrl().equals(reqUrl) || completedResource == null)
            return;
        String file = completedResource.getCompleteFile().getAbsolutePath();
        decodePicture(file, reqUrl);
    }

    @Override
    public ScaleType getScaleType() {
        if(isCircleable()) {
            return SCALE_TYPE;
        }else {
            return super.getScaleType();
        }

    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Circleable views accept only CENTER_CROP and throw for anything else; other views pass
        // the value through to ImageView.
        if(isCircleable()) {
            if(scaleType != SCALE_TYPE) {
                throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
            }
        }else {
            super.setScaleType(scaleType);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(!isCircleable()) {
            super.onDraw(canvas);
            return;
        }
        // With no drawable nothing is drawn, not even the blur background.
        if (getDrawable() == null) {
            return;
        }

        // The blur background is drawn first, so the border and image are painted over it.
        if(mBlurCircleSize > 0){
            canvas.drawRoundRect(mDrawableRect, mBlurCircleSize, mBlurCircleSize, mBlurBgPaint);
        }

        if(mIsCircleImage) {
            if(mBorderWidth != 0){
                // The border stroke of width mBorderWidth is centered on mBorderRadius. setup
                // reduced that radius by half the width, so the stroke's outer edge reaches the
                // view's edge.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, mBorderRadius, mBorderPaint);
            }
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mDrawableRadius, mBitmapPaint);
        }else if(mCircleSize > 0) {
            if(mBorderWidth != 0){
                // The corner radius grows by the border width, so the outer edge follows the
                // image's inner corner.
                canvas.drawRoundRect(mBorderRect, mCircleSize + mBorderWidth, mCircleSize + mBorderWidth, mBorderPaint);
            }
            canvas.drawRoundRect(mDrawableRect, mCircleSize, mCircleSize, mBitmapPaint);
        }else{
            // With only blur corners set, ImageView draws the image itself over the blurred
            // background.
            super.onDraw(canvas);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The rects depend on the view size, so circleable views rebuild them on every size
        // change.
        super.onSizeChanged(w, h, oldw, oldh);
        if(isCircleable()) {
            setup();
        }
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == mBorderColor) {
            return;
        }

        mBorderColor = borderColor;
        mBorderPaint.setColor(mBorderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == mBorderWidth) {
            return;
        }

        // Marking the view ready lets setup run even on views the constructor did not mark ready.
        mReady = true;
        mBorderWidth = borderWidth;
        setup();
    }

    public void setImageRoundSize(int roundSize) {
        if(mCircleSize == roundSize) {
            return;
        }

        mReady = true;
        mCircleSize = roundSize;
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if(isCircleable()) {
            // Keeps mUrlBitmap in step with what ImageView shows, so setup shades the new bitmap.
            mUrlBitmap.setBitmap(bm);
            setup();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if(isCircleable()) {
            mUrlBitmap.setBitmap(getBitmapFromDrawable(drawable));
            setup();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if(isCircleable()) {
            mUrlBitmap.setBitmap(getBitmapFromDrawable(getDrawable()));
            setup();
        }
    }

    /**
     * Sized from mBitmapWidth and mBitmapHeight, so setup must set those before calling this.
     */
    private Bitmap getEmptyBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight,
                Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.parseColor("#FFFFFF"));
        return bitmap;
    }
    
    /**
     * A BitmapDrawable returns its own bitmap, and a ColorDrawable becomes a 1x1 bitmap of its
     * color. Any other drawable is drawn into a bitmap of its intrinsic size.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                // Other drawables need a positive intrinsic width and height; otherwise, or on
                // out-of-memory, null is returned.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Creates a separate Drawable from the shared constant state, so bounds or state changed by
     * one view do not affect another view showing the same cached image. Without a constant state,
     * the same object is returned.
     */
    private Drawable newDrawableFor(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable(getResources()) : drawable;
    }

    @Override
    public void onResourcesError(String url, StatusMessage statusMessage) {
        // Failures are passed on without comparing url to the current request.
        if (mOnDownStatusListener != null) {
            mOnDownStatusListener.OnDownStatusListener(false, url, statusMessage);
        }
    }

    @Override
    public void onProgress(int downloadProgress, String url) {

    }

    /**
     * 支持多个图片加载任务之间的干涉 如果图片是网络地址则通过CacheResource加载;
     * 如果图片在本地路径，则启动线程解码显示
     * @deprecated 请使用统一的 {@link #setUrl(String, int)}
     * @param url
     *            图片url
     */
    @Deprecated
    public void setUrl(String url, OnDownLoadListener onDownLoadListener) {
        setOnDownLoadListener(onDownLoadListener);
        setUrl(url);
    }

    public void setUrl(String url, int defalutDrawableResId) {
        // Default drawables are cached by resource id for all views, and each view gets its own
        // copy from the shared state.
        SoftReference<Drawable> defalutDrawable = sDefalutDrawableMap.get(defalutDrawableResId);
        // On a cache miss the resource is loaded once, and the resulting drawable is stored for
        // later views.
        if(defalutDrawable != null && defalutDrawable.get() != null) {
            setImageDrawable(newDrawableFor(defalutDrawable.get()));
        }else {
            setImageResource(defalutDrawableResId);
            sDefalutDrawableMap.put(defalutDrawableResId, new SoftReference<Drawable>(getDrawable()));
        }
        // setUrl clears only mUrlBitmap, so the placeholder stays visible until the image arrives.
        setUrl(url);
    }

    /**
     * 支持多个图片加载任务之间的干涉 如果图片是网络地址则通过CacheResource加载;
     * 如果图片在本地路径，则启动线程解码显示
     *
     * @param url
     *            图片url
     */
    public void setUrl(String url) {

        // Clearing under the lock makes any running decode for the old URL discard its result.
        synchronized (mUrlBitmap) {
            mUrlBitmap.setUrlBitmap(url, null);
            mUrlBitmap.setBlurBitmap(null);
        }
        // An empty URL leaves the current drawable, such as a placeholder, in place.
        if(Utils.isStringEmpty(url)) {
            return;
        }

        // A cache hit shows the image at once, on the caller's thread. The blur bitmap is restored
        // before setDrawable, because setImageDrawable reruns setup, which builds the blur shader
        // from it.
        if (sDrawableMap.get(url) != null && sDrawableMap.get(url).get() != null) {
            if (mImageRadis > COLORDRAWABLE_DIMENSION && sBlurDrawableMap.get(url) != null && sBlurDrawableMap.get(url).get() != null) {
                mUrlBitmap.setBlurBitmap(sBlurDrawableMap.get(url).get());
                setDrawable(url);
                return;
            }
            setDrawable(url);
        } else {
            downLoadImg(url);
        }
    }

    /**
     * 直接设置图片drawable
     * @param url
     */
    private void setDrawable(String url) {
        // The listener receives the cached drawable, not the copy this view shows.
        setImageDrawable(newDrawableFor(sDrawableMap.get(url).get()));
        if (mOnDownLoadListener != null) {
            mOnDownLoadListener.onDownLoadFinish(url, sDrawableMap.get(url).get());
        }
        if (mOnDownStatusListener != null) {
            mOnDownStatusListener.OnDownStatusListener(true, url, null);
        }
    }

    /**
     * Strings that Utils.isValidUrl rejects are treated as local file paths.
     */
    private void downLoadImg(String url){
        if (Utils.isValidUrl(url)) {
            CacheResource.getInstance().getCacheResource(this, url);
        } else {
            decodePicture(url, url);
        }
    }

    /**
     * Passing false turns off downsampling, so later decodes keep the image's full size.
     */
    public void setAdjustView(boolean adjustView) {
        this.mAdjustView = adjustView;
    }

}

/*
 * Displays an image file inside a WebView, shrunk to fit the screen. setImageFile decodes the file
 * only to learn its size. It scales the bitmap down, never up, and resizes the view's layout
 * params to match. It then loads a small HTML page whose img tag points at the file with matching
 * CSS dimensions. Touches pass through a gesture detector, so a single tap reaches the registered
 * click listener. Scrolls and flings fall through to the WebView. The held bitmap is recycled on
 * detach.
 */
package com.sybelio.library.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sybelio.utils.Utils;

import java.io.File;

public class GifImageView extends WebView {

    private static final String ENCODING  = "utf-8";
    private static final String MIME_TYPE = "text/html";
    private static final String FILE_SCHEMA = "file://";
    /**
     * Placeholders in order: the page background, the img width and height in CSS pixels, and the
     * image URL.
     */
    private static final String HTML_TEMPLATE = "<html>" +
            "<body style=\"padding: 0px; margin: 0px;\"" +
            "background=\"%s\"><img width=\"%dpx\" height=\"%dpx\" src=\"%s\"></body>" +
            "</html>";

    private GestureDetector mGestureDetector;
    private OnClickListener mOnClickListener;
    private Bitmap mBitmap;

    public GifImageView(Context context) {
        super(context);
        initImageView();
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initImageView();
    }

    private void initImageView() {
        mGestureDetector = new GestureDetector(new TapGestureListener());
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    public void setImageFile(File file) {
        // The bitmap from the previous call is released before the new file is decoded.
        if (mBitmap != null) {
            mBitmap.recycle();
        }

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }

        int orignalWidth = bitmap.getWidth();
        int orignalHeight = bitmap.getHeight();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float widthFactor = (float) dm.widthPixels / orignalWidth;
        float verticalFactor = (float) dm.heightPixels / orignalHeight;
        // Portrait images fit by width only; landscape and square images fit by the tighter of
        // width and height. For example, a 2160x1000 image on a 1080x1920 screen gives factors 0.5
        // and 1.92, so the image becomes 1080x500.
        float minFactor = orignalWidth < orignalHeight ? widthFactor
                : Math.min(widthFactor, verticalFactor);
        // Capping the factor at 1 means a small image keeps its size and is never enlarged.
        minFactor = Math.min(1, minFactor);
        int newWidth = (int) (orignalWidth * minFactor);
        int newHeight = (int) (orignalHeight * minFactor);
        mBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
        // When the size is unchanged, createScaledBitmap can hand back the source bitmap itself.
        // Recycling it then would free the bitmap now held in mBitmap.
        if (mBitmap != bitmap) {
            bitmap.recycle();
        }

        setBackgroundColor(Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(mBitmap);
        drawable.setTileModeY(Shader.TileMode.CLAMP);

        // This assumes the view already has layout params, so the view must be in a layout before
        // this is called.
        ViewGroup.LayoutParams viewParams = getLayoutParams();
        viewParams.width = newWidth;
        viewParams.height = newHeight;
        setLayoutParams(viewParams);

        String url = FILE_SCHEMA + file.getAbsolutePath();
        // Pixel sizes are divided by density because the WebView lays out in CSS pixels. For
        // example, 1080 px at density 3 becomes 360.
        String html = String.format(HTML_TEMPLATE, Color.TRANSPARENT,
                (int) (newWidth / dm.density), (int) (newHeight / dm.density), url);

        Utils.adjustRenderMode(this, View.LAYER_TYPE_SOFTWARE);
        loadDataWithBaseURL(null, html, MIME_TYPE, ENCODING, null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is kept here rather than passed to the WebView, so clicks come only from
        // confirmed single taps.
        mOnClickListener = l;
    }

    /*
     * Taps are handled by the gesture detector first so the click
     * listener gets single taps.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // On detach, the bitmap and the WebView's memory are released before the superclass tears
        // down.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        freeMemory();
        super.onDetachedFromWindow();
    }

    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes the detector consume every ACTION_DOWN, which it needs in order
            // to track the gesture and confirm taps. The WebView's own handler therefore never
            // sees the down event.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(GifImageView.this);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            // Returning false hands scroll and fling moves on to the WebView's normal touch
            // handling.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            return false;
        }
    }

}

package com.rallevel.resourcecenter.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.prinono.widget.webview.X5WebView;

/**
 * 课件（PPT/文档 H5 预览）用的 X5 WebView：不显示滚动条，竖向滚到边缘不出现回弹光晕。
 */
public class X5WebViewEx extends X5WebView {

    public X5WebViewEx(Context context) {
        this(context, null);
    }

    public X5WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 以 (x, y) 为中心把页面缩放到 scale 倍（跟随画板的双指缩放）
     */
    public void setZoom(float x, float y, float scale) {
        setPivotX(x);
        setPivotY(y);
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * 以 (x, y) 为中心把页面旋转到 rotate 度并缩放到 scale 倍
     */
    public void setRotate(int rotate, float x, float y, float scale) {
        setZoom(x, y, scale);
        setRotation(rotate);
    }
}

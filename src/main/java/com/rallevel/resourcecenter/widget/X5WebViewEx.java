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
}

/*
 * Builds its whole layout in code: a vertical, centred LinearLayout holding a default ProgressBar
 * and, below it, a grey TextView, both wrap-content.
 */
package com.sybelio.library.homework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading state of the web page's error view: a spinner with a short text under it.
 */
public class BaseWebViewLoadingView extends LinearLayout {

    public BaseWebViewLoadingView(Context context) {
        // Delegates to the two-argument constructor, so both constructors build the same children.
        this(context, null);
    }

    public BaseWebViewLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText("加载中…");
        text.setTextColor(0xFF666666);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}

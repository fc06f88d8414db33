/*
 * Exposes BaseWebView through the context-and-attributes constructor used by layout inflation,
 * adding no behaviour.
 */
package com.sybelio.library.homework.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.sybelio.webkit.BaseWebView;

public class CommonBaseWebView extends BaseWebView {

    public CommonBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

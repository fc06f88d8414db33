/*
 * Adapts an Android ValueCallback to IValueCallback by forwarding each received value unchanged to
 * the wrapped callback.
 */
package com.sybelio.webkit;

import android.webkit.ValueCallback;

import com.sybelio.webkit.hydra.IValueCallback;

public class WebValueCallBack implements IValueCallback{

    private ValueCallback valueCallback;

    public WebValueCallBack(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    @Override
    public void onReceiveValue(Object value) {
        this.valueCallback.onReceiveValue(value);
    }
}

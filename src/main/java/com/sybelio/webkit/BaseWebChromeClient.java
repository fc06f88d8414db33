/*
 * Routes WebView chrome events to two optional callbacks. OnLocalJsCallBack receives titles, file
 * chooser requests and custom views, each wrapped in this code's own callback types, and
 * AbstractWebClientCallback receives load progress. Console messages at ERROR level are saved as
 * JS crashes and, in the test environment, also shown as a toast. Alerts on a BaseWebView marked
 * destroyed are cancelled, and every title received triggers
 * NativeCallJsUtils.injectionTriggerFunction on the view. Either callback may be null, and each
 * handler checks before use.
 */
package com.sybelio.webkit;

import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.YQZYToast;

/**
 * WebChromeClient
 */
public class BaseWebChromeClient extends WebChromeClient {

    private final OnLocalJsCallBack mCallBackObject;
    private AbstractWebClientCallback mWebClientCallBack;

    private YrLogger mLogger = new YrLogger("InternalWebChromeClient");


    public BaseWebChromeClient(OnLocalJsCallBack obj, AbstractWebClientCallback webClientCallBack, WebView view) {
        mCallBackObject = obj;
        mWebClientCallBack = webClientCallBack;
        mLogger.i("init");
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if(consoleMessage == null){
            return super.onConsoleMessage(consoleMessage);
        }
        String errorMessage = consoleMessage.sourceId() + ":" + consoleMessage.lineNumber();

        if (!Utils.isStringEmpty(consoleMessage.sourceId())) {
            int index = consoleMessage.sourceId().lastIndexOf("/");
            if (index != -1 && consoleMessage.sourceId().length() > index + 1) {
                index = index + 1;
            }else {
                index = 0;
            }
            errorMessage = consoleMessage.sourceId().substring(index) + ":" + consoleMessage.lineNumber();
        }

        // Final form is message @ file:line, for example "boom @ app.js:12".
        errorMessage = consoleMessage.message() + " @ " + errorMessage;
        switch (consoleMessage.messageLevel()){
            case ERROR:
                // The crash record appends the full sourceId again after the short label.
                YrLogger.saveJsCrash(errorMessage + " : " + consoleMessage.sourceId());
                if(BaseAppInfoConfig.isTestEnv()){
                    YQZYToast.getCustomToast("js_error:"+errorMessage).show();
                }
                break;
            default:
                break;
        }
        // Other levels only fall through, and every message still reaches the default handler.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Cancelling and returning true marks the alert as handled, so no dialog opens for a
        // destroyed view.
        if(view instanceof BaseWebView && ((BaseWebView) view).mIsDestroy){
            result.cancel();
            return true;
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mCallBackObject != null) {
            mLogger.i("openFileChooser openFileChooser");
            mCallBackObject.onReceivedTitle(title);
        }
        // Runs on every title update, whether or not a callback is set.
        NativeCallJsUtils.injectionTriggerFunction(view);
        super.onReceivedTitle(view, title);
    }

    // For Android 3.0
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mCallBackObject != null) {
            mLogger.i("openFileChooser openFileChooser");
            WebValueCallBack webCallback = new WebValueCallBack(uploadMsg);
            mCallBackObject.openFileChooser(webCallback, acceptType);
        }
    }

    // For Android < 3.0
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        mLogger.i("openFileChooser For Android < 3.0");
        // An empty accept type lets the oldest entry point share the two-argument path.
        openFileChooser(uploadMsg, "");
    }

    // For Android > 4.1.1
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mLogger.i("openFileChooser  For Android > 4.1.1");
        // The capture argument is dropped.
        openFileChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // for andorid > 5.0
        if (mCallBackObject != null) {
            WebValueCallBack webCallback = new WebValueCallBack(filePathCallback);
            mCallBackObject.openFileChooser(webCallback);
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        // Returns true even without mCallBackObject, so WebView shows no chooser of its own;
        // without mCallBackObject, filePathCallback is answered with null right away.
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (mCallBackObject != null) {
            WebCustomViewCallback customViewCallback = new WebCustomViewCallback(callback);
            // The view goes to the listener together with WebView's callback, wrapped in
            // WebCustomViewCallback.
            mCallBackObject.onShowCustomView(view, customViewCallback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (mCallBackObject != null) {
            mCallBackObject.onHideCustomView();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mLogger.i("onProgressChanged progress = " + Integer.toString(newProgress));
        if (mWebClientCallBack != null) {
            mWebClientCallBack.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Concrete class with a no-op default, so a subclass overrides onProgressChanged only when it
     * needs progress.
     */
    public static class AbstractWebClientCallback {
        public void onProgressChanged(WebView view, int newProgress) {
            // default implementation ignored
        }
    }
}

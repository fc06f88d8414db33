// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: a WebChromeClient in AgentWeb's chain; each event it does not consume goes on to
// the next client (further middlewares, then AgentWeb's own client and the app's client).
package com.just.agentweb;

import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * In this stub each event below goes to the delegate set through setDelegate, or to the platform
 * default when none is set; events not overridden here, such as console messages or new windows,
 * take the platform default and never reach the later clients.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {

    private WebChromeClient mDelegate;

    void setDelegate(WebChromeClient delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mDelegate != null) mDelegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mDelegate != null) mDelegate.onReceivedTitle(view, title);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return mDelegate != null ? mDelegate.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return mDelegate != null ? mDelegate.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return mDelegate != null ? mDelegate.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return mDelegate != null ? mDelegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /** The file chooser of old WebViews (before Android 5); passed on like the other events. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // openFileChooser is not part of the public WebChromeClient API, so a delegate that is not
        // a middleware is reached by reflection; when it lacks the method or the call throws, the
        // page gets null, which ends that upload.
        if (mDelegate instanceof MiddlewareWebChromeBase) {
            ((MiddlewareWebChromeBase) mDelegate).openFileChooser(uploadFile, acceptType, capture);
        } else if (mDelegate != null) {
            try {
                Method m = mDelegate.getClass().getMethod("openFileChooser", ValueCallback.class, String.class, String.class);
                m.invoke(mDelegate, uploadFile, acceptType, capture);
            } catch (Exception e) {
                uploadFile.onReceiveValue(null);
            }
        } else {
            uploadFile.onReceiveValue(null);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (mDelegate != null) mDelegate.onShowCustomView(view, callback);
        else super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (mDelegate != null) mDelegate.onHideCustomView();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (mDelegate != null) mDelegate.onGeolocationPermissionsShowPrompt(origin, callback);
        else super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (mDelegate != null) mDelegate.onPermissionRequest(request);
        else super.onPermissionRequest(request);
    }
}

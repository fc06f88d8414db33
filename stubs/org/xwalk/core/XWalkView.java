// Stand-in for Crosswalk (org.xwalk.core), written from this project's callers.
// Plain stand-in: a view that holds a system android.webkit.WebView. Page-load events go to the
// XWalkResourceClient. Objects added with addJavascriptInterface expose their methods marked with
// org.xwalk.core.JavascriptInterface: a bridge object is registered with the WebView and a small
// script, put into every page as it loads, forwards calls window.<name>.<method>(...) to it
// (arguments as JSON; String, number and boolean parameters are converted).
package org.xwalk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class XWalkView extends FrameLayout {

    public static final int RELOAD_NORMAL = 0;
    public static final int RELOAD_IGNORE_CACHE = 1;

    private static final Set<XWalkView> LIVE = Collections.newSetFromMap(new WeakHashMap<>());

    private final WebView mWebView;
    private final XWalkSettings mSettings;
    private final XWalkNavigationHistory mHistory;
    private final Map<String, Object> mJsObjects = new LinkedHashMap<>();
    private XWalkResourceClient mResourceClient;
    private int mSavedCacheMode = -100;

    public XWalkView(Context context) {
        this(context, null);
    }

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSettings = new XWalkSettings(mWebView.getSettings());
        mHistory = new XWalkNavigationHistory(mWebView);
        mWebView.setWebViewClient(new Client());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                injectBridges();
            }
        });
        synchronized (XWalkPreferences.class) {
            LIVE.add(this);
            applyPreferences(this);
        }
    }

    static synchronized void applyPreferences() {
        for (XWalkView v : new ArrayList<>(LIVE)) applyPreferences(v);
    }

    private static void applyPreferences(XWalkView v) {
        WebSettings s = v.mWebView.getSettings();
        s.setJavaScriptEnabled(XWalkPreferences.getValue(XWalkPreferences.ENABLE_JAVASCRIPT));
        s.setAllowUniversalAccessFromFileURLs(XWalkPreferences.getValue(XWalkPreferences.ALLOW_UNIVERSAL_ACCESS_FROM_FILE));
        s.setSupportMultipleWindows(XWalkPreferences.getValue(XWalkPreferences.SUPPORT_MULTIPLE_WINDOWS));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public XWalkSettings getSettings() {
        return mSettings;
    }

    public XWalkNavigationHistory getNavigationHistory() {
        return mHistory;
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        String js = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
        mWebView.evaluateJavascript(js, callback);
    }

    public void setResourceClient(XWalkResourceClient client) {
        mResourceClient = client;
    }

    /**
     * Crosswalk reloads past the cache itself. Here the WebView's cache mode is switched to
     * LOAD_NO_CACHE and is only put back when a page finishes loading (-100 means nothing is
     * saved). Any other load started before then also skips the cache.
     */
    public void reload(int mode) {
        if (mode == RELOAD_IGNORE_CACHE) {
            mSavedCacheMode = mWebView.getSettings().getCacheMode();
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        mWebView.reload();
    }

    public void clearCache(boolean includeDiskFiles) {
        mWebView.clearCache(includeDiskFiles);
    }

    /**
     * With Crosswalk the object appears in the page as it is. Here window.<name> is a wrapper that
     * a script builds only when injectBridges runs, so page script that runs earlier may not find
     * it. As with WebView's own addJavascriptInterface, the raw bridge object only exists from the
     * next page load.
     */
    public void addJavascriptInterface(Object object, String name) {
        mJsObjects.put(name, object);
        mWebView.addJavascriptInterface(new Bridge(object), "__xwalk_" + name);
        injectBridges();
    }

    public void onDestroy() {
        synchronized (XWalkPreferences.class) {
            LIVE.remove(this);
        }
        mWebView.stopLoading();
        removeView(mWebView);
        mWebView.destroy();
    }

    /** Defines window.<name> in the page for every added object that is not defined yet. */
    private void injectBridges() {
        if (mJsObjects.isEmpty()) return;
        StringBuilder js = new StringBuilder("(function(){");
        for (Map.Entry<String, Object> e : mJsObjects.entrySet()) {
            String name = JSONObject.quote(e.getKey());
            String bridge = JSONObject.quote("__xwalk_" + e.getKey());
            js.append("if(!(window[").append(name).append("]&&window[").append(name).append("].__xwalk)&&window[")
                    .append(bridge).append("]){var b=window[").append(bridge).append("];window[").append(name)
                    .append("]={__xwalk:true");
            for (Method m : jsMethods(e.getValue())) {
                String mn = JSONObject.quote(m.getName());
                js.append(",").append(mn).append(":function(){return b.call(").append(mn)
                        .append(",JSON.stringify(Array.prototype.slice.call(arguments)));}");
            }
            js.append("};}");
        }
        js.append("})();");
        mWebView.evaluateJavascript(js.toString(), null);
    }

    private static List<Method> jsMethods(Object object) {
        List<Method> list = new ArrayList<>();
        for (Method m : object.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class)) list.add(m);
        }
        return list;
    }

    /** What the page calls: method name and JSON arguments, run on the object by reflection. */
    static final class Bridge {
        private final Object mObject;

        Bridge(Object object) {
            mObject = object;
        }

        @android.webkit.JavascriptInterface
        public String call(String method, String argsJson) {
            try {
                JSONArray args = argsJson == null ? new JSONArray() : new JSONArray(argsJson);
                for (Method m : jsMethods(mObject)) {
                    if (!m.getName().equals(method) || m.getParameterTypes().length != args.length()) continue;
                    Class<?>[] types = m.getParameterTypes();
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) values[i] = convert(args.opt(i), types[i]);
                    Object result = m.invoke(mObject, values);
                    // Overloads are told apart only by name and argument count, and the first
                    // match from getMethods wins. Results reach the page as strings
                    // (String.valueOf), and any failure as null. Crosswalk instead hands numbers
                    // and booleans back as JavaScript values.
                    return result == null ? null : String.valueOf(result);
                }
            } catch (JSONException | ReflectiveOperationException | RuntimeException ignored) {
            }
            return null;
        }

        private static Object convert(Object v, Class<?> type) {
            if (v == JSONObject.NULL) v = null;
            if (type == String.class) return v == null ? null : String.valueOf(v);
            if (type == int.class || type == Integer.class) return v instanceof Number ? ((Number) v).intValue() : 0;
            if (type == long.class || type == Long.class) return v instanceof Number ? ((Number) v).longValue() : 0L;
            if (type == double.class || type == Double.class) return v instanceof Number ? ((Number) v).doubleValue() : 0d;
            if (type == float.class || type == Float.class) return v instanceof Number ? ((Number) v).floatValue() : 0f;
            if (type == boolean.class || type == Boolean.class) return v instanceof Boolean ? v : Boolean.FALSE;
            return v;
        }
    }

    private final class Client extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            injectBridges();
            if (mResourceClient != null) mResourceClient.onLoadStarted(XWalkView.this, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mSavedCacheMode != -100) {
                mWebView.getSettings().setCacheMode(mSavedCacheMode);
                mSavedCacheMode = -100;
            }
            injectBridges();
            if (mResourceClient != null) mResourceClient.onLoadFinished(XWalkView.this, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame() && mResourceClient != null) {
                mResourceClient.onReceivedLoadError(XWalkView.this, error.getErrorCode(),
                        String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (Build.VERSION.SDK_INT < 23 && mResourceClient != null) {
                mResourceClient.onReceivedLoadError(XWalkView.this, errorCode, description, failingUrl);
            }
        }
    }
}

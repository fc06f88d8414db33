/*
 * Configures a WebView at construction (settings, user agent, cookies, proxy, clients) and sends
 * each client callback into overridable methods of the view itself and into registered listeners.
 * Subclasses change behaviour by overriding hooks such as appendUserAgent, isOpenLoadLocalRes,
 * getLocalInputStream, syncExtCookes and getFilterUrls, whose defaults here do nothing or return
 * empty, null or false. A load goes through loadUrl, which builds headers from a JSON refer
 * string, syncs cookies and then calls the platform. destroy sets mIsDestroy, which makes most
 * client callbacks return early. SSL errors collect in a map, and one shared dialog answers every
 * pending handler at once.
 */
package com.sybelio.webkit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.CacheManager;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.network.NetConnManHelper;
import com.sybelio.network.NetConnSwitchManager;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;
import com.sybelio.webkit.hydra.ICustomViewCallback;
import com.sybelio.webkit.hydra.IHydraWebView;
import com.sybelio.webkit.hydra.IValueCallback;
import com.sybelio.webkit.hydra.IWebResourceRequest;
import com.sybelio.webkit.hydra.IWebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BaseWebView extends WebView implements IHydraWebView, OnLocalJsCallBack {

    /**
     * Name under which addJavascriptInterface(Object) exposes an object to page scripts, so pages
     * reach it as the global "external".
     */
    public static final String JAVASCRIP_EXTERNAL = "external";

    private YrLogger mLogger = new YrLogger("WebViewForFlash");

    private Context mContext = null;

    private Activity mActivity;

    /**
     * Told of page success in onPageFinished and of failure in onReceivedError; while it is null,
     * nothing outside this view is told.
     */
    private OnWebViewCallBack mOnWebViewCallBack = null;

    /**
     * Delegate for file choosers, titles and custom views; every forwarding method below checks it
     * for null first, so an unset delegate drops those events.
     */
    private OnLocalJsCallBack mLocalJsCallFunction = null;

    private BaseWebChromeClient mBaseWebChromeClient;

    private WebViewClient mWebViewClient;

    /**
     * Reset by loadUrl(url, header) and set by onReceivedError, so a load that reported an error
     * does not also report success in onPageFinished.
     */
    private boolean mIsOpenUrlError = false;

    /**
     * When true, dispatchTouchEvent rejects every touch before the page sees it.
     */
    private boolean mInterputeTounch = false;

    /**
     * Decides in shouldOverrideUrlLoading whether a navigation is intercepted; its URL list is
     * read once from getFilterUrls in the constructor.
     */
    private WebViewJumpFilter mJumpFilter;

    /**
     * Set in destroy before the platform teardown; the client callbacks that check it return
     * without doing any work.
     */
    public boolean mIsDestroy = false;

    /**
     * Proxy state recorded at construction and compared again in onResume; -1 means no proxy port
     * is in use.
     */
    private int mProxyPort = -1;
    private boolean mIsUseProxy = false;

    /**
     * JSON object text whose keys and values loadUrl(String) sends as request headers; an empty
     * value sends none.
     */
    private String mWebviewRefer = "";

    // 防止反复提示
    private static boolean mGoOnLoaded = false;
    /**
     * Static, so every instance shares it with the static mGoOnLoaded flag: an SSL error is
     * accepted without a prompt only if that flag is set and its host is in this set. It can hold
     * null when an error carried no URL.
     */
    private static final Set<String> mSslAcceptedHosts = new HashSet<>();
    /**
     * SSL handlers waiting for the dialog's answer, each mapped to its host; either button answers
     * every entry and then clears the map.
     */
    private final Map<SslErrorHandler, String> mPendingSslErrors = new HashMap<>();
    /**
     * Created lazily on the first SSL error that needs a prompt and reused after that, so errors
     * arriving while it is open share one prompt.
     */
    private Dialog mDialog;

    /**
     * Overridable hooks (appendUserAgent via syncUserAgent, and getFilterUrls) are called from
     * this constructor, so a subclass override runs before the subclass's own fields are
     * initialised and must not rely on them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The Activity is needed to show the SSL dialog and to finish the screen; with any other
        // context it stays null until attachActivity, and SSL errors are cancelled until then.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100);
        // On API 18 and lower, network images start blocked and are unblocked in onProgressChanged
        // once progress reaches 100.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setBlockNetworkImage(true);
        }
        // Both bounds are JELLY_BEAN, so this branch runs on API 16 alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        // From API 21, mixed content uses compatibility mode and this view accepts third-party
        // cookies.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }
        // The app cache path is set only when CacheManager reports a directory.
        if (CacheManager.getInstance().getCacheDirectory() != null) {
            String appCache = CacheManager.getInstance().getCacheDirectory().getAbsolutePath();
            settings.setAppCachePath(appCache);
        }
        syncUserAgent();
        if (Utils.isCloseHardwareAccelerator()) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        this.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        mJumpFilter = new WebViewJumpFilter(context);
        mJumpFilter.setFilterUrls(getFilterUrls());
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The only behaviour added to the chrome client here is unblocking images at full progress
        // on API 18 and lower.
        mBaseWebChromeClient = new BaseWebChromeClient(this, new BaseWebChromeClient.AbstractWebClientCallback() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // newProgress > 99 holds only at 100, so images are unblocked only once the
                    // load is complete.
                    if (newProgress > 99) {
                        WebSettings settings = BaseWebView.this.getSettings();
                        settings.setBlockNetworkImage(false);
                    }

                }
            }
        }, this);

        mWebViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The filter decides first, and ORing in super keeps true whenever it claims the
                // URL; the platform default for super returns false, so in practice the filter's
                // answer decides.
                boolean result = mJumpFilter.shouldOverrideUrlLoadingImp(url);
                result |=  super.shouldOverrideUrlLoading(view, url);
                return  result;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        Uri uri = request.getUrl();
                        Utils.filterNoHttps17Zuoye(uri.toString());
                        boolean isOpen = isOpenLoadLocalRes();
                        if(isOpen) {
                            Map<String, String> header = request.getRequestHeaders();
                            InputStream inputStream = getLocalInputStream(uri);
                            YrLogger.i(this.getClass().getName(), "inputStream========>" + inputStream + "===" + uri.getPath());
                            if (inputStream != null) {
                                Map<String, String> responseHeaders = new HashMap<>();
                                responseHeaders.put("Access-Control-Allow-Origin", "*");
                                String mimeType = "text/html";
                                String accept = header.get("Accept");
                                if (!Utils.isStringEmpty(accept)) {
                                    if (!accept.contains("text/html")) {
                                        mimeType = accept.split(",")[0].split(";")[0].trim();
                                    }
                                } else {
                                    mimeType = "*/*";
                                }

                                WebResourceResponse response = new WebResourceResponse(mimeType, "UTF-8", 200, "OK", responseHeaders, inputStream);
                                return response;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // The platform default of this overload calls the String overload below with the
                // request URL, so that path also runs on API 21 and up.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Utils.filterNoHttps17Zuoye(url);

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2 && (url.toLowerCase().contains(".webp") ||  url.toLowerCase().contains("format,webp"))) {
                    WebResourceResponse response = null;

                    try {
                        Bitmap bm = Utils.getNetWorkBitmap(url);
                        if(bm != null) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            // The bitmap is recycled right after compressing because its pixels
                            // are already copied into baos.
                            bm.recycle();
                            InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
                            response = new WebResourceResponse("image/png", "UTF-8", isBm);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return response;
                }

                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    boolean isBelow21OpenLocalFile = isOpenLoadLocalResBelow21();
                    if(isBelow21OpenLocalFile) {
                        try {
                            boolean isOpen = isOpenLoadLocalRes();
                            if(isOpen) {
                                Uri uri = Uri.parse(url);
                                InputStream inputStream = getLocalInputStream(uri);
                                YrLogger.i(this.getClass().getName(), "inputStream========>" + inputStream + "===" + uri.getPath());
                                if (inputStream != null) {
                                    String mimeType = "*/*";
                                    String path = uri.getPath();
                                    if (path.endsWith(".html") || path.endsWith(".htm") || path.endsWith(".xhtml") || path.endsWith(".xhtm")) {
                                        mimeType = "text/html";
                                    }
                                    WebResourceResponse response = new WebResourceResponse(mimeType, "UTF-8", inputStream);
                                    return response;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // After destroy, resource loads go neither to the hook nor to super.
                if (mIsDestroy) {
                    return;
                }

                BaseWebView.this.onLoadResource(url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BaseWebView.this.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                mLogger.e("___________________onPageFinished ");
                // After destroy, finished pages are neither reported nor logged.
                if (mIsDestroy) {
                    return;
                }

                BaseWebView.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mLogger.e("___________________onReceivedError ");
                if (mIsDestroy) {
                    return;
                }

                // Only this legacy overload reaches BaseWebView.onReceivedError, the one place
                // that sets mIsOpenUrlError.
                BaseWebView.this.onReceivedError(errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The platform default passes main-frame errors on to the legacy overload above.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The request and response are wrapped in the IWebResourceRequest and
                    // IWebResourceResponse types before reaching the hook, which does nothing by
                    // default.
                    BaseWebView.this.onReceivedHttpError(new WebViewResourceRequest(request), new WebViewResourceResponse(errorResponse));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                if (mIsDestroy) {
                    return;
                }

                mLogger.e("-----------onReceivedSslError ");
                String errorUrl = error.getUrl();
                // A null error URL gives a null host; HashSet accepts null in contains and add.
                String host = errorUrl == null ? null : Uri.parse(errorUrl).getHost();
                if (mGoOnLoaded && mSslAcceptedHosts.contains(host)) {
                    handler.proceed();
                } else if (mActivity != null) {
                    try {
                        mPendingSslErrors.put(handler, host);
                        if (mDialog == null) {
                            mDialog = Utils.getSSLDialog(mActivity, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mDialog.dismiss();
                                    for (SslErrorHandler pending : mPendingSslErrors.keySet()) {
                                        pending.cancel();
                                    }
                                    mPendingSslErrors.clear();
                                    // Finishing the Activity after cancelling closes the screen
                                    // that hit the error.
                                    mActivity.finish();
                                }
                            }, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mDialog.dismiss();
                                    for (Map.Entry<SslErrorHandler, String> entry : mPendingSslErrors.entrySet()) {
                                        entry.getKey().proceed();
                                        mSslAcceptedHosts.add(entry.getValue());
                                    }
                                    mPendingSslErrors.clear();
                                    // The flag stays set for the rest of the process, yet hosts
                                    // not in the set still prompt.
                                    mGoOnLoaded = true;
                                }
                            });
                        }
                        // The show call is skipped while the dialog is open, so a new error only
                        // adds its handler to the pending map.
                        if (!mDialog.isShowing()) {
                            mDialog.show();
                        }

                    } catch (Exception e) {
                        // If building or showing the dialog throws, only this handler is removed
                        // and cancelled; entries from earlier errors stay in the map.
                        mPendingSslErrors.remove(handler);
                        handler.cancel();
                        e.printStackTrace();
                    }
                } else {
                    handler.cancel();
                }
            }
        };

        setWebChromeClient(mBaseWebChromeClient);
        setWebViewClient(mWebViewClient);
        // Downloads are handed to whatever app opens the URL through ACTION_VIEW; any Throwable,
        // such as when no app can handle it, is printed and ignored.
        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    mLogger.e("-----------onDownloadStart ");
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        // The proxy choice made here is the baseline onResume compares against.
        mIsUseProxy = NetConnSwitchManager.getInstance().isUseProxy();
        if (mIsUseProxy) {
            mProxyPort = NetConnManHelper.proxyLocalPort();
            NetConnManHelper.setProxy(this, true);
        } else {
            NetConnManHelper.setProxy(this, false);
            mProxyPort = -1;
        }

    }

    @Override
    public void setOnWebViewCallBackListener(OnWebViewCallBack onWebViewCallBack) {
        this.mOnWebViewCallBack = onWebViewCallBack;
    }

    @Override
    public void stOnInterceptloadurlListener(OnInterceptloadurlListener listener) {
        mJumpFilter.setOnInterceptloadurlListener(listener);
    }

    @Override
    public void setOnFilterJumpListener(WebViewJumpFilter.onFilterJumpLinkListener mOnFilterJumpListener) {
        mJumpFilter.setOnFilterJumpListener(mOnFilterJumpListener);
    }

    @Override
    public void setOnLocalJsCallBackListener(OnLocalJsCallBack onLocalJsCallBack) {
        this.mLocalJsCallFunction = onLocalJsCallBack;
    }

    @Override
    public void onResume() {
        boolean currentIsUseProxy = false;
        currentIsUseProxy = NetConnSwitchManager.getInstance().isUseProxy();
        if (!mIsUseProxy && !currentIsUseProxy) {
            mIsUseProxy = false;
            mProxyPort = -1;
        }
        if (!mIsUseProxy && currentIsUseProxy) {
            mIsUseProxy = true;
            mProxyPort = NetConnManHelper.proxyLocalPort();
            NetConnManHelper.setProxy(this, true);
        }
        if (mIsUseProxy && !currentIsUseProxy) {
            mIsUseProxy = false;
            mProxyPort = -1;
            NetConnManHelper.setProxy(this, false);
        }
        if (mIsUseProxy && currentIsUseProxy) {
            int port = NetConnManHelper.proxyLocalPort();
            if (mProxyPort != port) {
                NetConnManHelper.setProxy(this, true);
            }
            mIsUseProxy = true;
            mProxyPort = NetConnManHelper.proxyLocalPort();
        }
        super.onResume();
    }

    @Override
    public void attachActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void loadUrl(String url) {
        // Example: a refer of {"Referer":"r","X-A":"1"} gives two headers. Invalid JSON throws in
        // the JSONObject constructor before any key is read, so the URL loads with no headers.
        Map<String, String> headerMap = new HashMap<>();
        if (!Utils.isStringEmpty(mWebviewRefer)) {
            try {
                JSONObject jsonObject = new JSONObject(mWebviewRefer);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.optString(key);
                    headerMap.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadUrl(url, headerMap);
    }

    @Override
    public void loadUrl(String url, Map<String, String> header) {
        // Reset before loading so an error from the previous page cannot suppress this page's
        // success callback.
        mIsOpenUrlError = false;
        // Any exception from the filter, the cookie sync or the platform load is printed and
        // swallowed, so callers get no failure signal.
        try {
            Utils.filterNoHttps17Zuoye(url);
            sync17zuoyeCookies(url);

            super.loadUrl(url, header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        mLogger.e("CommonWebView destroy ");
        try {
            mIsDestroy = true;
            super.destroy();
            mLogger.e("--------------------------------------CommonWebView destroy ");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    @Override
    public boolean canGoBack() {
        return super.canGoBack();
    }

    @Override
    public void addParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addParentView(ViewGroup parent, ViewGroup.LayoutParams params) {
        parent.addView(this, params);
    }

    @Override
    public void removeParentView(ViewGroup parent) {
        if (parent == null) {
            parent = (ViewGroup) getParent();
        }
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    public void setFullScreen() {
        // Hides the status bar and lets the layout extend beneath it while keeping the layout
        // stable.
        this.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public boolean hasEnteredFullscreen() {
        return false;
    }

    @Override
    public void onFullscreenToggled(boolean fullscreen) {
    }

    @Override
    public void leaveFullscreen() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false tells the parent the event was not handled, so the page gets no touches
        // while the flag is set.
        if (mInterputeTounch) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setInterputeTounch(boolean interputeTounch) {
        this.mInterputeTounch = interputeTounch;
    }

    @Override
    public void addJavascriptInterface(Object object) {
        // A null object is ignored rather than passed to the platform.
        if (object != null) {
            addJavascriptInterface(object, JAVASCRIP_EXTERNAL);
        }
    }

    @Override
    public void setWebviewRefer(String refer) {
        mWebviewRefer = refer;
    }

    /**
     * 为http链接同步cookies
     *
     * @param url
     */
    private void sync17zuoyeCookies(String url) {
        // The case-insensitive "http" prefix lets both http and https through; other schemes such
        // as file or about skip the cookie sync.
        if (!Utils.isStringEmpty(url) && url.toLowerCase().startsWith("http")) {

            syncCookies(url);

        }
    }

    @Override
    public String appendUserAgent() {
        return "";
    }

    @Override
    public boolean isOpenLoadLocalRes() {
        return false;
    }

    @Override
    public InputStream getLocalInputStream(Uri uri) {
        return null;
    }

    @Override
    public void syncUserAgent() {
        String ua = getSettings().getUserAgentString();
        String appendUA = appendUserAgent();
        StringBuffer buffer = new StringBuffer(ua);
        buffer.append(" ").append(BaseAppInfoConfig.getAppKey()).append(" ").append("android").append(" ").append(Utils.getVersionName(mContext)).append(" ").append(appendUA);

        getSettings().setUserAgentString(buffer.toString());
    }

    @Override
    public void syncCookies(String url) {
        try {
            if (Utils.isStringEmpty(url)) {
                return;
            }
            // The expected cookie entry is "uid=" followed by the stored login user id; it decides
            // below whether stored cookies are reinjected.
            String userId = SharedPreferencesManager.getString("shared_preferences_set", "login_user_id", "");
            String uid = "uid=" + userId;
            String cookie = CookieManager.getInstance().getCookie(url);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(mContext);
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Stored cookies are written only when the URL has no cookie or lacks the uid entry;
            // in that case the variable then holds the stored string, which the report below
            // checks.
            if (Utils.isStringEmpty(cookie) || !cookie.contains(uid)) {
                cookie = SharedPreferencesManager
                    .getString("shared_preferences_set", "shared_user_cookies", "");
                if (!Utils.isStringEmpty(cookie)) {
                    // Stored cookies are split on ";" only, so "a=1; b=2" sets "a=1" and " b=2" on
                    // the domain from Utils.getCurrentDomain.
                    String[] cookies = cookie.split(";");
                    for (String s : cookies) {
                        cookieManager.setCookie(Utils.getCurrentDomain(url), s);
                    }
                }
            }
            // Extra cookies from the syncExtCookes hook are set every time, whether or not the uid
            // cookie was present; the null default adds none.
            String[] others = syncExtCookes();
            if (others != null) {
                for (String s : others) {
                    cookieManager.setCookie(Utils.getCurrentDomain(url), s);
                }
            }
            // API 21 and up persist with flush; older versions sync through the CookieSyncManager
            // created above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
            // Reports only "empty" or "no_uid" with the URL; this happens when no cookie is
            // available, or when the uid is missing and the URL contains the marker substring
            // checked here.
            if (Utils.isStringEmpty(cookie)
                    || (!cookie.contains(uid) && !Utils.isStringEmpty(url) && url.contains("17zuoye"))) {
                // 只上报cookie状态，不上报cookie内容
                LogHandlerManager.onEventInfo("global", "operation_cookie_unavailable",
                        Utils.isStringEmpty(cookie) ? "empty" : "no_uid", url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String[] syncExtCookes() {
        return null;
    }

    @Override
    public void setOpenFilterUrl(boolean isOpen) {
        mJumpFilter.setOpenFilterUrl(isOpen);
    }

    @Override
    public String[] getFilterUrls() {
        return null;
    }

    @Override
    public void openFileChooser(IValueCallback<Uri> uploadMsg, String acceptType) {
        if (mLocalJsCallFunction != null) {
            mLocalJsCallFunction.openFileChooser(uploadMsg, acceptType);
        }
    }

    @Override
    public void openFileChooser(IValueCallback<Uri[]> valueCallback) {
        if (mLocalJsCallFunction != null) {
            mLocalJsCallFunction.openFileChooser(valueCallback);
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        if (mLocalJsCallFunction != null) {
            mLocalJsCallFunction.onReceivedTitle(title);
        }
    }

    @Override
    public void onShowCustomView(View view, ICustomViewCallback callback) {
        if (mLocalJsCallFunction != null) {
            mLocalJsCallFunction.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (mLocalJsCallFunction != null) {
            mLocalJsCallFunction.onHideCustomView();
        }
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return mBaseWebChromeClient;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return mWebViewClient;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
        if (!mIsOpenUrlError && mOnWebViewCallBack != null) {
            mOnWebViewCallBack.onPageLoadSuccess(url);
            mLogger.e("-----------onPageFinished " + url);
        }
        LogHandlerManager.loadUrlLog(url, "", true);
    }

    @Override
    public void onLoadResource(String url) {
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // The log message joins code and description with no separator, so code 7 with description
        // "x" gives "message=7x".
        mIsOpenUrlError = true;
        if (mOnWebViewCallBack != null) {
            mOnWebViewCallBack.onPageLoadError(failingUrl);
            mLogger.e("-----------onReceivedError " + errorCode);
        }
        LogHandlerManager.loadUrlLog(failingUrl, "message=" + errorCode + description, false);
    }

    @Override
    public void onReceivedHttpError(IWebResourceRequest request, IWebResourceResponse errorResponse) {
    }

    /**
     * Second switch for the pre-21 local path; both it and isOpenLoadLocalRes must return true.
     */
    protected boolean isOpenLoadLocalResBelow21() {
        return false;
    }
}

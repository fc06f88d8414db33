/*
 * Decides whether a WebView navigation is intercepted, with true meaning the WebView should not
 * load the URL. In whitelist mode only hosts matching the configured list pass, and every rejected
 * URL is reported to an optional listener. Otherwise web URLs load normally unless they contain
 * new_page and an interception listener is set, and all other schemes are handed to the system as
 * an ACTION_VIEW intent.
 */
package com.sybelio.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sybelio.utils.Utils;

import java.util.Locale;

public class WebViewJumpFilter {

    private Context mContext;
    private boolean mOpenFilterUrl = false; // 仅允许加载白名单地址跳转链接
    private String[] mFilterUrls; // 允许加载的白名单地址（当mOpenFilterUrl == true时有效）
    private OnInterceptloadurlListener mListener;

    public WebViewJumpFilter(Context context) {
        mContext = context;
    }

    /**
     * 设置是否开启过滤地址链接
     */
    public void setOpenFilterUrl(boolean enable) {
        mOpenFilterUrl = enable;
    }

    public void setOnInterceptloadurlListener(OnInterceptloadurlListener listener) {
        this.mListener = listener;
    }

    public void setFilterUrls(String[] urls) {
        this.mFilterUrls = urls;
    }

    /**
     * An empty or null URL is intercepted without further action when the whitelist is off.
     */
    public boolean shouldOverrideUrlLoadingImp(final String loadurl) {

        if (mOpenFilterUrl) {
            return isFilterJumpLink(loadurl);
        } else {
            String url = loadurl;
            if (!Utils.isStringEmpty(url)) {
                Utils.filterNoHttps17Zuoye(url);
                if (url.toLowerCase(Locale.getDefault())
                        .startsWith("http:")
                        || url.toLowerCase(Locale.getDefault()).startsWith(
                        "https:")
                        || url.toLowerCase(Locale.getDefault()).startsWith("ftp:")
                        || url.toLowerCase(Locale.getDefault())
                        .startsWith("ftps:")) {
                    // Only URLs containing new_page are diverted, and only when a listener exists;
                    // every other http, https, ftp or ftps URL returns false so the WebView loads
                    // it.
                    if (mListener != null && loadurl.contains("new_page")) {
                        mListener.onInterceptUrl(loadurl);
                        return true;
                    } else {
                        return false;

                    }

                } else {
                    // Non-web schemes never load in the WebView, so this returns true even when
                    // the context is null or starting the activity fails.
                    if (mContext != null) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                            // close_page=true finishes the hosting Activity, but only after the
                            // intent has been started.
                            boolean close = uri.getBooleanQueryParameter("close_page", false);
                            if (close && mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
            }
            return true;
        }
    }

    /**
     * 判断链接是否拦截，host不在白名单内的链接均拦截。
     *
     * @return true: 拦截； false: 不拦截
     */
    private boolean isFilterJumpLink(String url) {
        // A null list, an empty list or no matching host all end in rejection, so enabling the
        // filter without setting URLs blocks every link.
        if (mFilterUrls != null) {
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (mFilterUrls != null && mFilterUrls.length != 0) {
                    for (int i = 0; i < mFilterUrls.length; i++) {
                        if (isHostMatched(host, mFilterUrls[i])) {
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mOnFilterJumpListener != null) {
            mOnFilterJumpListener.onFilterJumpLink(url);
        }
        return true;
    }

    /**
     * host与白名单项相同，或为其子域名时返回true。
     */
    private static boolean isHostMatched(String host, String filterHost) {
        if (filterHost == null) {
            return false;
        }
        String h = host.toLowerCase();
        String f = filterHost.toLowerCase();
        if (f.startsWith(".")) {
            return h.endsWith(f);
        }
        return h.equals(f) || h.endsWith("." + f);
    }

    /**
     * Notified with the URL each time whitelist mode rejects a link, just before true is returned.
     */
    private WebViewJumpFilter.onFilterJumpLinkListener mOnFilterJumpListener;

    public interface onFilterJumpLinkListener {
        void onFilterJumpLink(String link);
    }

    public void setOnFilterJumpListener(WebViewJumpFilter.onFilterJumpLinkListener listener) {
        mOnFilterJumpListener = listener;
    }

}

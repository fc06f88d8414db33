/*
 * WebViewClient that keeps all navigation inside the same view. For URLs matching the pattern, it
 * fetches the resource itself with a fixed Referer header and returns the stream; all other URLs
 * take the default path.
 */
package com.seltavex.compentservice.webViewClient;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * 页面内对 icve.com 资源的请求自行发出并带上 Referer 头（文件服务器校验来源）；
 * 其余请求与出错时交给 WebView 自己加载。
 */
public class WebViewClientByReferer extends WebViewClient {

    public static final String REFERER = "https://file.icve.com.cn";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl means this view loads every link itself instead of handing
        // it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // matches() must cover the whole URL, so the (.*) groups let the matched part sit anywhere
        // in it.
        if (url != null && url.matches("(.*)icve(.com)(.*)")) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Headers must be set before getContentType, which sends the request; setting them
                // afterwards would throw.
                conn.setRequestProperty("Referer", REFERER);
                conn.setRequestMethod("GET");
                String encoding = null;
                String mimeType = conn.getContentType();
                if (mimeType != null && mimeType.contains(";")) {
                    // Splits the parameters after the first ';'. "text/html; charset=\"UTF-8\""
                    // yields mimeType "text/html" and encoding "UTF-8".
                    for (String param : mimeType.substring(mimeType.indexOf(';') + 1).split(";")) {
                        param = param.trim();
                        if (param.regionMatches(true, 0, "charset=", 0, 8)) {
                            encoding = param.substring(8).trim().replace("\"", "");
                        }
                    }
                    mimeType = mimeType.substring(0, mimeType.indexOf(';')).trim();
                }
                if (encoding == null || encoding.isEmpty()) {
                    // Without a charset parameter, the platform default charset is assumed.
                    encoding = Charset.defaultCharset().displayName();
                }
                InputStream inputStream = conn.getInputStream();
                return new WebResourceResponse(mimeType, encoding, inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any failure returns null, which lets the WebView request the URL itself without the
            // header.
            return null;
        }
        return super.shouldInterceptRequest(webView, url);
    }
}

/*
 * Shows a web page inside the browser fragment and links it to the app through cookies and a
 * script bridge. initView runs the base setup, then shows a loading overlay, writes two app
 * cookies for the H5 base URL, exposes a script object and installs its own page client. The
 * client removes the overlay once the page finishes or a load error arrives. Page script sends
 * JSON strings to postMessage, and a message with type 11 closes the host activity. newInstance1
 * stores the config as JSON in the fragment arguments.
 */
package com.drabelia.c30Online.main

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.brasavia.browser.MKBrowserFragment
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.screen.widge.LoadView
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.model.MKWebConfig

class WebFragment : MKBrowserFragment() {

    private val TAG = "WebFragment"

    override fun initView() {
        super.initView()

        // The overlay stays up until onPageFinished or onReceivedError calls LoadView.removeAll.
        LoadView.show("页面加载中，请稍等...")

        // 设置cookie
        val cookie = ArrayList<String>()
        cookie += "isApp=1"
        cookie += "sourceType=2"

        // Each list entry is a separate setCookie call on the base URL, and this happens before
        // the bridge and client are attached.
        syncCookie(C30Utils.h5BaseUrl, cookie)
        // Page script reaches the bridge as window.messageHandlers.postMessage(json).
        mBridgeWebView.addJavascriptInterface(JavaScriptInterface(), "messageHandlers")

        // Setting the client replaces any client set earlier on this web view, so only the
        // overrides below handle page events.
        mBridgeWebView.webViewClient = getWebViewClient()
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e(TAG, "WebViewClient -- shouldOverrideUrlLoading -- url:$url")
                // Returning the base result leaves every navigation to the WebView; the override
                // only logs the URL.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.e(TAG, "WebViewClient -- onPageStarted -- url:$url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e(TAG, "WebViewClient -- onPageStarted -- url:$url")
                LoadView.removeAll()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // This callback can fire for any failed resource, not just the page itself, and
                // each such failure removes the overlay.
                LoadView.removeAll()
                // request.url and the error code and description are read only from API 23 upward,
                // so older devices skip the log.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(TAG, "WebViewClient -- onReceivedError -- request:${request.url} error:${error.errorCode} ${error.description}")
                }
            }

            override fun onReceivedHttpError(
                view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                Log.e(TAG, "WebViewClient -- onReceivedHttpError -- requesturl:${request.url} errorResponse:$errorResponse")
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    // 与web的通信
    inner class JavaScriptInterface {

        @JavascriptInterface
        fun postMessage(paramer: String?) {
            // If the JSON cannot be turned into a JsBean, the message is dropped.
            val bean = GsonUtil.json2Bean(paramer, JsBean::class.java) ?: return

            when {
                bean.type == 11 -> {
                    // activity is null while the fragment is detached, and then nothing is closed.
                    activity?.finish()
                }
            }
            when (bean.msg) {
                "注册退出" -> {

                }
                "退出" -> {

                }
            }

        }

    }

    // 同步cookie
    private fun syncCookie(url: String?, cookieList: ArrayList<String>?) {
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (cookieList != null && cookieList.size > 0) {
            for (cookie in cookieList) {
                cookieManager.setCookie(url, cookie)
            }
        }

        // Domain and Path are written as separate setCookie calls on the same URL.
        cookieManager.setCookie(url, "Domain=" + C30Utils.domainUrl)
        cookieManager.setCookie(url, "Path=/")

        // flush writes the cookies to persistent storage right away instead of waiting.
        cookieManager.flush()
    }

    companion object {

        fun newInstance1(config: MKWebConfig): WebFragment {
            val fragment = WebFragment()
            val args = Bundle()
            // The config goes in as JSON under the "config" key, the same key WebViewActivity uses
            // for its intent extra.
            args.putString("config", GsonUtil.jsonCreate(config))
            fragment.arguments = args
            return fragment
        }

    }

}

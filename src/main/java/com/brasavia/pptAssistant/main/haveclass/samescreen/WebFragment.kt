/*
 * Shows a web page inside the browser fragment and hands it the stored session as cookies.
 * newInstance1 puts an MKWebConfig into the arguments as JSON. initView reads session values from
 * SPUtils and picks the URL: the config's url, or https plus SameScreenHelper.baseUrl. syncCookie
 * then writes the cookies for that URL, and initView registers the messageHandlers bridge.
 * Messages that the page posts are parsed into JsBean and dispatched on their type field.
 */
package com.brasavia.pptAssistant.main.haveclass.samescreen

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import com.brasavia.browser.MKBrowserFragment
import com.brasavia.pptAssistant.main.lecture.LectureActivity
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkwebview.model.MKWebConfig

class WebFragment : MKBrowserFragment() {

    companion object {
        fun newInstance1(config: MKWebConfig?) =
                WebFragment().apply {
                    arguments = Bundle().apply {
                        // The config travels as a JSON string. initView falls back to the default
                        // URL when no config or url can be read back from it.
                        putString("config", GsonUtil.jsonCreate(config))
                    }

                }
    }

    override fun initView() {
        super.initView()
        // Missing keys give 1 for userType and empty strings for the other values, so every cookie
        // is still written, some with empty values.
        val userType = SPUtils.getInstance().getInt("userType", 1)
        val userName = SPUtils.getInstance().getString("userName", "")
        val password = SPUtils.getInstance().getString("password", "")
        val cookieList = ArrayList<String>()
        val deviceId = SPUtils.getInstance().getString("deviceId", "")
        val token = SPUtils.getInstance().getString("token", "")

        // Each entry holds a single name=value pair, because syncCookie passes the entries to
        // setCookie one at a time.
        cookieList.add("isApp=1")
        cookieList.add("sourceType=2")
        cookieList.add("token=$token")
        cookieList.add("userTypes=${SameScreenHelper.userTypes}")
        cookieList.add("appVersion=${AppUtils.getAppVersionName()}")
        cookieList.add("userType=$userType")
        cookieList.add("userName=$userName")
        cookieList.add("password=$password")
        cookieList.add("deviceId=$deviceId")
        cookieList.add("selectUserId=${SameScreenHelper.selectUserId}")
        cookieList.add("sourceType=2")
        cookieList.add("isLectures=1")
        // This default has no path. A config url, when present, replaces it completely.
        var url = "https://" + SameScreenHelper.baseUrl
        arguments?.let {
            val config =
                    GsonUtil.json2Bean(it.getString("config"), MKWebConfig::class.java)
            config?.apply {
                url = config.url ?: url
            }
        }
        LogUtils.eTag("url", url)
        // Cookies are keyed to the final URL, so this call has to come after the config override
        // above.
        syncCookie(url, cookieList)
        // The page calls postMessage through the name messageHandlers, so renaming this string
        // breaks those calls.
        mBridgeWebView.addJavascriptInterface(JavaScriptInterface(), "messageHandlers")
    }

    private fun syncCookie(url: String, cookieList: ArrayList<String>?) {

        CookieSyncManager.createInstance(context)
        val instance = CookieManager.getInstance()
        instance.setAcceptCookie(true)
        cookieList?.apply {
            if (this.size > 0) {
                for (cookie in this) {
                    instance.setCookie(url, cookie)
                }
            }
        }
        // Domain and Path are sent as separate setCookie calls against the same URL, after all the
        // name=value pairs.
        instance.setCookie(url, "Domain=" + SameScreenHelper.baseUrl)
        instance.setCookie(url, "Path=/")
        // flush writes the cookies set above to persistent storage.
        instance.flush()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun postMessage(paramer: String?) {
            // WebView calls this on a background thread with the page's string. The message is
            // handled only when GsonUtil yields a JsBean from it.
            LogUtils.iTag("JavaScriptInterface", paramer)
            GsonUtil.json2Bean(paramer, JsBean::class.java)?.let {
                // Types 2 and 4 log the raw message. Type 4 also saves userId, schoolId and
                // displayName (under the key realName). Type 8 closes the host activity, type 13
                // opens LectureActivity, and any other type is ignored.
                when (it.type) {
                    2 -> {
                        LogUtils.i("paramer = $paramer")
                    }
                    4 -> {
                        LogUtils.i("paramer = $paramer")
                        SPUtils.getInstance().put("userId", it.data.userId)
                        SPUtils.getInstance().put("schoolId", it.data.schoolId)
                        SPUtils.getInstance().put("realName", it.data.displayName)
                    }
                    // activity is null once the fragment is detached, and then nothing is closed.
                    8 -> activity?.finish()
                    13 -> {
                        context?.apply {
                            LectureActivity.start(this)
                        }
                    }
                    else -> {}
                }
            }
        }
    }


}

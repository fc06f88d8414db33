/*
 * Builds the RxHttp OkHttp client and keeps three url sets that change how requests are handled:
 * urls whose logs are not saved, urls saved to the user log, and urls that get no shared
 * parameters. init must run before any request. It installs the client and a param assembly hook,
 * which adds the token header, serviceVersion and, when missing, schoolId to each request whose
 * url does not match the third set. The sets live in the companion, so every caller on every
 * thread shares them.
 */
package com.drabelia.mkbase.http

import android.util.Log
import com.drabelia.mkbase.MkBaseManager
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.Param
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArraySet
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * RxHttp管理类
 */
class RxHttpManager {

    companion object {
        /**
         * Copy-on-write sets let request threads iterate over them while other threads add or
         * remove urls.
         */
        private val doNotSaveToLog = CopyOnWriteArraySet<String>()
        private val doSaveToUserLog = CopyOnWriteArraySet<String>()
        private val loadUrl = CopyOnWriteArraySet<String>()

        @JvmStatic
        fun init(useSSLParams: Boolean = false) {
            val builder = OkHttpClient.Builder().addInterceptor(TokenAndLogInterceptor())
            if (useSSLParams) {
                // With useSSLParams, the platform default trust store (null KeyStore) supplies the
                // first X509TrustManager. OkHttp gets that manager together with a TLS socket
                // factory built on it; first throws if no such manager exists.
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(trustManager), null)
                val sSLSocketFactory = sslContext.socketFactory
                builder.sslSocketFactory(sSLSocketFactory, trustManager)
                builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                Log.i("RxHttpManager", "启用了SSL参数 in RxHttpManager init")
            }
            RxHttpPlugins.init(builder
                .build()).setDebug(false, false, 2)
                .setOnParamAssembly { p ->
                    if (!isLoadUrl(p.url)) {
                        p.addHeader("token", MkBaseManager.mkAccount.token)
                            .add("serviceVersion", MkBaseManager.serverVersion)
                            .apply {
                                // An explicit schoolId in query or form params wins. For any other
                                // param type, such as JSON, hasParam returns false and schoolId is
                                // always added.
                                if (!hasSchoolId(this)) {
                                    add("schoolId", MkBaseManager.mkAccount.schoolId)
                                }
                            }
                    }
                }
        }

        private fun hasSchoolId(p: Param<*>): Boolean {
            return hasParam(p, "schoolId")
        }

        private fun hasParam(p: Param<*>, key: String): Boolean {
            var has = false
            // A null param list counts as not having the key.
            if (p is NoBodyParam) {
                has = p.queryParam?.firstOrNull { it.key == key } != null
                if (has) {
                    return true
                }
            }
            if (p is FormParam) {
                has = p.bodyParam?.firstOrNull { it.key == key } != null
            }
            return has
        }

        /** 不需要保存到本地 */
        @JvmStatic
        fun setNotSaveToLog(notSave: Boolean, url: String) {
            // Adding an existing url leaves the set unchanged; passing false removes the url.
            if (notSave) {
                if (!doNotSaveToLog.contains(url)) {
                    doNotSaveToLog.add(url)
                }
            } else {
                doNotSaveToLog.remove(url)
            }
        }

        /** 不需要保存到本地 */
        @JvmStatic
        fun isNotSaveToLog(url: String): Boolean {
            return doNotSaveToLog.contains(url)
        }

        /** 当前请求是否不打印日志，url可带查询参数 */
        @JvmStatic
        fun isLogNotEnabled(url: String): Boolean {
            // Also tries the url without its query. For example, "a/b?x=1" matches an entry "a/b"
            // here, but isNotSaveToLog needs the exact full string.
            return doNotSaveToLog.contains(url) || doNotSaveToLog.contains(url.substringBefore('?'))
        }

        /** 保存到本地 user */
        @JvmStatic
        fun setSaveToUserLog(save: Boolean, url: String) {
            if (save) {
                if (!doSaveToUserLog.contains(url)) {
                    doSaveToUserLog.add(url)
                }
            } else {
                doSaveToUserLog.remove(url)
            }
        }

        /** 保存到本地 user */
        @JvmStatic
        fun isSaveToUserLog(url: String): Boolean {
            return doSaveToUserLog.contains(url)
        }

        /** 加载的 url 不添加各种公共参数 */
        @JvmStatic
        fun setLoadUrl(save: Boolean, url: String) {
            if (save) {
                if (!loadUrl.contains(url)) {
                    loadUrl.add(url)
                }
            } else {
                loadUrl.remove(url)
            }
        }

        /** 加载的url 不添加各种公共参数 */
        @JvmStatic
        fun isLoadUrl(url: String): Boolean {
            loadUrl.forEach {
                if (url.contains(it)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun urlClear() {
            // urlClear and urlRemove change only the load-url set; both log sets keep their
            // entries.
            loadUrl.clear()
        }

        @JvmStatic
        fun urlRemove(url: String) {
            loadUrl.remove(url)
        }
    }

}

package com.brasavia.login.util

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 网络连通性检测：请求一个地址，能拿到成功的响应才算连通
 */
object ConnectUtil {
    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    /**
     * Blocking; call it off the main thread. Throws IOException when the address cannot be
     * reached or answers with a non-2xx code.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun isSuccess(url: String): Boolean {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}")
            }
            return true
        }
    }
}

/*
 * Retries failed OkHttp responses for URLs registered through expect, using each URL's own count
 * and delay. Targets call expect as a load starts and forget as it ends. intercept reads the
 * config once, after the first attempt, then sleeps, closes the failed response and repeats the
 * request.
 */
package com.drabelia.mkbase.glide

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Glide图片加载重试拦截器
 */
class GlideRetryInterceptor : Interceptor {
    /**
     * 重试配置
     */
    class RetryConfig(val times: Int, val period: Long)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        //判断是否需要重试
        val config = RETRY[request.url.toString()]
        var i = 0
        /**
         * With times 3 and every attempt failing, four requests run and the fourth response is
         * returned.
         */
        while (!response.isSuccessful && config != null && i < config.times) {
            //休眠
            Thread.sleep(config.period)
            i++
            //释放失败的Response,防止内存泄露
            response.close()
            //重新请求
            response = chain.proceed(request)
        }
        return response
    }

    companion object {
        private const val TAG = "Glide_Retry_OkHttp"

        /**
         * 需要重试的url的记录
         */
        private val RETRY: MutableMap<String, RetryConfig> = ConcurrentHashMap()

        /**
         * 完成某个url的加载时调用
         */
        fun forget(url: String) {
            RETRY.remove(url)
        }

        /**
         * 即将加载某个url时调用
         */
        fun expect(url: String, config: RetryConfig) {
            RETRY[url] = config
        }
    }
}

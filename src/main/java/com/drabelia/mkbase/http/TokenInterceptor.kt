/*
 * Logs each request and response through OkHttp with the token masked, then reads the response
 * body's code field. When the code is "401" or "402", it closes that response, gets a fresh token,
 * and sends the call again once. intercept runs the steps in order: logForRequest, then
 * getCodeAndLogResponse, then handleTokenInvalid. getCodeAndLogResponse buffers the body and reads
 * a copy, so the caller still gets the full body. refreshToken locks on the interceptor instance.
 * The last refresh time it checks lives in the companion, so every instance shares it.
 */
package com.drabelia.mkbase.http

import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.http.param.RxHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okio.Buffer

class TokenInterceptor : Interceptor {

    companion object {

        private val UTF8: Charset = StandardCharsets.UTF_8

        private const val TAG = "OkHttp"

        /**
         * Time of the last successful refresh, in whole seconds (milliseconds divided by 1000). It
         * stays 0 until a refresh succeeds, so no request_time can be older than it before then.
         */
        @Volatile
        private var SESSION_KEY_REFRESH_TIME: Long = 0L

    }

    /**
     * Receives the token field parsed from the refresh endpoint's reply.
     */
    private class TokenBean {
        var token = ""
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var request = chain.request()

        //Log Request And Response Info
        logForRequest(request)

        val response = chain.proceed(request)

        //LogCat For Response
        val resultCode = getCodeAndLogResponse(response)

        // resultCode is null, or the text "null", when the body is empty, binary or unparsable,
        // and all of those cases fall through to else.
        return when (resultCode) {

            "401", "402" -> {

                LogUtils.iTag(TAG, "失效token  = ***")

                // OkHttp needs the earlier response closed before proceed is called again on the
                // same chain.
                response.close()

                handleTokenInvalid(chain, request)
            }

            else -> response
        }
    }


    private fun handleTokenInvalid(
        chain: Interceptor.Chain,
        request: Request
    ): okhttp3.Response {

        //取出原请求的所有表单参数
        val originBodyParam = HashMap<String, String>()

        val originRequestBody = request.body

        // Only form bodies are copied. For any other body the map stays empty, so request_time
        // below is null.
        if (originRequestBody is FormBody) {
            val size = originRequestBody.size
            if (size > 0) {
                var pos = 0
                do {
                    val key = originRequestBody.name(pos)
                    val value = originRequestBody.value(pos)
                    originBodyParam[key] = value

                    pos++

                } while (pos < size)
            }
        }

        // Stays null for non-form requests, so refreshToken can only skip its network call through
        // the token-header check.
        var requestTime: String? = originBodyParam["request_time"]

        // If the refresh fails, the original request is sent once more unchanged. There is no
        // loop, because this path runs once per intercept.
        val newRequest: Request = if (refreshToken(requestTime, request.header("token"))) {

            // A form request is rebuilt as a form POST to the same URL; any other request keeps
            // its method and body.
            if (originRequestBody is FormBody) {
                // The form copy carries the token as a field, overwriting any token field the
                // original form had.
                originBodyParam["token"] = MkBaseManager.mkAccount.token

                RxHttp.postForm(request.url.toString())
                    .addAll(originBodyParam)
                    .buildRequest()
            } else {
                request.newBuilder().header("token", MkBaseManager.mkAccount.token).build()
            }

        } else {
            request
        }

        return chain.proceed(newRequest)
    }


    //token刷新
    private fun refreshToken(request_time: Any?, sentToken: String?): Boolean {
        // The lock makes calls that fail together wait in turn, so later callers can see the token
        // the first caller stored.
        synchronized(this@TokenInterceptor) {
            //同步方法
            // A request sent before the last refresh, or with a token another refresh has
            // already replaced, only needs the token that refresh issued.
            val requestTime = request_time?.toString()?.toLongOrNull()
            // For example, a request stamped 100 when the last refresh was at 105 returns true at
            // once and reuses the stored token.
            if (requestTime != null && requestTime < SESSION_KEY_REFRESH_TIME) {
                return true
            }
            // A request with no token header never takes this shortcut.
            if (sentToken != null && sentToken != MkBaseManager.mkAccount.token) {
                return true
            }
            try {
                val param = RxHttp.postForm(MkBaseManager.baseUrl + "/token/refreshToken") //token刷新地址
                    .add("token", MkBaseManager.mkAccount.token)
                    .setAssemblyEnabled(false)

                val token = param.execute<TokenBean>(ResponseParser(TokenBean::class.java))

                SESSION_KEY_REFRESH_TIME = System.currentTimeMillis()/1000
                MkBaseManager.mkAccount.token = token.token

                return true
            } catch (e: Exception) {
            }

            // Any exception from the refresh call is swallowed above and reported only as false.
            return false
        }
    }

    private fun logForRequest(request: Request) {
        try {
            // Logging is skipped for URLs that RxHttpManager excludes, but the response code is
            // still checked later.
            if (RxHttpManager.isLogNotEnabled(request.url.toString())) {
                return
            }

            val requestBody = request.body
            if (null != requestBody) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                var charset = requestBody.contentType()?.charset(UTF8)
                if (charset == null) {
                    charset = UTF8
                }
                val requestParams = buffer.readString(charset)
                    .replace(Regex("(^|&)token=[^&]*"), "\$1token=***")
                LogUtils.iTag(
                    TAG,
                    "method = ${request.method} -- url = ${request.url}?$requestParams&token=${if (request.header(
                        "token"
                    ) != null) "***" else ""}"
                )
            } else {
                LogUtils.iTag(
                    TAG,
                    "method = ${request.method} -- url = ${request.url}&token=${if (request.header(
                        "token"
                    ) != null) "***" else ""}"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCodeAndLogResponse(response: okhttp3.Response?): String? {
        val responseBody = response?.body ?: return null

        try {
            val source = responseBody.source()
            // Loads the whole body into the source's buffer. Reading a clone of that buffer leaves
            // the bytes in place for the caller.
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer

            if (!isPlaintext(buffer)) {
                return null
            }

            // A length of -1 (unknown) still goes on to be read. Only a declared empty body is
            // skipped.
            if (responseBody.contentLength() != 0L) {
                val clone = buffer.clone()
                var charset: Charset? = responseBody.contentType()?.charset(UTF8)
                charset = charset ?: UTF8

                val resp = clone.readString(charset)

                if (!RxHttpManager.isLogNotEnabled(response.request.url.toString())) {
                    LogUtils.iTag(TAG, resp)
                }

                val result = GsonUtil.json2Bean(resp, Response::class.java)
                // If the JSON does not map to Response, the result is null and the string "null"
                // is returned.
                return "" + result?.code
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Checks at most the first 64 bytes, and the loop reads up to 16 code points (i from 0
            // through 15).
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            var i = 0
            while (i++ <= 15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // A control character that is not whitespace marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }
}

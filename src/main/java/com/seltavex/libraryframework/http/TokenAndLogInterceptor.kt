/*
 * OkHttp interceptor that logs each request through KLog before sending it, logs the response body
 * afterward, and returns the response unchanged. Request logging reads the request body into a
 * separate buffer and replaces the token header with a mask. Response logging buffers the whole
 * body and prints it only when its first code points look like text. Exceptions thrown while
 * formatting or reading are caught and printed, so logging does not stop the call.
 */
package com.seltavex.libraryframework.http

import com.seltavex.library_utils.KLog
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * okHttp日志拦截器  修改了打印逻辑
 */

class TokenAndLogInterceptor : Interceptor {

    private class TokenBean {
        var token: String = ""
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request() //发送前
        logForRequest(request)
        var response: Response = chain.proceed(request)

        getCodeAndLogResponse(response)

        return response
    }

    /**
     * 在请求前去打印请求的信息和参数 方便开发
     */
    private fun logForRequest(request: Request) {

        try {
            KLog.i(TAG, "http -- start -- " + formatRequest(request))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the logged text, or null when there is no body or the body is not printable text.
     */
    private fun getCodeAndLogResponse(response: Response?): String? {
        if (response == null) return null
        val body = response.body ?: return null
        val okToString = okToString(body)
        KLog.i(TAG, okToString)

        return okToString
    }

    fun okToString(body: ResponseBody): String? {
        try {
            val source = body.source()
            // Requesting Long.MAX_VALUE pulls the whole body into the source's buffer without
            // consuming it, so the caller can still read the response.
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer

            if (!isPlaintext(buffer)) return null

            // Reading from a clone keeps the buffered bytes for later readers. A length of 0 gives
            // null, while an unknown length of -1 is still read.
            if (body.contentLength() != 0L) return buffer.clone().readString(body.contentType()?.charset(UTF8)
                    ?: UTF8)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // At most 64 bytes are sampled; a 10-byte body copies all 10.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            // Up to 16 code points are checked. Any control character other than whitespace, such
            // as a NUL byte, marks the body as binary.
            for (i in 0..15) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
            }
            return true
        } catch (e: EOFException) { // Truncated UTF-8 sequence.
            return false
        }

    }

    companion object {

        @Volatile
        private var SESSION_KEY_REFRESH_TIME: Long = 0
        private val TAG = "OkHttp"
        private val UTF8 = StandardCharsets.UTF_8



        /**
         * Builds the log line from the method, the URL, the body text decoded with its declared
         * charset or UTF-8, and the masked token. Any exception turns into an error line instead
         * of being thrown.
         */
        fun formatRequest(request: Request): String {
            try {
                val body = request.body
                if (body != null) {
                    val bufferBody = Buffer()
                    body.writeTo(bufferBody)
                    var charset: Charset? = body.contentType()?.charset(UTF8)
                    if (charset == null) charset = UTF8

                    val postJson = bufferBody.readString(charset ?: UTF8)

                    return "method = " + request.method + " -- url = " + request.url + "?" + postJson + "&token=" + maskToken(request.header("token"))
                }

                return "method = " + request.method + " -- url = " + request.url + "&token=" + maskToken(request.header("token"))
            } catch (e: Exception) {
                return "request print error = " + e.message
            }

        }

        // The token is a credential, so only its presence is logged
        private fun maskToken(token: String?): String = if (token != null) "***" else ""

    }
}

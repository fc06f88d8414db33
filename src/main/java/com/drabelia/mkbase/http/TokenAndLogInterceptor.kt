/*
 * Logs each OkHttp call and renews the login token when a JSON reply carries code 401 or 402.
 * intercept builds a request summary first, then sends the request. URLs that
 * RxHttpManager.isLoadUrl flags are only logged and passed through. All other calls get a response
 * log with the duration, a parse of the JSON code and, on 401/402, handleTokenInvalid. That method
 * calls refreshToken, which refreshes under a lock on this instance and records the refresh time
 * in the shared companion field, before the request is sent again.
 */
package com.drabelia.mkbase.http

import android.content.Intent

import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.R
import com.drabelia.mkbase.ext.isNetworkConnected
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.http.param.RxHttp
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils

import java.net.UnknownHostException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.HashMap

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

/**
 * token刷新拦截器，主要用来做请求成功失败打印
 *
 */
class TokenAndLogInterceptor : Interceptor {
    companion object {
        @Volatile
        /**
         * 记录sessionKey上次刷新的时间,单位为秒
         */
        private var SESSION_KEY_REFRESH_TIME: Long = 0L
        private const val TAG = "OkHttp"
        private const val REFRESH_TOKEN_PATH = "/token/refreshToken"

        private val UTF8: Charset = StandardCharsets.UTF_8
    }

    /**
     * Returns the proceeded response, or a retried response after a token refresh. Any Throwable
     * from sending or token handling is logged with the elapsed time and rethrown.
     */
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val currentTime = System.currentTimeMillis()
        var requestUrl = generateRequestLog(request)
        try {
            // Calls matching isLoadUrl skip response logging, code parsing and token handling;
            // only the request summary and start time are logged.
            if (RxHttpManager.isLoadUrl(chain.request().url.toString())) {
                logForRequest(
                    request.url.toString(),
                    requestUrl + "Request requestTime-->：" + currentTime
                )
                return chain.proceed(chain.request())
            } else {
                val response = chain.proceed(request)
                // generateResponseLog runs before getCodeAndLogResponse; both read the body, which
                // stays readable because getResponseText reads from a cloned buffer.
                val stringBuilder = StringBuilder(generateResponseLog(response))
                stringBuilder.append("Request Duration-->：").append(System.currentTimeMillis() - currentTime).append(" ms")
                logForRequest(
                    request.url.toString(),
                    requestUrl + stringBuilder.toString()
                )
                // The code comes from the body's JSON, not the HTTP status, so a 200 reply with
                // code 401 still triggers a refresh.
                val code = getCodeAndLogResponse(response)
                //token过期时返回401或402，需要重新获取token（刷新token的请求本身除外，否则会无限递归刷新）
                return if ((code == "401" || code == "402") && !request.url.encodedPath.endsWith(REFRESH_TOKEN_PATH)) {
                    val currentToken = request.header("token") ?: ""
                    LogUtils.iTag(TAG, "失效token  = $currentToken")
                    //外部已处理登录过期时直接返回原本的response
                    if (!MkBaseManager.useExpiredStrategy()
                        || !MkBaseManager.onLoginExpired(code, currentToken)
                    ) {
                        // 当前token可能过期
                        response.close()
                        // The old response is closed first because the chain is asked for a new
                        // response.
                        handleTokenInvalid(chain, request)
                    } else {
                        response
                    }
                } else {
                    response
                }
            }
        } catch (e: Throwable) {
            val stringBuilder = StringBuilder()
            stringBuilder.append("Response Result null,throwable = $e")
            stringBuilder.append("Request Duration-->：").append(System.currentTimeMillis() - currentTime).append(" ms")
            logForRequest(
                request.url.toString(),
                requestUrl + stringBuilder.toString()
            )
            // An unknown host is rethrown with a readable message: network_error when the device
            // is offline, notify_no_network when it is connected.
            if (e is UnknownHostException) {
                val app = Utils.getApp()
                throw UnknownHostException(
                    stringOf(
                        if (!app.isNetworkConnected()) {
                            R.string.network_error
                        } else {
                            R.string.notify_no_network
                        }
                    )
                )
            } else {
                throw e
            }
        }
    }

    private fun handleTokenInvalid(chain: Interceptor.Chain, request: Request): okhttp3.Response {
        // Holds the form fields by name; a repeated field name keeps only its last value.
        val formParam: MutableMap<String, String> = HashMap()
        val body = request.body
        //formBody则解析出参数，刷新token成功后用新token重新组装请求
        if (body is FormBody) {
            for (i in 0 until body.size) {
                formParam[body.name(i)] = body.value(i)
            }
        }

        // For non-form bodies formParam is empty, so requestTime is null and only the token
        // comparison in refreshToken can avoid a new refresh.
        val refreshSuccess = refreshToken(formParam["request_time"], request.header("token"))
        val newRequest = if (refreshSuccess) {
            // The stale token is overwritten with the refreshed one. Form requests are rebuilt as
            // a form POST to the same URL; other requests keep their method and body.
            if (body is FormBody) {
                formParam["token"] = MkBaseManager.mkAccount.token
                // The rebuilt request carries only the form fields and the URL. Headers of the
                // original request are not copied.
                RxHttp.postForm(request.url.toString()).addAll(formParam).buildRequest()
            } else {
                request.newBuilder().header("token", MkBaseManager.mkAccount.token).build()
            }
        } else {
            // 刷新失败，通知重新登录；原请求照原样再发一次
            val intent = Intent("com.brasavia.request.token.error.logout")
            intent.putExtra("msg", "Token失效,重新登录")
            intent.putExtra("from", AppUtils.getAppPackageName())
            Utils.getApp().sendBroadcast(intent)
            request
        }
        return chain.proceed(newRequest)
    }

    private fun refreshToken(requestTime: Any?, sentToken: String?): Boolean {
        // Locking on the interceptor instance makes concurrent 401/402 responses refresh one at a
        // time. A waiting caller whose request predates the last refresh, or whose token another
        // refresh has already replaced, reuses that token.
        synchronized(this) {
            // Example: request_time "100" while the last refresh was at 120 means the request was
            // signed before the refresh. The method then returns true and the retry uses the
            // current token. A missing or non-numeric time skips this check.
            val time = requestTime?.toString()?.toLongOrNull()
            if (time != null && time < SESSION_KEY_REFRESH_TIME) {
                return true
            }
            // If the token this request sent differs from the stored one, another caller has
            // already refreshed, so no network call is made.
            if (sentToken != null && sentToken != MkBaseManager.mkAccount.token) {
                return true
            }
            try {
                // The refresh is a blocking call from inside the interceptor, made with the
                // current stored token. Its path ends with REFRESH_TOKEN_PATH, so a 401/402 on it
                // is not refreshed again.
                val tokenData = RxHttp.postForm(MkBaseManager.baseUrl + REFRESH_TOKEN_PATH)
                    .add("token", MkBaseManager.mkAccount.token)
                    .setAssemblyEnabled(false)
                    .execute(ResponseParser<TokenBean>(TokenBean::class.java))
                // Example: currentTimeMillis 5_000 stores 5.
                SESSION_KEY_REFRESH_TIME = System.currentTimeMillis() / 1000
                MkBaseManager.mkAccount.token = tokenData.token
                return true
            } catch (e: Exception) {
                LogUtils.iTag(TAG, "refresh token error = $e")
            }
            // Any exception from the refresh call is logged and reported only as false.
            return false
        }
    }

    /**
     * 请求日志打印，现在没在使用
     */
    private fun logForRequest(request: Request) {
        try {
            //记录指定的url，其余忽略
            if (RxHttpManager.isNotSaveToLog(request.url.toString())) {
                return
            }
            LogUtils.iTag(TAG, "http -- start -- ${formatRequest(request)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the JSON code as a string, such as "401", or null when there is no response, no
     * body, an unparsed body or no code.
     */
    private fun getCodeAndLogResponse(response: okhttp3.Response?): String? {
        response?.run {
            val responseBody = this.body
            if (responseBody != null) {
                //防止response流读过一次就不能读了的问题
                val responseString = ResponseUtils.okToString(responseBody)
                if (!RxHttpManager.isNotSaveToLog(response.request.url.toString())) {
                    LogUtils.iTag(TAG, formatRequest(response.request), responseString)
                }
                return responseString?.let {
                    // The body is parsed into the Response type of this package only to read its
                    // code field.
                    val json = GsonUtil.json2Bean(it, Response::class.java)
                    json?.code?.toString()
                }
            }
        }
        return null
    }

    private fun formatRequest(request: Request): String {
        // Writes the whole request body into a buffer, decoded with the body's charset or UTF-8.
        // The result looks like "method = POST -- url = …?body&token=…". Any failure while writing
        // returns an error text instead of throwing.
        return try {
            val requestBody = request.body
            return if (requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                var charset = requestBody.contentType()?.charset(UTF8)
                if (charset == null) charset = UTF8
                val jsonBody = buffer.readString(charset)
                "method = ${request.method} -- url = ${request.url}" +
                        "?$jsonBody&token=${request.header("token") ?: ""}"

            } else
                "method = ${request.method} -- url = ${request.url}&token=${request.header(
                    "token"
                ) ?: ""}"
        } catch (e: Exception) {
            "request print error = ${e.message}"
        }

    }

    private fun logForRequest(uri: String, requestUrl: String) {
        try {
            //指定的url不需要保存日志
            if (RxHttpManager.isNotSaveToLog(uri)) {
                return
            }
            // URLs flagged by isSaveToUserLog go through LogUtils.iTag; all others use LogUtils.i.
            if (RxHttpManager.isSaveToUserLog(uri)) {
                LogUtils.iTag(TAG, requestUrl)
            } else {
                LogUtils.i(TAG, requestUrl)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Builds the request part of each log entry: method, URL and token header, then headers and
     * parameters, each on its own line. A failure returns a short error text so intercept can
     * still continue.
     */
    private fun generateRequestLog(request: Request?): String {
        try {
            if (request == null) {
                return "Request Url null"
            }
            // Trailing whitespace is stripped from the header dump before the line break and
            // parameters are appended.
            val headers = getRequestHeaders(request).trimEnd().toString()
            val body = getRequestParams(request)
            val stringBuilder = StringBuilder()
            stringBuilder.append("Request Url-->：")
                .append(request.method)
                .append(' ')
                .append(request.url)
                .append("&token=")
                .append(request.header("token") ?: "")
                .append("  \r\nRequest Header-->：")
                .append(headers)
                .append(' ')
                .append(if (!headers.endsWith("\n")) "\r\n" else "")
                .append("Request Parameters-->：")
                .append(body)
                .append(" \r\n")
            return stringBuilder.toString()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return "Request Url throwable " + throwable.localizedMessage
        }
    }

    private fun getRequestHeaders(request: Request): String {
        // Returned both when the request has no headers and when reading them fails.
        val nullOrEmpty = "Empty!"
        try {
            val requestHeaders = request.headers
            return if (requestHeaders.size > 0)
                requestHeaders.toString()
            else
                nullOrEmpty
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return nullOrEmpty
    }

    /**
     * Dumps the body only when it is JSON. Other bodies are summarised as their content type and
     * length; for example, a form body gives
     * "contentType:application/x-www-form-urlencoded,contentLength:N". A missing, empty or failing
     * body gives "Empty!".
     */
    private fun getRequestParams(request: Request): String {
        var params: String? = null
        try {
            val requestBody: RequestBody? = request.body
            if (requestBody != null) {
                if (requestBody is MultipartBody) {
                    val partList = requestBody.parts
                    if (partList != null) {
                        // 只要有一个part不是json就只打印类型和长度
                        for (p: MultipartBody.Part in partList) {
                            val contentType = "${p.body.contentType()}"
                            // A multipart body is dumped whole only if every part is
                            // application/json or the multipart body itself reports a text/json
                            // type. One image part is enough to fall back to the summary.
                            if (!contentType.startsWith("application/json") && !"${requestBody.contentType()}".startsWith(
                                    "text/json"
                                )
                            ) {
                                return "contentType:" + requestBody.contentType() + "," + "contentLength:" + requestBody.contentLength()
                            }
                        }
                    }
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    var charset = requestBody.contentType()?.charset(UTF8)
                    if (charset == null) charset = UTF8
                    params = buffer.readString(charset)
                } else {
                    if ("${requestBody.contentType()}".startsWith("application/json") || "${requestBody.contentType()}".startsWith(
                            "text/json"
                        )
                    ) {
                        val buffer = Buffer()
                        requestBody.writeTo(buffer)
                        var charset = requestBody.contentType()?.charset(UTF8)
                        if (charset == null) charset = UTF8
                        params = buffer.readString(charset)
                    } else {
                        return "contentType:" + requestBody.contentType() + "," + "contentLength:" + requestBody.contentLength()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (params.isNullOrEmpty()) "Empty!" else params
    }


    /**
     * Example: status 500 gives "Response Result 500 -->：…", while status 200 leaves the code out.
     */
    private fun generateResponseLog(response: okhttp3.Response?): String {
        val stringBuilder = StringBuilder("Response Result ")
        try {
            if (response == null) {
                stringBuilder.append("null")
                return stringBuilder.toString()
            }
            // Any exception while reading the body replaces the whole text with a throwable
            // message, so logging never breaks the call.
            stringBuilder.append(if (response.code != 200) response.code else "")
                .append(" -->：")
            stringBuilder.append(getResponseText(response))
            stringBuilder.append(" \r\n")
            return stringBuilder.toString()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            stringBuilder
                .clear()
                .append("Response Result throwable " + throwable.localizedMessage)
            return stringBuilder.toString()
        }
    }

    private fun getResponseText(response: okhttp3.Response): String {
        try {
            val responseBody = response.body
            var responseString: String? = null
            if (null != responseBody) {
                if ("${responseBody.contentType()}".startsWith("application/json") || "${responseBody.contentType()}".startsWith(
                        "text/json"
                    )
                ) {
                    val source = responseBody.source()
                    // Buffers the whole body so the log can read it without consuming the stream
                    // that later readers use.
                    source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source.buffer
                    var charset = responseBody.contentType()?.charset(
                        UTF8
                    )
                    if (charset == null) charset = UTF8
                    // A declared length of 0 gives "Empty!". An unknown length (-1) still reads
                    // the buffered body.
                    if (responseBody.contentLength().toInt() != 0) {
                        // The clone is read so the body's own buffer keeps its bytes for
                        // getCodeAndLogResponse and the caller.
                        responseString = buffer.clone().readString(charset)
                    }
                } else {
                    // Non-JSON responses, such as files or images, log only their type and length.
                    return "contentType:" + responseBody.contentType() + "," + "contentLength:" + responseBody.contentLength()
                }
            }
            return responseString ?: "Empty!"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Empty!"
    }

    /**
     * Parse target for the refresh reply. Only its token field is read and stored in
     * MkBaseManager.mkAccount.
     */
    private class TokenBean {
        var token = ""
    }

}

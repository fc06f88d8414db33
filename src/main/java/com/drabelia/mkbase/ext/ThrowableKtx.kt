/*
 * Turns a Throwable into an API error code, a message for the user, and checks for network and
 * server failures. show toasts the message. ParseException and UnknownHostException keep their own
 * non-empty message; other network exceptions map to fixed texts.
 */
package com.drabelia.mkbase.ext

import com.drabelia.mkbase.utils.ToastUtil
import rxhttp.wrapper.exception.ParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 接口返回的错误码（ParseException 里的 code），非接口错误或 code 不是数字时为 Int.MIN_VALUE
 */
val Throwable.errorCode: Int
    get() = (this as? ParseException)?.errorCode?.toIntOrNull() ?: Int.MIN_VALUE

/**
 * 给用户看的错误信息
 */
val Throwable.errorMsg: String
    /**
     * Named errorMsgOf on the JVM, because the getter would otherwise clash with getErrorMsg().
     */
    @JvmName("errorMsgOf")
    get() = getErrorMsg()

fun Throwable.getErrorMsg(): String {
    val msg = message
    // Branch order matters: SocketTimeoutException is an InterruptedIOException, so it has to be
    // tested before that later branch.
    return when (this) {
        // 接口业务错误、HTTP 错误码的提示都在 message 里
        is ParseException -> if (msg.isNullOrEmpty()) "请求失败($errorCode)" else msg
        is UnknownHostException -> if (msg.isNullOrEmpty()) "网络不可用，请检查网络" else msg
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        is ConnectException -> "网络连接失败，请检查网络"
        is InterruptedIOException -> "网络连接超时，请稍后重试"
        else -> if (msg.isNullOrEmpty()) "未知错误(${javaClass.simpleName})" else msg
    }
}

/**
 * Toast 显示错误信息，并返回该信息
 */
fun Throwable.show(): String {
    val msg = getErrorMsg()
    ToastUtil.showToast(msg)
    return msg
}

/**
 * 网络不通、连接失败或超时
 */
fun Throwable.isNetWorkError(): Boolean =
    this is UnknownHostException || this is SocketException || this is InterruptedIOException

/**
 * 服务器出错（HTTP 5xx）
 */
fun Throwable.isNetServerError(): Boolean =
    this is ParseException && httpCode >= 500

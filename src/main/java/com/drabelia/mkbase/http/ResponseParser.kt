/*
 * Turns an OkHttp response into the typed payload for RxHttp. A non-200 HTTP status becomes a
 * ParseException with a fixed message. A 200 body is first read as a generic Response to check its
 * code. Only codes 1 or 200 lead to a second, typed conversion, which returns data, or result when
 * data is null.
 */
package com.drabelia.mkbase.http

import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.io.IOException
import java.lang.reflect.Type

class ResponseParser<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type) {}

    override fun onParse(response: okhttp3.Response): T {
        val body = response.body ?: throw IOException("数据类型错误")
        val mToken: String = if (response.code == 200) {
            // okToDrabelia decodes a clone of the buffered body, so convertTo below can still read
            // the same bytes.
            val jsonBean: Response<*> = ResponseUtils.okToDrabelia(body) ?: throw IOException("数据类型错误")
            // code 等于 1 或 200 才是成功
            if (jsonBean.code == 1 || jsonBean.code == 200) {
                val t = response.convertTo<Response<T>>(Response::class, *types)
                if (t.data == null && t.result != null) {
                    return t.result as T
                }
                return t.data as T
            }
            throw ParseException(jsonBean.code.toString(), jsonBean.msg, response)
        } else {
            when (response.code) {
                401, 402 -> "登录过期，请重新登录"
                404 -> "请求地址未找到"
                416 -> "请求范围不符合要求"
                else -> "请求异常，错误码：${response.code}"
            }
        }
        throw ParseException(response.code.toString(), mToken, response)
    }
}

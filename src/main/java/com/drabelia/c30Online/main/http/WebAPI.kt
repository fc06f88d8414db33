/*
 * Fetches resource data from the gateway through two suspend calls that share one pattern. Each
 * starts from MkHttp.get on a WebPath URL and adds the token header from C30Utils and its own
 * fields. It then builds a response parser for Any and suspends until the request completes,
 * returning the parsed value.
 */
package com.drabelia.c30Online.main.http

import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.mkbase.http.MAwait
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.toAwait
import rxhttp.wrapper.parse.Parser

object WebAPI {

    suspend fun getResUploadInfo(md5: String, fileName: String, size: Int): Any {
        val param = MkHttp.get(WebPath.resUploadInfo).addHeader("token", C30Utils.token)
                .add("md5", md5)
                .add("fileName", fileName)
                .add("size", size)

        val parser: Parser<Any> = BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType)
        // 依次尝试 get、postForm、postJson 三种请求方式
        val await: MAwait<Any> = param.noBodyParam?.toAwait(parser)?.trans()
                ?: param.formParam?.toAwait(parser)?.trans()
                ?: param.jsonParam?.toAwait(parser)?.trans()
                ?: throw IllegalStateException("请先使用get或postForm")
        return await.await()
    }
    suspend fun getMeterialPreviewByUrl(url: String): Any {
        val param = MkHttp.get(WebPath.meterialPreviewByUrl).addHeader("token", C30Utils.token)
                .add("url", url)

        val parser: Parser<Any> = BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType)
        // 依次尝试 get、postForm、postJson 三种请求方式
        val await: MAwait<Any> = param.noBodyParam?.toAwait(parser)?.trans()
                ?: param.formParam?.toAwait(parser)?.trans()
                ?: param.jsonParam?.toAwait(parser)?.trans()
                ?: throw IllegalStateException("请先使用get或postForm")
        return await.await()
    }

}

/*
 * MkHttp wraps exactly one of three request builders (no-body GET, form POST or JSON POST), chosen
 * by a companion factory, and forwards every setter and every result call to whichever builder is
 * non-null through an elvis chain. A caller creates it with get, postForm or postJson, chains add,
 * addHeader and the other setters, then ends with one result call: a blocking execute call, an
 * Observable from an as call, or an MAwait or suspend result from a to or await call. The
 * onMainTread flag is the only state kept here. It is read when an Observable is built, so it must
 * be set before that call. When the chain yields null, the call throws IllegalStateException.
 */
package com.drabelia.mkbase.http

import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.param.ObservableCall
import com.drabelia.mkbase.http.param.RxHttp
import com.drabelia.mkbase.http.param.RxHttpFormParam
import com.drabelia.mkbase.http.param.RxHttpJsonParam
import com.drabelia.mkbase.http.param.RxHttpNoBodyParam
import com.drabelia.mkbase.utils.GsonUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

/**
 * The constructor is private, so each instance comes from a companion factory and holds exactly
 * one non-null builder; the other two stay null.
 */
class MkHttp private constructor(
    val noBodyParam: RxHttpNoBodyParam? = null,
    val formParam: RxHttpFormParam? = null,
    val jsonParam: RxHttpJsonParam? = null
) {
    /**
     * Only the Observable-building methods read this flag. The blocking execute calls, the MAwait
     * calls and the suspend calls ignore it.
     */
    private var onMainTread = true

    /**
     * The chain moves to the next builder only when a call returns null. With a single builder
     * set, the exception fires only if that builder's add returns null.
     */
    fun add(key: String, value: Any?): MkHttp {
        (noBodyParam?.add(key, value)
            ?: formParam?.add(key, value)
            ?: jsonParam?.add(key, value) ?: throw IllegalStateException("请先使用get或postForm"))
        return this
    }

    fun addHeader(key: String, value: String?, cache: String? = null): MkHttp {
        (noBodyParam?.addHeader(key, value)
            ?: formParam?.addHeader(key, value)
            ?: jsonParam?.addHeader(key, value) ?: throw IllegalStateException("请先使用get或postForm"))
        return this
    }

    /** 设置当前请求是否不保存到日志 */
    fun setLogNotEnabled(notEnabled: Boolean): MkHttp {
        // Unlike the other setters, this never throws. The flag is registered against the
        // builder's simpleUrl, not attached to the builder itself.
        RxHttpManager.setNotSaveToLog(
            notEnabled, noBodyParam?.simpleUrl ?: formParam?.simpleUrl
            ?: jsonParam?.simpleUrl ?: ""
        )
        return this
    }

    fun setAssemblyEnabled(enabled: Boolean): MkHttp {
        (noBodyParam?.setAssemblyEnabled(enabled)
            ?: formParam?.setAssemblyEnabled(enabled)
            ?: jsonParam?.setAssemblyEnabled(enabled) ?: throw IllegalStateException("请先使用get或postForm"))
        return this
    }

    /** 是否在主线程接收结果，默认为true */
    fun onMainThread(onMainTread: Boolean): MkHttp {
        // The value is read when an Observable is built, so it affects only as calls made after
        // this one.
        this.onMainTread = onMainTread
        return this
    }

    /** 原始返回结果，阻塞同步 */
    @Throws(IOException::class)
    fun <T> executeClass(type: Class<T>): T {
        // For a GET the result of the GET param is returned as is, null included.
        noBodyParam?.let { return@executeClass it.executeClass(type) }
        // A GET has already returned above, so only form and JSON results reach this chain. A null
        // result from either ends in the exception.
        return formParam?.executeClass(type)
            ?: jsonParam?.executeClass(type)
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /** Response结果返回，阻塞同步 */
    @Throws(IOException::class)
    fun <T> executeResponse(type: Class<T>): T {
        // An unchecked cast tells the execute call to yield T. For a GET the result is returned as
        // is, null included.
        noBodyParam?.let { return@executeResponse it.execute(ResponseParser<T>(type) as Parser<T>) }
        // Each ResponseParser is created only when its branch is evaluated, so at most one parser
        // is built per call.
        return (formParam?.execute(ResponseParser<T>(type) as Parser<T>)
            ?: jsonParam?.execute(ResponseParser<T>(type) as Parser<T>))
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /** 原始返回结果 */
    fun <T> asClass(type: Class<T>): Observable<T> {
        val ob = noBodyParam?.toObservable(type)
            ?: formParam?.toObservable(type)
            ?: jsonParam?.toObservable(type)
        // If no Observable was produced, ob is null and so is the whole if expression, which
        // triggers the exception. observeOn is applied only when the flag is true.
        return (if (onMainTread) ob?.observeOn(AndroidSchedulers.mainThread()) else ob)
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /** 下载文件 */
    fun asDownload(destPath: String): Observable<String> {
        // The Observable emits a String for a file written to destPath.
        val ob: ObservableCall<String>? = noBodyParam?.toDownloadObservable(destPath)
            ?: formParam?.toDownloadObservable(destPath)
            ?: jsonParam?.toDownloadObservable(destPath)
        return (if (onMainTread) ob?.observeOn(AndroidSchedulers.mainThread()) else ob)
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /** Response的出参对象 */
    fun <T> asResponse(type: Class<T>): Observable<T> {
        val ob = noBodyParam?.asResponse(type)
            ?: formParam?.asResponse(type)
            ?: jsonParam?.asResponse(type)
        return (if (onMainTread) ob?.observeOn(AndroidSchedulers.mainThread()) else ob)
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /** Response的出参对象 */
    fun <T> asResponseList(type: Class<T>): Observable<List<T>> {
        val ob = noBodyParam?.asResponseList(type)
            ?: formParam?.asResponseList(type)
            ?: jsonParam?.asResponseList(type)
        return (if (onMainTread) ob?.observeOn(AndroidSchedulers.mainThread()) else ob)
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /** Response的出参对象 */
    fun <T> asResponsePageList(type: Class<T>): Observable<PageList<T>> {
        val ob = noBodyParam?.asResponsePageList(type)
            ?: formParam?.asResponsePageList(type)
            ?: jsonParam?.asResponsePageList(type)
        return (if (onMainTread) ob?.observeOn(AndroidSchedulers.mainThread()) else ob)
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /**Response中有data对象 */
    fun <T> asResponseStringToBean(type: Class<T>): Observable<T> {
        // The map runs after asResponse has applied observeOn. With the flag true, the Gson parse
        // of the data string therefore runs on the Android main thread.
        return asResponse(String::class.java).map {
            GsonUtil.json2Bean(it, type)
        }
    }

    /**
     * Response中数据对象在data中*/
    @Deprecated("底层已经判断过code了，废弃此方法")
    fun <T> asResponseTry(type: Class<T>): Observable<T> {
        // The data is first read as Any and then turned back into JSON, so it is parsed twice
        // before becoming a T.
        return asResponse(Any::class.java).map {
            GsonUtil.json2Bean(it.toJson(), type)
        }
    }

    /** Response的出参对象 */
    inline fun <reified T> toResponse(): MAwait<T> {
        // typeOf<T>().javaType keeps generic arguments, so T can be, for example, List<Item>. The
        // onMainTread flag has no effect on this path.
        return ((noBodyParam?.toAwait<T>(BaseRxHttp.wrapResponseParser<T>(typeOf<T>().javaType))?.trans()
            ?: formParam?.toAwait<T>(BaseRxHttp.wrapResponseParser<T>(typeOf<T>().javaType))?.trans()
            ?: jsonParam?.toAwait<T>(BaseRxHttp.wrapResponseParser<T>(typeOf<T>().javaType))?.trans())
            ?: throw IllegalStateException("请先使用get或postForm"))
    }

    /** Response中数据对象在data中 */
    inline fun <reified T> toClass(): MAwait<T> {
        // Same routing as toResponse, but SmartParser parses the raw result instead of the
        // Response wrapper's data.
        return ((noBodyParam?.toAwait<T>(SmartParser.wrap<T>(typeOf<T>().javaType))?.trans()
            ?: formParam?.toAwait<T>(SmartParser.wrap<T>(typeOf<T>().javaType))?.trans()
            ?: jsonParam?.toAwait<T>(SmartParser.wrap<T>(typeOf<T>().javaType))?.trans())
            ?: throw IllegalStateException("请先使用get或postForm"))
    }

    /** 原始返回结果，T可带泛型参数 */
    inline fun <reified T : Any> asClass(): Observable<T> = asClassOfType(typeOf<T>().javaType)

    /** Response的出参对象，T可带泛型参数，如List<Item> */
    inline fun <reified T : Any> asResponse(): Observable<T> = asResponseOfType(typeOf<T>().javaType)

    /** Response的出参对象，data为列表 */
    inline fun <reified T : Any> asResponseList(): Observable<List<T>> = asResponseOfType(typeOf<List<T>>().javaType)

    /** Response的出参对象，data为分页列表 */
    inline fun <reified T : Any> asResponsePageList(): Observable<PageList<T>> =
        asResponseOfType(typeOf<PageList<T>>().javaType)

    @PublishedApi
    internal fun <T> asClassOfType(type: Type): Observable<T> {
        val ob = noBodyParam?.toObservable<T>(type)
            ?: formParam?.toObservable<T>(type)
            ?: jsonParam?.toObservable<T>(type)
        return (if (onMainTread) ob?.observeOn(AndroidSchedulers.mainThread()) else ob)
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /**
     * Like asClassOfType, but it builds the Observable with toObservableResponse, so the full Type
     * decides how the Response data is parsed.
     */
    @PublishedApi
    internal fun <T> asResponseOfType(type: Type): Observable<T> {
        val ob = noBodyParam?.toObservableResponse<T>(type)
            ?: formParam?.toObservableResponse<T>(type)
            ?: jsonParam?.toObservableResponse<T>(type)
        return (if (onMainTread) ob?.observeOn(AndroidSchedulers.mainThread()) else ob)
            ?: throw IllegalStateException("请先使用get或postForm")
    }

    /** 原始返回结果解析为T，同toClass */
    inline fun <reified T> toAwait(): MAwait<T> = toClass()

    /** Response中data的出参对象，同toResponse */
    inline fun <reified T> toAwaitResponse(): MAwait<T> = toResponse()

    /**
     * 发起请求并挂起等待结果：String得到原始返回文本，其他类型解析Response中的data
     */
    suspend inline fun <reified T> await(): T {
        // For example, await<String>() returns the raw body text through toClass, while
        // await<User>() parses the Response data into a User through toResponse.
        return if (T::class == String::class) toClass<T>().await() else toResponse<T>().await()
    }

    /** 发起请求并挂起等待Response中的data */
    suspend inline fun <reified T> awaitResult(): T = toResponse<T>().await()

    /** 同awaitResult，data为空时抛出异常 */
    suspend inline fun <reified T> awaitResultNotNull(): T {
        // The request is parsed as nullable T, so empty data arrives as null instead of failing
        // inside the parser. It is then turned into an IOException here.
        return toResponse<T?>().await() ?: throw IOException("返回数据为空")
    }


    companion object {
        /**
         * As an operator get on the companion, this can be called as MkHttp[url]. formatArgs are
         * passed to RxHttp.get together with url, and only noBodyParam is set.
         */
        @JvmStatic
        operator fun get(
            url: String, vararg formatArgs: String
        ): MkHttp {
            return MkHttp(noBodyParam = RxHttp.get(url, *formatArgs))
        }

        @JvmStatic
        fun postForm(
            url: String, vararg formatArgs: String
        ): MkHttp {
            // Only formParam is set, so every later call is routed to the form builder.
            return MkHttp(formParam = RxHttp.postForm(url, *formatArgs))
        }

        @JvmStatic
        fun postJson(
            url: String, vararg formatArgs: String
        ): MkHttp {
            // Only jsonParam is set, so every later call is routed to the JSON builder.
            return MkHttp(jsonParam = RxHttp.postJson(url, *formatArgs))
        }

    }
}

// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.utils

import okhttp3.Response
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** The Java Type of T with its type arguments, e.g. List<Item>. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> javaTypeOf(): Type = typeOf<T>().javaType

/**
 * Reads the body as JSON into rawType<types...> (or rawType alone when no types are given).
 * The body is consumed.
 */
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R {
    val type: Type = if (types.isEmpty()) rawType.java else ParameterizedTypeImpl.getParameterized(rawType.java, *types)
    val text = body?.string() ?: throw ParseException(code.toString(), "Response body is empty", this)
    return try {
        GsonUtil.fromJson<R>(text, type)
    } catch (e: RuntimeException) {
        throw ParseException(code.toString(), "Cannot parse response as ${type.typeName}: ${e.message}", this).apply { initCause(e) }
    } ?: throw ParseException(code.toString(), "Response body is empty", this)
}

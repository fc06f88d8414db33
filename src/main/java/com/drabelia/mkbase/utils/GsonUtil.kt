/*
 * Converts objects to JSON, and JSON to a bean, a list or a string-keyed map, through one shared
 * Gson. The Gson has HTML escaping turned off, so characters such as < and = stay literal in the
 * output. The parse helpers return null or a new empty collection for null or empty input and for
 * any exception; exceptions are reported through LogUtils.eTag. jsonCreate catches nothing.
 */
package com.drabelia.mkbase.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import kotlin.jvm.JvmStatic

/**
 * Json 与对象互转，解析失败时返回 null 或空集合，不抛异常
 */
object GsonUtil {
    private const val TAG = "GsonUtil"

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * 对象转 json 字符串
     */
    @JvmStatic
    fun jsonCreate(resultList: Any?): String {
        return gson.toJson(resultList)
    }

    @JvmStatic
    fun <T> json2Bean(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "json2Bean ${clazz.simpleName} error: ${e.message}")
            null
        }
    }

    /**
     * clazz 为 Class<out T>，这样返回值可按调用处的需要推断为 MutableList<X> 或 MutableList<X?>
     */
    @JvmStatic
    fun <T> json2List(json: String?, clazz: Class<out T>): MutableList<T> {
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }
        return try {
            // T is erased at run time, so getParameterized builds ArrayList<clazz> explicitly.
            // javaObjectType turns a primitive class such as int into Integer so that it can serve
            // as a type argument.
            val type = TypeToken.getParameterized(ArrayList::class.java, clazz.kotlin.javaObjectType).type
            // Gson returns null for input such as the literal null, so the elvis falls back to an
            // empty list.
            gson.fromJson<ArrayList<T>>(json, type) ?: ArrayList()
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "json2List ${clazz.simpleName} error: ${e.message}")
            ArrayList()
        }
    }

    @JvmStatic
    fun json2Map(json: String?): MutableMap<String, Any> {
        if (json.isNullOrEmpty()) {
            return HashMap()
        }
        return try {
            // With Any as the value type, Gson picks types from the content, so JSON numbers come
            // back as Double and nested objects as maps.
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            gson.fromJson<HashMap<String, Any>>(json, type) ?: HashMap()
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "json2Map error: ${e.message}")
            HashMap()
        }
    }
}

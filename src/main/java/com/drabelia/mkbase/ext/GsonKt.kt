/*
 * Kotlin shortcuts over GsonUtil that turn objects into JSON and parse JSON text into a reified
 * class or list.
 */
package com.drabelia.mkbase.ext

import com.drabelia.mkbase.utils.GsonUtil

fun Any.toJson(): String = GsonUtil.jsonCreate(this)

inline fun <reified T> String.toBean(): T? = GsonUtil.json2Bean(this, T::class.java)

/**
 * Falls back to t when parsing yields null.
 */
inline fun <reified T> String.toBeanElse(t: T): T = GsonUtil.json2Bean(this, T::class.java) ?: t
/**
 * 扩展动态获取泛型中的类型
 */

inline fun <reified T> String.toList(): List<T> = GsonUtil.json2List(this, T::class.java)

/*
 * Extension shorthands over GsonUtil that use reified type parameters, so callers need not pass a
 * Class.
 */
package com.drabelia.c30Online.ext

import com.drabelia.mkbase.utils.GsonUtil

fun Any.toJson(): String {
    return GsonUtil.jsonCreate(this)
}

inline fun <reified T> String.toBean(): T? {
    return GsonUtil.json2Bean(this, T::class.java)
}

inline fun <reified T> String.toBeanElse(t: T): T {
    // Falls back to t when GsonUtil returns null.
    return GsonUtil.json2Bean(this, T::class.java) ?: t
}

inline fun <reified T> String.toList(): MutableList<T?> {
    return GsonUtil.json2List(this, T::class.java)
}

/*
 * Lets a Kotlin property be stored in SPUtils, reading or writing the preference on every access
 * with no cached value. The runtime type of the default picks the typed getter, and the runtime
 * type of each assigned value picks the put overload.
 */
package com.drabelia.mkbase.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 以 SharedPreferences 保存的属性委托：`var x by PreferenceUtil("key", 默认值, "文件名")`，
 * 支持 String、Int、Long、Float、Boolean，文件名为空时使用 SPUtils 的默认文件
 */
class PreferenceUtil<T>(
    private val key: String,
    private val default: T,
    private val name: String = ""
) : ReadWriteProperty<Any?, T> {

    /**
     * Looked up on each access; SPUtils caches one instance per name, so this costs only a map
     * lookup.
     */
    private val sp: SPUtils
        get() = if (name.isEmpty()) SPUtils.getInstance() else SPUtils.getInstance(name)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val sp = sp
        // The branch depends on the runtime type of default, not on T, so a null or unsupported
        // default throws on the first read. Example: a default of 0 reads with getInt.
        return when (default) {
            is String -> sp.getString(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is Boolean -> sp.getBoolean(key, default)
            else -> throw IllegalArgumentException("PreferenceUtil does not support default value $default")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val sp = sp
        // Assigning null or an unsupported type throws, and nothing is stored.
        when (value) {
            is String -> sp.put(key, value)
            is Int -> sp.put(key, value)
            is Long -> sp.put(key, value)
            is Float -> sp.put(key, value)
            is Boolean -> sp.put(key, value)
            else -> throw IllegalArgumentException("PreferenceUtil does not support value $value")
        }
    }
}

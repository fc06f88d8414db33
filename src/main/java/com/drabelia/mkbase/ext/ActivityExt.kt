package com.drabelia.mkbase.ext

import android.app.Activity

/**
 * description： Activity 的 intent 参数获取，取不到或类型不符时用 default
 */
inline fun <reified T> Activity.getDataOrValue(key: String, default: T) = lazy {
    (intent?.extras?.get(key) as? T) ?: default
}

/*
 * Reads Fragment arguments by key through lazy delegates, so the bundle is read only on first
 * access and cast to the reified type.
 */
package com.drabelia.mkbase.ext

import androidx.fragment.app.Fragment

/**
 * description： Fragment的bundle获取
 */


inline fun <reified T> Fragment.getValue(key: String, default: T? = null) = lazy {
    (arguments?.get(key) as? T) ?: default
}

/**
 * Throws when the value is missing or of another type and no default is given.
 */
inline fun <reified T : Any> Fragment.getValueNonNull(key: String, default: T? = null) = lazy {
    (arguments?.get(key) as? T) ?: default ?: throw IllegalArgumentException("$key")
}

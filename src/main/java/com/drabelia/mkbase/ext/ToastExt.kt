/*
 * Shorthand that passes message straight to ToastUtil.showToast.
 */
package com.drabelia.mkbase.ext

import com.drabelia.mkbase.utils.ToastUtil

fun toast(message: String) {
    ToastUtil.showToast(message)
}

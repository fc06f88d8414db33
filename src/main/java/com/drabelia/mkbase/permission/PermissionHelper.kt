package com.drabelia.mkbase.permission

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

/**
 * permissions is a vararg placed before noticeMsg, so callers must pass noticeMsg by name.
 */
fun Activity.permission(
    success: (() -> Unit)? = null,
    deny: ((Int) -> Unit)? = null,
    vararg permissions: String,
    noticeMsg: String? = "",
) {
    PermissionHelper.request(this, success, deny, *permissions, noticeMsg = noticeMsg)
}

/**
 * Fragment form of the same request.
 */
fun Fragment.permission(
    success: (() -> Unit)? = null,
    deny: ((Int) -> Unit)? = null,
    vararg permissions: String,
    noticeMsg: String? = "",
) {
    PermissionHelper.request(this, success, deny, *permissions, noticeMsg = noticeMsg)
}

/**
 * Context form of the same request.
 */
fun Context.permission(
    success: (() -> Unit)? = null,
    deny: ((Int) -> Unit)? = null,
    vararg permissions: String,
    noticeMsg: String? = "",
) {
    PermissionHelper.request(this, success, deny, *permissions, noticeMsg = noticeMsg)
}

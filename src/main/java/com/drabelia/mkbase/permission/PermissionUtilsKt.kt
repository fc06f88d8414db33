/*
 * Extension shortcuts that let an Activity, Fragment or Context call PermissionUtils directly,
 * with the receiver type choosing the matching request overload; @file:JvmName fixes the class
 * name Java callers use.
 */
@file:JvmName("PermissionUtilsKt")

package com.drabelia.mkbase.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

fun Activity.permission(
    onGranted: (() -> Unit)? = null,
    onDenied: ((Int) -> Unit)? = null,
    vararg permissions: String
){
    PermissionUtils.request(this,onGranted,onDenied,*permissions)
}


fun Fragment.permission(
    onGranted: (() -> Unit)? = null,
    onDenied: ((Int) -> Unit)? = null,
    vararg permissions: String
){
    PermissionUtils.request(this,onGranted,onDenied,*permissions)
}

fun Context.permission(
    onGranted: (() -> Unit)? = null,
    onDenied: ((Int) -> Unit)? = null,
    vararg permissions: String
){
    PermissionUtils.request(this,onGranted,onDenied,*permissions)
}

/**
 * XXPermissions请求权限，permissions全部授予后回调granted
 */
fun Activity.requestXXP(
    addInterceptor: Boolean = true,
    granted: (() -> Unit)? = null,
    denied: ((Int) -> Unit)? = null,
    permissions: Array<String>
) {
    // Spreads the array into the vararg parameter of requestXXP, passing this Activity as its
    // Context.
    PermissionUtils.requestXXP(this, addInterceptor, granted, denied, *permissions)
}

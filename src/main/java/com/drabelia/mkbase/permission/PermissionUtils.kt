/*
 * Wraps two permission libraries, XXPermissions and AndPermission, behind callbacks that report
 * success through onGranted and failure through onDenied with a PermissionResult code. Each
 * request overload ends in runtime when an activity or context is available, and runtime attaches
 * RuntimeRationale and, on denial, checks for a permanent refusal to choose between showDialog and
 * a plain DEFINED code. toCheckPermission turns that callback flow into a suspending call, and
 * getPermissionText builds the readable permission names used in its error messages.
 */
package com.drabelia.mkbase.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.option.Option
import com.yanzhenjie.permission.runtime.Permission
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @description: 权限工具类
 */
object PermissionUtils {

    /**
     * Request code passed when showDialog launches the app settings screen.
     */
    private const val REQUEST_CODE_SETTING = 1

    /**
     * Runs an XXPermissions request with unchecked() and an optional PermissionInterceptor; the
     * default context is the top activity, looked up at each call.
     */
    @JvmStatic
    fun requestXXP(
        activity: Context? = ActivityUtils.getTopActivity(),
        addInterceptor: Boolean = true,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String
    ) {
        XXPermissions.with(activity)
            .permission(
                permissions
            )
            .unchecked()
            .interceptor(if (addInterceptor) PermissionInterceptor() else null)
            .request(object : OnPermissionCallback {
                // Fires onGranted only when all is true, so a partial grant invokes neither
                // callback.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        onGranted?.invoke()
                    }
                }

                // Only a permanent refusal (never) reports ALWAYS_DEFINED_CANCEL; an ordinary
                // denial invokes no callback, unlike the AndPermission path, which reports
                // DEFINED.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_CANCEL)
                    }
                }
            })
    }

    /**
     * Same flow as requestXXP but without the unchecked() call, and it takes an Activity rather
     * than any Context.
     */
    @JvmStatic
    fun requestXXPCheck(
        activity: Activity? = ActivityUtils.getTopActivity(),
        addInterceptor: Boolean = true,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String
    ) {
        XXPermissions.with(activity)
            .permission(
                permissions
            )
            .interceptor(if (addInterceptor) PermissionInterceptor() else null)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        onGranted?.invoke()
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_CANCEL)
                    }
                }
            })
    }


    /**
     * Resolves the top activity at call time; if there is none it only logs and returns, so
     * neither callback is invoked.
     */
    @JvmStatic
    fun request(
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String
    ) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            LogUtils.iTag(this.javaClass.simpleName, "无法获取顶部activity")
            return
        }
        request(topActivity, onGranted, onDenied, *permissions)
    }

    /**
     * The Activity, Context and Fragment overloads differ only in the AndPermission entry point
     * they hand to runtime.
     */
    @JvmStatic
    fun request(
        activity: Activity,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String
    ) {
        runtime(AndPermission.with(activity), onGranted, onDenied, *permissions)
    }

    @JvmStatic
    fun request(
        context: Context,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String
    ) {
        runtime(AndPermission.with(context), onGranted, onDenied, *permissions)
    }

    @JvmStatic
    fun request(
        fragment: Fragment,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String
    ) {
        runtime(AndPermission.with(fragment), onGranted, onDenied, *permissions)
    }
    
    /**
     * Builds the AndPermission runtime request; RuntimeRationale lets the user confirm or cancel
     * before the request continues.
     */
    private fun runtime(
        option: Option,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String
    ) {
        option.runtime()
            .permission(
                *permissions
            )
            .rationale(RuntimeRationale())
            .onGranted {
                onGranted?.invoke()
            }
            .onDenied { data ->
                val topActivity = try {
                    // The denial handler needs an activity for the permanent-denial check and the
                    // dialog; checkNotNull throws when there is none, which is caught and reported
                    // as a plain DEFINED.
                    checkNotNull(ActivityUtils.getTopActivity())
                } catch (e: Exception) {
                    onDenied?.invoke(PermissionResult.DEFINED)
                    return@onDenied
                }
                // 如果申请的权限被永久拒绝了
                if (AndPermission.hasAlwaysDeniedPermission(
                        topActivity,
                        data
                    )
                ) {
                    // Permanently denied permissions go to showDialog, which reports
                    // ALWAYS_DEFINED_TO_SETTING or ALWAYS_DEFINED_CANCEL depending on the button
                    // pressed.
                    showDialog(topActivity, data, onDenied)
                } else {
                    // Denied, but the permission can still be asked for again.
                    onDenied?.invoke(PermissionResult.DEFINED)
                }
            }
            .start()
    }
    
    /**
     * Suspends until the top-activity request reports back: a grant resumes with Unit, and any
     * onDenied code becomes an IllegalStateException whose message names the permissions, so the
     * numeric reason does not reach the caller.
     */
    suspend fun toCheckPermission(permissions: Array<String>) = suspendCancellableCoroutine<Unit> { coroutine ->
            if (ActivityUtils.getTopActivity() == null) {
                // Checked up front because request would otherwise only log and return, leaving
                // the coroutine suspended.
                coroutine.resumeWithException(
                    IllegalStateException("获取 ${getPermissionText(Utils.getApp(),permissions.toList())} 失败")
                )
                return@suspendCancellableCoroutine
            }
            request({ coroutine.resume(Unit) }, { coroutine.resumeWithException(
                IllegalStateException("获取 ${getPermissionText(Utils.getApp(),permissions.toList())} 失败")
            ) }, *permissions)
    }

    @JvmStatic
    fun overlay(
        activity: Activity,
        onGranted: (() -> Unit)? = null,
    ) {
        // Asks for the draw-over-other-apps permission through AndPermission's overlay flow with
        // OverlayRationale; there is no denial callback, so a refusal is silent to the caller.
        AndPermission.with(activity)
            .overlay()
            .rationale(OverlayRationale())
            .onGranted {
                onGranted?.invoke()
            }
            .start()
    }

    /**
     * 最后选择结果
     */
    private fun showDialog(
        context: Context,
        permissions: List<String>,
        onDenied: ((Int) -> Unit)? = null,
    ) {
        // The right button opens the permission settings and reports ALWAYS_DEFINED_TO_SETTING at
        // once, without waiting for the user to return; cancelling reports ALWAYS_DEFINED_CANCEL.
        PermissionDialog.show(context, permissions,
            rightBtn = {
                AndPermission.with(context)
                    .runtime()
                    .setting()
                    .start(REQUEST_CODE_SETTING)
                onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_TO_SETTING)
            },
            cancel = {
                onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_CANCEL)

            }
        )
    }

    /**
     * 权限转换
     */
    fun getPermissionText(context: Context, permissions: List<String>): String {
        // Maps permission strings to display names through AndPermission; the loop joins them with
        // no separator, so names A and B give "AB".
        val permissionNames = Permission.transformText(context, permissions)
        val builder = StringBuilder()
        for (name in permissionNames) {
            builder.append(name)
        }
        return builder.toString()
    }


    /**
     * 状态
     */
    class PermissionResult(var result: Int) {
        /**
         * Codes passed to onDenied: DEFINED for an ordinary denial or a missing activity,
         * ALWAYS_DEFINED_TO_SETTING after opening settings, and ALWAYS_DEFINED_CANCEL for a
         * cancelled or permanent refusal.
         */
        companion object {
            const val SUCCESS = 0
            const val DEFINED = 1
            const val ALWAYS_DEFINED_TO_SETTING = 2
            const val ALWAYS_DEFINED_CANCEL = 3
        }
    }
}

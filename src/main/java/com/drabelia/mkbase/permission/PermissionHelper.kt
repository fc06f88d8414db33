/*
 * Wraps two permission libraries behind callback and suspend helpers that report denial as a
 * PermissionResult code. The request overloads and the extension functions go through
 * AndPermission. First, runtime() checks with XXPermissions against the top activity; if anything
 * is missing and a notice is given, it shows that notice before permissionRun() asks the system. A
 * permanent refusal then opens NewPermissionDialog, which offers the settings page. requestXXP and
 * permissionXXPCheck ask through XXPermissions instead, and separate helpers cover the overlay and
 * all-files-access permissions. Several paths read ActivityUtils.getTopActivity() rather than the
 * host that was passed in.
 */
package com.drabelia.mkbase.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.fragment.app.Fragment

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.dialog
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.option.Option
import com.yanzhenjie.permission.runtime.Permission

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * noticeMsg follows the vararg, so it must be passed by name. Each extension forwards to the
 * request overload matching its receiver type.
 */
fun Activity.permission(
    success: (() -> Unit)? = null,
    deny: ((Int) -> Unit)? = null,
    vararg permissions: String,
    noticeMsg: String? = "",
) {
    PermissionHelper.request(this, success, deny, *permissions, noticeMsg = noticeMsg)
}

fun Fragment.permission(
    success: (() -> Unit)? = null,
    deny: ((Int) -> Unit)? = null,
    vararg permissions: String,
    noticeMsg: String? = "",
) {
    PermissionHelper.request(this, success, deny, *permissions, noticeMsg = noticeMsg)
}

/**
 * Inside this extension `this` is typed Context, so the Context overload and
 * AndPermission.with(Context) are used even for an Activity.
 */
fun Context.permission(
    success: (() -> Unit)? = null,
    deny: ((Int) -> Unit)? = null,
    vararg permissions: String,
    noticeMsg: String? = "",
) {
    PermissionHelper.request(this, success, deny, *permissions, noticeMsg = noticeMsg)
}

object PermissionHelper {

    /**
     * Request code for the settings page opened from showDialog.
     */
    private const val REQUEST_CODE_SETTING = 1

    /**
     * These codes are the Int passed to every onDenied here.
     */
    class PermissionResult(var result: Int) {
        /**
         * Codes: 1 for an ordinary refusal or a declined notice. 2 when the user is sent to
         * settings, reported as soon as settings opens, before the user returns. 3 for a permanent
         * refusal left as is.
         */
        companion object {
            //授权成功
            const val SUCCESS = 0

            //拒绝授权
            const val DEFINED = 1

            //前往设置并选择拒绝
            const val ALWAYS_DEFINED_TO_SETTING = 2

            //前往设置并选择取消授权
            const val ALWAYS_DEFINED_CANCEL = 3
        }
    }

    //XXPermission请求权限 兼容版本
    @JvmStatic
    fun requestXXP(
        activity: Activity? = ActivityUtils.getTopActivity(),
        addInterceptor: Boolean = true,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String,
        noticeMsg: String? = ""
    ){

        // The notice shows only when some permission is missing on the top activity and noticeMsg
        // is non-empty; declining it reports DEFINED without asking the system. This check uses
        // the top activity even when a different activity was passed.
        if (!XXPermissions.isGranted(ActivityUtils.getTopActivity(), *permissions)){
            if (noticeMsg.isNullOrEmpty()){
                permissionXXP(
                    activity,
                    addInterceptor,
                    onGranted,
                    onDenied,
                    *permissions,
                    noticeMsg = noticeMsg
                )
            }else{
                // The !! throws NullPointerException if there is no top activity at this point.
                ActivityUtils.getTopActivity()!!.dialog(
                    message = noticeMsg,
                    okButtonCaption = "去授权",
                    dismiss = {

                    },
                    noDialogBtn = {
                        onDenied?.invoke(PermissionResult.DEFINED)
                    },
                    okDialogBtn = {
                        permissionXXP(
                            activity,
                            addInterceptor,
                            onGranted,
                            onDenied,
                            *permissions,
                            noticeMsg = noticeMsg
                        )
                    }
                )
            }
        }else{
            permissionXXP(
                activity,
                addInterceptor,
                onGranted,
                onDenied,
                *permissions,
                noticeMsg = noticeMsg
            )
        }
    }

    /**
     * Builds one XXPermissions request. unchecked() is set here but not in permissionXXPCheck, and
     * the interceptor is attached only when addInterceptor is true.
     */
    private fun permissionXXP(
        activity: Activity?,
        addInterceptor: Boolean,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String,
        noticeMsg: String? = ""
    ){
        XXPermissions.with(activity)
            .permission(permissions)
            .unchecked()
            .interceptor(if (addInterceptor) PermissionInterceptor() else null)
            .request(object : OnPermissionCallback {
                // onGranted fires only when allGranted is true. onDenied receives a code only when
                // doNotAskAgain is true (ALWAYS_DEFINED_CANCEL); any other outcome reaches neither
                // callback.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) onGranted?.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_CANCEL)
                }

            })
    }

    /**
     * Same request as permissionXXP, but public, without unchecked() and without a notice step.
     */
    @JvmStatic
    fun permissionXXPCheck(
        activity: Activity? = ActivityUtils.getTopActivity(),
        addInterceptor: Boolean = true,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String
    ){
        XXPermissions.with(activity)
            .permission(permissions)
            .interceptor(if (addInterceptor) PermissionInterceptor() else null)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) onGranted?.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_CANCEL)
                }

            })
    }

    //权限请求  兼容版本
    @JvmStatic
    fun request(
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String,
        noticeMsg: String? = ""
    ) {
        // With no activity on top, this only logs and neither callback runs.
        val activity = ActivityUtils.getTopActivity()
        if (activity != null){
            request(activity, onGranted, onDenied,*permissions, noticeMsg = noticeMsg)
        }else{
            LogUtils.iTag("PermissionUtils","无法获取顶部activity")
        }
    }

    /**
     * The Activity, Context and Fragment overloads differ only in which AndPermission.with() call
     * builds the Option; the rest happens in runtime().
     */
    @JvmStatic
    fun request(
        activity: Activity?,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String,
        noticeMsg: String? = ""
    ) {
        val option = AndPermission.with(activity)
        runtime(
            option,
            onGranted,
            onDenied,
            *permissions,
            noticeMsg = noticeMsg
        )
    }

    @JvmStatic
    fun request(
        context: Context?,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String,
        noticeMsg: String? = ""
    ) {

        val option = AndPermission.with(context)
        runtime(
            option,
            onGranted,
            onDenied,
            *permissions,
            noticeMsg = noticeMsg
        )
    }

    @JvmStatic
    fun request(
        fragment: Fragment?,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null,
        vararg permissions: String,
        noticeMsg: String? = ""
    ) {
        val option = AndPermission.with(fragment)
        runtime(
            option,
            onGranted,
            onDenied,
            *permissions,
            noticeMsg = noticeMsg
        )
    }

    /**
     * Notice step shared by the host overloads. Example: [CAMERA] is not granted and noticeMsg is
     * "x". The popup shows "x"; confirming runs permissionRun, and cancelling reports DEFINED.
     * With an empty notice, or when everything is already granted, permissionRun runs directly.
     */
    private fun runtime(
        option: Option,
        onGranted: (() -> Unit)?,
        onDenied: ((Int) -> Unit)?,
        vararg permissions: String,
        noticeMsg: String?
    ){
        //检测权限 提示用户 权限使用用途
        if (!XXPermissions.isGranted(ActivityUtils.getTopActivity(), *permissions)){
            // noticeMsg is also passed on, so a later settings popup for a permanent refusal shows
            // the same text instead of the per-permission default.
            if (noticeMsg.isNullOrEmpty()){
                permissionRun(option, onGranted, onDenied, *permissions, noticeMsg = noticeMsg)
            }else{
                // The !! throws NullPointerException when there is no top activity.
                ActivityUtils.getTopActivity()!!.dialog(
                    message = noticeMsg,
                    okButtonCaption = "去授权",
                    dismiss = {

                    },
                    noDialogBtn = {
                        onDenied?.invoke(PermissionResult.DEFINED)
                    },
                    okDialogBtn = {
                        permissionRun(option, onGranted, onDenied, *permissions, noticeMsg = noticeMsg)
                    }
                )
            }
        }else{
            permissionRun(option, onGranted, onDenied, *permissions, noticeMsg = noticeMsg)
        }
    }

    fun permissionRun(
        option: Option,
        onGranted: (() -> Unit)?,
        onDenied: ((Int) -> Unit)?,
        vararg permissions: String,
        noticeMsg: String?
    ){
        // AndPermission hands onDenied the refused permissions as `it`. A permanent refusal opens
        // the settings popup; any other refusal reports DEFINED.
        option.runtime()
            .permission(*permissions)
            .onGranted { onGranted?.invoke() }
            .onDenied {
                // checkNotNull throws IllegalStateException on a null top activity. The catch
                // turns that into DEFINED and leaves the lambda.
                val activity = try {
                    checkNotNull(ActivityUtils.getTopActivity())
                } catch (e: Exception) {
                    onDenied?.invoke(PermissionResult.DEFINED)
                    return@onDenied
                }
                if (AndPermission.hasAlwaysDeniedPermission(activity, it)) {
                    // show dialog
                    showDialog(activity, it, onDenied, noticeMsg)
                } else {
                    onDenied?.invoke(PermissionResult.DEFINED)
                }
            }
            .start()
    }


    /**
     * Resumes on grant and throws IllegalStateException for any denial code, or when there is no
     * top activity to ask from.
     */
    suspend fun toCheckPermission(
        permissions: Array<String>
    ) = suspendCancellableCoroutine<Unit> {
        // Checked first because the host-less request() only logs when there is no top activity,
        // which would leave this coroutine suspended forever.
        if (ActivityUtils.getTopActivity() == null) {
            it.resumeWithException(IllegalStateException("获取 ${getPermissionText(Utils.getApp(), permissions.toList())} 失败"))
            return@suspendCancellableCoroutine
        }
        // Every denial code fails the coroutine, including ALWAYS_DEFINED_TO_SETTING, which is
        // sent as settings opens. No notice is passed, so the popups use their default text.
        request(
            onGranted = { it.resume(Unit) },
            onDenied = { _ -> it.resumeWithException(IllegalStateException("获取 ${getPermissionText(Utils.getApp(), permissions.toList())} 失败")) },
            *permissions
        )
    }


    /**
     * Settings popup for a permanent refusal. Confirming opens the app's permission settings with
     * REQUEST_CODE_SETTING and reports ALWAYS_DEFINED_TO_SETTING at once, not after the user
     * returns. Cancelling reports ALWAYS_DEFINED_CANCEL. A non-empty noticeMsg replaces the
     * per-permission text.
     */
    private fun showDialog(
        context: Context,
        permissions: MutableList<String>,
        onDenied: ((Int) -> Unit)? = null,
        noticeMsg: String? = ""
    ) {
        NewPermissionDialog.show(context, permissions, {
            // 去设置
            AndPermission.with(context)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING)
            onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_TO_SETTING)
        }, {
            //取消授权
            onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_CANCEL)
        },noticeMsg)
    }


    /**
     * Joins the names from Permission.transformText with no separator, so two names come out run
     * together in one string.
     */
    fun getPermissionText(context: Context, permissions: List<String>): String {
        val text = Permission.transformText(context, permissions)
        val sb = StringBuilder()
        text.forEach {
            sb.append(it)
        }
        return sb.toString()
    }

    @JvmStatic
    fun overlay(activity: Activity, onGranted: (() -> Unit)? = null) {
        AndPermission.with(activity)
            .overlay()
            .rationale(OverlayRationale())
            .onGranted {
                onGranted?.invoke()
            }
            .start()
    }

    /**
     * Below Android 11 (API 30) this grants at once. From API 30 on, it grants if the app is
     * already the external storage manager. Otherwise it opens this package's all-files-access
     * settings screen and checks the state again on return, calling onGranted or sending
     * ALWAYS_DEFINED_CANCEL.
     */
    fun checkAllFilesAccess(
        context: Context,
        onGranted: (() -> Unit)? = null,
        onDenied: ((Int) -> Unit)? = null
    ){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //安卓11 所有文件访问权限
            if (Environment.isExternalStorageManager()){
                onGranted?.invoke()
            }else{
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.fromParts("package", context.packageName, null)
                // Launched from the top activity rather than from context. The result arguments
                // are ignored because the outcome is read again from Environment.
                DLauncher.init(ActivityUtils.getTopActivity())
                    .startActivityForResult(intent){_,_->
                        if (Environment.isExternalStorageManager()){
                            onGranted?.invoke()
                        }else{
                            onDenied?.invoke(PermissionResult.ALWAYS_DEFINED_CANCEL)
                        }
                    }
            }
        }else{
            onGranted?.invoke()
        }

    }

}

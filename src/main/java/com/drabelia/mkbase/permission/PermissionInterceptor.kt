/*
 * Decides what happens after XXPermissions reports a denial. The caller's callback is told first
 * in every case, and the settings prompt only adds to that.
 */
package com.drabelia.mkbase.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

/**
 * XXPermissions拦截器：结果照常回调给调用方；权限被永久拒绝时，弹窗引导用户去应用设置页手动授权
 */
class PermissionInterceptor : IPermissionInterceptor {

    override fun deniedPermissions(
        activity: Activity?,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        never: Boolean,
        callback: OnPermissionCallback?
    ) {
        callback?.onDenied(deniedPermissions, never)
        // The dialog appears only for a permanent denial, with an activity that is present and not
        // finishing, and at least one permission to list; otherwise the callback alone handles it.
        if (!never || activity == null || activity.isFinishing || deniedPermissions.isEmpty()) {
            return
        }
        PermissionDialog.show(activity, deniedPermissions, rightBtn = {
            // 去设置
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }, cancel = {
        })
    }
}

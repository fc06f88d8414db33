/*
 * Shows a permission-rationale popup and an overlay-permission popup, each held through its own
 * weak reference. This lets a new call dismiss a still-referenced earlier popup of the same kind.
 * Each builder stores its popup and passes a dismiss callback that clears the reference. The
 * rationale text comes from the first requested permission, and callers cannot supply their own.
 */
package com.drabelia.mkbase.permission

import android.Manifest
import android.content.Context

import com.lxj.xpopup.core.BasePopupView
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.view.dialog

import java.lang.ref.WeakReference

object PermissionDialog {

    private var sWeakReference: WeakReference<BasePopupView>? = null
    private var sOverlayWeakReference: WeakReference<BasePopupView>? = null

    fun show(
        context: Context,
        permissions: List<String>,
        rightBtn: () -> Unit,
        cancel: () -> Unit,
    ) {
        // Dismissal errors are printed and ignored, so the replacement popup is still created.
        try {
            sWeakReference?.get()?.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        create(context, permissions, rightBtn, cancel)
    }

    fun showOverlay(context: Context,listener: () -> Unit){
        sOverlayWeakReference?.get()?.dismiss()
        createOverlay(context,listener)
    }

    private fun createOverlay(context: Context,click:()->Unit): BasePopupView {
        val view = context.dialog(
            message = "允许打开悬浮窗权限，\n开启后可完整体验。",
            okButtonCaption = "去授权",
            dismiss = { sOverlayWeakReference = null },
            okDialogBtn = click
        )
        sOverlayWeakReference = WeakReference(view)
        return view
    }

    private fun create(context: Context, permissions: List<String>, okClick: () -> Unit, noClick: () -> Unit): BasePopupView {
        // The default text joins the app name with PermissionUtils' text for the list; the cases
        // below replace it.
        var content: String = "请授予" + AppUtils.getAppName() + PermissionUtils.getPermissionText(context, permissions) + "权限"

        // Decided by permissions[0] alone, so an empty list throws IndexOutOfBoundsException. Both
        // storage permissions share one message.
        when (permissions[0]) {
            Manifest.permission.CAMERA -> {
                content = "允许打开相机权限，\n开启后才可进行拍照。"
            }
            Manifest.permission.RECORD_AUDIO -> {
                content = "允许打开麦克风权限，\n开启后录制才有声音。"
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                content = "允许获取位置权限，\n" + "开启后连接同屏更方便。"
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                content = String.format("允许使用存储权限，\n开启后可完整体验%s。", AppUtils.getAppName())
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                content = String.format("允许使用存储权限，\n开启后可完整体验%s。", AppUtils.getAppName())
            }
        }
        val view = context.dialog(
            message = content,
            okButtonCaption = "去授权",
            dismiss = { sWeakReference = null },
            okDialogBtn = okClick,
            noDialogBtn = noClick
        )
        sWeakReference = WeakReference(view)
        return view
    }
}

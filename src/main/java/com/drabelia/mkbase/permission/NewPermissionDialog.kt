/*
 * Shows a permission-rationale popup and a separate overlay-permission popup. Each popup is
 * tracked by its own weak reference, so a new call can dismiss an earlier popup of the same kind
 * that is still referenced. Each builder stores its popup in the matching reference and passes a
 * dismiss callback that sets the reference back to null. The rationale text is the caller's notice
 * when it is non-empty; otherwise the first requested permission picks it.
 */
package com.drabelia.mkbase.permission

import android.Manifest
import android.content.Context

import com.lxj.xpopup.core.BasePopupView
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.view.dialog

import java.lang.ref.WeakReference

object NewPermissionDialog {

    /**
     * Weak so this object does not keep a popup, and the context it was built on, reachable.
     */
    private var sWeakReference: WeakReference<BasePopupView>? = null
    private var sOverlayWeakReference: WeakReference<BasePopupView>? = null

    fun show(
        context: Context,
        permissions: List<String>,
        okClick: () -> Unit,
        noClick: () -> Unit,
        noticeMsg: String? = ""
    ) {
        // A failing dismissal is only printed, so the new popup is still built.
        try {
            sWeakReference?.get()?.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        create(context, permissions, okClick, noClick,noticeMsg)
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

    private fun create(
        context: Context,
        permissions: List<String>,
        okClick: () -> Unit,
        noClick: () -> Unit,
        noticeMsg: String? = "",
    ): BasePopupView {
        var content: String = "请授予" + AppUtils.getAppName() + PermissionHelper.getPermissionText(context, permissions) + "权限"
        // Only permissions[0] picks the text: [RECORD_AUDIO, CAMERA] gets the microphone message,
        // and an empty list throws IndexOutOfBoundsException. Any other permission keeps the
        // default above, and both storage permissions share one message.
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
            // 调用方提供的提示语优先
            message = if (noticeMsg.isNullOrEmpty()) content else noticeMsg,
            okButtonCaption = "去授权",
            dismiss = { sWeakReference = null },
            okDialogBtn = okClick,
            noDialogBtn = noClick
        )
        sWeakReference = WeakReference(view)
        return view
    }
}

@file:JvmName("CommonDialogKt")

package com.drabelia.mkbase.view

import android.content.Context
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.drabelia.mkbase.R

/**
 * 添加一个弹窗
 * @receiver BasePopupView
 */
fun BasePopupView.addToManager() = CommonDialog.addToManager(this)

/**
 * The shown popup is destroyed on dismiss and registered so dismissAll can close it.
 */
fun Context.customDialog(dialog: BasePopupView) =
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asCustom(dialog)
        .show()
        .addToManager()

/**
 * 显示一个指定内容的弹框
 * @receiver Context
 * @param title String?
 * @param message String?
 * @param okButtonCaption String?
 * @param cancelButtonCaption String?
 * @param onlyOkBtn Boolean 只显示确定按钮
 * @param cancelable Boolean
 * @param dismiss Function0<Unit>? 弹窗取消
 * @param noDialogBtn Function0<Unit>? 取消
 * @param okDialogBtn Function0<Unit>? 确定
 * @return BasePopupView
 */
fun Context.dialog(
    title: String? = null,
    message: String? = null,
    okButtonCaption: String? = "确定",
    cancelButtonCaption: String? = "取消",
    onlyOkBtn: Boolean = false,
    cancelable: Boolean = false,
    dismiss: (() -> Unit)? = null,
    noDialogBtn: (() -> Unit)? = null,
    okDialogBtn: (() -> Unit)? = null
): BasePopupView {
    // With cancelable false, which is the default, neither an outside touch nor the back key
    // closes the dialog.
    return XPopup.Builder(this)
        .dismissOnTouchOutside(cancelable)
        .dismissOnBackPressed(cancelable)
        .isDestroyOnDismiss(true)
        .let {
            // 监听弹窗关闭
            dismiss?.let { invoke -> it.setPopupCallback(DismissListener(invoke)) }
            // The builder passes on unchanged, and the dismiss callback is set only when one is
            // given. asConfirm takes the cancel caption before the ok caption, and the confirm
            // listener before the cancel one. Swapping them swaps the buttons. The wrapping
            // lambdas keep both listeners non-null.
            it
        }
        .asConfirm(
            title,
            message,
            cancelButtonCaption,
            okButtonCaption,
            { okDialogBtn?.invoke() },
            { noDialogBtn?.invoke() },
            onlyOkBtn,
            R.layout.layout_common_dialog
        ).show().addToManager()
}

/**
 * Fragment内显示一个指定内容的弹框
 * @receiver Fragment
 * @param title String?
 * @param message String?
 * @param okButtonCaption String?
 * @param cancelButtonCaption String?
 * @param onlyOkBtn Boolean 只显示确定按钮
 * @param cancelable Boolean
 * @param dismiss Function0<Unit>? 弹窗取消
 * @param noDialogBtn Function0<Unit>? 取消
 * @param okDialogBtn Function0<Unit>? 确定
 * @return BasePopupView
 */
fun Fragment.dialog(
    title: String? = null,
    message: String? = null,
    okButtonCaption: String? = "确定",
    cancelButtonCaption: String? = "取消",
    onlyOkBtn: Boolean = false,
    cancelable: Boolean = false,
    dismiss: (() -> Unit)? = null,
    noDialogBtn: (() -> Unit)? = null,
    okDialogBtn: (() -> Unit)? = null
): BasePopupView {
    // requireContext throws IllegalStateException when the fragment is not attached.
    return requireContext().dialog(
        title = title,
        message = message,
        okButtonCaption = okButtonCaption,
        cancelButtonCaption = cancelButtonCaption,
        onlyOkBtn = onlyOkBtn,
        cancelable = cancelable,
        dismiss = dismiss,
        noDialogBtn = noDialogBtn,
        okDialogBtn = okDialogBtn
    )
}

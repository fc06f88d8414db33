/*
 * Copies plain text to the system clipboard, labelled with the app name, and optionally shows a
 * confirmation toast when the toast text is non-empty.
 */
package com.drabelia.mkbase.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 复制文字到剪切板，toast 不为空时弹出提示
 **/
fun clip(content: String, toast: String = "") {
    val clipboardManager: ClipboardManager = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
    clipboardManager.setPrimaryClip(ClipData.newPlainText(AppUtils.getAppName(), content))
    if (toast.isNotEmpty()) {
        ToastUtil.showToast(toast)
    }
}

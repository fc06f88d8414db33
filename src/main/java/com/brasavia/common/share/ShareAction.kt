package com.brasavia.common.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.brasavia.common.utils.ShareFileUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import java.io.File

/**
 * 调起系统分享面板分享本地图片或文档
 */
object ShareAction {

    /**
     * 分享本地图片
     * @param url 图片的本地路径
     */
    fun shareImage(url: String) {
        val file = File(url)
        // isFile is false both for a missing path and for a directory.
        if (!file.isFile) {
            ToastUtil.showToast("文件不存在")
            return
        }
        val context = shareContext()
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Same FileProvider authority as ShareFileUtils.
            FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, "分享图片")
        // A chooser started from a non-Activity context, such as the application fallback in
        // shareContext, needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        start(context, chooser)
    }

    /**
     * 分享本地文档
     * @param url 文档的本地路径
     */
    fun shareDoc(url: String) {
        val file = File(url)
        if (!file.isFile) {
            ToastUtil.showToast("文件不存在")
            return
        }
        try {
            ShareFileUtils.shareFile(shareContext(), file)
        } catch (e: Exception) {
            LogUtils.eTag("ShareAction", "shareDoc failed: ${e.message}")
            ToastUtil.showToast("分享失败")
        }
    }

    private fun shareContext(): Context = ActivityUtils.getTopActivity() ?: Utils.getApp()

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.eTag("ShareAction", "share failed: ${e.message}")
            ToastUtil.showToast("分享失败")
        }
    }
}

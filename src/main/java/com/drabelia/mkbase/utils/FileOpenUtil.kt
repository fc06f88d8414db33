/*
 * Opens local or http(s) files with whatever installed app handles their MIME type. openFile looks
 * up the file extension in the MimeUtil tables and builds a VIEW intent, and
 * safeOpenFileWithSystem launches that intent, either directly or through DLauncher when a result
 * callback is supplied. When the type is unknown, no app can take the intent or launching fails,
 * the user sees the same "no app available" toast.
 */
package com.drabelia.mkbase.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.launcher.DLauncher

import java.io.File

/**
 * 与文件相关工具
 */
object FileOpenUtil {
    private const val TAG = "FileOpenUtil"

    @JvmStatic
    fun safeOpenFileWithSystem(
        context: Context,
        path: String,
        callback: DLauncher.Callback? = null
    ):Boolean {
        LogUtils.iTag(TAG, "使用系统打开文件 path=$path")
        val ext = FileUtils.getFileExtension(path)
        try {
            val intent = openFile(context, path)
            // A null intent means the extension matched no known MIME type.
            if (intent != null) {
                intent.putExtra("SendCloseBroad", true)
                if (callback == null) {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    // With a callback the context is cast to Activity; a non-Activity context
                    // throws here and ends up in the catch below.
                    DLauncher.init(context as Activity).startActivityForResult(intent, callback)
                }
                // Returns true only after the launch call is made; every failure path shows a
                // toast and returns false.
                return true
            } else {
                ToastUtil.showToast("无可打开" + ext + "文件的应用，请在应用商店下载对应应用")
            }
        } catch (e: Exception) {
            LogUtils.eTag("error", e.toJson())
            ToastUtil.showToast("无可打开" + ext + "文件的应用，请在应用商店下载对应应用")
        }
        return false
    }


    /**
     * 根据文件后缀生成打开文件的 intent，没有匹配的类型时返回 null
     */
    fun openFile(
        context: Context,
        filePath: String?
    ): Intent? {
        val pathExt = FileUtils.getFileExtension(filePath)
        var type = "*/*"
        var isSuccess = false
        // The four maps are merged with map plus, so a key repeated across maps keeps the later
        // map's value; the extension is compared case-insensitively.
        for (entry in MimeUtil.documentMime + MimeUtil.audioMime + MimeUtil.videoMime + MimeUtil
            .imageMime) {
            if (pathExt.equals(entry.key, true)) {
                type = entry.value
                isSuccess = true
            }
        }
        if (!isSuccess) {
            return null
        }
        //创建打开文件的intent
        val intent: Intent
        intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0 以上设置 flag 和 uri
            // setFlags replaces any existing flags; the read grant lets the receiving app open the
            // content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (filePath != null && (filePath.startsWith("http://") || filePath.startsWith("https://"))) {
                intent.setDataAndType(Uri.parse(filePath), type)
            } else {
                // This authority must match a FileProvider declared in the manifest, and
                // getUriForFile throws if the file lies outside that provider's configured paths.
                val authority = context.packageName + ".fileProvider"
                intent.setDataAndType(FileProvider.getUriForFile(context, authority, File(filePath)), type)
            }
        } else { // 7.0 以下直接使用文件 uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(Uri.fromFile(File(filePath)), type)
        }
        return intent
    }
}

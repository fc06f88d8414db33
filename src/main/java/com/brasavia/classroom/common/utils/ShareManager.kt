/*
 * Downloads a shared file into a "share" folder under the download root, then opens it when it
 * finishes. A single instance is used throughout the app, built on first access through a holder
 * object. downloadFile rejects a name that is already downloading and any name whose path resolves
 * outside that folder. It then cancels any earlier download, deletes an old local copy and starts
 * the request. The name of the file in progress is set before the request and cleared in onFailure
 * or onSuccess, so only one download is tracked at a time.
 */
package com.brasavia.classroom.common.utils

import android.util.Log

import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.common.utils.SystemDownloadHelper
import com.brasavia.homework.dotikuhomework.helper.ResourceOpenHelper
import com.drabelia.mkbase.http.MkFileDownloader
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils

import io.reactivex.disposables.Disposable

import java.io.File

class ShareManager {
    private val TAG = "ShareManager"
    val downPath: String = SystemDownloadHelper.getRootDir("share")

    /**
     * Empty means nothing is downloading; only the duplicate check and the cancel step read it.
     */
    private var downloadingFileName = ""

    /**
     * Kept so a newer request can dispose the running one.
     */
    var disposable: Disposable? = null

    /**
     * 下载文件并展示出来
     */
    fun downloadFile(path: String, filename: String) {
        // Only the filename is compared, so the same name from a different path also counts as a
        // duplicate.
        if (filename == downloadingFileName) {
            ToastUtil.showToast("文件已在下载中...")
            return
        }
        LogUtils.iTag(
            TAG,
            downloadingFileName,
            path,
            path == downloadingFileName
        )

        val localPath = "$downPath/$filename"
        // A name such as "../x" resolves outside downPath and is rejected before any file is
        // deleted.
        if (!isInsideDownPath(localPath)) {
            LogUtils.iTag(TAG, "downloadFile invalid filename", filename)
            return
        }

        if (downloadingFileName.isNotEmpty()) {
            ToastUtil.showToast("取消当前下载，开始新文件下载")
            disposable?.dispose()
        }
        if (localPath.isNotEmpty()) {
            // Removes an older copy at the target path before the download writes there.
            FileUtils.deleteFile(localPath)
        }
        val stuOnScreenUrl = WebPathConfig.getStuOnScreenUrl(path)
        downloadingFileName = filename
        ToastUtil.showToast("文件开始下载...")

        disposable = MkFileDownloader.download(stuOnScreenUrl,
            localPath,
            object : OssResultListener {
                override fun onFailure(msg: String) {
                    downloadingFileName = ""
                    LogUtils.iTag(TAG, "downloadFile fail", msg)
                    ToastUtil.showToast(msg)
                }

                override fun onProgress(progress: Float) {
                    Log.i(TAG, "downloadFile onProgress:$progress")
                }

                override fun onSuccess() {
                    LogUtils.iTag(TAG, "downloadFile onSuccess", localPath)
                    // The title passed to ResourceOpenHelper.open comes from the remote path, not
                    // from filename.
                    val fileNameNoExtension= FileUtils.getFileNameNoExtension(path)
                    downloadingFileName = ""
                    ResourceOpenHelper.open(
                        Utils.getApp(),
                        localPath,
                        fileNameNoExtension,
                        true
                    )
                }
            })
    }

    private fun isInsideDownPath(localPath: String): Boolean {
        return runCatching {
            // Resolving canonical paths removes ".." segments and symlinks before the prefix test,
            // and any exception makes the check return false.
            val base = File("$downPath/").canonicalFile.path
            // The trailing separator stops a sibling folder from matching. With base "/d/share",
            // "/d/share2/a" does not start with "/d/share/".
            val prefix = if (base.endsWith(File.separator)) base else base + File.separator
            File(localPath).canonicalFile.path.startsWith(prefix)
        }.getOrDefault(false)
    }

    companion object {
        @JvmField
        val instance = ShareHolder.holder
    }

    /**
     * The instance is created the first time holder is read.
     */
    private object ShareHolder {
        val holder = ShareManager()
    }
}

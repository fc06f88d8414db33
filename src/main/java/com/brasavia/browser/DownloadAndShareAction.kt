/*
 * Downloads the file at path into a share folder under the app cache dir, then hands progress and
 * results to DownloadAndShareListener, which shares the file. invoke refuses names that resolve
 * outside that folder and deletes any old copy first. It then shows a non-cancelable progress
 * dialog kept on the fragment so the listener can update and dismiss it. Only the rejection path
 * calls back here, with "0".
 */
package com.brasavia.browser

import com.brasavia.common.config.DirManager
import com.brasavia.common.config.ThemeHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.http.MkFileDownloader
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonProgressView
import java.io.File

class DownloadAndShareAction(
    private val name: String,
    private val path: String,
    private val fragment: MKBrowserFragment,
    private val function: CallBackFunction?
):() -> Unit{
    override fun invoke() {
        val shareDir = DirManager.getAppCacheDir() + "/file/share/"
        val localPath = shareDir + name
        // A name such as "../x" resolves outside shareDir, so the download is refused.
        if (!isInsideDir(shareDir, localPath)) {
            ToastUtil.showToast("下载失败")
            function?.onCallBack("0")
            return
        }
        if (FileUtils.isFileExists(localPath)) {
            FileUtils.deleteFile(localPath)
        }
        LogUtils.iTag("downloadAndShare", name, path, localPath)
        // Dismiss any earlier dialog before overwriting the fragment's reference, or it would stay
        // on screen.
        fragment.mProgressDialog?.dismiss()
        fragment.mProgressDialog = CommonProgressView.show(fragment.requireActivity(), "下载中,请等待")
        fragment.mProgressDialog?.setProgressBarColor(ThemeHelper.mainColor())
        fragment.mProgressDialog?.setProgressTextColor(ThemeHelper.mainColor())
        fragment.mProgressDialog?.setCancelable(false)
        MkFileDownloader.downloadPath(path, localPath,
            DownloadAndShareListener(localPath,fragment,function))
    }

    private fun isInsideDir(dir: String, filePath: String): Boolean {
        val basePath = File(dir).canonicalPath
        val targetPath = File(filePath).canonicalPath
        // The added separator keeps a sibling like ".../share2" from passing a plain prefix check
        // against ".../share".
        return targetPath.startsWith(basePath + File.separator)
    }
}

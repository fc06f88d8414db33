/*
 * Handles the download events for one file started by DownloadAndShareAction, driving the
 * fragment's shared progress dialog and the optional bridge callback. On success it sends "1" and
 * then opens the share sheet on the UI thread. On failure it sends "0", shows a toast and deletes
 * the file at localPath.
 */
package com.brasavia.browser

import com.brasavia.common.utils.ShareFileUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.http.MkFileDownloader
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import java.io.File

class DownloadAndShareListener(
    private val localPath: String,
    private val fragment: MKBrowserFragment,
    private val function: CallBackFunction?
) : MkFileDownloader.Companion.FileLoadListener {
    /**
     * The path argument is not used; the file shared is the localPath given at construction.
     */
    override fun onSuccess(path: String) {
        LogUtils.iTag("downExport", "onSuccess", localPath)
        fragment.mProgressDialog?.dismiss()
        function?.onCallBack("1")
        Utils.runOnUiThread {
            try {
                ShareFileUtils.shareFile(fragment.requireActivity(), File(localPath))
            } catch (e: Exception) {
                // Share errors are only logged, after "1" has already been sent.
                LogUtils.eTag("shareWechatFriend error", GsonUtil.jsonCreate(e))
            }
        }
    }

    override fun onProgress(progress: Int) {
        if (fragment.mProgressDialog != null) {
            fragment.mProgressDialog?.setValue(progress)
        }
    }

    override fun onFail(reason: String) {
        if (fragment.mProgressDialog != null) {
            fragment.mProgressDialog?.dismiss()
        }
        ToastUtil.showToast("下载失败")
        function?.onCallBack("0")
        FileUtils.deleteFile(localPath)
    }

}

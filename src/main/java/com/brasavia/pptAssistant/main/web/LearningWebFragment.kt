/*
 * Hosts the web page, registers its JS bridge handlers and handles downloads the page starts.
 * `initView` wires "back" to close the host activity, "datedulogi" to log short messages and
 * "savepoint" to store a parsed `PointJS` through `PointNormal`, then installs the download
 * listener. The listener picks a file name, keeps it in `fileName` and calls
 * `showDownloadSureDialog`, which copies that field before building the dialog that starts a
 * system download. On destroy the learning wall photo directory is emptied.
 */
package com.brasavia.pptAssistant.main.web

import android.os.Bundle
import android.text.TextUtils
import android.webkit.DownloadListener
import com.brasavia.browser.MKBrowserFragment
import com.brasavia.common.config.DirManager
import com.brasavia.common.utils.SystemDownloadHelper
import com.drabelia.mkbase.ext.anyToString
import com.drabelia.mkbase.pointreport.model.PointJS
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.AndroidBug5497Workaround
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.drabelia.mkwebview.model.MKWebConfig
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class LearningWebFragment : MKBrowserFragment() {
    companion object {
        private const val TAG = "LearningWebActivity"
        fun newInstance(config: MKWebConfig): LearningWebFragment {
            val bundle = Bundle()
            // The config travels as a JSON string under "config", the same key
            // `LearningWebActivity.start` uses for its intent extra.
            bundle.putString("config", GsonUtil.jsonCreate(config))
            val fragment = LearningWebFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        AndroidBug5497Workaround.assistActivity(_mActivity)
        // The page's back call finishes the whole host activity, not just the web history.
        mBridgeWebView.registerHandler("back") { _, _ -> _mActivity.finish() }
        mBridgeWebView.setDownloadListener(MyWebViewDownLoadListener())

        mBridgeWebView.registerHandler("datedulogi") { data, _ ->
            if (data.length < 1000) {
                LogUtils.i(data)
            }
        }
        mBridgeWebView.registerHandler("savepoint") { data, _ ->
            GsonUtil.json2Bean(data, PointJS::class.java)?.let {
                PointNormal.save(it.cls) {
                    dy_data = GsonUtil.json2Map(it.data).anyToString()
                }
            }
        }
    }

    /**
     * Set by the download listener just before the confirm dialog, which reads it when the
     * dialog opens.
     */
    private var fileName: String? = null

    /**
     * 下载监听
     */
    private inner class MyWebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            LogUtils.iTag(
                TAG,
                "点击下载 url = $url , userAgent = $userAgent , contentDisposition = $contentDisposition , mimetype = $mimetype , contentLength = $contentLength"
            )
            //blob:http等开头的url需要根据实际开发来决定
            if (url.startsWith("blob:")) {
                ToastUtil.showToast("此功能正在优化，暂时无法使用")
                return
            }
            //视频文件下载处理
            if (TextUtils.equals(mimetype, "video/mp4")) {
                // Video downloads skip the url name and use the current time in milliseconds plus
                // ".mp4".
                fileName = System.currentTimeMillis().toString() + ".mp4"
                showDownloadSureDialog(url, mimetype, contentLength)
                return
            }

            // This undecoded name stays if decoding throws UnsupportedEncodingException or
            // IllegalArgumentException. For example, a%20b.pdf decodes to a b.pdf.
            fileName = FileUtils.getFileName(url)
            //解码文件名称
            try {
                fileName = URLDecoder.decode(FileUtils.getFileName(url), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            showDownloadSureDialog(url, mimetype, contentLength)
        }
    }

    /**
     * 弹出下载提示提示框
     */
    private fun showDownloadSureDialog(url: String, mimetype: String, contentLength: Long) {
        // Copying the field into a local means the download block uses the name from this call,
        // even if a later download overwrites `fileName` before the block runs.
        val name = fileName
        dialog(
            "是否下载 $name ？",
            "文件大小：" + FileUtils.getPrintSize(contentLength)
        ) {
            SystemDownloadHelper.startDownload(
                requireContext(),
                url,
                mimetype,
                name
            )
        }
    }

    /**
     * The photo directory is cleared after the base teardown, so cached images do not outlive the
     * page.
     */
    override fun onDestroy() {
        super.onDestroy()
        //删除缓存的图片
        FileUtils.deleteAllInDir(
            DirManager.getLearningWallPhotoDir()
        )
    }
}

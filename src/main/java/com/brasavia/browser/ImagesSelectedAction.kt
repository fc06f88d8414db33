/*
 * Reports the images picked in the photo picker to the page through the bridge callback. If the
 * page's config asks for OSS upload, each image gets a random object key under the config's
 * directory and is uploaded to the configured bucket, inside a coroutine tied to the fragment's
 * view lifecycle. The page then receives a list of key, extension and size entries. Otherwise,
 * only the first image is sent back as Base64.
 */
package com.brasavia.browser

import androidx.lifecycle.lifecycleScope

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkwebview.model.MKWebJsModel

class ImagesSelectedAction(
    private val configModel: MKWebJsModel,
    private val fragment: MKBrowserFragment,
    private val function: CallBackFunction?,
) : (List<String>) -> Unit {
    override fun invoke(images: List<String>) {
        // An empty selection returns with no callback.
        if (images.isEmpty()) return
        if (configModel.uploadtooss) {
            CommonLoadView.show("上传中...")
            // The coroutine runs in the view lifecycle scope, so this work is cancelled when the
            // fragment's view is destroyed.
            fragment.viewLifecycleOwner.apply {
                lifecycleScope.launchWithCatch({
                        val uploadInfos = ArrayList<Map<String, Any>>()
                        // Every key ends in .jpg, whatever the source file is. For example,
                        // objectDir "h5/" gives "h5/<uuid>.jpg".
                        images.forEach { filePath ->
                            val fileKey = StringBuilder(configModel.objectDir)
                                .append(StringUtils.getUUID())
                                .append(".jpg")
                                .toString()
                            val uploadInfo = mutableMapOf<String, Any>(
                                "objectKey" to fileKey,
                                "ext" to ".jpg",
                                "size" to FileUtils.getFileLength(filePath)
                            )
                            uploadInfos.add(uploadInfo)
                            OssHelper.toUpload(
                                fileKey,
                                filePath,
                                configModel.bucketname
                            )
                        }
                        function?.onCallBack(GsonUtil.jsonCreate(uploadInfos))
                        CommonLoadView.removeAll()
                    }, {
                        // On failure, the error is shown and the loading view is removed. The page
                        // callback is not called.
                        it.show()
                        CommonLoadView.removeAll()
                    })
            }
        } else {
            // Only the first image is sent in this branch, and any others are dropped.
            with(images.first()) {
                function?.onCallBack(
                    GsonUtil.jsonCreate(
                        hashMapOf(
                            "ext" to ".jpg",
                            "data" to FileUtils.encodeBase64File(this)
                        )
                    )
                )
            }
        }
    }
}

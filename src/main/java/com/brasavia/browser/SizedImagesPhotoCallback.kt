/*
 * Handles a list of picked image paths for the JS bridge. With uploadtooss set, each path is
 * uploaded to OSS under objectDir plus a UUID and ".jpg", inside the fragment's view lifecycle
 * scope and behind a loading view. The page then receives a JSON list whose entries also carry the
 * file's size. Otherwise only the first image is sent back, Base64-encoded.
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

class SizedImagesPhotoCallback(
    private val configModel: MKWebJsModel,
    private val fragment: MKBrowserFragment,
    private val function: CallBackFunction?
) : (List<String>) -> Unit {
    override fun invoke(images: List<String>) {
        if (images.isEmpty()) {
            // An empty list produces no callback at all.
            return
        }
        if (configModel.uploadtooss) {
            CommonLoadView.show("上传中...")
            fragment.viewLifecycleOwner.lifecycleScope.launchWithCatch(
                {
                    // Entries mix string values with the file length, so the map values are typed
                    // Any.
                    val list = ArrayList<Map<String, Any>>()
                    images.forEach {
                        val objectKey =
                            "${configModel.objectDir}${StringUtils.getUUID()}.jpg"
                        val extMap =
                            mutableMapOf("objectKey" to objectKey, "ext" to ".jpg", "size" to FileUtils.getFileLength(it))
                        list.add(extMap)
                        OssHelper.toUpload(objectKey, it, configModel.bucketname)
                    }
                    // The reply is sent only after the loop has passed every image to toUpload.
                    function?.onCallBack(GsonUtil.jsonCreate(list))
                    CommonLoadView.removeAll()
                }, {
                // On failure the error is shown and the loading view removed, and the page gets no
                // reply.
                it.show()
                CommonLoadView.removeAll()
            })
        } else {
            // Only the first path is encoded; the rest are ignored.
            images.first().let {
                function?.onCallBack(GsonUtil.jsonCreate(hashMapOf<String, String>().apply {
                    this["ext"] = ".jpg"
                    this["data"] = FileUtils.encodeBase64File(it)
                }))
            }
        }
    }
}

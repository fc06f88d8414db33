/*
 * Opens the photo picker with the H5 temp dir and the configured maxCount, then returns the chosen
 * images to the web page through the JS bridge callback. With uploadtooss set, each image goes to
 * OSS under a fresh UUID key in a coroutine tied to the fragment's view lifecycle, behind a
 * loading view. The page then gets a JSON list of keys. Otherwise it gets only the first image as
 * Base64.
 */
package com.brasavia.browser

import androidx.lifecycle.lifecycleScope
import com.brasavia.common.config.DirManager
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.camera.ImageRequest
import com.drabelia.mkbase.camera.PhotoController
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkwebview.model.MKWebJsModel

class PhotoRequestAction(
    private val fragment: MKBrowserFragment,
    private val configModel: MKWebJsModel, private val function: CallBackFunction?
) : () -> Unit {
    override fun invoke() {
        PhotoController.get().photo(
            fragment.requireActivity(), ImageRequest(
                DirManager.getH5PhotoTempDir(), configModel.maxCount
            ), null
        ) { images ->
            if (images.isEmpty()) {
                // An empty selection sends no callback, so the page receives no reply.
                return@photo
            }
            if (configModel.uploadtooss) {
                CommonLoadView.show("上传中...")
                fragment.viewLifecycleOwner.lifecycleScope.launchWithCatch({
                    val list = ArrayList<Map<String, String>>()
                    images.forEach {
                        val objectKey =
                            "${configModel.objectDir}${StringUtils.getUUID()}.jpg"
                        // For example, objectDir "h5/" gives an entry {"objectKey":
                        // "h5/<uuid>.jpg", "ext": ".jpg"}.
                        val extMap = mutableMapOf("objectKey" to objectKey, "ext" to ".jpg")
                        list.add(extMap)
                        OssHelper.toUpload(
                            objectKey, it, configModel.bucketname
                        )
                    }
                    // The list is sent only after every image has passed through toUpload, so if
                    // the block fails partway the page gets nothing.
                    function?.onCallBack(GsonUtil.jsonCreate(list))
                    CommonLoadView.removeAll()
                }, {
                    // Both the success and failure blocks remove the loading view, so it does not
                    // stay on screen.
                    it.show()
                    CommonLoadView.removeAll()
                })
            } else {
                // Images after the first are dropped on this path.
                images.first().let {
                    function?.onCallBack(GsonUtil.jsonCreate(hashMapOf<String, String>().apply {
                        this["ext"] = ".jpg"
                        this["data"] = FileUtils.encodeBase64File(it)
                    }))
                }
            }
        }
    }
}

/*
 * Tags a finished video response with the requested bucket type and logs it as JSON. It then
 * passes the same JSON to the page callback, if there is one.
 */
package com.brasavia.browser

import com.brasavia.browser.model.TakeOssVideoModel
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.camera.VideoResponse
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils

class VideoResultAction(
    private val map: TakeOssVideoModel,
    private val function: CallBackFunction?,
) : (VideoResponse) -> Unit {
    override fun invoke(it: VideoResponse) {
        it.also { it.bucketType = map.bucketType }
        LogUtils.iTag("MKBrowserFragment", "takeossvideo rep = ${it.toJson()}")
        function?.onCallBack(it.toJson())
    }
}

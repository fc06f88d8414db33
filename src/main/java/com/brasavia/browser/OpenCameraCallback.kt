/*
 * Takes the image paths from the camera and sends the first one to the page. The page's
 * executePduAndroid function receives JSON with sortid "openCamera", the path and a base64 data
 * URI. An empty list does nothing, and any further paths are ignored.
 */
package com.brasavia.browser

import com.drabelia.mkbase.utils.LogUtils

class OpenCameraCallback(private val androidInterface: MKBrowserFragment.AndroidInterface): (List<String>) -> Unit{
    override fun invoke(it: List<String>) {
        if (it.isEmpty()) {
            return
        }
        val base64 = MKBrowserFragment.imageToBase64(it.first())

        val data = "{\"path\":\"" + it.first() +
                "\",\"base64\":\"" + "data:image/png;base64," + base64 + "\"}"
        val value = "{\"sortid\":\"openCamera\",\"data\":" + data + "}"
        androidInterface.mBridgeWebView.evaluateJavascript("javascript:executePduAndroid(" + value + ")") { value ->
            // 此处为 js 返回的结果
            LogUtils.iTag("MKWebViewFragment.TAG", "value:$value")
        }
    }
}

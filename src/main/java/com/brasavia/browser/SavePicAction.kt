/*
 * Logs the image URL, then saves that image to the device through BitmapUtils, but only while the
 * fragment has a context.
 */
package com.brasavia.browser

import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.LogUtils

class SavePicAction(private val imgUrl: String?, private val fragment: MKBrowserFragment) :
    () -> Unit {
    override fun invoke() {
        LogUtils.i("MKBrowserFragment", "保存图片 $imgUrl")
        fragment.context?.let { context ->
            BitmapUtils.saveFile(context, imgUrl!!, true)
        }
    }
}

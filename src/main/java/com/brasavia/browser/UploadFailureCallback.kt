/*
 * Reports a failed upload by setting map["success"] to "0", sending the map as JSON to the current
 * bridge callback, then notifying the listener.
 */
package com.brasavia.browser

import com.drabelia.mkbase.utils.GsonUtil

class UploadFailureCallback(private val map: MutableMap<String,String>,private val fragment: MKBrowserFragment):(Throwable)->Unit{
    override fun invoke(it: Throwable) {
        map["success"] = "0"
        fragment.mCurrentfunction?.onCallBack(GsonUtil.jsonCreate(map))
        fragment.mListener?.onFailure("上传失败")
    }
}

/*
 * Opens TakePhotoNewActivity with fixed arguments. When it returns RESULT_OK with an image list,
 * that list goes to the optional bridge callback as a JSON array.
 */
package com.brasavia.browser

import android.app.Activity
import android.content.Intent
import com.brasavia.camera.ui.TakePhotoNewActivity
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils

/**
 * 调用照相，返回数据格式 ["url","url"]
 * */
class TakePhotoAction(
    private val fragment: MKBrowserFragment,
    private val function: CallBackFunction?
):()->Unit{
    override fun invoke() {
        TakePhotoNewActivity.startResult(
            fragment.requireActivity(),
            "MODE_EXPLAIN",
            "3",
            false,
            true,
            { resoutcode: Int, intent: Intent? ->
            if (resoutcode == Activity.RESULT_OK && intent != null) {
                val imageList =
                    intent.getStringArrayListExtra("KEY_IMAGE_LIST")
                if (imageList != null) {
                    LogUtils.iTag(
                        "TakePhotoNewActivity result",
                        GsonUtil.jsonCreate(imageList)
                    )
                    // The same JSON string is logged and sent, so two paths p1 and p2 arrive as
                    // ["p1","p2"].
                    function?.onCallBack(GsonUtil.jsonCreate(imageList))
                }
            }
        })
    }

}

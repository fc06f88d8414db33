/*
 * Converts the text read from a scanned code into a javascript: URL that calls a page function.
 * Links are matched by substring and become recordBroadcasting or joinCourse calls. Any other text
 * is parsed as JSON into ActiveBean and becomes scanJoinClass or scanCodeSign. Every value placed
 * in the quoted arguments goes through escapeJs, and unrecognised or failing input shows a toast
 * and yields an empty string.
 */
package com.drabelia.c30Online.main.scan

import com.google.gson.Gson
import com.drabelia.c30Online.main.JsBean
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import java.net.URL

object ScanHelper {
    /**
     * 处理扫码的结果，转换为 需要的js代码
     */
    fun scanResultDeal(result: String, data: JsBean.JsBeanModel): String {
        try {
            // Only http and https links are matched, and the checks run in order, so a URL
            // containing both broadcasting and detailsCourse becomes recordBroadcasting; a link
            // matching no branch falls through to the JSON parse below.
            if (result.startsWith("https://") || result.startsWith("http://")) {
                if (result.indexOf("broadcasting") > -1) {
                    val js = "javascript:recordBroadcasting('${escapeJs(result)}')"
                    LogUtils.eTag("sign", js)
                    return js
                } else if (result.indexOf("detailsCourse") > -1) {
                    val query = URL(result).query
                    val params = HashMap<String, String>()
                    //将其拆分为键值对
                    for (param in query.split("&")) {
                        val pair = param.split("=").toTypedArray()
                        val key = pair[0]
                        val value = pair[1]
                        //如果有多个相同的key,则后面的会覆盖前面的
                        params[key] = value
                    }
                    val js = "javascript:joinCourse('${escapeJs(params["courseId"])}','${escapeJs(params["openCourseId"])}')"
                    LogUtils.iTag("joinCourse", js)
                    return js
                } else if (result.indexOf("courseReview") > -1) {
                    // Same parsing as the detailsCourse branch, producing the same joinCourse
                    // call.
                    val query = URL(result).query
                    val params = HashMap<String, String>()
                    //将其拆分为键值对
                    for (param in query.split("&")) {
                        val pair = param.split("=").toTypedArray()
                        val key = pair[0]
                        val value = pair[1]
                        //如果有多个相同的key,则后面的会覆盖前面的
                        params[key] = value
                    }
                    val js = "javascript:joinCourse('${escapeJs(params["courseId"])}','${escapeJs(params["openCourseId"])}')"
                    LogUtils.iTag("joinCourse", js)
                    return js
                }
            }
            var activeBean = Gson().fromJson(result, ActiveBean::class.java)
            if (activeBean.type == "joinClass") {
                val js = "javascript:scanJoinClass('${escapeJs(activeBean.code)}')"
                LogUtils.eTag("joinClass", js)
                return js
            } else if (activeBean.type == "sign") {
                // The page's ids replace the scanned ones only when both are non-empty; otherwise
                // the scanned activityId and faceTeachId are kept.
                if (data.activityId.isNotEmpty() && data.faceTeachId.isNotEmpty()) {
                    activeBean.activityId = data.activityId
                    activeBean.faceTeachId = data.faceTeachId
                }
                val js = "javascript:scanCodeSign('${escapeJs(activeBean.activityId)}','${escapeJs(activeBean.faceTeachId)}','${escapeJs(activeBean.code)}','${escapeJs(activeBean.activityType)}')"
                LogUtils.eTag("sign", js)
                return js
            } else {
                ToastUtil.showToast("无法识别内容！")
            }
        } catch (ex: Exception) {
            // Any exception from URL or JSON parsing ends here with the same toast as an unknown
            // type.
            ToastUtil.showToast("无法识别内容！")
        }
        // Reached after either toast; an empty string means no script was built.
        return ""
    }

    /**
     * 转义放入js单引号字符串中的内容，防止扫码内容注入脚本
     */
    private fun escapeJs(value: String?): String? =
            value?.replace("\\", "\\\\")
                    ?.replace("'", "\\'")
                    ?.replace("\n", "\\n")
                    ?.replace("\r", "\\r")


}

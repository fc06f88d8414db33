/*
 * Audio item bean that picks a playable source for itself.
 */
package com.brasavia.homework.dohomework.model

import android.text.TextUtils
import com.brasavia.common.config.WebPath

class HomeWorkAudioBean {
    var smallId = ""

    //	（音频长度）,
    var duration = 0

    //	保存路径
    var path = ""
    /**
     * Prefers the local path; only when it is empty does it fall back to url via
     * WebPath.addAliYunUrlIfNeed.
     */
    val pathOrRealUrl: String
        get() = if (!TextUtils.isEmpty(path)) {
            path
        } else WebPath.addAliYunUrlIfNeed(url)//	下载链接

    var url = ""
}

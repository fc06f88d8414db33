/*
 * Collects student submissions for one work in this shared singleton: listenerWork picks the work
 * and empties the list, submit keeps parsed submissions whose topicid matches it, and
 * getTopThreeSubmitResult returns the earliest ones.
 */
package com.brasavia.launcher.theinteraction.analysis

import com.brasavia.launcher.theinteraction.analysis.model.StuSubmitBean
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import kotlin.math.min

object StuSubmitHelper {

    private const val TAG = "StuSubmitHelper"

    private var workId = ""

    val submitData = arrayListOf<StuSubmitBean>()

    fun listenerWork(workId: String) {
        this.workId = workId
        submitData.clear()
        LogUtils.dTag(TAG, "开始监听 workId = $workId")
    }

    fun submit(data: String) {
        GsonUtil.json2Bean(data, StuSubmitBean::class.java)?.apply {
            if (workId == this.topicid) {
                submitData.add(this)
            } else {
                LogUtils.dTag(TAG, "workId error: listenerWork = $workId ,workId = ${this.topicid}")
            }
        }
    }

    fun getTopThreeSubmitResult(): List<StuSubmitBean> {
        // Returns a view of up to three entries in arrival order, e.g. five stored gives indices 0
        // to 2, none gives an empty list.
        val top3 = min(3, submitData.size)
        return submitData.subList(0, top3)
    }
}

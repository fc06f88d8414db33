/*
 * Handles a web page request to release an exercise to the connected class. It forwards the raw
 * exercise JSON as a command, then parses it for the topic id. With that id it opens shared-screen
 * marking when asked, pushes the id for comparison and records tracking points.
 */
package com.brasavia.launcher.theinteraction.utils

import android.content.Context
import android.os.Bundle
import com.brasavia.launcher.classRecord.ClassRecordHelper
import com.brasavia.launcher.theinteraction.compare.CompareData
import com.brasavia.launcher.theinteraction.model.ExerciseBean
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.ToastUtil
import com.weikaiyun.fragmentation.SupportActivity

object WebViewAction {
    /**
     * 发练习
     */
    fun releaseExercises(
        activity: SupportActivity,
        data: String?,
        bundle: Bundle?,
        isDraft: Boolean
    ) {
        // Without a class connection nothing is sent or recorded, and the user only sees a toast.
        if (!NsConnectManger.getInstance().isConnect()) {
            ToastUtil.showToast(R.string.connect_not_connect_ns.stringOf())
            return
        }
        NsConnectManger.getInstance().sendArrangeQuestionCommand(data)
        // Null or unparseable data still gives a default ExerciseBean, so the steps below run with
        // its default values, while the command above has already carried the raw string.
        val bean = GsonUtil.json2Bean(data, ExerciseBean::class.java) ?: ExerciseBean()
        //同屏批改 打开该题的同屏状态
        if (bean.lookEachOther == "1") {
            NsConnectManger.getInstance().sendOpenSubjectCommand(bean.topicid)
        }
        //比照数据压栈
        CompareData.saveWorkId(bean.topicid)

        (bundle ?: Bundle()).apply {
            putString("KEY_WORK_ID", bean.topicid)
            putInt("KEY_IS_BIG", bean.isbig)
        }.let {
            ClassRecordHelper.sendPoint("0027")
            PointWork.saveTea(
                if (isDraft) "0155" else "0152",
                bean.topicid,
                "normal_interact",
                "mixture"
            )
        }
    }

    /**
     * 对比
     */
    fun toCompare(context: Context, data: String) {
    }
}

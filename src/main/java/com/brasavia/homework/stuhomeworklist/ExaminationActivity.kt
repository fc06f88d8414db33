/*
 * Opens one exam from a link: it reads a work id from the intent's URI, fetches that homework's
 * record and routes on its state. The record can be mid-upload, already submitted, auto-submitting
 * or otherwise open. Depending on that state it shows a toast, opens a report screen or opens an
 * answer screen. Most paths then finish this activity, so it works as a relay with its own layout
 * but no lasting role.
 */
package com.brasavia.homework.stuhomeworklist

import android.content.pm.ActivityInfo
import com.brasavia.common.utils.ToolUtils
import com.brasavia.homework.R
import com.brasavia.homework.api.base.BaseAPI
import com.brasavia.homework.api.homework.HomeWorkAPI
import com.brasavia.homework.dohomework.DoHomeWorkActivity
import com.brasavia.homework.dohomework.helper.HomeWorkTimeHelper
import com.brasavia.homework.dotikuhomework.DoTikuHomeWorkQuesActivity
import com.brasavia.homework.dotikuhomework.TikuHomeWorkReportActivity
import com.brasavia.homework.homeworkreport.HomeWorkReportActivity
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.ToastUtil
import io.reactivex.Observable

class ExaminationActivity : BaseActivity(R.layout.activity_homework) {
    /**
     * Passed as the key to DebounceUtils.isValid in the fallback branch.
     */
    private val TAG = "HomeWorkActivity"

    override fun initView() {
        //横屏
        if (intent.getBooleanExtra(SchemeUtil.keyLandspace, false)) {
            // The extra defaults to false, so without it the orientation is left unchanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
        //id为作业id
        intent.data?.let { uri ->
            val workId = uri.getQueryParameter(SchemeUtil.keyWorkId) ?: ""
            StuHomeWorkListActivity.startExamination(this)
            // Wrapping the call in flatMap over a single item means getStuSingleWorkInfo is
            // invoked only when the stream is subscribed below.
            val singleObservable = Observable.just("").flatMap {
                HomeWorkAPI.getStuSingleWorkInfo(workId)
            }
            singleObservable.subscribe({ bean: HomeWorkListBean ->
                when {
                    bean.submitState == 1 -> {
                        // 正在提交
                        ToastUtil.showToast("作业正在上传，请稍候...")
                        finish()
                    }
                    bean.isSubmit == 1 -> {
                        // 已经提交
                        if (!ToolUtils.isFastDoubleClick(1000L)) {
                            // hwType 1 selects the Tiku screens; any other value uses the regular
                            // ones.
                            if(bean.hwType == 1){
                                TikuHomeWorkReportActivity.start(this, bean)
                            }else{
                                HomeWorkReportActivity.start(this, bean)
                            }
                        }
                        finish()
                    }
                    // An auto-submit record with isRepulse 1 skips this branch and reaches the
                    // else branch, which does no deadline check.
                    bean.isAutoSubmit == 1 && bean.isRepulse != 1 -> {
                        // 自动提交而且没有驳回
                        BaseAPI.checkPass().subscribe({ timestamp ->
                            if (timestamp != 0L) {
                                HomeWorkTimeHelper.getInstance().timestamp = timestamp
                            }
                            // Milliseconds to whole seconds, measured against the server time the
                            // helper holds. For example, an end of 1,000,000 and a server time of
                            // 940,000 leave 60 seconds.
                            val leftTime = (bean.endTimeStamp - HomeWorkTimeHelper.getInstance().timestamp) / 1000
                            bean.remainingTime = leftTime
                            // Checked after the network reply, since the user may have left
                            // meanwhile; returning here also skips finish.
                            if (ToolUtils.isActivityFinishing(this)) {
                                return@subscribe
                            }
                            // A remainingTime of exactly 0 counts as past the deadline.
                            if (bean.remainingTime > 0) {
                                // 考试未截止允许作答
                                if(bean.hwType == 1){
                                    DoTikuHomeWorkQuesActivity.start(this, bean)
                                }else{
                                    DoHomeWorkActivity.start(this, bean)
                                }
                                // The point event is saved only when an answer screen is opened.
                                PointNormal.save("0068")
                            } else {
                                ToastUtil.showToast("考试已截止，不允许作答")
                            }
                            finish()
                        }, { e ->
                            ToastUtil.showToast(e.localizedMessage)
                            // A failed time check ends the flow with a toast, the same as a failed
                            // fetch.
                            finish()
                        })
                    }
                    else -> {
                        // Returning here leaves this activity open, unlike the other branches.
                        if (!DebounceUtils.isValid(TAG, 1000L)) {
                            return@subscribe
                        }
                        if (ToolUtils.isActivityFinishing(this)) {
                            return@subscribe
                        }
                        if(bean.hwType == 1){
                            DoTikuHomeWorkQuesActivity.start(this, bean)
                        }else{
                            DoHomeWorkActivity.start(this, bean)
                        }
                        finish()
                    }
                }
            }, { e ->
                ToastUtil.showToast(e.localizedMessage)
                finish()
            })
        } ?: run {
            //没有数据关闭页面
            ToastUtil.showToast("参数错误！")
            finish()
        }


    }


}

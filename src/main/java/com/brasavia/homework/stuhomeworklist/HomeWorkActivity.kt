/*
 * Handles a deep-link intent: it reads type, shwId and workId from the URI, loads the matching
 * homework record, starts either a report screen or an answering screen, and then finishes itself.
 * The autonomywork type loads a self-study record and routes on isSubmit. The studenthomework type
 * first opens the homework list, then loads one record and routes on submitState, isSubmit and
 * isAutoSubmit. For auto-submit work, the time returned by BaseAPI.checkPass is stored in
 * HomeWorkTimeHelper before the deadline check. Each route picks the word, question-bank or
 * regular screen by hwType and hwTypeCode.
 */
package com.brasavia.homework.stuhomeworklist

import android.content.pm.ActivityInfo
import android.net.Uri
import com.brasavia.common.user.stuuser.UserInfoHelper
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
import com.brasavia.word.WordWorkActivity
import com.brasavia.word.api.WordWebPath
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.ToastUtil
import io.reactivex.Observable

class HomeWorkActivity : BaseActivity(R.layout.activity_homework) {
    private val TAG = "HomeWorkActivity"

    override fun initView() {
        // The landscape extra defaults to false, so the orientation only changes when a caller
        // sets it explicitly.
        if(intent.getBooleanExtra(SchemeUtil.keyLandspace,false)){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val data: Uri? = intent.data
        data?.let {
            // Missing parameters become empty strings, so an absent type falls through to the
            // unknown-data branch below.
            val type = data.getQueryParameter(SchemeUtil.keyType) ?: ""
            val shwId = data.getQueryParameter(SchemeUtil.keyShwId) ?: ""
            val workId = data.getQueryParameter(SchemeUtil.keyWorkId) ?: ""
            if(type == SchemeUtil.autonomywork){
                // A second call under the same tag within 1000 ms returns from initView before any
                // request is sent.
                if (!DebounceUtils.isValid(TAG, 1000)) {
                    return
                }
                // This is routed only on isSubmit, with no deadline or server-time check, unlike
                // the studenthomework branch.
                HomeWorkAPI.getStuAutonomyWorkInfo(shwId).subscribe({ bean ->
                    if (bean.isSubmit == 1) {
                        if (bean.hwType == 1) {
                            if ("114" == bean.hwTypeCode) {
                                // The report for hwTypeCode "114" is a web page, so its URL is
                                // assembled here from WordWebPath.h5Url and the stored user's id,
                                // school id and token.
                                val word_report_url =
                                    "${WordWebPath.h5Url}/detailsForStu?" +
                                            "shwId=${bean.shwId}" +
                                            "&isNeedShare=0" +
                                            "&stuName=我" +
                                            "&userid=${UserInfoHelper.getUserId()}" +
                                            "&userId=${UserInfoHelper.getUserId()}" +
                                            "&schoolId=${UserInfoHelper.getSchoolId()}" +
                                            "&token=${UserInfoHelper.getToken()}"
                                WordWorkActivity.start(
                                    this,
                                    5,
                                    word_report_url,
                                    -1
                                )
                            } else {
                                TikuHomeWorkReportActivity.start(this, bean)
                            }
                        } else {
                            HomeWorkReportActivity.start(this, bean)
                        }
                    } else {
                        if (bean.hwType == 1) {
                            if ("114" == bean.hwTypeCode) {
                                WordWorkActivity.start(
                                    this,
                                    1,
                                    bean.shwId,
                                    getWordReTime(bean)
                                )
                            } else {
                                DoTikuHomeWorkQuesActivity.start(this, bean)
                            }
                        } else {
                            DoHomeWorkActivity.start(this, bean)
                        }
                    }
                }, { e -> ToastUtil.showToast(e.localizedMessage); finish() }) {
                    finish()
                }
            }else if(type == SchemeUtil.studenthomework){
                // The list screen is started before the lookup runs, whatever the lookup's
                // outcome.
                StuHomeWorkListActivity.startHomework(this)
                // The flatMap defers the choice of request to subscription time and prefers shwId.
                // For example, shwId "" with workId "w1" calls getStuSingleWorkInfo("w1").
                Observable.just("")
                    .flatMap {
                        if (shwId.isNotEmpty()) {
                            HomeWorkAPI.getStuHwInfo(shwId)
                        } else {
                            HomeWorkAPI.getStuSingleWorkInfo(workId)
                        }
                    }.subscribe({ bean->
                        if (bean.submitState == 1) {
                            // submitState 1 is checked before isSubmit, so a record that is still
                            // uploading never opens a report or an answering screen.
                            ToastUtil.showToast("作业正在上传，请稍候...")
                            finish()
                        } else if (bean.isSubmit == 1) {
                            // A fast repeat within 1000 ms skips the navigation, but the activity
                            // still finishes at the end of this branch.
                            if (!ToolUtils.isFastDoubleClick(1000)) {
                                if (bean.hwType == 1) {
                                    if ("114" == bean.hwTypeCode) {
                                        val word_report_url =
                                            "${WordWebPath.h5Url}/detailsForStu?" +
                                                    "shwId=${bean.shwId}" +
                                                    "&isNeedShare=0" +
                                                    "&stuName=我" +
                                                    "&userid=${UserInfoHelper.getUserId()}" +
                                                    "&userId=${UserInfoHelper.getUserId()}" +
                                                    "&schoolId=${UserInfoHelper.getSchoolId()}" +
                                                    "&token=${UserInfoHelper.getToken()}"
                                        WordWorkActivity.start(
                                            this,
                                            5,
                                            word_report_url,
                                            -1
                                        )
                                    } else {
                                        TikuHomeWorkReportActivity.start(this, bean)
                                    }
                                } else {
                                    HomeWorkReportActivity.start(this, bean)
                                }
                            }
                            finish()
                        } else if (bean.isAutoSubmit == 1 && bean.isRepulse != 1) {
                            // Only non-rejected auto-submit work goes through the server-time
                            // check, because its deadline is enforced here.
                            BaseAPI.checkPass().subscribe({ l ->
                                if (l != 0L) {
                                    // 存储服务器当前时间（时间差）
                                    HomeWorkTimeHelper.getInstance().timestamp = l
                                }

                                // 计算作业逾期剩余时间(用验证服务器的时间作时间差校准)
                                bean.remainingTime = (bean.endTimeStamp - HomeWorkTimeHelper.getInstance().timestamp) / 1000
                                // If the activity is already closing, nothing is started and
                                // finish is not called again.
                                if (ToolUtils.isActivityFinishing(this)) return@subscribe
                                // remainingTime is in seconds. For example, endTimeStamp 1,000,000
                                // with a stored timestamp of 940,000 gives (60,000)/1000 = 60, so
                                // answering opens. A value of 0 or less shows the deadline toast
                                // instead.
                                if (bean.remainingTime > 0) {
                                    if (bean.hwType == 1) {
                                        if ("114" == bean.hwTypeCode) {
                                            WordWorkActivity.start(
                                                this,
                                                1,
                                                bean.shwId,
                                                getWordReTime(bean)
                                            )
                                        } else {
                                            DoTikuHomeWorkQuesActivity.start(this, bean)
                                        }
                                    } else {
                                        DoHomeWorkActivity.start(this, bean)
                                    }
                                    // The point event is saved only when an answering screen was
                                    // actually started.
                                    PointNormal.save("0064")
                                } else {
                                    ToastUtil.showToast("作业已截止，不允许作答")
                                }
                                finish()
                            }, {
                                ToastUtil.showToast(it.localizedMessage)
                                finish()
                            })
                        } else {
                            // Unlike the auto-submit path, this path applies no deadline check and
                            // opens the answering screen directly, debounced by the same tag as
                            // the autonomywork branch.
                            if (!DebounceUtils.isValid(TAG, 1000)) {
                                return@subscribe
                            }
                            if (ToolUtils.isActivityFinishing(this)) return@subscribe
                            if (bean.hwType == 1) {
                                if ("114" == bean.hwTypeCode) {
                                    WordWorkActivity.start(
                                        this,
                                        1,
                                        bean.shwId,
                                        getWordReTime(bean)
                                    )
                                } else {
                                    DoTikuHomeWorkQuesActivity.start(this, bean)
                                }
                            } else {
                                DoHomeWorkActivity.start(this, bean)
                            }
                            finish()
                        }
                    },{ e ->
                        ToastUtil.showToast(e.localizedMessage)
                        finish()
                    })
            }else{
                ToastUtil.showToast("未知作业数据")
                finish()
            }
        } ?: run {
            ToastUtil.showToast("参数错误！")
            finish()
        }
    }
    /**
     * Returns the seconds left by the device clock for auto-submit work, and -1 otherwise. For
     * example, endTimeStamp 1,090,000 at a current time of 1,000,000 gives 90. This differs from
     * remainingTime, which uses the server-calibrated timestamp.
     */
    private fun getWordReTime(homeWorkListBean: HomeWorkListBean): Long {
        return if (homeWorkListBean.isAutoSubmit == 1) (homeWorkListBean.endTimeStamp - System.currentTimeMillis()) / 1000
        else -1
    }
}

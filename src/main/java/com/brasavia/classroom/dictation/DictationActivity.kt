/*
 * Hosts one dictation assignment. When the saved submit state for this work and user is 1,
 * initView shows the report; otherwise it shows the dictation. On the dictation path,
 * submitWorkUser is posted first, and only its success starts a counting timer. That timer's
 * elapsed value lives in DicatationViewModel and is saved per user and work, so a reopened
 * assignment resumes from the stored duration. A DictationFinishMsg with flag false stops the
 * timer through the view model, and key events are swallowed while the phone lock is on.
 */
package com.brasavia.classroom.dictation

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import androidx.lifecycle.ViewModelProvider

import com.brasavia.classroom.common.base.BaseClassActivity
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.classroom.dictation.model.DicatationViewModel
import com.brasavia.classroom.dictation.model.DictationFinishMsg
import com.brasavia.classroom.dictation.model.ReportInfoModel
import com.brasavia.classroom.dictation.model.WorkDataModel
import com.brasavia.classroom.lib.R
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.CountPlusTimer
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.verticalAnim
import com.rxjava.rxlife.lifeOnMain

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DictationActivity : BaseClassActivity(R.layout.activity_dictation) {

    companion object {
        /**
         * KEY_WORK_ID shares this value, so the work id extra and the preferences file used by
         * removeDictation have the same name.
         */
        private const val DICTATION: String = "KEY_WORK_ID"
        private const val KEY_WORK_ID: String = DICTATION
        private const val KEY_WORK_DATA: String = "KEY_WORK_DATA"
        private const val USER_INFO: String = "USER_INFO"

        /**
         * Both extras are required: initView reads the work data with a non-null assertion.
         */
        fun start(context: Context, workId: String, workdata: WorkDataModel) {
            val intent =
                Intent(context, DictationActivity::class.java).apply {
                    putExtra(KEY_WORK_ID, workId)
                    putExtra(KEY_WORK_DATA, workdata)
                }
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun close(workId: String = "") {
            // An empty workId falls back to the id extra of a running DictationActivity, or to an
            // empty string when none is found.
            val id = when (workId.isEmpty()) {
                true -> {
                    ActivityUtils.getActivityByClass(DictationActivity::class.java)?.intent?.getStringExtra(
                        KEY_WORK_ID
                    ) ?: ""
                }
                else -> workId
            }
            removeDictation(preferenceKey(id))
            ActivityUtils.finishActivity(DictationActivity::class.java)
        }


        /**
         * Joins user id then work id, so user 42 and work 7 give 427. The submit-state key in
         * initView uses the reverse order.
         */
        private fun preferenceKey(workId: String) = "${UserInfoHelper.getUserId()}$workId"

        private fun removeDictation(key: String) {
            SPUtils.getInstance(KEY_WORK_ID).remove(key)
        }

        private fun getUserInfo(info: String): String = SPUtils.getInstance(USER_INFO).getString(info, "")

        private fun saveUserInfo(info: String) {
            SPUtils.getInstance(USER_INFO).put(info, info)
        }


    }

    private val workId: String by lazy {
        // A missing or non-string extra gives an empty id.
        intent?.extras?.get(KEY_WORK_ID) as? String ?: ""
    }
    private val DICTATION_TIME_TEMP = "DICATATION_TIME_TEMP"
    private var mCountPlusTimer: CountPlusTimer? = null
    private val dicatationVM by lazy {
        ViewModelProvider(this).get(DicatationViewModel::class.java)
    }

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val parcelableExtra: WorkDataModel = intent?.getParcelableExtra<WorkDataModel>(KEY_WORK_DATA)!!
        //提交状态对应的key
        val pWorkidkey = workId + UserUtils.getUserId()
        // State 1 means this user already handed in, so the saved report JSON is parsed and shown
        // instead of the dictation.
        if (PhotoDictationFragment.getSubmitState(pWorkidkey) == 1) {
            dicatationVM.workDataModel = parcelableExtra
            // 解析做题结果
            val list =
                GsonUtil.json2List(PhotoDictationFragment.getReportState(pWorkidkey), ReportInfoModel::class.java)
            //如果已经做过，直接进入战报页面
            if (findFragment(DictationReportFragment::class.java) == null) {
                // The null check keeps a fragment restored with the activity from being loaded a
                // second time.
                loadRootFragment(
                    R.id.fl_dicattion_container,
                    DictationReportFragment.newInstance(list, workId)
                )
            }
        } else {
            submitWorkUser()
            if (findFragment(DictationFragment::class.java) == null) {
                loadRootFragment(
                    R.id.fl_dicattion_container,
                    DictationFragment.newInstance(workId, parcelableExtra)
                )
            }
        }
        setFragmentAnimator(verticalAnim())
    }

    @Subscribe
    fun subscribReresh(msg: DictationFinishMsg) {
        // Only an explicit false acts. stopTimeListener stays null until the first timer tick, so
        // an earlier message only sets isBack.
        if (msg.flag == false) {
            dicatationVM.stopTimeListener?.stopTimer()
            dicatationVM.isBack = true
        }
    }


    /**
     * 获取计时器上次位置
     * @param shwId 作业ID
     * @param serverTime 任务时间
     * @return 记录的时长
     */
    private fun getRevertDuration(shwId: String, serverTime: Int): Int {
        // Takes the larger value. getTime passes 0, so a saved 125 resumes at 125 and a missing
        // entry resumes at 0.
        return maxOf(serverTime, getHomeWorkTime(shwId))
    }

    /**
     * 从sp中取出workId对应的任务持续时长
     * @param workid workid
     * @return 上次保存的workid对应的时长
     */
    private fun getHomeWorkTime(workid: String): Int {
        return SPUtils.getInstance(DICTATION_TIME_TEMP + "_" + UserInfoHelper.getUserId()).getInt(workid, 0)
    }

    /**
     * 将workid对应的任务时长保存在sp中
     * @param workid 保存的workid
     * @param time workid对应的时长
     */
    private fun saveHomeWorkTime(workid: String, time: Int) {
        SPUtils.getInstance(DICTATION_TIME_TEMP + "_" + UserInfoHelper.getUserId()).put(workid, time)
    }

    private fun getTime() {
        // User 42 and work 7 give the key 42,7.
        val key = UserUtils.getUserId() + "," + workId
        val duration = getRevertDuration(key, 0)
        dicatationVM.hwDuration = duration
        // Only one timer is created per activity, so repeated calls keep the first one.
        if (mCountPlusTimer == null) {
            mCountPlusTimer = CountPlusTimer()
            // Each tick copies the elapsed count into the view model, exposes the timer for
            // stopping, and saves the count as the next resume value.
            mCountPlusTimer!!.startTimer(1000, { d ->
                dicatationVM.hwDuration = d.toInt()
                dicatationVM.stopTimeListener = mCountPlusTimer
                saveHomeWorkTime(key, dicatationVM.hwDuration)
            }, duration)
        }
    }


    private fun submitWorkUser() {
        // Registers this user on the work behind a loading indicator. The request is tied to this
        // activity's lifecycle and answered on the main thread.
        MkHttp.postForm(WebPathConfig.submitWorkUser())
            .add("workId", workId)
            .add("userId", UserUtils.getUserId())
            .add("userName", UserUtils.getUserRealName())
            .asResponse(Any::class.java)
            .compose(RxTransformer.showLoading())
            .lifeOnMain(this)
            .subscribe({
                getTime()
            }, {
                // On failure only a toast appears, and no timer runs.
                ToastUtil.showToast("接口请求失败")
            })

    }

    override fun onDestroy() {
        // Stopped first so no further ticks update the view model or preferences.
        mCountPlusTimer?.stopTimer()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returning true consumes every key event, including back, while the lock is on.
        return if (PhoneLockManager.instance().isLock()) {
            //禁止事件分发
            true
        } else {
            //事件交给父类处理
            super.dispatchKeyEvent(event)
        }
    }


}

/*
 * Hosts the in-class answer screen. It reacts to EventBus events from the classroom connection and
 * swaps the welcome, native question, web and homework fragments in one container, while the
 * header shows connection and lock state. A SwitchTabEvent stores the incoming question in `data`,
 * and clearTopFragment pops back to a root fragment before the matching screen is shown; the
 * submit and answer handlers later drop any event whose topic does not match `data`. Web questions
 * pushed by the teacher are appended to mWebData, which feeds the tab indicator, and tapping a tab
 * reopens that question without adding it again. A failed connection outside class starts a
 * 3-second polling loop that reconnects to the newest device found, until a success message
 * cancels it.
 */
package com.brasavia.classroom.interaction

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.lifecycle.lifecycleScope
import com.brasavia.classroom.common.base.BaseClassActivity
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean
import com.brasavia.classroom.common.clsconnect.bean.StuOnScreenModel
import com.brasavia.classroom.common.clsconnect.command.CommandDispatcher
import com.brasavia.classroom.common.clsconnect.event.AnswerEvent
import com.brasavia.classroom.common.clsconnect.event.ControlEvent
import com.brasavia.classroom.common.clsconnect.event.SwitchTabEvent
import com.brasavia.classroom.common.clsconnect.helper.QuestionHelper
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.classroom.common.utils.ShareManager
import com.brasavia.classroom.common.view.ClassRoomHeaderView
import com.brasavia.classroom.interaction.adapter.WebNavigatorAdapter
import com.brasavia.classroom.interaction.dialog.HomeWorkWaitDialog
import com.brasavia.classroom.interaction.dialog.StuCorrectionDialog
import com.brasavia.classroom.interaction.fragment.AnswerFragment
import com.brasavia.classroom.interaction.fragment.OldWebJSBridgeFragment
import com.brasavia.classroom.interaction.fragment.WebFragment
import com.brasavia.classroom.interaction.fragment.WebJSBridgeFragment
import com.brasavia.classroom.interaction.fragment.WelcomeFragment
import com.brasavia.classroom.interaction.fragment.XwalkWebFragment
import com.brasavia.classroom.interaction.homework.HomeWorkErrorFragment
import com.brasavia.classroom.lib.R
import com.brasavia.common.broadcast.send.DateduBroadcastManager
import com.brasavia.common.school.SchoolConfigHelper
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.homework.dohomework.event.SubmitHomeWorkEvent
import com.brasavia.homework.dohomework.fragment.DoHomeWorkFragment
import com.brasavia.homework.dotikuhomework.fragment.DoTikuHomeWorkQuesFragment
import com.brasavia.homework.dotikuhomework.fragment.TikuHomeWorkReportFragment
import com.brasavia.homework.homeworkreport.fragment.HomeWorkReportFragment
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.brasavia.lib_connect.event.ConnectClsMsg
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_websocket.util.ClassRoomUtils
import com.brasavia.rtsp.PlayerActivity
import com.brasavia.rtsp.RecorderService
import com.brasavia.rtsp.event.RecorderEvent
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.PageList
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.DeviceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkbase.view.dialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 题目 Activity 上课后进入的题目答题界面
 */
class AnswerActivity : BaseClassActivity(R.layout.activity_answer),
    ClassRoomHeaderView.OnTopButtonClickListener {

    /**
     * Current question. Only subscribeSwitchTabEvent replaces it, and showHomeWorkFragment writes
     * shwId into it. It stays null until the first question arrives, and the answer, submit and
     * refresh paths return early while it is null.
     */
    private var data: QuestionCmdBean? = null

    /**
     * Assigned in bindView, which initView runs first; later code dereferences it with !!.
     */
    private var mCRHeaderView: ClassRoomHeaderView? = null
    /**
     * Created lazily by showWaitDialog and reused afterwards; closeAllDialog dismisses it whenever
     * the question changes or an answer event arrives.
     */
    private var mWorkWaitDialog: HomeWorkWaitDialog? = null
    /**
     * Polling job from startCheckReconnect. It is cancelled when a success connect message
     * arrives, and it lives in lifecycleScope, so it also ends with the activity.
     */
    private var checkDeviceReconnectJob: Job? = null


    /**
     * Must run before any other view access, because the header and indicator are later used with
     * !! and would throw if still null.
     */
    private fun bindView() {
        mCRHeaderView = findViewById(R.id.mCRHeaderView)

        magicIndicator = findViewById(R.id.magic_indicator)
        LogUtils.iTag("magicIndicator", magicIndicator==null)
    }

    private var magicIndicator: MagicIndicator?=null
    /**
     * Web questions shown as tabs. The adapter is built over this same list, so edits here appear
     * only after notifyDataSetChanged in addToNavData.
     */
    private val mWebData: MutableList<QuestionCmdBean> = mutableListOf()
    private var mWebNavigatorAdapter: WebNavigatorAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The platform requires this call before any WebView is created, so it precedes
        // super.onCreate, which may restore web fragments.
        WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Registered here and unregistered in onDestroy, so the subscribers also receive events
        // while the activity is paused.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        //控制器 resume
        CommandDispatcher.instance().resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, so a second call does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView() {
        bindView()
        //请求学校配置
        SchoolConfigHelper.requestConfig(this)
        // After recreation the fragment manager may already hold the WelcomeFragment; loading it
        // again would stack a second root.
        if (findFragment(WelcomeFragment::class.java) == null) {
            loadRootFragment(R.id.fragment_content, WelcomeFragment())
            LogUtils.iTag(TAG, "initView 初始化SupportFragment")
        }
        mCRHeaderView!!.setOnTopButtonClickListener(this)
        mCRHeaderView!!.setClassInfo()
        // Sets the header lock icon from the current lock state by wrapping it in a LOCK_SCREEN or
        // UNLOCK_SCREEN event, the same form subscribeControlEvent passes in.
        mCRHeaderView!!.setStateImgWithState(ControlEvent(if (PhoneLockManager.instance()
                .isLock()
        ) ControlEvent.LOCK_SCREEN else ControlEvent.UNLOCK_SCREEN))
        val commonNavigator = CommonNavigator(this)
        // The tab click callback pops to the root and reopens the tapped question with isFromSend
        // false, so addToNavData does not append it a second time.
        mWebNavigatorAdapter=WebNavigatorAdapter(commonNavigator,mWebData){_,data->
            clearTopFragment(Runnable  { showWebFragment(data,false) })
        }
        commonNavigator.adapter = mWebNavigatorAdapter
        magicIndicator!!.navigator = commonNavigator
        // Covers a restart where the activity comes back without a live connection: a reconnect
        // starts immediately with the false flag instead of waiting for user action.
        if (!ClsConnectManger.getInstance().isConnect()) {
            //如果挂了之后程序挂了 此activity又启动 但数据不对 未连接
            LogUtils.iTag(TAG, "AnswerActivity onResume dissconnect reConnect - so挂了之后程序挂了 此activity又启动 但数据不对 未连接")
            ClsConnectManger.getInstance().reConnectLightClass(Utils.getApp(), false)
        }
        //wifi状态改变 重连并刷新界面
        WiFiStateLiveData.observe(this) {
            if (it)
                onStateImgWiFiClick(null)
            //刷新新的wifi信息
            mCRHeaderView!!.setWifiName()
        }
    }

    /**
     * 连接NetServer返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeConnectNsMsg(connectClsMsg: ConnectClsMsg) {
        // Each connect result also refreshes the lock icon, since a reconnect can arrive with a
        // different lock state.
        mCRHeaderView!!.setStateImgWithState(ControlEvent(if (PhoneLockManager.instance()
                .isLock()
        ) ControlEvent.LOCK_SCREEN else ControlEvent.UNLOCK_SCREEN))
        // A failure outside class ends the lock, closes any playing stream and starts polling. A
        // failure during class only updates the header.
        if (connectClsMsg.result == "fail" && !ClsConnectManger.getInstance().isInClass) {
            PhoneLockManager.instance().postEndLock()
            LogUtils.iTag(TAG, "连接失败,销毁可能存在的广播")
            PlayerActivity.closePlayer()
            startCheckReconnect()
        }
        // On success, the WelcomeFragment is brought forward only if it exists and is not already
        // on top, and polling stops.
        if (connectClsMsg.result == "success") {
            val fragment = findFragment(WelcomeFragment::class.java)
            if (fragment != null && topFragment != fragment) {
                showHideFragment(fragment)
            }
            checkDeviceReconnectJob?.cancel()

        }
    }

    /**
     * 控制蒙层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeControlEvent(event: ControlEvent) {
        // Start, end and set all refresh the class info. END_CLASS also stops the screen recorder,
        // disconnects and closes the activity.
        if (event.mState == ControlEvent.START_CLASS || event.mState == ControlEvent.END_CLASS || event.mState == ControlEvent.SET_CLASS) {
            mCRHeaderView!!.setClassInfo()
            if (event.mState == ControlEvent.END_CLASS) {
                EventBus.getDefault().post(RecorderEvent(RecorderEvent.Event.stop_by_self, null))
                ClsConnectManger.getInstance().disConnectLightClass(this)
                finish()
            }
        } else if (event.mState == ControlEvent.LOCK_SCREEN || event.mState == ControlEvent.UNLOCK_SCREEN) {
            mCRHeaderView!!.setStateImgWithState(event)
        }
    }

    /**
     * 题目事件
     */
    @Subscribe
    fun subscribeSwitchTabEvent(e: SwitchTabEvent) {
        // Subscribed without a thread mode, so EventBus delivers it on the posting thread. `data`
        // is replaced before the dialogs close and the fragments are popped.
        data = e.data
        //结束黑屏锁屏界面 并更新当前题目数据
        PhoneLockManager.postEndBlackLockActivity()
        QuestionHelper.getInstance().updateCurrentInfo(data)
        closeAllDialog()
        // The branch order decides the screen. A non-empty h5Url wins, even for a homework type;
        // otherwise homework or homework_tiku opens homework, as a report once ended; anything
        // else opens the native answer fragment.
        clearTopFragment(Runnable {
            if (!TextUtils.isEmpty(e.data.h5Url)) {
                showWebFragment(e.data,true)
            } else if (e.data.questionTypeBean == QuestionTypeBean.homework || e.data.questionTypeBean == QuestionTypeBean.homework_tiku) {
                showHomeWorkFragment(e.data.isEndSubmit)
            } else {
                showAnswerFragment(e.data)
            }
        })

    }

    /**
     * 作业提交事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSubmitHomeWorkEvent(e: SubmitHomeWorkEvent) {
        when (e.mState) {
            SubmitHomeWorkEvent.StateBeging -> {
                // A loading overlay stays up until StateSuccess or StateFail removes it.
                CommonLoadView.show("提交中...")
            }
            SubmitHomeWorkEvent.StateSuccess -> {
                CommonLoadView.removeAll()
                // The overlay is removed first, so a success for a different shwId still clears
                // the loading view but changes nothing else.
                if (data == null || data!!.shwId != e.shwid) {
                    return
                }
                //保存当前题目为已提交
                QuestionHelper.getInstance().saveSubmitted(data)
                //发送保存作业命令
                val tikuSubmitJson = getTikuSubmitJson(e.shwid, data!!.topicid)
                ClsConnectManger.getInstance().sendStuSaveWorkCommand(tikuSubmitJson)
                // An auto-submit question that has already ended goes straight to its report. In
                // every other case a wait dialog stays up until the teacher ends the question.
                if (data!!.autoSubmit==1&&data!!.isEndSubmit()){
                    //已结束并且是自动提交  直接显示作业报告界面
                    showHomeWorkFragment(true)
                    return
                }
                //显示等待dialog
                showWaitDialog()
            }
            SubmitHomeWorkEvent.StateFail -> {
                CommonLoadView.removeAll()
                ToastUtil.showToast("提交失败")
            }
            else -> {

            }
        }
    }

    /**
     * 答题事件 单题事件 ，半开放式题型提交也算切换题目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAnswerEvent(event: AnswerEvent) {
        LogUtils.iTag(TAG, "subscribeAnswerEvent = " + event.topicid)
        //题目为空或不是当前题目 不处理
        if (TextUtils.isEmpty(event.topicid) || data == null || event.topicid != data!!.topicid) {
            return
        }
        // Only CLOSE and ENDSUBMIT mark the topic as ended locally; other states continue without
        // saving.
        if (event.mState == AnswerEvent.CLOSE || event.mState == AnswerEvent.ENDSUBMIT) {
            //保存本地结束状态
            QuestionHelper.getInstance().saveEndSubmit(event.topicid)
        }

        closeAllDialog()
        // In auto-submit mode, an ENDSUBMIT for unsubmitted work asks the homework fragment of the
        // matching type to submit itself. Nothing happens if that fragment is not in the stack.
        if (data!!.autoSubmit == 1) {
            //自动提交模式下 收到提交事件且当前题目未提交 就自动提交一下
            if (!data!!.isSubmitted && event.mState == AnswerEvent.ENDSUBMIT) {
                //开放式
                if (data!!.questionTypeBean == QuestionTypeBean.homework) {
                    findFragment(DoHomeWorkFragment::class.java)?.autoSubmit()
                } else if (data!!.questionTypeBean == QuestionTypeBean.homework_tiku) {
                    //题库
                    findFragment(DoTikuHomeWorkQuesFragment::class.java)?.autoSubmit()
                }
            }
        }

        // Example: autoSubmit 1 and isSubmitted false returns here, so no report is shown yet.
        // With autoSubmit 0, any matching event for a homework type falls through to the report.
        if (data!!.autoSubmit != 0 && !data!!.isSubmitted) {
            //自动提交且尚未提交 不显示报告
            return
        }
        if (data!!.questionTypeBean != QuestionTypeBean.homework && data!!.questionTypeBean != QuestionTypeBean.homework_tiku) {
            return
        }
        showHomeWorkFragment(true)
    }

    /**
     * 投屏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRecorderEvent(e: RecorderEvent) {
        if (e.mEvent == RecorderEvent.Event.command) {
             // The overlay permission is requested through the current top activity, and the
             // recorder is started from its callback.
             PermissionUtils.overlay(ActivityUtils.getTopActivity()!!){
                 startRecorder(e.mScreenModel)
             }
        }
    }

    /**
     * 开始投屏
     *
     * @param screenModel 大屏流使用的模型
     */
    private fun startRecorder(screenModel: StuOnScreenModel) {
        ToastUtil.info("老师邀请" + ClsConnectManger.getInstance().userName + "上大屏讲解", Toast.LENGTH_LONG)
        RecorderService.startRecorder(this, screenModel)
    }

    /**
     * 连接重连机制
     */
    private fun startCheckReconnect() {
        // Prevents a second polling loop from starting while one is still active.
        if (checkDeviceReconnectJob.isRunning()) {
            return
        }
        // Checks first after 3 s, then every 3 s. The loop exits once connected. When
        // qryNewestDevice returns null the loop just waits; otherwise it tries to connect to that
        // device on each pass.
        checkDeviceReconnectJob = lifecycleScope.launchWithCatch({
            delay(3000)
            while (true) {
                if (ClsConnectManger.getInstance().isConnect()) {
                    this.cancel()
                    break
                }
                val qryNewestDevice = ClsConnectManger.getInstance().qryNewestDevice()
                if (qryNewestDevice != null) {
                    LogUtils.iTag(
                        TAG,
                        "检查到断网后重新搜索到设备，重连"
                    )
                    ClsConnectManger.getInstance()
                        .connectLightClass(this@AnswerActivity, qryNewestDevice)
                }
                delay(3000)
            }
        })
    }

    /**
     *刷新作业界面
     */
    fun refreshHomeWork() {
        // Re-runs the homework screen for the current question, as a report if it has ended.
        // Non-homework questions and a null question are ignored.
        data?.let {
            if (it.questionTypeBean==QuestionTypeBean.homework||it.questionTypeBean==QuestionTypeBean.homework_tiku) {
                clearTopFragment(Runnable {showHomeWorkFragment(it.isEndSubmit) })
            }
        }
    }

    /**
     * 回到顶部 切换fragment之前操作
     *
     * @param afterPop 回到目标fragment后执行
     */
    private fun clearTopFragment(afterPop: Runnable) {
        //有原生题目界面则回到该界面 否则回到欢迎界面
        if (findFragment(AnswerFragment::class.java) != null) {
            // popTo with false removes every fragment above the target but keeps the target, then
            // runs afterPop. The AnswerFragment is preferred as the base when it exists.
            popTo(AnswerFragment::class.java, false, afterPop)
        } else {
            popTo(WelcomeFragment::class.java, false, afterPop)
        }
    }

    /**
     * 显示原生题目界面
     */
    private fun showAnswerFragment(questionCmdBean: QuestionCmdBean) {
        // An existing AnswerFragment is shown and fed the new question instead of stacking a new
        // one. Otherwise a fragment is started from the question serialized as JSON. Both paths
        // hide the tabs and force landscape.
        val answerFragment = findFragment(AnswerFragment::class.java)
        if (answerFragment != null) {
            showHideFragment(answerFragment)
            answerFragment.notifyDataChanged(questionCmdBean)
        } else {
            start(AnswerFragment.newInstance(GsonUtil.jsonCreate(questionCmdBean)))
        }
        magicIndicator!!.gone()
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * 显示web界面
     */
    private fun showWebFragment(questionCmdBean: QuestionCmdBean, isFromSend: Boolean) {
        // This type shows a toast and returns before the orientation change at the end.
        if (TextUtils.equals(questionCmdBean.h5restype, "yiqihomework")) {
            ToastUtil.showToast("一起作业相关逻辑暂不支持")
            return
        }
        if ("huohuares" == questionCmdBean.h5restype) {
            // The token is cached in QuestionHelper. A response without a "token" field stores an
            // empty value, so the next such question requests it again.
            val huoHuaToken = QuestionHelper.getInstance().huoHuaToken
            if (huoHuaToken.isEmpty()) {
                lifecycleScope.launchWithCatch({
                    val result = MkHttp.get(WebPathConfig.getToken())
                        .add("userId", UserInfoHelper.getHuoHuaId())
                        .add("clientId", "daite-mobile").await<Any>()
                    LogUtils.iTag("result", result)
                    val json = JSONObject(result.toJson())
                    var token = ""
                    if (json.has("token")) {
                        token = json.getString("token")
                    }
                    QuestionHelper.getInstance().huoHuaToken = token
                    huoHuaToken(questionCmdBean, isFromSend, token)
                }, {
                    // On failure the page opens with its URL unchanged, without token
                    // substitution.
                    magicIndicator!!.visible()
                    start(getWebFragment(questionCmdBean, isFromSend))
                    LogUtils.eTag("error 火花TOKEN获取失败 ", it.toJson())
                })
            } else {
                huoHuaToken(questionCmdBean, isFromSend, QuestionHelper.getInstance().huoHuaToken)
            }
        } else {
            magicIndicator!!.visible()
            start(getWebFragment(questionCmdBean, isFromSend))
        }
        // Runs right after the coroutine is launched, so when a token must be fetched the
        // orientation changes before the fragment starts. An isvertical of 1 gives portrait; any
        // other value gives landscape.
        requestedOrientation = if (questionCmdBean.isvertical==1) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun huoHuaToken(
        questionCmdBean: QuestionCmdBean,
        isFromSend: Boolean,
        token: String
    ) {
        // The token is injected in two ways: an existing token parameter gets its value replaced,
        // and any placeholder text is swapped for the token.
        questionCmdBean.h5Url =
            changeParamForKey(questionCmdBean.h5Url, "token", token)
        questionCmdBean.h5Url = questionCmdBean.h5Url.replace("replaceHuoHuaToken", token)
        magicIndicator!!.visible()
        start(getWebFragment(questionCmdBean, isFromSend))
    }

    /**
     * Replaces every `key=value` pair whose value runs up to the next '&'. Example:
     * "a?token=old&x=1", key "token", value "t9" gives "a?token=t9&x=1". An empty URL or key
     * returns the input unchanged.
     */
    private fun changeParamForKey(@NonNull h5Url: String, @NonNull key: String, @NonNull newValue: String) :String{
        if (TextUtils.isEmpty(h5Url) || TextUtils.isEmpty(key)) {
            return h5Url
        }
        return Regex("(${key}=[^&]*)").replace(h5Url,"${key}=${newValue}")
    }

    /**
     * 显示作业界面
     *
     * @param bReport true 提交过 显示作业结果界面 否者作业答题界面
     */
    private fun showHomeWorkFragment(bReport: Boolean) {
        // Captures the current question once, so later changes to `data` do not affect this run;
        // returns if there is none.
        val quesBean = data ?: return
        lifecycleScope.launchWithCatch({
            magicIndicator!!.gone()
            // Finds the student's homework record by topic id and uses the first row. first()
            // throws on an empty list, which ends in the failure block together with request
            // errors.
            val pageList: PageList<HomeWorkListBean> = MkHttp.get(WebPathConfig.getStuWorkList())
                .add("workId", quesBean.topicid)
                        .add("userId", UserInfoHelper.getUserId())
                        .add("hwType", "-1").toResponse<PageList<HomeWorkListBean>>().await()
            val bean = pageList.rows.first()
                    // Switches to portrait, then waits 1 s before starting the fragment so the
                    // rotation can finish first.
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    //等待屏幕方向切换完成
                   delay(1000)
                    // The shwId is stored so that subscribeSubmitHomeWorkEvent can match later
                    // submit results against it.
                    quesBean.shwId = bean.shwId
                    val mBundle = Bundle()
                    mBundle.putParcelable("KEY_HOMEWORK_LIST_BEAN", bean)
                    mBundle.putBoolean("KEY_FROM_CLASS_ROOM", true)
                    // A report opens the report fragment for the type. Otherwise the do-homework
                    // fragment opens, with the wait dialog on top if the work is already
                    // submitted, or a point log for unsubmitted auto-submit work.
                    if (bReport) {
                        if (quesBean.questionTypeBean == QuestionTypeBean.homework) {
                            start(HomeWorkReportFragment.newInstance(mBundle))
                        } else {
                            start(TikuHomeWorkReportFragment.newInstance(mBundle))
                        }
                    } else {
                        if (quesBean.questionTypeBean == QuestionTypeBean.homework) {
                            start(DoHomeWorkFragment.newInstance(mBundle))
                        } else {
                            start(DoTikuHomeWorkQuesFragment.newInstance(mBundle))
                        }
                        if (quesBean.isSubmitted) {
                            showWaitDialog()
                        } else if (quesBean.autoSubmit==1) {
                            PointWork.saveStu("0047", quesBean.topicid,"limit_time_practice","normal_interact")
                        }
                    }
        },{
            // Any failure in the block above, including the request, opens an error screen for
            // this topic.
            start(HomeWorkErrorFragment.newInstance(quesBean.topicid))
        })
    }

    /**
     * 根据type类型返回 web fragment
     */
    @NonNull
    private fun getWebFragment(
        data: QuestionCmdBean,
        isFromSend: Boolean
    ): WebFragment {
        // Logs, records the point event, then picks a fragment class by h5restype. Every branch
        // passes isFromSend through to addToNavData.
        LogUtils.iTag(TAG, "getWebFragment type =" + data.h5restype)
        //保存打点日志
        saveWebPoint(data)
        val json = GsonUtil.jsonCreate(data)
        return when (data.h5restype) {
            "classactivites", "netres", "clsactivityres", "localres" -> {
                addToNavData(isFromSend, data, false)
                OldWebJSBridgeFragment.newInstance(json)
            }
            "newclsactivityres", "tikures", "newlocalres", "newclassactivites", "newnetres", "mixture" -> {
                addToNavData(isFromSend, data, false)
                WebJSBridgeFragment.newInstance(json)
            }
            "yiqires" -> {
                addToNavData(isFromSend, data, false)
                if (DeviceUtils.isHisenceHITV300C()) {
                    XwalkWebFragment.newInstance(json)
                } else {
                    WebJSBridgeFragment.newInstance(json)
                }
            }
            else -> if (Build.VERSION.SDK_INT < 24) {
                addToNavData(isFromSend, data, true)
                XwalkWebFragment.newInstance(json)
            } else {
                addToNavData(isFromSend, data, true)
                WebJSBridgeFragment.newInstance(json)
            }
        }
    }

    /**
     * 记录H5请求打点事件
     */
    private fun saveWebPoint(data: QuestionCmdBean) {
        // Only five resource types produce a name, and "clsactivityres" counts only when restype
        // is "mindmap_kityminder". Any other type yields an empty name and no point is saved.
        val appName: String = when (data.h5restype) {
            "internetres" -> {
                "internetres"
            }
            "huohuares" -> {
                "huohuares"
            }
            "zhiqires" -> {
                "zhiqires"
            }
            "yiqires" -> {
                "yiqires"
            }
            "clsactivityres" -> {
                if ("mindmap_kityminder" == data.restype) {
                    "mindmap_kityminder"
                } else ""
            }
            else -> ""
        }
        if (appName.isNotEmpty()) {
            PointWork.saveStu(
                "0126",
                data.topicid,
                appName,
                appName,
                PointWork.StudentContent().apply { h5restype = appName }
            )
        }
    }

    /**
     * 添加到底部导航数据并选中最后一项
     */
    private fun addToNavData(isFromSend: Boolean, data: QuestionCmdBean, huohua: Boolean) {
        //是发送的新题目 则加入渲染列表
        if (!isFromSend) {
            // Tab clicks pass false, so reopening a tab never changes the list.
            return
        }
        // Example: [huohuares A, netres B] plus netres C removes B and appends C, giving [A, C].
        // Only the first entry whose type is not "huohuares" is removed, and the break ends the
        // loop right after the removal. With the huohua flag the item is simply appended.
        if (!huohua) {
            for (item in mWebData) {
                if (!TextUtils.equals(item.h5restype, "huohuares")) {
                    mWebData.remove(item)
                    break
                }
            }
            mWebData.add(data)
        } else {
            mWebData.add(data)
        }

        // Refreshes the tabs and moves the indicator to the last entry, the one just added.
        mWebNavigatorAdapter?.notifyDataSetChanged()
        magicIndicator!!.navigator.onPageSelected(mWebData.size - 1)
        magicIndicator!!.navigator.onPageScrolled(mWebData.size - 1, 0f, 0)
    }

    /**
     * 键盘分发
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Home and Menu return true when unlocked and false when locked. Back acts on every action
        // except UP, so the quit dialog opens on key down. When locked, Back returns false and
        // skips super; other keys get default handling.
        return if (event.keyCode == KeyEvent.KEYCODE_HOME || event.keyCode == KeyEvent.KEYCODE_MENU) {
            !PhoneLockManager.instance().isLock()
        } else if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            //退出界面
            if (PhoneLockManager.instance().isLock()) {
                //锁屏不可操作
                return false
            }
            showQuitDialog()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * 重连
     */
    override fun onStateImgWiFiClick(view: View?) {
        // When disconnected, screen recording is stopped before reconnecting. If
        // reconnectLightClass(this, true) returns false, the activity closes.
        if (!ClsConnectManger.getInstance().isConnect) {
            LogUtils.iTag(TAG, "NS连接断开，关闭投屏")
            EventBus.getDefault().post(
                RecorderEvent(
                    RecorderEvent.Event.stop_by_self,
                    null
                )
            )
        }
        if (!ClsConnectManger.getInstance().reConnectLightClass(this, true)) {
            finish()
        }
    }

    /**
     * 退出dialog
     */
    private fun showQuitDialog() {
        // Confirming stops the lock and the recorder, disconnects, sends the classroom broadcast
        // with false, deletes the download folder, then closes.
        dialog("确定退出吗?"){
            PhoneLockManager.instance().postEndLock()
            EventBus.getDefault().post(
                RecorderEvent(
                    RecorderEvent.Event.stop_by_self,
                    null
                )
            )
            ClsConnectManger.getInstance().disConnectLightClass(this@AnswerActivity)
            DateduBroadcastManager.sendClassRoomBoardCast("", "", false)
            //退出清除缓存资源
            FileUtils.deleteDir(ShareManager.instance.downPath)
            finish()
        }
    }

    /**
     * Builds the save command sent after a homework submit. It reads data!!, so callers must have
     * checked `data` first. The topic id comes from `data`, not from the topicid parameter.
     */
    private fun getTikuSubmitJson(shwId: String, topicid: String): String {

        val userInfoBean = UserInfoHelper.getUserInfoBean(Utils.getApp())
        // The real name is URL-encoded before it is written under either "username" or "uname".
        val realname = StringUtils.urlEncode(userInfoBean.realname)
        val userid = userInfoBean.id


        val result = JSONObject()
        try {
            val answersArray = JSONArray("[]")
            //新老版本公用字段
            result.put("avatar", userInfoBean.avatar)
            result.put("createdtime", System.currentTimeMillis())
            result.put("answerid", shwId)
            result.put("endtime", 0)
            result.put("type", "cls")
            result.put("groupindex", "-1")
            result.put("questionType", data!!.questionTypeBean.toString())
            result.put("autoSubmit", data!!.autoSubmit)
            // Old and new protocols carry the same values under different keys and sortid strings;
            // both send an empty answers array.
            if (ClassRoomUtils.isOldVersion()) {
                //老版本字段
                result.put("username", realname)
                result.put("workid", data!!.topicid)
                result.put("sortid", "ra.saveworkanswer")
                result.put("userid", userid)
                result.put("answers", answersArray)
            } else {
                result.put("uname", realname)
                result.put("topicid", data!!.topicid)
                result.put("sortid", "cls.save_topic_ans")
                result.put("uid", userid)
                result.put("anss", answersArray)
            }
        } catch (e: JSONException) {
            LogUtils.eTag(TAG, "待提交的json拼接失败 error: $e")
        }

        LogUtils.iTag(TAG, "待提交的json :$result")
        return result.toString()
    }

    /**
     * Closes the wait dialog if one exists and hides the correction dialog. It runs whenever the
     * question changes or an answer event arrives.
     */
    private fun closeAllDialog() {
        if (mWorkWaitDialog != null) {
            mWorkWaitDialog!!.dismiss()
        }
        StuCorrectionDialog.hide()
    }

    private fun showWaitDialog() {
        if (mWorkWaitDialog == null) {
            mWorkWaitDialog = HomeWorkWaitDialog(this)
        }
        mWorkWaitDialog!!.showPopupWindow()
    }

    companion object {

        private const val TAG = "AnswerActivity"
        /**
         * Starts the activity with an Intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(getIntent(context))
        }

        private fun getIntent(context: Context): Intent {
            return Intent(context, AnswerActivity::class.java)
        }
    }
}

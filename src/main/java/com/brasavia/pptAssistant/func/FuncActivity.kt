/*
 * Hosts a whiteboard fragment and a PPT control fragment and switches between them through a
 * LiveData of FuncStatus, fed by the launching intent, onNewIntent, incoming goto messages and the
 * back button. Each status change hides the wait mask, shows the matching fragment, updates its
 * page info and, for local changes only, sends a goto command through NsConnectManger.
 * OutOfControlMsg raises a wait mask unless the shared ignoreWait flag swallows it; lifecycle,
 * explain and close handlers set that flag beforehand. An ExplainEvent requests permissions and
 * starts a real-cast push, and the push's connect event opens the photo screen, whose images go on
 * to CompareActivity.
 */
package com.brasavia.pptAssistant.func

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.brasavia.camera.TakePhotoActivity
import com.brasavia.common.utils.AppConfig
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.compare.CompareActivity
import com.brasavia.pptAssistant.connect.NsConnectHelper
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.msg.CloseMsg
import com.brasavia.pptAssistant.connect.msg.GotoPPtMsg
import com.brasavia.pptAssistant.connect.msg.GotoWbMsg
import com.brasavia.pptAssistant.connect.msg.OutOfControlMsg
import com.brasavia.pptAssistant.func.controller.PPTController
import com.brasavia.pptAssistant.func.event.ExplainEvent
import com.brasavia.pptAssistant.func.fragment.PPTControlFragment
import com.brasavia.pptAssistant.func.fragment.WhiteBoardFragment
import com.brasavia.pptAssistant.func.model.FuncStatus
import com.brasavia.pptAssistant.func.viewmodel.FuncStatusViewModel
import com.brasavia.pptAssistant.main.haveclass.connect.devicefind.MultiCastHelper
import com.brasavia.pptAssistant.main.haveclass.connect.model.isErrorPushBroad
import com.brasavia.rtsp.event.MessageEvent
import com.brasavia.rtsp.service.RealCastService
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView
import com.weikaiyun.fragmentation.SupportActivity
import com.weikaiyun.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FuncActivity : BaseActivity(R.layout.activity_func, true), View.OnClickListener {
    private var btn_back: Button? = null
    private var tips: TextView? = null
    private var view_mask: View? = null

    /**
     * Set by subscribeExplainEvent before the push starts, then read when EVENT_CONNECT arrives to
     * pick the TakePhotoActivity mode.
     */
    private var takePhotoMode = "MODE_BOOTH"
    /**
     * Empty until the first ExplainEvent; its pointType is passed to both TakePhotoActivity and
     * CompareActivity.
     */
    private var displayTablePointType: String = ""

    private val mStatusViewModel: FuncStatusViewModel by lazy {
        ViewModelProvider(this).get(FuncStatusViewModel::class.java)
    }

    /**
     * When true, onStart on a phone closes the push; cleared just before the photo screen opens,
     * so coming back from it leaves the push running, and set true again only on a non-OK photo
     * result.
     */
    private var stopRealCastService = true

    private fun bindView() {
        view_mask = findViewById(R.id.view_mask)
        btn_back = findViewById(R.id.btn_back)
        tips = findViewById(R.id.tips)
    }

    override fun initView() {
        bindView()
        EventBus.getDefault().register(this)
        if (findFragment(WhiteBoardFragment::class.java) == null) {
            loadMultipleRootFragment(
                R.id.container, 0,
                WhiteBoardFragment(),
                PPTControlFragment()
            )
        }
        // The mask sits above the fragment container so its click listener (which does nothing)
        // swallows taps on the fragments while it is visible.
        view_mask!!.bringToFront()
        view_mask!!.setOnClickListener(this)
        btn_back!!.setOnClickListener(this)
        subscribeFuncStatusChanged()

        // A missing extra sets null, which the observer ignores; otherwise this first status picks
        // the fragment to show.
        mStatusViewModel.statusLiveData.value = intent?.getParcelableExtra("KEY_FUN_STATUS")
    }

    override fun onStart() {
        super.onStart()
        // Phones only: returning to this screen closes any running push unless the photo flow has
        // cleared stopRealCastService.
        if (!AppConfig.isPad() && stopRealCastService) {
            RealCastService.closePush(true)
            stopRealCastService = true
        }
    }

    override fun onResume() {
        super.onResume()
        // On pads with auto real cast, resuming clears ignoreWait and onPause sets it, so the next
        // OutOfControlMsg after a pause is swallowed instead of raising the mask.
        if (NsConnectHelper.isAutoRealCast && AppConfig.isPad()) {
            ignoreWait = false
            NsConnectManger.getInstance().sendHideMirrorCommand(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (NsConnectHelper.isAutoRealCast && AppConfig.isPad()) {
            ignoreWait = true
            NsConnectManger.getInstance().sendHideMirrorCommand(false)
        }
    }

    override fun onDestroy() {
        // Unregistered before super so no bus event reaches an activity that is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun subscribeFuncStatusChanged() {
        mStatusViewModel.statusLiveData.observe(this) {
            if (it != null) {
                // A clazz other than "wb" or "ppt" gives null here and the whole status is
                // ignored.
                val fragment = getFragmentByClazz(it.clazz)
                if (fragment != null) {
                    // The mask is hidden before switching, so any successful switch also ends a
                    // wait state.
                    toggleWaitLayout(it.clazz, false)
                    showHideFragment(fragment)
                    if (TextUtils.equals("wb", it.clazz)) {
                        (fragment as WhiteBoardFragment).updatePageInfo(it.index, it.count)
                    } else if (TextUtils.equals("ppt", it.clazz)) {
                        (fragment as PPTControlFragment).updatePageInfo(it.index, it.count)
                    }
                    // Statuses built from GotoPPtMsg/GotoWbMsg have bRemote true and are not
                    // echoed back; launcher starts and the back button use false, so those
                    // switches are sent out.
                    if (!it.bRemote) {//非远程操作，发送切换指令
                        sendGotoCommand(it.clazz)
                    }
                    LogUtils.iTag(TAG,"switchFragment to =${it.clazz}")
                }
            }
        }
    }

    /**
     * Returns only a fragment already loaded; both are loaded once in initView, guarded by the
     * whiteboard lookup so a recreated activity does not add them twice.
     */
    private fun getFragmentByClazz(clazz: String): SupportFragment? {
        return when {
            TextUtils.equals("wb", clazz) -> {
                var fragment = findFragment(WhiteBoardFragment::class.java)
                fragment
            }
            TextUtils.equals("ppt", clazz) -> {
                var fragment = findFragment(PPTControlFragment::class.java)
                fragment
            }
            else -> null
        }
    }

    //发送切换操作指令
    private fun sendGotoCommand(type: String) {
        // Any other type sends nothing.
        if (type == "ppt") {
            NsConnectManger.getInstance().sendGotoPptCommand()
        } else if (type == "wb") {
            NsConnectManger.getInstance().sendGotoWBCommand()
        }
    }

    /**
     * Runs only after the overlay permission callback; it closes any previous push, stops with a
     * toast if the broadcast model is an error, otherwise shows loading and starts a push whose
     * from value equals TAG, the value subscribePushEvent checks on EVENT_CONNECT.
     */
    private fun connectRtsp() {
        PermissionUtils.overlay(this) {
            RealCastService.closePush(true)
            val pushBroadModel = MultiCastHelper.getInstance().getPushBroadModel()
            if (pushBroadModel.isErrorPushBroad()) {
                ToastUtil.error("同屏失败,请重启大屏后重试", 0)
                return@overlay
            }
            CommonLoadView.show("加载中")
            pushBroadModel.from = "FuncActivity"
            RealCastService.startPush(this, pushBroadModel, true)
        }
    }

    fun finishToHomeActivity() {
        if (AppConfig.isPad()) {
            finish()
        } else {
            finish()
        }
    }

    /**
     * Any type other than "ppt" gets the whiteboard texts; hiding only changes mask visibility and
     * leaves the button tag as it was.
     */
    private fun toggleWaitLayout(type: String, bShow: Boolean) {
        if (bShow) {
            view_mask!!.visible()
            btn_back!!.let {
                it.setText(
                    if (TextUtils.equals(
                            type,
                            "ppt"
                        )
                    ) R.string.ppt_wait_continue else R.string.white_board_wait_continue
                )
                // The tag holds the waiting type so onClick knows which fragment to switch back
                // to.
                it.tag = type
            }
            tips!!.let { it.setText(if (TextUtils.equals(type, "ppt")) R.string.ppt_wait else R.string.white_board_wait) }
        } else {
            view_mask!!.gone()
        }
    }

    /**
     * Delivered on the main thread because the handler removes loading views and starts an
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePushEvent(event: MessageEvent) {
        LogUtils.iTag(TAG,"subscribePushEvent type= ${event.message} ,data=${event.data}")
        if (event.message == MessageEvent.EVENT_CONNECT) {
            // Connect events whose data is not this screen's TAG are ignored.
            if (event.data == TAG) {
                CommonLoadView.removeAll()
                // Keeps the push alive while the photo screen covers this one, since onStart would
                // otherwise close it on return.
                stopRealCastService = false
                TakePhotoActivity.startResult(
                    this, takePhotoMode,
                    displayTablePointType,
                    object : DLauncher.Callback {
                        override fun onActivityResult(resultCode: Int, data: Intent?) {
                            if (resultCode == Activity.RESULT_OK) {//成功
                                data?.getStringArrayListExtra("KEY_IMAGE_LIST")
                                    ?.let {
                                        CompareActivity.start(
                                            this@FuncActivity, it, "0131",
                                            displayTablePointType
                                        )
                                    }
                            } else {
                                // Failure or cancel re-arms the flag so the next onStart closes
                                // the push; on success it stays false.
                                stopRealCastService = true
                            }
                        }
                    }, null
                )
            }
        } else if (event.message == MessageEvent.EVENT_STOP_SELF) {
            CommonLoadView.removeAll()
        }
    }

    @Subscribe
    fun subscribeExplainEvent(explainEvent: ExplainEvent) {
        // Ignored unless this activity is on top, so a background instance does not start the
        // camera flow.
        if (!ActivityUtils.isTopActivity(this)) return
        PermissionUtils.requestXXP(this, true, {
            // Set before the push starts so the next OutOfControlMsg does not raise the wait mask.
            ignoreWait = true
            takePhotoMode = if (explainEvent.bBooth) {
                "MODE_BOOTH"
            } else {
                "MODE_EXPLAIN"
            }
            displayTablePointType = explainEvent.pointType
            connectRtsp()
        }, permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    @Subscribe
    fun subscribeCloseMsg(msg: CloseMsg) {
        if (!ActivityUtils.isTopActivity(this)) return
        // Swallows the next OutOfControlMsg, marks the PPT controller as not added, restores the
        // PPT view only for a "ppt" target, then finishes.
        ignoreWait = true

        PPTController.getInstance().setAdded(false)
        if (TextUtils.equals(msg.target, "ppt")) {
            var fragment = findFragment(PPTControlFragment::class.java)
            fragment?.revertView()
        }
        finishToHomeActivity()
    }

    @Subscribe
    fun subscribeOutOfControlMsg(msg: OutOfControlMsg) {
        // One-shot: a set flag swallows exactly one message and is cleared by it.
        if (ignoreWait) {
            ignoreWait = false
            return
        }
        ignoreWait = false


        // For an explicit target the mask uses that type; the whiteboard lookup only checks that
        // the fragments are loaded, and nothing shows while the activity is not visible. Other
        // non-empty targets are ignored.
        if (msg.target == "ppt" || msg.target == "wb") {
            findFragment(WhiteBoardFragment::class.java)?.let {
                if (ActivityUtils.isActivityVisible(this)) {
                    toggleWaitLayout(msg.target, true)
                }
            }
        } else if (msg.target.isEmpty()) {
            findFragment(WhiteBoardFragment::class.java)?.let {
                if (ActivityUtils.isActivityVisible(this)) {
                    // With no target, the type is taken from whether the whiteboard fragment is
                    // currently visible.
                    toggleWaitLayout(if (it.supportDelegate.isVisible) "wb" else "ppt", true)
                }
            }
        }
    }

    @Subscribe
    fun subscribeGotoPPtMsg(msg: GotoPPtMsg?) {
        // Remote switch to PPT with no page info (-1, -1); bRemote true prevents sending a goto
        // command back.
        mStatusViewModel.statusLiveData.value = FuncStatus("ppt", true, -1, -1)
    }

    @Subscribe
    fun subscribeGotoWBMsg(msg: GotoWbMsg) {
        // Remote whiteboard switch carrying the message's page values into the new status.
        mStatusViewModel.statusLiveData.value = FuncStatus("wb", true, msg.count, msg.index)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one; a relaunch via
        // REORDER_TO_FRONT lands here and its status drives the switch.
        setIntent(intent)
        mStatusViewModel.statusLiveData.value = intent?.getParcelableExtra("KEY_FUN_STATUS")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_mask -> {
                // 仅拦截点击
            }
            R.id.btn_back -> {
                // Holds the type written by toggleWaitLayout when the mask was last shown.
                var tag = btn_back!!.tag as String

                if (TextUtils.equals(tag, "ppt")) {
                    // bRemote false, so pressing the button both restores the fragment and sends
                    // the goto command to the other side.
                    mStatusViewModel.statusLiveData.value = FuncStatus("ppt", false, -1, -1)
                } else if (TextUtils.equals(tag, "wb")) {
                    mStatusViewModel.statusLiveData.value = FuncStatus("wb", false, -1, -1)
                }
            }
        }
    }

    companion object {
        private const val TAG = "FuncActivity"
        /**
         * Shared by all instances; set by onPause, the explain and close handlers, cleared by
         * onResume and by consuming one OutOfControlMsg.
         */
        var ignoreWait = false
        var isRefreshPPT = true

        /**
         * Plain start with no flags, status passed unchanged under KEY_FUN_STATUS.
         */
        fun start(context: Context, status: FuncStatus) {
            LogUtils.iTag("FuncActivity","start, status = $status")
            val bundle = bundleOf(Pair("KEY_FUN_STATUS", status))
            context.startActivity(Intent(context, FuncActivity::class.java).apply {
                bundle?.let { putExtras(it) }
            })
        }

        /**
         * NEW_TASK allows starting from a non-activity task context and REORDER_TO_FRONT reuses an
         * existing instance, which then receives the status through onNewIntent.
         */
        fun startWhiteBoardFromLauncher(activity: SupportActivity) {
            val bundle = bundleOf(Pair("KEY_FUN_STATUS", FuncStatus("wb", false, -1, -1)))
            activity.startActivity(Intent(activity, FuncActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                bundle?.let { putExtras(it) }
            })
        }

        fun startPPTFromLauncher(activity: SupportActivity) {
            val bundle = bundleOf(Pair("KEY_FUN_STATUS", FuncStatus("ppt", false, -1, -1)))
            activity.startActivity(Intent(activity, FuncActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                bundle?.let { putExtras(it) }
            })
        }
    }
}

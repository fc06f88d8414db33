/*
 * Runs the screen shown after a connection is made: a list of four functions, plus title-bar
 * buttons to disconnect or to start recording. Each list tap first checks that the connection is
 * still up, then opens the remote PPT, pushes a library resource, starts screen mirroring or opens
 * quick input. The slower actions show a shared loading view, and only the EventBus subscriber
 * methods clear it, so the fragment must stay registered on the bus from onCreate until
 * onDestroyView. The back press and the left button both lead to exit, which ends the connection
 * and pops this fragment.
 */
package com.brasavia.pptAssistant.main.haveclass.function

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.ToolUtils
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectHelper
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.msg.OpenFailedMsg
import com.brasavia.pptAssistant.connect.msg.OpenSuccessMsg
import com.brasavia.pptAssistant.func.PPTSelectActivity
import com.brasavia.pptAssistant.func.controller.PPTController
import com.brasavia.pptAssistant.main.haveclass.connect.devicefind.MultiCastHelper
import com.brasavia.pptAssistant.main.haveclass.connect.model.isErrorPushBroad
import com.brasavia.pptAssistant.main.haveclass.dialog.MediaConfigDialog
import com.brasavia.pptAssistant.main.haveclass.samescreen.SameScreenFragment
import com.brasavia.pptAssistant.microlesson.record.RecordHelper
import com.brasavia.pptAssistant.resourcelib.connect_res.ConnectResourceActivity
import com.brasavia.classroom.common.view.recyclerview.SpacesItemDecoration
import com.brasavia.rtsp.event.MessageEvent
import com.brasavia.rtsp.service.RealCastService
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.ServiceUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkbase.view.dialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能选择 - 控制、推送、镜像同屏
 *
 */
class FunctionSelectFragment : BaseFragment(R.layout.fragment_connect_funtion),
    View.OnClickListener {

    companion object {
        /**
         * Marks this screen in mirroring requests and in the replies it accepts.
         */
        private const val TAG = "ModeSelectFragment"
        fun newInstance() = FunctionSelectFragment()
    }

    /**
     * Bound in bindView; initRecyclerView dereferences it with !!, so bindView must run before
     * initRecyclerView.
     */
    private var rv_connect_function: RecyclerView? = null

    private fun bindView() {
        rv_connect_function = findViewById<RecyclerView>(R.id.rv_connect_function)
    }

    override fun initView() {
        bindView()
        // onCreate has already registered, so this guard only registers again when the view is
        // rebuilt after onDestroyView unregistered, and never subscribes twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<View>(R.id.tv_left)?.setOnClickListener(this)
        findViewById<View>(R.id.tv_right)?.setOnClickListener(this)
        initRecyclerView()
        // A long press on the title opens the media settings dialog unless the mirroring service
        // is running, in which case only a toast is shown; both paths consume the event.
        findViewById<View>(R.id.tv_title)?.setOnLongClickListener {
            //如果同屏服务存在
            if (ServiceUtils.isServiceRunning(RealCastService::class.java)) {
                ToastUtil.showToast("同屏中...")
                return@setOnLongClickListener true
            }
            MediaConfigDialog().show(_mActivity.supportFragmentManager, "MediaConfigDialog")
            return@setOnLongClickListener true
        }
    }

    //返回键拦截
    override fun onBackPressedSupport(): Boolean {
        // The callback runs only when the user confirms; returning true consumes the back press,
        // so cancelling leaves both the connection and this screen in place.
        dialog(message = "是否断开连接", okButtonCaption = "我要断开", cancelButtonCaption = "不了，谢谢") {
            exit()
        }
        return true
    }

    private fun initRecyclerView() {
        // The order matters: the click handler dispatches on position, so index 0 is remote
        // control, 1 is push, 2 is mirroring and 3 is quick input.
        val data = listOf(
            FunctionSelectBean("PPT遥控", R.mipmap.icon_control, "远程遥控电脑端PPT"),
            FunctionSelectBean("PPT推送", R.mipmap.icon_push, "推送资源库PPT至电脑端"),
            FunctionSelectBean("镜像同屏", R.mipmap.icon_screen, "移动端屏幕同步电脑端"),
            FunctionSelectBean("快捷输入", R.mipmap.icon_input, "文本编辑实时同步")
        )
        val adapter = FunctionSelectAdapter(data)
        rv_connect_function!!.layoutManager = LinearLayoutManager(context)
        rv_connect_function!!.addItemDecoration(SpacesItemDecoration(dpOf(R.dimen.dp_12)))
        rv_connect_function!!.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (ToolUtils.isFastDoubleClick(1000L)) return@setOnItemClickListener
            // 连接断开：提示用户并返回
            if (!NsConnectManger.getInstance().isConnect) {
                ToastUtil.showToast("连接已断开，请重新连接")
                // Leaves this screen rather than starting any function over a dropped connection.
                pop()
                return@setOnItemClickListener
            }
            when (position) {
                0 -> {
                    // The loader stays up until onOpenSuccessMsg or subscribeOpenFailMsg clears
                    // it.
                    showLoadView(true)
                    PPTController.getInstance()
                        .tryOpenPPT("", "")
                }
                1 -> {
                    // The resource picker opens only after read-storage permission is granted.
                    permission(
                        onGranted = { ConnectResourceActivity.start(context) },
                        permissions = *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    )
                }
                2 -> {
                    connectRtsp()
                }
                3 -> {
                    QuickInputActivity.start(requireContext(), 3)
                }
                else -> {
                }
            }
        }
    }

    private fun connectRtsp() {
        val activity = requireActivity()
        // The block runs only after the overlay permission helper grants access.
        PermissionUtils.overlay(activity) {
            val bigScreenInfo = MultiCastHelper.getInstance().pushBroadModel
            // Any earlier push is closed before the model is checked, so even an attempt that
            // fails the check stops an existing stream.
            RealCastService.closePush(true)
            if (bigScreenInfo.isErrorPushBroad()) {
                ToastUtil.error("同屏失败,请重启大屏后重试", 0)
                return@overlay
            }
            showLoadView(true)
            // subscribePushEvent accepts EVENT_CONNECT only when its data equals TAG, the value
            // written here. The loader shown just above is cleared on that event or on
            // EVENT_STOP_SELF.
            bigScreenInfo.from = TAG
            RealCastService.startPush(requireContext(), bigScreenInfo, true)
        }
    }

    /**
     * true shows the shared loading view. false removes every loading view, not just the one this
     * screen opened.
     */
    private fun showLoadView(bShow: Boolean) {
        if (bShow) {
            CommonLoadView.show()
        } else {
            CommonLoadView.removeAll()
        }
    }

    //退出连接
    private fun exit() {
        LogUtils.i("用户手动点击断开连接按钮 断开ns连接")
        // The connection is ended before pop, so the previous screen is shown only after the
        // disconnect has been issued.
        disconnectNs()
        pop()
    }

    //断开长连接
    private fun disconnectNs() {
        // The end command goes out through the manager first. Then destroyConnect runs with
        // closePush set and ignorePoint cleared.
        NsConnectManger.getInstance().sendEndCommand()
        NsConnectHelper.destroyConnect(closePush = true, ignorePoint = false)
        PointNormal.save("0002")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePushEvent(event: MessageEvent) {
        // Only a connect event that carries TAG counts as this screen's mirroring success. A stop
        // event is handled whatever its data.
        if (event.message == MessageEvent.EVENT_CONNECT && event.data == TAG) {
            showLoadView(false)
            // 进入镜像同屏页面
            start(SameScreenFragment.newInstance(), 2)
            // The result is reported as success here, or as fail in the stop branch, unless the
            // event asks to skip point reporting.
            if (!event.ignorePoint) {
                PointNormal.save("0051") {
                    dy_data = mapOf("result" to "success")
                }
            }
        } else if (event.message == MessageEvent.EVENT_STOP_SELF) {
            // When the service stops itself, this clears the loader and reports fail.
            showLoadView(false)
            if (!event.ignorePoint) {
                PointNormal.save("0051") {
                    dy_data = mapOf("result" to "fail")
                }
            }
        }
    }

    @Subscribe
    fun subscribeOpenFailMsg(msg: OpenFailedMsg) {
        //只需要ai连接的界面接收此时消息,其它界面不需要处理
        if (!ActivityUtils.isTopActivity(_mActivity)) return
        // The loader is cleared only when this activity is on top; PPTSelectActivity is then
        // started.
        showLoadView(false)
        PPTSelectActivity.start(requireContext())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenSuccessMsg(msg: OpenSuccessMsg) {
        // Success needs no navigation here; it only ends the wait that the remote-control tap
        // started.
        showLoadView(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_left -> exit()
            R.id.tv_right -> {
                // The first array element is the screen width minus dp_135 and the second is
                // dp_60. For example, a width of 1080 with dp_135 resolving to 405 gives 675.
                val y = AppConfig.getScreenWidth() - dpOf(R.dimen.dp_135)
                val x = dpOf(R.dimen.dp_60)
                RecordHelper.toNormalRecord(_mActivity, false, intArrayOf(y, x), "0027")
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregisters together with the view, so events posted while no view exists are not
            // delivered to this fragment.
            EventBus.getDefault().unregister(this)
        }
    }

    private fun showEncodingDialog() {
        val builder =
            AlertDialog.Builder(_mActivity)
        val items = arrayOf("软解", "硬解")
        val title = String.format(
            "解码方式: %s",
            if (SPUtils.getInstance()
                    .getBoolean("ENCODING", true)
            ) items[0] else items[1]
        )
        builder.setTitle(title).setItems(items
        ) { _, which ->
            when (which) {
                0 -> { // 软解
                    SPUtils.getInstance().put("ENCODING", true)
                    showResolutionDialog()
                }
                1 -> { // 硬解
                    SPUtils.getInstance().put("ENCODING", false)
                    SPUtils.getInstance().put("RESOLUTION", false)
                }
                else -> {
                }
            }
        }
        builder.show()
    }

    private fun showResolutionDialog() {
        val builder =
            AlertDialog.Builder(_mActivity)
        val items = arrayOf("高清", "标清")
        val title = String.format(
            "分辨率: %s",
            if (SPUtils.getInstance()
                    .getBoolean("RESOLUTION", false)
            ) items[0] else items[1]
        )
        builder.setTitle(title).setItems(items
        ) { _, which ->
            when (which) {
                0 -> { // 高清
                    SPUtils.getInstance().put("RESOLUTION", true)
                }
                1 -> { // 标清
                    SPUtils.getInstance().put("RESOLUTION", false)
                }
                else -> {
                }
            }
        }
        builder.show()
    }
}

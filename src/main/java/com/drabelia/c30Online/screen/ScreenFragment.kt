/*
 * Runs the screen-casting page: it lists classroom courses page by page from the gateway, opens a
 * chosen course in a web view, and turns a scanned QR code into connection info that starts the
 * casting service through the ScreenUtil singleton. The connection state read from ScreenUtil
 * drives the title area. updateScreen mirrors each change into VersionUpdateHelper.mqttStatus and
 * posts MqttStatusEvent. EventBus "socket_connect_state_change" messages re-run that update.
 * EventBus registration in initView is undone in onDestroy.
 */
package com.drabelia.c30Online.screen

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.brasavia.common.sacn.ScanActivity
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.c30Online.R
import com.drabelia.c30Online.databinding.FragmentScreenBinding
import com.drabelia.c30Online.ext.isRunning
import com.drabelia.c30Online.ext.toJson
import com.drabelia.c30Online.main.WebActivity
import com.drabelia.c30Online.main.update.VersionUpdateHelper
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.screen.bean.ClassRoomModel
import com.drabelia.c30Online.screen.bean.MessageEvent
import com.drabelia.c30Online.screen.bean.MqttStatusEvent
import com.drabelia.c30Online.screen.blackboard.BlackBoardActivity
import com.drabelia.c30Online.screen.mqtt.MqttEntity
import com.drabelia.c30Online.screen.util.JSONUtils
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkwebview.model.MKWebConfig

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScreenFragment : BaseFragment(R.layout.fragment_screen), View.OnClickListener {
    private val binding: FragmentScreenBinding by FragmentViewBinding(FragmentScreenBinding::class.java, this)
    /**
     * Kept as a field because onActivityResult needs the same popup to resolve the picked file; it
     * stays null until the picture button is tapped, so results arriving before then are ignored.
     */
    private var chooseActionPopWindow: ChooseActionPopWindow? = null
    private var mCourseJob: Job? = null
    /**
     * Set before the request and cleared in onFinish or the catch branch; OkGo's execute is
     * asynchronous, so the coroutine can finish before the response arrives, and this flag is what
     * blocks a second request in that gap.
     */
    private var mCourseLoading = false
    private lateinit var mAdapter: ClassStudyAdapter
    override fun initView() {
        binding.rlTitle.setListener(this)
        binding.tvScan.setOnClickListener(this)
        binding.tvCloseScreen.setOnClickListener(this)
        binding.tvWhiteBoard.setOnClickListener(this)
        binding.tvPicture.setOnClickListener(this)

        mAdapter = ClassStudyAdapter().apply {
            // The position is resolved back to its bean; a null item does nothing.
            setOnItemClickListener { _, _, position ->
                mAdapter.getItem(position)?.let { item ->
                    jumpToCourseStudy(item)
                }
            }
        }
        // EventBus throws if the same subscriber registers twice, so a repeated initView on a
        // recreated view must check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Shows the current connection state right away, before any event arrives.
        updateScreen()
        initRecyclerView()
    }

    private fun jumpToCourseStudy(item: ClassRoomModel.ClassRoomBean) {
        // Path segments are courseId, openCourseId, id and state in that order, e.g. courseId 7,
        // openCourseId 3, id 12, state 1 gives .../teaActListTabbar/7/3/12/1.
        val url = "${C30Utils.h5BaseUrl}/onlineC30/#/teacher/teaActListTabbar/${item.courseId}/${item.openCourseId}/${item.id}/${item.state}"
        val config = MKWebConfig(false, "", url).apply {
            showWebViewTool = C30Utils.showTool
            showWebTitle = false
            isShieldUseUserAgent = true
        }
        // When the fragment is detached the context is null and nothing opens.
        context?.let { WebActivity.start(it, config) }
    }

    private fun initRecyclerView() {
        // Each pull-to-refresh or page load calls getCourseList, which reads page and limit from
        // this view; autoRefresh triggers the first load.
        binding.rrvCourse.setAdapter(mAdapter).setEmptyView("暂无数据").onRefresh {
            getCourseList()
        }.autoRefresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_left -> {
                _mActivity.onBackPressed()
            }
            R.id.tv_scan -> {
                scanScreen()
            }
            R.id.tv_white_board -> {
                BlackBoardActivity.start(context)
            }
            R.id.tv_picture -> {
                // A fresh popup replaces any earlier one on each tap; the fragment is passed in so
                // the picked image comes back through this fragment's onActivityResult.
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, context)
                chooseActionPopWindow?.run {
                    setShowLocation(binding.rlTitle)
                    performImage()
                }
            }
            R.id.tv_close_screen -> {
                closeScreen()
                // The stored screen text is cleared only after the connection is closed.
                Constant.setScreenText("")
            }
        }
    }


    /*获取课堂列表*/
    private fun getCourseList() {
        // A refresh arriving while a load is in flight is dropped, not queued.
        if (mCourseJob.isRunning() || mCourseLoading) {
            return
        }
        mCourseLoading = true
        mCourseJob = lifecycleScope.launchWithCatch({
            // Title, openCourseId and courseId are sent empty and type is 0, so only page and
            // pageSize vary between calls.
            OkGo.get<String>("${C30Utils.baseUrl}/gatewayApi/faceteach/getByPage")
                .headers("token", C30Utils.token)
                .params("title", "")
                .params("openCourseId", "")
                .params("courseId", "")
                .params("page", binding.rrvCourse.page)
                .params("pageSize", binding.rrvCourse.limit)
                .params("type", 0)
                .tag(this)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        // The code is compared as the string "200"; any other code shows the
                        // server's msg and leaves the list unchanged.
                        val map = JSONUtils.ParseJson(response.body())
                        when (map["code"]) {
                            "200" -> {
                                // 获取课堂信息成功
                                val model = GsonUtil.json2Bean(
                                    map["result"],
                                    ClassRoomModel::class.java
                                )
                                // A null parse result skips the update entirely.
                                model?.also {
                                    LogUtils.iTag("getCourseList", it.toJson())
                                    binding.rrvCourse.onSuccess(it.list)
                                }

                            }
                            else -> ToastUtil.showToast(map["msg"])
                        }
                    }

                    override fun onError(response: Response<String>) {
                        Log.e("error:", response.exception.toString())
                        binding.rrvCourse.onError(response.exception)
                    }

                    override fun onFinish() {
                        // Runs after both success and error, so the loading flag is released on
                        // either path.
                        mCourseLoading = false
                    }
                })
        }, {
            // Covers exceptions thrown while building or launching the request, where onFinish
            // never runs.
            mCourseLoading = false
            binding.rrvCourse.onError(it)
        })
    }

    private fun scanScreen() {
        // The camera permission is requested first; the scanner is launched from the first lambda.
        PermissionUtils.request({
            DLauncher.init(this).startActivityForResult(
                ScanActivity::class.java
            ) { _, result ->
                val resultString = result?.getStringExtra("SCAN_RESULT")
                resultString?.let {
                    LogUtils.e("scanScreen resultString = $resultString")
                    scanScreenResultDeal(resultString)
                }
            }
        }, permissions = *arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * 扫码后投屏
     */
    private var mqttJob: Job? = null
    private fun scanScreenResultDeal(result: String) {
        // The code must hold exactly 2 or 5 semicolon-separated fields, and only the first is used
        // as the id: "abc;xyz" calls getMqttData("abc"), while "a;b;c" is silently ignored.
        val arr = result.split(";")
        if (arr.size == 2 || arr.size == 5) {
            LogUtils.iTag("scanScreenResultDeal", result)
            getMqttData(arr[0])
        }
    }

    private fun getMqttData(id: String) {
        // A second scan while the lookup is still running is dropped.
        if (mqttJob.isRunning()) {
            return
        }
        // Tied to the view's lifecycle, unlike the course list, which uses the fragment's scope.
        mqttJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            ScreenAPI.getMqttInfo(id).also {
                LogUtils.iTag("getMqttData", "code = ${it.code}")
                // Any code other than 1 ends the call with no message.
                if (it.code == 1) {
                    // Type 1 builds a full MqttEntity; type 3 passes only the host to a different
                    // startService overload; every other type shows a toast.
                    when (it.mqttInfo.Type) {
                        1 -> {      // mqtt
                            val mqttModel = MqttEntity().apply {
                                serverHost = it.mqttInfo.Host
                                clientId = it.mqttInfo.ClientIdA
                                // With Topic "t" and ClientIdB "b" the topic is "t/p2p/b"; the
                                // password is PasswordA and PasswordB joined by "|".
                                serverTopic = "${it.mqttInfo.Topic}/p2p/${it.mqttInfo.ClientIdB}"
                                userName = it.mqttInfo.UserName
                                password = "${it.mqttInfo.PasswordA}|${it.mqttInfo.PasswordB}"
                            }
                            LogUtils.iTag("getMqttData entity", "host = ${mqttModel.serverHost}, topic = ${mqttModel.serverTopic}")
                            // Stored before the service starts, in both branches.
                            ScreenUtil.getInstance().setInfo(it.mqttInfo)
                            ScreenUtil.getInstance().startService(context, mqttModel)
                        }
                        3 -> {
                            LogUtils.iTag("getMqttData model", "host = ${it.mqttInfo.Host}")
                            ScreenUtil.getInstance().setInfo(it.mqttInfo)
                            ScreenUtil.getInstance().startService(context, it.mqttInfo.Host, "")
                        }
                        else -> {
                            ToastUtil.showToast("未识别的通信类型")
                        }
                    }

                }
            }
        }, {
            // Failures are only logged; the user sees nothing.
            LogUtils.eTag("error", it.toJson())
        }, onFinally = {
        })
    }


    /*相册选择*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns when no popup was created or it resolves no paths; only the first non-empty path
        // opens the blackboard.
        val filePaths =
            chooseActionPopWindow?.getFilePath(context, requestCode, resultCode, data) ?: return
        if (filePaths.isNotEmpty()) {
            val path = filePaths[0]
            if (!StringUtils.isEmpty(path)) {
                BlackBoardActivity.start(context, path)
            }
        }
    }

    /*EventBus消息接收处理*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(messageEvent: MessageEvent) {
        Log.e("onEventMainThread", messageEvent.key)
        // Other event keys are only logged.
        if ("socket_connect_state_change" == messageEvent.key) {
            updateScreen()
        }
    }

    /**
     * Runs from initView, from connection events and after closing, so it must be safe to call
     * repeatedly.
     */
    private fun updateScreen() {
        if (ScreenUtil.getInstance().isConnected) {
            screenConnect()
            binding.tvScreenState.text = "投屏已连接"
            // Posts only on a change from the opposite state; if mqttStatus holds neither string,
            // nothing is posted in either branch.
            if (VersionUpdateHelper.mqttStatus.value == "disConnected") {
                VersionUpdateHelper.mqttStatus.postValue("connected")
                EventBus.getDefault().post(MqttStatusEvent("connected"))
            }
        } else {
            screenDisConnect()
            if (VersionUpdateHelper.mqttStatus.value == "connected") {
                VersionUpdateHelper.mqttStatus.postValue("disConnected")
                EventBus.getDefault().post(MqttStatusEvent("disConnected"))
            }
        }
    }

    private fun screenConnect() {
        binding.tvCloseScreen.visibility = View.VISIBLE
        val drawableScreen =
            resources.getDrawable(R.drawable.scr_ic_svg_screen_maincolor)
        binding.tvScreenState.setCompoundDrawablesWithIntrinsicBounds(
            drawableScreen,
            null,
            null,
            null
        )
        // setCompoundDrawablePadding takes raw pixels, so this gap does not scale with screen
        // density.
        binding.tvScreenState.compoundDrawablePadding = 4
        context?.let {
            binding.tvCloseScreen.setTextColor(
                ContextCompat.getColor(it, R.color.blue_main)
            )
        }
    }

    private fun screenDisConnect() {
        // INVISIBLE rather than GONE keeps the title layout from shifting.
        binding.tvCloseScreen.visibility = View.INVISIBLE
        binding.tvScreenState.text = "投屏未连接"
        val drawableScreen =
            resources.getDrawable(R.drawable.scr_ic_svg_screen_black)
        binding.tvScreenState.setCompoundDrawablesWithIntrinsicBounds(
            drawableScreen,
            null,
            null,
            null
        )
        binding.tvScreenState.compoundDrawablePadding = 4
        // Without a context the close text keeps its old colour.
        context?.let {
            binding.tvCloseScreen.setTextColor(
                ContextCompat.getColor(it, R.color.gray)
            )
        }
    }

    /**
     * 关闭投屏
     */
    private fun closeScreen() {
        // The UI is refreshed directly afterwards instead of waiting for a connection-state event.
        ScreenUtil.getInstance().close(true)
        ToastUtil.showToast("投屏已关闭")
        updateScreen()
    }

    override fun onDestroy() {
        // Matches the registration in initView so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Builds the fragment with no arguments, since all its state is loaded at runtime.
         */
        fun newInstance() = ScreenFragment()
    }
}

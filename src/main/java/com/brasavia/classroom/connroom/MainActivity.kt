/*
 * Hosts the classroom connect screen. Screens found on the local network by multicast are listed,
 * and the student can join one by tapping it, by entering a class code, or automatically. initView
 * sets up permissions, Wi-Fi observation and the device list, then acts on intent extras: a room
 * JSON to connect to, or a student model or userId to log in with. Each device-list emission
 * refreshes the list and then runs the auto-enter check. onResume starts multicast and onPause
 * schedules a stop five seconds later, which the next onResume cancels. onDestroy stops multicast
 * at once and releases the login request and EventBus registration.
 */
package com.brasavia.classroom.connroom

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasavia.classroom.about.AboutActivity
import com.brasavia.classroom.about.ConnectHelpActivity
import com.brasavia.classroom.common.base.BaseClassActivity
import com.brasavia.classroom.common.clsconnect.command.CommandDispatcher
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.classroom.common.view.ClassRoomHeaderView
import com.brasavia.classroom.common.view.recyclerview.SpacesItemDecoration
import com.brasavia.classroom.connroom.adapter.DeviceFragmentAdapter
import com.brasavia.classroom.connroom.dialog.ClassCodeDialog
import com.brasavia.classroom.connroom.dialog.MediaConfigDialog
import com.brasavia.classroom.lib.R
import com.brasavia.common.broadcast.send.DateduBroadcastManager
import com.brasavia.common.config.AppChannel
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppCompanyType
import com.brasavia.common.config.WebPath
import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.common.event.LoginEvent
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.user.stuuser.UserInfoModel
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.ToolUtils
import com.brasavia.common.version.VersionUpdateHelper
import com.brasavia.lib_connect.manger.BroadCastHelper
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_connect.multicast.ClassRoomModel
import com.brasavia.lib_connect.multicast.MultiCastHelper
import com.brasavia.lib_connect.test.ConnectTestActivity
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.tryAwait
import com.drabelia.mkbase.permission.PermissionHelper
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseClassActivity(R.layout.activity_main), ClassRoomHeaderView.OnTopButtonClickListener, View.OnClickListener { //右上角的 个人信息和切换网络 View。
    /**
     * Assigned by casting the net image's drawable in initView, and started with !! in
     * onConnectNet, so it must be set before onConnectNet runs.
     */
    private var animationDrawable: AnimationDrawable? = null
    private var group_connect: View? = null
    /**
     * Set in onResume from the current intent's extra keys and passed to the header on each login
     * event.
     */
    private var isOpenWithUserId = false

    /**
     * 输入课堂码 弹框
     */
    private var mCodeDialog: ClassCodeDialog? = null
    private var mHeaderView: ClassRoomHeaderView? = null
    private var rl_disconnect: View? = null
    private var tv_wifi_state: TextView? = null
    private var mDeviceAdapter = DeviceFragmentAdapter()
    private val versionUpdateHelper = VersionUpdateHelper()
    /**
     * JSON of a ClassRoomModel from the "room" extra; an empty value means no connection is
     * started on open.
     */
    private var roomInfo = ""
    /**
     * Held so onDestroy can dispose the login request chain if it is still running.
     */
    private var loginDisposable: Disposable? = null

    override fun initView() {
        //检测应用是否申请MANAGE_EXTERNAL_STORAGE权限
        PermissionHelper.checkAllFilesAccess(this, {
            LogUtils.iTag("checkAllFilesAccess", "已授权")
        }, {
            LogUtils.iTag("checkAllFilesAccess", "未授权")
        })
        // Set back to false in onDestroy.
        BroadCastHelper.setInClassRoom(true)
        roomInfo = intent.extras?.getString("room") ?: ""
        permission({

        }, permissions = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
        // The location prompt appears only once, on Android O and later: the flag defaults to true
        // and is cleared before the request, so later launches call observeWiFi directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getFirstLocation()) {
            setFirstLocation()
            //定位权限只要授权一次就可以
            permission({ observeWiFi() }, permissions = *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            observeWiFi()
        }

        findViewById<View>(R.id.stv_class_code).setOnClickListener(this)
        findViewById<View>(R.id.tv_goto_text_network).setOnClickListener(this)
        group_connect = findViewById(R.id.group_connect)
        mHeaderView = findViewById(R.id.mHeaderView)
        mHeaderView?.setOnTopButtonClickListener(this)
        val rvDeviceList = findViewById<RecyclerView>(R.id.rv_deviceList)
        tv_wifi_state = findViewById(R.id.tv_wifi_state)
        val iv_net_animator = findViewById<ImageView>(R.id.iv_net_animator)
        // The as cast throws ClassCastException if the image's drawable is not an
        // AnimationDrawable.
        animationDrawable = iv_net_animator.drawable as AnimationDrawable
        iv_net_animator.setOnClickListener(this)
        // 跳转wifi设置界面
        findViewById<View>(R.id.tv_switch_network).setOnClickListener(this)

        checkMediaRecord()
        // A long press on the Wi-Fi name opens the media settings dialog.
        findViewById<TextView>(R.id.tv_wifiName).setOnLongClickListener {
            MediaConfigDialog().show(supportFragmentManager, "MediaConfigDialog")
            true
        }
        rvDeviceList.adapter = mDeviceAdapter
        rvDeviceList.layoutManager = LinearLayoutManager(this)
        rvDeviceList.addItemDecoration(SpacesItemDecoration(15))
        mDeviceAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val model = mDeviceAdapter.getItem(position)
            // getItem can return null, so a click on a missing position is ignored.
            if (model != null) {
                toConnectNs(model)
            }
        }
        // Both empty layouts need views with the ids iv_entry and btn_use_help, since click
        // listeners are set on them straight after.
        val emptyView = if (AppChannelHelper.getAppCompanyType() == AppCompanyType.DrabeLia) {
            LayoutInflater.from(this).inflate(R.layout.layout_device_list_empty, rvDeviceList, false)
        } else {
            LayoutInflater.from(this).inflate(R.layout.layout_device_list_empty_comm, rvDeviceList, false)
        }

        mDeviceAdapter.setEmptyView(emptyView)
        emptyView.findViewById<View>(R.id.iv_entry).setOnClickListener(this)
        emptyView.findViewById<View>(R.id.btn_use_help).setOnClickListener(this)
        // Must come after animationDrawable and group_connect are assigned, because onConnectNet
        // dereferences both with !!.
        onConnectNet()
        openWithUserId()
        observeDevice()
        LogUtils.iTag("initView", UserInfoHelper.getDebugModel()?.customUrl)
        // If the stored user's debug model has a different customUrl from the active environment,
        // it is saved and becomes the active one.
        val debugModel = UserInfoHelper.getDebugModel()
        if (debugModel != null) {
            if (!debugModel.customUrl.equals(EnvironmentSwitcher.debugModel.customUrl)) {
                EnvironmentSwitcher.saveDebugModelToLocal(debugModel)
                EnvironmentSwitcher.debugModel = debugModel
                LogUtils.iTag("initView not equals", WebPath.isTest)
            }
        }
        if (roomInfo.isNotEmpty()) {
            // A parse that returns null is skipped. A parsed room still goes through the login
            // check in toConnectNs.
            val room = GsonUtil.json2Bean(roomInfo, ClassRoomModel::class.java)
            if (room != null) {
                LogUtils.iTag("MainActivity", "获取到room信息 开始连接")
                toConnectNs(room)
            }
        }
        val topActivity = ActivityUtils.getTopActivity()
        LogUtils.eTag("initview javaClass", topActivity?.localClassName)

    }

    /**
     * Writes hardware encoding on and 10 frames per second only on the first run, then clears the
     * flag, so later runs keep whatever the user set.
     */
    private fun checkMediaRecord() {
        //首次进入自动设置 默认开启 硬编码 10帧
        if (SPUtils.getInstance().getBoolean("MediaRecordCheckFirst", true)) {
            SPUtils.getInstance().put("ENCODING", true)
            SPUtils.getInstance().put("FrameRate", 10)
            SPUtils.getInstance().put("MediaRecordCheckFirst", false)
        }
    }

    /**
     * Logs the userName of each row from the provider and closes the cursor after the loop; a null
     * cursor is only logged.
     */
    fun getProviderInfo(context: Context) {
        val card2Uri = Uri.parse("content://com.brasavia.launcher.thirdProvider/user")
        val provider = context.contentResolver
        val cursor = provider.query(card2Uri, null, null, null, null)
        if (cursor != null) {
            Log.i("getProviderInfo", "cursor not null")
            while (cursor.moveToNext()) {
                val userName: String = cursor.getString(cursor.getColumnIndex("userName"))
                Log.i("getProviderInfo", "userName:$userName")
            }
            cursor.close()
        } else {
            Log.i("getProviderInfo", "cursor is null")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Replacing the intent lets openWithUserId, and the key check in onResume, read the
            // new extras.
            setIntent(intent)
            openWithUserId()
        }
    }

    /**
     * A student model JSON takes precedence and returns early. Only without one is the userId path
     * tried, and it is skipped when the userId is empty or equals the current user, e.g. "42"
     * while user 42 is logged in.
     */
    private fun openWithUserId() {
        // 直接通过studentUser 打开应用
        val studentJson = intent.getStringExtra("LAUNCHER_STUDENT_USER_MODEL")
        if (studentJson != null) {
            val userModel = GsonUtil.json2Bean(studentJson, UserInfoModel::class.java)
            if (userModel != null) {
                // A defaulAppChannel of 0 is treated as unset and leaves the default channel
                // unchanged.
                if (userModel.debugModel != null && userModel.debugModel!!.defaulAppChannel != 0) {
                    AppChannelHelper.defaultAppChannel = AppChannel.valueInt(userModel.debugModel!!.defaulAppChannel)
                }
                UserInfoHelper.updataUserInfo(this, userModel)
                DateduBroadcastManager.sendDateduLoginSuccess()
                return
            }
        }
        // 接下来通过userId 去获取用户信息
        val userId = intent.getStringExtra("userId")
        if (TextUtils.isEmpty(userId)) {
            return
        }
        if (TextUtils.equals(userId, UserInfoHelper.getUserId())) {
            return
        }
        // Two chained requests: login by userId, then fetch details with the id the login
        // returned. A code other than 1 at either step fails the chain, and any failure ends in a
        // toast.
        loginDisposable = MkHttp.postForm(WebPathConfig.getLoginUserInfo())
                .add("userId", userId)
                .asClass(UserInfoModel::class.java)
                .flatMap { response ->
                    if (response.code != 1) {
                        // A throw inside flatMap reaches the subscriber's error callback.
                        throw Throwable(response.msg)
                    }
                    MkHttp.get(WebPath.getUserInfo())
                            .add("userId", response.data.id)
                            .asClass(UserInfoModel.UserDetailModel::class.java)
                            .flatMap { response2 ->
                                if (response2.code != 1) {
                                    Observable.error(Throwable(response2.msg))
                                } else {
                                    // The details are attached to the first response, and that
                                    // response is what the subscriber receives.
                                    response.userDetailModel = response2
                                    Observable.just(response)
                                }
                            }
                }
                .subscribe({
                    UserInfoHelper.updataUserInfo(this, it)
                    DateduBroadcastManager.sendDateduLoginSuccess()
                }, {
                    ToastUtil.showToast(it.message)
                })
    }


    private fun updateUI(models: List<ClassRoomModel>) {
        // The list is cleared only when Wi-Fi is disconnected and the name is the not-connected
        // placeholder; in every other case the models replace the list.
        if (!WiFiStateLiveData.isWifiConnected() && TextUtils.equals(WiFiStateLiveData.currWifiName, "未连接网络")) {
            mDeviceAdapter.data.clear()
            mDeviceAdapter.notifyDataSetChanged()
        } else {
            mDeviceAdapter.replaceData(models)
        }

    }

    /**
     * 连接对应的屏幕
     */
    internal fun toConnectNs(model: ClassRoomModel) {
        // Connecting needs a logged-in account. Without one the user only sees a toast.
        if(!MkBaseManager.getMkAccount().isLogin){
            ToastUtil.showToast("检测到应用未登录，请先登录")
            return
        }

        // The last-connect time is stored as a millisecond string, keyed by the room's signature.
        PreferenceHelper.saveOrUpdateDeviceLastConnectTime(model.signature(), "${System.currentTimeMillis()}")
        ToastUtil.showToast("正在连接-${model.clsname}")
        LogUtils.iTag("MainActivity", "toConnectNs 开始连接:${model.clsname}")
        ClsConnectManger.getInstance().connectLightClass(Utils.getApp(), model)
    }

    private fun observeWiFi() {
        LogUtils.iTag("observeWiFi")
        // Every Wi-Fi state change refreshes the label and the header's Wi-Fi name.
        WiFiStateLiveData.observe(this, { refreshWifiName() })
    }

    private fun observeDevice() {
        // Converting the flow to LiveData ties collection to this activity's lifecycle. Each
        // emission refreshes the list first, then runs the auto-enter check.
        val data = MultiCastHelper.modelFow.asLiveData()
        data.observe(this, { models: List<ClassRoomModel> ->
            updateUI(models)
            checkAutoEnter(models)
        })
    }

    private fun checkAutoEnter(models: List<ClassRoomModel>) {
        // An emission within 500 ms of the previous accepted call is dropped.
        if (ToolUtils.isFastDoubleClick(500)) {//防抖500ms
            return
        }
        lifecycleScope.launchWithCatch {
            if(!MkBaseManager.getMkAccount().isLogin){
                return@launchWithCatch
            }
            // Candidates are rooms with a non-empty auto_entcls naming a class the student is in.
            val ret = models.filter {
                !TextUtils.isEmpty(it.auto_entcls) && it.auto_entcls?.let { clsId -> UserInfoHelper.stuInClass(clsId) } ?: false
            }
            if (ret.isNullOrEmpty()) {
                return@launchWithCatch
            }
            var failModel: ClassRoomModel? = null
            // Rooms are probed in order and the first whose session URL returns an empty or null
            // body is chosen. A non-empty body is logged and the next room is tried. Example: A
            // returns "err" and B returns "", so B is connected.
            for (model in ret) {
                val ret2 = MkHttp.get(model.qrySessionUrl)
                        .asResponse<String>()
                        .tryAwait()
                if (ret2.isNullOrEmpty()) {//成功则返回空
                    failModel = model
                    break
                }
                LogUtils.iTag("MainActivity", "错误的NS地址 room=$model")
            }
            if (failModel == null) {
                return@launchWithCatch
            }
            // Skips the connection if another screen is in front of this one.
            if (ActivityUtils.isTopActivity(this@MainActivity)) {
                toConnectNs(failModel!!)
            }
        }
    }

    /**
     * 刷新WiFi名称显示
     */
    private fun refreshWifiName() {
        tv_wifi_state?.text = WiFiStateLiveData.currWifiName
        mHeaderView?.setWifiName()
    }

    private fun onConnectNet() {
        // Ends the phone lock, starts the network animation if it is not already running, and
        // shows the connect group.
        PhoneLockManager.instance().postEndLock()
        if (!animationDrawable!!.isRunning) animationDrawable!!.start()
        group_connect!!.visibility = View.VISIBLE
        rl_disconnect?.visibility = View.GONE
    }

    override fun onStateImgWiFiClick(view: View) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_switch_network -> // 跳转wifi设置界面
                WiFiStateLiveData.gotoWifiSetting(this)
            R.id.iv_entry -> AboutActivity.start(this)
            R.id.btn_use_help -> ConnectHelpActivity.start(this)
            R.id.stv_class_code -> {
                showClassCodeDialog()
            }

            R.id.tv_goto_text_network -> {
                ConnectTestActivity.openTest(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, guarded by isRegistered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadCastHelper.setInClassRoom(false)
        // Stops multicast immediately, unlike the delayed stop posted by onPause.
        MultiCastHelper.stopMultiCast()
        loginDisposable?.dispose()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * A single instance, so removeCallbacks in onResume cancels exactly the stop that onPause
     * posted.
     */
    private val stopMultiRunnable = Runnable { MultiCastHelper.stopMultiCast() }
    override fun onResume() {
        super.onResume()
        // Pauses the command dispatcher while this screen is showing.
        CommandDispatcher.instance().pause()
        // Resuming within five seconds of a pause cancels the pending stop, so discovery keeps
        // running without a gap.
        Utils.removeCallbacks(stopMultiRunnable)
        versionUpdateHelper.testVersion(this, true, false)
        MultiCastHelper.startMultiCast()//开始局域网查找设备
        val keySet = intent.extras?.keySet()
        // True when the intent carries either login extra; no extras gives false.
        isOpenWithUserId = keySet?.toTypedArray()?.let {
            it.contains("LAUNCHER_STUDENT_USER_MODEL") || it.contains("userId")
        } ?: false
    }

    override fun onPause() {
        super.onPause()
        // 5 * 1000L is 5000 ms before multicast discovery stops.
        Utils.runOnUiThreadDelayed(stopMultiRunnable, 5 * 1000L)
    }

    /**
     * The event's content is not read; any login event refreshes the header on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLoginEvent(loginEvent: LoginEvent?) {
        mHeaderView?.setUserInfo(isOpenWithUserId)
    }

    private fun showClassCodeDialog() {
        if(!MkBaseManager.getMkAccount().isLogin){
            ToastUtil.showToast("检测到应用未登录，请先登录")
            return
        }
        // The dialog is created on first use and the same instance is reused afterwards.
        if (mCodeDialog == null) {
            mCodeDialog = ClassCodeDialog(this)
        }
        mCodeDialog!!.show()
    }

    private fun setFirstLocation() {
        // Stored in the "classroom" preferences; false means the location prompt has already been
        // shown.
        SPUtils.getInstance("classroom").put("ACCESS_LOCATION", false)
    }

    private fun getFirstLocation() = SPUtils.getInstance("classroom").getBoolean("ACCESS_LOCATION", true)

    companion object {
        // With the default empty roomInfo, initView starts no connection.
        fun start(context: Context, roomInfo: String = "") {
            val starter = Intent(context, MainActivity::class.java)
            starter.putExtra("room", roomInfo)
            context.startActivity(starter)
        }
    }
}

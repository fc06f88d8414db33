/*
 * Lists devices found by multicast on the local network, shows the current Wi-Fi name, and
 * connects to a device picked from that list or read from a scanned QR code. List taps and most
 * scan results end in toConnectNs, which records the connection time and asks NsConnectHelper to
 * connect. Progress returns as ConnectNsMsg events on the main thread, which toggle the loading
 * view, open FunctionSelectFragment on success and may then run a UDP login. The isNeedUdpLogin
 * field carries that login intent from the connect call to the event handler. Multicast starts
 * whenever the fragment becomes visible and stops when its view is destroyed, while the EventBus
 * subscription lasts from onCreate to onDestroy.
 */
package com.brasavia.pptAssistant.main.haveclass.connect

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.brasavia.browser.MKBrowserActivity
import com.brasavia.common.sacn.ScanActivity
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.view.decoration.LinearSpaceItemDecoration
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectHelper
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.msg.ConnectNsMsg
import com.brasavia.pptAssistant.main.haveclass.connect.devicefind.MultiCastHelper
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel
import com.brasavia.pptAssistant.main.haveclass.connect.model.PushBroadModel
import com.brasavia.pptAssistant.main.haveclass.connect.model.ScanH5Model
import com.brasavia.pptAssistant.main.haveclass.connect.model.isErrorPushBroad
import com.brasavia.pptAssistant.main.haveclass.dialog.MediaConfigDialog
import com.brasavia.pptAssistant.main.haveclass.function.FunctionSelectFragment
import com.brasavia.rtsp.service.RealCastService
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.anyToString
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkbase.view.dialog
import com.drabelia.tchlogin.LoginActivity
import com.drabelia.tchlogin.helper.LoginHelper
import com.weikaiyun.fragmentation.ISupportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NonConstantResourceId")
class ConnectFragment : BaseFragment(R.layout.fragment_connect_datedu), View.OnClickListener {
    companion object {
        private const val TAG = "ConnectFragment"

        fun newInstance() = ConnectFragment()
    }

    /**
     * View references stay null until bindView runs in initView, and later code dereferences them
     * with !!, so they must not be touched before initView.
     */
    private var tv_change_net: TextView? = null
    private var stv_get_big_screen: SuperTextView? = null
    private var tv_how_to_use: TextView? = null
    private var rv_device_list: RecyclerView? = null
    private var rl_SearchRipple: RelativeLayout? = null
    private var tv_current_net: TextView? = null
    private var tv_net_name: TextView? = null

    /**
     * Created in initRecyclerView; updateUI and onConnectBtnClick read it, so a discovery result
     * arriving before initView would throw.
     */
    private lateinit var mDeviceAdapter: DeviceFragmentAdapter

    //udp登录意图，用于等ns连接回调结果后，再进行udp登录
    private var isNeedUdpLogin = false

    /**
     * Looks each view up once; an id missing from the layout leaves its field null and fails at
     * its first !! use.
     */
    private fun bindView() {
        tv_change_net = findViewById(R.id.tv_change_net)
        stv_get_big_screen = findViewById(R.id.stv_get_big_screen)
        tv_how_to_use = findViewById(R.id.tv_how_to_use)
        rv_device_list = findViewById(R.id.rv_device_list)
        rl_SearchRipple = findViewById(R.id.rl_SearchRipple)
        tv_current_net = findViewById(R.id.tv_current_net)
        tv_net_name = findViewById(R.id.tv_net_name)
    }

    override fun initView() {
        bindView()
        tv_change_net!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_left)?.setOnClickListener(this)
        findViewById<View>(R.id.iv_back)?.setOnClickListener(this)

        //长按手动切换媒体配置
        findViewById<View>(R.id.tv_left)?.setOnLongClickListener {
            MediaConfigDialog().show(_mActivity.supportFragmentManager, "MediaConfigDialog")
            true
        }
        stv_get_big_screen!!.setOnClickListener(this)
        tv_how_to_use!!.setOnClickListener(this)

        initRecyclerView()
    }

    /**
     * Each Wi-Fi state change refreshes the network label, and each new multicast discovery list
     * is passed to updateUI.
     */
    override fun observeData() {
        super.observeData()
        WiFiStateLiveData.observe(this) {
            refreshWifiName()
        }
        MultiCastHelper.getInstance().modelLiveData.observe(this) { list ->
            updateUI(list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeConnectNsMsg(connectNsMsg: ConnectNsMsg) {
        // Only the statuses "start", "success" and "fail" are handled; any other status changes
        // nothing. On success the function screen is opened as SINGLETASK, so an existing instance
        // is reused.
        when (connectNsMsg.status) {
            "start" -> {
                showLoadView(true)
            }
            "success" -> {
                showLoadView(false)
                start(FunctionSelectFragment.newInstance(), ISupportFragment.SINGLETASK)
            }
            "fail" -> {
                showLoadView(false)
            }
        }

        // The UDP login runs after the connect result whether it succeeded or failed, but only if
        // the last toConnectNs call asked for it and the connected device has a non-empty im.
        if ((TextUtils.equals(connectNsMsg.status, "success") || TextUtils.equals(connectNsMsg.status, "fail"))
            && isNeedUdpLogin
        ) {
            if (!TextUtils.isEmpty(NsConnectHelper.deviceModel?.im)) {
                UdpLogin.udpLogin(requireContext(), NsConnectHelper.deviceModel?.im)
            }
        }

        //埋点
        if (connectNsMsg.status == "success" || connectNsMsg.status == "fail") {
            // Reports code "0005" for devices connected from the multicast list and "0004" for any
            // other connect type, such as "qrcode", along with the result and class name; nothing
            // is reported while deviceModel is null.
            NsConnectHelper.deviceModel?.let {
                PointNormal.save(
                    if (it.connectType == "multicast") {
                        "0005"
                    } else {
                        "0004"
                    }
                ) {
                    dy_data = mapOf(
                        "result" to if (connectNsMsg.status == "success") {
                            "success"
                        } else {
                            "fail"
                        },
                        "clazz" to it.classname.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Permissions are requested before the first refresh because, as the denial toast states,
     * location access is needed to read the Wi-Fi name.
     */
    override fun lazyInit() {
        super.lazyInit()
        requestLocationPermission()
        refreshWifiName()
    }

    /**
     * When permission is granted, records use info and tries to switch Wi-Fi on; a denial only
     * shows a toast.
     */
    private fun requestLocationPermission() {
        permission({
            LoginHelper.useRecordInfo(_mActivity)
            requestOpenWifi()
        }, {
            ToastUtil.showToast("应用需要定位权限以显示无线网络名称")
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, noticeMsg = "是否允许使用定位权限，用来显示无线网络名称？")
    }

    @SuppressLint("MissingPermission")
    private fun requestOpenWifi() {
        Coroutine.async {
            delay(1000)
            WiFiStateLiveData.openWifi()
        }
        WiFiStateLiveData.observe(this) {
            refreshWifiName()
        }
    }

    /**
     * Items are spaced by dp_12, and a tap anywhere on an item starts a connection to that item.
     */
    private fun initRecyclerView() {
        mDeviceAdapter = DeviceFragmentAdapter()
        rv_device_list!!.adapter = mDeviceAdapter
        rv_device_list!!.layoutManager = LinearLayoutManager(requireContext())
        rv_device_list!!.addItemDecoration(LinearSpaceItemDecoration().setParamDimen(
            R.dimen.dp_12
        ))
        mDeviceAdapter.setOnItemClickListener { adapter, view, position ->
            onConnectBtnClick(position)
        }
    }

    private fun onConnectBtnClick(position: Int) {
        // The adapter item itself is changed to qrCodeType 0 and connect type "multicast" before
        // connecting. needLoginId comes from the "customized" flag in the "teacher" preferences,
        // default true, and a list connection never asks for UDP login.
        mDeviceAdapter.getItem(position)?.let {
            //设置多播方式连接
            it.qrCodeType = 0
            it.connectType = "multicast"

            NsConnectManger.getInstance().needLoginId = SPUtils.getInstance("teacher")
                .getBoolean(
                    "customized", true
                )

            //连接ns
            toConnectNs(it, false)
        }
    }

    internal fun toConnectNs(model: DeviceFindModel, isNeedUdpLogin: Boolean) {
        // The flag is stored before connecting so the later ConnectNsMsg handler can see it. The
        // last-connect time is saved under model.device as epoch milliseconds in string form.
        this.isNeedUdpLogin = isNeedUdpLogin
        PreferenceHelper.saveOrUpdateDeviceLastConnectTime(
            model.device,
            System.currentTimeMillis().toString()
        )
        NsConnectHelper.connectLightClass(model)
    }

    //设备列表刷新，由组播发现结果通知
    private fun updateUI(models: List<DeviceFindModel>) {
        // Without Wi-Fi or an open hotspot the list is cleared whatever discovery reported. The
        // search ripple then shows when the list is empty and the list shows when it is not.
        if (WiFiStateLiveData.isWifiConnected() || WiFiStateLiveData.isApOpen()) {
            mDeviceAdapter.replaceData(models)
        } else {
            mDeviceAdapter.data.clear()
            mDeviceAdapter.notifyDataSetChanged()
        }

        rl_SearchRipple!!.changeVisible(mDeviceAdapter.data.isEmpty())
        rv_device_list!!.changeVisible(mDeviceAdapter.data.isNotEmpty())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_change_net -> {
                // gotoWifiSetting returns false when it cannot open the settings screen, and then
                // a toast asks the user to switch Wi-Fi by hand.
                if (!requireContext().let { WiFiStateLiveData.gotoWifiSetting(it) }) {
                    ToastUtil.showToast("跳转失败，请手动切换wifi")
                }
            }
            R.id.tv_left, R.id.iv_back -> _mActivity.onBackPressedSupport()
            R.id.stv_get_big_screen -> toScanActivity()
        }
    }

    ///////////////////////////////////二维码扫码//////////////////////////////////
    fun toScanActivity() {
        // The scanner result is read from the "SCAN_RESULT" extra; if the extra is missing,
        // nothing happens.
        DLauncher.init(this)
            .startActivityForResult(ScanActivity::class.java) { result, intent ->
                intent?.getStringExtra("SCAN_RESULT")?.let { onScanResult(it) }
            }
    }

    /**
     * Tries the formats in order: a JSON object with type "h5" and a url, then a new-format code
     * whose content is fetched by its cached id, then an old-format code decoded from the URI
     * query. Any exception in the block reaches onError, which shows an invalid-code toast.
     */
    private fun onScanResult(result: String) {
        Coroutine.async {
            val uri = Uri.parse(result)

            LogUtils.iTag(TAG, "二维码解析得到的uri=$uri")
            // The raw text is parsed as JSON first; a null model or one without an h5 url falls
            // through to URI handling.
            val h5Model = GsonUtil.json2Bean(result, ScanH5Model::class.java)
            //扫码打开网页
            if (h5Model?.type == "h5" && !h5Model.url.isNullOrEmpty()) {
                openInnerBrowser(h5Model.url)
                return@async
            }

            //新二维码解析，获取缓存id
            val id = uri.getQueryParameter("id")
            // New-format codes need both a non-empty "id" query parameter and "login-qr.html" in
            // the text. Their cached catch_list JSON is turned into a string map and decoded like
            // the old query map.
            val model = if (!(TextUtils.isEmpty(id)) && result.contains("login-qr.html")) {
                //由缓存id获取二维码内容
                val cacheModel = DeviceConnectManger.getQrCodeInfo(id!!)

                //解析缓存中的二维码参数
                val paramsMap = GsonUtil.json2Map(cacheModel.catch_list).anyToString()
                DeviceConnectManger.decodeQrCodeUri(paramsMap!!)
            } else {
                //兼容老版本二维码解析
                val oldModel = DeviceConnectManger.decodeQrCodeUri(with(DeviceConnectManger) { uri.toMap() })
                // Old-format codes of type 2 that carry a "wxkey" parameter are rejected with a
                // toast asking the user to scan with WeChat.
                if (oldModel.qrCodeType == 2 && !TextUtils.isEmpty(uri.getQueryParameter("wxkey"))) {
                    ToastUtil.showToast("请使用微信扫描此二维码")
                    return@async
                }
                oldModel
            }

            // For every type but 4, an empty ip rejects the code while a null ip is let through:
            // ip "" shows the toast, and ip null goes on to the type switch.
            if (model.qrCodeType != 4) {
                if (model.ip != null && model.ip.isEmpty()) {
                    ToastUtil.showToast("无效的二维码")
                    return@async
                }
                //记录扫码方式
                model.connectType = "qrcode"
            }
            // Type 4 logs into the big screen over UDP with the code's im. Type 1 connects over NS
            // and asks for UDP login only when im is present, which also needs a logged-in user.
            // Type 5 starts screen casting.
            when (model.qrCodeType) {
                4 -> {
                    //扫码登录大屏
                    val imei = model.im
                    if (!LoginHelper.isLogin()) {
                        showLoginTipDialog()
                        return@async
                    }
                    if (imei.isNotEmpty()) {
                        UdpLogin.udpLogin(requireContext(), imei)
                    } else {
                        ToastUtil.showToast("二维码数据异常，登录失败")
                    }
                }
                1 -> {
                    //直接走ns连接的二维码
                    NsConnectManger.getInstance().needLoginId = true
                    if (TextUtils.isEmpty(model.im)) {
                        //无im信息，不需要登录态
                        launch(Dispatchers.Main) {
                            toConnectNs(model, false)
                        }
                    } else {
                        if (!LoginHelper.isLogin()) {
                            showLoginTipDialog()
                            return@async
                        }
                        launch(Dispatchers.Main) {
                            toConnectNs(model, true)
                        }
                    }
                }
                5 -> {
                    launch(Dispatchers.Main) {
                        connectRtsp(model)
                    }
                }
                else -> {
                    //其他格式，http、https地址使用内置浏览器打开
                    if (uri.scheme == "http" || uri.scheme == "https") {
                        // Other http or https codes open in the built-in browser as scanned, with
                        // no user parameters added.
                        MKBrowserActivity.start(requireContext(), uri.toString()) {
                            it.showNav = true
                        }
                        return@async
                    }
                    ToastUtil.showToast("无效的二维码，格式错误")
                }
            }
        }.onError {
            // Logs the error as JSON and shows one generic invalid-code toast.
            LogUtils.eTag(TAG, "无效的二维码 ${it.toJson()}")
            ToastUtil.showToast("无效的二维码")
        }
    }

    /**
     * Appends each of userid, userId, schoolId and token that the URL lacks, joined with "?" if it
     * has no query or "&" if it does. For example, "page?k=1" becomes
     * "page?k=1&userid=U&userId=U&schoolId=S&token=T". Names are matched case-sensitively, so
     * userid and userId are checked separately.
     */
    private fun openInnerBrowser(url: String) {
        val urlBuilder = StringBuilder(url)
        val uri = Uri.parse(url)
        val list = mutableListOf<String>()
        if (uri.queryParameterNames.isEmpty()) {
            urlBuilder.append("?")
        } else {
            urlBuilder.append("&")
        }
        if (!uri.queryParameterNames.contains("userid")) {
            list.add("userid=${UserHelper.getUserId()}")
        }
        if (!uri.queryParameterNames.contains("userId")) {
            list.add("userId=${UserHelper.getUserId()}")
        }
        if (!uri.queryParameterNames.contains("schoolId")) {
            list.add("schoolId=${UserHelper.getSchoolId()}")
        }
        if (!uri.queryParameterNames.contains("token")) {
            list.add("token=${UserHelper.getToken()}")
        }
        urlBuilder.append(list.joinToString("&"))
        LogUtils.iTag(TAG, "扫码打开网页 url=$url")
        MKBrowserActivity.start(requireContext(), urlBuilder.toString()) {
            it.showNav = true
        }
    }

    /**
     * Hiding removes every load view, not just the one shown last.
     */
    fun showLoadView(show: Boolean) {
        if (show) {
            CommonLoadView.show()
        } else {
            CommonLoadView.removeAll()
        }
    }

    /**
     * Runs on every visibility, paired with the stop in onDestroyView.
     */
    override fun onVisible() {
        super.onVisible()
        //页面可见时启动组播
        MultiCastHelper.getInstance().startMultiCast()
    }

    private fun refreshWifiName() {
        // When connected, shows the label and the SSID. Otherwise it hides the label and shows
        // whether the hotspot is on or Wi-Fi is not connected.
        if (WiFiStateLiveData.isWifiConnected()) {
            tv_current_net!!.visible()
            tv_net_name!!.text = WiFiStateLiveData.getCurrWifiName()
        } else {
            tv_current_net!!.gone()
            tv_net_name!!.text = if (WiFiStateLiveData.isApOpen()) {
                "无线热点已开启"
            } else {
                "无线未连接"
            }
        }
    }

    internal fun connectRtsp(model: DeviceFindModel) {
        // Runs only after overlay permission is granted. Any running push is closed first, and the
        // push model takes ip, rtspport and steamId from the device with this fragment's tag as
        // source. An invalid model shows an error toast, while a valid one shows loading and
        // starts the push.
        PermissionUtils.overlay(requireActivity()) {
            RealCastService.closePush(true)
            val pushModel = PushBroadModel().apply {
                ip = model.ip
                rtspport = model.rtspport
                streamid = model.steamId
                from = TAG
            }
            if (pushModel.isErrorPushBroad()) {
                ToastUtil.error("同屏失败,请重启大屏后重试", 0)
            } else {
                showLoadView(true)
                RealCastService.startPush(requireContext(), pushModel, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events are received even while
        // the view is torn down; the isRegistered check keeps unregister from running twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the multicast that onVisible started.
        MultiCastHelper.getInstance().stopMultiCast()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Switches to the main dispatcher because it is called from inside the scan coroutine.
     * Confirming the dialog opens the login screen.
     */
    internal suspend fun showLoginTipDialog() = withContext(Dispatchers.Main) {
        this@ConnectFragment.dialog(message = getString(R.string.to_login)) {
            LoginActivity.start(requireContext())
        }
    }
}

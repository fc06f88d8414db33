/*
 * Connects to a large screen through NsConnectManger and keeps that link alive, reporting progress
 * to subscribers as ConnectNsMsg with "start", "fail" or "success". connectLightClass stores the
 * device model, starts a 3-second timeout and connects. On success the listener either sends an
 * enter request, answered through onEnterMessage, or goes straight to onStartMessage.
 * onStartMessage ends the timeout and starts a heartbeat that reconnects up to three times before
 * showing the reconnect dialog. While connected, an activity-lifecycle callback sends mask on/off
 * commands as certain camera and picker screens resume and pause.
 */
package com.brasavia.pptAssistant.connect

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.brasavia.camera.TakePhotoActivity
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.MyCountDownTimer
import com.brasavia.lib_websocket.util.ClassRoomUtils
import com.brasavia.pptAssistant.connect.model.NsUploadFile
import com.brasavia.pptAssistant.connect.msg.ConnectNsMsg
import com.brasavia.pptAssistant.connect.msg.GotoScanMsg
import com.brasavia.pptAssistant.connect.msg.StuOnScreenMsg
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel
import com.brasavia.pptAssistant.main.haveclass.dialog.ConnectFailDialog
import com.brasavia.rtsp.service.RealCastService
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.DeviceUtils
import com.drabelia.mkbase.utils.IpUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.customDialog
import com.drabelia.tchlogin.helper.LoginHelper
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity
import com.ypx.imagepicker.activity.preview.MultiImagePreviewActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

object NsConnectHelper {

    private const val TAG = "NsConnectHelper"

    //连接超时时间
    private const val CONNECT_TIMEOUT = 3000L

    //连接设备id
    var deviceId = ""
        private set

    var screenId: String? = null
    var isStuOnScreen = false //学生上屏
        set(value) {
            // Every assignment, even of the same value, posts StuOnScreenMsg; onStartMessage sets
            // it through this setter.
            field = value
            EventBus.getDefault().post(StuOnScreenMsg(value))
        }

    /**
     * The listener, heartbeat and enter handling read this with !!, so they depend on
     * connectLightClass having stored a model first.
     */
    var deviceModel: DeviceFindModel? = null
        private set

    var isAutoRealCast = false

    var isLocalNet = true

    private var mc: MyCountDownTimer? = null

    //重连次数
    private var reConnectCount = 0
    /**
     * Subscription of the running heartbeat interval.
     */
    private var disposable: Disposable? = null
    private var dialog: WeakReference<ConnectFailDialog>? = null

    /**
     * Registered with the application on every successful connect and unregistered on every
     * failure.
     */
    private val mCallbacks = TriggerMaskCallback()

    private fun checkVersion(deviceModel: DeviceFindModel): Boolean {
        return true
    }

    //收到进入指令时的设备id
    private var connectDeviceId = ""

    //开始连接大屏，超时未收到start指令则提示重连
    fun connectLightClass(model: DeviceFindModel) {
        NsConnectHelper.deviceModel = model
        // A fresh connection starts as not a reconnect, so onSuccess will send the enter request
        // again when reqenter is set.
        isReConnect = false;
        ClassRoomUtils.setClassVersion(model.bv)
        if (!checkVersion(model)) {
            EventBus.getDefault().post(ConnectNsMsg("fail"))
            return
        }
        EventBus.getDefault().post(ConnectNsMsg("start"))
        LogUtils.iTag(TAG, "开始连接NS =${model.toJson()}")
        // Uses the Android ID, or the user id when that is empty; enter and start messages are
        // matched against this value.
        deviceId = DeviceUtils.getAndroidID().ifEmpty { UserHelper.getUserId() }
        // Cancels any earlier timer so a repeated connect does not leave an old timeout running.
        cancelCountDownTimer()
        // Runs for 3000 ms with 1000 ms ticks that do nothing. If onStartMessage or a failure does
        // not cancel it first, it reports "fail", shows the dialog and tears the connection down.
        mc =
            MyCountDownTimer(CONNECT_TIMEOUT, 1000).apply {
                setListener(
                    object : MyCountDownTimer.CallBack {
                        override fun onFinish() {
                            LogUtils.i("超时，没有收到pc端start指令")
                            EventBus.getDefault().post(ConnectNsMsg("fail"))
                            showReConnectDialog()
                            destroyConnect(true, false)
                        }

                        override fun onTick(millisUntilFinished: Long) {}
                    }
                )
            }
        mc?.start()
        // Connects only after the timer is running, so the timeout covers the whole handshake.
        NsConnectManger.getInstance()
            .init(Utils.getApp())
            .setConnectListener(connectListener)
            .connect(model.getRealUrl(), model.getRealClassId())
    }

    /**
     * Set to true only by heartbeat reconnects, which makes onSuccess skip the enter request.
     */
    private var isReConnect = false
    private val connectListener = object : NsConnectListener {
        override fun onSuccess() {
            LogUtils.iTag(TAG, "ns链接成功返回")
            Utils.getApp().registerActivityLifecycleCallbacks(mCallbacks)
            // First connection with reqenter: ask to enter and wait for onEnterMessage. Otherwise,
            // resume at once with the stored screen size. Without reqenter, connectDeviceId is set
            // here so the check in onStartMessage passes.
            if (deviceModel!!.reqenter && !isReConnect) {
                NsConnectManger.getInstance().sendReqEnterCommand(deviceId)
            } else {
                if (!deviceModel!!.reqenter) {
                    connectDeviceId = deviceId
                }
                onStartMessage(AppConfig.getPcWidth(), AppConfig.getPcHeight(), isStuOnScreen)
            }
        }

        override fun onFail(code: Int) {
            if(code == 0){
                LogUtils.eTag(TAG, "NsConnectListener" + " 已断开指令同屏" + " code = $code ")
            }else{
                LogUtils.eTag(TAG, "NsConnectListener" + " ns链接失败" + " code =" + code)
                LogUtils.i("NS连接失败"+ " 是热点="+WiFiStateLiveData.isApOpen()+" 本机ip="+ IpUtils.getWifiIp(Utils.getApp()))
            }
            // Unregistered before the code check, so mask commands stop for every failure code.
            Utils.getApp().unregisterActivityLifecycleCallbacks(mCallbacks);

            // Codes 0 and 7 return without cancelling the timer, so a pending timeout can still
            // fire for them.
            if (code == 0 || code == 7) {
                return
            }

            cancelCountDownTimer()
            EventBus.getDefault().post(ConnectNsMsg("fail"))
            showReConnectDialog()
        }
    }

    //主动断开连接
    fun destroyConnect(closePush: Boolean = true, ignorePoint: Boolean) {
        // Stops the heartbeat first, so its next tick does not find the manager disconnected and
        // reconnect it.
        stopHeart()
        if (closePush) {
            RealCastService.closePush(ignorePoint)
        }
        NsConnectManger.getInstance().destroy()
    }

    //处理进入指令
    fun onEnterMessage(deviceId: String, bEnter: Int) {
        LogUtils.iTag(TAG, "收到进入指令, bEnter = $bEnter ,deviceId = $deviceId this.deviceId =${this.deviceId}")
        // Recorded before the id comparison, so it holds the id from the latest enter message,
        // whichever device it names.
        connectDeviceId = deviceId
        if (NsConnectHelper.deviceId != deviceId) {
            return
        }

        // 1 accepts: the start command carries 1 when logged in and 0 otherwise. Any other value
        // is treated as a refusal and tears the connection down.
        if (bEnter == 1) {
            val isTeacher = LoginHelper.isLogin()
            NsConnectManger.getInstance().sendStartCommand(if (isTeacher) 1 else 0, "", "", deviceModel!!.connectType,deviceModel!!.qrCodeType)
        } else {
            cancelCountDownTimer()
            NsConnectManger.getInstance().destroy()
            EventBus.getDefault().post(ConnectNsMsg("fail"))
            ToastUtil.showToast("大屏拒绝连接")
        }
    }

    private fun cancelCountDownTimer() {
        mc?.cancel()
        LogUtils.iTag(TAG, "取消连接计时")
    }

    /**
     * 收到start指令，连接完成后开始心跳
     */
    fun onStartMessage(width: Int, height: Int, isStuOnScreen: Boolean) {
        LogUtils.iTag(TAG, deviceId, connectDeviceId)
        // Proceeds only when the last entered id is this device's. For example, after an enter
        // message naming another device, the start is ignored and the timeout keeps running.
        if (deviceId != connectDeviceId) {
            LogUtils.iTag(TAG, "不是相同的deviceId")
            return
        }
        cancelCountDownTimer()
        AppConfig.setPcWidth(width)
        AppConfig.setPcHeight(height)
        // Assigned through the setter so StuOnScreenMsg is posted.
        NsConnectHelper.isStuOnScreen = isStuOnScreen
        EventBus.getDefault().post(ConnectNsMsg("success"))
        NsUploadFile.dispose()
        startHeart()
    }

    /**
     * Same teardown as a refusal; the heartbeat and push are left as they are.
     */
    fun onNoTeacherMessage() {
        cancelCountDownTimer()
        NsConnectManger.getInstance().destroy()
        EventBus.getDefault().post(ConnectNsMsg("fail"))
        ToastUtil.showToast("大屏未连接，请连接后重试")
    }

    private fun startHeart() {
        // Stopping first keeps repeated starts from running two intervals.
        stopHeart()
        reConnectCount = 0
        // First tick after 1 s, then every 5 s, on the main thread.
        disposable =
            Observable.interval(
                1,
                5,
                TimeUnit.SECONDS,
                AndroidSchedulers.mainThread()
            ).subscribe {
                if (!NsConnectManger.getInstance().isConnect()) {
                    // Compares before incrementing: ticks with the count at 0, 1 and 2 make
                    // attempts 1 to 3. The next disconnected tick, at count 3, stops the heartbeat
                    // and shows the dialog. A connected tick resets the count.
                    if (reConnectCount++ < 3) {
                        isReConnect = true
                        NsConnectManger.getInstance().init(Utils.getApp()).setConnectListener(connectListener)
                            .connect(deviceModel!!.getRealUrl(),deviceModel!!.getRealClassId())
                        val tip = "心跳检测连接断开 尝试第${reConnectCount}次重新连接"
                        LogUtils.eTag(TAG, tip)
                        ToastUtil.showToast(tip)
                    } else {
                        stopHeart()
                        showReConnectDialog()
                    }
                } else {
                    reConnectCount = 0
                    // The heartbeat payload is the current time in milliseconds, as text.
                    NsConnectManger.getInstance().sendHeartCommand(System.currentTimeMillis().toString())
                }
            }
    }

    private fun stopHeart() {
        disposable?.dispose()
    }


    /**
     * 连接失败重连弹窗
     */
    fun showReConnectDialog() {
        // Nothing is shown when there is no top activity.
        ActivityUtils.getTopActivity()?.let {
            // The dialog is built once per activity and reused while it lives; it is held weakly,
            // so a finished activity is not kept. Its reconnect uses whatever deviceModel is
            // current when tapped.
            var failDialog = dialog?.get()
            // Rebuilt when the weak reference was cleared or the dialog belongs to a different
            // activity.
            if (failDialog == null || failDialog.context !== it) {
                failDialog = ConnectFailDialog(it, onReConnect = {
                    deviceModel?.let {
                        connectLightClass(it)
                        ToastUtil.showToast("正在重新连接...")
                    }
                }, onScanCode = {
                    EventBus.getDefault().post(GotoScanMsg())
                })
                dialog = WeakReference(failDialog)
            }
            it.customDialog(failDialog)
        }
    }

    /**
     * Sends mask true when a matching screen resumes and mask false one second after it pauses.
     * Moving from one matching screen to another within that second removes the pending false, so
     * only true is sent.
     */
    private class TriggerMaskCallback : Application.ActivityLifecycleCallbacks {
        private val mHandler: Handler = Handler { msg ->
            when (msg.what) {
                MSG_TRUE -> NsConnectManger.getInstance().sendTriggerMaskCommand(true)
                MSG_FALSE -> NsConnectManger.getInstance().sendTriggerMaskCommand(false)
            }
            // Returning true marks every message as handled by this callback.
            true
        }

        private fun isTriggerMaskActivity(activity: Activity): Boolean {
            // TakePhotoActivity counts only when its KEY_MODE extra equals "MODE_EXPLAIN"; the
            // picker and preview activities always count.
            return if (activity is TakePhotoActivity) {
                TextUtils.equals("MODE_EXPLAIN", activity.intent.getStringExtra("KEY_MODE"))
            } else {
                activity is MultiImagePickerActivity || activity is MultiImagePreviewActivity
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (isTriggerMaskActivity(activity)) {
                mHandler.removeMessages(MSG_TRUE)
                mHandler.removeMessages(MSG_FALSE)
                // Clears both pending messages, so a delayed false from a prior pause cannot
                // arrive after this true.
                mHandler.sendEmptyMessage(MSG_TRUE)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (isTriggerMaskActivity(activity)) {
                mHandler.removeMessages(MSG_FALSE)
                // Replaces any earlier pending false, so several quick pauses yield a single false
                // one second after the last one.
                mHandler.sendEmptyMessageDelayed(MSG_FALSE, 1000)
            }
        }

        /**
         * The remaining lifecycle events need no mask change.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }


        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        companion object {
            /**
             * Handler message codes for mask on and mask off.
             */
            private const val MSG_TRUE = 1
            private const val MSG_FALSE = 2
        }
    }
}

/*
 * Runs a client's connection to a classroom websocket server, reachable through a binder and
 * through start intents carrying room models. Binder calls and onStartCommand both lead into
 * connectLightClass, which picks the first model whose device URL starts with "ws" and hands it to
 * the connection manager singleton with connectListener. The listener's success path marks the
 * manager in class, broadcasts, opens the answer screen and restarts polling, while its failure
 * path starts or stops polling. The polling loop in startTimer shares reCount and the manager's
 * isInClass flag with the listener, and reconnects through connectLightClass until the
 * disconnection limit is reached.
 */
package com.brasavia.lib_connect.message

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.broadcast.send.DateduBroadcastManager
import com.brasavia.lib_connect.event.ConnectClsMsg
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_connect.multicast.ClassRoomModel
import com.brasavia.lib_connect.prot.ClsConnectListener
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * 客户端的轻班级连接服务
 */
class ClassRoomService : LifecycleService() {
    /**
     * Handle of the single polling loop: replaced by every startTimer call and cancelled by onFail
     * with code 0.
     */
    private var reConnectJob: Job? = null

    /**
     * Disconnected checks since the last successful connection. Kept outside the polling loop,
     * because each reconnect attempt cancels the loop (init closes the old sender with code 0) and
     * its failure starts it again.
     */
    private var reCount = 0

    /**
     * 是否正在校验中
     */
    private var inCheck = false

    /**
     * Set by registerCallback and passed to the activity starters; while non-null and the app is
     * in the background, the remote side is asked to launch the screen instead of starting it
     * here.
     */
    private var callback: IClassRoomCallback? = null

    /**
     * The same binder instance is returned to every client that binds.
     */
    private val mStub = ClassRoomBinder()

    private inner class ClassRoomBinder : IClassRoomService.Stub(){
        // Both conditions are needed: connected to the server and the answer screen present while
        // the app is in the foreground.
        override fun isInClass(): Boolean {
            return ClsConnectManger.getInstance().isConnect() && isAnswerStarted()
        }

        // Exact string comparison against autoConnectWsUrl, which only connectRoom updates.
        override fun isEnable(wsurl: String): Boolean {
            return wsurl == ClsConnectManger.getInstance().autoConnectWsUrl
        }

        override fun connectRoom(room: String): Boolean {
            LogUtils.iTag(TAG,"远程课堂连接 connectRoom = $room")
            // The work is posted to the UI thread and true is returned at once, whatever happens.
            // Order of checks: app in background opens the splash screen; not connected parses the
            // JSON and connects; connected without an answer screen opens it; otherwise nothing.
            // JSON that parses to null is ignored.
            Utils.runOnUiThread {
                if (!AppUtils.isAppForeground()) {
                    startClassRoomApp(callback)
                } else if (!ClsConnectManger.getInstance().isConnect()) {
                    val model = GsonUtil.json2Bean(room, ClassRoomModel::class.java)
                    if (model != null) {
                        ClsConnectManger.getInstance().autoConnectWsUrl = model.ws_url
                        connectLightClass(model)
                    }
                } else if (!isAnswerStarted()) {
                    startAnswerActivity(callback)
                }
            }
            return true
        }

        // Same flow as connectRoom, except ws_url is not stored, so isEnable keeps comparing
        // against the earlier value.
        override fun connectCacheRoom(room: String): Boolean {
            LogUtils.iTag(TAG,"远程课堂连接 connectCacheRoom = $room")
            Utils.runOnUiThread {
                if (!AppUtils.isAppForeground()) {
                    startClassRoomApp(callback)
                } else if (!ClsConnectManger.getInstance().isConnect()) {
                    val model = GsonUtil.json2Bean(room, ClassRoomModel::class.java)
                    if (model != null) {
                        connectLightClass(model)
                    }
                } else if (!isAnswerStarted()) {
                    startAnswerActivity(callback)
                }
            }
            return true
        }

        override fun registerCallback(cb: IClassRoomCallback?) {
            // Replaces any earlier callback; passing null falls back to starting activities
            // directly.
            callback = cb
        }
    }

    /**
     * 连接监听
     */
    val connectListener = object : ClsConnectListener{
        /**
         * 连接成功
         */
        override fun onSuccess() {
            // 获取当前连接的设备
            val ct = ClsConnectManger.getInstance().qryCurrentDevice() ?: return
            // Reached only when a current device exists; otherwise onSuccess returns early and
            // leaves isInClass, polling and the answer screen untouched.
            LogUtils.iTag(TAG,"ClsConnectListener cls链接成功返回 $ct")
            // The polling loop checks this flag before its first wait and after each pass; without
            // it the loop would end at once.
            ClsConnectManger.getInstance().isInClass = true
            // Only the class name is known here, so the other four fields are passed empty.
            ClsConnectManger.getInstance().setClassInfo(ct.clsname, "", "", "", "")
            EventBus.getDefault().post(ConnectClsMsg("success"))
            //开启轮询
            reCount = 0
            // Resetting before startTimer gives the new loop the full budget of five disconnected
            // checks.
            startTimer()
            // 发送广播
            DateduBroadcastManager.sendClassRoomBoardCast(ct.getRealUrl(),ct.clsname,true)
            // 启动上课界面
            startAnswerActivity(callback)
            // 埋点上报
            PointNormal.save("0005"){ dy_data = mapOf( "clazz" to ct.clsname) }
        }

        /**
         * 连接失败
         */
        override fun onFail(code: Int, reason: String?) {
            LogUtils.eTag(TAG, "ClsConnectListener 已断开ns链接 code = $code  reason = $reason")
            // A non-zero code starts polling unless it is already running. Code 0 stops any polling
            // instead.
            if (code != 0) {
                // A loop already running keeps its timing; calling startTimer again would cancel
                // it and wait another 4 s.
                if (!reConnectJob.isRunning) startTimer()
            } else {
                reConnectJob?.cancel()
            }
            // The fail event is posted for every code, including 0.
            EventBus.getDefault().post(ConnectClsMsg("fail"))
        }
    }


    /**
     * While this job runs, further connectLightClass calls are dropped, not queued.
     */
    private var connectJob: Job? = null

    /**
     * 开启轮询检测连接
     * 只在班级中才有用
     * 每4秒检测一次，累计5次断开放弃重连
     */
    private fun startTimer() {
        reConnectJob?.cancel()
        // Cancelling first keeps a single polling loop. The count carries over (only onSuccess
        // resets it), and the first check runs 4 s later.
        reConnectJob = lifecycleScope.launchWithCatch {
            // Checked before the first wait, so a failure reported before any successful
            // connection ends the loop immediately.
            if (!ClsConnectManger.getInstance().isInClass) {
                LogUtils.iTag(TAG,"不在班级中，不需要检测重连")
                return@launchWithCatch
            }

            delay(4000)
            while (true) {
                // reCount is reset only by onSuccess, so it counts disconnected checks across loop
                // restarts. The 5th such check gives up, after at most 4 reconnect
                // attempts (about 20 s of disconnection).
                if (!ClsConnectManger.getInstance().isConnect()) {
                    reCount++
                    // 累计5次后停止重连
                    // 重连超时，调用服务方法离开课堂
                    if (reCount >= MAX_RE_CONNECT_COUNT) {
                        LogUtils.eTag(TAG,"重连超时，放弃重连")
                        // The loop returns right after, so no further checks run.
                        ClsConnectManger.getInstance().disConnectLightClass(this@ClassRoomService)
                        return@launchWithCatch
                    }
                    LogUtils.iTag(TAG,"重连中...$reCount")
                    // 获取最新或当前设备，再检查wifi状态
                    val ct = ClsConnectManger.getInstance().qryNewestOrCurrentDevice()
                    if (ct != null) {
                        // Without Wi-Fi no attempt is made, but reCount was already incremented,
                        // so offline checks use up the budget as well.
                        if (WiFiStateLiveData.isWifiConnected()) {
                            ToastUtil.showToast("正在重新连接:" + ct.clsname)
                            // 重新连接班级
                            connectLightClass(ct)
                        } else {
                            ToastUtil.showToast("网络已断开，请点击右上角网络图标，检查WIFI是否打开")
                        }
                    } else {
                        // Unlike the limit branch this does not return; the loop goes on to the
                        // isInClass check below and ends only if that flag is cleared.
                        LogUtils.eTag(TAG,"设备丢失，放弃重连")
                        // 放弃重连
                        ClsConnectManger.getInstance().disConnectLightClass(this@ClassRoomService)
                    }
                }
                // Checked after every pass, so clearing isInClass elsewhere stops polling within
                // one 4 s interval.
                if (!ClsConnectManger.getInstance().isInClass) {
                    LogUtils.iTag(TAG,"不在班级中，不需要检测重连")
                    return@launchWithCatch
                }
                delay(4000)
            }
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtils.iTag(TAG,"启动ClassRoomService")
        // Every element of the "models" extra must be a ClassRoomModel for the cast below; without
        // the extra the service starts and connects to nothing.
        intent?.getParcelableArrayExtra("models")?.let {
            val array = Array<ClassRoomModel>(it.size) { ix -> it[ix] as ClassRoomModel }
            connectLightClass(*array)
        }
        // The service is not recreated with a null intent after the system kills it.
        return START_NOT_STICKY
    }

    /**
     * 连接班级
     */
    private fun connectLightClass(vararg classRoomModel: ClassRoomModel) {
        if (connectJob.isRunning) {
            LogUtils.iTag(TAG,"正在连接中，跳过请求...")
            return
        }
        connectJob = lifecycleScope.launchWithCatch({
            var isNoDevice = false
            // Models are tried in order; the first device whose URL starts with "ws" is connected
            // and the rest are ignored.
            for (model in classRoomModel) {
                val md = model.qryRealDevice()
                // Set if any model lacks a device, even when others had a non-ws URL. For example,
                // a first model with no device and a second with an "http" URL give the class-code
                // toast.
                if (md == null) {
                    isNoDevice = true
                }
                val url = md?.getRealUrl()
                if (md != null && url != null && url.startsWith("ws")) {
                    ClsConnectManger.getInstance().init(md)
                        .setConnectListener(connectListener)
                        .connect()
                    return@launchWithCatch
                }
            }
            LogUtils.eTag(TAG, "未找到可连接地址", classRoomModel.toJson())
            if (isNoDevice) {
                ToastUtil.showToast("连接失败，请使用班级码连接")
            } else {
                ToastUtil.showToast("连接失败，未找到可连接地址,请检查是否和大屏在同一网络")
            }
        }, {
            // Exceptions from the search or from init and connect end up here and are shown to the
            // user as a toast.
            LogUtils.eTag(TAG,"error:"+it.message)
            ToastUtil.showToast("连接失败，" + it.errorMsg)
        })
    }

    override fun onBind(intent: Intent): IBinder {
        // The super call keeps the LifecycleService lifecycle events dispatched before the binder
        // is returned.
        super.onBind(intent)
        return mStub
    }



    companion object {
        /**
         * 重连最大次数
         */
        private const val MAX_RE_CONNECT_COUNT = 5
        const val TAG = "ClassRoomService"

        /**
         * 答题界面是否已在前台启动
         */
        fun isAnswerStarted(): Boolean {
            // The host package decides whose AnswerActivity is checked; any other package falls
            // back to com.brasavia.classroom. Foreground and activity existence are both required.
            if (AppUtils.getAppPackageName() == "com.drabelia.c30Online") {
                return (AppUtils.isAppForeground() && ActivityUtils.isActivityExists("com.drabelia.c30Online", "com.brasavia.classroom.interaction.AnswerActivity"))
            } else if (AppUtils.getAppPackageName() == "com.qdsub.ideologycourse") {
                return (AppUtils.isAppForeground() && ActivityUtils.isActivityExists("com.qdsub.ideologycourse", "com.brasavia.classroom.interaction.AnswerActivity"))
            }
            return (AppUtils.isAppForeground() && ActivityUtils.isActivityExists("com.brasavia.classroom", "com.brasavia.classroom.interaction.AnswerActivity"))
        }

        private fun startActivity(callback: IClassRoomCallback?, packageName: String, activityName: String) {
            // With a registered callback and the app in the background, the remote side is asked
            // to launch and nothing is started here.
            if (callback != null && !AppUtils.isAppForeground()) {
                callback.requestLauncerSelf(packageName, activityName)
                return
            }
            val intent = Intent()
            intent.component = ComponentName(packageName, activityName)
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity; failures are only logged.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                val app = Utils.getApp()
                app.startActivity(intent)
            } catch (e: Exception) {
                LogUtils.e("服务端后台启动Activity失败${e.message}")
            }
        }

        /**
         * 启动AnswerActivity
         */
        fun startAnswerActivity(callback: IClassRoomCallback?) {
            // Same package mapping as isAnswerStarted, so the screen that is started is the one
            // that check looks for.
            startActivity(
                callback,
                if (AppUtils.getAppPackageName() == "com.qdsub.ideologycourse")
                    "com.qdsub.ideologycourse"
                else if (AppUtils.getAppPackageName() == "com.drabelia.c30Online")
                    "com.drabelia.c30Online"
                else
                    "com.brasavia.classroom",
                "com.brasavia.classroom.interaction.AnswerActivity"
            )
        }

        /**
         * 启动课堂应用的SplashActivity
         */
        fun startClassRoomApp(callback: IClassRoomCallback?) {
            // Same package choice as startAnswerActivity, but opens the splash screen; connectRoom
            // and connectCacheRoom use it when the app is in the background.
            startActivity(
                callback,
                if (AppUtils.getAppPackageName() == "com.qdsub.ideologycourse")
                    "com.qdsub.ideologycourse"
                else if (AppUtils.getAppPackageName() == "com.drabelia.c30Online")
                    "com.drabelia.c30Online"
                else
                    "com.brasavia.classroom",
                "com.brasavia.classroom.SplashActivity"
            )
        }
    }
}

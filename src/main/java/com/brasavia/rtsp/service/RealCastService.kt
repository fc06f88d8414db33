/*
 * Casts the device screen over RTSP to a receiver whose address comes from a saved PushBroadModel,
 * running as a foreground service. startPush stores the model as JSON and starts the service, and
 * onStartCommand reads it back, registers on EventBus and optionally goes foreground. checkAudio
 * then decides whether audio is sent, and startDeskPublisher gets a MediaProjection, shows a
 * flashing overlay and connects a MediaRecordSession bound to MediaRecorder. Stop and reconnect
 * requests arrive as MessageEvent posts, so companion functions such as closePush and changeRecord
 * can drive the running instance without holding a reference to it.
 */
package com.brasavia.rtsp.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.projection.MediaProjection
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.event.MediaProjectionStateEvent
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.ToolUtils
import com.brasavia.common.utils.TrafficInfoUtils
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.main.haveclass.connect.model.PushBroadModel
import com.brasavia.rtsp.MediaRecordSession
import com.brasavia.rtsp.MediaRecorder
import com.brasavia.rtsp.event.MessageEvent
import com.brasavia.utils.RxMediaProjection
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.permission.PermissionHelper
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RealCastService : LifecycleService(), LayoutContainer {

    /**
     * True while containerView is attached to the window manager, so createFloatView adds the view
     * at most once and hide removes it only when it is attached.
     */
    private var mHasShown: Boolean = false
    private var mWindowManager: WindowManager? = null
    /**
     * Inflated on first use with no parent, and the same instance is reused by the overlay and by
     * the flashing loop.
     */
    override val containerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_record_controller, null)
    }

    /**
     * Filled in onStartCommand; startDeskPublisher dereferences it with !!, so it must be set
     * before publishing starts.
     */
    private var model: PushBroadModel? = null

    private var mediaRecordSession: MediaRecordSession? = null

    /**
     * Unregistering first means events posted during the rest of the teardown no longer reach this
     * instance.
     */
    override fun onDestroy() {
        LogUtils.iTag(TAG, "onDestroy: CastService 已关闭")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_PUSH)
        mediaRecordSession = null
        MediaRecorder.release()
        NsConnectManger.getInstance().sendPushEndCommand()
        stopForeground(true)
        hide()
        TrafficInfoUtils.getInstance().stop()
        super.onDestroy()
    }

    /**
     * START_REDELIVER_INTENT makes the system resend the last intent if the process is killed, and
     * the model is re-read from preferences rather than from the intent. A null intent skips setup
     * entirely.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtils.iTag(TAG, "onStartCommand")
        if (intent != null) {
            model = GsonUtil.json2Bean(
                PreferenceHelper.getPushBroadModel(),
                PushBroadModel::class.java
            )
            // TextUtils.isEmpty is true for null too, so a failed JSON parse (model null) and a
            // blank ip both end up here.
            if (TextUtils.isEmpty(model?.ip)) {
                LogUtils.iTag(TAG, "获取设备信息失败")
                EventBus.getDefault().post(MessageEvent(MessageEvent.EVENT_STOP_SELF, ""))
                stopSelf()
                return Service.START_REDELIVER_INTENT
            }
            // Defaults to true when the extra is absent.
            val showNotification = intent.getBooleanExtra("showNotification", true)
            init(showNotification)
        }

        return Service.START_REDELIVER_INTENT
    }

    /**
     * Can run on every start command; the isRegistered check matters because EventBus throws if
     * the same subscriber registers twice.
     */
    private fun init(showNotice: Boolean) {
        LogUtils.iTag(TAG, "init -start")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (showNotice) {
            setNotification()
        }
        checkAudio()
        LogUtils.iTag(TAG, "init  -end")
    }

    //启动闪烁操作
    private fun startFlashing() {
        // Tied to lifecycleScope, so the loop is cancelled when the service is destroyed. An even
        // count paints red and an odd count black, so the colour alternates once per second.
        lifecycleScope.launchWithCatch {
            var count = 0
            delay(150)
            while (true) {
                containerView.findViewById<ImageView>(R.id.img_flashing)
                    ?.setBackgroundColor(if (count % 2 == 0) Color.RED else Color.BLACK)
                count++
                delay(1000)
            }
        }
    }

    private fun createFloatView() {
        // Places the overlay 10 px from the top-left corner. FLAG_NOT_FOCUSABLE keeps it from
        // taking key focus, and measuring with UNSPECIFIED lets WRAP_CONTENT size it to its
        // content.
        val wmParams = WindowManager.LayoutParams()
        wmParams.type = ToolUtils.getFloatWindowType()
        wmParams.format = PixelFormat.RGBA_8888
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        wmParams.gravity = Gravity.START or Gravity.TOP
        wmParams.x = 10
        wmParams.y = 10
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mWindowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        containerView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            )
        )
        // Keeps the display on for as long as the overlay is attached.
        containerView.keepScreenOn = true;
        // Adding an already attached view would throw, hence the mHasShown guard.
        if (!mHasShown) {
            mWindowManager?.addView(containerView, wmParams);
        }
        mHasShown = true;
    }

    /**
     * Does nothing when no overlay is shown, which lets onDestroy call it unconditionally.
     */
    fun hide() {
        if (mHasShown && mWindowManager != null) {
            mWindowManager?.removeViewImmediate(containerView)
        }
        mHasShown = false
    }

    /**
     * 设置前台服务
     */
    private fun setNotification() {
        // On Android 8 and later a notification needs a channel; creating the "screen" channel
        // again on later calls does not add a second one.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "screen",
                "同屏", NotificationManager.IMPORTANCE_HIGH
            )
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(notificationChannel)
            Notification.Builder(applicationContext, "screen")
                .setContentTitle(AppUtils.getAppName())
                .setContentText("同屏中...")
                .setSmallIcon(R.mipmap.logo_tec)
                .setWhen(System.currentTimeMillis())
                .build()
        } else {
            Notification.Builder(applicationContext)
                .setContentTitle(AppUtils.getAppName())
                .setContentText("同屏中...")
                .setSmallIcon(R.mipmap.logo_tec)
                .setWhen(System.currentTimeMillis())
                .build()
        }
        // onDestroy removes this notification through stopForeground(true).
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * 检测audio权限
     */
    private fun checkAudio() {
        // Android 10 及以上先请求录音权限，再带音频推流
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If the permission is denied the callback only logs, so no stream starts and the
            // service keeps running. The request is made from the screen on top: its wait dialog
            // needs an activity, which this service is not.
            PermissionHelper.request(
                {
                    LogUtils.vTag("checkAudio onGranted")
                    startDeskPublisher(true)
                },
                { LogUtils.iTag("checkAudio onDenied", it) },
                *arrayOf(Manifest.permission.RECORD_AUDIO),
                noticeMsg = ""
            )
        } else {
            // Below Android 10 no permission is asked and the stream carries no audio.
            startDeskPublisher(false)
        }
    }

    /**
     * Runs inside lifecycleScope, so the projection request can suspend without blocking the
     * service.
     */
    private fun startDeskPublisher(useAudio: Boolean = false) {
        LogUtils.iTag(TAG, "开始请求录屏权限")
        lifecycleScope.launchWithCatch(tryBlock = {
            EventBus.getDefault().post(MediaProjectionStateEvent("STATUS_START"))
            val mediaProjection: MediaProjection =
                RxMediaProjection.request(RxMediaProjection.ACTION.ACTION_PUSH)!!
            createFloatView()
            startFlashing()
            val url = String.format(
                "rtsp://%s:%s/%s.sdp",
                model!!.ip,
                model!!.rtspport,
                model!!.streamid
            )
            LogUtils.iTag(TAG, "录屏权限请求成功 url = $url")
            mediaRecordSession = null
            MediaRecorder.release()
            val session =
                MediaRecordSession().setUrl(url)
                    .recordAudio(AppConfig.isPad())
                    .setUseAudio(useAudio)
                    .setMediaProjection(mediaProjection)
            mediaRecordSession = session.connect(this@RealCastService) { isSuccess: Boolean ->
                if (isSuccess) {
                    // 连接成功
                    mLastOrientation = -1
                    // mLastOrientation was reset to -1 just before, so the current orientation is
                    // always sent once per successful connection.
                    sendOrientationCommand()
                    // Passes the model's from field on to subscribers of EVENT_CONNECT.
                    EventBus.getDefault().post(MessageEvent(MessageEvent.EVENT_CONNECT, model!!.from))
                } else {
                    // 连接失败
                    ToastUtil.error("连接服务器失败，请重启大屏后重试", 0)
                    // Posting EVENT_STOP_SELF reaches onEvent below, which stops this service.
                    EventBus.getDefault().post(MessageEvent(MessageEvent.EVENT_STOP_SELF))
                }
            }
            MediaRecorder.bindSession(mediaRecordSession)
            recordUse = if (mediaRecordSession!!.useCPU) 1 else 2
            mRecordUse.postValue(recordUse)
        }, catchBlock = {
            LogUtils.iTag(TAG, "录屏权限请求失败 ${it.message}")
            EventBus.getDefault().post(MessageEvent(MessageEvent.EVENT_STOP_SELF))
        }, finallyBlock = {
            EventBus.getDefault().post(MediaProjectionStateEvent("STATUS_END"))
        })
    }

    @Throws(InterruptedException::class)
    @Subscribe
    fun onEvent(event: MessageEvent) {
        LogUtils.iTag(TAG, "subscribePushEvent type= " + event.message + " ,data=" + event.data)
        when (event.message) {
            // stopSelf leads to onDestroy, which performs the whole teardown.
            MessageEvent.EVENT_STOP_PC -> {
                stopSelf()
            }
            MessageEvent.EVENT_STOP_SELF -> {
                LogUtils.iTag(TAG, "onEvent: EVENT_STOP_SELF 销毁自己")
                stopSelf()
            }
            // Releases the projection and recorder like onDestroy does, but keeps the service,
            // overlay and notification, then publishes again through checkAudio.
            MessageEvent.EVENT_RECONNECT -> {
                // 切换编码方式后重新推流
                RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_PUSH)
                mediaRecordSession = null
                MediaRecorder.release()
                NsConnectManger.getInstance().sendPushEndCommand()
                // The push is requested again a second after the end command, without blocking
                // the thread that posted event 5.
                lifecycleScope.launchWithCatch {
                    delay(1000)
                    checkAudio()
                }
            }
        }
    }

    /**
     * Configuration changes such as rotation arrive here; sendOrientationCommand forwards only
     * real orientation changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sendOrientationCommand()
    }

    /**
     * -1 matches no Configuration orientation constant, so the next call after a reset always
     * sends.
     */
    private var mLastOrientation = -1
    /**
     * Portrait sends {"sort": "orientation","value": "portrait"}; any other value, undefined
     * included, sends "landscape".
     */
    private fun sendOrientationCommand() {
        val o = resources.configuration.orientation
        if (o != mLastOrientation) {
            mLastOrientation = o
            val message =
                if (o == Configuration.ORIENTATION_PORTRAIT) {
                    String.format(
                        "{\"sort\": \"orientation\",\"value\": \"%s\"}",
                        "portrait",
                    )
                } else {
                    String.format(
                        "{\"sort\": \"orientation\",\"value\": \"%s\"}",
                        "landscape",
                    )
                }
            MediaRecorder.sendSetParameter(message)
        }
    }

    companion object {
        private const val TAG = "RealCastService"

        private const val NOTIFICATION_ID = 110

        /**
         * 0 until a session is published, then 1 when the session uses the CPU and 2 otherwise.
         * Kept in the companion so getRecordUse works without an instance.
         */
        private var recordUse = 0 // 无需记录编码格式在本地

        /**
         * Updated with postValue, so the write works from a background thread.
         */
        var mRecordUse = MutableLiveData<Int>()

        fun getRecordUse(): Int = recordUse

        /**
         * The model is saved before the service starts because onStartCommand, including
         * redelivered starts, reads it from preferences instead of from the intent.
         */
        fun startPush(context: Context, model: PushBroadModel, showNotification: Boolean) {
            PreferenceHelper.savePushBroadModel(model.toJson())
            val intent = Intent(context, RealCastService::class.java)
            intent.putExtra("showNotification", showNotification)
            context.startService(intent)
        }

        /**
         * 关闭推流
         */
        fun closePush(ignorePoint: Boolean) {
            // ignorePoint is set on the event, but onEvent in this class only stops the service.
            val msg = MessageEvent(MessageEvent.EVENT_STOP_SELF, "")
            msg.ignorePoint = ignorePoint
            EventBus.getDefault().post(msg)
        }

        /**
         * 切换软硬编码
         */
        fun changeRecord() {
            // Flips useCPU on the current session, then posts EVENT_RECONNECT so onEvent tears
            // down and publishes again. With no session a toast is shown instead.
            if (MediaRecorder.getSession() != null) {
                MediaRecorder.getSession()!!.useCPU = !MediaRecorder.getSession()!!.useCPU
                EventBus.getDefault().post(MessageEvent(MessageEvent.EVENT_RECONNECT, ""))
            } else {
                ToastUtil.showToast("未投屏,请先投屏")
            }
        }

    }

}

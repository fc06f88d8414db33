/*
 * Shows a floating recording panel as a service and drives screen recording from it.
 * onStartCommand builds a fresh RecordInfo from the intent extras and shows the panel if there is
 * enough free storage. Panel clicks, EventBus RecordCommandEvents and RecorderEvents all lead to
 * the same start, pause/resume and stop methods. Starting requests a MediaProjection in a
 * coroutine, makes the service foreground, starts ImageRecorder and a one-second timer. Screen
 * off/on broadcasts pause and resume recording, and a RecorderEvent from the save flow stops the
 * service.
 */
package com.brasavia.screenrecorder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.projection.MediaProjection
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.coorchice.library.SuperTextView
import com.brasavia.common.data.entities.HomeWorkLesson
import com.brasavia.common.event.MediaProjectionStateEvent
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.SdcardInfo
import com.brasavia.common.utils.ToolUtils
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.microlesson.record.MicroRecordActivity
import com.brasavia.screenrecorder.dialog.RecordSaveDialog
import com.brasavia.screenrecorder.dialog.SdcardValidDialog
import com.brasavia.screenrecorder.util.RecordCommandEvent
import com.brasavia.screenrecorder.util.RecordInfo
import com.brasavia.utils.RxMediaProjection
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.paperpen.viewmodel.PenMicroVM
import com.drabelia.screenrecord.ImageRecorder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@desc:  录屏悬浮服务
 */
class ScreenRecordService : LifecycleService(), View.OnClickListener, LayoutContainer {

    /**
     * lazy caches the first lookup, so this holds whatever EasyFloat returned for TAG on first
     * access, including null if read before the float exists.
     */
    override val containerView: View? by lazy {
        EasyFloat.getAppFloatView(TAG)
    }

    /**
     * These stay null until the setLayout callback in showAppFloat binds them, which is why every
     * use goes through a safe call.
     */
    private var stv_wb: SuperTextView? = null
    private var stv_time: SuperTextView? = null
    private var stv_start: SuperTextView? = null
    private var ll_controller_fun: LinearLayout? = null
    private var img_show_or_dismiss: ImageView? = null
    private var view_line1: View? = null
    private var view_line2: View? = null

    companion object {
        private const val TAG = "ScreenRecordService"

        const val KEY_SAVE_MODEL = "KEY_SAVE_MODEL"
        const val KEY_CLS = "KEY_CLS"
        const val KEY_XY = "KEY_XY"
        const val KEY_TITLE = "KEY_TITLE"

        /**
         * Passed to startForeground in setNotification.
         */
        private const val NOTIFICATION_ID = 111

        /**
         * 内存卡最小空间
         */
        private const val LIMIT = (5 * 1024 * 1024 + 0.1).toFloat()
    }

    //录屏信息保存、发送
    private lateinit var recordInfo: RecordInfo

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        registerReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent returns before recordInfo is assigned, so later handlers that read the
        // lateinit field rely on an earlier non-null start.
        if (intent == null) {
            return Service.START_REDELIVER_INTENT
        }
        // Each start command replaces recordInfo and calls createFloatView again; KEY_XY must
        // carry at least two ints, x then y, used as the panel offset.
        recordInfo = RecordInfo()
        val xy = intent.getIntArrayExtra(KEY_XY)
        if (xy != null) {
            recordInfo.x = xy[0]
            recordInfo.y = xy[1]
        }
        val lesson: HomeWorkLesson? = intent.getParcelableExtra(KEY_SAVE_MODEL)
        if (lesson != null) {
            recordInfo.lesson = lesson
        }
        // A missing KEY_CLS becomes an empty string rather than null.
        recordInfo.cls = intent.getStringExtra(KEY_CLS) ?: ""
        createFloatView()
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // The argument true also removes the foreground notification posted by setNotification.
        stopForeground(true)
        EventBus.getDefault().unregister(this)
        // Pairs with the registration in onCreate; the receiver is registered once per service
        // instance.
        unregisterReceiver(screenStatusReceiver)
        EasyFloat.dismissAppFloat(TAG)
    }

    // The save dialog posts its events from a background thread; the handlers touch LiveData and views.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvents(event: RecorderEvent) {
        // SUCCESS and EXIT both stop the service and clear the pen dot data, but only EXIT deletes
        // the file at recordInfo.path first.
        when (event.message) {
            RecorderEvent.TYPE_SUCCESS -> {
                stopSelf()
                PenMicroVM.clearDotData()
            }
            RecorderEvent.TYPE_EXIT -> {
                FileUtils.deleteFile(recordInfo.path)
                stopSelf()
                PenMicroVM.clearDotData()
            }
            // event.data is a mode string handled by switchFloatMode; any other value changes
            // nothing.
            RecorderEvent.TYPE_FLOAT -> switchFloatMode(event.data)
        }
    }

    /**
     * The default thread mode delivers on the posting thread, unlike the handler above.
     */
    @Subscribe
    fun handleEvents(event: RecordCommandEvent) {
        when (event.type) {
            // RECORD_START acts as a toggle: once recording or paused it switches pause/resume
            // instead of starting again.
            RecordCommandEvent.RECORD_START -> if (ImageRecorder.isRecordingOrPause) this.onPauseClick() else this.onStartClick()
            RecordCommandEvent.RECORD_PAUSE -> this.onPauseClick()
            RecordCommandEvent.RECORD_SAVE -> this.onStopClick()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.stv_start -> this.onStartClick()
            R.id.stv_time -> this.onPauseClick()
            R.id.stv_stop -> this.onStopClick()
            // Chooses the opposite of the current stv_wb visibility. The !! is reached only from a
            // click on the bound panel.
            R.id.img_show_or_dismiss -> switchFloatMode(if (stv_wb!!.visibility == View.VISIBLE) "FLOAT_MODE_WB_DISMISS" else "FLOAT_MODE_WB_SHOW")
            R.id.stv_wb -> MicroRecordActivity.startNewTask(this)
        }
    }

//******************************************************************************************************

    /**开始计时任务 */
    private fun startTimeTask() {
        //协程进行计时
        lifecycleScope.launchWithCatch {
            // The loop ends only when lifecycleScope is cancelled at service destruction.
            while (true) {
                if (ImageRecorder.isRecording) {
                    // The time is in milliseconds and only grows while ImageRecorder.isRecording,
                    // so paused spans are skipped. After 65 ticks of recording, time is 65000 and
                    // TimeUtils splits it into minutes and seconds.
                    recordInfo.time += 1000
                    stv_time?.apply {
                        text = String.format("%s:%s", TimeUtils.getMinutes(recordInfo.time), TimeUtils.getSeconds(recordInfo.time))
                    }

                }
                delay(1000)
            }
        }
    }

    //显示悬浮
    private fun showAppFloat() {
        // ALL_TIME keeps the panel showing over other apps. START or TOP gravity makes
        // recordInfo.x and recordInfo.y offsets from the top-left corner.
        EasyFloat.with(this).setTag(TAG).setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.START or Gravity.TOP, recordInfo.x, recordInfo.y)
                .setLayout(R.layout.record_controller) { view: View ->
                    stv_wb = view.findViewById(R.id.stv_wb)
                    stv_time = view.findViewById(R.id.stv_time)
                    stv_start = view.findViewById(R.id.stv_start)
                    ll_controller_fun = view.findViewById(R.id.ll_controller_fun)
                    img_show_or_dismiss = view.findViewById(R.id.img_show_or_dismiss)
                    view_line1 = view.findViewById(R.id.view_line1)
                    view_line2 = view.findViewById(R.id.view_line2)
                    stv_start?.setOnClickListener(this)
                    stv_time?.setOnClickListener(this)
                    val stv_stop = view.findViewById<SuperTextView>(R.id.stv_stop)
                    stv_stop.setOnClickListener(this)
                    img_show_or_dismiss?.setOnClickListener(this)
                    stv_wb?.setOnClickListener(this)
                }.registerCallback {
                    createResult { isCreated, msg, _ ->
                        LogUtils.iTag(TAG, "result = $isCreated , message =$msg")
                    }
                }.show()
    }

    private fun createFloatView() {
        // With too little storage only SdcardValidDialog is shown and no panel is created.
        if (!sdcardValidState()) {
            SdcardValidDialog(applicationContext).show()
            return
        }
        showAppFloat()
    }

    /** 判断内存卡是否有足够空间录屏  */
    private fun sdcardValidState(): Boolean {
        val sdMB = SdcardInfo.getSDAvailableSize()
        return sdMB > LIMIT
    }

    private fun onStartClick() {
        // A fast double click, a recording already running or paused, or a file that cannot be
        // created all return before any projection request.
        if (ToolUtils.isFastDoubleClick()) {
            return
        }
        if (ImageRecorder.isRecordingOrPause) {
            //正在录制或暂停中
            return
        }
        if (!FileUtils.createOrExistsFile(recordInfo.path)) {
            return
        }
        lifecycleScope.launchWithCatch({
            //打开权限请求框，获取相关的信息
            setNotification()
            // STATUS_START here and STATUS_END in finallyBlock bracket the request, so STATUS_END
            // is posted on success and on failure alike.
            EventBus.getDefault().post(MediaProjectionStateEvent("STATUS_START"))
            // This suspends until RxMediaProjection returns; the cast assumes the result is a
            // MediaProjection.
            val projection = RxMediaProjection.request(action = RxMediaProjection.ACTION.ACTION_RECORD) as MediaProjection
            LogUtils.iTag(TAG, "Start recording screen to " + recordInfo.path + " build = " + Build.VERSION.SDK_INT)
            switchFloatMode("FLOAT_MODE_STANDARD")
            // displayMetrics is recomputed on each read: pads use TDevice.getPadSize and other
            // devices get getLimitDisplayMetrics(1280).
            ImageRecorder.start(projection, recordInfo.path, displayMetrics)
            startTimeTask()
            // If the projection stops while ImageRecorder is still recording or paused, EXIT is
            // posted, which deletes the file and stops the service. The callback unregisters
            // itself first so it runs once.
            projection.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() {
                    super.onStop()
                    projection.unregisterCallback(this)
                    if (ImageRecorder.isRecordingOrPause) {
                        LogUtils.iTag(TAG, "录屏停止，可能被其他App请求了")
                        EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_EXIT))
                    }
                }
            }, null)
        }, {
            // Any exception in the start block, including a refused projection, is logged and
            // handled as EXIT.
            LogUtils.iTag(TAG, it.message)
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_EXIT))
        }, finallyBlock = {
            EventBus.getDefault().post(MediaProjectionStateEvent("STATUS_END"))
        })
    }

    private fun onPauseClick() {
        // Toggles pause and resume based on isRecording; the pause and resume methods also update
        // the stv_time icon.
        if (ImageRecorder.isRecording) {
            pauseRecording()
        } else {
            resumeRecording()
        }
    }

    private var saveDialog: RecordSaveDialog? = null
    private fun onStopClick() {
        // Does nothing unless a recording is running or paused.
        if (!ImageRecorder.isRecordingOrPause) {
            return
        }
        // Recording is paused before the save dialog opens, so nothing is captured while the user
        // decides.
        pauseRecording()
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated stop commands do not stack dialogs.
        if (saveDialog == null || saveDialog?.isShowing == false) {
            saveDialog = RecordSaveDialog(applicationContext, recordInfo)
            saveDialog?.show()
        }
    }

    private val screenStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // This flag is set only when the screen went off during a recording in ImageRecorder.state
        // 2. Only that case resumes automatically on screen on, and a recording the user paused
        // stays paused.
        private var screenOff = false
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.i(TAG, "screenStatusReceiver onReceive action: $action")
            if (Intent.ACTION_SCREEN_ON == action) {
                if (screenOff) {
                    screenOff = false //灭屏又重亮时才需要恢复
                    // Handler() binds to the current thread's looper, which is the main thread for
                    // this receiver. The 700 ms callback resumes only if screenOff has not been
                    // set again in the meantime.
                    Handler().postDelayed({
                        if (screenOff) {
                            return@postDelayed //700ms后判断状态，防止锁屏后又立马调用开屏，导致录制停止的问题
                        }
                        resumeRecording()
                    }, 700)
                }
            } else if (Intent.ACTION_SCREEN_OFF == action) {
                if (ImageRecorder.state == 2) {
                    pauseRecording()
                    screenOff = true
                }
            }
        }
    }

    /**
     * Screen on and off broadcasts reach only receivers registered at runtime, so this is done in
     * onCreate.
     */
    private fun registerReceiver() {
        val screenStatusFilter = IntentFilter()
        screenStatusFilter.addAction(Intent.ACTION_SCREEN_OFF)
        screenStatusFilter.addAction(Intent.ACTION_SCREEN_ON)
        registerReceiver(screenStatusReceiver, screenStatusFilter)
    }

    private fun pauseRecording() {
        ImageRecorder.pause()
        stv_time?.tag = "pause"
        // The play icon shows while paused and the stop icon while recording. The tag string
        // records the last action taken.
        stv_time?.setDrawable(R.mipmap.icon_tea_play)
    }

    private fun resumeRecording() {
        ImageRecorder.resume()
        stv_time?.tag = "resume"
        stv_time?.setDrawable(R.mipmap.icon_tea_stop)
    }

    private fun setNotification() {
        //设置前台服务
        val notification: Notification =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //适配安卓8.0
                    val channelId = "record"
                    val channelName = "录屏"
                    // Creating a channel that already exists changes little beyond its name, so
                    // calling this on every start is harmless.
                    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    manager.createNotificationChannel(channel)
                    Notification.Builder(applicationContext, channelId)
                            .setContentTitle(AppUtils.getAppName())
                            .setContentText("录屏中...")
                            .setSmallIcon(R.mipmap.logo_tec)
                            .setWhen(System.currentTimeMillis())
                            .build()
                } else {
                    // Before Android O the builder takes no channel id.
                    Notification.Builder(applicationContext)
                            .setContentTitle(AppUtils.getAppName())
                            .setContentText("录屏中...")
                            .setSmallIcon(R.mipmap.logo_tec)
                            .setWhen(System.currentTimeMillis())
                            .build()
                }
        startForeground(NOTIFICATION_ID, notification)
    }

    //切换悬浮布局
    private fun switchFloatMode(mode: String?) {
        // Null or unknown modes fall through and leave the layout unchanged. STANDARD hides the
        // whiteboard button, both dividers and the toggle; WB_DISMISS hides the whiteboard button
        // and view_line1 but keeps view_line2 and the toggle.
        when (mode) {
            "FLOAT_MODE_START" -> {
                stv_start?.visible()
                ll_controller_fun?.gone()
            }
            "FLOAT_MODE_STANDARD" -> {
                stv_start?.gone()
                ll_controller_fun?.visible()
                stv_wb?.gone()
                view_line1?.gone()
                view_line2?.gone()
                img_show_or_dismiss?.gone()
            }
            "FLOAT_MODE_WB_SHOW" -> {
                stv_start?.gone()
                ll_controller_fun?.visible()
                stv_wb?.visible()
                img_show_or_dismiss?.visible()
                view_line1?.visible()
                view_line2?.visible()
                img_show_or_dismiss?.setImageResource(R.mipmap.record_packup)
            }
            "FLOAT_MODE_WB_DISMISS" -> {
                stv_start?.gone()
                ll_controller_fun?.visible()
                stv_wb?.gone()
                img_show_or_dismiss?.visible()
                view_line1?.gone()
                view_line2?.visible()
                img_show_or_dismiss?.setImageResource(R.mipmap.record_open)
            }
        }
    }
//******************************************************************************************************

    /**
     * 获取屏幕参数
     */
    private val displayMetrics: IntArray
        get() = if (AppConfig.isPad()) TDevice.getPadSize() else getLimitDisplayMetrics(1280)

    /**
     * 获取限制的 宽、高
     *
     * @param limit 限制的宽度
     * @return 数组 w 宽， h 高
     * [0] w
     * [1] h
     */
    private fun getLimitDisplayMetrics(limit: Int): IntArray {
        // size[0] and size[1] are width and height, and size[2] is copied to result[2] unchanged.
        val size = TDevice.getRealSize()
        val result = IntArray(3)
        var newW = size[0]
        var newH = size[1]
        result[2] = size[2]

        // Only a width above the limit is scaled. Both sides are kept in proportion and rounded
        // down to multiples of 16. For 2340x1080, width becomes 1280 and height becomes
        // 1280/2340*1080 = 590, rounded down to 576. A portrait 1080x2340 is returned as is
        // because 1080 is not above 1280.
        if (newW > limit && !isSpecialWH(newW, newH)) {
            result[0] = limit / 16 * 16
            result[1] = (limit.toDouble() / newW * newH).toInt() / 16 * 16
        } else {
            result[0] = newW
            result[1] = newH
        }
        return result
    }

    /**
     * 长宽比特殊的分辨率
     */
    private fun isSpecialWH(width: Int, height: Int): Boolean {
        // 1424x720 in either orientation keeps its native size even though 1424 exceeds the 1280
        // limit.
        return width == 1424 && height == 720 || width == 720 && height == 1424
    }
}

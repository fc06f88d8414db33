/*
 * Shows a floating control panel over other apps and drives a screen recording through the shared
 * ImageRecorder instance, then passes the saved file to ScreenRecordUploadService. An
 * ACTION_NOTIFY_RECORD_START intent builds the panel, and its buttons call the click handlers,
 * which switch row visibility and view tags and call into ImageRecorder. RecorderEvent messages
 * posted on EventBus feed back elapsed time, layout mode, cancellation, the upload flag and the
 * saved path to handleEvents. Screen-off and screen-on broadcasts reach the recorder through the
 * same pauseRecording call as the pause button, and a wake lock is held from onCreate until
 * onDestroy.
 */
package com.seltavex.compentservice.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.brasavia.screenrecorder.dialog.SdcardValidDialog
import com.seltavex.compentservice.R
import com.seltavex.compentservice.common.greendao.manager.RecordDbManger
import com.seltavex.compentservice.common.record.RecordUploadPresenter
import com.seltavex.compentservice.common.record.dialog.RecordSaveDialog
import com.seltavex.compentservice.common.record.recorder.ImageRecorder
import com.seltavex.compentservice.common.record.util.RecordInfo
import com.seltavex.compentservice.common.record.util.RecorderEvent
import com.seltavex.compentservice.upload.OssUploadPresenter
import com.seltavex.library_utils.FileUtils
import com.seltavex.library_utils.KLog
import com.seltavex.library_utils.LogUtils
import com.seltavex.library_utils.ToastUtil
import com.seltavex.library_utils.Util
import com.seltavex.library_utils.Utils
import com.seltavex.libraryframework.utils.AppManager
import com.seltavex.libraryframework.utils.SDCardHelper
import com.seltavex.libraryframework.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 录屏服务
 */
class ScreenRecordService : Service() {
    /**
     * Also the EasyFloat tag of the panel, so hide() and onShowOrHide find and dismiss the panel
     * through this value.
     */
    private var TAG = "ScreenRecordService"
    private var TAGZ = "ScreenRecordZoomService"
    /**
     * Created with no looper argument while the service is being constructed, so posted runnables
     * run on the main thread; the screen receiver uses it for its delayed callback.
     */
    var mHandler = Handler()
    /**
     * Set after the panel is shown and cleared by hide(); createFloatView returns early while it
     * is true, so a repeated start intent does not build a second panel.
     */
    private var mHasShown = false
    /**
     * Set by onStartClick and cleared only by hide(); onShowOrHide uses it to choose between
     * collapsing the recording rows and collapsing the start row.
     */
    private var isRecord = false
    /**
     * True after the panel is created and after a drag ends while it is expanded; onShowOrHide
     * consumes it to send one synthetic move event on the next collapse.
     */
    private var isDrag = false
    /**
     * Written only by event 5 and forwarded to the upload service under the "isGoOss" key.
     */
    private var isGoOss = true
    /**
     * Shared recording state: x and y from the start intent, elapsed milliseconds from event 1,
     * and the output path used to create the file, start the recorder and delete the file on
     * cancel.
     */
    private var recordInfo = RecordInfo()
    private var mWakeLock: PowerManager.WakeLock? = null
    /**
     * These view references are filled in createdResult and stay null until the panel exists,
     * which is why every access goes through ?. calls.
     */
    private var time_n: TextView? = null
    private var time_ns: TextView? = null
    private var point1: ImageView? = null
    private var point2: ImageView? = null
    private var animationDrawable: AnimationDrawable? = null
    private var animationDrawable2: AnimationDrawable? = null
    private var ll_close_or_dismiss: LinearLayout? = null
    private var ll_controller_parent: LinearLayout? = null
    private var ll_pause: LinearLayout? = null
    private var ll_second: LinearLayout? = null
    private var ll_first: LinearLayout? = null
    private var ll_record_time: LinearLayout? = null
    private var ll_record_times: LinearLayout? = null
    private var img_pause: ImageView? = null
    private var img_dismiss: ImageView? = null
    private var tx_pause: TextView? = null

    companion object {

        /**
         * Id passed to startForeground; onDestroy removes that notification with
         * stopForeground(true).
         */
        private var NOTIFICATION_ID = 111
        /**
         * onStartCommand acts only on intents carrying this action; any other action, or none,
         * leaves the service idle.
         */
        @JvmField
        var ACTION_NOTIFY_RECORD_START = "com.rallevel.action.RECORD.START"
        /**
         * Stops the recorder, then posts event 3, which handleEvents turns into stopSelf plus
         * deletion of the recording file.
         */
        @JvmStatic
        fun closePush(){
            ImageRecorder.INSTANCE.stop()
            EventBus.getDefault().post(RecorderEvent(3,""))
        }

    }
    private val recordUploadPresenter: RecordUploadPresenter? = null
    private val ossUploadPresenter: OssUploadPresenter? = null

    /**
     * Pauses on screen off only when ImageRecorder reports state 2 and remembers it in screenOff;
     * on the next screen on it calls pauseRecording once more, but only after the screen has
     * stayed on for the delay.
     */
    private val screenStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        private var screenOff = false
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            KLog.e(TAG, "screenStatusReceiver onReceive action: $action")
            if (action == Intent.ACTION_SCREEN_ON) {
                if (screenOff) {
                    // Example: screen on, then off again 300 ms later while state is 2, sets
                    // screenOff back to true, so the pending runnable skips its pauseRecording
                    // call.
                    val delayTime = 700
                    screenOff = false

                    mHandler.postDelayed(object : Runnable {
                        override fun run() { //延时后屏幕仍亮着才切换暂停状态
                            if (!screenOff) {
                                pauseRecording()
                            }
                        }
                    }, delayTime.toLong())
                }
            } else if (action == Intent.ACTION_SCREEN_OFF) {
                if (ImageRecorder.INSTANCE.getState() == 2) {
                    pauseRecording()
                    screenOff = true
                }
            }
        }
    }

    /**
     * Registers EventBus and the screen receiver before any start command arrives; onDestroy
     * undoes both, so the two methods must stay paired.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        registerReceiver();
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (pm != null) {
            // FULL_WAKE_LOCK keeps the screen and CPU on while the service lives; it is acquired
            // without a timeout and released only in onDestroy.
            mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock")
        }
        mWakeLock?.acquire()
    }

    /**
     * Reads an optional "xy" int array, expected to hold at least two entries, into recordInfo,
     * initialises the record database and builds the panel; START_NOT_STICKY means the system does
     * not restart the service after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (intent.action != null) {
            if (intent.action == ACTION_NOTIFY_RECORD_START) {
                var extras=intent.extras
                if(extras!=null){
                  var xyArray=extras.getIntArray("xy")
                    if(xyArray!=null){
                        recordInfo.setX(xyArray[0])
                        recordInfo.setY(xyArray[1])
                    }
                }
                RecordDbManger.getInstance().init(Utils.getApp())
                createFloatView()
            }
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Tears down in reverse of setup: leaves foreground and removes the notification, unregisters
     * both listeners, dismisses the panel and releases the wake lock.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        EventBus.getDefault().unregister(this)
        unregisterReceiver(screenStatusReceiver)
        hide()
        if (mWakeLock != null) {
            mWakeLock?.release()
        }
    }

    /**
     * Resetting both flags lets a later createFloatView build the panel again from a clean state.
     */
    private fun hide() {
        EasyFloat.dismissAppFloat(tag = TAG)
        mHasShown = false
        isRecord = false
    }

    /**
     * With 5 MB or less free it shows a warning dialog but still goes on; the panel attaches to
     * the current activity, stays shown across apps and sits on the right edge, and a toast
     * announces it each time it is built.
     */
    private fun createFloatView() {

        if(!sdcardValidState()){
            SdcardValidDialog(applicationContext).show()
        }
        if(mHasShown){
            return
        }
        EasyFloat.with(AppManager.getAppManager().currentActivity())
            .setTag(TAG)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.RIGHT)
            .setGravity(Gravity.RIGHT)
            .setLayout(R.layout.record_controller) {
                //第一个(start),开始录课
               it.findViewById<View>(R.id.ll_start).setOnClickListener {
                   onStartClick()
               }
                //第一个(close),关闭
                it.findViewById<View>(R.id.ll_close).setOnClickListener {
                    onCloseClick()
                }
                //第1、2个(close,dismiss)，展开、收起
                it.findViewById<View>(R.id.ll_close_or_dismiss).setOnClickListener {
                    onShowOrHide()
                }
                //第二个(pause),暂停或者继续
                it.findViewById<View>(R.id.ll_pause).setOnClickListener {
                    onPauseClick()
                }
                //第二个(end),结束录课
                it.findViewById<View>(R.id.ll_end).setOnClickListener {
                    onStopClick()
                }
            }
            .registerCallbacks(object : OnFloatCallbacks {
                // Only counts a drag while the panel is expanded (tag not "show"); onShowOrHide
                // reacts to it on the next collapse.
                override fun dragEnd(view: View) {
                    KLog.e(TAG, "dragEndx=" + isDrag)
                    if (!"show".equals(img_dismiss?.tag)) {
                        isDrag = true
                    }
                }

                // Caches every view the handlers touch. The point1 and point2 backgrounds are cast
                // to AnimationDrawable, so the layout must give them animation backgrounds or the
                // cast throws. Tag "hide" marks the panel as expanded, so the first toggle
                // collapses it.
                override fun createdResult(
                    isCreated: Boolean,
                    msg: String?,
                    view: View
                ) {
                    ll_first = view.findViewById(R.id.ll_first)
                    ll_second = view.findViewById(R.id.ll_second)
                    time_n = view.findViewById(R.id.time_n)
                    time_ns = view.findViewById(R.id.time_ns)
                    point1 = view.findViewById(R.id.point1)
                    animationDrawable = point1?.getBackground() as AnimationDrawable
                    point2 = view.findViewById(R.id.point2)
                    animationDrawable2 = point2?.getBackground() as AnimationDrawable
                    ll_record_time = view.findViewById(R.id.ll_record_time)
                    ll_record_times = view.findViewById(R.id.ll_record_times)
                    ll_pause = view.findViewById(R.id.ll_pause)
                    img_pause = view.findViewById(R.id.img_pause)
                    tx_pause = view.findViewById(R.id.tx_pause)
                    img_dismiss = view.findViewById(R.id.img_show_or_dismiss)
                    ll_close_or_dismiss = view.findViewById(R.id.ll_close_or_dismiss)
                    ll_controller_parent = view.findViewById(R.id.ll_controller_parent)
                    isDrag = true
                    img_dismiss?.setTag("hide")
                }

                override fun show(view: View) {

                }

                override fun hide(view: View) {

                }

                override fun touchEvent(
                    view: View,
                    event: MotionEvent
                ) {
                }

                override fun drag(
                    view: View,
                    motionEvent: MotionEvent
                ) {
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]
                }

                override fun dismiss() {

                }
            }).show()
        mHasShown=true
        var toast = Toast.makeText(
            Util.getContext(),
            "屏幕录制功能开启，点击可以录制微课",
            Toast.LENGTH_SHORT
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()

    }

    /**
     * Marks recording, starts both dot animations and switches to the controls row before
     * startOrStopRecording, which takes its start branch because the recorder is not yet running.
     */
    private fun onStartClick() {
        isRecord = true
        animationDrawable?.start()
        animationDrawable2?.start()
        switchFloatMode("FLOAT_MODE_STANDARD")
        startOrStopRecording()
    }

    /**
     * stopSelf leads to onDestroy, which performs all cleanup, including dismissing the panel.
     */
    private fun onCloseClick() {
        stopSelf()
    }

    /**
     * The tag on img_dismiss holds the state: "hide" means expanded and the tap collapses it,
     * "show" means collapsed and the tap expands it. While recording, collapsing swaps the
     * controls and full timer for the compact timer; otherwise it hides the start row.
     */
    private fun onShowOrHide() {
        if ("hide".equals(img_dismiss?.tag)) {
            if (isRecord) {
                ll_second?.visibility = View.GONE
                ll_record_time?.visibility = View.GONE
                ll_record_times?.visibility = View.VISIBLE
            } else {
                ll_record_time?.visibility = View.GONE
                ll_first?.visibility = View.GONE
            }
            img_dismiss?.setImageResource(R.drawable.ic_svg_record_open)
            img_dismiss?.setTag("show")

            //当前view
            var view = EasyFloat.getAppFloatView(tag = TAG)
            var location = IntArray(2)
            img_dismiss?.getLocationOnScreen(location)
            var x = location[0]
            var y = location[1]
            KLog.e(TAG, "移动前x=" + x + "---y=" + y)
            // After a drag, the collapse sends the float view one ACTION_MOVE 50 ms later at the
            // icon's screen position as read before the rows changed; clearing isDrag first limits
            // this to once per drag.
            if (isDrag) {
                KLog.e(TAG, "进来了")
                isDrag = false
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        val motionEvent: MotionEvent = MotionEvent.obtain(
                            System.currentTimeMillis(),
                            System.currentTimeMillis() + 100,
                            MotionEvent.ACTION_MOVE,
                            x.toFloat(),
                            y.toFloat(),
                            0
                        )
                        view?.dispatchTouchEvent(motionEvent)
                    }

                }, 50)
            }
        } else {
            if (isRecord) {
                ll_second?.visibility = View.VISIBLE
                ll_record_time?.visibility = View.VISIBLE
                ll_record_times?.visibility = View.GONE
            } else {
                ll_record_time?.visibility = View.INVISIBLE
                ll_first?.visibility = View.VISIBLE
            }
            img_dismiss?.setImageResource(R.drawable.ic_svg_record_packup)
            img_dismiss?.setTag("hide")
        }
    }

    /**
     * The ll_pause tag "pause" marks the paused look; its tag starts null, so the first tap takes
     * the else branch. pauseRecording runs in both branches, so whether the recorder pauses or
     * resumes is decided inside ImageRecorder.pause.
     */
    private fun onPauseClick() {
        if ("pause".equals(ll_pause?.tag)) {
            ll_pause?.setTag("resume")
            img_pause?.setImageResource(R.drawable.ic_svg_record_pause)
            tx_pause?.setText("暂停")
            animationDrawable?.start()
            animationDrawable2?.start()
        } else {
            ll_pause?.setTag("pause")
            img_pause?.setImageResource(R.drawable.ic_svg_record_goon)
            tx_pause?.setText("继续")
            animationDrawable?.stop()
            animationDrawable2?.stop()
        }
        pauseRecording()
    }

    private fun onStopClick() {
        startOrStopRecording()
    }

    /**
     * Stops when the recorder is running, otherwise starts, so the start and end buttons share it.
     */
    private fun startOrStopRecording() {
        if (ImageRecorder.INSTANCE.isRecording()) {
            //1.判断时长是否够小于5秒提示
            var time = recordInfo.getTime();
            // Elapsed time comes from event 1 in whole seconds times 1000: data "5" gives 5000 and
            // is refused, data "6" gives 6000 and stops.
            if (time <= 5000) {
                ToastUtil.showShort("录制时长少于5秒不支持结束录制")
                return
            }
            // The recorder is stopped before the save dialog opens, and the controller rows are
            // hidden while the dialog is up.
            ImageRecorder.INSTANCE.stop();
            RecordSaveDialog(applicationContext, recordInfo).show()
            ll_controller_parent?.visibility = View.GONE
        } else {
            //创建录制文件后申请录屏权限并开始录制
            if (FileUtils.createOrExistsFile(recordInfo.getPath())) {
                RxMediaProjection.request(
                    applicationContext,
                    RxMediaProjection.ACTION.ACTION_RECORD
                )
                    .subscribe({ mediaProjection ->
                        ImageRecorder.INSTANCE.start(mediaProjection, recordInfo.getPath())
                        setNotification()
                    }) { throwable ->
                        LogUtils.iTag(TAG, throwable.message)
                        EventBus.getDefault().post(RecorderEvent(3, ""))
                    }
            }
        }
    }

    /**
     * From API 26 a low-importance "record" channel is created before building, since the builder
     * there needs a channel id; older versions use the channel-less builder. startForeground is
     * called only after recording has started.
     */
    private fun setNotification() {
        var notification: Notification = Notification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channel = NotificationChannel(
                "record",
                "录屏", NotificationManager.IMPORTANCE_LOW
            )
            var notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel);
            notification = Notification.Builder(applicationContext, "record")
                .setContentTitle("云课堂智慧职教")
                .setContentText("录屏中...")
                .setSmallIcon(R.drawable.logo)
                .setWhen(System.currentTimeMillis())
                .build()
        } else {
            notification = Notification.Builder(applicationContext)
                .setContentTitle("云课堂智慧职教")
                .setContentText("录屏中...")
                .setSmallIcon(R.drawable.logo)
                .setWhen(System.currentTimeMillis())
                .build()
        }
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * Only "FLOAT_MODE_STANDARD" changes anything: the start row is hidden and the controls and
     * timer rows are shown. Null, empty or other values, including those from event 4, are
     * ignored.
     */
    private fun switchFloatMode(s: String?) {
        if (!StringUtils.isEmpty(s)) {
            when (s) {
                "FLOAT_MODE_STANDARD" -> {
                    ll_first?.visibility = View.GONE
                    ll_second?.visibility = View.VISIBLE
                    ll_record_time?.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * SD卡可用空间是否大于5MB
     *
     * @return 可用空间大于5MB时返回true, 反之返回false
     */
    private fun sdcardValidState(): Boolean {
       // 5242880 is 5 × 1024 × 1024 bytes, and the comparison is strict, so exactly 5 MB counts as
       // too little.
       return SDCardHelper().getSDAvailableSize() > 5242880L;
    }

    /**
     * 注册广播接收器
     */
    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        registerReceiver(screenStatusReceiver, filter)
    }

    /**
     * Message codes: 1 carries elapsed seconds, which toLong parses (it throws on non-numeric
     * data), and writes the same text to both timer labels. 4 passes a mode to switchFloatMode. 3
     * stops the service and deletes the file. 5 sets isGoOss false only for the exact text
     * "false", otherwise true. 2 carries the saved path for upload.
     */
    @Subscribe
    fun handleEvents(event: RecorderEvent) {
        when (event.message) {
            1 ->{
                recordInfo.setTime(event.data.toLong()*1000)
                val time = String.format("%s:%s", TimeUtils.getMinutes(recordInfo.getTime()),TimeUtils.getSeconds(recordInfo.getTime()))
                time_n?.setText(time);
                time_ns?.setText(time);
            }
            4 ->{
                switchFloatMode(event.data);
            }

            3 ->{
                this.stopSelf();
                FileUtils.deleteFile(recordInfo.getPath());

            }

            5 ->{
                if ("false".equals(event.data)) {
                    isGoOss = false;
                } else {
                    isGoOss = true;
                }
            }

            2 ->{
                startUpload(event.data)
            }
        }
    }

    /**
     * Looks up the saved record by path. timeLong is the stored total time divided by 1000, for
     * example "65000" gives 65, and it is 0 when no record matches. The path, isGoOss and timeLong
     * go to the upload service, and this service then stops itself.
     */
    private fun startUpload(data: String?) {
        var service= Intent(applicationContext, ScreenRecordUploadService::class.java)

        service.setAction(ScreenRecordUploadService.ACTION_NOTIFY_RECORDUPLOAD_START)
        var model= RecordDbManger.getInstance().selectByPath(data)
        var bundle=Bundle()
        bundle.putString("data",data)
        bundle.putBoolean("isGoOss",isGoOss)
        var timeLong = if (model != null) Integer.parseInt(model.getVideoTotalTime()) / 1000 else 0;
        bundle.putInt("timeLong", timeLong);
        service.putExtras(bundle)
        ServiceUtils.safeStartService(applicationContext, service)
        this.stopSelf()
    }


    /**
     * Single entry point to ImageRecorder.pause for both the pause button and the screen-state
     * receiver.
     */
    private fun pauseRecording() {
        ImageRecorder.INSTANCE.pause()
    }

}

/*
 * Runs the student side of a screen-share push as a foreground service, started through
 * startRecorder with a parcelled StuOnScreenModel. Each start command stores that model, posts the
 * foreground notification, adds a small floating overlay with a flashing indicator, and then
 * launches screen capture. Capture results, connection results and stop requests all reach
 * subscribeRecorderEvent as RecorderEvent posts on the main thread, which confirms the share or
 * stops the service. onDestroy undoes everything init set up, including the shared
 * RtspModelManager.recorderModel.
 */
package com.brasavia.rtsp

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.brasavia.classroom.common.clsconnect.bean.StuOnScreenModel
import com.brasavia.classroom.common.clsconnect.helper.BackStateManger
import com.brasavia.classroom.lib.R
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.rtsp.event.RecorderEvent
import com.brasavia.rtsp.utils.RtspModelManager
import com.brasavia.utils.RxMediaProjection
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ServiceUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description  同屏推流后台服务
 */
class RecorderService : LifecycleService() {

    companion object {
        const val KEY_MODEL = "KEY_MODEL"
        /**
         * The model travels as a Parcelable extra under KEY_MODEL, and init reads it back with
         * getParcelableExtra.
         */
        fun startRecorder(context: Context?, model: StuOnScreenModel?) {
            val intent = Intent(context, RecorderService::class.java)
            intent.putExtra(KEY_MODEL, model)
            ServiceUtils.safeStartService(context, intent)
        }
    }

    private val TAG = "RecorderService"
    private val NOTIFICATION_ID = 110
    private var mScreenModel: StuOnScreenModel? = null
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        // Registration happens once per service instance, and onDestroy removes it. This is done
        // here rather than in init because a running service can get several start commands.
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        init(intent)
        // The system will not restart the service with a null intent after it is killed, so init
        // never sees a restart without a model.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cleanup clears the shared push model first, then releases the capture and recording
        // resources, then removes the notification, the flashing timer and the overlay.
        RtspModelManager.recorderModel = null
        EventBus.getDefault().unregister(this)
        RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_PUSH)
        MediaRecorder.release()
        stopForeground(true)
        stopFlashing()
        hide()
        super.onDestroy()
    }

    private fun init(intent: Intent?) {
        LogUtils.iTag(TAG, "init -- command")
        intent?.also {
            // A null intent leaves any model from an earlier command in place, so only a service
            // that never had a model stops here.
            mScreenModel = it.getParcelableExtra(KEY_MODEL)
        }
        if (mScreenModel == null) {
            stopSelf()
            return
        }
        //设置当前推流模型
        RtspModelManager.recorderModel = mScreenModel
        setNotification()
        // createFloatView must run before startFlashing and show, because it creates the indicator
        // view and the window manager that those two methods use.
        createFloatView()
        startFlashing()
        show()
        checkAudio()
        LogUtils.iTag(TAG, "init -- end")
    }

    private fun checkAudio() {
        startDeskPublisher(false)
    }


    private fun startDeskPublisher(useAudio: Boolean = false) {
        LogUtils.iTag(TAG, "开始请求录屏权限")
        lifecycleScope.launchWithCatch({
            val mediaProjection = RxMediaProjection.request(RxMediaProjection.ACTION.ACTION_PUSH)
            // The permission dialog can stay open for some time, so the class state is checked
            // again after it returns, and the push is dropped if the share has already ended.
            if (!BackStateManger.getInstance().isScreen()) {
                LogUtils.iTag(TAG, "老师已经结束讲解,不在请求同屏")
                ToastUtil.showToast("老师已经结束了你的讲解")
                stopSelf()
                return@launchWithCatch
            }
            val url = ClsConnectManger.getInstance().qryNewestOrCurrentDevice()!!.run {
                "rtsp://%s:%s/%s.sdp".format(realBoardIp, "555", mScreenModel!!.streamid)
            }
            //执行同屏推流请求
            ClsConnectManger.getInstance()
                .sendStuOnScreenCommand(mScreenModel!!.streamid, url, "", mScreenModel!!.group)
            LogUtils.iTag(TAG, "录屏权限请求成功 url = $url")

            // Any session from an earlier start command is released before the new one is bound.
            MediaRecorder.release()
            MediaRecorder.bindSession(
                MediaRecordSession().setUrl(url).setUid(UserInfoHelper.getUserId())
                    .setUname(UserInfoHelper.getUserName()).setRole("student").recordAudio(false)
                    .setUseAudio(useAudio).setMediaProjection(mediaProjection)
                    .connect(this@RecorderService) {
                        // The connect callback's Boolean is turned into an event. true gives
                        // connect, which sends the confirm command. false shows an error and gives
                        // stop_by_self, which ends the service.
                        EventBus.getDefault().post(
                            RecorderEvent(
                                if (it)
                                    RecorderEvent.Event.connect
                                else {
                                    ToastUtil.error("连接服务器失败，请重启大屏后重试", 0)
                                    RecorderEvent.Event.stop_by_self
                                }
                            )
                        )
                    }
            )
        }, {
            // Any exception thrown in the block, including one from the projection request, is
            // handled as the student refusing. The service is stopped through the event, and the
            // teacher is sent a refuse command for the model's group.
            LogUtils.iTag(TAG, it.message)
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.Event.stop_by_self))
            ClsConnectManger.getInstance().sendStuOnScreenRefuseCommand(mScreenModel!!.group)
            ToastUtil.showToast("你拒绝了老师的上大屏请求")
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRecorderEvent(event: RecorderEvent) {
        LogUtils.iTag(TAG, "RecorderEvent = ${event.mEvent}")
        // Both stop events reopen the player screen when RtspModelManager.playerModel is set. Only
        // a stop sent by the teacher also shows a notice.
        when (event.mEvent) {
            RecorderEvent.Event.connect -> {
                ClsConnectManger.getInstance().sendStuOnScreenConfirmCommand(mScreenModel!!.group)
            }

            RecorderEvent.Event.stop_by_pc -> {
                openPlayer()
                stopSelf()
                ToastUtil.info("老师结束了你的讲解", 0)
            }

            RecorderEvent.Event.stop_by_self -> {
                openPlayer()
                stopSelf()
            }

            else -> {}
        }
    }

    private var disposable: Disposable? = null

    private fun setNotification() {
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, a notification must have a channel. Creating a channel again
            // with the same "screen" id has no further effect, so repeated start commands can call
            // this safely.
            val channel = NotificationChannel("screen", "同屏", NotificationManager.IMPORTANCE_HIGH)
            val systemService = getSystemService(NOTIFICATION_SERVICE)
            (systemService as NotificationManager).createNotificationChannel(channel)
            notification = Notification.Builder(applicationContext, "screen").setSmallIcon(applicationInfo.icon).setContentTitle("课堂互动").setContentText("同屏中...")
                .setWhen(System.currentTimeMillis()).build()
        } else {
            notification =
                Notification.Builder(applicationContext).setSmallIcon(applicationInfo.icon).setContentTitle("课堂互动").setContentText("同屏中...")
                    .setWhen(System.currentTimeMillis()).build()
        }
        // startForeground is reached on every start command that has a model, before the slow
        // permission request begins.
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun openPlayer() {
        if (RtspModelManager.playerModel != null) {
            PlayerActivity.startPlayerActivity(this)
        }
    }

    /*****************悬浮框********************/
    private var mWindowManager: WindowManager? = null

    // 悬浮窗的布局
    private var mFloatLayout: LinearLayout? = null
    private var wmParams: WindowManager.LayoutParams? = null
    private var mHasShown = false
    private var mImageViewFlash: ImageView? = null

    private fun startFlashing() {
        // Any earlier timer is disposed first, so a second start command does not leave two
        // subscriptions changing the same view.
        stopFlashing()
        mImageViewFlash?.visible()

        // interval emits 0, 1, 2, ... once every 20 seconds. The first tick, 0 at 20 s, paints the
        // indicator red, and the next tick, 1 at 40 s, paints it black, so the colour changes
        // every 20 seconds.
        disposable = Observable.interval(20, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            mImageViewFlash?.setBackgroundColor(if (it % 2 == 0L) 0xFFFF0000.toInt() else 0xFF000000.toInt())
        }
    }

    private fun stopFlashing() {
        // Disposing is skipped when there is no timer or it is already disposed, so onDestroy can
        // call this without startFlashing having run.
        disposable?.run {
            if (isDisposed.not()) {
                dispose()
            }
        }
    }

    private fun createFloatView() {
        wmParams = WindowManager.LayoutParams()
        mWindowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 设置WindowManager.LayoutParams的相关属性
        wmParams?.let {
            // On Android O and later, with a target SDK above 22, the overlay window type is used;
            // otherwise TYPE_PHONE is used.
            it.type = getFloatWindowType()
            it.format = PixelFormat.RGBA_8888

            // 悬浮窗不获取焦点
            it.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            it.gravity = Gravity.START or Gravity.TOP
            it.x = 10
            it.y = 10

            // 设置悬浮窗的长和宽
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // Any overlay attached by an earlier start command is removed before a new one is made.
        hide()
        val layoutInflater = LayoutInflater.from(application)

        mFloatLayout = layoutInflater.inflate(R.layout.layout_record_controller, null) as LinearLayout
        mImageViewFlash = mFloatLayout!!.findViewById(R.id.img_flashing)
        // Measuring with UNSPECIFIED lets the layout work out its natural size before it is
        // attached with WRAP_CONTENT bounds.
        mFloatLayout!!.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The screen stays on only while this view is attached, which means from show until hide.
        mFloatLayout?.keepScreenOn = true
    }


    // 隐藏悬浮窗
    private fun hide() {
        try {
            // The view is removed only when it was marked shown and is still attached, so a hide
            // after the window has already dropped the view does not throw. mHasShown is reset in
            // every case.
            if (mHasShown && (null != mWindowManager && null != mFloatLayout) && mFloatLayout?.isAttachedToWindow == true) {
                mWindowManager?.removeViewImmediate(mFloatLayout)
            }
            mHasShown = false
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "hide", e.toJson())
        }
    }

    // 显示悬浮窗
    private fun show() {
        try {
            // mHasShown guards against adding the same view twice, which WindowManager rejects
            // with an exception.
            if (!mHasShown && null != mWindowManager && null != mFloatLayout) {
                mWindowManager?.addView(mFloatLayout, wmParams)
            }
            mHasShown = true
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "show", e.toJson())
        }
    }

    private fun getFloatWindowType(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            Utils.getApp().applicationInfo.targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1
        ) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
    }
}

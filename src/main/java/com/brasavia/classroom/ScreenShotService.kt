/*
 * Captures one frame of the device screen as a Bitmap and hands it to listeners, running as a
 * started or bound foreground service. Both onStartCommand and onBind call init, which registers
 * on EventBus, shows the foreground notification and launches the projection request. The
 * resulting virtual display mirrors the screen into a one-image ImageReader. The first frame that
 * arrives on the background thread is converted, and the reader is then closed. The bitmap, or
 * null on any failure, goes to both the static mBacklistener and the instance mListener on the UI
 * thread, after which closePush posts a ServiceEvent.
 */
package com.brasavia.classroom

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Process
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.event.MediaProjectionStateEvent
import com.brasavia.common.event.ServiceEvent
import com.brasavia.utils.RxMediaProjection
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//接收截屏数据
class ScreenShotService : LifecycleService() {
    //绑定
    private var mListener: OnBackListener? = null

    /**
     * Receives events only while init's registration is active. Every event is logged, but only
     * one whose message equals EVENT_STOP_SELF stops the service.
     */
    @Subscribe
    fun onEvent(event: ServiceEvent) {
        LogUtils.iTag( TAG, "subscribePushEvent type= " + event.message + " ,data=" + event.data);
        //2: 停止服务
        if (event.message == ServiceEvent.EVENT_STOP_SELF) {
            LogUtils.iTag( TAG, "onEvent: EVENT_STOP_SELF 销毁自己");
            stopSelf()
        }
    }

    /**
     * Binding runs the whole init too, so a client that only binds still gets the notification and
     * a capture. Each bind returns a new ShotBinder.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        LogUtils.iTag( TAG, "onBind")
        init()
        return ShotBinder()
    }

    /**
     * Reverses init's registration, projection and foreground state. A service that was also
     * started is not stopped here.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.iTag(TAG, "onUnbind: CastService 已关闭")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        //close media projection
        RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_FOCUS)
        //stop foreground
        stopForeground(true)
        return super.onUnbind(intent)
    }

    /**
     * getService gives a bound client this instance so it can call setOnListener. setData only
     * logs its argument.
     */
    inner class ShotBinder : Binder() {
        //返回Service的对象
        fun getService() :ScreenShotService {
            return this@ScreenShotService
        }

        fun setData(data: String) {
            LogUtils.iTag(TAG, "setData:$data")
        }
    }

    //背景线程
    private val backgroundHandler by lazy {
        // The thread is created and started on first access, which normally happens when the image
        // listener is registered.
        HandlerThread("Focus", Process.THREAD_PRIORITY_BACKGROUND).run {
            start()
            Handler(looper)
        }
    }

    override fun onDestroy() {
        LogUtils.iTag( TAG, "onDestroy: CastService 已关闭");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        //close media projection
        RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_FOCUS)
        //stop foreground
        stopForeground(true)
        // quitSafely lets messages already queued on the handler run before the looper stops.
        backgroundHandler.looper.quitSafely()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtils.iTag( TAG, "onStartCommand")
        init()
        // If the process is killed, the system restarts the service with the last intent, which
        // runs init again.
        return START_REDELIVER_INTENT
    }


    /**
     * init can run from both start and bind. The isRegistered check avoids registering twice on
     * EventBus, which would throw. The notification and the capture still run on every call.
     */
    private fun init() {
        LogUtils.iTag( TAG, "init -start")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setNotification()
        startDeskPublisher()
        LogUtils.iTag( TAG, "init  -end")
    }


    private fun setNotification() {
        //创建通知
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("screen", "同屏", NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            notification = Notification.Builder(applicationContext, "screen")
                .setSmallIcon(applicationInfo.icon)
                .setContentTitle(AppUtils.getAppName())
                .setContentText("同屏中...")
                .setWhen(System.currentTimeMillis())
                .build()
        } else {
            notification = Notification.Builder(applicationContext)
                .setSmallIcon(applicationInfo.icon)
                .setContentTitle(AppUtils.getAppName())
                .setContentText("同屏中...")
                .setWhen(System.currentTimeMillis())
                .build()
        }
        // The fixed id means a repeated init replaces the same notification, and it puts the
        // service in the foreground before the projection request.
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun startDeskPublisher() {
        LogUtils.iTag( TAG, "开始请求录屏权限")
        // The block runs in lifecycleScope, so it is cancelled when the service is destroyed. The
        // second lambda reports failure with a null bitmap, and onFinally always posts STATUS_END.
        lifecycleScope.launchWithCatch({
            //正在投屏中
            EventBus.getDefault()
                .post(MediaProjectionStateEvent("STATUS_START"))
            // A null projection throws NullPointerException here, so no display or reader is
            // created.
            val mediaProjection = RxMediaProjection.request(
                RxMediaProjection.ACTION.ACTION_FOCUS
            )!!
            //1.获取数据
            val info = TDevice.getRealSize()
            val width = info[0]
            val height = info[1]
            val dpi = info[2]
            // The reader holds at most one image at a time.
            val screenImageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
            //2.创建虚拟屏幕
            mediaProjection.createVirtualDisplay(
                "Focus",
                width,
                height,
                dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                screenImageReader.surface,
                null,
                null
            )
            // Runs on the background handler thread. Only one frame is processed, because both
            // paths close the reader.
            screenImageReader.setOnImageAvailableListener({

                val nextImage = screenImageReader.acquireLatestImage() //从ImageReader中获取画面
                if (nextImage != null) {
                    val width = nextImage.width
                    val height = nextImage.height
                    val planes = nextImage.planes //获取图像信息对象信息数组
                    val buffer = planes[0].buffer
                    val pixelStride = planes[0].pixelStride
                    val rowStride = planes[0].rowStride
                    // Rows can carry extra bytes. For example, a width of 1080 with a pixelStride
                    // of 4 and a rowStride of 4352 gives a rowPadding of 32, so the bitmap is 1088
                    // pixels wide and each row matches the buffer. The padding columns stay at the
                    // right edge.
                    val rowPadding = rowStride - pixelStride * width
                    val bitmap = Bitmap.createBitmap(
                        width + rowPadding / pixelStride,
                        height,
                        Bitmap.Config.ARGB_8888
                    )
                    bitmap.copyPixelsFromBuffer(buffer)
                    // The image is closed only after copyPixelsFromBuffer has read its buffer.
                    // Closing the reader afterwards stops any further frames.
                    nextImage.close()
                    screenImageReader.close()
                    // Both listeners receive the same bitmap on the UI thread before closePush is
                    // posted.
                    Utils.runOnUiThread {
                        mBacklistener?.onBitmap(bitmap)
                        mListener?.onBitmap(bitmap)
                        closePush(true)
                    }
                } else {
                    // With no image available, listeners get null and the reader is closed all the
                    // same.
                    screenImageReader.close()
                    Utils.runOnUiThread {
                        mBacklistener?.onBitmap(null)
                        mListener?.onBitmap(null)
                        closePush(true)
                    }
                }
            }, backgroundHandler)

        }, {
            // Reached when the request or setup throws. Listeners are told with null, exactly as
            // on the capture path.
            LogUtils.iTag( TAG, "录屏权限请求失败 ${it.message}")
            Utils.runOnUiThread {
                mBacklistener?.onBitmap(null)
                mListener?.onBitmap(null)
                //强制结束推屏服务
                closePush(true)
            }
        }, onFinally = {
            LogUtils.iTag( TAG, "onFinally");
            EventBus.getDefault()
                .post(MediaProjectionStateEvent("STATUS_END"))
        })
    }

    companion object {
        private const val TAG = "ScreenShotService"
        private const val NOTIFICATION_ID = 111
        /**
         * Static, so it outlives any single service instance until start replaces it.
         */
        internal var mBacklistener: OnBackListener? = null

        //启动service
        fun startPush(context: Context) {
            // mBacklistener is left unchanged, so a listener set earlier is still called.
            context.startService(Intent(context, ScreenShotService::class.java))
        }


        fun start(context: Context, listener: OnBackListener) {
            mBacklistener = listener
            context.startService(Intent(context, ScreenShotService::class.java))
        }


        //关闭推流
        fun closePush(ignorePoint: Boolean) {
            val bus = EventBus.getDefault()
            val event = ServiceEvent(2, "")
            event.ignorePoint = ignorePoint
            bus.post(event)
        }
    }

    /**
     * Used by bound clients through ShotBinder.getService.
     */
    fun setOnListener(listener: OnBackListener?) {
        mListener = listener
    }

    /**
     * A null bitmap means the projection, the setup or the frame could not be obtained.
     */
    interface OnBackListener {
        fun onBitmap(bitmap: Bitmap?)
    }
}

/*
 * Shows a live RTSP stream on a TextureView, with a drawing layer and a screenshot button from the
 * pen toolbar. initView sizes the view and registers as its surface listener. Once the surface
 * exists, startPlayer builds the stream URL from RtspModelManager.playerModel and starts a
 * MediaPlayer on its own HandlerThread, configured for multicast or TCP. mHandler turns message
 * codes into retries, reconnects and hiding the loading view. EventBus events swap the drawing
 * background or trigger a reconnect. The companion holds the shared video size and the entry
 * points that open or close this screen.
 */
package com.brasavia.rtsp

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import com.brasavia.classroom.common.base.BaseClassActivity
import com.brasavia.classroom.common.clsconnect.helper.PenToolLiveData
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.classroom.common.utils.SaveClassNoteHelper
import com.brasavia.classroom.common.view.pentool.PenToolBarView
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.ScreenSurfaceShowViewBinding
import com.brasavia.common.config.DirManager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.AppConfig
import com.brasavia.data.db.DbHelper
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.rtsp.event.PlayerEvent
import com.brasavia.rtsp.event.RecorderEvent
import com.brasavia.rtsp.utils.RtspModelManager
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.IpUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ServiceUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkbase.view.dialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException

/**
 * @description 广播终端
 */
class PlayerActivity : BaseClassActivity(R.layout.screen_surface_show_view),
    TextureView.SurfaceTextureListener {

    private val binding by ActivityViewBinding(ScreenSurfaceShowViewBinding::class.java, this)
    /**
     * Created in each successful startPlayer call and stopped when the surface is destroyed or a
     * reconnect is requested.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * The screenshot button inside the pen toolbar; saveImage disables it while a capture is being
     * saved.
     */
    private lateinit var mBtnShoot: View

    /**
     * Acquired in initView and released in onDestroy, so the Wi-Fi interface accepts multicast
     * packets for as long as the screen lives.
     */
    private var mLock: WifiManager.MulticastLock? = null
    /**
     * Shown in initView, hidden on message 6 and shown again on message 5 while reconnecting.
     */
    private var mLoadView: CommonLoadView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        LogUtils.iTag(TAG, "onDestroy releasePlayer")
        // Drops any pending retry (what = 1), so startPlayer cannot run after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        mLock?.release()
        super.onDestroy()
    }

    /**
     * Fits the video size into the screen and keeps its aspect ratio, writing the result back into
     * the companion fields. Example on a 1920x1080 screen with a 2000x500 video: 1080/500 = 2.16
     * is greater than 1920/2000 = 0.96, so the height becomes 1920*500/2000 = 480 and the width
     * 1920.
     */
    private fun setSurFace() {
        LogUtils.iTag("setSurFace", "mWidth:$mWidth,mHeight:$mHeight")
        // A size below 1 truncates to zero and counts as unknown, so the view fills the whole
        // screen.
        if (mWidth.toInt() == 0 || mHeight.toInt() == 0) {
            mHeight = AppConfig.getScreenHeight().toFloat()
            mWidth = AppConfig.getScreenWidth().toFloat()
        } else {
            if (AppConfig.getScreenHeight() / mHeight > AppConfig.getScreenWidth() / mWidth) {
                mHeight = (AppConfig.getScreenWidth() * mHeight / mWidth)
                mWidth = AppConfig.getScreenWidth().toFloat()
            } else {
                // Height-limited case. Example: a 1000x1000 video on the same screen gives 1.08 <
                // 1.92, so the width becomes 1080*1000/1000 = 1080 and the height 1080.
                mWidth = (AppConfig.getScreenHeight() * mWidth / mHeight)
                mHeight = AppConfig.getScreenHeight().toFloat()
            }
        }
        LogUtils.iTag(
            "setSurFace",
            "screen height:${AppConfig.getScreenHeight()},width:${AppConfig.getScreenWidth()}",
            "mHeight:$mHeight,  mWidth:$mWidth"
        )
        val params = binding.rfbSurface.layoutParams
        params.height = mHeight.toInt()
        params.width = mWidth.toInt()
        binding.rfbSurface.layoutParams = params
    }

    override fun initView() {
        setSurFace()
        // Playback does not start here; it waits for onSurfaceTextureAvailable.
        binding.rfbSurface.surfaceTextureListener = this
        mLoadView = CommonLoadView.show()
        mBtnShoot = binding.penToolBar.findViewById<View>(R.id.shot)
        binding.tvDraw.paintView.bindPenBarView(binding.penToolBar)
        binding.penToolBar.setMark(true)
        binding.penToolBar.setPenToolBarListener(object : PenToolBarView.PenToolBarListener {
            override fun onPenClick(colorMode: String, sizeMode: Int) {

            }

            override fun onEraserClick() {
            }

            override fun onLevelClick(level: String) {

            }

            override fun onUndoClick() {
                binding.tvDraw.paintView.undo()
            }

            override fun onClearClick() {
                binding.tvDraw.paintView.clearCanvas()
            }

            override fun onScreenShotClick() {
                saveImage()
            }

        })
        // The toolbar is enabled or disabled from shared live state; RecorderEvent can override
        // this later.
        PenToolLiveData.observe(this) {
            binding.penToolBar.setValidate(it)
        }
        setImage()
        lockMulticastLock()
    }

    private fun lockMulticastLock() {
        val manager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        mLock = manager.createMulticastLock("Player wifi")
        mLock?.acquire()
    }

    private fun startPlayer() {
        val playerModel = RtspModelManager.playerModel
        if (playerModel == null) {
            finish()
            return
        }
        // A previous player is still alive. It is stopped, and the start is retried through
        // message 1 every second until sPlayer becomes null.
        if (MediaPlayer.sPlayer != null) {
            MediaPlayer.sPlayer.stop()
            // retry starting after the previous player has been released
            mHandler.sendEmptyMessageDelayed(1, 1000)
            LogUtils.iTag(TAG, "MediaPlayer 未销毁，等待1s")
            return
        }
        val url = String.format(
            "rtsp://%s:%s/%s.sdp",
            playerModel.ip,
            playerModel.port,
            playerModel.streamid
        )
        // Each call starts a new thread whose looper the player runs on.
        val handlerThread = HandlerThread("MediaPlayer")
        handlerThread.start()
        mMediaPlayer = MediaPlayer(handlerThread.looper, mHandler)
        // Multicast uses the same UDP port for the multicast group and the broadcast address;
        // parseInt throws if udpport is not numeric.
        if (playerModel.type == "multicast") {
            mMediaPlayer?.let { mediaPlayer ->
                mediaPlayer.setMultiIp(playerModel.udpip)?.setMultiPort(
                    Integer.parseInt(playerModel.udpport)
                )
            }
            val broadcastIp = getBroadCastIp()
            mMediaPlayer?.let { mediaPlayer ->
                mediaPlayer.setBoardIp(broadcastIp)
                    ?.setBoardPort(Integer.parseInt(playerModel.udpport))
            }
        } else if (playerModel.type != "tcp") {
            ToastUtil.error("不支持的广播类型", 0)
            finish()
            return
        }
        LogUtils.iTag(TAG, "PlayerModel type= ${playerModel.type} url = $url")
        mMediaPlayer!!.setUrl(url).setTextureView(binding.rfbSurface)
            .setUID(ClsConnectManger.getInstance().userId)
            .setUName(ClsConnectManger.getInstance().userName)
            .setRole("student").start(0)
    }

    /**
     * When the phone is unlocked, Menu and Home return true; when it is locked they return false.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_MENU || event.keyCode == KeyEvent.KEYCODE_HOME) {
            return !PhoneLockManager.instance().isLock
        }
        // Action 1 is ACTION_UP, so the dialog opens on key down and the key up passes to the
        // default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != 1) {
            if (PhoneLockManager.instance().isLock) {
                return false
            }
            dialog("确定退出广播吗?") {
                finish()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun judgeSameNet(wsIp: String): Boolean {
        // True when this device's Wi-Fi address and wsIp fall in the same section, as IpUtils
        // decides.
        return IpUtils.isIPAtSameSection(this, IpUtils.getWifiIp(this), wsIp)
    }

    /**
     * Copies the current video frame, draws the annotations on it unless RecorderService is
     * running, and saves it under capture path/userId/timestamp.jpg.
     */
    private fun saveImage() {
        mBtnShoot.isEnabled = false
        val bitmap = binding.rfbSurface.bitmap
        // The TextureView has no frame yet, so the button is re-enabled and nothing is saved.
        if (bitmap == null) {
            mBtnShoot.isEnabled = true
            return
        }
        val path = DbHelper.saveCapturePath + "/" + UserInfoHelper.getUserId() +
                "/" + System.currentTimeMillis() + ".jpg"
        val isRecordRunning = ServiceUtils.isServiceRunning(RecorderService::class.java)
        if (!isRecordRunning) {
            val canvas = Canvas(bitmap)
            binding.tvDraw.paintView.drawToCanvas(canvas, false)
        }
        SaveClassNoteHelper.saveBroadcastScreenShotToNote(bitmap, path)
        mBtnShoot.isEnabled = true
    }

    /**
     * Playback begins only once the surface exists, because the player is handed this TextureView.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtils.iTag(TAG, "onSurfaceTextureAvailable  startPlayer")
        startPlayer()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtils.iTag(TAG, "onSurfaceTextureSizeChanged", width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        LogUtils.iTag(TAG, "onSurfaceTextureDestroyed  releasePlayer")
        mMediaPlayer?.stop()
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * Built with no explicit looper, so it runs on the thread that constructs the activity. It is
     * also handed to each MediaPlayer.
     */
    private val mHandler = Handler(Handler.Callback { msg: Message ->
        when (msg.what) {
            // start playing
            1 -> {
                startPlayer()
            }
            // Shows the loading view again and restarts playback through the same startPlayer
            // path, including its wait for an old player.
            5 ->                     // 处理网络断开
            {
                LogUtils.iTag(TAG, "MSG_RECONNECT")
                mLoadView?.visible()
                startPlayer()
            }
            // hide the loading view
            6 -> {
                mLoadView?.gone()
            }
            else -> {
            }
        }
        true
    })

    /**
     * On connect, the recorder image becomes the drawing background and the toolbar is enabled.
     * Any other event clears the drawing and falls back to the live-data value, or false when it
     * is unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRecorderEvent(e: RecorderEvent) {
        if (e.mEvent == RecorderEvent.Event.connect) {
            setImage()
            binding.penToolBar.setValidate(true)
        } else {
            binding.tvDraw.setImageBitmap(null)
            binding.tvDraw.paintView.clearCanvas()
            binding.penToolBar.setValidate(PenToolLiveData.value ?: false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePlayerEvent(event: PlayerEvent) {
        // Code 0 is posted by startPlayerActivity when this screen is already on top, so the
        // existing player reconnects instead of a new activity opening.
        if (event.event == 0) {
            mMediaPlayer?.reConnect()
        }
    }

    /**
     * Returns the broadcast address of the first non-loopback interface that has one, or null when
     * there is none or the lookup fails. InetAddress.toString yields "/a.b.c.d" for an address
     * with no host name, so substring(1) removes the slash.
     */
    private fun getBroadCastIp(): String? {
        System.setProperty("java.net.preferIPv4Stack", "true")
        try {
            val niEnum = NetworkInterface.getNetworkInterfaces()
            while (niEnum.hasMoreElements()) {
                val ni = niEnum.nextElement()
                if (!ni.isLoopback) {
                    for (interfaceAddress in ni.interfaceAddresses) {
                        if (interfaceAddress.broadcast != null) {
                            return interfaceAddress.broadcast.toString().substring(1)
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * With no recorder model the drawing background is cleared. Otherwise the current frame is
     * shown first and then replaced by the image downloaded into the stuonscreen folder.
     */
    private fun setImage() {
        val recorderModel = RtspModelManager.recorderModel
        if (recorderModel == null) {
            binding.tvDraw.setBoardOrPic(null)
            return
        }
        binding.tvDraw.setImageBitmap(binding.rfbSurface.bitmap)
        val imgUrl = WebPathConfig.getStuOnScreenUrl(recorderModel.imgurl)
        val localDir = DirManager.getAppFileDir() + "/stuonscreen"
        val localPath = localDir + recorderModel.imgurl
        // Rejects names that leave the folder once canonicalised, e.g. a leading "/../x.jpg" that
        // resolves beside stuonscreen.
        if (!isInsideDir(localDir, localPath)) {
            LogUtils.iTag(TAG, "图片路径无效 =${recorderModel.imgurl}")
            return
        }
        // Any old file at this path is removed first, so the download writes a fresh file.
        FileUtils.createFileByDeleteOldFile(localPath)
        if (!TextUtils.isEmpty(imgUrl)) {
            MkHttp.get(imgUrl).asDownload(localPath).subscribe({
                binding.tvDraw.setBoardOrPic(it, ImageView.ScaleType.FIT_XY)
            }) {
                LogUtils.iTag(TAG, "图片下载失败 =$imgUrl")
            }
        }
    }

    /**
     * Appending the separator stops a sibling such as stuonscreen2 from matching by prefix, and
     * the base folder itself does not count as inside. A path that cannot be resolved counts as
     * outside.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        return try {
            val base = File(baseDir).canonicalFile
            val target = File(path).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    companion object {
        private const val TAG = "PlayerActivity"

        /**
         * Shared video size, read by setSurFace and replaced there with the fitted size; zero
         * means unknown.
         */
        var mWidth = 0f
        var mHeight = 0f

        /**
         * Does nothing without a player model. NEW_TASK lets a non-activity context start the
         * screen.
         */
        fun startPlayerActivity(context: Context) {
            if (RtspModelManager.playerModel == null) {
                return
            }
            val isTopActivity = ActivityUtils.isTopActivity(PlayerActivity::class.java)
            LogUtils.iTag(TAG, "startPlayerActivity isTop = $isTopActivity")
            if (isTopActivity) {
                EventBus.getDefault().post(PlayerEvent(0))
            } else {
                val intent = Intent(context, PlayerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        fun closePlayer() {
            ActivityUtils.finishActivity(PlayerActivity::class.java)
            // Clearing the model makes any later startPlayer call, such as a pending retry, finish
            // the screen instead of playing.
            RtspModelManager.playerModel = null
        }
    }
}

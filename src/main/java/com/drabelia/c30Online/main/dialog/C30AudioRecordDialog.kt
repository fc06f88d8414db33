/*
 * Shows a bottom popup that records an MP3 voice clip and reports its length and file path to an
 * AudioFinishRecorderListener. A click on the start image asks for the recording, storage and
 * phone-state permissions. It then starts the record manager with audioMax as its limit, switches
 * the views to the recording state, locks back and outside dismissal and listens for phone-state
 * broadcasts. The record manager's tick callback updates the time text and level meters, and its
 * time-out callback calls finish. finish notifies the listener, releases the manager, resets the
 * views and dismisses. A phone-state broadcast stops any recording and dismisses the popup.
 */
package com.drabelia.c30Online.main.dialog

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import cn.qssq666.voiceutil.record.MP3RecordManager
import cn.qssq666.voiceutil.record.RecordFactory
import cn.qssq666.voiceutil.record.RecordManagerI
import cn.qssq666.voiceutil.utils.MediaDirectoryUtils

import com.brasavia.common.config.DirManager
import com.brasavia.common.view.binding.BasePopupWindowViewBinding
import com.drabelia.c30Online.R
import com.drabelia.c30Online.databinding.DialogAudioRecordC30Binding
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.invisible
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil

import java.io.File
import java.io.IOException
import java.util.Locale

import razerdp.basepopup.BasePopupWindow

/**
 * 录音Dialog
 *
 */
class C30AudioRecordDialog: BasePopupWindow, View.OnClickListener {

    companion object{
        /**
         * 最长录制时间，秒
         */
        const val AUDIO_MAX = 600

        /**
         * 初始状态:录制
         */
        const val STATE_NORMAL = 1

        /**
         * 录制中
         */
        const val STATE_RECORDING = 2

        private const val PROGRESS_MAX = AUDIO_MAX
    }

    private val binding by BasePopupWindowViewBinding(DialogAudioRecordC30Binding::class.java)



    /**
     * Holds STATE_NORMAL or STATE_RECORDING; it is changed through changeState, which keeps the
     * views in step with it.
     */
    private var mCurState = STATE_NORMAL

    /**
     * One recorder for the popup's whole life; finish passes it to RecordFactory.release.
     */
    private val mRecordManager: RecordManagerI = RecordFactory.getMp3RecordInstance()

    private val mPhoneStateReceiver: BroadcastReceiver

    /**
     * Guards dismiss so the receiver is unregistered at most once, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private var mPhoneStateRegistered = false

    var audioMax = AUDIO_MAX
        get() {
            // A stored 0 falls back to AUDIO_MAX, so a limit of 0 means 600 seconds.
            if (field == 0) {
                return AUDIO_MAX
            }
            return field
        }
        set(value) {
            field = value
            // The hint shows whole minutes by integer division: 600 gives 10min, and 90 gives
            // 1min.
            binding.tvAudioTime.hint = "点击录音（最多${audioMax / 60}min)"
        }

    constructor(context: Context, listener: AudioFinishRecorderListener?) : super(context) {
        this.listener = listener
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(0x33000000)
        binding.imgAudioStart.setOnClickListener(this)
        binding.cpvStop.setOnClickListener(this)
        // The progress maximum stays at AUDIO_MAX and does not follow later changes to audioMax.
        binding.cpvStop.max  = AUDIO_MAX
        binding.audioLevelLeft.setReverseLayout(true)
        binding.tvAudioTime.hint = "点击录音（最多${audioMax / 60}min)"
        initRecordManager()
        // Runs before each show and turns back and outside dismissal on again, undoing the lock
        // set when recording starts.
        setOnBeforeShowCallback(BasePopupWindow.OnBeforeShowCallback { dialog, contentView, show ->
            setBackPressEnable(true)
            setOutSideDismiss(true)
            true
        })

        // 收到电话状态广播时结束录音
        mPhoneStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent?.action) {
                    LogUtils.i("收到PHONE_STATE广播，结束录制")
                    // Stops the recorder only if a recording is running, since the broadcast can
                    // arrive before the user has started one.
                    if (mRecordManager.isRecordIng()) {
                        mRecordManager.stopRecord()
                    }
                    // dismiss() unregisters the receiver.
                    dismiss()
                }
            }
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_audio_record_c30)
    }

    override fun onClick(v: View) {
        // Ignores the click unless DebounceUtils accepts this view.
        if (DebounceUtils.isValid(v).not()) {
            return
        }
        when (v.id) {
            // Starting also requires DebounceUtils to accept the stop view.
            R.id.img_audio_start -> if (DebounceUtils.isValid(findViewById(R.id.cpv_stop))) {
                PermissionUtils.requestXXP(getContext(),true,{
                    try {
                        // Set before starting, so that reaching the limit runs finish, which
                        // notifies the listener and closes the popup.
                        mRecordManager.setOnTimeOutStopListener {
                            finish()
                        }
                        mRecordManager.startRecordCreateFile(audioMax)
                        changeState(STATE_RECORDING)
                        // While recording, back presses and outside taps no longer close the
                        // popup.
                        setBackPressEnable(false)
                        setOutSideDismiss(false)
                        // Registered only once recording has started; dismiss() unregisters it.
                        getContext().registerReceiver(mPhoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
                        mPhoneStateRegistered = true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ToastUtil.showToast("录音启动失败")
                    }
                },{

                },
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE)
            }
            // The stop button acts only while a recording is running.
            R.id.cpv_stop -> if (mRecordManager.isRecordIng()) {
                dismissImmediately()
            }
            else -> {
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides the content up from one parent height below into its place over 350 ms.
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 350
        return animation
    }

    override fun onCreateDismissAnimation(): Animation {
        // Mirrors the show animation and slides the content down out of view.
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 350
        return animation
    }

    /**
     * 录音完成的回调接口
     */
    interface AudioFinishRecorderListener {
        /**
         * 录音完成
         * @param seconds 时长
         * @param filePath 路径
         */
        fun onFinish(seconds: Int, filePath: String)
    }

    /**
     * Set by the constructor and read only by finish.
     */
    var listener: AudioFinishRecorderListener? = null

    /**
     * 获取当前对话框的状态
     *
     * @return 对话框的状态
     */
    fun getAudioState(): Int {
        return mCurState
    }

    /**
     * 改变对话框的状态
     *
     * @param state 对话框的状态
     */
    private fun changeState(state: Int) {
        // A call with the current state does nothing.
        if (mCurState != state) {
            mCurState = state
            when (mCurState) {
                STATE_NORMAL -> {
                    binding.imgAudioStart.visible()
                    binding.groupStop.invisible()
                    binding.groupAudioLevel.gone()
                    // Resets the stop button's progress so the next recording starts from zero.
                    binding.cpvStop.progress = 0
                }
                STATE_RECORDING -> {
                    binding.imgAudioStart.invisible()
                    binding.groupStop.visible()
                    binding.groupAudioLevel.visible()
                    // Shows the elapsed time at once in minutes and padded seconds, so 75 seconds
                    // reads 1'15''.
                    binding.tvAudioTime.text =
                        String.format(
                            Locale.CANADA,
                            "%d'%02d''",
                            mRecordManager.getCurrenttime() / 60,
                            mRecordManager.getCurrenttime() % 60)
                }
                else ->{

                }
            }
        }
    }

    /**
     * 初始化音频录制器
     */
    private fun initRecordManager() {
        MediaDirectoryUtils.setMediaManagerProvider(object: MediaDirectoryUtils.MediaManagerProvider{
            override fun getCachePath(): File {
                return File(DirManager.getAudioCachePath())
            }
            // Only the cache directory and the MP3 file name are supplied; the other providers
            // return null.
            override fun productFileName(postfix: String?): String? { return null}

            override fun getTempMp3FileName(): File? {
                val path = DirManager.getAudioRecordPath()
                FileUtils.createOrExistsDir(path)
                // Creates the record directory if needed and names each file by the current time
                // in milliseconds, so each recording gets a new file.
                return  File(path, "${System.currentTimeMillis()}.mp3")
            }

        override fun getTempCachePcmFileName(): File? {return null}
        override fun getTempCacheWavFileName(): File? {return null}
        override fun getTempAmrFileName(): File? {return null}
        override fun getTempAACFileName(): File? {return null}
    })

        mRecordManager.setOnTimeSecondChanage { millisecond ->
                val second = millisecond / 1000
                binding.tvAudioTime.text = String.format(
                    Locale.CANADA,
                    "%d'%02d''",
                    second / 60,
                    second % 60
                )
                    if(mRecordManager is MP3RecordManager){
                        val volume = mRecordManager.realVolume
                        // Scales the volume to about seven meter steps: with a maximum of 7000, a
                        // volume of 3500 gives 3500 / (7000 / 7) = 3.
                        val amplitide =   volume / ( mRecordManager.maxVolume / 7)
                        binding.audioLevelLeft.setLevel(amplitide)
                        binding.audioLevelRight.setLevel(amplitide)
                    }
        }
        // A second source of meter levels: the amplitude from the recorder goes straight to both
        // meters without scaling.
        mRecordManager.setSoundAmplitudeListenr { amplitude ->
                binding.audioLevelLeft.setLevel(amplitude)
                binding.audioLevelRight.setLevel(amplitude)
        }
    }

    fun dismissImmediately() {
        // Recordings under one second are not stopped; the toast is shown and recording continues.
        if (mRecordManager.isRecordIng() && mRecordManager.getCurrenttime()<1) {
            ToastUtil.showToast("录制时间过短")
        }else{
            mRecordManager.stopRecord()
        }
    }

    override fun dismiss() {
        if (mPhoneStateRegistered) {
            mPhoneStateRegistered = false
            // The flag is cleared before unregistering, so a second dismiss call skips this step.
            getContext()?.unregisterReceiver(mPhoneStateReceiver)
        }
        super.dismiss()
    }

    /**
     * 录音完成，向相关监听器通知
     */
    private fun finish() {
        // A notification is sent only if recording had begun; otherwise the popup is just reset
        // and closed.
        if (mCurState == STATE_RECORDING) {
            var second = mRecordManager.getCurrenttime()
            // Clamps the reported length to the limit, so 601 seconds with audioMax 600 is
            // reported as 600.
            if (second > audioMax) {
                second = audioMax
            }
            if (listener != null) {

                // Passes the path of the recorder's current file along with the clamped seconds.
                listener!!.onFinish(second, mRecordManager.getFile().absolutePath)
            }
        }
        // Released before the state reset, so the recorder is given up even when no listener is
        // set.
        RecordFactory.release(mRecordManager)
        changeState(STATE_NORMAL)
        // Clearing the text lets the "click to record" hint show again.
        binding.tvAudioTime.text = ""
        dismiss()
    }
}

/*
 * Shows a bottom popup that records audio through MediaRecordManager and hands the duration and
 * file path to an AudioFinishRecorderListener. Tapping the start image asks for record, storage
 * and phone-state permissions, then starts recording with a time limit. While recording it locks
 * dismissal and listens for phone-state broadcasts. finish runs from the manager's timeout
 * callback or from a phone-state broadcast: it reports the result, releases the manager,
 * unregisters the receiver, resets the UI and dismisses. Second-tick and amplitude callbacks from
 * the manager keep the time text and both level meters current.
 */
package com.brasavia.common.audio.record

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
import cn.qssq666.voiceutil.utils.MediaDirectoryUtils
import com.brasavia.common.R
import com.brasavia.common.config.DirManager
import com.brasavia.common.databinding.DialogAudioRecordViewBinding
import com.brasavia.common.view.binding.BasePopupWindowViewBinding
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
import java.util.UUID
import razerdp.basepopup.BasePopupWindow

class MediaRecordDialog(
    context: Context,
    listener: AudioFinishRecorderListener?
) : BasePopupWindow(context), View.OnClickListener {
    /**
     * These values are what changeState switches on and what audioState returns.
     */
    companion object {
        const val STATE_NORMAL = 1
        const val STATE_RECORDING = 2
        const val STATE_PAUSE = 3
        /**
         * 600 seconds, that is ten minutes.
         */
        const val AUDIO_MAX = 10 * 60 // 默认最大时长
        private const val PROGRESS_MAX = 10 * 60 // 默认最大时长
    }

    private val binding by BasePopupWindowViewBinding(DialogAudioRecordViewBinding::class.java)

    /**
     * 录音最大时长，未设置时为 AUDIO_MAX
     */
    var audioMax: Int = 0
        get() = if (field == 0) AUDIO_MAX else field
        set(value) {
            // Zero means unset, and the getter turns it into AUDIO_MAX, so assigning 0 restores
            // 600 s. The hint shows whole minutes by integer division: 90 shows 1min, 180 shows
            // 3min. cpvStop.max is read from this only in init, where it is still 600.
            field = value
            binding.tvAudioTime.hint = "点击录音（最多${audioMax / 60}min)"
        }

    /**
     * In init this is still false, so only the check in showPopupWindow reflects a value set after
     * construction.
     */
    var showPause: Boolean = false

    /**
     * The same-state check in changeState and the reporting check in finish both read this.
     */
    private var mCurState = STATE_NORMAL

    var listener: AudioFinishRecorderListener? = null

    /**
     * Each dialog owns one manager, and finish releases it after every session.
     */
    private val mRecordManager = MediaRecordManager()

    init {
        this.listener = listener
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(0x33000000)
        binding.imgAudioStart.setOnClickListener(this)
        binding.cpvStop.setOnClickListener(this)
        binding.cpvStop.max = audioMax
        binding.audioLevelLeft.setReverseLayout(true)
        binding.tvAudioTime.hint = "点击录音（最多${audioMax / 60}min)"
        if (showPause) binding.tvPause.visible() else binding.tvPause.gone()
        binding.tvPause.setOnClickListener(this)
        binding.ivPause.setOnClickListener(this)
        initRecordManager()
        // This runs before each show and re-enables back press and outside dismissal, undoing the
        // lock set when recording started. It returns true so the show goes ahead.
        setOnBeforeShowCallback { _, _, _ ->
            setBackPressEnable(true)
            setOutSideDismiss(true)
            true
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Pause visibility is re-applied on every show, because showPause may have been changed
        // since init.
        if (showPause) binding.tvPause.visible() else binding.tvPause.gone()
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_audio_record_view)
    }

    override fun onClick(view: View) {
        if (!DebounceUtils.isValid(view)) {
            return
        }

        when (view.id) {
            R.id.img_audio_start -> {
                // A start tap is also dropped when the debounce check on the stop view fails.
                if (!DebounceUtils.isValid(findViewById<View>(R.id.cpv_stop))) {
                    return
                }

                // The recording steps run only in the granted callback; the denied callback is
                // empty, so a refusal leaves the dialog idle.
                PermissionUtils.requestXXP(
                    context, true, {
                        try {
                            // The timeout listener is set before recording starts, so a limit
                            // reached mid-recording still runs finish.
                            mRecordManager.setOnTimeOutStopListener {
                                finish()
                            }
                            // If this throws IOException, the state change, dismissal lock and
                            // receiver registration are all skipped, and only the stack trace is
                            // printed.
                            mRecordManager.startRecordCreateFile(audioMax)
                            changeState(STATE_RECORDING)
                            setBackPressEnable(false)
                            setOutSideDismiss(false)
                            // Registration happens on every successful start, and finish undoes
                            // it.
                            context.registerReceiver(
                                mPhoneStateReceiver,
                                IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }, { }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
            }
            R.id.cpv_stop -> {
                // Stop taps are ignored unless a recording is in progress.
                if (!mRecordManager.isRecordIng) {
                    return
                }
                dismissImmediately()
            }
            R.id.iv_pause -> {

            }
            R.id.tv_pause -> {
                // The UI state is changed before the manager call. On pause,
                // changeState(STATE_PAUSE) runs while isPause() is still false, so the label reads
                // 继续; on resume the recording branch sets it back to 暂停.
                if (!mRecordManager.isRecordIng) {
                    return
                }

                if (mRecordManager.isPause()) {
                    changeState(STATE_RECORDING)
                    mRecordManager.resume()
                } else {
                    changeState(STATE_PAUSE)
                    mRecordManager.pause()
                }
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from one full popup height below to its resting place over 350 ms, slowing as
        // it arrives.
        val transAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        transAnimation.interpolator = DecelerateInterpolator()
        transAnimation.duration = 350
        return transAnimation
    }

    override fun onCreateDismissAnimation(): Animation {
        // Mirrors the show animation, sliding down by the popup's own height over 350 ms.
        val transAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        transAnimation.interpolator = DecelerateInterpolator()
        transAnimation.duration = 350
        return transAnimation
    }

    val audioState: Int
        get() = mCurState

    /**
     * 改变录音状态
     *
     * @param state 传递录音类的常量参数
     */
    private fun changeState(state: Int) {
        // A call with the current state does nothing, so no views or texts are touched.
        if (mCurState != state) {
            mCurState = state
            when (state) {
                STATE_NORMAL -> {
                    binding.imgAudioStart.visible()
                    binding.groupStop.invisible()
                    binding.ivPause.gone()
                    binding.groupAudioLevel.gone()
                    // The progress is reset so the next recording starts from an empty ring.
                    binding.cpvStop.progress = 0
                }
                STATE_RECORDING -> {
                    binding.imgAudioStart.invisible()
                    binding.groupStop.visible()
                    binding.ivPause.gone()
                    binding.groupAudioLevel.visible()
                    // currentTime is in seconds: 75 gives 1'15''.
                    binding.tvAudioTime.text =
                        String.format(
                            Locale.CANADA, "%d'%02d''",
                            mRecordManager.currentTime / 60,
                            mRecordManager.currentTime % 60
                        )
                    binding.tvPause.text = "暂停"
                }
                STATE_PAUSE -> {
                    // imgAudioStart and groupAudioLevel are left as the recording state set them.
                    binding.groupStop.gone()
                    binding.ivPause.visible()
                    if (mRecordManager.isPause()) {
                        binding.tvPause.text = "暂停"
                    } else {
                        binding.tvPause.text = "继续"
                    }
                }
            }
        }
    }

    /**
     * 录音相关工具类初始化
     */
    private fun initRecordManager() {
        // Only the MP3 file and the cache path are supplied; every other provider method returns
        // null. Each MP3 gets a random UUID name in the record directory, which is created first
        // if missing.
        MediaDirectoryUtils.setMediaManagerProvider(object : MediaDirectoryUtils.MediaManagerProvider {
            override fun getTempCachePcmFileName(): File? {
                return null
            }

            override fun getTempCacheWavFileName(): File? {
                return null
            }

            override fun getTempAACFileName(): File? {
                return null
            }

            override fun getTempAmrFileName(): File? {
                return null
            }

            override fun getTempMp3FileName(): File {
                val path = DirManager.getAudioRecordPath()
                FileUtils.createOrExistsDir(path)
                return File(path, UUID.randomUUID().toString() + ".mp3")
            }

            override fun getCachePath(): File {
                return File(DirManager.getAudioCachePath())
            }

            override fun productFileName(postfix: String?): String? {
                return null
            }
        })
        mRecordManager.setOnTimeSecondChange { ms ->
            val second = ms / 1000
            binding.tvAudioTime.text =
                String.format(Locale.CANADA, "%d'%02d''", second / 60, second % 60)
            // The level is the volume in sevenths of the maximum: a max of 700 and a real volume
            // of 350 give 350 / 100 = 5 bars.
            val level =
                (mRecordManager.getRealVolume() / (mRecordManager.getMaxVolume() / 7))
            binding.audioLevelLeft.setLevel(level)
            binding.audioLevelRight.setLevel(level)
        }
        // Amplitude updates feed the meters directly, so they can change between second ticks.
        mRecordManager.setSoundAmplitudeListener { level ->
            binding.audioLevelLeft.setLevel(level)
            binding.audioLevelRight.setLevel(level)
        }
    }


    /**
     * 结束录音
     */
    fun dismissImmediately() {
        // A recording shorter than one second keeps running after the toast. In every other case
        // stopRecord is called, even when nothing is recording.
        if (mRecordManager.isRecordIng && mRecordManager.currentTime < 1) {
            ToastUtil.showToast("录制时间过短")
            return
        }
        mRecordManager.stopRecord()
    }

    private fun finish() {
        LogUtils.eTag("MediaRecordDialog", "finish")
        // Only a session that reached recording or pause is reported. The time is capped at
        // audioMax: 603 with a limit of 600 reports 600.
        if (mCurState == STATE_RECORDING || mCurState == STATE_PAUSE) {
            var time: Int = mRecordManager.currentTime
            if (mRecordManager.currentTime > audioMax) {
                time = audioMax
            }
            listener?.onFinish(time, mRecordManager.file.absolutePath)
        }
        mRecordManager.release()
        // The receiver may already be unregistered by onReceive, or never registered if starting
        // failed; either case throws IllegalArgumentException, which is swallowed here.
        try {
            context.unregisterReceiver(mPhoneStateReceiver)
        } catch (e: IllegalArgumentException) {
        }
        changeState(STATE_NORMAL)
        // The time text is cleared so the hint shows again on the next show.
        binding.tvAudioTime.text = ""
        dismiss()
    }

    private val mPhoneStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any phone-state change ends the session. The receiver unregisters itself first, so
            // finish's own unregister call reaches its catch.
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent?.action) {

                LogUtils.i("收到PHONE_STATE广播，结束录制")
                this@MediaRecordDialog.context?.unregisterReceiver(this)
                this@MediaRecordDialog.finish()
            }
        }
    }

    /**
     * 语音录制的结果返回
     */
    interface AudioFinishRecorderListener {
        /**
         * 语音录制完成
         * @param seconds 语音时长
         * @param filePath 文件路径
         */
        fun onFinish(seconds: Int, filePath: String?)
    }
}

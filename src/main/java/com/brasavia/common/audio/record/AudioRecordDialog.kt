/*
 * Shows a bottom-anchored popup that records MP3 audio and reports the finished clip's length and
 * path to an AudioFinishRecorderListener. Tapping the start button asks for microphone, storage
 * and phone-state permissions, then starts the record manager and switches the view to the
 * recording state. While recording, the popup cannot be dismissed by the back key or an outside
 * tap, and an incoming call ends the recording through a broadcast receiver. Per-second callbacks
 * from the record manager update the elapsed-time text and the two level meters. When the
 * manager's timeout callback fires, finish() reports the result, releases the manager, resets the
 * view and closes the popup.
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
import cn.qssq666.voiceutil.record.MP3RecordManager
import cn.qssq666.voiceutil.record.RecordFactory
import cn.qssq666.voiceutil.record.RecordManagerI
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

class AudioRecordDialog(context: Context, var listener: AudioFinishRecorderListener?) :
    BasePopupWindow(context), View.OnClickListener {
    private val binding by BasePopupWindowViewBinding(DialogAudioRecordViewBinding::class.java)
    /**
     * Holds STATE_NORMAL or STATE_RECORDING; it is changed only through changeState().
     */
    private var mCurState = STATE_NORMAL
    private val mRecordManager: RecordManagerI
    private val mPhoneStateReceiver: BroadcastReceiver

    /**
     * Maximum length in seconds, passed to startRecordCreateFile and used to clamp the reported
     * time; 0 means AUDIO_MAX.
     */
    var audioMax: Int = 0
        get() = if (field == 0) AUDIO_MAX else field
        set(value) {
            // The hint reads the getter, so setting 0 shows the default 600 / 60 = 10min, and
            // integer division turns 90 into 1min.
            field = value
            binding.tvAudioTime.hint =
                "点击录音（最多${audioMax / 60}min)"
        }

    init {
        // Must be assigned before initRecordManager() and the phone receiver, both of which use
        // it.
        mRecordManager = RecordFactory.getMp3RecordInstance()
        popupGravity = Gravity.BOTTOM
        setBackgroundColor(0x33000000)
        binding.imgAudioStart.setOnClickListener(this)
        binding.cpvStop.setOnClickListener(this)
        // The stop ring's maximum matches AUDIO_MAX, and changeState resets its progress to 0.
        binding.cpvStop.setMax(PROGRESS_MAX)
        binding.audioLevelLeft.setReverseLayout(true)
        // The backing field is still 0 here, so the getter returns 600 and the hint reads
        // 10min.
        binding.tvAudioTime.hint =
            "点击录音（最多${audioMax / 60}min)"
        initRecordManager()
        // Starting a recording turns back-key and outside dismissal off, so each show turns them
        // back on; returning true lets the show go ahead.
        setOnBeforeShowCallback { offsetX, offsetY, showByLocationWhenAlignBackground ->
            setBackPressEnable(true)
            setOutSideDismiss(true)
            true
        }
        // An incoming call ends the recording
        mPhoneStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent?.action) {
                    LogUtils.i("收到PHONE_STATE广播，结束录制")
                    mRecordManager.stopRecord()
                }
            }
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_audio_record_view)
    }

    override fun onClick(v: View) {
        // Repeated taps on the same view are ignored by DebounceUtils.
        if (!DebounceUtils.isValid(v)) {
            return
        }
        when (v.id) {
            R.id.img_audio_start -> {
                // The stop button is also passed through DebounceUtils before a recording is
                // allowed to start.
                if (!DebounceUtils.isValid(findViewById(R.id.cpv_stop))) {
                    return
                }
                PermissionUtils.requestXXP(
                    context,
                    true,
                    {
                        // Reaching audioMax, or any other stop that fires this callback, leads to
                        // finish().
                        mRecordManager.setOnTimeOutStopListener { finish() }
                        try {
                            mRecordManager.startRecordCreateFile(audioMax)
                            // If startRecordCreateFile throws, these steps are skipped, so the
                            // state stays normal and no receiver is registered.
                            changeState(STATE_RECORDING)
                            // The user cannot close the popup mid-recording; stopping must go
                            // through the stop button, a timeout or a phone call.
                            setBackPressEnable(false)
                            setOutSideDismiss(false)
                            // The receiver is registered only after recording has started, and
                            // finish() unregisters it.
                            context.registerReceiver(
                                mPhoneStateReceiver, IntentFilter(
                                    TelephonyManager.ACTION_PHONE_STATE_CHANGED
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    },
                    { },
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
            }
            R.id.cpv_stop -> {
                // Taps on the stop button while idle do nothing.
                if (!mRecordManager.isRecordIng) {
                    return
                }
                dismissImmediately()
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides the content up from one parent height below its final place to its resting
        // position in 350 ms.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            1f,
            Animation.RELATIVE_TO_PARENT,
            0f
        )
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.duration = 350
        return translateAnimation
    }

    override fun onCreateDismissAnimation(): Animation {
        // Mirrors the show animation, moving the content down by one parent height as it closes.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            1f
        )
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.duration = 350
        return translateAnimation
    }

    /**
     * Lets callers tell whether a recording is in progress.
     */
    val audioState: Int
        get() = mCurState

    private fun changeState(state: Int) {
        // Re-entering the current state does nothing, so views are updated only on a real change.
        if (mCurState != state) {
            mCurState = state
            when (state) {
                STATE_NORMAL -> {
                    binding.imgAudioStart.visible()
                    binding.groupStop.invisible()
                    binding.groupAudioLevel.gone()
                    binding.cpvStop.progress = 0
                }
                STATE_RECORDING -> {
                    binding.imgAudioStart.invisible()
                    binding.groupStop.visible()
                    binding.groupAudioLevel.visible()
                    // Shows the elapsed time at once, in the same format the per-second callback
                    // uses.
                    binding.tvAudioTime.text = String.format(
                        Locale.CANADA,
                        "%d'%02d''",
                        mRecordManager.currenttime / 60,
                        mRecordManager.currenttime % 60
                    )
                }
            }
        }
    }

    private fun initRecordManager() {
        MediaDirectoryUtils.setMediaManagerProvider(object : MediaDirectoryUtils.MediaManagerProvider {
            override fun productFileName(postfix: String): String? {
                return null
            }

            // Each recording gets a new random UUID name inside the audio record directory, which
            // is created first if it is missing.
            override fun getTempMp3FileName(): File {
                FileUtils.createOrExistsDir(DirManager.getAudioRecordPath())
                return File(
                    DirManager.getAudioRecordPath(),
                    UUID.randomUUID().toString() + ".mp3"
                )
            }

            override fun getCachePath(): File {
                return File(DirManager.getAudioCachePath())
            }

            override fun getTempCacheWavFileName(): File? {
                return null
            }

            override fun getTempCachePcmFileName(): File? {
                return null
            }

            override fun getTempAmrFileName(): File? {
                return null
            }

            override fun getTempAACFileName(): File? {
                return null
            }
        })
        mRecordManager.setOnTimeSecondChanage {
            // The callback value is in milliseconds; for example, 75500 becomes 75 seconds, shown
            // as 1'15''.
            val time = it / 1000
            binding.tvAudioTime.text = String.format(
                Locale.CANADA,
                "%d'%02d''",
                time / 60,
                time % 60
            )
            if (mRecordManager is MP3RecordManager) {
                // Scales the volume into about seven steps: with a maxVolume of 14000 and a
                // realVolume of 6000, the step size is 2000, giving level 3.
                val level = (mRecordManager.realVolume / (mRecordManager.maxVolume / 7))
                binding.audioLevelLeft.setLevel(level)
                binding.audioLevelRight.setLevel(level)
            }
        }
        // The amplitude callback drives both meters with the same value; the left meter is
        // reversed in init so the two mirror each other.
        mRecordManager.setSoundAmplitudeListenr {
            binding.audioLevelLeft.setLevel(
                it
            )
            binding.audioLevelRight.setLevel(
                it
            )
        }
    }

    fun dismissImmediately() {
        // A stop in the first second is refused with a toast and recording continues.
        if (mRecordManager.isRecordIng && mRecordManager.currenttime < 1) {
            ToastUtil.showToast("录制时间过短")
            return
        }
        // Only stops the manager; the reporting and cleanup happen in finish().
        mRecordManager.stopRecord()
    }

    private fun finish() {
        // The receiver is registered only after entering STATE_RECORDING, so it is unregistered
        // only from that state.
        if (mCurState == STATE_RECORDING) {
            context?.unregisterReceiver(mPhoneStateReceiver)
            var time = mRecordManager.currenttime
            // Clamps the reported length to the limit, so 605 s with audioMax 600 is reported as
            // 600.
            if (time > audioMax) {
                time = audioMax
            }
            listener?.onFinish(
                time,
                mRecordManager.file.absolutePath
            )
        }
        // Releases the manager on every path, whether or not a clip was reported.
        RecordFactory.release(mRecordManager)
        changeState(STATE_NORMAL)
        binding.tvAudioTime.text = ""
        dismiss()
    }

    /**
     * Receives the clamped length in seconds and the absolute path of the recorded file.
     */
    interface AudioFinishRecorderListener {
        fun onFinish(
            seconds: Int,
            filePath: String?
        )
    }

    companion object {
        const val STATE_NORMAL = 1
        const val STATE_RECORDING = 2
        /**
         * Default recording limit in seconds, which is 10 minutes.
         */
        const val AUDIO_MAX = 600
        private const val PROGRESS_MAX = 600
    }
}

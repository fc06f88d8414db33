/*
 * Provides a record-then-review widget for voice notes: tapping start asks for microphone and
 * storage permission, starts an MP3 recording and shows a live timer and level bars. When the
 * recorder's time-out stop listener fires, the view switches to a playback preview with delete and
 * send buttons. The recorder's callbacks feed the timer and level views. Every visual mode goes
 * through changeState, and reset returns the widget to its idle layout. Callers learn of start,
 * send and delete through AudioFinishRecorderListener.
 */
package com.brasavia.common.audio.record

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.qssq666.voiceutil.record.MP3RecordManager
import cn.qssq666.voiceutil.record.RecordFactory
import cn.qssq666.voiceutil.record.RecordManagerI
import cn.qssq666.voiceutil.utils.MediaDirectoryUtils
import com.brasavia.common.R
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.config.DirManager
import com.brasavia.common.databinding.LayoutCommonAudioRecordViewBinding
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.ToastUtil
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID

class AudioRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
), View.OnClickListener {

    /**
     * The view modes handled by changeState; STATE_PLAYING has no branch there.
     */
    companion object {
        const val STATE_NORMAL = 1
        const val STATE_RECORDING = 2
        const val STATE_COMPLETED = 3
        const val STATE_PLAYING = 4

        /**
         * Passed to startRecordCreateFile on every start.
         */
        private const val AUDIO_MAX = 60
    }

    /**
     * Starts as STATE_NORMAL without changeState running, so the first layout comes from the XML;
     * changeState ignores a request for the current state.
     */
    private var audioState = STATE_NORMAL
    private var mListener: AudioFinishRecorderListener? = null
    /**
     * One recorder per view, reused across recordings; reset hands it back through
     * RecordFactory.release.
     */
    private val mRecordManager: RecordManagerI = RecordFactory.getMp3RecordInstance()

    private val binding by ViewGroupViewBinding(
        LayoutCommonAudioRecordViewBinding::class.java, LayoutInflater.from(getContext()), this
    )

    init {
        initView()
    }

    private fun initView() {
        setBackgroundColor(Color.WHITE)
        binding.imgAudioStart.setOnClickListener(this)
        binding.imgAudioStop.setOnClickListener(this)
        binding.tvAudioDelete.setOnClickListener(this)
        binding.tvAudioSend.setOnClickListener(this)
        binding.audioLevelLeft.setReverseLayout(true)
        initRecordManager()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_audio_start -> {
                // DebounceUtils.isValid filters repeated taps so one burst of taps starts at most
                // one permission request.
                if (!DebounceUtils.isValid(v)) {
                    return
                }
                // Stops any playing audio before recording begins.
                AudioPlayManager.release()
                PermissionUtils.requestXXP(
                    ActivityUtils.getTopActivity(), true, {
                        // Runs only once permission is granted; the denial callback does nothing.
                        try {
                            mRecordManager.startRecordCreateFile(AUDIO_MAX)
                            changeState(STATE_RECORDING)
                        } catch (e: IOException) {
                            // On IOException the state stays unchanged, so the start button stays
                            // visible.
                            e.printStackTrace()
                        }
                    }, {}, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            R.id.img_audio_stop -> {
                // Taps on stop are ignored unless the recorder reports it is recording.
                if (!mRecordManager.isRecordIng) return
                // A recording with currenttime below 1 shows a toast and keeps recording.
                if (mRecordManager.currenttime < 1) {
                    ToastUtil.showToast("录制时间过短")
                    return
                }
                mRecordManager.stopRecord()
            }

            R.id.tv_audio_delete -> {
                // The listener is told first, then the recorder is released.
                mListener?.onCancel()
                reset()
            }

            R.id.tv_audio_send -> {
                // Duration and path are read before reset, because reset releases the recorder
                // that holds them.
                mListener?.onFinish(mRecordManager.currenttime, mRecordManager.file.absolutePath)
                reset()
            }
        }
    }

    /**
     * Releases both the player and the recorder, shows the start button again and clears the timer
     * text.
     */
    fun reset() {
        AudioPlayManager.release()
        RecordFactory.release(mRecordManager)
        changeState(STATE_NORMAL)
        binding.tvAudioTime.text = ""
    }

    fun setAudioFinishRecorderListener(listener: AudioFinishRecorderListener?) {
        mListener = listener
    }

    private fun changeState(state: Int) {
        // The guard keeps onRecordStart from firing twice and keeps apPlayView from being reloaded
        // for a repeated state.
        if (audioState != state) {
            audioState = state
            when (audioState) {
                STATE_NORMAL -> {
                    binding.imgAudioStart.visibility = View.VISIBLE
                    binding.imgAudioStop.visibility = View.INVISIBLE
                    binding.apPlayView.visibility = View.INVISIBLE
                    binding.groupBottomBar.visibility = View.INVISIBLE
                    binding.groupAudioLevel.visibility = View.GONE
                }

                STATE_COMPLETED -> {
                    binding.imgAudioStart.visibility = View.INVISIBLE
                    binding.imgAudioStop.visibility = View.INVISIBLE
                    binding.apPlayView.visibility = View.VISIBLE
                    binding.groupBottomBar.visibility = View.VISIBLE
                    binding.groupAudioLevel.visibility = View.GONE
                    // The preview is loaded from the recorder's current duration and file each
                    // time this state is entered.
                    binding.apPlayView.setData(
                        mRecordManager.currenttime, mRecordManager.file.absolutePath
                    )
                }

                STATE_RECORDING -> {
                    binding.imgAudioStart.visibility = View.INVISIBLE
                    binding.imgAudioStop.visibility = View.VISIBLE
                    binding.apPlayView.visibility = View.INVISIBLE
                    binding.groupBottomBar.visibility = View.INVISIBLE
                    binding.groupAudioLevel.visibility = View.VISIBLE
                    // Formats whole seconds as minutes-zero text; for example, 5 gives 0'05''.
                    binding.tvAudioTime.text = java.lang.String.format(
                        Locale.CANADA, "0'%02d''", mRecordManager.currenttime
                    )
                    mListener?.onRecordStart()
                }

                else -> {}
            }
        }


    }

    private fun initRecordManager() {
        // The media provider is set globally through MediaDirectoryUtils, so the view created last
        // decides where every recorder writes. Only MP3 names and the cache path are supplied; the
        // other name getters return null.
        MediaDirectoryUtils.setMediaManagerProvider(object :
            MediaDirectoryUtils.MediaManagerProvider {
            override fun getTempMp3FileName(): File? {
                val dir = DirManager.getAudioRecordPath()
                FileUtils.createOrExistsDir(dir)
                // Each recording gets a fresh UUID name inside the record directory, which is
                // created first if it is missing.
                return File(dir, "${UUID.randomUUID()}.mp3")
            }

            override fun getTempAmrFileName(): File? {
                return null
            }

            override fun getTempAACFileName(): File? {
                return null
            }

            override fun getCachePath(): File {
                return File(DirManager.getAudioCachePath())
            }

            override fun getTempCachePcmFileName(): File? {
                return null
            }

            override fun getTempCacheWavFileName(): File? {
                return null
            }

            override fun productFileName(postfix: String): String? {
                return null
            }

        })

        mRecordManager.setOnTimeSecondChanage { millisecond: Int ->
            val second: Int = millisecond / 1000
            binding.tvAudioTime.text = java.lang.String.format(Locale.CANADA, "0'%02d''", second)
            val level: Int =
                (mRecordManager as MP3RecordManager).realVolume / (mRecordManager.maxVolume / 7)
            binding.audioLevelLeft.setLevel(level)
            binding.audioLevelRight.setLevel(level)
        }
        // This listener is the only code here that moves the view into the completed preview.
        mRecordManager.setOnTimeOutStopListener {
            changeState(STATE_COMPLETED)
        }
        // Amplitude callbacks also drive both level bars, so they and the timer callback both
        // write the same bars.
        mRecordManager.setSoundAmplitudeListenr { value ->
            binding.audioLevelLeft.setLevel(value)
            binding.audioLevelRight.setLevel(value)
        }
    }

    /**
     * onRecordStart fires when the view enters STATE_RECORDING, onFinish fires on send and
     * onCancel fires on delete.
     */
    interface AudioFinishRecorderListener {
        // 录音开始
        fun onRecordStart()

        // 录音完成
        fun onFinish(seconds: Int, filePath: String)

        // 录音取消
        fun onCancel()
    }


}

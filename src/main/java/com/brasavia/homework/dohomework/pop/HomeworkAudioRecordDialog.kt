/*
 * Shows a bottom popup that records MP3 answers for one homework item, lists the takes saved for
 * that item, and lets the user pick or delete one. Takes are kept in the shared audioList and
 * filtered by smallId into the adapter, so edits show up in both lists. A start tap checks
 * permissions, starts the recorder and registers a phone-state receiver. When the recorder times
 * out, finish builds a new bean, selects it and resets the view. On dismiss, onFinish is called
 * only if the selected take differs from resBean. mCurState and mPhoneStateRegistered must track
 * the recorder, or the UI and receiver go out of step.
 */
package com.brasavia.homework.dohomework.pop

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
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.qssq666.voiceutil.record.MP3RecordManager
import cn.qssq666.voiceutil.record.RecordFactory
import cn.qssq666.voiceutil.record.RecordManagerI
import cn.qssq666.voiceutil.utils.MediaDirectoryUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.audio.play.HorAudioPlayView
import com.brasavia.common.audio.record.AudioLevelView
import com.brasavia.common.config.DirManager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.CircleProgressView
import com.brasavia.homework.R
import com.brasavia.homework.common.utils.ScreenOrientationHelper
import com.brasavia.homework.dohomework.model.HomeWorkAudioBean
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.invisible
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID

import razerdp.basepopup.BasePopupWindow

/**
 * resBean is the take currently attached to the item; its path and pathOrRealUrl decide what is
 * selected at start and what counts as a change on dismiss.
 */
class HomeworkAudioRecordDialog(context: Context, val resBean: HomeWorkAudioBean, val shwId: String, var audioList: MutableList<HomeWorkAudioBean>, var listener: AudioFinishRecorderListener?) : BasePopupWindow(context), View.OnClickListener {
    private val TAG = "HomeworkAudioRecordDialog"
    /**
     * Holds STATE_NORMAL or STATE_RECORDING; changeState only writes it when it differs.
     */
    private var mCurState = STATE_NORMAL //1 空闲 2录制中
    /**
     * Set only after registerReceiver succeeds, so unregisterPhoneStateReceiver never unregisters
     * a receiver that is not registered, which Android rejects with IllegalArgumentException.
     */
    private var mPhoneStateRegistered = false
    /**
     * Cap on takes for this item, checked against the adapter's filtered list, not the shared
     * audioList.
     */
    private val MAXNUMBER = 3
    private val mRecordManager: RecordManagerI = RecordFactory.getMp3RecordInstance()
    /**
     * Fixed when the popup is built: one folder per user and homework id, created lazily in
     * getTempMp3FileName.
     */
    private var mAudioDirPath = DirManager.getAudioRecordPath() + "/" + UserInfoHelper.getUserId() + "/" + shwId

    /**
     * Stored in seconds; 0 means unset and reads as AUDIO_MAX. The label uses integer minutes, so
     * 90 shows 1min and 600 shows 10min.
     */
    var audioMax: Int = 0//秒：未赋值时使用默认时长AUDIO_MAX
        get() = if (field == 0) AUDIO_MAX else field
        set(value) {
            field = value
            tvAudioTime?.text = "点击录音（最多${audioMax / 60}min)"
        }

    private var cpvStop: CircleProgressView? = null
    private var groupStop: Group? = null
    private var groupAudioLevel: Group? = null
    private var rvAudio: RecyclerView? = null
    private lateinit var mAdapter: AudioAdapter
    private var imgAudioStart: ImageView? = null
    private var audioLevelLeft: AudioLevelView? = null
    private var audioLevelRight: AudioLevelView? = null
    private var tvNotice: TextView? = null
    private var tvAudioTime: TextView? = null


    /**
     * bindView must run first, because every later step dereferences the bound views with !! and
     * initAdapter also toggles tvNotice.
     */
    init {
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(0x33000000)
        bindView()

        imgAudioStart!!.setOnClickListener(this)
        cpvStop!!.setOnClickListener(this)
        cpvStop!!.max = PROGRESS_MAX
        audioLevelLeft!!.setReverseLayout(true)
        tvAudioTime!!.text = "点击录音（最多${audioMax / 60}min)"
        initAdapter()
        initRecordManager()
        setOnBeforeShowCallback { _, _, _ ->
            setBackPressEnable(true)
            setOutSideDismiss(true)
            true
        }

        // Landscape uses smaller text, 13 and 11 instead of 15 and 13, to fit its layout.
        var textSize = dpOf(R.dimen.sp_15)
        var noticeSize = dpOf(R.dimen.sp_13)
        if (ScreenOrientationHelper.getLandScape()) {
            textSize = dpOf(R.dimen.sp_13)
            noticeSize = dpOf(R.dimen.sp_11)
        }
        SpanUtils.with(tvNotice!!)
            .append("点击选择需要上传的音频\n")
            .setFontSize(textSize)
            .setForegroundColor(colorOf(R.color.text_black_6))
            .append("（作业提交后其余音频会删除）")
            .setFontSize(noticeSize)
            .setForegroundColor(colorOf(R.color.text_black_9))
            .create()

    }


    override fun onCreateContentView(): View {
        // The layout is chosen from the orientation, so the view ids in bindView must exist in
        // both layouts.
        return createPopupById(if (ScreenOrientationHelper.getLandScape()) R.layout.dialog_homework_audio_record_view_land else R.layout.dialog_homework_audio_record_view)
    }

    private fun bindView() {
        tvAudioTime = findViewById<TextView>(R.id.tv_audio_time)
        imgAudioStart = findViewById<ImageView>(R.id.img_audio_start)
        cpvStop = findViewById<CircleProgressView>(R.id.cpv_stop)
        audioLevelLeft = findViewById<AudioLevelView>(R.id.audio_level_left)
        tvNotice = findViewById<TextView>(R.id.tv_notice)
        rvAudio = findViewById<RecyclerView>(R.id.rv_audio)
        groupStop = findViewById<Group>(R.id.group_stop)
        groupAudioLevel = findViewById<Group>(R.id.group_audio_level)
        audioLevelRight = findViewById<AudioLevelView>(R.id.audio_level_right)
    }

    /**
     * Builds the adapter from the shared list, keeping only takes with resBean's smallId. The
     * preselected take is resBean when it has a path, otherwise the newest, last-added take.
     */
    private fun initAdapter() {
        val voiceNoticeList: MutableList<HomeWorkAudioBean> = mutableListOf()
        for (bean in audioList) {
            if (bean.smallId == resBean.smallId) {
                voiceNoticeList.add(bean)
            }
        }
        mAdapter = AudioAdapter(voiceNoticeList)
        rvAudio!!.layoutManager = LinearLayoutManager(context)
        rvAudio!!.adapter = mAdapter
        if (voiceNoticeList.isNotEmpty()) {
            if (resBean.path.isEmpty()) {
                mAdapter.selectAudio = voiceNoticeList[voiceNoticeList.size - 1]
            } else {
                mAdapter.selectAudio = resBean
            }
            tvNotice!!.visible()
        } else {
            tvNotice!!.gone()
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val audioBean = mAdapter.getItem(position)
            if (audioBean == null) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.view_choose//选择
                -> {
                    // Matches are by pathOrRealUrl, so tapping the selected take does nothing, and
                    // the popup stays open.
                    if (audioBean.pathOrRealUrl == mAdapter.selectAudio?.pathOrRealUrl) {
                        return@setOnItemChildClickListener
                    }
                    mAdapter.selectAudio = audioBean
                    mAdapter.notifyDataSetChanged()
                    // Picking a different take closes the popup; dismiss then reports it through
                    // onFinish.
                    dismiss()

                }

                R.id.img_delete    //删除
                -> {
                    // Playback is released first, so no player keeps using a file that is about to
                    // be deleted.
                    AudioPlayManager.release()
                    mAdapter.remove(position)
                    // When the deleted take was selected, the selection moves to the last
                    // remaining take, or to null if none are left.
                    if (audioBean.pathOrRealUrl == mAdapter.selectAudio?.pathOrRealUrl) {
                        if (mAdapter.data.size > 0) {
                            mAdapter.selectAudio = mAdapter.data[mAdapter.data.size - 1]
                        } else {
                            mAdapter.selectAudio = null
                        }
                    }
                    audioList.remove(audioBean)
                    FileUtils.deleteFile(audioBean.path)
                    // onDelete only fires when the deleted file is the one resBean points to.
                    if (audioBean.path == resBean.path) {
                        listener?.onDelete()
                    }
                    if (mAdapter.data.size == 0) {
                        tvNotice!!.gone()
                    } else {
                        tvNotice!!.visible()
                    }
                    LogUtils.iTag(TAG, "删除音频 url = ${audioBean.url} path = ${audioBean.path}")
                }


            }

        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()


    }

    override fun onClick(v: View) {
        // Every click passes the per-view debounce check first.
        if (!DebounceUtils.isValid(v)) {
            return
        }
        when (v.id) {
            R.id.img_audio_start//开始录制
            -> {
                // With 3 takes already saved, starting is refused with a toast.
                if (mAdapter.data.size >= MAXNUMBER) {
                    ToastUtil.showToast("最多保存${MAXNUMBER}条音频")
                    return
                }
                // Start also needs the stop view to pass the debounce check.
                if (!DebounceUtils.isValid(findViewById<View>(R.id.cpv_stop))) {
                    return
                }
                // The recording runs only in the granted callback, and the denied callback does
                // nothing. The timeout listener calls finish, which stores the take and resets the
                // UI. Back press is turned off while recording.
                PermissionUtils.requestXXP(context, true, {
                    try {
                        mRecordManager.setOnTimeOutStopListener { this@HomeworkAudioRecordDialog.finish() }
                        mRecordManager.startRecordCreateFile(audioMax)
                        changeState(STATE_RECORDING)
                        setBackPressEnable(false)
                        // A phone state change ends the recording; the receiver is unregistered
                        // when the take ends or the popup closes.
                        context.registerReceiver(mPhoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
                        mPhoneStateRegistered = true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ToastUtil.showToast("录音启动失败")
                    }
                }, {}, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

            }
            R.id.cpv_stop//停止录制
            -> {
                // Taps on the stop ring are ignored unless the recorder reports it is recording.
                if (!mRecordManager.isRecordIng) {
                    return
                }
                dismissImmediately()
            }
            else -> {
            }
        }

    }

    /**
     * Selection lives in the adapter as one bean, and rows compare against it by pathOrRealUrl.
     * Callers must call notifyDataSetChanged after changing it.
     */
    class AudioAdapter(mList: List<HomeWorkAudioBean>) : BaseQuickAdapter<HomeWorkAudioBean, BaseViewHolder>(R.layout.item_audio_homework, mList) {
        var selectAudio: HomeWorkAudioBean? = null  //当前选中的音频
        override fun convert(helper: BaseViewHolder, item: HomeWorkAudioBean) {
            val isSelected = selectAudio != null && item.pathOrRealUrl == selectAudio!!.pathOrRealUrl
            helper.addOnClickListener(R.id.view_choose, R.id.img_delete)
                .setBackgroundRes(R.id.view_choose, if (isSelected) R.mipmap.singlebox_selected else R.mipmap.singlebox_unselected)
            val audioView = helper.getView<View>(R.id.av_audio) as HorAudioPlayView
            // duration is stored in seconds, because finish saves the clamped seconds, so it is
            // multiplied by 1000 for the player view.
            audioView.initData(item.pathOrRealUrl, item.duration * 1000)
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from one parent height below to its resting place over 350 ms; the dismiss
        // animation is the reverse.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f)
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.duration = 350
        return translateAnimation
    }

    override fun onCreateDismissAnimation(): Animation {
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f)
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.duration = 350
        return translateAnimation
    }


    /**
     * Read-only view of mCurState for callers, 1 when idle and 2 while recording.
     */
    val audioState
        get() = mCurState


    /**
     * Repeated calls with the current state return early, so the reset steps run once per change.
     * Going idle resets the stop ring's progress to 0.
     */
    private fun changeState(state: Int) {
        if (mCurState == state) {
            return
        }
        mCurState = state
        when (state) {
            STATE_NORMAL//默认展示位置
            -> {
                imgAudioStart!!.visible()
                groupStop!!.invisible()
                groupAudioLevel!!.gone()
                cpvStop!!.progress = 0
            }
            STATE_RECORDING//录制中
            -> {
                imgAudioStart!!.invisible()
                groupStop!!.visible()
                groupAudioLevel!!.visible()
                // Starts the label from the recorder's current time, which is read here as
                // seconds.
                tvAudioTime!!.text = String.format(Locale.CANADA, "%d'%02d''",
                    mRecordManager.currenttime / 60, mRecordManager.currenttime % 60)
            }
            else -> {
            }
        }
    }

    interface AudioFinishRecorderListener {
        fun onFinish(seconds: Int, filePath: String)
        fun onDelete()
    }

    /**
     * Installs a provider for the recorder library's output files. Only the MP3 name and the cache
     * dir are supplied, and every other format returns null. Each take gets a random UUID name, so
     * takes never overwrite each other.
     */
    private fun initRecordManager() {
        MediaDirectoryUtils.setMediaManagerProvider(object : MediaDirectoryUtils.MediaManagerProvider {


            override fun getTempAmrFileName(): File? = null

            override fun getTempAACFileName(): File? = null

            override fun getCachePath(): File {
                return File(DirManager.getAudioCachePath())

            }

            override fun getTempMp3FileName(): File {
                FileUtils.createOrExistsDir(mAudioDirPath)
                return File(mAudioDirPath, UUID.randomUUID().toString() + ".mp3")


            }


            override fun getTempCachePcmFileName(): File? = null


            override fun getTempCacheWavFileName(): File? = null

            override fun productFileName(postfix: String?): String? = null


        })

        mRecordManager.setOnTimeSecondChanage { currenttime ->
            val cts = currenttime / 1000
            tvAudioTime!!.text = String.format(Locale.CANADA, "%d'%02d''",
                cts / 60, cts % 60)
            if (mRecordManager is MP3RecordManager) {
                // Splits the volume range into 7 steps. With maxVolume 700 the step is 100, so a
                // volume of 350 gives level 3.
                val level = mRecordManager.getRealVolume() / (mRecordManager.maxVolume / 7)
                audioLevelLeft!!.setLevel(level)
                audioLevelRight!!.setLevel(level)
            }
        }
        // The amplitude callback's value goes to both level bars unchanged.
        mRecordManager.setSoundAmplitudeListenr { seconds: Int ->
            audioLevelLeft!!.setLevel(seconds)
            audioLevelRight!!.setLevel(seconds)
        }

    }

    /**
     * Despite its name it never closes the popup. Under 1 second it shows a toast and keeps
     * recording; otherwise it only stops the recorder.
     */
    fun dismissImmediately() {
        if (mRecordManager.isRecordIng && mRecordManager.currenttime < 1) {//时常太短的话，不要，再说。
            ToastUtil.showToast("录制时间过短")
            return
        } else {
            mRecordManager.stopRecord()
        }
    }

    /**
     * A take is kept only if this runs in the recording state. Its length is capped at audioMax,
     * so 602 seconds with a 600 cap stores 600. The new bean has an empty url and the recorder's
     * local file path. It is added to both lists and selected.
     */
    private fun finish() {
        if (mCurState == STATE_RECORDING) {
            val seconds = mRecordManager.currenttime
            val result = if (seconds > audioMax) audioMax else seconds
            val newBean = HomeWorkAudioBean().apply {
                url = ""
                smallId = resBean.smallId
                duration = result
                path = mRecordManager.file.absolutePath
            }
            audioList.add(newBean)
            mAdapter.addData(newBean)
            mAdapter.selectAudio = newBean
            if (tvNotice!!.visibility != View.VISIBLE) {
                tvNotice!!.visible()
            }
            mAdapter.notifyDataSetChanged()

        }

        resumeView()

        // When the item had no saved take, the popup closes itself after the first recording, and
        // dismiss reports the new take.
        if (resBean.path.isNullOrEmpty()) {//如果录制新音频，录完自动关闭
            dismiss()
        }
    }

    /**
     * onFinish is called only when the selected take differs from resBean by pathOrRealUrl. It
     * receives the take's local path, not its URL. The receiver is unregistered before the window
     * closes.
     */
    override fun dismiss() {
        val audioBean = mAdapter.selectAudio
        if (audioBean != null && audioBean.pathOrRealUrl != null && audioBean.pathOrRealUrl != resBean.pathOrRealUrl) {
            listener?.onFinish(audioBean.duration, audioBean.path)
        }
        unregisterPhoneStateReceiver()
        super.dismiss()
    }

    private fun unregisterPhoneStateReceiver() {
        if (mPhoneStateRegistered) {
            mPhoneStateRegistered = false
            context?.unregisterReceiver(mPhoneStateReceiver)
        }
    }

    /**
     * Resets the label, releases the recorder through the factory, drops the phone receiver and
     * returns to the idle state, in that order.
     */
    private fun resumeView() {
        //界面恢复
        tvAudioTime!!.text = "点击录音（最多${audioMax / 60}min)"
        RecordFactory.release(mRecordManager)//销毁
        unregisterPhoneStateReceiver()
        changeState(STATE_NORMAL)
    }

    /**
     * Any phone state change stops an active recording and closes the popup. dismiss then reaches
     * unregisterPhoneStateReceiver again, and the flag makes that second call a no-op.
     */
    private val mPhoneStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent?.action) {
                LogUtils.iTag(TAG, "收到PHONE_STATE广播，结束录制")
                if (mRecordManager.isRecordIng) {
                    mRecordManager.stopRecord()
                }
                unregisterPhoneStateReceiver()
                dismiss()
            }
        }

    }

    companion object {
        /**
         * Upper bound given to the stop ring's progress.
         */
        private const val PROGRESS_MAX = 600
        /**
         * 600 seconds, which the label shows as 10min.
         */
        const val AUDIO_MAX = 600// 秒：默认最长录音时长
        const val STATE_NORMAL = 1 //1 空闲
        const val STATE_RECORDING = 2 //2录制中
    }
}

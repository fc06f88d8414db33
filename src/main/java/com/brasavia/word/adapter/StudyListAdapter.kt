/*
 * Binds each word-question page of a ViewPager2 to one of three layouts, chosen by questionType:
 * choice questions (1–3), spelling with an on-screen keyboard (4, 6), or follow-read recording
 * with a score (5). Each answer is merged into the shared wordAnswerModel through addAnswerInfo
 * and saved with PreferenceWordHelper. A feedback sound then plays, and onChangeListener is told
 * the result when that sound finishes or fails. Word audio goes through AudioPlayManager with the
 * adapter as listener; while an item has isPlaying set, mHandler ticks every 300 ms and cycles
 * that item's speaker icon, found through the ViewPager2's inner RecyclerView. A follow-read page
 * stores its own handler in spellHandler when recording starts, and spellNext uses it and the
 * current spellScore to upload the recording and report the result.
 */
package com.brasavia.word.adapter

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.audio.play.AudioPlayManager.OnAudioPlayListener
import com.brasavia.common.utils.ToolUtils
import com.brasavia.word.R
import com.brasavia.word.helper.ChiVoxManager
import com.brasavia.word.helper.ChiVoxManager.ChiVoxListener
import com.brasavia.word.helper.PreferenceWordHelper
import com.brasavia.word.model.AnswerInfoModel
import com.brasavia.word.model.ChiVoxResult
import com.brasavia.word.model.StudyListModel
import com.brasavia.word.model.UnitWordModel
import com.brasavia.word.model.WordAnswerModel
import com.brasavia.word.pop.AudioSpeexDialog
import com.brasavia.word.view.EnglishKeyboardView
import com.brasavia.word.view.SpellingView
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import java.io.File
import java.util.UUID

/**
 * The init block copies the constructor's sectionId, view and isCompetition into the private
 * fields of the same names.
 */
@Suppress("MemberVisibilityCanBePrivate", "PropertyName")
class StudyListAdapter(
    data: List<UnitWordModel>,
    view: ViewPager2,
    sectionId: String,
    isCompetition: Boolean
) : BaseQuickAdapter<UnitWordModel, BaseViewHolder>(R.layout.item_study_list, data),
    OnAudioPlayListener {
    private var isCompetition = false

    /**
     * Frame counter for the speaker animation; each tick uses index % 3, so counts 0, 1, 2, 3 show
     * frames 1, 2, 3, 1. It is never reset, so a new playback may start on any frame.
     */
    private var index = 0
    /**
     * Only modifyPos writes this, and it also rebinds every page.
     */
    var isLast = false
        private set
    /**
     * When true, the follow-read listen button still works after the question is answered, and the
     * record button is ignored.
     */
    var isLastWord = false
    private var mKeyboardView: EnglishKeyboardView? = null

    var onChangeListener: OnChangeListener? = null
    /**
     * Set to the current follow-read page's handler each time recording starts, in the same place
     * the recorder listener that produces spellScore is installed. spellNext sends message 3 to
     * it, so a score from this adapter implies it is set.
     */
    private var spellHandler: Handler? = null

    //口语评测的评分
    var spellScore = 0
    /**
     * Key under which the answer record is loaded and saved through PreferenceWordHelper.
     */
    private var sectionId = ""
    /**
     * Replaced by the saved copy on every bind when one exists, so answers saved by other pages
     * are picked up before new ones are added.
     */
    var wordAnswerModel = WordAnswerModel()
    private var view_pager: ViewPager2? = null
    /**
     * Playback speed for follow-read word audio, shown as e.g. "1.0x" and changed through
     * AudioSpeexDialog; play() applies it only to questionType 5.
     */
    var speex = 1f
    /**
     * Controls whether the praise sound plays after a follow-read score.
     */
    var isSoundEffects = true
    /**
     * notifyDataSetChanged rebinds all pages, which reloads the saved answers and, for bound pages
     * of type 1, 3 or 6, starts their word audio again.
     */
    fun modifyPos(last: Boolean) {
        isLast = last
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The only message mHandler handles; removeMessages(MSG) is how the animation loop stops.
         */
        private const val MSG = 1
    }

    /**
     * Each tick schedules the next one before it looks for a playing item. The loop therefore
     * keeps running, about every 300 ms, even when no item is playing or its page is off screen,
     * until stopAudioAnimator removes the pending message.
     */
    private val mHandler = Handler { _ ->
        sendCycle()
        val audioPlay = findPlayModel() ?: return@Handler true
        val voiceImageView = findImageTextView(audioPlay) ?: return@Handler true
        when (index++ % 3) {
            0 -> voiceImageView.setImageResource(R.drawable.big_bof_1)
            1 -> voiceImageView.setImageResource(R.drawable.big_bof_2)
            2 -> voiceImageView.setImageResource(R.drawable.big_bof_3)
        }
        // Returning true marks the message as handled.
        true
    }

    private fun sendCycle(): Boolean = mHandler.sendEmptyMessageDelayed(MSG, 300)

    /**
     * type is the item's questionType for choice and follow-read answers, but both spelling types
     * (4 and 6) report 4, because the spelling paths pass 4 to correctAudio.
     */
    interface OnChangeListener {
        fun onQuesSelectClick(
            isSelect: Boolean,
            answer: String,
            questionId: String,
            type: Int,
            wordId: String
        )
    }

    init {
        this.sectionId = sectionId
        this.view_pager = view
        this.isCompetition = isCompetition
    }

    /**
     * Bind order matters: saved answers are loaded first, then audio auto-starts for types 1, 3
     * and 6, and only then are the layout and listeners for the item's questionType set up. Every
     * listener closes over this item and holder, and item.isClick latches once the question is
     * answered, so later taps are ignored.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: UnitWordModel
    ) {
        // With no saved record, the existing in-memory model is tagged with this section and
        // quesIndex -1. Otherwise the saved record is loaded a second time and replaces it.
        if (PreferenceWordHelper.getWordAnswerModelById(sectionId) == null) {
            wordAnswerModel.sectionId = sectionId
            wordAnswerModel.quesIndex = -1
        } else {
            wordAnswerModel = PreferenceWordHelper.getWordAnswerModelById(sectionId)!!
        }
        // True for phrases that contain a space; their phonetic text is then left blank.
        val isHasNumber = item.word.indexOf(" ") != -1
        val list = ArrayList<StudyListModel>()
        // quesList is a JSON array of option strings, for example ["apple","pear"]; each string
        // becomes one unselected StudyListModel option.
        if (item.quesList.isNotEmpty()) {
            val jsonArray = GsonUtil.json2List(
                item.quesList,
                String::class.java
            )
            for (s in jsonArray) {
                val model = StudyListModel()
                model.title = s
                list.add(model)
            }
        }
        val quesList = item.quesList
        // Splits meanings on ';', for example "n. fruit;v. pick" gives two parts. Without a ';'
        // the list is empty and the whole translation is shown in one view. Only the first two
        // parts are shown.
        val arrMean = if (item.translation.indexOf(";") != -1) item.translation.split(";") else ArrayList()
        when (item.questionType) {
            1 -> play(item)
            3 -> play(item)
            6 -> play(item)
        }
        // Type 5 hides the question header and shows only the follow-read block.
        if (item.questionType == 5) {
            helper.setGone(R.id.ll_head_info, false)
                .setGone(R.id.cl_follow_read, true)
                .setGone(R.id.stv_wrong, false)
                .setGone(R.id.custom_keyboard, false)
                .setGone(R.id.tv_next, false)
                .setText(R.id.tv_follow_words, item.word)
                .setGone(R.id.mSwipeRefreshLayout, false)
                .setText(R.id.tv_spell_pronunciation, item.enPhoneticSymbol)
                .setText(R.id.tv_spell_mean, item.translation)
                .addOnClickListener(R.id.view_next)
            spellRead(helper, item)
        } else {
            // In these setGone calls a true flag makes the view visible and false hides it, so
            // each line shows its view only for the listed question types.
            helper.setText(R.id.tv_pronunciation, if (isHasNumber) "" else item.enPhoneticSymbol)
                .setGone(R.id.ll_head_info, true)
                .setGone(R.id.cl_follow_read, false)
                .setGone(R.id.tv_words, item.questionType == 1)
                .setGone(R.id.cl_pronunciation, item.questionType == 1)
                .setText(R.id.tv_words, item.word)
                .setGone(R.id.tv_first_title, item.questionType == 2)
                .setGone(
                    R.id.tv_second_title,
                    item.questionType == 2 && arrMean.isNotEmpty()
                )
                .setGone(R.id.iv_listen, item.questionType == 3)
                .setGone(
                    R.id.mSwipeRefreshLayout,
                    item.questionType == 1 || item.questionType == 2 || item.questionType == 3
                )
                .setGone(
                    R.id.iv_spell_word,
                    item.questionType == 4 || item.questionType == 6
                )
                .setGone(
                    R.id.cl_spell,
                    item.questionType == 4 || item.questionType == 6
                )
                .setGone(
                    R.id.custom_keyboard,
                    item.questionType == 4 || item.questionType == 6
                )
                .setGone(
                    R.id.tv_next,
                    item.questionType == 4 || item.questionType == 6
                )
                .setGone(R.id.tv_first_mean, item.questionType == 4)
                .setGone(
                    R.id.tv_second_mean,
                    item.questionType == 4 && arrMean.size == 2
                )
                .setGone(R.id.stv_first_wrong, false)
                .setGone(R.id.stv_wrong, false)
                .addOnClickListener(R.id.cl_english_selection)
                .addOnClickListener(R.id.stv_first_wrong)
                .addOnClickListener(R.id.stv_wrong)

            // The type-6 speaker icon is drawn larger, at 77×70 dp instead of 44×40 dp.
            val imageViewWord: ImageView = helper.getView(R.id.iv_spell_word)
            val ll: ConstraintLayout.LayoutParams =
                imageViewWord.layoutParams as ConstraintLayout.LayoutParams
            if (item.questionType == 6) {
                ll.width = dpOf(R.dimen.dp_77)
                ll.height = dpOf(R.dimen.dp_70)
            } else {
                ll.width = dpOf(R.dimen.dp_44)
                ll.height = dpOf(R.dimen.dp_40)
            }
            imageViewWord.layoutParams = ll

            // Resets all speaker icons to the resting frame, the same frame stopAudioAnimator
            // restores, because a recycled holder may still show an animation frame.
            helper.getView<ImageView>(R.id.iv_radio)
                .setImageResource(R.drawable.big_bof_3)
            helper.getView<ImageView>(R.id.iv_listen)
                .setImageResource(R.drawable.big_bof_3)
            helper.getView<ImageView>(R.id.iv_spell_word)
                .setImageResource(R.drawable.big_bof_3)
            val guideline1 =
                helper.getView<Guideline>(R.id.guideline_1)
            // Choice questions, types 1–3.
            if (item.questionType < 4) {
                val refreshLayout =
                    helper.getView<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)
                val rl: ConstraintLayout.LayoutParams =
                    refreshLayout.layoutParams as ConstraintLayout.LayoutParams
                rl.bottomMargin = dpOf(R.dimen.dp_40)
                refreshLayout.layoutParams = rl
                guideline1.setGuidelinePercent(0.34f)
                if (item.questionType == 2) {
                    val tvFirst =
                        helper.getView<TextView>(R.id.tv_first_title)
                    val tvSecond =
                        helper.getView<TextView>(R.id.tv_second_title)
                    // For type 2, an empty arrMean puts the whole translation in the first title.
                    if (arrMean.isEmpty()) {
                        tvFirst.text = item.translation
                    } else {
                        tvFirst.text = arrMean[0]
                        tvSecond.text = arrMean[1]
                    }
                }
                val recyclerView =
                    helper.getView<RecyclerView>(R.id.rv_recyclerView)
                val mSwipeRefreshLayout =
                    helper.getView<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)
                // The tag stores the quesList string used for the last bind. Rebinding the same
                // question keeps the existing options adapter and the marks already shown on it,
                // instead of building fresh unselected options.
                if (recyclerView.tag != null && recyclerView.tag == quesList) {
                    return
                }
                /**
                 * 选择题
                 */
                val adapter1 = StudyQuesAdapter(list, item.questionType)
                // One answer per question: the first tap that is not a fast repeat sets
                // item.isClick, grades the option, saves it and marks it.
                adapter1.setOnItemClickListener { _, _, position ->
                    val model = adapter1.getItem(position) ?: return@setOnItemClickListener
                    if (item.isClick) {
                        return@setOnItemClickListener
                    }
                    if (ToolUtils.isFastDoubleClick(500L)) {
                        return@setOnItemClickListener
                    }
                    item.isClick = true
                    /**
                     * 选择是否正确
                     */
                    val isSelect = when (item.questionType) {
                        // Only leading and trailing whitespace is ignored, so " apple" matches
                        // "apple" but "app le" does not.
                        1 -> removeSpace(model.title) == removeSpace(item.translation)
                        2 -> removeSpace(model.title) == removeSpace(item.word)
                        3 -> removeSpace(model.title) == removeSpace(item.translation)
                        else -> false
                    }
                    /**
                     * 保存用户点击
                     */
                    saveWordAnswer(isSelect, getAnswerByPos(position), item)
                    model.isRight = isSelect
                    model.isSelect = true
                    adapter1.notifyItemChanged(position)
                    /**
                     * 判断是否答错
                     */
                    if (!isSelect) {
                        // After a wrong pick, the correct option is also marked so both show.
                        // judgeAnswer compares the untrimmed text, so it can return -1 where the
                        // trimmed comparison above would match.
                        val pos: Int = judgeAnswer(list, item)
                        if (pos != -1) {
                            adapter1.notifyItemChanged(pos)
                        }
                    }
                    // The listener is told about the answer when the feedback sound finishes or
                    // fails to play.
                    correctAudio(
                        isSelect,
                        "",
                        item.id,
                        item.questionType,
                        item.wordId
                    )
                }
                // The SwipeRefreshLayout only holds the options; pull-to-refresh is turned off.
                mSwipeRefreshLayout.isEnabled = false
                // Horizontal grid with four spans: options fill a column of four before a second
                // column starts, so four options stack vertically.
                recyclerView.layoutManager =
                    GridLayoutManager(mContext, 4, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = adapter1
                // Storing quesList here makes the check above return early the next time this
                // holder is bound to the same options.
                if (recyclerView.tag == null || recyclerView.tag != quesList) {
                    recyclerView.tag = quesList
                }
            } else if (item.questionType == 4 || item.questionType == 6) {
                // Same meaning split as the choice titles: with no ';' the full translation goes
                // in the first view.
                val tvFirst = helper.getView<TextView>(R.id.tv_first_mean)
                val tvSecond = helper.getView<TextView>(R.id.tv_second_mean)
                if (arrMean.isEmpty()) {
                    tvFirst.text = item.translation
                } else {
                    tvFirst.text = arrMean[0]
                    tvSecond.text = arrMean[1]
                }
                /**
                 * 单词拼写
                 */
                val spellingView =
                    helper.getView<SpellingView>(R.id.sv_spell)
                // The next button gives up on the word: it saves a wrong empty answer, shows the
                // word as wrong and reports it as type 4.
                val tvNext = helper.getView<TextView>(R.id.tv_next)
                // The field holds the keyboard of the last bound spelling page; the key listener
                // below is set on that keyboard and works on this page's spellingView and item.
                mKeyboardView =
                    helper.getView(R.id.custom_keyboard)
                spellingView.initAnswer(item.word)
                tvNext.setOnClickListener {
                    if (item.isClick) {
                        return@setOnClickListener
                    }
                    item.isClick = true
                    /**
                     * 保存用户点击
                     */
                    saveWordAnswer(false, "", item)
                    spellingView.initView(false)
                    correctAudio(
                        false,
                        "",
                        item.id,
                        4,
                        item.wordId
                    )
                }
                if (mKeyboardView != null) {
                    mKeyboardView!!.setKeyListener {
                        // The focus position is read before the keyboard state changes, and append
                        // or delete acts at that position.
                        val focusPosition = spellingView.focusPosition
                        if (item.isClick) {
                            return@setKeyListener
                        }
                        helper.getView<EnglishKeyboardView>(R.id.custom_keyboard).changeKeyState()
                        // Key codes: -2 submits the spelled word, 0 types it.value at the focus,
                        // -1 deletes at the focus.
                        when (it.code) {
                            -2 -> {
                                if (item.isClick) return@setKeyListener
                                item.isClick = true
                                // spellAnswer accepts any entry of item.answerList, or item.word
                                // when that list is empty; see spellAnswer for the format.
                                val userAnswer = spellingView.correctAnswer()
                                val isCorrect: Boolean = spellAnswer(
                                    item.answerList,
                                    item.word,
                                    userAnswer
                                )
                                /**
                                 * 保存用户点击
                                 */
                                saveWordAnswer(isCorrect, userAnswer, item)
                                spellingView.initView(isCorrect)
                                correctAudio(
                                    isCorrect,
                                    userAnswer,
                                    item.id,
                                    4,
                                    item.wordId
                                )
                            }
                            0 -> spellingView.append(
                                focusPosition,
                                it.value
                            )
                            -1 -> spellingView.delete(focusPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * 口语跟读
     */
    private fun spellRead(
        helper: BaseViewHolder,
        item: UnitWordModel
    ) {
        // Any exception while binding the follow-read page is logged and the rest of the setup is
        // skipped.
        try {
            val myRecordView = helper.getView<ImageView>(R.id.iv_my_record)
            val scoreView = helper.getView<TextView>(R.id.tv_spell_score)
            val parentScoreView = helper.getView<ImageView>(R.id.iv_spell_score)
            val listenView = helper.getView<ImageView>(R.id.iv_spell_listen)
            val groupRecord = helper.getView<Group>(R.id.group_spell_record)
            val recordView = helper.getView<View>(R.id.view_record)
            val nextView = helper.getView<View>(R.id.view_next)
            val ivRipple = helper.getView<ImageView>(R.id.view_ripple)
            val clRipple = helper.getView<View>(R.id.cl_ripple)
            val viewSpellAnim = helper.getView<View>(R.id.view_spell_anim)
            val stvSpeex = helper.getView<SuperTextView>(R.id.stv_speex)
            stvSpeex.text = "${speex}x"
            // lateinit because the playback callback below refers to it, but it is only assigned
            // after playSound is called; it is read only inside callbacks and click handlers.
            lateinit var chiVoxListener: ChiVoxListener
            // Page-local messages: 1 is the 19 s recording timeout, which stops recording and
            // brings back the record controls; 2 hides the praise image; 3 comes from spellNext
            // and also stops playback before showing the final score.
            val pageHandler = Handler(Handler.Callback { msg ->
                when (msg.what) {
                    1 -> {
                        //显示录音按钮
                        ChiVoxManager.stop()
                        groupRecord.visibility = View.VISIBLE
                        parentScoreView.visibility = View.VISIBLE
                        clRipple.visibility = View.GONE
                    }//录音结束
                    2 -> {
                        viewSpellAnim.visibility = View.GONE
                    }
                    3 -> {
                        AudioPlayManager.release()
                        ChiVoxManager.stop()
                        //显示录音按钮
                        groupRecord.visibility = View.VISIBLE
                        parentScoreView.visibility = View.VISIBLE
                        clRipple.visibility = View.GONE
                        scoreView.text = spellScore.toString()
                        Glide.with(mContext).load(
                            if (spellScore >= 80)
                                R.mipmap.ic_score_high
                            else R.mipmap.ic_score_low
                        ).into(myRecordView)
                    }
                }
                true
            })
            // Starting state: record controls shown, score badge and recording ripple hidden, and
            // the next button in its disabled image until a score arrives.
            groupRecord.visible()
            parentScoreView.gone()
            clRipple.gone()
            // A follow-read page is bound when its word is shown, so its score starts again here.
            spellScore = 0
            scoreView.text = ""
            Glide.with(mContext)
                .load(R.drawable.gif_ripple)
                .into(ivRipple);
            nextView.setBackgroundResource(R.mipmap.icon_un_next)
            Glide.with(mContext).load(R.mipmap.icon_un_play).into(myRecordView)
            // Setting isPlaying lets mHandler find this item and animate its listen icon
            // (findImageTextView maps type 5 to iv_spell_listen).
            item.isPlaying = true
            parentScoreView.visibility = View.GONE
            // The word plays at speex speed, and its completion starts recording at once. As a
            // result, binding the page plays the word and then records without a tap.
            AudioPlayManager.playSound(
                item.wordAudioUrl,
                object : OnAudioPlayListener {
                    override fun onStart() {
                        mHandler.removeMessages(MSG)
                        mHandler.sendEmptyMessage(MSG)
                    }

                    override fun onPrepared(duration: Int) {

                    }

                    override fun onAudioFocusChange(focusChange: Int) {

                    }

                    override fun onCompletion() {
                        stopAudioAnimator()
                        // 播放结束，释放播放器
                        AudioPlayManager.release()
                        //手机开始录音
                        spellHandler = pageHandler
                        ChiVoxManager.setListener(chiVoxListener)
                        ChiVoxManager.start(
                            1,
                            item.word,
                            item.id
                        )
                        // Recording ends after 19000 ms unless a result or a tap on the ripple
                        // stops it first.
                        pageHandler.sendEmptyMessageDelayed(1, 19000)
                        //隐藏录音按钮
                        groupRecord.visibility = View.GONE
                        parentScoreView.visibility = View.GONE
                        clRipple.visibility = View.VISIBLE
                    }

                    override fun onDownLoadSuccess(path: String?) {

                    }

                    override fun onRelease() {
                        stopAudioAnimator()
                    }

                    override fun onError() {
                        ToastUtil.showToast("播放失败")
                        stopAudioAnimator()
                        // 播放器销毁
                        AudioPlayManager.release()
                    }

                    override fun onReStart() {

                    }
                },
                speex
            )
            // Status -1 shows the result text as a toast, status 0 is ignored, and any other
            // status is parsed as a ChiVoxResult whose overall score is applied.
            chiVoxListener = object : ChiVoxListener {
                override fun onResult(
                    result: String,
                    status: Int,
                    isSuccess: Boolean
                ) {
                    LogUtils.eTag("onResult", status, result, isSuccess)
                    if (status == -1)
                        ToastUtil.showToast(result)
                    else if (status != 0) {
                        //录音完成回调
                        val score = GsonUtil.json2Bean(
                            result,
                            ChiVoxResult::class.java
                        )
                        // A result without a result section leaves the score and the page
                        // unchanged.
                        if (score?.result == null) return
                        val s = score.result!!.overall
                        Utils.runOnUiThread {
                            // Scores of zero or below become 0, which keeps spellNext from
                            // submitting.
                            spellScore = if (s > 0) s else 0
                            /**
                             * 可以跳转下一题
                             */
                            Glide.with(mContext).load(
                                if (spellScore >= 80)
                                    R.mipmap.ic_score_high
                                else R.mipmap.ic_score_low
                            ).into(myRecordView)
                            parentScoreView.visible()
                            scoreView.text = spellScore.toString()
                            viewSpellAnim.visibility = View.VISIBLE
                            val url: String
                            // Feedback bands: below 80 gives the come-on image and sound, 80–89
                            // the good one, 90 and above the amazing one; for example 85 gives
                            // good.
                            if (spellScore < 80) {
                                url = "http://media.example/Android/word/comeon.mp3";
                                viewSpellAnim.setBackgroundResource(R.mipmap.ic_come_on)
                            } else if (spellScore in 80..89) {
                                url = "http://media.example/Android/word/good.mp3";
                                viewSpellAnim.setBackgroundResource(R.mipmap.ic_good)
                            } else {
                                url = "http://media.example/Android/word/amazing.mp3";
                                viewSpellAnim.setBackgroundResource(R.mipmap.ic_amazing)
                            }
                            // The praise image fades from opaque to clear over 2000 ms, and the
                            // delayed post below hides it when the fade ends.
                            ObjectAnimator.ofFloat(
                                viewSpellAnim,
                                "alpha",
                                1f,
                                0f
                            ).apply {
                                duration = 2000
                                start()
                            }
                            nextView.setBackgroundResource(R.mipmap.icon_next)
                            // The praise sound goes through AudioPlayManager like all other
                            // playback here, and it plays only when sound effects are on.
                            if (isSoundEffects) spellPlay(url)
                            pageHandler.postDelayed(
                                { viewSpellAnim.visibility = View.GONE },
                                2000
                            )
                        }
                    }
                }
            }
            // Listening is allowed while the word is unanswered or when it is the last word. Taps
            // during recording (ripple visible) are ignored. Otherwise a tap stops playback that
            // is in progress, or starts the word again through play().
            listenView.setOnClickListener {
                if (!item.isClick || isLastWord) {
                    if (clRipple.visibility == View.VISIBLE) {
                        return@setOnClickListener
                    }
                    stopAudioAnimator()
                    /**
                     * 播放
                     */
                    if (AudioPlayManager.isPlaying()) {
                        AudioPlayManager.release()
                    } else {
                        if (item.wordAudioUrl.isNullOrEmpty()) {
                            ToastUtil.showToast("无法获取音频")
                        } else {
                            play(item)
                        }
                    }
                }
            }
            // Replays the learner's own recording for this question, if ChiVoxManager has a file
            // for it. A playing animation picked by the score shows meanwhile, and the score badge
            // comes back on completion or error.
            myRecordView.setOnClickListener {
                val localUrl = ChiVoxManager.getFilePath(item.id)
                if (localUrl.isEmpty()) {
                    return@setOnClickListener
                }
                scoreView.visible()
                parentScoreView.gone()
                scoreView.text = ""
                Glide.with(mContext).load(
                    if (spellScore >= 80)
                        R.drawable.gif_play_high
                    else R.drawable.gif_play_low
                ).into(myRecordView)
                AudioPlayManager.playSound(
                    localUrl,
                    object : OnAudioPlayListener {
                        override fun onStart() {
                        }

                        override fun onPrepared(duration: Int) {
                        }

                        override fun onAudioFocusChange(focusChange: Int) {
                        }

                        override fun onCompletion() {
                            LogUtils.iTag("spellPlay", "onCompletion")
                            scoreView.text = spellScore.toString()
                            parentScoreView.visible()
                            Glide.with(mContext).load(
                                if (spellScore >= 80)
                                    R.mipmap.ic_score_high
                                else R.mipmap.ic_score_low
                            ).into(myRecordView)
                        }

                        override fun onDownLoadSuccess(path: String?) {

                        }

                        override fun onError() {
                            LogUtils.iTag("spellPlay", "onError")
                            scoreView.text = spellScore.toString()
                            parentScoreView.visible()
                            Glide.with(mContext).load(
                                if (spellScore >= 80)
                                    R.mipmap.ic_score_high
                                else R.mipmap.ic_score_low
                            ).into(myRecordView)
                        }

                        override fun onReStart() {

                        }

                        override fun onRelease() {
                        }

                    }
                )
            }
            // Manual re-record: stops any playback and the icon animation, then starts recording
            // as the word-audio completion does, with the same 19 s timeout.
            recordView.setOnClickListener {
                if (isLastWord) {
                    return@setOnClickListener
                }
                stopAudioAnimator()
                /**
                 * 录音
                 */
                if (AudioPlayManager.isPlaying()) {
                    AudioPlayManager.release()
                }
                //手机开始录音
                spellHandler = pageHandler
                ChiVoxManager.setListener(chiVoxListener)
                ChiVoxManager.start(
                    1,
                    item.word,
                    item.id
                )
                pageHandler.sendEmptyMessageDelayed(1, 19000)
                //隐藏录音按钮
                groupRecord.visibility = View.GONE
                parentScoreView.visibility = View.GONE
                clRipple.visibility = View.VISIBLE
            }
            // Tapping the ripple ends recording early and cancels the pending timeout message.
            clRipple.setOnClickListener {
                //停止录音
                ChiVoxManager.stop()
                pageHandler.removeMessages(1)
                //显示录音按钮
                groupRecord.visibility = View.VISIBLE
                parentScoreView.visibility = View.VISIBLE
                clRipple.visibility = View.GONE
            }
            // The dialog is shown on the top activity, and nothing happens if there is none. A new
            // speed or effects setting updates the label at once and applies to the next playback.
            stvSpeex.setOnClickListener {
                val currAct = ActivityUtils.getTopActivity()
                if (currAct != null) {
                    AudioSpeexDialog(
                        currAct,
                        speex,
                        isSoundEffects,
                        object : AudioSpeexDialog.SpeexListener {
                            override fun speexChange(speex: Float, isSoundEffects: Boolean) {
                                stvSpeex.text = "${speex}x"
                                this@StudyListAdapter.speex = speex
                                this@StudyListAdapter.isSoundEffects = isSoundEffects
                                ToastUtil.showToast("设置成功")
                            }
                        }).showDialog()
                }
            }
            helper.getView<ImageView>(R.id.iv_spell_listen)
                .setImageResource(R.drawable.big_bof_3)
        } catch (e: Exception) {
            LogUtils.eTag("spellRead", e.toJson())
        }
    }

    /**
     * Submits a follow-read answer: nothing happens until a positive score exists. The page is
     * then told to show its final score, and the recording is uploaded. Only after a successful
     * upload is the answer recorded, saved and reported; a failed upload shows the message and
     * records nothing.
     */
    fun spellNext(item: UnitWordModel) {
        if (spellScore <= 0) {
            return
        }
        // Message 3 is sent before the recording file is checked, so the page shows its final
        // state even when the upload is refused below.
        spellHandler!!.sendEmptyMessage(3)
        // The score is copied before the upload starts. spellScore is adapter-wide and reset when
        // a follow-read page is bound, so it can change before the callback runs.
        val score = spellScore
        val localUrl = ChiVoxManager.getFilePath(item.id)
        if (localUrl.isEmpty()) {
            ToastUtil.showToast("请先录音")
            return
        }
        // Object path in the form homework/<year>/<month>/<day>/<random UUID>_<question id>.wav,
        // so repeated uploads of one question never share a key.
        val path: String =
            "homework" + File.separator + TimeUtils.getNowString(
                "yyyy"
            ) + File.separator + TimeUtils.getNowString(
                "MM"
            ) + File.separator + TimeUtils.getNowString("dd") + File.separator + UUID.randomUUID()
                .toString() + "_" + item.id + ".wav"
        OssHelper.upload(
            path, localUrl, "datedu", null,
            object : OssResultListener {
                override fun onSuccess() {
                    // The pass mark is 80: a score of 79 is saved as incorrect and 80 as correct,
                    // and the raw score goes into accuracy.
                    val i = if (score >= 80) 1 else 0
                    val userAnswerModel =
                        AnswerInfoModel()
                    userAnswerModel.isCorrect = i
                    userAnswerModel.questionId = item.id
                    userAnswerModel.studentAnswer = ""
                    userAnswerModel.wordId = item.wordId
                    userAnswerModel.bookId = item.bookId
                    userAnswerModel.lessonId = item.lessonId
                    userAnswerModel.unitId = item.unitId
                    userAnswerModel.accuracy = score
                    userAnswerModel.stuAudioUrl = path
                    addAnswerInfo(userAnswerModel)
                    // Saving and notifying are posted to the UI thread from the upload callback.
                    Utils.runOnUiThread {
                        //跟读保存时，先本地保存，再更新答案
                        PreferenceWordHelper.saveWordAnswerModel(
                            wordAnswerModel
                        )
                        onChangeListener?.onQuesSelectClick(
                            score >= 80, "",
                            item.id, item.questionType,
                            item.wordId
                        )
                    }
                }

                override fun onFailure(msg: String) {
                    Utils.runOnUiThread { ToastUtil.showToast(msg) }
                }

                override fun onProgress(progress: Float) {

                }
            }
        )
    }

    /**
     * True when the current answer record holds an entry for this question, whether right or
     * wrong.
     */
    fun alreadyAnswered(item: UnitWordModel): Boolean {
        val containsAnswer = wordAnswerModel.answerInfoModelList.any {
            it.questionId == item.id
        }
        return containsAnswer
    }

    /**
     * Plays a praise sound with no follow-up; an empty url plays nothing.
     */
    private fun spellPlay(url: String) {
        if (url.isEmpty()) {
            return
        }
        AudioPlayManager.playSound(
            url,
            object : OnAudioPlayListener {
                override fun onStart() {

                }

                override fun onPrepared(duration: Int) {

                }

                override fun onAudioFocusChange(focusChange: Int) {

                }

                override fun onCompletion() {
                    LogUtils.iTag("spellPlay", "onCompletion")
                }

                override fun onDownLoadSuccess(path: String?) {

                }

                override fun onError() {
                    LogUtils.iTag("spellPlay", "onError")
                }

                override fun onReStart() {

                }

                override fun onRelease() {

                }

            }
        )
    }

    /**
     * answerList is a bracketed list of quoted words. For example ["colour","color"]: the outer
     * brackets are dropped, the text is split on commas, and the first and last character of each
     * part are dropped, giving colour and color. A string of two characters or fewer, such as
     * "[]", falls back to an exact match against word.
     */
    private fun spellAnswer(
        answerList: String,
        word: String,
        answer: String
    ): Boolean {
        return if (answerList.length > 2) {
            val value = answerList.substring(1, answerList.length - 1)
            val list = value.split(",")
            list.any { it.substring(1, it.length - 1) == answer }
        } else {
            word == answer
        }
    }

    /**
     * 判断正确答案  list 列表 item Model
     */
    private fun judgeAnswer(list: List<StudyListModel>, item: UnitWordModel): Int {
        for (i in list.indices) {
            if ((item.questionType == 1 || item.questionType == 3) && list[i]
                    .title == item.translation || (item.questionType == 2) && list[i]
                    .title == item.word
            ) {
                list[i].isRight = true
                list[i].isSelect = true
                return i
            }
        }

        return -1
    }

    //保存答案
    private fun saveWordAnswer(isRight: Boolean, answer: String, item: UnitWordModel) {
        val userAnswerModel = AnswerInfoModel()
        userAnswerModel.isCorrect = if (isRight) 1 else 0
        userAnswerModel.questionId = item.id
        userAnswerModel.studentAnswer = answer
        userAnswerModel.wordId = item.wordId
        userAnswerModel.bookId = item.bookId
        userAnswerModel.lessonId = item.lessonId
        userAnswerModel.unitId = item.unitId
        addAnswerInfo(userAnswerModel)
        PreferenceWordHelper.saveWordAnswerModel(wordAnswerModel)
    }

    /**
     * Keeps at most one entry per questionId: a new question is appended and a repeat replaces its
     * entry. quesIndex is set to the count of answered questions; for example, re-answering one of
     * three keeps it at 3.
     */
    fun addAnswerInfo(answerInfo: AnswerInfoModel) {
        var pos = -1
        for (i in wordAnswerModel.answerInfoModelList.indices) {
            if (wordAnswerModel.answerInfoModelList[i].questionId == answerInfo.questionId) {
                pos = i
                break
            }
        }
        if (pos < 0) {
            wordAnswerModel.answerInfoModelList.add(answerInfo)
        } else {
            wordAnswerModel.answerInfoModelList[pos] = answerInfo
        }
        wordAnswerModel.quesIndex = wordAnswerModel.answerInfoModelList.size

    }

    /**
     * The right or wrong sound is chosen by isRight. The listener call waits for that sound to
     * finish or fail, so a release without completion leaves the answer unreported.
     */
    private fun correctAudio(
        isRight: Boolean,
        answer: String,
        questionId: String,
        type: Int,
        wordId: String
    ) {
        val url = if (isRight) {
            "https://media.example/aliba/resources/2023/02/23/1854ba91666140518d2af552c200b7f8/443c67cb135a40e5ab2bba0273a57908/15D69AD3065A6FF7F320B2BB56207C6C/f.mp3"
        } else {
            "https://media.example/aliba/resources/2023/03/16/1854ba91666140518d2af552c200b7f8/443c67cb135a40e5ab2bba0273a57908/94C6D2E3F0D9FF89A966C1564A86685B/f.mp3"
        }
        AudioPlayManager.playSound(url, object : OnAudioPlayListener {
            override fun onStart() {

            }

            override fun onPrepared(duration: Int) {

            }

            override fun onAudioFocusChange(focusChange: Int) {

            }

            override fun onCompletion() {
                onChangeListener?.onQuesSelectClick(isRight, answer, questionId, type, wordId)
            }

            override fun onDownLoadSuccess(path: String?) {

            }

            override fun onError() {
                onChangeListener?.onQuesSelectClick(isRight, answer, questionId, type, wordId)
            }

            override fun onReStart() {

            }

            override fun onRelease() {

            }
        })
    }

    /**
     * Returns the first item with isPlaying set, so if several are flagged only the earliest one
     * in the list is animated or stopped.
     */
    private fun findPlayModel(): UnitWordModel? {
        return data.find { audio -> audio.isPlaying }
    }

    /**
     * Reaches the ViewPager2's inner RecyclerView as its first child. It returns null when that
     * position has no attached holder, and the speaker view is picked by question type, with types
     * 1 and 2 using iv_radio.
     */
    private fun findImageTextView(model: UnitWordModel): ImageView? {
        val index: Int = data.indexOf(model)
        val child = view_pager!!.getChildAt(0) as RecyclerView
        val viewHolder: BaseViewHolder? = child.findViewHolderForAdapterPosition(index) as BaseViewHolder?
        if (viewHolder == null) return null
        return when (model.questionType) {
            3 -> viewHolder.getView(R.id.iv_listen)
            6 -> viewHolder.getView(R.id.iv_spell_word)
            4 -> viewHolder.getView(R.id.iv_spell_word)
            5 -> viewHolder.getView(R.id.iv_spell_listen)
            else -> {
                viewHolder.getView(R.id.iv_radio)
            }
        }
    }

    /**
     * Strips only leading and trailing whitespace: " red apple " becomes "red apple".
     */
    private fun removeSpace(str: String): String {
        val pattern = "^\\s+|\\s+$".toRegex()
        return pattern.replace(str, "")
    }

    /**
     * Type 6 plays the Chinese audio at normal speed. Other types prefer the American audio and
     * fall back to wordAudioUrl. The speex speed is used only for type 5.
     */
    fun play(model: UnitWordModel) {
        model.isPlaying = true
        val speed = if (model.questionType != 5) 1f else speex
        if (model.questionType == 6) {
            AudioPlayManager.playSound(model.chineseAudioUrl, this, 1f)
        } else if (model.amWordAudioUrl.isNotEmpty()) {
            AudioPlayManager.playSound(model.amWordAudioUrl, this, speed)
        } else {
            AudioPlayManager.playSound(model.wordAudioUrl, this, speed)
        }
    }

    /**
     * Cancels the animation loop, clears isPlaying on the first playing item and restores its
     * resting icon. The flag is cleared even when that item's view is not on screen.
     */
    fun stopAudioAnimator() {
        mHandler.removeMessages(MSG)
        val audioPlay: UnitWordModel = findPlayModel() ?: return
        audioPlay.isPlaying = false
        val view = findImageTextView(audioPlay) ?: return
        view.setImageResource(R.drawable.big_bof_3)
    }

    override fun onAudioFocusChange(focusChange: Int) {

    }

    /**
     * Pending ticks are removed before the new one so two animation loops never run at once.
     */
    override fun onStart() {
        mHandler.removeMessages(MSG)
        mHandler.sendEmptyMessage(MSG)
    }

    override fun onPrepared(duration: Int) {

    }

    /**
     * The player is released after each word finishes, so every play() starts a new playback.
     */
    override fun onCompletion() {
        stopAudioAnimator()
        // 播放结束，释放播放器
        AudioPlayManager.release()
    }

    override fun onDownLoadSuccess(path: String?) {

    }

    override fun onRelease() {
        stopAudioAnimator()
    }

    /**
     * Playback errors also clear the animation and release the player.
     */
    override fun onError() {
        ToastUtil.showToast("播放失败")
        stopAudioAnimator()
        // 播放器销毁
        AudioPlayManager.release()
    }

    override fun onReStart() {

    }

    /**
     * Maps option positions 0–3 to A–D; any other position is saved as an empty answer.
     */
    private fun getAnswerByPos(pos: Int): String {
        return when (pos) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            3 -> "D"
            else -> ""
        }
    }
}

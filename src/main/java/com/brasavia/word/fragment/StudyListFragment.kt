/*
 * Runs a word-quiz screen in a ViewPager2 for four flows: unit practice, practice on a list of
 * word ids, competitions and timed homework. lazyInit loads the engine keys and initialises
 * ChiVoxManager, then getWordInfo picks the loader for the flow. Each loader restores the answers
 * cached under sectionIds, drops questions whose sort is at or below the saved quesIndex, and
 * fills StudyListAdapter. The adapter's onQuesSelectClick callback advances the counters and the
 * page, and when count reaches zero startSubmit posts the answers to the endpoint for that flow.
 * Back presses save partial progress, or are refused in competitions; in homework mode a
 * server-synced countdown on mainHandler can submit on its own.
 */
package com.brasavia.word.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.CountPlusTimer
import com.brasavia.common.utils.ToolUtils
import com.brasavia.word.R
import com.brasavia.word.adapter.StudyListAdapter
import com.brasavia.word.api.WebApi
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentStudyListBinding
import com.brasavia.word.helper.ChiVoxManager
import com.brasavia.word.helper.PreferenceWordHelper
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.AnswerInfoModel
import com.brasavia.word.model.UnitWordModel
import com.brasavia.word.model.WordAnswerModel
import com.brasavia.word.model.WordHomeWork
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.getValueNonNull
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.util.Locale

/**
 * 单词学习
 */
class StudyListFragment : BaseFragment(R.layout.fragment_study_list), View.OnClickListener {

    private val binding: FragmentStudyListBinding by FragmentViewBinding(
        FragmentStudyListBinding::class.java,
        this
    )
    /**
     * Shared at activity scope. It supplies the book, unit and lesson data, the word and type
     * lists and saveId; the many `!!` reads of bookBean and saveBean throw if the activity has not
     * set them.
     */
    private val wordInfoVM: WordInfoVM by activityViewModels()

    /**
     * cloudPage is only ever 1 here; in practice mode initData replaces cloudLimit with the book's
     * leftCount, so a single page holds every remaining question.
     */
    private var cloudPage = 1
    private var cloudLimit = 10

    /**
     * True while the user is looking back at the previous word; it is mirrored into
     * mAdapter.isLastWord so the adapter reacts the same way.
     */
    private var isLastWord = false
    /**
     * Stays true until the first answer is given, and while true it blocks the previous-word
     * button.
     */
    private var isFirstWord = true

    // 上一个单词
    private var lastWord = ""

    /**
     * Answers cached for sectionIds. A quesIndex of -1 means no saved position, so counts come
     * from the server's leftCount or start at zero.
     */
    private var wordAnswerModel: WordAnswerModel = WordAnswerModel()
    /**
     * 1 selects unit practice (getQuesInfo and submitAnswer); any other value loads questions by
     * word ids and submits through submitChooseAnswer, and 3 also sets wordInfoVM.isCollection
     * before returning.
     */
    private val origin: Int by getValueNonNull(ORIGIN, 1)

    /**
     * 竞赛标识符
     */
    private val isCompetition: Boolean by getValueNonNull(IS_COMPETITION, false)

    /**
     * 竞赛信息
     */
    private val competition: String by getValueNonNull(COMPETITION, "")

    /**
     * 0：正常答题，1：作业答题
     */
    private val originType: Int by getValueNonNull(ORIGINTYPE, 0)
    /**
     * Used for the homework requests and as the key for the stored audio speed and sound-effect
     * settings.
     */
    private val shwId: String by getValueNonNull(SHWID, "")

    /**
     * Only checked for being above zero, which starts the server-synced countdown in initView.
     */
    private val remainingTime: Long by getValueNonNull(RemainingTime, -1L)

    /**
     * Set in initView; onDestroy reads it, so it must have been initialised before the fragment is
     * destroyed.
     */
    internal lateinit var mAdapter: StudyListAdapter
    /**
     * Each job or disposable below guards its own request: the matching method returns early while
     * the previous call is still running.
     */
    private var collectionJob: Job? = null
    private var cancelCollectionJob: Job? = null
    private var getStateJob: Job? = null

    private var mDisposable: Disposable? = null
    private var mQuesDisposable: Disposable? = null
    /**
     * Filled from the competition JSON argument in initView; its id, stuId, classId and question
     * counts drive the competition flow.
     */
    private var entity: WordHomeWork = WordHomeWork()//竞赛对象

    /**
     * Created once in getTime; each tick writes the value into currentTime and into WordInfoHelper
     * under sectionIds.
     */
    private var mCountPlusTimer: CountPlusTimer? = null

    /**
     * Key for cached answers and answer time, built in initView from the flow type.
     */
    private var sectionIds = ""

    /**
     * count is the number of questions still to answer in this session, quesCount the total shown
     * in the progress text, and currentLearned the number answered; count reaching zero triggers
     * submission.
     */
    private var count = 0
    private var quesCount = 0
    private var currentLearned = 0

    /**
     * Like the fields above, these guard against a second competition load, submit, homework load
     * or homework submit while one is in flight.
     */
    private var comDisposable: Disposable? = null
    private var submitDisposable: Disposable? = null
    private var wordJob: Job? = null

    private var submitJob: Job? = null

    /**
     * Last value reported by the timer; it is sent as answerTime, as competition duration and as
     * the homework time.
     */
    private var currentTime = 0
    /**
     * Stores the adapter's audio speed and sound-effect flags under shwId so the next session
     * restores them, then stops the timer, destroys the engine and removes the pending countdown
     * tick so it cannot fire after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        PreferenceWordHelper.setWorkAudioSpeex(shwId, mAdapter.speex)
        PreferenceWordHelper.setWorkSoundEffects(shwId, mAdapter.isSoundEffects)
        stopTime()
        ChiVoxManager.destroy()
        mainHandler.removeCallbacks(dtRunnable)
        if (originType == 0 && !isCompetition) {
            // Only normal, non-competition practice changed the bar colour in initView, so only
            // that flow restores it.
            WordInfoHelper.initBarColor(colorOf(R.color.header_color))
        }
    }

    /**
     * Audio is released before the view goes away, so playback does not outlive the pages that
     * show it.
     */
    override fun onDestroyView() {
        AudioPlayManager.release()
        super.onDestroyView()
    }

    /**
     * Sets up the header and buttons for the flow, derives sectionIds, and builds the adapter with
     * an empty list that the loaders fill later.
     */
    override fun initView() {
        if (originType == 0) {
            WordInfoHelper.initBarColor(colorOf(R.color.background_word))
            binding.collection.visible()
        } else {
            binding.collection.gone()
            // Homework with time left starts the countdown; getHWInfo(true) shows the timer only
            // if the server reports a positive remaining time.
            if (remainingTime > 0) {
                getHWInfo(true)
            }
        }
        if (competition.isNotEmpty()) {
            // The `!!` throws if the competition JSON does not parse into a WordHomeWork.
            entity = GsonUtil.json2Bean(competition, WordHomeWork::class.java)!!
        }
        // For example, user 42 gives "42_7" for competition 7, "42_hw_abc" for homework "abc", and
        // "42_b1_u2_l3" for book b1, unit u2, lesson l3.
        sectionIds = when {
            isCompetition -> {
                "${UserInfoHelper.getUserId()}_${entity.id}"
            }
            originType > 0 -> {
                "${UserInfoHelper.getUserId()}_hw_$shwId"
            }
            origin == 1 -> {
                "${UserInfoHelper.getUserId()}_${wordInfoVM.saveBean.value!!.book_id}_" +
                        "${wordInfoVM.bookBean.value!!.unitId}_" +
                        "${wordInfoVM.bookBean.value!!.lessonId}"
            }
            else -> {
                // Word-id practice uses the cache key already stored in the view model.
                wordInfoVM.saveId
            }
        }
        LogUtils.iTag("sectionIds", sectionIds)

        binding.mHeaderView.setListener(this)
        binding.tvLastWord.setOnClickListener(this)
        binding.tvLastBack.setOnClickListener(this)
        binding.collection.setOnClickListener(this)
        binding.tvSubmitAnswer.setOnClickListener(this)
        binding.stvWrong.setOnClickListener(this)
        val adapter = StudyListAdapter(arrayListOf(), binding.viewPager, sectionIds, isCompetition)
        // The audio speed and sound-effect settings are restored per homework id, the same keys
        // onDestroy writes.
        adapter.speex = PreferenceWordHelper.getWorkAudioSpeex(shwId)
        adapter.isSoundEffects = PreferenceWordHelper.getWorkSoundEffects(shwId)
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_spell_listen -> {
                    // Listening is allowed before the question is answered, or on any question
                    // while reviewing the previous word.
                    if (!bean.isClick || adapter.isLastWord) {
                        radioPlay(bean)
                    }
                }
                R.id.view_next -> {
                    // Taps within 500 ms of the last are dropped, so one double tap cannot advance
                    // twice.
                    if (ToolUtils.isFastDoubleClick(500)) {
                        return@setOnItemChildClickListener
                    }
                    // An unanswered question or a normal answered one moves the spelling step
                    // forward; an answered one seen during review returns to the current word
                    // instead.
                    if (!adapter.alreadyAnswered(bean)) {
                        adapter.spellNext(bean)
                    } else if (adapter.isLastWord) {
                        backToNext()
                    } else {
                        adapter.spellNext(bean)
                    }
                }
                R.id.cl_english_selection -> {
                    // Type 2 questions never play from this area, and answered ones play only in
                    // review mode.
                    if (bean.questionType == 2 ||
                        (bean.isClick && !adapter.isLastWord)
                    ) {
                        return@setOnItemChildClickListener
                    }
                    radioPlay(bean)
                }
                // The two error-report buttons split by question type: stv_first_wrong serves
                // every type except 4, and stv_wrong serves only type 4.
                R.id.stv_first_wrong -> {
                    if (bean.questionType == 4) {
                        return@setOnItemChildClickListener
                    }
                    _mActivity.start(
                        WordErrorReportFragment.newInstance(bean.word, bean.wordId, bean.id)
                    )
                }
                R.id.stv_wrong -> {
                    if (bean.questionType != 4) {
                        return@setOnItemChildClickListener
                    }
                    _mActivity.start(
                        WordErrorReportFragment.newInstance(bean.word, bean.wordId, bean.id)
                    )
                }
            }
        }
        // Called by the adapter for each answered question. For example, count 3 and
        // currentLearned 7 of 20 become 2 and 8, and the header shows "8/20".
        adapter.onChangeListener = object : StudyListAdapter.OnChangeListener {
            override fun onQuesSelectClick(
                isRight: Boolean,
                answer: String,
                questionId: String,
                type: Int,
                wordId: String
            ) {
                count--
                currentLearned++
                initWordStudy(currentLearned, quesCount)
                // Read before the page changes, so lastWord holds the word just answered and
                // becomes the previous-word label.
                lastWord = mAdapter.data[binding.viewPager.currentItem].word
                // The last answer of the session submits at once; otherwise the pager moves one
                // page on, the review button becomes usable and the collect icon follows the new
                // word.
                if (count == 0) {
                    startSubmit()
                } else {
                    switchToPage(binding.viewPager.currentItem + 1)
                    isFirstWord = false
                    initLastWord(lastWord)
                    updateView(mAdapter.data[binding.viewPager.currentItem].isCollect)
                }
            }
        }
        mAdapter = adapter
        binding.viewPager.apply {
            //注册回调接口
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    this@StudyListFragment.onPageSelected(position)
                }
            })
            // Swiping is off, so pages change only through switchToPage.
            isUserInputEnabled = false
            this.adapter = mAdapter
        }
    }

    /**
     * Stops the timer first so the submitted time is fixed, then routes by flow: unit practice
     * uses submitAnswer, word-id practice and competition use submitChooseAnswer, and homework
     * uses submitHomeWork with type 0.
     */
    private fun startSubmit() {
        LogUtils.eTag("总提交start:  origin = $origin")
        stopTime()
        if (originType == 0) {
            if (origin == 1) {
                submitAnswer(isLast = true, isBack = false)
            } else {
                submitChooseAnswer(isLast = true)
            }
        } else {
            submitHomeWork(0)
        }
    }

    /**
     * 添加收藏
     */
    private fun collectWord(wordId: String) {
        // A tap while a collect request is in flight is dropped, although onClick has already
        // flipped the local flag and icon.
        if (collectionJob.isRunning()) {
            return
        }
        collectionJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            WebApi.collectWord(wordId)
        }, {
            it.show()
        }, finallyBlock = { })
    }

    /**
     * 取消收藏
     */
    private fun cancelCollectWord(wordId: String) {
        if (cancelCollectionJob.isRunning()) {
            return
        }
        cancelCollectionJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            WebApi.cancelCollectWord(wordId)
        }, {
            it.show()
        }, finallyBlock = { })
    }

    /**
     * 判断单词收藏状态
     */
    private fun getWordCollectState(wordId: String) {
        if (getStateJob.isRunning()) {
            return
        }
        getStateJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            // The word counts as collected only when the first returned record has state "1"; an
            // empty result shows it as not collected.
            updateView(WebApi.getWordCollectState(wordId).firstOrNull()?.state == "1")
        }, {
            it.show()
        }, finallyBlock = { })
    }

    /**
     * 切换到指定页面
     */
    private fun switchToPage(position: Int) {
        // Out-of-range targets are ignored, so moving past the last page or before the first does
        // nothing.
        if (position < 0 || position >= mAdapter.data.size) {
            return
        }
        binding.viewPager.setCurrentItem(position, false)
    }

    /**
     * Resumes from the time saved for this key. The timer is created only once, and each tick both
     * persists the value and updates currentTime, so a later session continues from the stored
     * count.
     */
    private fun getTime(unitId: String) {
        currentTime = WordInfoHelper.getAnswerTime(unitId)
        if (mCountPlusTimer == null) {
            mCountPlusTimer = CountPlusTimer()
            mCountPlusTimer?.startTimer(1000, {
                WordInfoHelper.saveAnswerTime(unitId, it)
                currentTime = it
            }, currentTime)
        }
    }

    private fun stopTime() {
        mCountPlusTimer?.stopTimer()
    }

    /**
     * The engine is initialised and the questions are loaded only on lazy initialisation, not in
     * initView.
     */
    override fun lazyInit() {
        super.lazyInit()
        initChiVox(requireContext())
    }

    private fun initChiVox(context: Context) {
        // The keys and their fetch time are cached in the "chivox" preferences; a fetch time of 0
        // means nothing is cached.
        val time = SPUtils.getInstance("chivox").getLong("time", 0L)
        var appKey = SPUtils.getInstance("chivox").getString("appKey", "")
        var secretKey = SPUtils.getInstance("chivox").getString("secretKey", "")
        // The keys are refetched when at least 3,600,000 ms (one hour) has passed since the last
        // fetch, so a first run with time 0 always fetches.
        if (System.currentTimeMillis() - time >= 1000 * 60 * 60) {
            // This local holds the moment the fetch started; it is stored as the new fetch time on
            // success.
            val time = System.currentTimeMillis()
            MkHttp.get(WordWebPath.getCSAppKey())
                .asResponse(Any::class.java)
                .compose(RxTransformer.showLoading())
                .lifeOnMain(this)
                .subscribe({
                    val json = JSONObject(it.toJson())
                    appKey = json.optString("csAppKey")
                    secretKey = json.optString("csSecretKey")
                    SPUtils.getInstance("chivox").put("time", time)
                    SPUtils.getInstance("chivox").put("appKey", appKey)
                    SPUtils.getInstance("chivox").put("secretKey", secretKey)
                    ChiVoxManager.chiVoxInit(context, appKey, secretKey)
                    getWordInfo()
                }, {
                    // On failure the engine is initialised with whatever keys were cached, and
                    // questions are still loaded.
                    ChiVoxManager.chiVoxInit(context, appKey, secretKey)
                    getWordInfo()
                })
        } else {
            // With fresh cached keys no request is made, and the engine starts right away with the
            // stored keys.
            ChiVoxManager.chiVoxInit(context, appKey, secretKey)
            getWordInfo()
        }
    }

    /**
     * Chooses the loader: competition, unit practice or word-id practice when originType is 0, and
     * the homework loader when it is 1; any other originType loads nothing.
     */
    internal fun getWordInfo() {
        when (originType) {
            0 -> {
                when {
                    isCompetition -> {
                        stuDoWordExam()
                    }
                    origin == 1 -> {
                        getQuesInfo()
                    }
                    else -> {
                        getQuestionListByWordIds()
                    }
                }
            }
            1 -> {
                CommonLoadView.show("页面加载中，请稍等。")
                getWordWork()
            }
        }
    }

    /**
     * Starts the answer timer and restores the cached answers, then sets the counters and buttons
     * for the flow before the questions arrive.
     */
    private fun initData() {
        getTime(sectionIds)
        getWordAnswerModel(sectionIds)
        if (originType == 0) {
            if (isCompetition) {
                // For example, 30 questions with 12 already submitted give count 18 and progress
                // "12/30".
                count = entity.queCount - entity.submitQueCount
                quesCount = entity.queCount
                currentLearned = entity.submitQueCount
                initWordStudy(currentLearned, quesCount)
                initLastWord("")
                binding.collection.gone()
                binding.tvSubmitAnswer.visible()
            } else {
                // Without a saved position, questionCount 20 and leftCount 8 give count 8 and
                // currentLearned 12; with saved quesIndex 5 they give count 15 and currentLearned
                // 5.
                count = if (wordAnswerModel.quesIndex == -1) {
                    wordInfoVM.bookBean.value!!.leftCount
                } else {
                    wordInfoVM.bookBean.value!!.questionCount -
                            wordAnswerModel.quesIndex
                }
                quesCount = wordInfoVM.bookBean.value!!.questionCount
                currentLearned = if (wordAnswerModel.quesIndex == -1) {
                    quesCount - wordInfoVM.bookBean.value!!.leftCount
                } else {
                    wordAnswerModel.quesIndex
                }
                initWordStudy(currentLearned, quesCount)
                initLastWord("")
                cloudLimit = wordInfoVM.bookBean.value!!.leftCount
                binding.collection.visible()
                binding.tvSubmitAnswer.gone()
            }
        } else {
            binding.collection.gone()
            binding.tvSubmitAnswer.gone()
        }
    }

    /**
     * Used for word-id practice; it restores the cached answers but starts no timer, so
     * currentTime stays at its current value.
     */
    private fun initCollectData() {
        getWordAnswerModel(sectionIds)
        binding.collection.gone()
        binding.tvSubmitAnswer.gone()
    }

    /**
     * Reads the cached model for the key and removes duplicate answers by questionId. With no
     * cached model, the current one is only re-keyed and its position reset to -1.
     */
    private fun getWordAnswerModel(id: String) {
        val model = PreferenceWordHelper.getWordAnswerModelById(id)
        if (model != null) {
            // answerFilter runs on the model held before this assignment, and filterInfo on the
            // one just loaded.
            answerFilter()
            wordAnswerModel = model
            filterInfo()
        } else {
            wordAnswerModel.sectionId = id
            wordAnswerModel.quesIndex = -1
        }
    }

    /**
     * Loads the homework questions and sets the counters from the server list, then submits at
     * once if everything was already answered.
     */
    private fun getWordWork() {
        if (wordJob.isRunning()) {
            return
        }
        // initData runs before the request, so the timer and cached answers are ready when the
        // list arrives.
        initData()
        wordJob = lifecycleScope.launchWithCatch({
            val beanList = ArrayList<UnitWordModel>()
            val infoList = WebApi.stuDoWordWork(shwId)
            LogUtils.iTag("getWordWork sectionId", wordAnswerModel.sectionId)
            LogUtils.iTag("getWordWork size", infoList.size, wordAnswerModel.quesIndex)
            LogUtils.iTag("getWordWork sectionId", wordAnswerModel.answerInfoModelList.size)
            infoList.forEach {
                // Questions at or below the saved position were already answered; for example,
                // quesIndex 4 keeps sorts 5 and up.
                if (it.sort > wordAnswerModel.quesIndex) {
                    // The option and answer JSON are re-serialised and stored as strings on the
                    // bean, the form the adapter reads.
                    it.quesList = GsonUtil.json2Bean(
                        it.optionJson.toJson(),
                        String::class.java
                    ).toString()
                    if (it.answerDetail.isNotEmpty()) {
                        it.answerList = GsonUtil.json2Bean(
                            it.answerDetail.toJson(),
                            String::class.java
                        ).toString()
                    }
                    beanList.add(it)
                }
            }
            // count is the filtered number still to answer, while quesCount below is the full list
            // size; sorts 1–10 with quesIndex 4 give count 6, quesCount 10 and progress "4/10".
            count = beanList.size
            mAdapter.replaceData(beanList)
            if (infoList.isEmpty()) {
                binding.clEmpty.visible()
            } else {
                binding.clEmpty.gone()
            }
            // 获取共有多少题
            quesCount = infoList.size
            // Progress restarts at 0 without a saved position; otherwise it resumes from the saved
            // quesIndex.
            currentLearned = if (wordAnswerModel.quesIndex == -1) {
                0
            } else {
                wordAnswerModel.quesIndex
            }
            LogUtils.iTag("getWordWork ", quesCount, currentLearned)
            initWordStudy(currentLearned, quesCount)
            initLastWord("")
            // Covers a homework whose questions were all answered but never submitted: count is 0
            // and currentLearned equals quesCount.
            checkAutoSubmit()
        }, {
            it.show()
        }, finallyBlock = {
            CommonLoadView.hidden()
        })
    }

    /**
     * 竞赛单词学习
     */
    private fun stuDoWordExam() {
        // Competition questions are fetched for the student and exam ids; the counters come from
        // the entity in initData, not from the returned list.
        if (comDisposable.isRunning()) {
            return
        }
        initData()
        comDisposable = MkHttp.get(WordWebPath.stuDoWordExam())
            .add("stuId", entity.stuId)
            .add("stuExamId", entity.id)
            .asResponseList(UnitWordModel::class.java)
            .lifeOnMain(this)
            .subscribe({
                val beanList = ArrayList<UnitWordModel>()
                // Unit and lesson names are copied from the view model onto each kept bean for the
                // adapter.
                it.forEach { bean ->
                    if (bean.sort > wordAnswerModel.quesIndex) {
                        bean.unitName = wordInfoVM.bookBean.value!!.unitName
                        bean.lessonName =
                            wordInfoVM.bookBean.value!!.lesson
                        bean.quesList = GsonUtil.json2Bean(
                            bean.optionJson.toJson(),
                            String::class.java
                        ).toString()
                        if (bean.answerDetail.isNotEmpty()) {
                            bean.answerList = GsonUtil.json2Bean(
                                bean.answerDetail.toJson(),
                                String::class.java
                            ).toString()
                        }
                        beanList.add(bean)
                    }
                }
                mAdapter.replaceData(beanList)
                if (it.isEmpty()) {
                    binding.clEmpty.visible()
                } else {
                    binding.clEmpty.gone()
                }
                LogUtils.eTag("单词竞赛 获取题目: size =  ${beanList.size}  ")
            }) {
                // A failed load shows the error and leaves the screen.
                LogUtils.eTag("error", it.show())
                it.show()
                pop()
            }

    }

    /**
     * Keeps one answer per questionId, the last one seen. For example, q1(A), q2(B), q1(C) becomes
     * q1(C) and q2(B), in the HashMap's iteration order rather than the saved order.
     */
    private fun answerFilter() {
        val tempMap = HashMap<String, AnswerInfoModel>()
        wordAnswerModel.answerInfoModelList.forEach {
            tempMap[it.questionId] = it
        }
        val tempList = ArrayList<AnswerInfoModel>()
        tempMap.forEach {
            tempList.add(it.value)
        }
        wordAnswerModel.answerInfoModelList = tempList
    }

    /**
     * Submits only when nothing is left to answer, the progress equals the total and the total is
     * above zero, so an empty question list never submits.
     */
    private fun checkAutoSubmit() {
        if (count == 0) {
            if (quesCount == currentLearned && quesCount > 0) {
                LogUtils.eTag("checkAutoSubmit:  自动提交")
                startSubmit()
            }
        }
    }

    /**
     * 错题/收藏刷题
     */
    private fun getQuestionListByWordIds() {
        // Word-id practice sends the word ids and question types from the view model as
        // comma-joined lists.
        if (mDisposable.isRunning()) {
            return
        }
        initCollectData()
        mDisposable = MkHttp.get(WordWebPath.getQuestionListByWordIds())
            .add("wordIds", TextUtils.join(",", wordInfoVM.wordList))
            .add("questionTypes", TextUtils.join(",", wordInfoVM.typeList))
            .asResponseList(UnitWordModel::class.java)
            .lifeOnMain(this)
            .subscribe({
                val beanList = ArrayList<UnitWordModel>()
                it.forEach { bean ->
                    if (bean.sort > wordAnswerModel.quesIndex) {
                        bean.unitName = wordInfoVM.bookBean.value!!.unitName
                        bean.lessonName =
                            wordInfoVM.bookBean.value!!.lesson
                        bean.quesList = GsonUtil.json2Bean(
                            bean.optionJson.toJson(),
                            String::class.java
                        ).toString()
                        if (bean.answerDetail.isNotEmpty()) {
                            bean.answerList = GsonUtil.json2Bean(
                                bean.answerDetail.toJson(),
                                String::class.java
                            ).toString()
                        }
                        beanList.add(bean)
                    }
                }
                mAdapter.replaceData(beanList)
                if (it.isEmpty()) {
                    binding.clEmpty.visible()
                } else {
                    binding.clEmpty.gone()
                    // The counters are set only for a non-empty list, and this flow always starts
                    // at 0 answered.
                    count = beanList.size
                    quesCount = beanList.size
                    currentLearned = 0
                    initWordStudy(currentLearned, quesCount)
                    initLastWord("")
                }
                LogUtils.eTag("收藏/错词本 获取题目: size =  ${beanList.size}  ")
                checkAutoSubmit()
            }, {
                it.show()
            })
    }

    /**
     * 练习刷题
     */
    private fun getQuesInfo() {
        // Unit practice requests one page of questions for the student, book, unit and lesson,
        // with cloudLimit as its size.
        if (mQuesDisposable.isRunning()) {
            return
        }
        initData()
        mQuesDisposable = MkHttp.get(WordWebPath.getUnitWordQuestion())
            .add("studentId", UserInfoHelper.getUserId())
            .add("bookId", wordInfoVM.saveBean.value!!.book_id)
            .add("unitId", wordInfoVM.bookBean.value!!.unitId)
            .add("lessonId", wordInfoVM.bookBean.value!!.lessonId)
            .add("page", cloudPage)
            .add("limit", cloudLimit)
            .asResponsePageList(UnitWordModel::class.java)
            .lifeOnMain(this)
            .subscribe({
                val beanList = ArrayList<UnitWordModel>()
                it.rows.forEach { bean ->
                    if (bean.sort > wordAnswerModel.quesIndex) {
                        bean.unitName = wordInfoVM.bookBean.value!!.unitName
                        bean.lessonName =
                            wordInfoVM.bookBean.value!!.lesson
                        bean.quesList = GsonUtil.json2Bean(
                            bean.optionJson.toJson(),
                            String::class.java
                        ).toString()
                        if (bean.answerDetail.isNotEmpty()) {
                            bean.answerList = GsonUtil.json2Bean(
                                bean.answerDetail.toJson(),
                                String::class.java
                            ).toString()
                        }
                        beanList.add(bean)
                    }
                }
                mAdapter.replaceData(beanList)
                if (it.rows.isEmpty()) {
                    binding.clEmpty.visible()
                } else {
                    binding.clEmpty.gone()
                }
                // Only the first kept word's collect state is fetched here; later words use the
                // isCollect flag already on each bean.
                if (beanList.isNotEmpty()) {
                    getWordCollectState(beanList[0].wordId)
                }
                LogUtils.eTag("练习 获取题目: size =  ${beanList.size}  ")
                checkAutoSubmit()
            }, {
                it.show()
            })
    }

    /**
     * Shows progress as "answered/total", for example "8/20".
     */
    private fun initWordStudy(learnedNum: Int, sum: Int) {
        binding.tvWordStudy.text = "$learnedNum/$sum"
        LogUtils.iTag("initWordStudy", binding.tvWordStudy.text.toString())
    }

    /**
     * An empty label also hides the divider line. In review mode the return button is shown and
     * the submit button hidden; otherwise the return button is hidden and submit is shown only in
     * competitions.
     */
    private fun initLastWord(lastWord: String) {
        binding.tvLastWord.text = lastWord
        binding.line.isVisible = lastWord.isNotEmpty()
        if (isLastWord) {
            binding.tvLastBack.visible()
            binding.tvSubmitAnswer.gone()
        } else {
            binding.tvLastBack.gone()
            if (isCompetition) {
                binding.tvSubmitAnswer.visible()
            }
        }
    }

    /**
     * Posts unit-practice answers. isLast marks the final submit from startSubmit, and isBack
     * marks a back press.
     */
    fun submitAnswer(isLast: Boolean, isBack: Boolean) {
        if (submitDisposable.isRunning()) {
            return
        }
        // Reloads the cache, so the answers sent are the stored ones after duplicates are removed.
        getWordAnswerModel(sectionIds)
        // With no answers recorded there is nothing to send, so it goes straight back to the main
        // word screen.
        if (wordAnswerModel.answerInfoModelList.size == 0) {
            popTo(
                WordMainFragment::class.java,
                false
            )
            return
        }
        // A back press after every question was answered is treated as a full submission, so
        // isSubmit becomes 1 even though isLast is false.
        val isNullPaper = isBack && wordAnswerModel.answerInfoModelList.size == quesCount
        val isSubmit = when {
            isLast -> {
                1
            }
            isNullPaper -> {
                1
            }
            else -> {
                0
            }
        }
        submitDisposable = MkHttp.postForm(WordWebPath.saveStuAnswerRecord())
            .add("answerJson", wordAnswerModel.answerInfoModelList.toJson())
            .add("studentName", UserInfoHelper.getRealname())
            .add("studentId", UserInfoHelper.getUserId())
            .add("classId", UserInfoHelper.getStuClassId())
            .add("sort", wordInfoVM.bookBean.value?.sort)
            .add("isSubmit", isSubmit)
            .add("answerTime", currentTime)
            .add("bookId", wordInfoVM.saveBean.value!!.book_id)
            .add("unitId", wordInfoVM.bookBean.value!!.unitId)
            .add("lessonId", wordInfoVM.bookBean.value!!.lessonId)
            .add("origin", origin)
            .asResponse(Any::class.java)
            .compose(RxTransformer.switchSchedulers())
            .lifeOnMain(this)
            .subscribe({
                // The final submit clears the cached answers and this homework id's audio
                // settings, then opens the unit report.
                if (isLast) {
                    LogUtils.eTag("练习 总提交: sectionIds =  $sectionIds  -- 缓存size = ${wordAnswerModel.answerInfoModelList.size} ")
                    PreferenceWordHelper.deleteWordAnswerById(wordAnswerModel.sectionId)
                    PreferenceWordHelper.deleteWorkAudioSpeex(shwId)
                    PreferenceWordHelper.deleteWorkSoundEffects(shwId)
                    _mActivity.start(
                        WordReportFragment.newInstance(
                            true,
                            wordInfoVM.bookBean.value!!.unitId,
                            wordInfoVM.bookBean.value!!.lessonId,
                            false
                        )
                    )
                    isFirstWord = false
                    initLastWord(lastWord)
                } else {
                    // A partial exit keeps the answers but resets the position to -1, so the next
                    // session takes its counts from the server's leftCount; a full submission made
                    // on back deletes the cache instead.
                    if (!isNullPaper) {
                        wordAnswerModel.quesIndex = -1
                        PreferenceWordHelper.saveWordAnswerModel(wordAnswerModel)
                    } else {
                        PreferenceWordHelper.deleteWordAnswerById(wordAnswerModel.sectionId)
                    }
                    popTo(
                        WordMainFragment::class.java,
                        false
                    )
                }
            }, {
                it.show()
            })
    }

    /**
     * Posts answers for word-id practice and competitions. Competitions send the exam's class id,
     * and other flows send the user's class id.
     */
    fun submitChooseAnswer(isLast: Boolean) {
        if (submitDisposable.isRunning()) {
            return
        }
        getWordAnswerModel(sectionIds)
        // Outside competitions an empty answer list sends nothing: the selection is cleared, the
        // wrong-word book is told to refresh, and the screen returns to it.
        if (!isCompetition && wordAnswerModel.answerInfoModelList.size == 0) {
            WordInfoHelper.saveSelectionId("")
            wordInfoVM.isCollection = origin == 3
            WordInfoHelper.notifyRefresh("refreshData")
            popTo(
                WrongWordBookFragment::class.java,
                false
            )
            return
        }
        val http = MkHttp.postForm(WordWebPath.saveChooseStuAnswerRecord())
            .add("answerJson", wordAnswerModel.answerInfoModelList.toJson())
            .add("studentName", UserInfoHelper.getRealname())
            .add("studentId", UserInfoHelper.getUserId())
            .add(
                "classId", when {
                    isCompetition -> {
                        entity.classId
                    }
                    else -> {
                        UserInfoHelper.getStuClassId()
                    }
                }
            )
            .add("origin", origin)
        // Competition submissions also carry the exam id, submitType 0 and the elapsed time.
        if (isCompetition) {
            http.add("stuExamId", entity.id)
            http.add("submitType", 0)
            http.add("duration", currentTime)
        }
        submitDisposable = http.asResponse(Any::class.java)
            .compose(RxTransformer.switchSchedulers())
            .lifeOnMain(this)
            .subscribe({
                // Both branches clear the selection id and the cached answers; a competition
                // returns to the competition screen, while the other flows refresh and return to
                // the wrong-word book.
                if (isCompetition) {
                    LogUtils.eTag("竞赛 总提交: sectionIds =  $sectionIds  -- 缓存size = ${wordAnswerModel.answerInfoModelList.size} -- entity == ${entity.toJson()}")
                    ToastUtil.showToast("提交成功")
                    WordInfoHelper.saveSelectionId("")
                    PreferenceWordHelper.deleteWordAnswerById(wordAnswerModel.sectionId)
                    popTo(
                        WordCompetitionFragment::class.java,
                        false
                    )
                } else {
                    LogUtils.eTag("错题/收藏 总提交: sectionIds =  $sectionIds  -- 缓存size = ${wordAnswerModel.answerInfoModelList.size} -- entity == ${entity.toJson()}")
                    WordInfoHelper.saveSelectionId("")
                    PreferenceWordHelper.deleteWordAnswerById(wordAnswerModel.sectionId)
                    wordInfoVM.isCollection = origin == 3
                    WordInfoHelper.notifyRefresh("refreshData")
                    popTo(
                        WrongWordBookFragment::class.java,
                        false
                    )
                    if (isLast) {
                        isFirstWord = false
                        initLastWord(lastWord)
                    }
                }
            }, {
                it.show()
            })
    }

    /**
     * submitType is 0 for the final submit, 1 for leaving with a save, and 2 when the countdown
     * runs out; 2 takes the same path as 0.
     */
    internal fun submitHomeWork(submitType: Int) {
        if (submitJob.isRunning()) {
            return
        }
        submitJob = lifecycleScope.launchWithCatch({
            getWordAnswerModel(sectionIds)
            val ans = wordAnswerModel.answerInfoModelList.toJson()
            LogUtils.iTag("submitHomeWork", ans, currentTime)
            // The request runs before any cache change, so a failure shows the error and leaves
            // the stored answers untouched.
            WebApi.stuSubmitWordWork(shwId, ans, currentTime, submitType)
            // Saving progress keeps the cached answers for the next session and goes back.
            if (submitType == 1) {
                PreferenceWordHelper.saveWordAnswerModel(wordAnswerModel)
                _mActivity.onBackPressedSupport()
            } else {
                // A final or timed-out submit clears the cached answers and audio settings, then
                // replaces this screen with the results page for this homework.
                PreferenceWordHelper.deleteWordAnswerById(wordAnswerModel.sectionId)
                PreferenceWordHelper.deleteWorkAudioSpeex(shwId)
                PreferenceWordHelper.deleteWorkSoundEffects(shwId)
                _mActivity.replaceFragment(
                    WordBrowserFragment.newInstance(
                        false, "",
                        "${WordWebPath.h5Url}/detailsForStu" +
                                "?shwId=$shwId" +
                                "&isNeedShare=0" +
                                "&stuName=我" +
                                "&userid=${UserInfoHelper.getUserId()}" +
                                "&userId=${UserInfoHelper.getUserId()}" +
                                "&schoolId=${UserInfoHelper.getSchoolId()}" +
                                "&token=${UserInfoHelper.getToken()}"
                    )
                )
            }
        }, {
            it.show()
        })
    }

    /**
     * Acts as a toggle: if audio is playing it is stopped, otherwise the word's audio plays when
     * its URL is not empty.
     */
    private fun radioPlay(bean: UnitWordModel) {
        mAdapter.stopAudioAnimator()
        if (AudioPlayManager.isPlaying()) {
            AudioPlayManager.release()
        } else {
            if (TextUtils.isEmpty(bean.wordAudioUrl)) {
                ToastUtil.showToast("无法获取音频")
            } else {
                mAdapter.play(bean)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                back()
            }
            R.id.tv_last_word -> {
                // Review is refused if the current question is already answered, if review is
                // already active, or if no word has been answered yet.
                if (mAdapter.data[binding.viewPager.currentItem].isClick) return
                if (isLastWord || isFirstWord) return
                isLastWord = true
                mAdapter.isLastWord = true
                initLastWord("")
                AudioPlayManager.release()
                binding.stvWrong.visible()
                binding.collection.gone()
                binding.tvTimeDown.gone()
                // Moves back one page and hides collect and the countdown while the previous word
                // is shown.
                switchToPage(binding.viewPager.currentItem - 1)
                updateView(mAdapter.data[binding.viewPager.currentItem].isCollect)
            }
            R.id.tv_last_back -> {
                backToNext()
            }
            R.id.collection -> {
                // The local flag is flipped and the icon updated right away; the network call
                // follows and is skipped if one of the same kind is still running.
                mAdapter.data[binding.viewPager.currentItem].isCollect =
                    !mAdapter.data[binding.viewPager.currentItem].isCollect
                val wordId = mAdapter.data[binding.viewPager.currentItem].wordId
                val isCollect = mAdapter.data[binding.viewPager.currentItem].isCollect
                if (isCollect) {
                    collectWord(wordId)
                } else {
                    cancelCollectWord(wordId)
                }
                updateView(isCollect)
            }
            R.id.tv_submit_answer -> {
                // Early submission in a competition is ignored while the current question is
                // marked answered.
                if (mAdapter.data[binding.viewPager.currentItem].isClick) return
                submitChooseAnswer(isLast = false)
            }
            R.id.stv_wrong -> {
                _mActivity.start(
                    WordErrorReportFragment.newInstance(
                        mAdapter.data[binding.viewPager.currentItem].word,
                        mAdapter.data[binding.viewPager.currentItem].wordId,
                        mAdapter.data[binding.viewPager.currentItem].id
                    )
                )
            }
        }
    }

    /**
     * Leaves review mode and moves one page forward, back to the current word. Normal practice
     * shows collect again, and homework shows the timer only when a countdown value exists.
     */
    private fun backToNext() {
        isLastWord = false
        mAdapter.isLastWord = false
        AudioPlayManager.release()
        initLastWord(lastWord)
        binding.stvWrong.gone()
        if (originType == 0) {
            binding.collection.visible()
        } else if (countDown >= 0) {
            binding.tvTimeDown.visible()
        }
        switchToPage(binding.viewPager.currentItem + 1)
        updateView(mAdapter.data[binding.viewPager.currentItem].isCollect)

    }

    /**
     * Only swaps the collect icon; it does not change the bean's isCollect flag.
     */
    internal fun updateView(isCollect: Boolean) {
        if (isCollect) {
            binding.collection.setImageResource(R.drawable.collection_ed)
        } else {
            binding.collection.setImageResource(R.drawable.collection)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return back()
    }

    /**
     * Always returns true, so the system back press is always consumed. Competitions refuse to
     * leave, unit practice submits with isBack, other practice submits its choices, and homework
     * saves with type 1.
     */
    private fun back(): Boolean {
        if (originType == 0) {
            when {
                isCompetition -> {
                    ToastUtil.showToast("当前状态不允许退出")
                }
                origin == 1 -> {
                    submitAnswer(isLast = false, isBack = true)
                }
                else -> {
                    submitChooseAnswer(isLast = false)
                }
            }
        } else {
            submitHomeWork(1)
        }
        return true
    }

    /**
     * Runs the one-second countdown ticks; onDestroy removes pending ticks from it.
     */
    var mainHandler = Handler(Looper.getMainLooper())

    /**
     * 倒计时
     */
    private var countDown: Long = -1
    /**
     * Shows the timer only for a positive remaining time, so a failed first fetch that leaves
     * countDown at -1 shows nothing.
     */
    private fun initDownTimer() {
        if (countDown > 0) {
            binding.tvTimeDown.visible()
            countDown()
        }
    }

    /**
     * Decrements first, then schedules the next tick and formats minutes and seconds; for example,
     * 125 becomes 124 and shows "02:04".
     */
    private fun countDown() {
        countDown -= 1
        mainHandler.postDelayed(dtRunnable, 1000)
        val timeInfo =
            String.format(Locale.getDefault(), "%02d:%02d", countDown / 60, countDown % 60)
        // Above 900 seconds (15 minutes) the label stays blank; 901 becomes 900 and shows "15:00".
        if (countDown > 15 * 60L) {
            binding.tvTimeDown.text = ""
        } else {
            binding.tvTimeDown.text = timeInfo
        }
    }

    /**
     * At zero it re-syncs with the server, which either submits or restarts the countdown.
     * Otherwise it ticks again, so the loop continues only while countDown is positive or
     * getHWInfo restarts it.
     */
    private val dtRunnable = Runnable {
        if (countDown <= 0) {
            LogUtils.eTag("倒计时结束，自动提交")
            getHWInfo()
        } else {
            LogUtils.iTag("countDown", countDown)
            countDown()
        }
    }

    /**
     * Works out the remaining seconds from the homework end_time and the server's responsetime,
     * and does nothing when responsetime is not positive.
     */
    private fun getHWInfo(isFirst: Boolean = false) {
        lifecycleScope.launchWithCatch({
            WebApi.getStuHwInfo(shwId).also {
                if (it.responsetime > 0) {
                    // For example, a responsetime 30 minutes before end_time gives 1,800,000 ms /
                    // 1000 = 1800 seconds.
                    val timeInfo = (TimeUtils.string2Millis(
                        it.data.end_time,
                        "yyyy-MM-dd HH:mm:ss"
                    ) - it.responsetime) / 1000
                    // Fewer than 5 seconds left submits the homework as timed out instead of
                    // counting down.
                    if (timeInfo < 5) {
                        LogUtils.eTag("倒计时结束，自动提交")
                        submitHomeWork(2)
                    } else {
                        countDown = timeInfo
                        // The first call shows and starts the timer; a re-sync from a tick only
                        // continues counting.
                        if (isFirst) {
                            initDownTimer()
                        } else {
                            countDown()
                        }
                    }
                }
            }
        }, {
            it.show()
            // If the first fetch fails, initDownTimer still runs but shows nothing while countDown
            // is not positive.
            if (isFirst) {
                initDownTimer()
            }
        })
    }

    private fun onPageSelected(position: Int) {
    }

    /**
     * 过滤重复值
     */
    private fun filterInfo() {
        // Same dedupe as answerFilter, keeping the last answer per questionId, but built on an
        // ArrayMap, whose iteration order follows its own key ordering.
        val tempMap = ArrayMap<String, AnswerInfoModel>()
        wordAnswerModel.answerInfoModelList.forEach {
            tempMap[it.questionId] = it
        }
        val tempList = ArrayList<AnswerInfoModel>()
        tempMap.forEach {
            tempList.add(it.value)
        }
        wordAnswerModel.answerInfoModelList = tempList
    }

    /**
     * Argument keys read by the getValueNonNull delegates; unset arguments fall back to the
     * defaults given there.
     */
    companion object {
        const val ORIGIN = "ORIGIN"
        const val IS_COMPETITION = "IS_COMPETITION"
        const val COMPETITION = "COMPETITION"

        const val ORIGINTYPE = "ORIGINTYPE"
        const val SHWID = "SHWID"
        const val RemainingTime = "RemainingTime"

        /**
         * 竞赛
         */
        fun newInstance(
            origin: Int,
            isCompetition: Boolean = false,
            entity: String = ""
        ): StudyListFragment {
            // Practice and competition entry: originType is fixed at 0 and the competition JSON is
            // passed as a string.
            val fragment = StudyListFragment()
            val bundle = Bundle()
            bundle.putInt(ORIGINTYPE, 0)
            bundle.putInt(ORIGIN, origin)
            bundle.putBoolean(IS_COMPETITION, isCompetition)
            bundle.putString(COMPETITION, entity)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 作业
         */
        fun newInstance(
            shwId: String = "",
            originType: Int,
            remainingTime: Long = -1L
        ): StudyListFragment {
            // Homework entry; originType 1 selects the homework loader, and remainingTime above
            // zero starts the countdown.
            val fragment = StudyListFragment()
            val bundle = Bundle()
            bundle.putInt(ORIGINTYPE, originType)
            bundle.putString(SHWID, shwId)
            bundle.putLong(RemainingTime, remainingTime)
            fragment.arguments = bundle
            return fragment
        }
    }
}

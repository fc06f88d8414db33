/*
 * Runs one classroom answering screen. The fragment receives a QuestionCmdBean as JSON, decodes it
 * in initView and hands it to notifyDataChanged. notifyDataChanged calls a fixed chain of update
 * methods that choose which widgets appear for the question type: quick answer, shared note,
 * random pick, discussion danmaku, vote, subject or the rest. Answer views collect in
 * mBaseAnswerMap through AnswerAdapter, and QuestionController turns that map into a SubmitInfo
 * that feeds both the progress counters and the submit path, which validates, confirms, may upload
 * photos and submits in a coroutine held in mSubmitJob. LiveData answer events, EventBus messages
 * and StuStatisticsHelper callbacks then change the bean's ended or submitted state and refresh
 * the screen; mQuestionCmdBean is lateinit and is first set in notifyDataChanged, and every
 * handler reads it.
 */
package com.brasavia.classroom.interaction.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.coorchice.library.SuperTextView
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean
import com.brasavia.classroom.common.clsconnect.event.AnswerEvent
import com.brasavia.classroom.common.clsconnect.event.LiveDataHelper
import com.brasavia.classroom.common.clsconnect.helper.PenToolLiveData
import com.brasavia.classroom.common.clsconnect.helper.QuestionHelper
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.common.utils.DialogUtils
import com.brasavia.classroom.common.utils.SaveClassNoteHelper
import com.brasavia.classroom.common.view.graffiti.TouchView
import com.brasavia.classroom.common.view.pentool.PenToolBarView
import com.brasavia.classroom.interaction.StuCorrectionActivity
import com.brasavia.classroom.interaction.adapter.AnswerAdapter
import com.brasavia.classroom.interaction.adapter.QuestionAdapter
import com.brasavia.classroom.interaction.adapter.StudentAdapt
import com.brasavia.classroom.interaction.controller.QuestionController
import com.brasavia.classroom.interaction.helper.AnswerPoint
import com.brasavia.classroom.interaction.helper.GroupHelper
import com.brasavia.classroom.interaction.helper.StuStatisticsHelper
import com.brasavia.classroom.interaction.model.AnswerStatistics
import com.brasavia.classroom.interaction.model.AnswerViewInfo
import com.brasavia.classroom.interaction.model.GroupResponse
import com.brasavia.classroom.interaction.model.LikeResponse
import com.brasavia.classroom.interaction.model.RotateImage
import com.brasavia.classroom.interaction.model.SubmitInfo
import com.brasavia.classroom.interaction.view.PagerIndicatorView
import com.brasavia.classroom.interaction.view.answer.BaseRespondView
import com.brasavia.classroom.interaction.view.answergroup.danmu.DanmuAnswerView
import com.brasavia.classroom.interaction.view.answergroup.danmu.model.DanmuAgreeMsg
import com.brasavia.classroom.interaction.view.answergroup.danmu.model.DanmuModel
import com.brasavia.classroom.interaction.view.answergroup.danmu.parser.DateduDanmakuParser
import com.brasavia.classroom.interaction.view.answergroup.danmu.stuffer.DanmuViewCacheStuffer
import com.brasavia.classroom.interaction.view.group_select.GroupSelectDialog
import com.brasavia.classroom.interaction.view.question.QuickQuestionView
import com.brasavia.classroom.interaction.view.question.RandomQuestionView
import com.brasavia.classroom.lib.R
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.CountPlusTimer
import com.brasavia.common.view.decoration.GridSpaceDecoration
import com.brasavia.data.db.DbHelper
import com.brasavia.lib_connect.event.ConnectClsMsg
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_connect.manger.SessionManager
import com.brasavia.lib_connect.model.NsUploadFile
import com.brasavia.rtsp.RecorderService
import com.brasavia.rtsp.event.RecorderEvent
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.invisible
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ServiceUtils
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonDialog
import com.drabelia.mkbase.view.dialog
import kotlinx.coroutines.Job
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.ui.widget.DanmakuView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import java.util.UUID

/**
 * des:答题界面
 */
class AnswerFragment : BaseFragment(R.layout.fragment_answer),
    View.OnClickListener,
    StuStatisticsHelper.IStudentListListener{

    /**
     * TAG tags this fragment's log lines, and KEY_DATA is the argument key that newInstance writes
     * and initView reads.
     */
    companion object {
        const val TAG = "AnswerFragment"
        const val KEY_DATA = "KEY_DATA"

        /**
         * Stores the JSON text unparsed; initView later turns it into a QuestionCmdBean with
         * GsonUtil, so the string must hold a serialized QuestionCmdBean.
         */
        fun newInstance(data: String): AnswerFragment {
            return AnswerFragment().apply {
                arguments = bundleOf(
                    KEY_DATA to data
                )
            }
        }
    }
    /**
     * Undoes what initView and updateUI set up: stops the elapsed-time timer, leaves EventBus and
     * removes this fragment as a student list listener. Observers bound to viewLifecycleOwner end
     * by themselves.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        plusTimer.stopTimer()
        EventBus.getDefault().unregister(this)
        StuStatisticsHelper.getInstance().removeStudentListListener(this)
    }

    /**
     * The view fields below are filled by bindView, and the internal ones can also be used by
     * other classes in the same module.
     */
    private lateinit var pbAnswer: PenToolBarView
    internal lateinit var tvGroup: TextView
    internal lateinit var llGroup: LinearLayout
    internal lateinit var ivGroup: ImageView
    private lateinit var viewPager: ViewPager2
    private lateinit var rvAnswer: RecyclerView
    private lateinit var pagerIndicator: PagerIndicatorView
    private lateinit var rvStudent: RecyclerView
    private lateinit var pvDraw: TouchView
    private lateinit var mQuickQuestionView: QuickQuestionView
    private lateinit var btnSubmit: TextView
    private lateinit var svDanmaku: DanmakuView
    private lateinit var mRandomQuestionView: RandomQuestionView
    private lateinit var mDanmuAnswerView: DanmuAnswerView
    private lateinit var llCardSwitch: ConstraintLayout
    private lateinit var ivCardState: ImageView
    private lateinit var tvAnswerCard: TextView
    private lateinit var rightLayout: FrameLayout
    private lateinit var tvAnswerOrder: TextView
    private lateinit var stvRaiseHands: SuperTextView
    private lateinit var flRaiseHands:FrameLayout
    private lateinit var mShotView: View
    private lateinit var layoutAnswerContent: View
    private lateinit var clSubmitInfo: ConstraintLayout
    private lateinit var tvQuestionType: TextView
    private lateinit var tvTimer: TextView
    private lateinit var tvSubmitTitle: TextView
    private lateinit var tvSubmitCount: TextView
    private lateinit var llContainer: LinearLayout

    /**
     * Must run before any of the lateinit view fields is read; initView calls it right after
     * EventBus registration and before the init helpers that use the views.
     */
    private fun bindView() {
        pbAnswer = findViewById(R.id.pb_answer)
        tvGroup = findViewById(R.id.tv_group)
        llGroup = findViewById(R.id.ll_group)
        ivGroup = findViewById(R.id.iv_group)
        viewPager = findViewById(R.id.view_pager)
        rvAnswer = findViewById(R.id.rv_answer)
        pagerIndicator = findViewById(R.id.pagerIndicator)
        rvStudent = findViewById(R.id.rv_student)
        pvDraw = findViewById(R.id.pv_draw)
        mQuickQuestionView = findViewById(R.id.mQuickQuestionView)
        btnSubmit = findViewById(R.id.btn_submit)
        svDanmaku = findViewById(R.id.sv_danmaku)
        mDanmuAnswerView = findViewById(R.id.mDanmuAnswerView)
        mRandomQuestionView = findViewById(R.id.mRandomQuestionView)
        llCardSwitch = findViewById(R.id.ll_card_switch)
        ivCardState = findViewById(R.id.iv_card_state)
        tvAnswerCard = findViewById(R.id.tv_answer_card)
        rightLayout = findViewById(R.id.right_layout)
        tvAnswerOrder = findViewById(R.id.tv_answer_order)
        stvRaiseHands = findViewById(R.id.stv_raiseHands)
        flRaiseHands = findViewById(R.id.fl_raiseHands)
        layoutAnswerContent = findViewById(R.id.layout_answer_content)
        clSubmitInfo = findViewById(R.id.cl_submit_info)
        tvQuestionType = findViewById(R.id.tv_question_type)
        tvTimer = findViewById(R.id.tv_timer)
        tvSubmitTitle = findViewById(R.id.tv_submit_title)
        tvSubmitCount = findViewById(R.id.tv_submit_count)
        llContainer = findViewById(R.id.ll_container)
    }

    /**
     * mQuestionAdapter feeds the ViewPager of question picture pages, and studentAdapt feeds the
     * grid of students who have submitted.
     */
    private val mQuestionAdapter = QuestionAdapter()
    private val studentAdapt = StudentAdapt()
    /**
     * Gets a new random UUID each time updateAnswer takes its default branch, and stays null until
     * then; it is passed to every getSubmitJson call.
     */
    private var mAnswerId: String? = null
    /**
     * Keeps the latest submit coroutine so that notifyDataChanged, a failed connection message or
     * the upload dialog's cancel button can cancel it.
     */
    private var mSubmitJob: Job? = null
    private lateinit var mQuestionController: QuestionController
    internal lateinit var mQuestionCmdBean: QuestionCmdBean
    private lateinit var mAnswerAdapter: AnswerAdapter
    /**
     * Built on first use, and that first use can be the dismiss call in updateGroup. Picking a
     * group stores the index on the bean, renames the group label, reloads that group's picture
     * pages and refreshes the buttons; the arrow icon turns to 180 degrees while the popup is open
     * and back to 0 when it closes.
     */
    private val groupSelectDialog: GroupSelectDialog by lazy {
        GroupSelectDialog(this) { index, _ ->
            // 选中小组后刷新小组名称、题面与按钮状态
            mQuestionCmdBean.groupIndex = index
            tvGroup.text =
                GroupHelper.getSelectGroupName(GroupHelper.getGroupData(mQuestionCmdBean.stugroup), mQuestionCmdBean.groupIndex)
            updateGroupQueFace()
            updateButtonState()
        }.apply {
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    ivGroup.rotation = 0f
                }
            })
            setOnPopupWindowShowListener {
                ivGroup.rotation = 180f
            }
        }
    }
    /**
     * Built once by showUploadProgressDialog and reused for later uploads.
     */
    private var uploadProgressDialog: ProgressDialog? = null
    /**
     * Holds the answer views in insertion order. AnswerAdapter fills the map and notifyDataChanged
     * clears it. setCorrectAnswer looks views up by question id, and getSubmitJson,
     * getAnswerPhotos and onSubmitChange walk all of its values.
     */
    internal val mBaseAnswerMap = LinkedHashMap<String, BaseRespondView>()

    /**
     * Registers with EventBus, binds views and sets up the lists, drawing board, danmaku and click
     * listeners before any data arrives, so notifyDataChanged can write to all of them.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        bindView()
        mShotView = pbAnswer.findViewById(R.id.shot)
        initRecyclerView()
        initPaintView()
        initDanmuView()
        initListeners()
        //获取数据
        val data = GsonUtil.json2Bean(arguments?.getString(KEY_DATA), QuestionCmdBean::class.java) ?: return
        notifyDataChanged(data)
        StuStatisticsHelper.getInstance().setStudentListListener(this)
        // The observer is tied to the view lifecycle, so events reach dealAnswerEvent only while
        // the view exists.
        LiveDataHelper.answerEventLiveData.observe(viewLifecycleOwner) {
            dealAnswerEvent(it)
        }
    }

    /**
     * Wires three lists: the answer area (rvAnswer), the question picture pager with its
     * indicator, and the submitted-students grid.
     */
    private fun initRecyclerView() {
        mAnswerAdapter = AnswerAdapter(
            mBaseAnswerMap,
            {
                // Runs when AnswerAdapter reports a change. Only while the question is still open
                // and not submitted does it refresh the counters and save the current answers
                // through QuestionHelper.
                if (!mQuestionCmdBean.isEndSubmit() && !mQuestionCmdBean.isSubmitted()) {
                    updateAnswerIndicator()
                    QuestionHelper.getInstance().saveQuestionsAnswer(mQuestionCmdBean)
                }
            }
        )
        rvAnswer.adapter = mAnswerAdapter
        //图片区域初始化 子题选中
        viewPager.adapter = mQuestionAdapter
        // Swiping is turned off, so pages change only through pagerIndicator.
        viewPager.isUserInputEnabled = false
        mQuestionAdapter.setOnItemChildClickListener { _, _, pos ->
            mQuestionAdapter.notifyItemChanged(pos)
        }
        // The indicator callback gets a page index and adds 90 degrees to that page's angle, then
        // redraws the page. The angle keeps growing: three calls on one page leave it at 270.
        pagerIndicator.bindViewPager2(viewPager) {
            mQuestionAdapter.getItem(it)?.let {
                it.angle += 90f
            }
            mQuestionAdapter.notifyItemChanged(it)
        }
        //初始化学生列表
        val eachGap = dpOf(R.dimen.dp_4)
        rvStudent.addItemDecoration(
            GridSpaceDecoration(
                eachGap,
                eachGap,
                eachGap,
                eachGap,
                eachGap,
                eachGap
            )
        )
        rvStudent.adapter = studentAdapt

        // Opens StuCorrectionActivity with the clicked position, the current group index and
        // whether answering has ended.
        studentAdapt.setOnItemClickListener { _, _, i ->
            StuCorrectionActivity.start(
                requireContext(), i,
                mQuestionCmdBean.groupIndex,
                mQuestionCmdBean.isEndSubmit(), ""
            )
        }
    }

    /**
     * Binds the drawing board to the pen toolbar. Only undo, clear and screenshot do work here;
     * eraser, level and pen clicks are left empty.
     */
    private fun initPaintView() {
        pvDraw.paintView.bindPenBarView(pbAnswer)
        pbAnswer.setPenToolBarListener(object : PenToolBarView.PenToolBarListener {
            override fun onUndoClick() {
                pvDraw.paintView.undo()
            }

            override fun onClearClick() {
                pvDraw.paintView.clearCanvas()
            }

            override fun onScreenShotClick() {
                saveImage()
            }

            override fun onEraserClick() {

            }

            override fun onLevelClick(level: String) {

            }

            override fun onPenClick(colorMode: String, sizeMode: Int) {

            }
        })
        // Applies pen-tool updates only while the toolbar is visible and RecorderService is not
        // running. While recording, subscribeRecorderEvent keeps the toolbar enabled, and this
        // check stops the LiveData from overriding it.
        PenToolLiveData.observe(this) {
            if (pbAnswer.visibility == View.VISIBLE) {
                if (!ServiceUtils.isServiceRunning(RecorderService::class.java)) {
                    pbAnswer.setValidate(it)
                }
            }
        }
    }

    /**
     * Limits scrolling danmaku to 5 lines and prevents overlap for the scrolling and fixed-top
     * types. The same DanmakuContext is handed to mDanmuAnswerView, so the view and the answer
     * panel share these settings.
     */
    private fun initDanmuView() {
        val maxLinesPair = HashMap<Int, Int>()
        maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 5 // 滚动弹幕最大显示5行
        val overlappingEnablePair = HashMap<Int, Boolean>()
        overlappingEnablePair[BaseDanmaku.TYPE_SCROLL_RL] = true
        overlappingEnablePair[BaseDanmaku.TYPE_FIX_TOP] = true

        val danmakuContext = DanmakuContext.create()
        danmakuContext.setDanmakuStyle(0)
            .setDuplicateMergingEnabled(false)
            .setScrollSpeedFactor(8f)
            .setScaleTextSize(1f)
            .setCacheStuffer(DanmuViewCacheStuffer(), null) // 绘制背景使用
            .setMaximumLines(maxLinesPair)
            .preventOverlapping(overlappingEnablePair)

        // prepare, called below, leads to prepared(), and playback starts only then.
        svDanmaku.setCallback(object : DrawHandler.Callback {
            override fun prepared() {
                svDanmaku.start()
            }

            override fun updateTimer(timer: DanmakuTimer) {}

            override fun danmakuShown(danmaku: BaseDanmaku) {}

            override fun drawingFinished() {}
        })
        // Every click callback returns false, so danmaku taps are not consumed here.
        svDanmaku.setOnDanmakuClickListener(object : IDanmakuView.OnDanmakuClickListener {
            override fun onDanmakuClick(danmakus: IDanmakus): Boolean = false

            override fun onDanmakuLongClick(danmakus: IDanmakus): Boolean = false

            override fun onViewClick(view: IDanmakuView): Boolean = false
        })
        svDanmaku.prepare(DateduDanmakuParser(), danmakuContext)
        svDanmaku.showFPS(false)
        svDanmaku.enableDanmakuDrawingCache(true)

        // mDanmuAnswerView draws the messages added later by subscribeDanmuMsg into svDanmaku.
        mDanmuAnswerView.bindDanmuShowView(svDanmaku, danmakuContext)
    }

    /**
     * Sets up submit, group, card-switch and raise-hand clicks, and the quick-answer button.
     */
    private fun initListeners() {
        btnSubmit.setOnClickListener(this)
        llGroup.setOnClickListener(this)
        mQuickQuestionView.setOnQuickButtonListener(object : QuickQuestionView.OnQuickButtonListener {
            override fun onShowContentClick() {
            }

            // Only while the question is open and not submitted: tries to submit, and if the class
            // connection is up, switches the quick view to its answered state, with or without the
            // picture depending on whether picUrls has entries.
            override fun onQuickButtonClick() {
                if (!mQuestionCmdBean.isEndSubmit() && !mQuestionCmdBean.isSubmitted()) {
                    onSubmitClick()
                    if (!ClsConnectManger.getInstance().isConnect()) return
                    var photoHasUrl = false
                    mQuestionCmdBean.picUrls?.let {
                        photoHasUrl = it.size > 0
                    }
                    mQuickQuestionView.showHaveQuicked(photoHasUrl)
                }
            }
        })
        llCardSwitch.setOnClickListener(this)
        ivCardState.setOnClickListener(this)
        stvRaiseHands.setOnClickListener(this)
    }

    /**
     * The submit branch shows a toast and stops when the answer is already submitted or answering
     * has ended; onSubmitClick checks both again.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> {
                if (mQuestionCmdBean.isSubmitted()) {
                    ToastUtil.showToast("已提交,不需要重复提交!")
                    return
                }
                if (mQuestionCmdBean.isEndSubmit()) {
                    ToastUtil.showToast("已经结束答题,无法继续作答哦!")
                    return
                }
                onSubmitClick()
            }
            // Toggles the panel: when the answer area is visible it passes 1 to open the answer
            // card, otherwise 0 to go back to answering.
            R.id.iv_card_state -> switchCardShow(if (rightLayout.visibility == View.VISIBLE) 1 else 0)
            R.id.ll_group -> groupSelectDialog.show(mQuestionCmdBean.stugroup)//小组作答选择分组
            R.id.stv_raiseHands -> {//主观题提问
                // Only for an open question with at least one sub-question: flips raiseHands on
                // the first sub-question and relabels the button to match, with a toast when it
                // turns on.
                if (!mQuestionCmdBean.isEndSubmit() && !mQuestionCmdBean.isSubmitted() && !mQuestionCmdBean.ques.isNullOrEmpty()) {
                    val ansContent = mQuestionCmdBean.ques[0]
                    ansContent.raiseHands = !ansContent.raiseHands
                    stvRaiseHands.text = if (ansContent.raiseHands) "已提问" else "提问"
                    if (ansContent.raiseHands) {
                        ToastUtil.showToast("已经向老师提问了")
                    }
                }
            }
        }

    }

    /**
     * Locks the host activity to sensor landscape each time the fragment becomes visible.
     */
    override fun onVisible() {
        super.onVisible()
        _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Redraws the submitted-students panel whenever the online student count changes, because that
     * count is the denominator for the whole class.
     */
    override fun observeData() {
        super.observeData()
        SessionManager.onLineStudentCount.observe(this, Observer {
            updateStudentList()
        })
    }


    /**
     * The state is 0 for answering, 1 for the answer card and any other value for none; each call
     * first hides all five panel views and then shows only those for the state. Every state except
     * 0 also hides the soft keyboard.
     */
    @SuppressLint("SetTextI18n")
    private fun switchCardShow(state: Int) {//0开始作答 1打开答题卡 2其他

        if (state != 0) {
            hideSoftInput()
        }
        //先隐藏所有 调整顺序决定显示以及位置
        llCardSwitch.gone()
        rightLayout.gone()
        tvAnswerCard.gone()
        tvAnswerOrder.gone()
        stvRaiseHands.gone()
        when (state) {
            0 -> {//开始作答
                llCardSwitch.visible()
                ivCardState.rotation = 0f
                // Only subject questions show the raise-hand button, and its label comes from the
                // first sub-question's flag. With no sub-questions it reads as not yet asked.
                if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.subject) {
                    stvRaiseHands.visible()
                    stvRaiseHands.text = if (mQuestionCmdBean.ques.isNullOrEmpty()) "提问"
                    else if (mQuestionCmdBean.ques[0].raiseHands) "已提问" else "提问"
                }
                rightLayout.visible()
                // onSubmitChange runs 100 ms after the answer panel is made visible instead of at
                // once.
                rightLayout.postDelayed({ onSubmitChange() }, 100)
            }

            1 -> {//打开答题卡
                ivCardState.rotation = 180f
                llCardSwitch.visible()
                tvAnswerCard.visible()
                tvAnswerOrder.visible()
            }
        }
    }

    /**
     * true shows an empty board with the toolbar set from the pen LiveData (false when the value
     * is null). false clears the strokes and makes both views invisible, so they keep their space
     * in the layout.
     */
    private fun showPaintView(bShow: Boolean) {
        if (bShow) {
            pvDraw.visible()
            pbAnswer.visible()
            pbAnswer.setValidate(PenToolLiveData.value ?: false)
            pvDraw.setBoardOrPic(null)
        } else {
            pvDraw.paintView.clearCanvas()

            pvDraw.invisible()
            pbAnswer.invisible()
        }
    }

    /**
     * Same as the Boolean version, but a non-empty path loads that picture behind the board; an
     * empty path clears the board and hides it.
     */
    private fun showPaintView(path: String) {
        if (!TextUtils.isEmpty(path)) {
            pvDraw.visible()
            pbAnswer.visible()
            pbAnswer.setValidate(PenToolLiveData.value ?: false)
            pvDraw.setBoardOrPic(path)
        } else {
            pvDraw.paintView.clearCanvas()
            pvDraw.invisible()
            pbAnswer.invisible()
        }
    }

    /**
     * 更新内容
     */
    @SuppressLint("SetTextI18n")
    fun notifyDataChanged(info: QuestionCmdBean) {
        mQuestionCmdBean = info
        QuestionHelper.getInstance().updateCurrentInfo(mQuestionCmdBean)
        //拼装二级题号
        for (i in 0 until info.ques.size) {
            if (i > 0) {
                //同组题目题号递增
                val question = info.ques[i - 1]
                val item = info.ques[i]
                if (item.quesgroup == question.quesgroup) {
                    item.gnumorder = question.gnumorder + 1
                }
            }
        }
        mQuestionController = QuestionController(mQuestionCmdBean)
        mBaseAnswerMap.clear()
        // Cancels any submit still running for the previous bean before the new bean's views are
        // built.
        mSubmitJob?.cancel()
        //更新答案内容
        updateQuestion()
        updateAnswer()
        updateDanmuView()
        updateAnswerIndicator()
        updateGroup()
        updateStudentList()
        onSubmitChange()
        updateUI()
    }

    /**
     * 更新按钮相关状态 小组作答、提交按钮、提交文本
     */
    @SuppressLint("SetTextI18n")
    internal fun updateButtonState() {
        var strState = ""
        var isFinish = false
        if (mQuestionCmdBean.isEndSubmit()) {
            strState = "已结束"
            isFinish = true
        } else if (mQuestionCmdBean.isSubmitted()) {
            strState = "提交完成"
            isFinish = true
        } else if (mQuestionCmdBean.questionTypeBean != QuestionTypeBean.vote) {//投票 选项
            // Builds a full SubmitInfo from the current answer views only to get the counts.
            val submitJson = getSubmitJson(mAnswerId, mQuestionCmdBean.topicid)
            strState = String.format(
                "提交(%s/%s)",
                (submitJson.mQuestionTotalNum - submitJson.mNotAnswerCount), submitJson.mQuestionTotalNum
            )
        } else {
            strState = "提交"
        }
        //小组作答仍然开放
        llGroup.isEnabled = if (!isFinish) !mQuestionCmdBean.isGroupNotEmpty() else false
        btnSubmit.isEnabled = !isFinish
        btnSubmit.text = strState
        onSubmitChange()
        flRaiseHands.isEnabled = if (mQuestionCmdBean.isEndSubmit()||mQuestionCmdBean.isSubmitted()) {
            false
        }else{
            true
        }
    }
    /**
     * 将已有的数据更新到ui
     */
    private fun updateQuestion() {
        // Hides the quick and random views, then turns each picUrls entry into a page URL using
        // the sender id. A null list becomes empty and only writes an error log, so the pager is
        // simply left empty.
        mQuickQuestionView.hide()
        mRandomQuestionView.hide()
        val imgUrls =
            mQuestionCmdBean.picUrls?.map {
                RotateImage(WebPathConfig.getQuestionPicUrl(mQuestionCmdBean.senderid, it))
            } ?: emptyList<RotateImage>()
        if (imgUrls.isEmpty()) {
            LogUtils.eTag(TAG, "题面列表为空！")
        }
        mQuestionAdapter.replaceData(imgUrls)
        pagerIndicator.visible()
        pagerIndicator.updateState()
    }

    /**
     * Does nothing when stugroup is -1. Otherwise it shows the selected group's pictures, copies
     * that list into every sub-question's pics, then calls updateAnswer. For ordinary types that
     * resets the answer adapter and creates a new mAnswerId.
     */
    internal fun updateGroupQueFace() {
        if (mQuestionCmdBean.stugroup != -1) {
            var groupImage = mQuestionCmdBean.getSelectGroupImage()
            val imgUrls =
                groupImage?.map {
                    RotateImage(WebPathConfig.getQuestionPicUrl(mQuestionCmdBean.senderid, it))
                } ?: emptyList<RotateImage>()
            if (imgUrls.isEmpty()) {
                LogUtils.eTag(TAG, "题面列表为空！")
            }
            mQuestionAdapter.replaceData(imgUrls)
            pagerIndicator.visible()
            pagerIndicator.updateState()
            mQuestionCmdBean.ques.forEach{
                it.pics = groupImage
            }
            updateAnswer()
        }
    }
    /**
     * 更新弹幕讨论内容区域
     */
    private fun updateDanmuView() {
        val isVisible = mQuestionCmdBean.questionTypeBean == QuestionTypeBean.discuss
        val isBySelf = mQuestionCmdBean.schoolId == UserInfoHelper.getSchoolId()
        if (isVisible) {
            svDanmaku.visible()
            llCardSwitch.gone()
            layoutAnswerContent.gone()
            mDanmuAnswerView.visible()
            mDanmuAnswerView.resetData(mQuestionCmdBean)
        } else {
            svDanmaku.gone()
            llCardSwitch.visible()
            mDanmuAnswerView.gone()
            layoutAnswerContent.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAnswer() {
        var photoHasUrl = false
        mQuestionCmdBean.picUrls?.let {
            if (it.isNotEmpty()) {
                photoHasUrl = true
            }
        }
        when (mQuestionCmdBean.questionTypeBean) {
            QuestionTypeBean.quick -> {
                //快问快答 刷新试卷
                pvDraw.paintView.clearCanvas()
                // Quick answer: submitted shows the answered state, ended shows the end state, and
                // otherwise the view depends on whether a picture exists; the panel is then hidden
                // with state 2.
                if (mQuestionCmdBean.isSubmitted() || mQuestionCmdBean.isEndSubmit()) {
                    if (mQuestionCmdBean.isSubmitted()) {
                        mQuickQuestionView.showHaveQuicked(photoHasUrl)
                    } else {
                        mQuickQuestionView.showQuickEnd()
                    }
                } else {
                    if (photoHasUrl) {
                        mQuickQuestionView.showHasContent()
                    } else {
                        mQuickQuestionView.showNoContent()
                    }
                }
                switchCardShow(2)
                showPaintView(photoHasUrl)
            }
            QuestionTypeBean.share -> {//分享笔记  刷新试卷
                // Shared note: only the first picture is used, and without one the board gets an
                // empty path and hides. The pages are cleared and the picture is saved to the note
                // store under saveCapturePath, the user id and the file name.
                var photoUrl: String = ""
                if (photoHasUrl) {
                    photoUrl = WebPathConfig.getQuestionPicUrl(
                        mQuestionCmdBean.senderid,
                        mQuestionCmdBean.picUrls[0]
                    )
                }
                switchCardShow(2)
                mQuestionAdapter.replaceData(arrayListOf())
                pagerIndicator.gone()
                showPaintView(photoUrl)
                //分享笔记直接写入笔记
                SaveClassNoteHelper.saveShareQuesToNote(
                    photoUrl,
                    DbHelper.saveCapturePath + "/" + UserInfoHelper.getUserId() + "/" + FileUtils.getFileName(photoUrl)
                )
            }
            // Random pick and h5 questions leave the current widgets unchanged.
            QuestionTypeBean.rand -> {//随机选人 刷新试卷
            }
            // A non-empty random result is shown and its end state is saved locally, so it is
            // marked ended by topic id.
            QuestionTypeBean.randEnd -> {//随机选人结果 刷新试卷
                switchCardShow(2)
                if (mQuestionCmdBean.randResult.isNotEmpty()) {
                    //更新答题结果UI
                    mRandomQuestionView.showResult(mQuestionCmdBean.randResult)
                    //更新本地缓存结束状态
                    QuestionHelper.getInstance()
                        .saveEndSubmit(mQuestionCmdBean.topicid)
                }
                pagerIndicator.gone()
                showPaintView(photoHasUrl)
            }
            QuestionTypeBean.h5 -> {
            }
            else -> {
                //其它题 刷新试卷 更新答题区
                hideSoftInput()
                rvAnswer.removeAllViews()
                mAnswerAdapter.setNewData(mQuestionCmdBean)
                mAnswerId = UUID.randomUUID().toString()
                switchCardShow(0)
                showPaintView(false)
            }
        }
    }

    /**
     * Sets the type label and a panel width per type (200, 284 or 240 dp). It then fixes or starts
     * the answer timer.
     */
    private fun updateUI() {
        tvQuestionType.text = mQuestionCmdBean.questionTypeBean.toZhString()
        rightLayout.layoutParams.let {
            it as LinearLayout.LayoutParams
            it.width = when (mQuestionCmdBean.questionTypeBean) {
                QuestionTypeBean.subject -> dpOf(R.dimen.dp_200)
                QuestionTypeBean.discuss -> dpOf(R.dimen.dp_284)
                else -> dpOf(R.dimen.dp_240)
            }
            rightLayout.layoutParams = it
        }
        //answer time
        if (mQuestionCmdBean.isSubmitted()) {
            plusTimer.stopTimer()
            val time = mQuestionCmdBean.submitAnswerTime - mQuestionCmdBean.createdLocalTime
            setQuestionTime(time)
        } else if (mQuestionCmdBean.isEndSubmit()) {
            plusTimer.stopTimer()
            val time = mQuestionCmdBean.submitAnswerTime - mQuestionCmdBean.createdLocalTime
            setQuestionTime(time)
        } else if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.rand || mQuestionCmdBean.questionTypeBean == QuestionTypeBean.randEnd) {
            // Random-pick questions stop the timer and leave the last shown time.
            plusTimer.stopTimer()
        } else {
            // An open question counts up from the whole seconds since createdLocalTime. For
            // example, created 75 400 ms ago it starts at 75, and a clock ahead of the local time
            // starts at 0.
            val time = (System.currentTimeMillis() - mQuestionCmdBean.createdLocalTime) / 1000
            val start = if (time < 0) 0 else time
            plusTimer.startTimer(
                1000,
                timeListener,
                start.toInt()
            )
        }
    }

    /**
     * Negative input becomes 0. The text is minutes:seconds from TimeUtils, and the tag keeps the
     * milliseconds, which getSubmitJson reads as the answer duration.
     */
    private fun setQuestionTime(milliSeconds: Long) {
        val milliSeconds: Long = if (milliSeconds < 0) 0 else milliSeconds
        val timeStr = String.format(
            "%s:%s",
            TimeUtils.getMinutes(milliSeconds),
            TimeUtils.getSeconds(milliSeconds)
        )
        tvTimer.text = timeStr
        tvTimer.tag = milliSeconds
    }

    /**
     * Stopped in onDestroyView and from event handlers. The listener gets elapsed seconds and
     * turns them into milliseconds, so 75 becomes 75 000.
     */
    internal val plusTimer = CountPlusTimer()
    private val timeListener = CountPlusTimer.ITimePlusListener { progress ->
        setQuestionTime((progress * 1000).toLong())
    }

    /**
     * 更新当前解题位置数等指示器
     */
    @SuppressLint("SetTextI18n")
    private fun updateAnswerIndicator() {
        val submitJson = getSubmitJson(mAnswerId, mQuestionCmdBean.topicid)
        var mRightCount = submitJson.mQuestionTotalNum - submitJson.mNotAnswerCount
        if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.vote) {
            mRightCount = submitJson.mVoteAnswerCount
        }
        tvAnswerOrder.text = String.format("%s/%s", mRightCount, submitJson.mQuestionTotalNum)
        updateButtonState()
    }

    /**
     * 根据当前题目的分组属性等刷新分组状态
     */
    private fun updateGroup() {
        // Closing the popup first also creates it on the first call, because the dialog is lazy.
        groupSelectDialog.dismiss()
        if (mQuestionCmdBean.stugroup == -1) {
            llGroup.gone()
            tvGroup.text = "选择小组"
        } else {
            llGroup.visible()
            val minSize = groupSelectDialog.size
            var minSelect = groupSelectDialog.selectIndex
            if (mQuestionCmdBean.isGroupNotEmpty()) {
                val currentSelectIndex = mQuestionCmdBean.indexOfGroupList()
                if (currentSelectIndex == -1 && mQuestionCmdBean.stugroup == minSize) {
                    //不在已选分组中且分组数一致时沿用弹窗中的选择
                    mQuestionCmdBean.groupIndex = minSelect
                } else {
                    mQuestionCmdBean.groupIndex = currentSelectIndex
                }
            }else{
                if(mQuestionCmdBean.stugroup == minSize){
                    mQuestionCmdBean.groupIndex = minSelect
                }
            }
            updateGroupQueFace()
            //小组选择不能再进行了
            llGroup.isEnabled = if (mQuestionCmdBean.isGroupNotEmpty()) mQuestionCmdBean.groupIndex == -1 else true
            //更新显示的小组
            tvGroup.text =
                GroupHelper.getSelectGroupName(GroupHelper.getGroupData(mQuestionCmdBean.stugroup), mQuestionCmdBean.groupIndex)
            //更新默认选中
            groupSelectDialog.selectIndex = mQuestionCmdBean.groupIndex
            // A group index of -1 opens the picker. Otherwise the chosen group is sent to the
            // class connection, with groupIndex passed in both index arguments.
            if (mQuestionCmdBean.groupIndex == -1) {
                //还没有选择小组，则弹出小组选择界面进行选择作答
                groupSelectDialog.show(mQuestionCmdBean.stugroup)
            } else {
                //上报已选择的小组
                ClsConnectManger.getInstance().sendSetGroupCommand(mQuestionCmdBean.topicid, mQuestionCmdBean.groupIndex,mQuestionCmdBean.groupIndex)
            }
        }
    }

    /**
     * 根据学生的状态显示相关按钮以刷新其状态，当前只关注是否提交
     */
    private fun updateStudentList() {
        val answerStatistics: AnswerStatistics? = StuStatisticsHelper.getInstance().getAnswerStatistics()
        LogUtils.iTag(
            "updateStudentList",
            mQuestionCmdBean.questionTypeBean == QuestionTypeBean.subject,
            mQuestionCmdBean.topicid,
            answerStatistics != null,
            answerStatistics?.toJson(),
            answerStatistics?.let {
                TextUtils.equals(mQuestionCmdBean.topicid, it.topicid)
            } ?: false,
            answerStatistics != null && answerStatistics.isStuSubmitted()
        )
        if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.subject && answerStatistics != null
            && TextUtils.equals(mQuestionCmdBean.topicid, answerStatistics.topicid)
            && answerStatistics.isStuSubmitted()
        ) {
            clSubmitInfo.visible()
            var memberCount = 0
            // Without a group, the count is out of the online student count, with null as 0. With
            // a group, both the rows and the count come from that group. The label reads submitted
            // rows / members, for example 7 / 30.
            if (mQuestionCmdBean.groupIndex == -1) {
                tvSubmitTitle.text = "提交情况"
                memberCount = SessionManager.onLineStudentCount.value ?: 0
                studentAdapt.replaceData(answerStatistics.result)
            } else {
                tvSubmitTitle.text = "本组提交情况"
                memberCount =
                    StuStatisticsHelper.getInstance().getMemberCount(mQuestionCmdBean.topicid, mQuestionCmdBean.groupIndex)
                studentAdapt.replaceData(answerStatistics.getGroupCalc(mQuestionCmdBean.groupIndex))
            }
            SpanUtils.with(tvSubmitCount)
                .append(studentAdapt.data.size.toString())
                .setBold()
                .setFontSize(dpOf(R.dimen.dp_12))
                .setForegroundColor("#59BCFF".colorOf())
                .append(" / ")
                .append(memberCount.toString())
                .create()
            // Saves the answer points for the bean and the current answer views each time the
            // submitted list is shown.
            AnswerPoint.savePoint(mQuestionCmdBean, mBaseAnswerMap)
        } else {
            clSubmitInfo.gone()
            studentAdapt.replaceData(arrayListOf())
        }
    }

    /**
     * Passes the bean to every answer view so each can redraw for the current submitted or ended
     * state.
     */
    internal fun onSubmitChange() {
        mBaseAnswerMap.values.forEach {
            it.onSubmitChange(mQuestionCmdBean)
        }
    }

    /**
     * 显示正确答案
     */
    private fun setCorrectAnswer(questions: List<AnswerViewInfo>?) {
        questions?.let { it ->
            LogUtils.iTag(TAG, "setCorrectAnswer")
            it.forEach {
                mBaseAnswerMap[it.quesid]?.setCorrectAnswer(it)
            }
        }
    }


    //保存当前图片
    private fun saveImage() {
        lifecycleScope.launchWithCatch(
            {
                val shareBitmap =
                    if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.share) {
                        pvDraw.loadBitmap()
                    } else {
                        BitmapUtils.loadBitmapFromView(llContainer)
                    }.also {
                        //非分享笔记时把画板笔迹叠加到截图上
                        if (mQuestionCmdBean.questionTypeBean != QuestionTypeBean.share) {
                            pvDraw.paintView.drawToCanvas(Canvas(it), false)
                        }
                        SaveClassNoteHelper.saveQuesScreenShutToNote(
                            it,
                            DbHelper.saveCapturePath + "/" + UserInfoHelper.getUserId() + "/" + System.currentTimeMillis() + ".jpg"
                        )
                    }
            },
            onStart = {
                mShotView.isEnabled = false
            },
            onFinally = {
                mShotView.isEnabled = true
            })

    }

    /**
     * Ignores events with an empty topic id or one that is not the current question's.
     */
    private fun dealAnswerEvent(event: AnswerEvent) {
        if (TextUtils.isEmpty(event.topicid) || event.topicid != mQuestionCmdBean.topicid) return
        when (event.mState) {
            // When everyone has submitted, only quick-answer and random-result questions are
            // marked ended and stop their timer; other types ignore this event.
            AnswerEvent.CLOSE -> {
                //所有人提交 结束答题
                if (mQuestionCmdBean.picUrls != null) mQuestionCmdBean.picUrls.isNotEmpty()
                when (mQuestionCmdBean.questionTypeBean) {
                    QuestionTypeBean.quick -> {
                        //快问快答 刷新试卷

                        mQuickQuestionView.showQuickEnd()
                        mQuestionCmdBean.isEndSubmit = true
                        plusTimer.stopTimer()
                    }
                    QuestionTypeBean.randEnd -> {
                        //随机选人 刷新试卷
                        mRandomQuestionView.hide()
                        mQuestionCmdBean.isEndSubmit = true
                        plusTimer.stopTimer()
                    }
                    else -> {}
                }
            }
            // Takes the correct answers from the event's own bean, not from mQuestionCmdBean.
            AnswerEvent.SETWORK -> {
                //正确答案
                setCorrectAnswer(event.cmdBean.ques)
            }
            // Forced end: closes the keyboard, group popup and all CommonDialogs before marking
            // the bean ended.
            AnswerEvent.ENDSUBMIT -> {
                hideSoftInput()
                groupSelectDialog.dismiss()

                CommonDialog.dismissAll()


                //作答结束 白板端强制结束作答
                mQuestionCmdBean.isEndSubmit = true
                setCorrectAnswer(mQuestionCmdBean.ques)

                plusTimer.stopTimer()
                if (!mQuestionCmdBean.isSubmitted()) {
                    when (mQuestionCmdBean.questionTypeBean) {
                        QuestionTypeBean.quick -> {
                            mQuickQuestionView.showQuickEnd()
                        }
                        else -> {}
                    }
                }
                updateButtonState()
                when (mQuestionCmdBean.questionTypeBean) {
                    QuestionTypeBean.discuss -> {
                        mDanmuAnswerView.endDanmu()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A "fail" connection result cancels any submit still in progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeConnectNsMsg(connectClsMsg: ConnectClsMsg) {
        if (connectClsMsg.result == "fail") {
            mSubmitJob?.cancel()
        }
    }

    /**
     * A recording start forces the board on for types without their own board and enables the
     * toolbar. A stop from either side restores the toolbar from the pen LiveData and hides the
     * board again for those types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRecorderEvent(e: RecorderEvent) {
        when (e.mEvent) {
            RecorderEvent.Event.connect -> {
                //录屏启动 必须显示画笔
                if (!isCurrentInteractionHasPaintView()) {
                    showPaintView(true)
                }
                pbAnswer.setValidate(true)
            }

            RecorderEvent.Event.stop_by_pc, RecorderEvent.Event.stop_by_self -> {
                pbAnswer.setValidate(PenToolLiveData.value ?: false)
                //录屏结束 不能显示画笔
                if (!isCurrentInteractionHasPaintView()) {
                    showPaintView(false)
                }
            }

            else -> {}
        }
    }

    /**
     * The body is empty; answer events are handled through answerEventLiveData in dealAnswerEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun subscribeAnswerEvent(event: AnswerEvent) {
    }

    /**
     * Adds a message only when it is for the current topic and the danmaku panel is visible; the
     * content is URL-decoded first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeDanmuMsg(danmu: DanmuModel) {
        if (danmu.arrangeId == mQuestionCmdBean.topicid && mDanmuAnswerView.isVisible) {
            danmu.content = StringUtils.urlDecode(danmu.content)
            mDanmuAnswerView.addDanmu(danmu)
        }
    }

    /**
     * Applies a like to the message with that id under the same topic and visibility check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeDanmuMsg(msg: DanmuAgreeMsg) {
        LogUtils.iTag(TAG, "收到点赞 id = ${msg.id}")
        if (msg.topicid == mQuestionCmdBean.topicid && mDanmuAnswerView.isVisible) {
            mDanmuAnswerView.upDanmuAgree(msg.id)
        }
    }

    /**
     * Returns true only for quick, share, rand and randEnd questions that have at least one
     * picture; every other case is false.
     */
    @Suppress("KotlinConstantConditions")
    private fun isCurrentInteractionHasPaintView(): Boolean {
        //有题面图片的快问快答、分享笔记、随机选人自带画笔
        if (mQuestionCmdBean.picUrls != null && !mQuestionCmdBean.picUrls.isEmpty()) {
            if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.quick) {//判断答题类型，快问快答显示画笔
                return true
            } else if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.share) {//分享笔记显示画笔
                return true
            } else if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.rand) {//随机选人题型显示画笔
                return true
            } else if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.randEnd) {//随机选人结束题型显示画笔
                return true
            }
        }
        return false
    }

    /**
     * The SubmitInfo is built before any check and before updateGroupQueFace rebuilds the answer
     * views, so the captured answers are used. Checks run in order: already submitted, ended,
     * empty JSON, then disconnected, each with a toast.
     */
    private fun onSubmitClick() {
        val submitJson = getSubmitJson(mAnswerId, mQuestionCmdBean.topicid)
        if (mQuestionCmdBean.isSubmitted()) {
            ToastUtil.showToast("已提交,不需要重复提交!")
            return
        }
        if (mQuestionCmdBean.isEndSubmit()) {
            ToastUtil.showToast("已经结束答题,无法继续作答哦!")
            return
        }

        if (submitJson.mSubmitJson == null) {
            ToastUtil.showToast("提交失败,提交的内容为空")
            LogUtils.eTag(TAG, "提交失败,提交的内容为空")
            return
        }
        if (!ClsConnectManger.getInstance().isConnect()) {
            ToastUtil.showToast("连接已断开")
            return
        }
        hideSoftInput()
        var submitSubject = false
        // Quick, share and random types are submitted at once without answer checks, photos or
        // confirmation.
        when (mQuestionCmdBean.questionTypeBean) {
            QuestionTypeBean.quick, QuestionTypeBean.share, QuestionTypeBean.rand, QuestionTypeBean.randEnd -> {
                submitSubject = true
            }
            else -> {}
        }
        if (!submitSubject) {
            // Other types need at least one answered question, and votes need at least one option
            // selected.
            if (submitJson.mNotAnswerCount == submitJson.mQuestionTotalNum) {
                ToastUtil.showToast("请先答题后再提交!")
                return
            } else if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.vote) {
                if (submitJson.mVoteAnswerCount == 0) {
                    ToastUtil.showToast("请至少选择一个选项后再提交!")
                    return
                }
            }
        }
        val groupIndex = mQuestionCmdBean.groupIndex
        val stugroup = mQuestionCmdBean.stugroup
        if (submitSubject) {
            submitAnswerResult(submitJson.mSubmitJson)
        } else {
            updateGroupQueFace()
            // A grouped question with no group chosen opens the picker instead of submitting.
            // Otherwise a confirm dialog warns about unanswered questions, and confirming submits
            // with the answer photos.
            if (stugroup != -1 && groupIndex == -1)
            {
                groupSelectDialog.selectIndex = groupIndex
                groupSelectDialog.show(mQuestionCmdBean.stugroup)
            } else {
                dialog(
                    if (submitJson.mNotAnswerCount != 0) "你还有未完成的题，确认提交？" else "提交后不可修改，确定提交？",
                    okButtonCaption = "确认提交",
                    cancelButtonCaption = "暂不提交"
                ) {
                    submitAnswerResult(submitJson.mSubmitJson, getAnswerPhotos())
                }
            }
        }
    }

    /**
     * The timer tag holds milliseconds and is passed as whole seconds, so 75 400 becomes "75"; a
     * missing tag counts as 0.
     */
    private fun getSubmitJson(answerId: String?, topicid: String): SubmitInfo {

        val milliSeconds = if (tvTimer.tag == null) 0L else tvTimer.tag as Long
        return mQuestionController.getSubmitJson(
            mBaseAnswerMap, answerId, topicid, (milliSeconds / 1000).toString()
            , mQuestionCmdBean.groupIndex
        )


    }

    /**
     * Collects photos from every answer view in map order, and a null photo list adds nothing.
     */
    private fun getAnswerPhotos(): List<NsUploadFile> {
        val photos: MutableList<NsUploadFile> = ArrayList()
        for (respondView in mBaseAnswerMap.values) {
            val baseRespondResult = respondView.getRespondResult()
            photos.addAll(baseRespondResult.photos ?: emptyList())
        }
        return photos
    }

    /**
     * The progress dialog appears only when there are photos. After uploadAndSubmitAnswer returns,
     * the buttons are refreshed. Errors are logged, and the dialog is dismissed in every outcome.
     * The job is kept in mSubmitJob so it can be cancelled.
     */
    private fun submitAnswerResult(
        result: JSONObject,
        nsUploadFiles: List<NsUploadFile>? = null
    ) {
        LogUtils.i(TAG, "开始提交作业，result = $result")
        mSubmitJob = lifecycleScope.launchWithCatch(
            {
                // 有作答图片时先显示上传进度，再提交作答结果
                if (!nsUploadFiles.isNullOrEmpty()) {
                    showUploadProgressDialog("正在上传作答图片...")
                }
                uploadAndSubmitAnswer(nsUploadFiles, result)
                updateButtonState()
            },
            { LogUtils.eTag(TAG, it.message) },
            onFinally = {
                uploadProgressDialog?.dismiss()
            }
        )
    }

    /**
     * The dialog is built once, and its positive button cancels the current submit job. Later
     * calls only change the message. Exceptions from setMessage or show are printed and not
     * rethrown.
     */
    internal fun showUploadProgressDialog(msg: String) {
        if (uploadProgressDialog == null) {
            uploadProgressDialog = DialogUtils.createSpinnerProgressDialog(msg, requireContext())
            uploadProgressDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, "取消上传") { _, _ ->
                mSubmitJob?.cancel()
            }
        }
        try {
            uploadProgressDialog!!.setMessage(msg)
            uploadProgressDialog!!.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes to answers and to groups both redraw the submitted-students panel; likes are
     * ignored.
     */
    override fun onStudentAnswerChanged(answerStatistics: AnswerStatistics) {
        LogUtils.iTag(TAG, "onStudentAnswerChanged", answerStatistics.toJson())
        updateStudentList()
    }

    override fun onGroupChanged(groupResponse: GroupResponse) {
        updateStudentList()
    }

    override fun onStudentLikeChanged(likeResponse: LikeResponse) {
    }


}

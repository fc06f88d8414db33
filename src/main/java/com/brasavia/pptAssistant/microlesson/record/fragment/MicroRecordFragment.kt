/*
 * Drives the micro-lesson recording screen, which shows the pages of one group from
 * MicroRecordActivity.pageData in a ViewPager2. The pages are adapted by MicroRecordAdapter and
 * paged through toolbar buttons or smart-pen taps. Pen dots arrive on PenMicroVM.realTimeDotFlow:
 * a down dot first resolves the current paper and drawing view, then taps in command areas are
 * turned into record, colour, undo or page commands. All other dots are scaled onto the visible
 * page's paint view. Page edits go to both the adapter and the shared pageData group list.
 * Recording start, save and exit are coordinated through EventBus events that this fragment both
 * posts and receives.
 */
package com.brasavia.pptAssistant.microlesson.record.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.coorchice.library.SuperTextView
import com.brasavia.camera.PickerHelper
import com.brasavia.common.user.UserUtils
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.common.view.graffiti2.TouchView
import com.brasavia.common.view.graffiti2.protocol.OnViewLongClickListener
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.databinding.FragmentMicroRecordBinding
import com.brasavia.pptAssistant.microlesson.record.MicroRecordActivity
import com.brasavia.pptAssistant.microlesson.record.adapter.MicroRecordAdapter
import com.brasavia.pptAssistant.widget.graffiti2.WebTouchView
import com.brasavia.pptAssistant.widget.pentool.RecordPenToolBarView
import com.brasavia.screenrecorder.RecorderEvent
import com.brasavia.screenrecorder.util.RecordCommandEvent
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.drabelia.paperpen.data.ConnectFailure
import com.drabelia.paperpen.data.ConnectState
import com.drabelia.paperpen.data.ConnectSuccess
import com.drabelia.paperpen.data.Connecting
import com.drabelia.paperpen.data.Disconnected
import com.drabelia.paperpen.data.PaperPenHelper
import com.drabelia.paperpen.data.SearchFailure
import com.drabelia.paperpen.data.Searching
import com.drabelia.paperpen.data.getKey
import com.drabelia.paperpen.data.inRecordBlackArea
import com.drabelia.paperpen.data.inRecordLastArea
import com.drabelia.paperpen.data.inRecordNextArea
import com.drabelia.paperpen.data.inRecordPauseArea
import com.drabelia.paperpen.data.inRecordRedArea
import com.drabelia.paperpen.data.inRecordRevokeArea
import com.drabelia.paperpen.data.inRecordSaveArea
import com.drabelia.paperpen.data.inRecordStartArea
import com.drabelia.paperpen.data.isDown
import com.drabelia.paperpen.util.DotUtils
import com.drabelia.paperpen.viewmodel.PaperPenVM
import com.drabelia.paperpen.viewmodel.PenMicroVM
import com.drabelia.screenrecord.ImageRecorder
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Request code passed to startForResult for MicroRecordPPTFragment and matched again in
 * onFragmentResult.
 */
private const val REQUEST_CODE_PPT = 3

class MicroRecordFragment : BaseFragment(R.layout.fragment_micro_record),
    RecordPenToolBarView.PenToolBarListener, View.OnClickListener {

    val TAG = "MicroRecordFragment"

    /**
     * Both view models are scoped to the activity, so the paper and dot state here is shared with
     * the hosting activity and its other fragments.
     */
    private val paperPenVM: PaperPenVM by activityViewModels()
    private val penMicroVM: PenMicroVM by activityViewModels()

    private val binding: FragmentMicroRecordBinding by FragmentViewBinding(FragmentMicroRecordBinding::class.java, this)
    private lateinit var mAdapter: MicroRecordAdapter
    /**
     * At most one of touchView and webTouchView is non-null at a time; awaitTouchViewImageLoaded
     * sets one and nulls the other, and processEachDot draws on whichever is set.
     */
    private var touchView: TouchView? = null
    private var webTouchView: WebTouchView? = null

    /**
     * Must run before initView attaches listeners, because all of those listener calls dereference
     * these nullable fields with !!.
     */
    private fun bindView() {
        iv_back = findViewById(R.id.iv_back)
        vb_pen_tool_bar = findViewById(R.id.vb_pen_tool_bar)
        iv_pre = findViewById(R.id.iv_pre)
        iv_next = findViewById(R.id.iv_next)
        img_rotate = findViewById(R.id.img_rotate)
        img_paperpen_connect = findViewById(R.id.img_paperpen_connect)
        sb_view_pager = findViewById(R.id.sb_view_pager)
        page_indicator = findViewById(R.id.page_indicator)
    }

    private var iv_back: ImageView? = null
    var vb_pen_tool_bar: RecordPenToolBarView? = null
    private var iv_pre: ImageView? = null
    private var iv_next: ImageView? = null
    private var img_rotate: SuperTextView? = null
    private var img_paperpen_connect: SuperTextView? = null
    private var sb_view_pager: ViewPager2? = null
    private var page_indicator: TextView? = null

    /**
     * Registers with EventBus here; the matching unregister is in onDestroy.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        bindView()
        iv_back!!.setOnClickListener(this)
        vb_pen_tool_bar!!.setToolBarListener(this)
        iv_pre!!.setOnClickListener(this)
        iv_next!!.setOnClickListener(this)
        img_rotate!!.setOnClickListener(this)
        MicroRecordActivity.run {
            // Chooses the toolbar buttons. A "NORMAL" group gets arrow and material, plus the
            // pen-connect button in pen-record mode. Otherwise each pageData key is mapped to its
            // toolbar id, and unknown keys become 0; for example keys {KEY_TIKU_QUESTION,
            // KEY_PAPERPEN_RECORD} add [img_tiku_question, 0].
            vb_pen_tool_bar!!.showViewIds = (when (pageData.keys.contains("NORMAL")) {
                true -> {
                    mutableListOf(R.id.img_arrow, R.id.img_material).apply {
                        if (paperPenRecord) {
                            if (PenMicroVM.recordMicroData.value == true) {
                                add(R.id.img_paperpen_connect)
                            }
                        }
                    }
                }
                else -> mutableListOf<Int>().apply {
                    if (paperPenRecord) {
                        if (PenMicroVM.recordMicroData.value == true) {
                            if (PenMicroVM.isPaperPen) {
                                add(R.id.img_arrow)
                                add(R.id.img_material)
                            }
                            add(R.id.img_paperpen_connect)
                        }
                    }
                    addAll(pageData.keys.map {
                        when (it) {
                            "KEY_TIKU_QUESTION" -> R.id.img_tiku_question
                            "KEY_CUSTOM_QUESTION" -> R.id.img_cus_question
                            "KEY_STUDENT_ANSWER" -> R.id.img_stu_answer
                            "KEY_CUSTOM_ANSWER" -> R.id.img_cus_answer
                            else -> 0
                        }
                    })
                }
            })
        }
        // A long press on a page is routed to deleteWb, and returning true marks the long press as
        // consumed.
        mAdapter = MicroRecordAdapter(vb_pen_tool_bar!!, OnViewLongClickListener {
            deleteWb()
            true
        })
        binding.sbViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                upPage(position)
            }
        })
        // Swiping is turned off, so the page only changes through lastPage, nextPage, jump2Group
        // and the add methods.
        binding.sbViewPager.isUserInputEnabled = false
        binding.sbViewPager.adapter = mAdapter
        // Restores the group and page index stored on MicroRecordActivity, so a re-created
        // fragment reopens where it left off.
        MicroRecordActivity.run {
            if (pageData.isNotEmpty()) {
                jump2Group(currentGroup, position)
                if (paperPenRecord) {
                    vb_pen_tool_bar!!.mPenModeSelectorView.paperPenRecordCommand(RecordCommandEvent.RECORD_SIZE2)
                }
            }
        }
        // 处理智能笔实时点数据
        viewLifecycleOwner.lifecycleScope.launchWithCatch {
            // onEach runs for every dot before collect. It only does work for pen-down dots, which
            // by then have picked the drawing view and updated currentPaper, and the area checks
            // in collect rely on that paper.
            PenMicroVM.realTimeDotFlow
                .onEach { dot ->
                    if (!dot.isDown()) return@onEach
                    // Polls for up to 600 ms for the current page's view; the toast is shown when
                    // it returns false or null (timeout).
                    if (awaitTouchViewImageLoaded() != true) {
                        ToastUtil.showToast("没找到微课智能笔录制页面！")
                    }
                    paperPenVM.getOrPutPaper(
                        dot.getKey(),
                        UserUtils.getUserId(),
                        null,
                        null
                    ) { it.show() }?.also {
                        // The paper is replaced only when its codeKey differs, so repeated dots on
                        // the same sheet keep the same object.
                        if (penMicroVM.currentPaper?.codeKey != it.codeKey) {
                            penMicroVM.currentPaper = it
                        }
                    }
                }.catch {
                    it.show()
                    LogUtils.t(TAG, it)
                }.collect { dot ->
                    when {
                        dot.inRecordStartArea(penMicroVM.currentPaper) -> {
                            if (dot.isDown()) {
                                EventBus.getDefault().post(RecordCommandEvent(RecordCommandEvent.RECORD_START))
                            }
                        }
                        dot.inRecordPauseArea(penMicroVM.currentPaper) -> {
                            if (dot.isDown()) {
                                EventBus.getDefault().post(RecordCommandEvent(RecordCommandEvent.RECORD_PAUSE))
                            }
                        }
                        dot.inRecordSaveArea(penMicroVM.currentPaper) -> {
                            if (dot.isDown()) {
                                EventBus.getDefault().post(RecordCommandEvent(RecordCommandEvent.RECORD_SAVE))
                            }
                        }
                        dot.inRecordBlackArea(penMicroVM.currentPaper) -> {
                            if (dot.isDown()) {
                                vb_pen_tool_bar!!.paperPenRecordCommand(RecordCommandEvent.RECORD_PEN_CODE)
                                vb_pen_tool_bar!!.mPenModeSelectorView.paperPenRecordCommand(RecordCommandEvent.RECORD_BLACK)
                            }
                        }
                        dot.inRecordRedArea(penMicroVM.currentPaper) -> {
                            if (dot.isDown()) {
                                vb_pen_tool_bar!!.paperPenRecordCommand(RecordCommandEvent.RECORD_PEN_CODE)
                                vb_pen_tool_bar!!.mPenModeSelectorView.paperPenRecordCommand(RecordCommandEvent.RECORD_RED)
                            }
                        }
                        dot.inRecordRevokeArea(penMicroVM.currentPaper) -> {
                            if (dot.isDown()) {
                                vb_pen_tool_bar!!.paperPenRecordCommand(RecordCommandEvent.RECORD_UNDO)
                            }
                        }
                        dot.inRecordLastArea(penMicroVM.currentPaper) -> {
                            if (dot.isDown()) {
                                lastPage()
                            }
                        }
                        dot.inRecordNextArea(penMicroVM.currentPaper) -> {
                            if (dot.isDown()) {
                                nextPage()
                            }
                        }
                        else -> {
                            // Only dots outside every command area reach the canvas and are kept
                            // in tempDots.
                            processEachDot(dot)
                            tempDots.add(dot)
                        }
                    }
                }
        }
        // Mirrors the pen connection state on the toolbar button; only ConnectSuccess shows the
        // connected icon, and every other state uses the disconnected icon with its own label.
        PaperPenHelper.connectStateLiveData.observe(viewLifecycleOwner, { state: ConnectState ->
            when (state) {
                is Searching -> {
                    vb_pen_tool_bar!!.img_paperpen_connect!!.text = "搜索中"
                    vb_pen_tool_bar!!.img_paperpen_connect!!.setDrawable(drawableOf(R.mipmap.icon_paperpen_disconnect))
                }
                is SearchFailure -> {
                    vb_pen_tool_bar!!.img_paperpen_connect!!.text = "离线"
                    vb_pen_tool_bar!!.img_paperpen_connect!!.setDrawable(drawableOf(R.mipmap.icon_paperpen_disconnect))
                }
                is ConnectSuccess -> {
                    vb_pen_tool_bar!!.img_paperpen_connect!!.text = "已连接"
                    vb_pen_tool_bar!!.img_paperpen_connect!!.setDrawable(drawableOf(R.mipmap.icon_paperpen_connect))
                }
                is Connecting -> {
                    vb_pen_tool_bar!!.img_paperpen_connect!!.text = "连接中"
                    vb_pen_tool_bar!!.img_paperpen_connect!!.setDrawable(drawableOf(R.mipmap.icon_paperpen_disconnect))
                }
                is Disconnected, is ConnectFailure -> {
                    vb_pen_tool_bar!!.img_paperpen_connect!!.text = "未连接"
                    vb_pen_tool_bar!!.img_paperpen_connect!!.setDrawable(drawableOf(R.mipmap.icon_paperpen_disconnect))
                }
            }
        })
    }

    /**
     * Checks the adapter every 200 ms for a TouchView first and then a WebTouchView at the current
     * item. It returns true once one is found, false only if the coroutine stops being active, and
     * null when the 600 ms timeout hits first, which allows about three checks.
     */
    suspend fun awaitTouchViewImageLoaded(): Boolean? {
        return withTimeoutOrNull(600) {
            while (isActive) {
                if (mAdapter.getTouchView(binding.sbViewPager.currentItem) != null) {
                    touchView = mAdapter.getTouchView(binding.sbViewPager.currentItem)
                    webTouchView = null
                    return@withTimeoutOrNull true
                }
                if (mAdapter.getWebTouchView(binding.sbViewPager.currentItem) != null) {
                    webTouchView = mAdapter.getWebTouchView(binding.sbViewPager.currentItem)
                    touchView = null
                    return@withTimeoutOrNull true
                }
                delay(200)
            }
            return@withTimeoutOrNull false
        }
    }

    /**
     * Receives every dot that collect passes to processEachDot.
     */
    val tempDots = mutableListOf<Dot>()
    /**
     * Converts one pen dot into a paint action on the current page's view; it needs
     * awaitTouchViewImageLoaded to have set a view first.
     */
    fun processEachDot(dot: Dot) {
        if (touchView == null && webTouchView == null) {
            ToastUtil.showToast("正在录制普通微课，请结束录制后重试！")
            return
        }
        // Dots with negative force are dropped, while force 0 is still used below for pen-up.
        if (dot.force < 0) {
            return
        }
        // A dot is drawn only when both PageID and BookID are zero or higher.
        if (!(dot.PageID < 0 || dot.BookID < 0)) {
            // 手写板上的点：换算为板内坐标，不在板区域内的点忽略
            if (dot.SectionID == 2 && dot.OwnerID == 200) {
                when {
                    dot.x > 405 && dot.y > 20 && dot.x < 615 && dot.y < 175 -> {
                        LogUtils.iTag(TAG, "processEachDot: 小尺寸板")
                        dot.x -= 405
                        dot.y -= 20
                    }
                    dot.x > 0 && dot.y > 200 && dot.x < 260 && dot.y < 390 -> {
                        LogUtils.i(TAG, "processEachDot: 大尺寸板")
                        dot.x -= 0
                        dot.y -= 200
                    }
                    else -> return
                }
            }
            // Builds one coordinate from the integer and fractional fields (x with fx, y with fy)
            // before scaling.
            val pageX = DotUtils.joiningTogether(dot.x, dot.fx)
            val pageY = DotUtils.joiningTogether(dot.y, dot.fy)
            if (touchView != null) {
                // Scales paper coordinates to the view's real size using the current paper's width
                // and height, or 2550.0 and 3300.0 when no paper is set.
                val tPageX = DotUtils.getPoint(pageX, touchView!!.realWidth, penMicroVM.currentPaper?.width ?: 2550.0)
                val tPageY = DotUtils.getPoint(pageY, touchView!!.realHeight, penMicroVM.currentPaper?.height ?: 3300.0)
                // Action codes passed to processDot are 0 for a pen-down, 2 for a move with force,
                // and 1 for a pen-up with zero force; any other type and force pairing is ignored.
                if (dot.force > 0) {
                    if (dot.type == Dot.DotType.PEN_DOWN) {
                        touchView!!.paintView.processDot(0, tPageX, tPageY)
                    }
                    if (dot.type == Dot.DotType.PEN_MOVE) {
                        touchView!!.paintView.processDot(2, tPageX, tPageY)
                    }
                } else {
                    if (dot.type == Dot.DotType.PEN_UP) {
                        touchView!!.paintView.processDot(1, tPageX, tPageY)
                    }
                }
            } else if (webTouchView != null) {
                val tPageX = DotUtils.getPoint(pageX, webTouchView!!.realWidth, penMicroVM.currentPaper?.width ?: 2550.0)
                // For web pages the y value is scaled to the visible screen height and then
                // shifted by realTop, so strokes land on the visible part of the page.
                val tPageY = DotUtils.getPoint(pageY, webTouchView!!.realScreenHeight, penMicroVM.currentPaper?.height ?: 3300.0) + webTouchView!!.realTop
                if (dot.force > 0) {
                    if (dot.type == Dot.DotType.PEN_DOWN) {
                        webTouchView!!.paintView.processDot(0, tPageX, tPageY)
                    }
                    if (dot.type == Dot.DotType.PEN_MOVE) {
                        webTouchView!!.paintView.processDot(2, tPageX, tPageY)
                    }
                } else {
                    if (dot.type == Dot.DotType.PEN_UP) {
                        webTouchView!!.paintView.processDot(1, tPageX, tPageY)
                    }
                }
            }
        }
    }

    override fun onEraserClick() {
    }

    override fun onPenClick(sizeMode: Int, colorMode: String) {
    }

    /**
     * Asks the shared PaperPenVM to reconnect; the result comes back through connectStateLiveData.
     */
    override fun onConnectClick() {
        paperPenVM.autoConnect()
    }

    override fun onUndoClick() {
        // Sends a payload update for the current item only, so the adapter can undo in place
        // rather than rebinding the page.
        mAdapter.notifyItemChanged(sb_view_pager!!.currentItem, "MSG_UNDO")
    }

    override fun onClearClick() {
        mAdapter.notifyItemChanged(sb_view_pager!!.currentItem, "MSG_CLEAR")
    }

    override fun onPhotoClick() {
        PickerHelper.photo { imgList -> addData(imgList) }
    }

    override fun onAlbumClick() {
        // The album picker is given a limit of 10 images; selected paths are inserted after the
        // current page by addData.
        PickerHelper.album(10) { imgList -> addData(imgList) }
    }

    override fun onPPTClick() {
        startForResult(MicroRecordPPTFragment(), REQUEST_CODE_PPT)
    }

    /**
     * Inserts a new whiteboard right after the current page and moves to it. In pen-record mode it
     * is a type-3 page that copies pageSize from the first page; otherwise it is a white type-0
     * page.
     */
    override fun onWhiteBroadClick() {
        val position = sb_view_pager!!.currentItem + 1
        val whiteboard = PageModel().apply {
            if (MicroRecordActivity.paperPenRecord) {
                pageType = 3
                pageSize = mAdapter.data.first().pageSize
                group = "KEY_PAPERPEN_RECORD"
            } else {
                pageType = 0
                whiteBroadColor = Color.parseColor("#ffffff")
            }
        }
        addAndSaveData(position = position, data = whiteboard)
        sb_view_pager!!.setCurrentItem(position, true)
    }

    override fun onTiKuQuesClick() {
        jump2Group("KEY_TIKU_QUESTION")
    }

    override fun onCusQuesClick() {
        jump2Group("KEY_CUSTOM_QUESTION")
    }

    override fun onCusAnswerClick() {
        jump2Group("KEY_CUSTOM_ANSWER")
    }

    override fun onStuAnswerClick() {
        jump2Group("KEY_STUDENT_ANSWER")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> exitRecord()
            R.id.iv_pre -> {
                lastPage()
            }
            R.id.iv_next -> {
                nextPage()
            }
            R.id.img_rotate -> onRotateClick()
            else -> {}
        }
    }

    /**
     * Goes back one page with animation, or shows a toast when already on the first page.
     */
    fun lastPage() {
        if (sb_view_pager!!.currentItem > 0) {
            sb_view_pager!!.setCurrentItem(sb_view_pager!!.currentItem - 1, true)
        } else {
            ToastUtil.showToast("已经是第一页了")
        }
    }

    /**
     * On the last page this first appends a whiteboard built like onWhiteBroadClick's (and flagged
     * paperPenRecord in pen mode), so current + 1 always exists. With 5 pages at index 4, a sixth
     * page is added and index 5 is shown.
     */
    fun nextPage() {
        val current = sb_view_pager!!.currentItem
        if (current == mAdapter.data.size - 1) {
            val whiteboard = PageModel()
            if (MicroRecordActivity.paperPenRecord) {
                whiteboard.apply {
                    pageType = 3
                    pageSize = mAdapter.data.first().pageSize
                    group = "KEY_PAPERPEN_RECORD"
                    paperPenRecord = true
                }
            } else {
                whiteboard.apply {
                    pageType = 0
                    whiteBroadColor = Color.parseColor("#ffffff")
                }
            }
            addAndSaveData(data = whiteboard)
        }
        sb_view_pager!!.setCurrentItem(current + 1, true)
    }

    /**
     * Runs on the main thread. Success and exit both end the session the same way: they clear the
     * activity's static page state, finish the activity, and reset the pen paper, dot data and
     * isPaperPenWork flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRecordEvent(event: RecorderEvent) {
        when (event.message) {
            RecorderEvent.TYPE_SUCCESS,
            RecorderEvent.TYPE_EXIT -> {
                if (event.message == RecorderEvent.TYPE_SUCCESS) {
                    if (MicroRecordActivity.paperPenRecord) {
                    }
                }
                MicroRecordActivity.clear()
                _mActivity.finish()
                penMicroVM.clearPaperInfo()
                PenMicroVM.clearDotData()
                PenMicroVM.isPaperPenWork = false
            }
            else -> {}
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_CODE_PPT is used; the returned image paths are inserted
        // after the current page like picked photos.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PPT) {
            //图片
            addData(data?.getStringArrayList("KEY_IMAGE_LIST"))
        }
    }

    //停止音频播放
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so a destroyed fragment no longer gets
        // recorder events.
        EventBus.getDefault().unregister(this)
        mAdapter.tryStopAudio()
    }

    override fun onVisible() {
        super.onVisible()
        // When a recording is running or paused, coming back into view posts a float-mode event
        // with "FLOAT_MODE_STANDARD".
        if (ImageRecorder.isRecordingOrPause) {
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_FLOAT, "FLOAT_MODE_STANDARD"))
        }
    }

    /**
     * Returning true consumes the back press, so leaving always goes through exitRecord.
     */
    override fun onBackPressedSupport(): Boolean {
        exitRecord()
        return true
    }

    private fun onRotateClick() {
        (mAdapter.data.getOrNull(sb_view_pager!!.currentItem))?.run {
            // The angle builds up with no wrap-around (270 becomes 360, then 450). Type-3 pages
            // reload their image on touchView directly, while other pages get a "MSG_ROTATE"
            // payload update.
            rotate += 90f
            if (pageType == 3) {
                touchView?.setImage(pagePicPath, "", rotate, true)
            } else {
                mAdapter.notifyItemChanged(sb_view_pager!!.currentItem, "MSG_ROTATE")
            }
        }
    }

    private fun currentPage(position: Int = sb_view_pager!!.currentItem): PageModel? {
        return mAdapter.data.getOrNull(position)
    }

    private fun upPage(position: Int) {
        // Shows a 1-based index over the total, for example position 2 of 10 gives "3/10", and
        // saves the index to MicroRecordActivity so it can be restored.
        page_indicator!!.text = String.format("%s/%s", position + 1, mAdapter.data.size)
        MicroRecordActivity.position = position
        // Because && binds tighter than ||, the rotate button shows for any type-1 page, or for a
        // type-3 page whose pagePicPath is non-empty and does not contain
        // "aliba/resources/penpaper".
        img_rotate!!.changeVisible(
            mAdapter.data.getOrNull(position)?.pageType == 1
                    || mAdapter.data.getOrNull(position)?.pageType == 3
                    && (mAdapter.data.getOrNull(position)?.pagePicPath?.isNotEmpty() == true && !mAdapter.data.getOrNull(position)?.pagePicPath!!.contains(
                "aliba/resources/penpaper"
            ))//旋转
        )
    }

    /**
     * getValue throws if group is not a key of pageData. upPage is called directly so the
     * indicator and rotate button refresh even when the item index does not change. The stored
     * currentGroup is what later add and delete calls write to.
     */
    private fun jump2Group(group: String, position: Int = 0) {
        mAdapter.replaceData(MicroRecordActivity.pageData.getValue(group))
        sb_view_pager!!.setCurrentItem(position)
        upPage(position)
        MicroRecordActivity.currentGroup = group
    }

    /**
     * Empty or null lists are ignored. Each path becomes a page, with pen-record fields like
     * nextPage's in pen mode, and the pages are inserted in order after the current one, which
     * then becomes visible.
     */
    private fun addData(imgList: List<String>?) {
        if (!imgList.isNullOrEmpty()) {
            val pos = sb_view_pager!!.currentItem + 1
            addAndSaveData(pos, imgList.map {
                PageModel().apply {
                    pagePicPath = it
                    if (MicroRecordActivity.paperPenRecord) {
                        pageType = 3
                        pageSize = mAdapter.data.first().pageSize
                        group = "KEY_PAPERPEN_RECORD"
                        paperPenRecord = true
                    }
                }
            })
            sb_view_pager!!.setCurrentItem(pos, true)
        }
    }

    /**
     * Keeps the adapter and the current pageData group list in step. Position -1 appends to both,
     * and any other value inserts at that index in both, so the two lists must already match.
     */
    private fun addAndSaveData(position: Int = -1, data: List<PageModel>) {
        val group = MicroRecordActivity.pageData.getValue(MicroRecordActivity.currentGroup)
        if (position != -1) {
            mAdapter.addData(position, data)
            group.addAll(position, data)
        } else {
            mAdapter.addData(data)
            group.addAll(data)
        }
    }

    private fun addAndSaveData(position: Int = -1, data: PageModel) {
        val group = MicroRecordActivity.pageData.getValue(MicroRecordActivity.currentGroup)
        if (position != -1) {
            mAdapter.addData(position, data)
            group.add(position, data)
        } else {
            mAdapter.addData(data)
            group.add(data)
        }
    }

    /**
     * The size check runs both before showing the dialog and again on confirm, so the last
     * remaining page can never be deleted. The new position is computed before removal: with 5
     * pages on index 4 it becomes 3 and the indicator shows "4/4"; on index 1 it stays 1.
     */
    private fun deleteWb() {
        if (mAdapter.data.size > 1) {
            dialog(message = "是否删除白板?") {
                if (mAdapter.data.size > 1) {
                    val position =
                        if (sb_view_pager!!.currentItem == mAdapter.data.size - 1) sb_view_pager!!.currentItem - 1 else sb_view_pager!!.currentItem
                    mAdapter.remove(sb_view_pager!!.currentItem)
                    MicroRecordActivity.pageData.getValue(MicroRecordActivity.currentGroup)
                        .removeAt(sb_view_pager!!.currentItem)
                    upPage(position)
                }
            }
        }
    }

    /**
     * 退出录制
     */
    private fun exitRecord() {
        // In pen-record mode with an active recording, this only posts RECORD_SAVE and does not
        // exit; the save flow then ends the screen through a RecorderEvent.
        if (MicroRecordActivity.paperPenRecord && ImageRecorder.isRecordingOrPause) {
            EventBus.getDefault().post(RecordCommandEvent(RecordCommandEvent.RECORD_SAVE))
        } else {
            realExitRecord()
        }
    }

    /**
     * 清理智能笔数据并退出，录制进行中时切换悬浮窗模式
     */
    private fun realExitRecord() {
        // Pen data is cleared first in both branches. During a recording the activity finishes and
        // a float-mode event is posted; otherwise TYPE_EXIT is posted, which subscribeRecordEvent
        // here receives to clear state and finish.
        penMicroVM.clearPaperInfo()
        PenMicroVM.clearDotData()
        if (ImageRecorder.isRecordingOrPause) {
            _mActivity.finish()
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_FLOAT, "FLOAT_MODE_WB_SHOW"))
        } else {
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_EXIT, ""))
        }
    }

}

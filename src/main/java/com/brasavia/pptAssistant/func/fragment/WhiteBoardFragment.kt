/*
 * Shows a paged whiteboard and keeps it in step with a connected peer through NsConnectManger.
 * Local actions such as strokes, paging, undo, clear and pen changes are sent out as commands, and
 * incoming messages arrive through the EventBus `@Subscribe` handlers and are applied to the
 * current page of mAdapter. On a pad the pen state comes from a bound TeacherClient service;
 * otherwise it comes from the on-screen WBPenToolBarView. The page list and current index are
 * written to preferences in onDestroyView and read back at the end of initView. The initView order
 * matters: views are bound, then the pen source is chosen, then the adapter is built, then one
 * blank page is added, then saved pages are restored.
 */
package com.brasavia.pptAssistant.func.fragment

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.brasavia.common.protocol.ITeacherCallback
import com.brasavia.common.protocol.TeacherClient
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.view.graffiti2.DPath
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.common.view.graffiti2.PenConstant
import com.brasavia.common.view.graffiti2.protocol.OnDrawListener
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.msg.AddMsg
import com.brasavia.pptAssistant.connect.msg.ClearMsg
import com.brasavia.pptAssistant.connect.msg.CursorClickMsg
import com.brasavia.pptAssistant.connect.msg.DrawMsg
import com.brasavia.pptAssistant.connect.msg.EraserClickMsg
import com.brasavia.pptAssistant.connect.msg.FuncSyncMsg
import com.brasavia.pptAssistant.connect.msg.GotoMsg
import com.brasavia.pptAssistant.connect.msg.GotoWbMsg
import com.brasavia.pptAssistant.connect.msg.PenClickMsg
import com.brasavia.pptAssistant.connect.msg.PenStatusMsg
import com.brasavia.pptAssistant.connect.msg.UndoMsg
import com.brasavia.pptAssistant.func.FuncActivity
import com.brasavia.pptAssistant.func.adapter.WhiteBoardAdapter
import com.brasavia.pptAssistant.func.controller.PPTController
import com.brasavia.pptAssistant.func.event.ExplainEvent
import com.brasavia.pptAssistant.func.event.FunctionShowEvent
import com.brasavia.pptAssistant.func.model.FuncStatus
import com.brasavia.pptAssistant.func.viewmodel.FuncStatusViewModel
import com.brasavia.pptAssistant.main.haveclass.function.QuickInputActivity
import com.brasavia.pptAssistant.resourcelib.connect_res.ConnectResourceActivity
import com.brasavia.pptAssistant.widget.MultiPointMoveLayout
import com.brasavia.pptAssistant.widget.SlideSwitcher
import com.brasavia.pptAssistant.widget.pentool.WBPenToolBarView
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.view.dialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

/**
 * 白板功能
 */
class WhiteBoardFragment : BaseFragment(R.layout.fragment_white_board), View.OnClickListener {
    /**
     * Shared with the host activity; finisWhiteBoard posts a FuncStatus here to hand control back
     * to the PPT view.
     */
    private val mStatusViewModel: FuncStatusViewModel by activityViewModels()
    private var iv_pre: ImageView? = null
    private var iv_next: ImageView? = null
    private var close: LinearLayout? = null
    private var explain: LinearLayout? = null
    private var physica_platform: LinearLayout? = null
    private var resource: LinearLayout? = null
    private var input: LinearLayout? = null
    private var ll_expand: LinearLayout? = null
    private var ll_pack_up: LinearLayout? = null
    private var move_layout: MultiPointMoveLayout? = null
    private var page_indicator: TextView? = null

    private var view_pager: SlideSwitcher? = null
    private var pen_tool_bar: WBPenToolBarView? = null
    private var board_bottom_layout: View? = null
    /**
     * Assigned once in initView; every subscriber and listener below dereferences it and depends
     * on that having happened.
     */
    private lateinit var mAdapter: WhiteBoardAdapter
    /**
     * Set by subscribeCursorClickMsg. drawListener clears it after re-sending the current pen or
     * eraser selection before the next stroke is forwarded.
     */
    private var isCursorMode: Boolean = false
    private var ll_func_bar: LinearLayout? = null
    /**
     * Either the TeacherClient binder on a pad or pen_tool_bar otherwise; both are read through
     * the same PenToolBar calls.
     */
    private lateinit var penToolBar: PenToolBar
    /**
     * Set in onVisible on non-pad devices only. onInvisible subtracts it from the current time to
     * get how long the board was shown.
     */
    private var pointStartTime = 0L
    companion object {
        private const val TAG = "WhiteBoardFragment"
        /**
         * Background colour of the fragment and of every blank page created here.
         */
        private val WB_COLOR = Color.parseColor("#192d24")
        /**
         * 最大页码
         */
        var pageCount = 0
    }

    private fun setPreNextInfo() {
    }

    /**
     * Must run before anything else in initView, because every view field is nullable and is later
     * dereferenced with `!!`.
     */
    private fun bindView() {
        view_pager = findViewById(R.id.view_pager)
        pen_tool_bar = findViewById(R.id.pen_tool_bar)
        board_bottom_layout = findViewById(R.id.board_bottom_layout)
        iv_pre = findViewById(R.id.iv_pre)
        iv_next = findViewById(R.id.iv_next)
        close = findViewById(R.id.close)
        explain = findViewById(R.id.explain)
        physica_platform = findViewById(R.id.physica_platform)
        resource = findViewById(R.id.resource)
        input = findViewById(R.id.input)
        ll_expand = findViewById(R.id.ll_expand)
        ll_pack_up = findViewById(R.id.ll_pack_up)
        move_layout = findViewById(R.id.move_layout)
        page_indicator = findViewById(R.id.page_indicator)
        ll_func_bar = findViewById(R.id.ll_func_bar)
    }

    @Subscribe
    fun subscribeGotoWBMsg(msg: GotoWbMsg) {
        // Re-sends the current pen state whenever the peer switches to the whiteboard.
        firstOpenSyncPenState()
    }

    /**
     * 第一次进来同步下pen状态
     */
    fun firstOpenSyncPenState() {
        // Mode "pen" sends a pen click followed by the colour and size, each converted to protocol
        // types through PenConstant. Mode "eraser" sends only an eraser click. Any other mode
        // sends nothing. This requires penToolBar to be assigned.
        when (penToolBar.getCurrentPenMode()) {
            "pen" -> {
                NsConnectManger.getInstance().sendPenClickCommand()
                NsConnectManger.getInstance().sendPenStatusCommand(
                    PenConstant.transColorStr2Type(penToolBar.getCurrentColorMode()),
                    PenConstant.transWidth2SizeType(penToolBar.getCurrentSizeMode())
                )
            }
            "eraser" -> NsConnectManger.getInstance().sendEraserClickCommand()
        }
    }

    override fun initView() {
        bindView()
        // onCreate may already have registered this fragment. The guard matters because EventBus
        // rejects registering the same subscriber twice, which happens when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //判断平板和pc
        if (AppConfig.isPad()) {
            // On a pad the bottom tool area is hidden, and pen state is taken from the service
            // binder, which is created lazily on this first access.
            board_bottom_layout!!.gone()
            penToolBar = mBinder.apply {
                bindService(requireContext())
            }
        } else {
            penToolBar = pen_tool_bar!!.apply {
                setPenToolBarListener(penToolBarListener)
                setMark(true)
            }
        }
        // Only the phone toolbar is ready immediately. On a pad the sync runs from mBinder's
        // connection callback once the service reports connected.
        if (!AppConfig.isPad()) {
            firstOpenSyncPenState()
        }

        view_pager!!.setPageChangeListener { assistant, position ->
            setPageIndicatorInfo(position, assistant.count)
            setPreNextInfo()
        }

        // Built after penToolBar because the adapter receives it. It starts empty;
        // addWhiteBoardViews(1) then guarantees one page.
        mAdapter = WhiteBoardAdapter(arrayListOf(), penToolBar, drawListener)
        view_pager!!.setAssistant(mAdapter)
        addWhiteBoardViews(1)
        // Sizes the pager only after the page exists.
        setViewPagerParams()

        view?.setBackgroundColor(WB_COLOR)
        addListeners()

        // Runs last so that saved pages, if any, replace the single blank page added above.
        loadPageModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Repeats firstOpenSyncPenState inline, so a change to either must be mirrored in the
        // other.
        when (penToolBar.getCurrentPenMode()) {
            "pen" -> {
                NsConnectManger.getInstance().sendPenClickCommand()
                NsConnectManger.getInstance().sendPenStatusCommand(
                    PenConstant.transColorStr2Type(penToolBar.getCurrentColorMode()),
                    PenConstant.transWidth2SizeType(penToolBar.getCurrentSizeMode())
                )
            }
            "eraser" -> NsConnectManger.getInstance().sendEraserClickCommand()
        }
        // Asks the peer for whiteboard state. A FuncSyncMsg with target "wb" is handled by
        // subscribeFuncSyncMsg, which resizes the page list.
        NsConnectManger.getInstance().sendSyncReqCommand("wb")
        if (!AppConfig.isPad()) {
            pointStartTime = System.currentTimeMillis()
        }
        // Tells other components the whiteboard is showing; onInvisible posts the matching hidden
        // event.
        EventBus.getDefault().post(
            FunctionShowEvent(
                isWhiteboard = true,
                isVisibility = true
            )
        )
    }

    override fun onInvisible() {
        super.onInvisible()
        if (!AppConfig.isPad()) {
            val runTime = System.currentTimeMillis() - pointStartTime
            // Only visits of at least one second are recorded. For example, 2500 ms visible saves
            // a "0009" point with handle_time 2500, while 800 ms saves nothing.
            if (runTime >= 1_000) {
                PointNormal.save("0009") {
                    handle_time = runTime
                }
            }
        }
        EventBus.getDefault().post(
            FunctionShowEvent(
                isWhiteboard = true,
                isVisibility = false
            )
        )
    }

    override fun onBackPressedSupport(): Boolean {
        // Always consumes Back and closes the whiteboard instead of popping the fragment.
        finisWhiteBoard()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves pages while mAdapter and view_pager still hold the current data, so loadPageModel
        // can restore them on the next initView.
        savePageModel()
        LogUtils.iTag(TAG, "onDestroy")

        EventBus.getDefault().unregister(this)
        if (AppConfig.isPad()) {
            // Only the pad path ever bound the service, so only it unbinds.
            mBinder.unbindService(requireContext())
        }
    }

    /**
     * Handles the expand and collapse buttons only; these bypass the debounce used by the other
     * buttons.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_expand -> {
                toggleFuncBar(true)
            }
            R.id.ll_pack_up -> {
                toggleFuncBar(false)
            }
            else -> {
            }
        }
    }

    private val noDoubleClickListener = View.OnClickListener { v ->
        if (!DebounceUtils.isValid("noDouble")) {
            return@OnClickListener
        }
        when (v.id) {
            R.id.iv_pre -> { //前一页
                // Moving back is allowed only from page index 1 or higher. The target index is
                // computed before switching, so the peer and the local pager receive the same
                // page.
                if (view_pager!!.currentItem > 0) {
                    NsConnectManger.getInstance()
                        .sendGotoCommand(view_pager!!.currentItem - 1, 0, "wb")
                    view_pager!!.switchToPage(view_pager!!.currentItem - 1)
                    resetMoveLayout()
                }
            }
            R.id.iv_next -> { //后一页
                // On the last page, a connected device only asks the peer to add a page and go to
                // it. Locally, pages grow only through subscribeAddMsg or updatePageInfo. Offline,
                // a blank page is inserted at the current index and the pager is not switched.
                if (isLastView) {
                    if (NsConnectManger.getInstance().isConnect) {
                        NsConnectManger.getInstance().sendAddCommand()
                        NsConnectManger.getInstance()
                            .sendGotoCommand(view_pager!!.currentItem + 1, 0, "wb")
                    } else {
                        insertWhiteBoardView(view_pager!!.currentItem)
                    }
                } else {
                    NsConnectManger.getInstance()
                        .sendGotoCommand(view_pager!!.currentItem + 1, 0, "wb")
                    view_pager!!.switchToPage(view_pager!!.currentItem + 1)
                    resetMoveLayout()
                }
            }
            R.id.close -> finisWhiteBoard()
            R.id.explain -> {EventBus.getDefault().post(
                ExplainEvent(
                    bBooth = false,
                    "2"
                )
            )}
            R.id.physica_platform -> {EventBus.getDefault().post(
                ExplainEvent(
                    bBooth = true,
                    "2"
                )
            )}
            // ConnectResourceActivity is started only after READ_EXTERNAL_STORAGE is granted.
            R.id.resource -> permission(
                onGranted = { ConnectResourceActivity.start(context) },
                permissions = *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
            R.id.input ->QuickInputActivity.start(requireContext(), 1)
            else -> {
            }
        }
    }

    private fun addListeners() {
        iv_pre!!.setOnClickListener(noDoubleClickListener)
        iv_next!!.setOnClickListener(noDoubleClickListener)
        close!!.setOnClickListener(noDoubleClickListener)
        explain!!.setOnClickListener(noDoubleClickListener)
        physica_platform!!.setOnClickListener(noDoubleClickListener)
        resource!!.setOnClickListener(noDoubleClickListener)
        input!!.setOnClickListener(noDoubleClickListener)
        ll_expand!!.setOnClickListener(this)
        ll_pack_up!!.setOnClickListener(this)
        // Deleting a page requires a confirm dialog and at least two pages, so the board never
        // drops below one page. The listener returns true either way to consume the long press.
        move_layout!!.setLongClickListener {
            //判断是否只有一页，最少一页
            if (mAdapter.count > 1) {
                dialog(
                    getString(R.string.tip_delete_board),
                    "",
                    getString(R.string.i_want_to_delete),
                    getString(R.string.thanks),
                    okDialogBtn = {
                        val index = view_pager!!.currentItem
                        mAdapter.curMatrixView?.paintView?.clearCanvas()
                        mAdapter.remove(index)
                        NsConnectManger.getInstance().sendDelCommand(index)
                        NsConnectManger.getInstance()
                            .sendGotoCommand(view_pager!!.currentItem, 0, "wb")
                    }
                )
            }
            true
        }
    }

    /**
     * 确定白板控件大小
     */
    private fun setViewPagerParams() {
        // Fits the peer's aspect ratio inside the landscape screen, then doubles both sides. For a
        // 1920x1080 screen (ratio about 1.78): a ratio of 1.6 gives 3456x2160, a ratio of 2.0
        // gives 3840x1920, and NaN falls back to the screen ratio, giving 3840x2160. drawListener
        // likewise divides coordinates by twice the display size.
        val screenWidth = AppConfig.getHorScreenWidth()
        val screenHeight = AppConfig.getHorScreenHeight()

        val defaultRatio = screenWidth / screenHeight.toFloat()
        val layoutParams = view_pager!!.layoutParams
        var pcRatio = AppConfig.getPcRatio()
        if (pcRatio.isNaN()) {
            pcRatio = defaultRatio
        }
        if (pcRatio > defaultRatio) {
            layoutParams.width = screenWidth * 2
            layoutParams.height = (screenWidth / pcRatio).toInt() * 2
        } else {
            layoutParams.width = (screenHeight * pcRatio).toInt() * 2
            layoutParams.height = screenHeight * 2
        }
        view_pager!!.layoutParams = layoutParams

        // The pan container gets the same size so panning covers the whole doubled board.
        val layoutParams1 = move_layout!!.layoutParams
        layoutParams1.width = layoutParams.width
        layoutParams1.height = layoutParams.height
        move_layout!!.layoutParams = layoutParams1
    }

    /**
     * 添加空白白板
     */
    private fun addWhiteBoardViews(count: Int) {
        // Clears any pan offset before pages change, so the board is not shown shifted.
        resetMoveLayout()

        val drawViews = arrayListOf<PageModel>()
        // Appends count blank pages. A count of 0 appends an empty list.
        for (i in 0 until count) {
            drawViews.add(PageModel(WB_COLOR))
        }
        mAdapter.addData(drawViews)
    }

    /**
     * 插入一页指定的白板
     */
    private fun insertWhiteBoardView(index: Int) {
        // An index equal to or beyond the page count is only logged. With 3 pages, index 3 is
        // rejected and index 2 is accepted.
        if (index <= mAdapter.count - 1) {
            resetMoveLayout()

            mAdapter.addData(index, PageModel(WB_COLOR))
        } else {
            LogUtils.eTag(TAG, "插入出错！index = $index,  size = ${mAdapter.count}")
        }
    }

    private fun resetMoveLayout() {
        // Undoes any drag made through move_layout; called before each page change.
        move_layout!!.translationX = 0f
        move_layout!!.translationY = 0f
    }

    private fun setPageIndicatorInfo(position: Int, amount: Int) {
        // Position is zero-based, so position 0 of 5 pages shows "1/5" with only "1" coloured
        // white. The "/" and the total keep the TextView's own colour.
        val indicatorMsg = "${position + 1}/$amount"
        val spannableString = SpannableString(indicatorMsg)
        val indexOf = indicatorMsg.indexOf("/")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffffff")),
            0,
            indexOf,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        page_indicator!!.text = spannableString
    }

    /**
     * Used only by the phone toolbar. Undo and clear act on the local current page first and are
     * then sent to the peer.
     */
    private val penToolBarListener = object : WBPenToolBarView.PenToolBarListener {
        override fun onPenClick(colorMode: String, sizeMode: Int) {
            NsConnectManger.getInstance().sendPenClickCommand()
            NsConnectManger.getInstance().sendPenStatusCommand(
                PenConstant.transColorStr2Type(colorMode),
                PenConstant.transWidth2SizeType(sizeMode)
            )
        }

        override fun onEraserClick() {
            NsConnectManger.getInstance().sendEraserClickCommand()
        }

        override fun onUndoClick() {
            mAdapter.curMatrixView?.paintView?.undo()
            NsConnectManger.getInstance().sendUndoCommand()
        }

        override fun onClearClick() {
            mAdapter.curMatrixView?.paintView?.clearCanvas()
            NsConnectManger.getInstance().sendClearCommand()
        }
    }

    private val drawListener = OnDrawListener { action, x, y ->
        val displaySize = AppConfig.getAppDisplaySize()
        // After the peer switched to cursor mode, the local pen or eraser choice is re-sent once
        // before strokes resume.
        if (isCursorMode) {
            if (pen_tool_bar!!.getCurrentPenMode() == "pen") {
                NsConnectManger.getInstance().sendPenClickCommand()
            } else if (pen_tool_bar!!.getCurrentPenMode() == "eraser") {
                NsConnectManger.getInstance().sendEraserClickCommand()
            }
            isCursorMode = false
        }
        // Normalises coordinates against twice the display size. On a 1920-wide display, x = 1920
        // is sent as 0.5.
        NsConnectManger.getInstance().sendDrawCommand(
            "wb", action,
            x / (displaySize.width * 2),
            y / (displaySize.height * 2)
        )
    }

    /**
     * Created on first access, which only the pad path makes. Remote undo and clear affect the
     * local current page, and each (re)connection re-sends the pen state.
     */
    private val mBinder by lazy {
        TeacherClient(object : ITeacherCallback.Stub() {
            override fun onPenMode(pen: String, color: String, size: String) {
            }

            override fun undo() {
                mAdapter.curMatrixView?.paintView?.undo()
            }

            override fun clear() {
                mAdapter.curMatrixView?.paintView?.clearCanvas()
            }

            override fun pre() {
            }

            override fun next() {
            }
        }) { isConnected ->
            if (isConnected) {
                firstOpenSyncPenState()
            }
        }
    }

    /**
     * 判断当前页是否是最后一页
     * */
    private val isLastView: Boolean get() = view_pager!!.currentItem == mAdapter.count - 1

    /**
     * 判断当前页是否是第一页
     * */
    private val isFirstView: Boolean get() = view_pager!!.currentItem == 0

    /**
     * 结束白板功能
     */
    private fun finisWhiteBoard() {
        // The close command goes out before the local switch. If the PPT controller is attached,
        // the activity returns to "ppt" with ignoreWait set; otherwise the host, which must be a
        // FuncActivity, goes home.
        NsConnectManger.getInstance().sendCloseCommand("wb")
        if (PPTController.getInstance().isAdded) {
            FuncActivity.ignoreWait = true
            mStatusViewModel.statusLiveData.value = FuncStatus("ppt", false, -1, -1)
        } else {
            (_mActivity as FuncActivity).finishToHomeActivity()
        }
    }

    /**
     * 更新页码 异常时 -1
     */
    fun updatePageInfo(index: Int, count: Int) {
        // Returns when either value is invalid.
        if (index < 0 || count <= 0) return
        // Grows when the peer reports more pages: with 2 local pages and count 5, 3 pages are
        // added. With 5 local pages and count 3, the pages at indices 4 and 3 are removed. Equal
        // counts leave the list unchanged.
        if (count > mAdapter.count) {
            //小于最大页数时，加页
            addWhiteBoardViews(count - mAdapter.count)
            view_pager!!.switchToPage(index)
        } else if (count <= mAdapter.count - 1) {
            //大于继续添加的页数时，减页
            for (i in mAdapter.count - 1 downTo count) {
                mAdapter.remove(i)
            }
        }
        resetMoveLayout()
        view_pager!!.switchToPage(index)
        // pageCount is a companion field, so every instance and caller sees the last synced count.
        pageCount = count
    }

    private fun toggleFuncBar(show: Boolean) {
        // The function bar and the expand button are always shown opposite to each other.
        ll_func_bar!!.changeVisible(show)
        ll_expand!!.changeVisible(!show)
    }

    private fun savePageModel(){
        // Both the page list and the current index are stored; loadPageModel reads them back in
        // initView.
        val jsonList = mAdapter.data.toJson()
        PreferenceHelper.saveWBPage(jsonList)
        PreferenceHelper.saveWBPageIndex(view_pager!!.currentItem)
    }

    private fun loadPageModel(){
        // Each key is read with org.json's getX calls, which throw when a key is missing, so the
        // JSON field names must match what toJson writes for PageModel and DPath.
        val listStr = PreferenceHelper.getWBPage()
        val array = JSONArray(listStr)
        val data = arrayListOf<PageModel>()
        for (i in 0 until array.length()){
            val pageModel = PageModel()
            val jp = array.getJSONObject(i)
            pageModel.penColor = jp.getString("penColor")
            pageModel.penMode = jp.getString("penMode")
            pageModel.penWidth = jp.getDouble("penWidth").toFloat()
            pageModel.whiteBroadColor = jp.getInt("whiteBroadColor")
            pageModel.pageType = jp.getInt("pageType")
            val jp2 = jp.getJSONArray("wBPath")
            for (j in 0 until jp2.length()){
                val jp3 = jp2.getJSONObject(j)
                val p = DPath()
                p.color = jp3.getInt("color")
                p.penWidth = jp3.getDouble("penWidth").toFloat()
                p.bShow = jp3.getBoolean("bShow")
                p.bRemove = jp3.getBoolean("bRemove")
                p.penMode = jp3.getString("penMode")
                val points = jp3.getJSONArray("mPoints")
                for (k in 0 until points.length()){
                    val jo = points.getJSONObject(k)
                    // Only the final point of each path passes true. A path of 3 points passes
                    // false, false, true.
                    p.addPoint(
                        jo.getDouble("x").toFloat(),
                        jo.getDouble("y").toFloat(),
                        k == points.length() - 1
                    )
                }
                pageModel.wBPath.add(p)
            }
            data.add(pageModel)
        }
        // An empty saved list keeps the blank page from initView. Otherwise the saved pages
        // replace it and the saved index is restored.
        if (data.isNotEmpty()) {
            resetMoveLayout()
            mAdapter.replaceData(data)
            view_pager!!.switchToPage(PreferenceHelper.getWBPageIndex())
        }
    }

    @Subscribe
    fun subscribeGotoMsg(msg: GotoMsg) {
        if (TextUtils.equals("wb", msg.target)) {
            // Out-of-range indices are logged and ignored, so the pager never switches to a page
            // that does not exist locally.
            if (msg.index < mAdapter.count) {
                resetMoveLayout()
                view_pager!!.switchToPage(msg.index)
            } else {
                LogUtils.eTag(TAG, "goto 指令错误，index = ${msg.index}size = ${mAdapter.count}")
            }
        }
    }

    @Subscribe
    fun subscribeAddMsg(msg: AddMsg) {
        // Does not check a target. Bounds are enforced only by insertWhiteBoardView.
        insertWhiteBoardView(msg.index)
    }

    @Subscribe
    fun subscribeCursorClickMsg(msg: CursorClickMsg) {
        // Only raises the flag; the actual re-sync happens on the next local draw event in
        // drawListener.
        isCursorMode = true
    }

    @Subscribe
    fun subscribeEraserClickMsg(msg: EraserClickMsg) {
        // Mirrors the peer's eraser choice on the phone toolbar; nothing happens if that view is
        // absent.
        pen_tool_bar?.setCurrentPenMode("eraser")
    }

    @Subscribe
    fun subscribePenClickMsg(msg: PenClickMsg) {
        pen_tool_bar?.setCurrentPenMode("pen")
    }

    @Subscribe
    fun subscribeUndoMsg(msg: UndoMsg) {
        if (TextUtils.equals("wb", msg.target)) {
            mAdapter.curMatrixView?.paintView?.undo()
        }
    }

    @Subscribe
    fun subscribeClearMsg(msg: ClearMsg) {
        if (TextUtils.equals("wb", msg.target)) {
            mAdapter.curMatrixView?.paintView?.clearCanvas()
        }
    }

    @Subscribe
    fun subscribePenStatusMsg(msg: PenStatusMsg) {
        // An explicit colour value takes priority and is prefixed with "#". Otherwise the protocol
        // colour type is mapped back to a colour string. Thickness is always applied afterwards.
        if (msg.colorValue.isNotEmpty()) {
            pen_tool_bar!!.setCurrentPenMode("pen", "#${msg.colorValue}")
        } else {
            val mode = PenConstant.transColorType2Str(msg.color)
            pen_tool_bar!!.setCurrentPenMode("pen", mode)
        }
        pen_tool_bar!!.setCurrentSizeMode(PenConstant.transSizeType2Width(msg.thickness))
    }

    @Subscribe
    fun subscribeDrawMsg(msg: DrawMsg) {
        if (TextUtils.equals("wb", msg.target)) {
            // Remote strokes are drawn only on the page currently shown.
            mAdapter.curMatrixView?.paintView?.setPaintPath(msg)
        }
    }

    @Subscribe
    fun subscribeFuncSyncMsg(msg: FuncSyncMsg) {
        // Only whiteboard syncs resize the page list; other targets are ignored.
        if (msg.target == "wb")
            updatePageInfo(msg.index, msg.count)
    }
}

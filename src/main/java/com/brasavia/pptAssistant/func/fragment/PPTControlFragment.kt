/*
 * Runs the phone or pad side of a slideshow shown on another machine. Page taps, pen strokes, page
 * turns and pen tool choices go out through NsConnectManger as commands. Incoming EventBus
 * messages (page and animation updates, pen state, strokes, undo, clear) are applied to the
 * current page's paint view in the SlideSwitcher, which a WhiteBoardAdapter feeds. On a pad the
 * pen tool bar is a TeacherClient bound to a service and the bottom bars stay hidden; otherwise
 * the in-layout WBPenToolBarView is used. initView must run first, because it fills every lateinit
 * view and mAdapter that the listeners and subscribers read.
 */
package com.brasavia.pptAssistant.func.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.brasavia.common.protocol.ITeacherCallback
import com.brasavia.common.protocol.TeacherClient
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.view.decoration.LinearSpaceItemDecoration
import com.brasavia.common.view.graffiti2.PenConstant
import com.brasavia.common.view.graffiti2.protocol.OnDrawListener
import com.brasavia.common.view.graffiti2.protocol.OnPageNavListener
import com.brasavia.common.view.graffiti2.protocol.OnViewClickListener
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.msg.ClearMsg
import com.brasavia.pptAssistant.connect.msg.CursorClickMsg
import com.brasavia.pptAssistant.connect.msg.DrawMsg
import com.brasavia.pptAssistant.connect.msg.EraserClickMsg
import com.brasavia.pptAssistant.connect.msg.GotoMsg
import com.brasavia.pptAssistant.connect.msg.PenClickMsg
import com.brasavia.pptAssistant.connect.msg.PenStatusMsg
import com.brasavia.pptAssistant.connect.msg.UndoMsg
import com.brasavia.pptAssistant.connect.msg.UpdatePPTInfoMsg
import com.brasavia.pptAssistant.func.FuncActivity
import com.brasavia.pptAssistant.func.adapter.PPTThumbnailAdapter
import com.brasavia.pptAssistant.func.adapter.WhiteBoardAdapter
import com.brasavia.pptAssistant.func.controller.PPTController
import com.brasavia.pptAssistant.func.controller.StackViewTouchListener
import com.brasavia.pptAssistant.func.event.ExplainEvent
import com.brasavia.pptAssistant.func.event.FunctionShowEvent
import com.brasavia.pptAssistant.main.haveclass.function.QuickInputActivity
import com.brasavia.pptAssistant.resourcelib.connect_res.ConnectResourceActivity
import com.brasavia.pptAssistant.widget.SizeChangeFrameLayout
import com.brasavia.pptAssistant.widget.SlideSwitcher
import com.brasavia.pptAssistant.widget.pentool.WBPenToolBarView
import com.brasavia.pptAssistant.widget.recyclerview.AdvertiseLinearLayoutManager
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.toggle
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment whose layout splits into a resizable left page area and a right note column; it also
 * handles the page indicator clicks itself through View.OnClickListener.
 */
@Suppress("TooManyFunctions")
class PPTControlFragment : BaseFragment(R.layout.fragment_ppt_control), View.OnClickListener {

    companion object {

        private const val TAG = "PPTControlFragment"
    }

    /**
     * Read once when the fragment is built and used as the total width that the left and right
     * areas share in every resize calculation.
     */
    private val screenWidth = AppConfig.getHorScreenWidth()

    /**
     * Raw x of the last shrink_bar touch event; it is updated on every move, so each move applies
     * only the distance since the previous event.
     */
    private var lastX: Int = 0

    /**
     * Holds the last NOTE message that had more than one animation step, or null; onClickListener
     * reads it to decide whether a tap on the last page may still be sent.
     */
    private var updatePPTInfoMsg: UpdatePPTInfoMsg? = null

    // 画笔工具
    private val toolBarListener = object : WBPenToolBarView.PenToolBarListener {

        // Sends the pen click before the pen status, so the remote side switches to pen mode and
        // then gets the colour and width, both turned into type codes by PenConstant.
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

        // Undoes on the local current page first, then tells the remote side; if no page view
        // exists yet, only the command is sent.
        override fun onUndoClick() {
            mAdapter.curMatrixView?.paintView?.undo()
            NsConnectManger.getInstance().sendUndoCommand()
        }

        // Clears the local page and sends the clear command, in the same order as undo.
        override fun onClearClick() {
            mAdapter.curMatrixView?.paintView?.clearCanvas()
            NsConnectManger.getInstance().sendClearCommand()
        }
    }

    /**
     * pad 端的画笔服务客户端
     */
    private val mClient by lazy {
        // Created lazily, and only the pad branches of initView and onDestroyView touch it, so on
        // other devices the client is never built. Undo and clear from the service change only the
        // local page and send no command.
        TeacherClient(object : ITeacherCallback.Stub() {

            override fun pre() {
                //not support
            }

            override fun next() {
                //not support
            }

            override fun undo() {
                mAdapter.curMatrixView?.paintView?.undo()
            }

            override fun clear() {
                mAdapter.curMatrixView?.paintView?.clearCanvas()
            }

            override fun onPenMode(pen: String?, color: String?, size: String?) {
                //not support
            }
        }) { isOpen ->
            if (isOpen) {
                // Runs when the service connection reports open and re-sends the current tool so
                // the remote side matches it: "pen" sends click plus colour and width, "eraser"
                // sends the eraser click, and any other mode or a closed connection sends nothing.
                val penMode = penToolBar.getCurrentPenMode()
                when (penMode) {
                    "pen" -> {
                        NsConnectManger.getInstance().sendPenClickCommand()
                        NsConnectManger.getInstance().sendPenStatusCommand(
                            PenConstant.transColorStr2Type(penToolBar.getCurrentColorMode()),
                            PenConstant.transWidth2SizeType(penToolBar.getCurrentSizeMode())
                        )
                    }

                    "eraser" -> {
                        NsConnectManger.getInstance().sendEraserClickCommand()
                    }
                }
            }
        }
    }

    /**
     * Drag handler for shrink_bar that resizes the left page area against the right note column.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.rawX.toInt()
            MotionEvent.ACTION_MOVE -> {
                // Incremental delta, e.g. lastX 500 and rawX 520 give dx 20; setParams then
                // narrows the right column by 20 within the left-width bounds of a quarter screen
                // up to the screen minus dp_20.
                val dx = event.rawX.toInt() - lastX
                setParams(
                    left_layout, right_layout, dx, screenWidth / 4,
                    screenWidth - resources.getDimensionPixelSize(R.dimen.dp_20)
                )
                lastX = event.rawX.toInt()
            }
            // On release left of the screen middle, the left area animates from the finger
            // position out to half the screen. A release right of the middle keeps the dragged
            // size.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val curMove = event.rawX.toInt()

                if (curMove < screenWidth / 2) {
                    scaleToMiddle(left_layout, right_layout, curMove, screenWidth / 2)
                }
            }
        }
        // Always consumes the event so the view keeps getting the MOVE and UP events of the drag.
        true
    }

    /**
     * Either mClient (pad) or pen_tool_bar, chosen in initView. The adapter gets this one, and
     * onVisible reads pen state from it.
     */
    private lateinit var penToolBar: PenToolBar

    /**
     * Page-turn gestures from the adapter; both directions are debounced under the "pageNav" key
     * and ignored while annotation mode is on.
     */
    private val pageNavListener = object : OnPageNavListener {
        override fun onPre() {
            if (DebounceUtils.isValid("pageNav") && !pen_tool_bar.isMark()) {
                NsConnectManger.getInstance().sendPreviousCommand("ppt")
            }
        }

        override fun onNext() {
            if (DebounceUtils.isValid("pageNav") && !pen_tool_bar.isMark()) {
                // On the last page, next is blocked unless animation steps remain. The indicator
                // text has its prefix removed and is split at "/". For example, "…3/3" gives
                // ["3","3"], which counts as the end and shows the toast, while "…2/3" still sends
                // next.
                if (view_pager.currentItem == mAdapter.count - 1) {
                    if (animation_indicator.visibility != View.VISIBLE) {
                        ToastUtil.showToast("当前已是最后一页")
                        return
                    }
                    val strings = animation_indicator.text.toString().replace("动画", "").split("/")
                    //最后一页的动画已播放到最后一步时，也视为最后一页
                    if (TextUtils.equals(strings.getOrNull(0), strings.getOrNull(1))) {
                        ToastUtil.showToast("当前已是最后一页")
                        return
                    }
                }
                NsConnectManger.getInstance().sendNextCommand("ppt")
            }
        }
    }

    /**
     * Sends stroke points as fractions of the app display size, e.g. x 540 on a 1080-wide display
     * goes out as 0.5.
     */
    private val drawListener = OnDrawListener { currentPenColor, currentDrawX, currentDrawY ->
        val size = AppConfig.getAppDisplaySize()
        NsConnectManger.getInstance().sendDrawCommand("ppt", currentPenColor, currentDrawX / size.width, currentDrawY / size.height)
    }

    /**
     * Tap positions are sent as fractions of view_pager's size. Off the last page every tap is
     * sent. On the last page a tap is sent only while the stored message says its animation is
     * incomplete; with no stored message the `== false` test fails and the tap is dropped. On
     * non-pad devices in annotation mode, a tap only toggles the extended bottom bar.
     */
    private val onClickListener = OnViewClickListener { v, currentDoClickX, currentDoClickY ->
        if (AppConfig.isPad()) {
            if (view_pager.currentItem != PPTController.getInstance().count - 1 || updatePPTInfoMsg?.isAnimationCompleted == false) {
                NsConnectManger.getInstance()
                    .sendDoClickCommand(currentDoClickX / view_pager.width, currentDoClickY / view_pager.height)
            }
        } else if (pen_tool_bar.isMark()) {
            ppt_mark_bottom_layout.toggle()
        } else if (view_pager.currentItem != PPTController.getInstance().count - 1 ||
            updatePPTInfoMsg?.isAnimationCompleted == false
        ) {
            NsConnectManger.getInstance()
                .sendDoClickCommand(currentDoClickX / view_pager.width, currentDoClickY / view_pager.height)
        }
    }

    /**
     * Set in initView; every use of curMatrixView (tool bar, service callback, subscribers)
     * assumes initView has already run.
     */
    lateinit var mAdapter: WhiteBoardAdapter

    /**
     * Feeds the thumbnail strip; it is set in initView and refreshed when slide images arrive or
     * the strip is shown.
     */
    private lateinit var mThumbnailAdapter: PPTThumbnailAdapter

    /**
     * Shared by most buttons with one debounce key, "noDouble", so a quick second tap on any of
     * these buttons returns before the switch.
     */
    private val noDoubleClickListener = View.OnClickListener { v ->
        if (!DebounceUtils.isValid("noDouble")) {
            return@OnClickListener
        }
        when (v.id) {
            R.id.close -> finishPPTControl()
            R.id.white_board -> NsConnectManger.getInstance().sendGotoWBCommand()
            R.id.explain -> EventBus.getDefault().post(ExplainEvent(false, "1"))
            R.id.physica_platform -> EventBus.getDefault().post(ExplainEvent(true, "1"))
            // Opens the resource screen through the permission helper, with READ_EXTERNAL_STORAGE
            // requested.
            R.id.resource -> permission({
                ConnectResourceActivity.start(context)
            }, permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            // Shows the note column if it is hidden and hides it if it is shown, keeping the mark
            // button's selected state in step.
            R.id.mark -> {
                toggleMarkView(right_layout.visibility != View.VISIBLE)
                PointNormal.save("0007")
            }
            // Enters annotation: tells the remote side to pick the pen, sets the local tool to
            // pen, hides the notes and swaps the bottom bars through setMarkMode(true).
            R.id.pizhu -> {
                NsConnectManger.getInstance().sendPenClickCommand()
                pen_tool_bar.setCurrentPenMode("pen")
                right_layout.gone()
                setMarkMode(true)
                PointNormal.save("0008")
            }
            // Leaves annotation: cursor mode on the remote side, normal bars back, and the current
            // page reset through revertView.
            R.id.back -> {
                NsConnectManger.getInstance().sendCursorClickCommand()
                setMarkMode(false)
                revertView()
            }
            R.id.iv_pre, R.id.ass_pre -> NsConnectManger.getInstance().sendPreviousCommand("ppt")
            R.id.iv_next, R.id.ass_next-> NsConnectManger.getInstance().sendNextCommand("ppt")
            R.id.input -> QuickInputActivity.start(requireContext(), 2)
            // Fold and expand swap the bottom tool bar with the floating expand button; exactly
            // one of the two stays visible.
            R.id.fold -> {
                ppt_control_tool_bar.gone()
                iv_expand_tool_bar.visible()
            }
            R.id.iv_expand_tool_bar -> {
                iv_expand_tool_bar.gone()
                ppt_control_tool_bar.visible()
            }
        }
    }

    /**
     * All views below are filled by bindView; reading one before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ppt_control_tool_bar: View //正常底部工具栏
    private lateinit var ppt_mark_bottom_layout: View //拓展底部工具栏
    private lateinit var pen_tool_bar: WBPenToolBarView //画笔工具栏
    private lateinit var left_layout: SizeChangeFrameLayout //左侧画板区域
    private lateinit var right_layout: LinearLayout //右侧备注栏
    private lateinit var view_pager: SlideSwitcher
    private lateinit var animation_indicator: TextView
    private lateinit var ass_page_indicator: SuperTextView
    private lateinit var ass_gp_pre_next: Group
    private lateinit var cl_c30_pre_next: ConstraintLayout
    private lateinit var rv_thumbnail: RecyclerView
    private lateinit var iv_expand_tool_bar: ImageView
    private lateinit var fl_thumbnail: FrameLayout
    private lateinit var iv_pre: ImageView
    private lateinit var iv_next: ImageView
    private lateinit var ass_pre: ImageView
    private lateinit var ass_next: ImageView
    private lateinit var shrink_bar: ImageView //左右拖动调整大小的拖动条
    private lateinit var close: LinearLayout //关闭按钮
    private lateinit var back: TextView //回到PPT的光标状态
    private lateinit var white_board: LinearLayout //切换到白板
    private lateinit var explain: LinearLayout //讲解
    private lateinit var physica_platform: LinearLayout //物理平台
    private lateinit var resource: LinearLayout //资源
    private lateinit var mark: LinearLayout //备注
    private lateinit var pizhu: LinearLayout //批注
    private lateinit var input: LinearLayout //快捷输入
    private lateinit var page_indicator: TextView //页码 x/y
    private lateinit var fold: LinearLayout //收起工具栏
    private lateinit var note: TextView //备注内容

    /**
     * Registers with EventBus here and again in initView behind the same isRegistered check.
     * onDestroyView unregisters, so a recreated view registers again through initView without
     * registering twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Looks up every view from the inflated layout; requireView fails if it runs before the view
     * exists, so initView calls it first.
     */
    private fun bindView() {
        ppt_control_tool_bar = requireView().findViewById(R.id.ppt_control_tool_bar)
        ppt_mark_bottom_layout = requireView().findViewById(R.id.ppt_mark_bottom_layout)
        pen_tool_bar = requireView().findViewById(R.id.pen_tool_bar)
        left_layout = requireView().findViewById(R.id.left_layout)
        right_layout = requireView().findViewById(R.id.right_layout)
        view_pager = requireView().findViewById(R.id.view_pager)
        animation_indicator = requireView().findViewById(R.id.animation_indicator)
        ass_page_indicator = requireView().findViewById(R.id.ass_page_indicator)
        cl_c30_pre_next = requireView().findViewById(R.id.cl_c30_pre_next)
        rv_thumbnail = requireView().findViewById(R.id.rv_thumbnail)
        iv_expand_tool_bar = requireView().findViewById(R.id.iv_expand_tool_bar)
        fl_thumbnail = requireView().findViewById(R.id.fl_thumbnail)
        iv_pre = requireView().findViewById(R.id.iv_pre)
        iv_next = requireView().findViewById(R.id.iv_next)
        ass_pre = requireView().findViewById(R.id.ass_pre)
        ass_next = requireView().findViewById(R.id.ass_next)
        shrink_bar = requireView().findViewById(R.id.shrink_bar)
        close = requireView().findViewById(R.id.close)
        back = requireView().findViewById(R.id.back)
        white_board = requireView().findViewById(R.id.white_board)
        explain = requireView().findViewById(R.id.explain)
        physica_platform = requireView().findViewById(R.id.physica_platform)
        resource = requireView().findViewById(R.id.resource)
        mark = requireView().findViewById(R.id.mark)
        pizhu = requireView().findViewById(R.id.pizhu)
        input = requireView().findViewById(R.id.input)
        page_indicator = requireView().findViewById(R.id.page_indicator)
        fold = requireView().findViewById(R.id.fold)
        ass_gp_pre_next = requireView().findViewById(R.id.ass_gp_pre_next)
        note = requireView().findViewById(R.id.note)
    }

    override fun initView() {
        bindView()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Pad devices hide both bottom bars and bind the pen service, and mClient becomes the tool
        // bar. Other devices attach toolBarListener to the in-layout bar.
        penToolBar = if (AppConfig.isPad()) {
            ppt_control_tool_bar.gone()
            ppt_mark_bottom_layout.gone() //pad 时不展示拓展底部工具栏
            // Binding here is paired with the unbind in onDestroyView, which also runs only on
            // pad.
            mClient.bindService(requireContext())
            mClient
        } else {
            pen_tool_bar.setPenToolBarListener(toolBarListener)
            pen_tool_bar
        }
        //动画页码提示初始状态
        animation_indicator.gone()

        // The small page indicator shows only off pad, and the pre/next container shows only on
        // pad.
        ass_page_indicator.changeVisible(!AppConfig.isPad())
        ass_page_indicator.setOnClickListener(this)
        cl_c30_pre_next.changeVisible(AppConfig.isPad())

        // Thumbnails sit at the bottom of their frame on pad and at the top elsewhere.
        rv_thumbnail.layoutParams = (rv_thumbnail.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = if (AppConfig.isPad()) Gravity.BOTTOM else Gravity.TOP
        }

        // 缩略图
        mThumbnailAdapter = PPTThumbnailAdapter()
        val layoutManager = AdvertiseLinearLayoutManager(requireContext())
        rv_thumbnail.layoutManager = layoutManager
        rv_thumbnail.addItemDecoration(LinearSpaceItemDecoration().setParamDimen(R.dimen.dp_8))
        rv_thumbnail.adapter = mThumbnailAdapter
        // A thumbnail tap sends a goto for that zero-based page at step 0. The click itself does
        // not switch view_pager.
        mThumbnailAdapter.setOnItemClickListener { _, _, position ->
            NsConnectManger.getInstance().sendGotoCommand(position, 0, "ppt")
        }
        //控制板大小，动态翻页
        left_layout.setOnSizeChangedListener { width, height, _, _ ->
            setViewPagerParams(width, height)
        }
        // Every page switch refreshes the page indicator, the notes and the thumbnail selection.
        // Note visibility follows whether the new page has a note.
        view_pager.setPageChangeListener { _, position ->
            setPageIndicatorInfo(position, PPTController.getInstance().count)
            setPreNextInfo()
            setNoteInfo(position)
            moveToPosition(layoutManager, rv_thumbnail, position)
        }
        // The adapter gets the slide list, the chosen tool bar and the draw, tap and page-turn
        // listeners; one listener slot is passed as null.
        mAdapter = WhiteBoardAdapter(
            PPTController.getInstance().pptInfoArray,
            penToolBar,
            drawListener,
            onClickListener,
            null,
            pageNavListener
        )
        view_pager.setAssistant(mAdapter)
        addListeners()
        iv_expand_tool_bar.gone()
        // The expand button can be dragged through StackViewTouchListener as well as clicked.
        iv_expand_tool_bar.setOnTouchListener(StackViewTouchListener(iv_expand_tool_bar, dpOf(18f).toInt() / 4))
    }

    /**
     * Re-sends the local pen state each time the fragment shows. Out of annotation mode the remote
     * side gets cursor mode. In it, "none" maps to cursor and "pen" to pen, and any other mode
     * maps to eraser, followed by colour and width.
     */
    override fun onVisible() {
        super.onVisible()
        //同步当前画笔状态
        if (!penToolBar.isMark()) {
            NsConnectManger.getInstance().sendCursorClickCommand()
        } else {
            when (penToolBar.getCurrentPenMode()) {
                "none" -> NsConnectManger.getInstance().sendCursorClickCommand()
                "pen" -> NsConnectManger.getInstance().sendPenClickCommand()
                else -> NsConnectManger.getInstance().sendEraserClickCommand()
            }
            NsConnectManger.getInstance().sendPenStatusCommand(
                PenConstant.transColorStr2Type(penToolBar.getCurrentColorMode()),
                PenConstant.transWidth2SizeType(penToolBar.getCurrentSizeMode())
            )
        }
        //页码跳转
        if (!PPTController.getInstance().jumpPage.isEmpty()) {
            // jumpPage holds a one-based page ("index", default 1) and an animation step
            // ("anindex", default 0). The page is sent zero-based and the map is cleared, so the
            // jump happens once; with no pending jump a sync request is sent instead.
            val realPage = PPTController.getInstance().jumpPage["index"] ?: 1
            val ts = PPTController.getInstance().jumpPage["anindex"] ?: 0
            NsConnectManger.getInstance().sendGotoCommand(realPage - 1, ts, "ppt")
            PPTController.getInstance().jumpPage.clear()
        } else {
            NsConnectManger.getInstance().sendSyncReqCommand("ppt")
        }

        EventBus.getDefault().post(FunctionShowEvent(false, true))
    }

    override fun onInvisible() {
        super.onInvisible()
        EventBus.getDefault().post(FunctionShowEvent(false, false))
    }

    /**
     * Back is always consumed and opens the close confirmation instead of leaving directly.
     */
    override fun onBackPressedSupport(): Boolean {
        finishPPTControl()
        return true
    }

    /**
     * Unbinds the pad service and leaves EventBus with the view, matching what initView set up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (AppConfig.isPad()) {
            mClient.unbindService(requireContext())
        }
        EventBus.getDefault().unregister(this)
        LogUtils.iTag(TAG, "onDestroy")
    }

    /**
     * Both page indicators toggle the thumbnail strip. The adapter is refreshed only when the
     * strip becomes visible, and the small indicator's arrow turns 180° while the strip is open.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.page_indicator||v.id == R.id.ass_page_indicator) {
            //切换缩略图显示
            fl_thumbnail.toggle()
            if (fl_thumbnail.visibility == View.VISIBLE) {
                mThumbnailAdapter.notifyDataSetChanged()
            }
            ass_page_indicator.setDrawableRotate(if (fl_thumbnail.visibility == View.VISIBLE) 180f else 0f)
        }
    }

    // 增加事件绑定
    private fun addListeners() {
        // Most buttons share the debounced listener; page_indicator uses this fragment's onClick
        // and is not debounced.
        iv_pre.setOnClickListener(noDoubleClickListener)
        iv_next.setOnClickListener(noDoubleClickListener)
        ass_pre.setOnClickListener(noDoubleClickListener)
        ass_next.setOnClickListener(noDoubleClickListener)
        shrink_bar.setOnTouchListener(touchListener)
        close.setOnClickListener(noDoubleClickListener)
        back.setOnClickListener(noDoubleClickListener)
        white_board.setOnClickListener(noDoubleClickListener)
        explain.setOnClickListener(noDoubleClickListener)
        physica_platform.setOnClickListener(noDoubleClickListener)
        resource.setOnClickListener(noDoubleClickListener)
        mark.setOnClickListener(noDoubleClickListener)
        pizhu.setOnClickListener(noDoubleClickListener)
        input.setOnClickListener(noDoubleClickListener)
        page_indicator.setOnClickListener(this)
        fold.setOnClickListener(noDoubleClickListener)
        iv_expand_tool_bar.setOnClickListener(noDoubleClickListener)
    }


    /**
     * 收缩动画
     *
     * @param from 开始大小
     * @param to   结束大小
     */
    private fun scaleToMiddle(leftView: View, rightView: View, from: Int, to: Int, duration: Int = 100) {
        // Animates the left width from `from` to `to` and sets the right width to screenWidth
        // minus that value, so the two always add up to the screen. For example, on a 1920 screen
        // going from 300 to 960 ends with both at 960.
        ValueAnimator.ofInt(from, to).apply {
            setDuration(duration.toLong())
            addUpdateListener {
                val params = leftView.layoutParams as ViewGroup.LayoutParams
                params.width = animatedValue as Int
                leftView.layoutParams = params

                val viewPagerParams = rightView.layoutParams as ViewGroup.LayoutParams
                viewPagerParams.width = screenWidth - animatedValue as Int
                rightView.layoutParams = viewPagerParams
            }
            start()
        }
    }

    /**
     * 重置左右板块的大小
     *
     * @param min,max 允许左侧宽度范围
     */
    private fun setParams(leftView: View, rightView: View, dx: Int, min: Int, max: Int) {
        // Dragging right (positive dx) narrows the right column. Its width is capped at
        // screenWidth - min so the left keeps at least min. When it falls below screenWidth - max
        // it is raised to that, or to its current measured width if that is larger.
        val params = rightView.layoutParams as ViewGroup.LayoutParams
        params.width -= dx
        if (params.width > screenWidth - min) {
            params.width = screenWidth - min
        } else if (params.width < screenWidth - max) {
            //左侧超过最大宽度时限制右侧宽度
            params.width =
                if (screenWidth - max < rightView.width) rightView.width else screenWidth - max
        }
        rightView.layoutParams = params

        val viewPagerParams = leftView.layoutParams as ViewGroup.LayoutParams
        // The left width is derived from the right column's measured width instead of the params
        // just set.
        viewPagerParams.width = screenWidth - rightView.width
        leftView.layoutParams = viewPagerParams
    }

    /**
     * 根据宽高比动态设置viewpager大小
     * 在左侧板块大小变化时调用
     */
    private fun setViewPagerParams(parentWidth: Int, parentHeight: Int) {
        // Fits the pager to AppConfig.getPcRatio inside the left area. For example, a 1600×1000
        // area (ratio 1.6) with a ratio of 1.78 is width-limited, giving 1600×898; a wider area is
        // height-limited instead.
        val ratio = parentWidth.toFloat() / parentHeight
        val params = view_pager.layoutParams
        if (AppConfig.getPcRatio() > ratio) {
            params?.width = parentWidth
            params?.height = (parentWidth / AppConfig.getPcRatio()).toInt()
        } else {
            params?.width = (parentHeight * AppConfig.getPcRatio()).toInt()
            params?.height = parentHeight
        }
        // The new size is applied 10 ms later on the view's message queue, not inside the
        // size-change callback.
        view_pager.postDelayed({
            view_pager.layoutParams = params
        }, 10)

    }

    // 结束ppt放映
    @Suppress("MemberVisibilityCanBePrivate")
    fun finishPPTControl() {
        // Asks for confirmation first. On OK it sends close, clears the controller's isAdded flag,
        // resets the page and goes home, which needs the host activity to be a FuncActivity.
        dialog(message = getString(R.string.tip_close_ppt),
            okButtonCaption = getString(R.string.thanks),
            okDialogBtn = {
                NsConnectManger.getInstance().sendCloseCommand("ppt")
                PPTController.getInstance().isAdded = false
                revertView()
                (_mActivity as FuncActivity).finishToHomeActivity()
            })
    }

    //涂鸦模式：画笔模式 或 鼠标指针模式
    private fun setMarkMode(isMarkMode: Boolean) {
        // Sets annotation mode on the tool bar and swaps the bottom bars. On pad all three bars
        // stay hidden whatever the mode.
        pen_tool_bar.setMark(isMarkMode)
        ppt_mark_bottom_layout.changeVisible(isMarkMode && !AppConfig.isPad())
        ass_gp_pre_next.changeVisible(isMarkMode && !AppConfig.isPad())
        ppt_control_tool_bar.changeVisible(!isMarkMode && !AppConfig.isPad())
    }

    private fun setPageIndicatorInfo(position: Int, count: Int) {
        // For example, position 2 of 12 gives "3/12", and the span colours just the "3" white.
        val s = "${position + 1}/$count"
        val spannableString = SpannableString(s)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffffff")),
            0, s.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        page_indicator.text = spannableString
        ass_page_indicator.text = spannableString
    }

    private fun setAnimationIndicatorInfo(currentPage: Int, count: Int) {
        // Shows a toast every time the step changes. The span starts at index 2 to skip the
        // two-character prefix, so only the current step is coloured.
        ToastUtil.showToast("动画：$currentPage")
        val s = "动画$currentPage/$count"
        val spannableString = SpannableString(s)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffffff")),
            2, s.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        animation_indicator.text = spannableString
        animation_indicator.visible()

    }

    /**
     * 跳转页面重置
     */
    private fun pageChange(posFrom0or1: Int) {
        // Accepts only 0 to count-1 and ignores other values. The current page's drawing is reset
        // before the pager switches.
        if (posFrom0or1 < 0 || posFrom0or1 >= PPTController.getInstance().count) {
            return
        }
        LogUtils.i("pageChangeTo = $posFrom0or1, ppt index = ${posFrom0or1 + 1}")
        mAdapter.curMatrixView?.revertView(true)
        view_pager.switchToPage(posFrom0or1)
    }

    private fun setPreNextInfo() {
    }

    private fun setNoteInfo(position: Int) {
        // Pages without a model change nothing. A note is URL-decoded; an empty one shows
        // placeholder text and hides the column, and a non-empty one shows it.
        val pageModel = PPTController.getInstance().getPageModel(position)
        pageModel?.let {
            val pageNoteStr = StringUtils.urlDecode(it.pageNote)
            note.text = if (TextUtils.isEmpty(pageNoteStr)) "暂无备注" else pageNoteStr
            toggleMarkView(!TextUtils.isEmpty(pageNoteStr))
        }
    }

    //备注栏显示与否
    private fun toggleMarkView(bShow: Boolean) {
        right_layout.changeVisible(bShow)
        mark.isSelected = bShow
    }

    private fun moveToPosition(manager: LinearLayoutManager, mRecyclerView: RecyclerView, pos: Int) {
        // 第一个可见位置
        val firstItem = manager.findFirstCompletelyVisibleItemPosition()
        // 最后一个可见位置
        val lastItem = manager.findLastCompletelyVisibleItemPosition()
        // The selection always moves to pos, even when no scroll is needed.
        mThumbnailAdapter.setSelectedPosition(pos)
        if (pos < firstItem || pos > lastItem) {
            // 目标位置不在可见范围内时滚动过去
            mRecyclerView.smoothScrollToPosition(pos)
        }
    }

    /**
     * Public so the host can reset the current page's drawing; back and the close dialog use it
     * too.
     */
    fun revertView() {
        mAdapter.curMatrixView?.revertView(true)
    }

    @Subscribe
    fun subscribeUpdateStatusMsg(msg: UpdatePPTInfoMsg) {
        // The message's index is one-based. A NOTE message always hides the animation indicator
        // before deciding whether to show it again.
        if (msg.type == UpdatePPTInfoMsg.TYPE.NOTE) {
            //动画翻页提示语重置
            animation_indicator.gone()
            // Only messages with more than one animation step are stored and shown. Other messages
            // clear the stored one. The click handler's completion check reads the stored one.
            if (msg.animationCount > 1) {
                this.updatePPTInfoMsg = msg
                setAnimationIndicatorInfo(msg.animationIndex, msg.animationCount)
            } else {
                this.updatePPTInfoMsg = null
            }
            // Switches pages only if the message points elsewhere, and always refreshes that
            // page's notes.
            if (view_pager.currentItem != msg.index - 1) {
                pageChange(msg.index - 1)
            }
            setNoteInfo(msg.index - 1)
        } else if (msg.type == UpdatePPTInfoMsg.TYPE.IMG) {
            // The whole slide list is reloaded into the adapter when all images are done or the
            // first page's image arrives.
            if (msg.alldone == 1 || msg.index - 1 == 0) {
                LogUtils.iTag(TAG, "重置ppt")
                mAdapter.replaceData(PPTController.getInstance().pptInfoArray)
            }

            // An image for the page on screen replaces that page's background straight away; other
            // pages pick theirs up when shown. Thumbnails always refresh.
            if (msg.index - 1 == view_pager.currentItem) {
                //更新当前页面背景
                val pageMode = PPTController.getInstance().getPageModel(msg.index - 1)
                pageMode?.let {
                    mAdapter.curMatrixView?.setBoardOrPic(it.pagePicPath, it.rotate)
                }
            }
            mThumbnailAdapter.notifyDataSetChanged()
        }

    }

    @Subscribe
    fun subscribeCursorClickMsg(msg: CursorClickMsg) {
        // Remote tool changes update the local bars only while this fragment is visible.
        if (supportDelegate.isVisible) {
            setMarkMode(false)
        }
    }

    @Subscribe
    fun subscribePenClickMsg(msg: PenClickMsg) {
        if (supportDelegate.isVisible) {
            pen_tool_bar.setCurrentPenMode("pen")
            setMarkMode(true)
        }
    }

    @Subscribe
    fun subscribeEraserClickMsg(msg: EraserClickMsg) {
        if (supportDelegate.isVisible) {
            pen_tool_bar.setCurrentPenMode("eraser")
            setMarkMode(true)
        }
    }

    @Subscribe
    fun subscribeUndoMsg(msg: UndoMsg) {
        // Undo, clear and stroke messages are applied only when aimed at the "ppt" target.
        if (TextUtils.equals("ppt", msg.target)) {
            mAdapter.curMatrixView?.paintView?.undo()
        }
    }

    @Subscribe
    fun subscribeClearMsg(msg: ClearMsg) {
        if (TextUtils.equals("ppt", msg.target)) {
            mAdapter.curMatrixView?.paintView?.clearCanvas()
        }
    }

    @Subscribe
    fun subscribePenStatusMsg(msg: PenStatusMsg) {
        // A non-empty colorValue is used as a "#"-prefixed hex colour; otherwise the color type
        // code is mapped through PenConstant. Unlike the other tool messages, this one is applied
        // without a visibility or target check.
        if (msg.colorValue.isNotEmpty())
            pen_tool_bar.setCurrentPenMode("pen", "#${msg.colorValue}")
        else {
            val colorStr = PenConstant.transColorType2Str(msg.color)
            pen_tool_bar.setCurrentPenMode("pen", colorStr)
        }
        pen_tool_bar.setCurrentSizeMode(PenConstant.transSizeType2Width(msg.thickness))
    }


    @Subscribe
    fun subscribeDrawMsg(msg: DrawMsg) {
        if (TextUtils.equals("ppt", msg.target)) {
            mAdapter.curMatrixView?.paintView?.setPaintPath(msg)
        }
    }


    @Subscribe
    fun subscribeGotoMsg(msg: GotoMsg) {
    }


    /**
     * 按页码（从1开始）跳转页面
     */
    fun updatePageInfo(index: Int, count: Int) {
        // Takes a one-based page; values of 0 or less are ignored, and pageChange drops values
        // past the last page.
        if (index > 0) {
            pageChange(index - 1)
        }
    }


}

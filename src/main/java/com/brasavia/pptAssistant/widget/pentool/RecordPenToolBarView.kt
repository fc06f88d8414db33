/*
 * A floating vertical toolbar for drawing and picking resources while recording. It inflates its
 * layout, binds the buttons and sends their clicks to a PenToolBarListener. It tracks the current
 * pen mode as a string: "pen", "allow" or "eraser". The pen, eraser and "more" selector views all
 * live in one shared ContainerPopup, which shows only the requested selector next to the tapped
 * button. showViewIds sets which optional buttons appear. In init, the selector views must be
 * created before resetPenState runs and before the lazy popup is first used.
 */
package com.brasavia.pptAssistant.widget.pentool

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.brasavia.screenrecorder.util.RecordCommandEvent
import com.coorchice.library.SuperTextView
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible

import razerdp.basepopup.BasePopupWindow

class RecordPenToolBarView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, PenToolBar {
	/**
	 * These views are filled in by bindView and read with !!, so a missing id in the layout only
	 * fails at the first use.
	 */
	private var img_toggle: TextView? = null
	private var ll_tool_bar: LinearLayout? = null

	private var img_pen: SuperTextView? = null
	private var img_arrow: SuperTextView? = null
	private var img_eraser: SuperTextView? = null
	private var img_material: SuperTextView? = null

	private var img_tiku_question: SuperTextView? = null
	private var img_cus_question: SuperTextView? = null
	private var img_cus_answer: SuperTextView? = null
	private var img_stu_answer: SuperTextView? = null

	/**
	 * Public, unlike the other buttons, so outside code can reach the connect button directly.
	 */
	var img_paperpen_connect: SuperTextView? = null

    /**
     * The drawing tools (pen, arrow, eraser), where resetPenState picks exactly one as the current
     * one; assigned in init after bindView.
     */
    private val penViews: List<SuperTextView>

    /**
     * The resource buttons, which have their own single selection kept by resetResState, apart
     * from the pen group.
     */
    private val resViews: List<SuperTextView>

    /**
     * Read by callers through getCurrentPenMode; the eraser popup's UNDO and CLEAR, and
     * RECORD_UNDO, set it back to "pen".
     */
    private var mPenMode = "pen"
    /**
     * Holds the size and colour that getCurrentSizeMode and getCurrentColorMode report.
     */
    lateinit var mPenModeSelectorView: PenModeSelectorView
    private lateinit var mEraserModeSelectorView: EraserModeSelectorView
    private lateinit var mMoreSelectorView: MoreSelectorView

    // 选择器视图在 init 中才创建，所以用懒加载
    private val popupWindow by lazy {
        // The three selectors are added to one container once, in this order; customShow decides
        // which one is visible.
        ContainerPopup(context, mPenModeSelectorView, mEraserModeSelectorView, mMoreSelectorView).apply {
            // However the popup closes, the material button goes back to its normal icon, undoing
            // the change made when it was tapped.
            setOnDismissListener(object : razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    setStvSolid(img_material!!, false)
                    img_material!!.setDrawable(drawableOf(R.mipmap.icon_tec_add_normal))
                }
            })
            setBackground(0)
            setOutSideDismiss(true)
        }
    }

    private var mToolBarListener: PenToolBarListener? = null

    /**
     * Ids of the optional buttons to show. Each assignment reapplies visibility at once. An empty
     * list hides the arrow, connect, material and all resource buttons.
     */
    var showViewIds: List<Int> = listOf()
        set(value) {
            field = value
            initViewVisible()
        }

    init {
        // 加载布局
        inflate(context, R.layout.view_vertical_pen_tool_bar, this)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.background_black_30_000_corner_5_top_right)
        bindView()
        // Must come after bindView, or the !! here would throw.
        penViews = listOf(img_pen!!, img_arrow!!, img_eraser!!)
        penViews.forEach { it.setOnClickListener(this) }

        resViews = listOf(img_tiku_question!!, img_cus_question!!, img_cus_answer!!, img_stu_answer!!)
        resViews.forEach { it.setOnClickListener(this) }

        img_paperpen_connect!!.setOnClickListener(this)
        img_material!!.setOnClickListener(this)
        img_toggle!!.setOnClickListener(this)
		// Choosing a size or colour closes the popup and reselects the pen. The pen icon is then
		// tinted from getCurrentColorMode before the listener gets the chosen values.
		mPenModeSelectorView = PenModeSelectorView(context).apply {
			setListener { sizeMode, colorMode ->
                popupWindow.dismiss()
                resetPenState(img_pen!!)
                mToolBarListener?.onPenClick(sizeMode, colorMode)
			}
		}
		mEraserModeSelectorView = EraserModeSelectorView(context).apply {
       		setListener{
				 popupWindow.dismiss()
				 // ERASER leaves mPenMode as "eraser", which was set when the eraser button was
				 // tapped. UNDO and CLEAR both switch back to the pen.
				 when (it) {
				 	EraserModeSelectorView.Mode.ERASER -> {
						mToolBarListener?.onEraserClick()
                    }
				 	EraserModeSelectorView.Mode.UNDO -> {
						mToolBarListener?.onUndoClick()
                        mPenMode = "pen"
                        resetPenState(img_pen!!)
                    }
					EraserModeSelectorView.Mode.CLEAR -> {
						mToolBarListener?.onClearClick()
                        mPenMode = "pen"
                        resetPenState(img_pen!!)
                    }
                    else -> {}
				 }
            }
		}
		// These actions only forward the event; the pen mode and selection stay the same.
		mMoreSelectorView = MoreSelectorView(context).apply {
			setListener{
				popupWindow!!.dismiss()
				when (it) {
				 	MoreSelectorView.Action.PHOTO -> {
                        mToolBarListener?.onPhotoClick()
                    }
                    MoreSelectorView.Action.ALBUM -> {
                        mToolBarListener?.onAlbumClick()
                    }
				 	MoreSelectorView.Action.PPT -> {
                        mToolBarListener?.onPPTClick()
                    }
					MoreSelectorView.Action.ADD_WB -> {
                        mToolBarListener?.onWhiteBroadClick()
                    }
                    else -> {}
                }
            }
        }
        // Starts with the pen selected. This must run after mPenModeSelectorView is assigned,
        // since resetPenState reads its colour.
        resetPenState(img_pen!!)
    }

	private fun bindView() {
		img_toggle = findViewById(R.id.img_toggle)
		ll_tool_bar = findViewById(R.id.ll_tool_bar)
		img_pen = findViewById(R.id.img_pen)
		img_material = findViewById(R.id.img_material)
		img_arrow = findViewById(R.id.img_arrow)
		img_eraser = findViewById(R.id.img_eraser)
		img_tiku_question = findViewById(R.id.img_tiku_question)
		img_cus_question = findViewById(R.id.img_cus_question)
		img_cus_answer = findViewById(R.id.img_cus_answer)
		img_stu_answer = findViewById(R.id.img_stu_answer)
		img_paperpen_connect = findViewById(R.id.img_paperpen_connect)
	}

    override fun isMark() = true

    /**
     * Any open popup is closed first, so each button starts from a closed popup before it may open
     * its own.
     */
    override fun onClick(v: View) {

        if (popupWindow.isShowing) popupWindow.dismiss()

        when (v.id) {
            R.id.img_toggle -> {
                switchPenToolMode()
            }

            // 切换涂鸦模式
            R.id.img_pen -> {
                resetPenState(img_pen!!)
                // The first tap on the pen from another mode only switches modes; a second tap
                // opens the size and colour selector. For example, in "eraser" mode a tap sets
                // "pen" with no popup, and the next tap shows the popup.
                if (mPenMode != "pen") {
                    mPenMode = "pen"
                } else {
                    showPopupWindow(img_pen!!, mPenModeSelectorView)
                }
            }
            R.id.img_arrow -> {
                mPenMode = "allow"
                resetPenState(img_arrow!!)
            }
			R.id.img_eraser -> {
                mPenMode = "eraser"
                resetPenState(img_eraser!!)
                // Unlike the pen, the eraser opens its selector on every tap, even when already in
                // eraser mode.
                showPopupWindow(img_eraser!!, mEraserModeSelectorView)
            }
			R.id.img_material -> {
                // The highlighted icon stays until the popup's dismiss listener restores the
                // normal one.
                setStvSolid(img_material!!, true)
                img_material!!.setDrawable(drawableOf(R.mipmap.icon_tec_add))
                showPopupWindow(img_material!!, mMoreSelectorView)
            }
			R.id.img_paperpen_connect -> {
				mToolBarListener?.onConnectClick()
            }

            // 切换资源模式
            R.id.img_tiku_question -> {
                // Resource buttons only change the resource selection and notify the listener;
                // mPenMode is left as it was.
                resetResState(img_tiku_question!!)

                mToolBarListener?.onTiKuQuesClick()
            }
            R.id.img_cus_question -> {
                resetResState(img_cus_question!!)

                mToolBarListener?.onCusQuesClick()
            }
            R.id.img_cus_answer -> {
                resetResState(img_cus_answer!!)

                mToolBarListener?.onCusAnswerClick()
            }
            R.id.img_stu_answer -> {
                resetResState(img_stu_answer!!)

                mToolBarListener?.onStuAnswerClick()
            }

        }
	}

    /**
     * Lets outside record commands act like a pen tap or an undo. Other type values are ignored.
     */
    fun paperPenRecordCommand(type: Int){
        when(type) {
            RecordCommandEvent.RECORD_PEN_CODE -> { // 切换涂鸦模式
                resetPenState(img_pen!!)
                if (mPenMode != "pen") {
                    mPenMode = "pen"
                } else {
                    showPopupWindow(img_pen!!, mPenModeSelectorView)
                }
            }
            RecordCommandEvent.RECORD_UNDO -> { // 撤销
                mToolBarListener?.onUndoClick()
                mPenMode = "pen"
                resetPenState(img_pen!!)
            }
        }
    }

    override fun getCurrentSizeMode(): Int = mPenModeSelectorView.sizeMode
    override fun getCurrentColorMode(): String = mPenModeSelectorView.colorMode
    override fun getCurrentPenMode(): String = mPenMode

    private fun showPopupWindow(target: View, child: View) {
        popupWindow.customShow(child, target)
    }

    /**
     * A popup whose FrameLayout holds every view passed in. The layout from onCreateContentView
     * must contain popup_container.
     */
    private class ContainerPopup(context: Context, vararg views: View): BasePopupWindow(context) {

        private val mFlContainer: FrameLayout = findViewById(R.id.popup_container)

        init {
            views.forEach { mFlContainer.addView(it) }
            // Opens on the END side of the anchor, centred vertically and offset sideways by the
            // dp_10 dimension.
            popupGravity = Gravity.END or Gravity.CENTER_VERTICAL
            setOffsetX(dpOf(R.dimen.dp_10))
        }

        override fun onCreateContentView(): View {
            return createPopupById(R.layout.popup_vertical_container)
        }

        /**
         * Hides every child, then shows the requested one, so only one selector is ever visible.
         * child should be one of the views given to the constructor.
         */
        fun customShow(child: View, target: View) {
            val count = mFlContainer.childCount
            (0 until count).map { mFlContainer.getChildAt(it) }.forEach { it.gone() }
            child.visible()
            showPopupWindow(target)
        }
    }

    /**
     * Each tool gets its selected or normal icon. The pen is also tinted with the current colour
     * when selected and white otherwise. For example, with target img_eraser the pen gets its
     * normal icon in white, the arrow gets its normal icon and the eraser gets its selected icon.
     */
    private fun resetPenState(target: SuperTextView) {
        penViews.forEach { setStvSolid(it, target == it) }

        img_pen!!.setDrawable(drawableOf(if (target == img_pen) R.mipmap.icon_tec_pen  else R.mipmap.icon_tec_pen_normal))
        if (target == img_pen) {
            img_pen!!.setDrawableTint(colorOf(getCurrentColorMode()))
        } else {
            img_pen!!.setDrawableTint(colorOf("#ffffff"))
        }
        img_arrow!!.setDrawable(drawableOf(if (target == img_arrow) R.mipmap.icon_tec_sign else R.mipmap.icon_tec_sign_normal))
        img_eraser!!.setDrawable(drawableOf(if (target == img_eraser) R.mipmap.icon_tec_rubber else R.mipmap.icon_tec_rubber_normal))
    }

    private fun resetResState(target: SuperTextView) {
        resViews.forEach { setStvSolid(it, target == it) }

        // The two question buttons share the same pair of icons.
        img_tiku_question!!.setDrawable(drawableOf(if (target == img_tiku_question) R.mipmap.icon_tec_que  else R.mipmap.icon_tec_que_normal))
        img_cus_question!!.setDrawable(drawableOf(if (target == img_cus_question) R.mipmap.icon_tec_que else R.mipmap.icon_tec_que_normal))
        img_cus_answer!!.setDrawable(drawableOf(if (target == img_cus_answer) R.mipmap.icon_tec_answer else R.mipmap.icon_tec_answer_normal))
        img_stu_answer!!.setDrawable(drawableOf(if (target == img_stu_answer) R.mipmap.icon_tec_ta else R.mipmap.icon_tec_ta_normal))
    }

    // 选中背景不做处理
    internal fun setStvSolid(target: SuperTextView, select: Boolean) {
    }

    /**
     * Pen and eraser are always shown. The selected resource is the first in resViews order whose
     * id is listed, not the first in showViewIds. For example, [cus_answer id, tiku id] selects
     * tiku. If no resource id is listed, the resource selection is left as it was.
     */
    private fun initViewVisible() {
        img_pen!!.changeVisible(true)
        img_arrow!!.changeVisible(showViewIds.contains(img_arrow!!.id))
        img_paperpen_connect!!.changeVisible(showViewIds.contains(img_paperpen_connect!!.id))
        img_eraser!!.changeVisible(true)
        img_material!!.changeVisible(showViewIds.contains(img_material!!.id))
        resViews.forEach { it.changeVisible(showViewIds.contains(it.id)) }
        val selectView = resViews.firstOrNull { showViewIds.contains(it.id) }
        selectView?.let { resetResState(it) }
    }

    private fun switchPenToolMode() {
        // Both INVISIBLE and GONE count as hidden, so either one leads to showing the bar.
        val targetVisible = !(ll_tool_bar!!.visibility == View.VISIBLE)

        ll_tool_bar!!.changeVisible(targetVisible)

        // The label names the next action: pack up when the bar is shown, expand when it is
        // hidden.
        img_toggle!!.text = context.resources.getString(
                if (targetVisible) R.string.common_pack_up else R.string.common_expand
        )
    }

	/**
	 * Until this is called, every event is dropped, because each call goes through ?.
	 */
	fun setToolBarListener(toolBarListener: PenToolBarListener) {
        this.mToolBarListener = toolBarListener
    }

	interface PenToolBarListener {
		fun onPhotoClick()

		fun onAlbumClick()

		fun onPPTClick()

		fun onWhiteBroadClick()

		/**
		 * Gets the values passed by the pen selector's callback.
		 */
		fun onPenClick(sizeMode: Int, colorMode: String)

		fun onEraserClick()

		fun onUndoClick()

	    fun onClearClick()

		fun onConnectClick()

		fun onTiKuQuesClick()

		fun onCusQuesClick()

		fun onCusAnswerClick()

		fun onStuAnswerClick()
    }

}

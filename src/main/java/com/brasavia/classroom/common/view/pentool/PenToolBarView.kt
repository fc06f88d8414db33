/*
 * Draws a vertical pen toolbar whose pen, eraser, select, undo, screenshot and correction-level
 * buttons report taps to one optional PenToolBarListener. The pen button opens a lazily built
 * popup holding the shared PenModeSelectorView. A choice there closes the popup, restyles the
 * buttons and forwards the chosen color and size. The `pen` field ("pen", "eraser" or "none")
 * decides through resetPenState which icons look active. setValidate enables or dims the drawing
 * buttons and collapses or expands the pen body through the rotating indicator.
 */
package com.brasavia.classroom.common.view.pentool

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.PenToolBarBinding
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.ToastUtil
import razerdp.basepopup.BasePopupWindow

class PenToolBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, IPenToolBar {
    /**
     * Every callback is called with ?., so with no listener set, taps only change the toolbar's
     * own look.
     */
    private var penToolBarListener: PenToolBarListener? = null
    /**
     * Starts true, so the first setValidate(true) returns early and changes nothing.
     */
    private var isMark = true//是否是标注
    private val binding = PenToolBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One instance serves as both the popup's content and the source of getSize and getColor, so
     * its sizeMode and colorMode are the toolbar's current pen settings.
     */
    internal val mPenModeSelectorView: PenModeSelectorView = PenModeSelectorView(context)

    //矫正等级
    private val levelViews: List<View>

    /**
     * Has no initializer, so init must assign it before the first resetPenState call reads it.
     */
    private var pen: String

    /**
     * Built on first access, which can be the isShowing check in toggleIndicator as well as the
     * pen button.
     */
    private val popupWindow by lazy { ContainerPopup(context, mPenModeSelectorView) }

    override fun getSize(): Int {
        return mPenModeSelectorView.sizeMode
    }

    override fun getColor(): String {
        return mPenModeSelectorView.colorMode
    }

    override fun getPen(): String {
        return pen
    }

    override fun toggleIndicator() {
        // Passes whether the body is visible now, so a visible body collapses and a hidden one
        // expands.
        toggleIndicator(binding.clPenBody.isVisible)
    }

    override fun isMark(): Boolean {
        return isMark
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PenToolBarView)
        val showEval = array.getBoolean(R.styleable.PenToolBarView_is_show_eval, false)
        val showShot = array.getBoolean(R.styleable.PenToolBarView_is_show_shot, false)
        val showSelect = array.getBoolean(R.styleable.PenToolBarView_is_show_select, false)
        array.recycle()

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The selector hands back size then color, and they are forwarded in the reverse order
        // onPenClick declares. resetPenState runs first so the pen icon picks up the new choice
        // before the listener acts.
        mPenModeSelectorView.setListener { penSize, penColor ->
            popupWindow.dismiss()
            resetPenState()
            penToolBarListener?.onPenClick(penColor, penSize)
        }
        binding.apply {
            stvPenSelectMode.changeVisible(showSelect)
            groupEvaluation.changeVisible(showEval)
            // screenshot is never shown for this school
            shot.changeVisible(
                showShot && UserInfoHelper.getSchoolId() != "zbzqao6l35hdtwjut9hmmg"
            )
            shot.setOnClickListener(this@PenToolBarView)
            llIndicator.setOnClickListener(this@PenToolBarView)
            imgPen.setOnClickListener(this@PenToolBarView)
            stvPenSelectMode.setOnClickListener(this@PenToolBarView)
            undo.setOnClickListener(this@PenToolBarView)
            // Returning true consumes the long press, so on release the click does not also fire
            // after onClearClick.
            undo.setOnLongClickListener {
                penToolBarListener?.onClearClick()
                true
            }
            val doubleClickListener = object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    ToastUtil.showToast("长按撤销键可以清除笔迹哦~")
                    return super.onDoubleTap(e)
                }
            }
            val gestureDetector =
                GestureDetector(context, doubleClickListener)
            // Returning false lets the detector only watch the touches, so undo's own click and
            // long-click handlers still get them.
            val onTouchListener = View.OnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                false
            }
            undo.setOnTouchListener(onTouchListener)
            eraser.setOnClickListener(this@PenToolBarView)
        }


        // Each view needs a String tag, which setCorrectionLevel reads as the level passed to
        // onLevelClick.
        levelViews = listOf(
            binding.ivLevelA, binding.ivLevelB, binding.ivLevelC, binding.ivLevelD
        )

        levelViews.forEach { it.setOnClickListener(this) }
        // Must come before resetPenState, which reads pen.
        pen = "pen"
        resetPenState()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_pen -> {
                pen = "pen"
                resetPenState()
                showPopupWindow(view, mPenModeSelectorView)
            }

            R.id.eraser -> {
                pen = "eraser"
                resetPenState()
                penToolBarListener?.onEraserClick()
            }

            R.id.stv_pen_select_mode -> {
                pen = "none"
                resetPenState()
            }

            R.id.undo -> {
                penToolBarListener?.onUndoClick()
            }

            R.id.shot -> {
                penToolBarListener?.onScreenShotClick()
            }

            R.id.ll_indicator -> {
                toggleIndicator()
            }

            R.id.iv_level_a, R.id.iv_level_b, R.id.iv_level_c, R.id.iv_level_d -> {
                setCorrectionLevel(view)
            }
        }
    }

    fun setDefaultColor(colorMode: String) {
        mPenModeSelectorView.colorMode = colorMode
    }

    /**
     * Any value other than the three handled ones leaves every view unchanged. For example,
     * "eraser" gives the pen button the plain icon tinted white, marks the eraser selected and
     * uses the white arrow on the select button.
     */
    private fun resetPenState() {
        when (pen) {
            "none" -> {
                binding.imgPen.setDrawable(R.mipmap.icon_tec_pen_normal.drawableOf())
                binding.imgPen.setDrawableTint("#ffffff".colorOf())
                binding.eraser.isSelected = false
                binding.stvPenSelectMode.setDrawable(R.mipmap.icon_stum_arrow_blue.drawableOf())
            }

            "pen" -> {
                binding.imgPen.setDrawable(R.mipmap.icon_tec_pen.drawableOf())
                binding.imgPen.setDrawableTint(color.colorOf())
                binding.eraser.isSelected = false
                binding.stvPenSelectMode.setDrawable(R.mipmap.icon_stum_arrow_white.drawableOf())
            }

            "eraser" -> {
                binding.imgPen.setDrawable(R.mipmap.icon_tec_pen_normal.drawableOf())
                binding.imgPen.setDrawableTint("#ffffff".colorOf())
                binding.eraser.isSelected = true
                binding.stvPenSelectMode.setDrawable(R.mipmap.icon_stum_arrow_white.drawableOf())
            }
        }
    }

    /**
     * Marks only the tapped view as selected and clears the other three. The cast throws if the
     * tapped view's tag is missing or not a String.
     */
    private fun setCorrectionLevel(target: View) {
        levelViews.forEach {
            it.isSelected = target == it
        }
        val level = target.tag as String
        penToolBarListener?.onLevelClick(level)
    }

    fun setMark(mark: Boolean) {
        isMark = mark
    }

    /**
     * show true means the body is visible now: the arrow turns from 0 to 180 degrees and the body
     * hides. show false does the reverse. Nothing happens while the popup is open, so the arrow
     * and the body never change beneath it.
     */
    private fun toggleIndicator(show: Boolean) {
        if (popupWindow.isShowing) {
            return
        }
        val rotateStart = if (show) 0f else 180f
        val rotateEnd = if (show) 180f else 0f
        ObjectAnimator.ofFloat(binding.indicator, "rotation", rotateStart, rotateEnd).run {
            duration = 200
            start()
        }
        binding.clPenBody.changeVisible(!show)
    }

    /**
     * Returns early when the state already matches. Disabling collapses the body and dims pen,
     * select, undo and eraser to 0.3 alpha with the greyed icons. Enabling expands the body and
     * restores the buttons.
     */
    fun setValidate(validate: Boolean) {
        if (isMark == validate) {
            return
        }
        toggleIndicator(!validate)
        setMark(validate)
        binding.imgPen.isEnabled = validate
        binding.imgPen.alpha = if (validate) 1.0f else 0.3f
        binding.stvPenSelectMode.isEnabled = validate
        binding.stvPenSelectMode.alpha = if (validate) 1.0f else 0.3f
        binding.undo.isEnabled = validate
        binding.undo.alpha = if (validate) 1.0f else 0.3f
        binding.undoImg.setImageResource(if (validate) R.mipmap.icon_revoke else R.mipmap.icon_revoke_n)
        binding.eraser.isEnabled = validate
        binding.eraser.alpha = if (validate) 1.0f else 0.3f
        binding.eraserImg.setImageResource(if (validate) R.mipmap.icon_erasure else R.mipmap.icon_erasure_n)
    }

    private fun showPopupWindow(target: View, child: View) {
        popupWindow.customShow(child, target)
    }

    fun setPenToolBarListener(penToolBarListener: PenToolBarListener?) {
        this.penToolBarListener = penToolBarListener
    }

    interface PenToolBarListener {
        fun onPenClick(colorMode: String, sizeMode: Int)
        fun onEraserClick()
        fun onClearClick()
        fun onUndoClick()
        fun onScreenShotClick()
        fun onLevelClick(level: String)
    }

    /**
     * Consumes every touch that reaches the toolbar itself, so touches on its background never
     * pass through to views beneath it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Every given view is added to one FrameLayout, and customShow picks which of them is visible.
     */
    internal class ContainerPopup(context: Context, vararg views: View) :
        BasePopupWindow(context) {
        private val mFlContainer: FrameLayout = findViewById(R.id.popup_container)

        init {
            for (view in views) {
                mFlContainer.addView(view)
            }
            setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            setBackground(0)
            setOutSideDismiss(true)
        }

        /**
         * The content view comes from this layout, so popup_container must exist in it for the
         * findViewById above.
         */
        override fun onCreateContentView(): View {
            return createPopupById(R.layout.popup_vertical_container)
        }

        /**
         * Hides every child and then shows only the requested one, so a child that was not added
         * in the constructor would not appear. The popup then opens on target, shifted vertically
         * by the dp_m_10 dimension.
         */
        fun customShow(child: View, target: View) {
            for (i in 0 until mFlContainer.childCount) {
                mFlContainer.getChildAt(i).gone()
            }
            child.visible()
            setOffsetY(R.dimen.dp_m_10.dpOf())
            showPopupWindow(target)
        }
    }
}

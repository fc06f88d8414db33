/*
 * Implements a pen toolbar with three coloured pens, an eraser and an undo button, and reports the
 * user's choices to a PenToolBarListener. Colour and size are stored in a lazily created
 * PenSizeSelectPopup, while the pen/eraser mode is kept here. A pen tap opens the popup at that
 * pen, stores its colour string, highlights it and sends the popup's colour and size to the
 * listener. An eraser tap switches the mode and highlight. Undo reports a tap, clears on long
 * press, and shows a hint toast on double tap.
 */
package com.brasavia.pptAssistant.widget.pentool

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.ToastUtil

class WBPenToolBarView : LinearLayout, View.OnClickListener, PenToolBar {
    private lateinit var pen_red: ImageView
    private lateinit var pen_blue: ImageView
    private lateinit var pen_yellow: ImageView
    private lateinit var eraser: LinearLayout
    private lateinit var undo: LinearLayout
    private lateinit var tv_eraser: TextView

    /**
     * Created on first access, which happens at the end of init. Choices made inside the popup are
     * forwarded to the listener as a pen click.
     */
    private val penSizePopup: PenSizeSelectPopup by lazy {
        PenSizeSelectPopup(context) { colorMode, i ->
            penToolBarListener?.onPenClick(colorMode, i)
        }
    }

    private var penToolBarListener: PenToolBarListener? = null
    /**
     * Only "pen" and "eraser" get a highlight in setCurrentPenMode; any other value clears every
     * highlight.
     */
    private var mCurrentPenMode =
        "pen" //当前笔模式，pen—笔；eraser—橡皮
    private var isMark = false
    private lateinit var penViews: List<View>

    init {
        LayoutInflater.from(context).inflate(R.layout.wb_pen_tool_bar, this)
        bindView()
        // Must be assigned before the setCurrentPenMode call at the end of init, because
        // clearViewSelectedState iterates this lateinit list.
        penViews =
            listOf(pen_red, pen_blue, pen_yellow, eraser)
        penViews.forEach { view ->
            view.setOnClickListener(this)
        }
        undo.setOnClickListener(this)
        undo.setOnLongClickListener {
            penToolBarListener?.onClearClick()
            true
        }
        val detector = GestureDetector(context,object: GestureDetector.SimpleOnGestureListener(){
            override fun onDoubleTap(e: MotionEvent): Boolean {
                ToastUtil.showToast("长按撤销键可以清除笔迹哦~")
                return super.onDoubleTap(e)
            }
        })
        // Returning false means the detector only watches the events, so the click and long-click
        // listeners on undo still fire.
        undo.setOnTouchListener { v, event ->
            detector.onTouchEvent(event)
            false
        }
        // Starts in pen mode with the popup's current colour, so the matching pen is highlighted
        // from the start.
        setCurrentPenMode("pen", penSizePopup.colorMode)
    }

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)


    private fun bindView() {
        pen_red = findViewById(R.id.pen_red)
        pen_blue = findViewById(R.id.pen_blue)
        pen_yellow = findViewById(R.id.pen_yellow)
        eraser = findViewById(R.id.eraser)
        undo = findViewById(R.id.undo)
        tv_eraser = findViewById(R.id.tv_eraser)

    }

    /**
     * Size and colour are read from the popup, so they stay the same whether or not the popup is
     * showing.
     */
    override fun getCurrentSizeMode(): Int {
        return penSizePopup.sizeMode
    }

    override fun getCurrentColorMode(): String {
        return penSizePopup.colorMode
    }

    override fun getCurrentPenMode(): String {
        return mCurrentPenMode
    }

    override fun isMark(): Boolean {
        return isMark
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.pen_red -> {
                penSizePopup.showPopupWindow(pen_red)
                setCurrentPenMode("pen", "#E12719", v)
                // colorMode was just set to this pen's colour in setCurrentPenMode. For example,
                // tapping pen_blue sends ("#4683ff", current sizeMode).
                penToolBarListener?.onPenClick(penSizePopup.colorMode, penSizePopup.sizeMode)
            }
            R.id.pen_blue -> {
                penSizePopup.showPopupWindow(pen_blue)
                setCurrentPenMode("pen", "#4683ff", v)
                penToolBarListener?.onPenClick(penSizePopup.colorMode, penSizePopup.sizeMode)
            }
            R.id.pen_yellow -> {
                penSizePopup.showPopupWindow(pen_yellow)
                setCurrentPenMode("pen", "#ffb128", v)
                penToolBarListener?.onPenClick(penSizePopup.colorMode, penSizePopup.sizeMode)
            }

            R.id.eraser -> {
                setCurrentPenMode("eraser")
                penToolBarListener?.onEraserClick()
            }
            R.id.undo -> {
                penToolBarListener?.onUndoClick()
            }
        }
    }

    fun setMark(mark: Boolean) {
        isMark = mark
        // Turning marking off also hides the size popup if it is open.
        if (!isMark) penSizePopup.dismiss()
    }

    fun setCurrentPenMode(
        penMode: String,
        color: String = penSizePopup.colorMode,
        target: View? = null
    ) {
        mCurrentPenMode = penMode
        clearViewSelectedState()
        // The colour is stored even in eraser mode. The default argument keeps the current colour,
        // so switching to the eraser does not lose the pen colour.
        penSizePopup.colorMode = color
        if (mCurrentPenMode == "pen") {
            // A colour that matches none of the three strings leaves no pen highlighted.
            when (color) {
                "#ffb128" -> pen_yellow.isSelected = true
                "#E12719" -> pen_red.isSelected = true
                "#4683ff" -> pen_blue.isSelected = true
            }
        } else if (mCurrentPenMode == "eraser") {
            eraser.isSelected = true
            tv_eraser.setTextColor(colorOf(R.color.myDarkColor))

        }
    }

    /**
     * Only updates the stored size; it does not refresh the view or notify the listener.
     */
    fun setCurrentSizeMode(sizeMode: Int) {
        penSizePopup.sizeMode = sizeMode
    }

    private fun clearViewSelectedState() {
        penViews.forEach { view -> view.isSelected = false }
        // The eraser label is white unless eraser mode darkens it again in setCurrentPenMode.
        tv_eraser.setTextColor(Color.WHITE)
    }

    fun setPenToolBarListener(penToolBarListener: PenToolBarListener?) {
        this.penToolBarListener = penToolBarListener
    }

    interface PenToolBarListener {
        fun onPenClick(colorMode: String, sizeMode: Int)
        fun onEraserClick()
        fun onUndoClick()
        fun onClearClick()
    }

}

/*
 * Lets the user pick one pen colour and one pen size from two groups of image buttons, and reports
 * the pair to a callback after every change. The constructor binds the views, builds maps from
 * colour string or size number to view, and paints the initial marks. Afterwards, both onClick and
 * paperPenRecordCommand change colorMode or sizeMode, then call updateViewStatus and the callback,
 * in that order. The map keys must match the literals written in those two methods, or no view
 * gets marked.
 */
package com.brasavia.pptAssistant.widget.pentool

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.pptAssistant.R
import com.brasavia.screenrecorder.util.RecordCommandEvent

class PenModeSelectorView : ConstraintLayout, View.OnClickListener {
    private lateinit var black: ImageView
    private lateinit var red: ImageView
    private lateinit var blue: ImageView
    private lateinit var green: ImageView
    private lateinit var yellow: ImageView
    private lateinit var white: ImageView

    private lateinit var large: ImageView
    private lateinit var middle: ImageView
    private lateinit var small: ImageView

    private var mListener: ((Int, String) -> Unit)? = null

    private val mColorViews: Map<String, ImageView>
    private val mSizeViews: Map<Int, ImageView>

    /**
     * Both defaults are keys of mColorViews and mSizeViews, so one colour view and one size view
     * are marked from the start. Only this class can change them.
     */
    var colorMode: String = "#E12719"
        private set
    var sizeMode: Int = 8
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_pen_mode_selector, this)
        // bindView must run before the maps are built, because building them reads the lateinit
        // views and would throw otherwise.
        bindView()
        mColorViews = mapOf(
            "#112211" to black,
            "#E12719" to red,
            "#4683ff" to blue,
            "#009d04" to green,
            "#ffb128" to yellow,
            "#ffffff" to white
        )
        mColorViews.forEach { (_, view) -> view.setOnClickListener(this) }
        mSizeViews = mapOf(12 to large, 8 to middle, 4 to small)
        mSizeViews.forEach { (_, view) -> view.setOnClickListener(this) }

        updateViewStatus()
    }

    private fun bindView() {
        black = findViewById(R.id.black)
        red = findViewById(R.id.red)
        blue = findViewById(R.id.blue)
        green = findViewById(R.id.green)
        yellow = findViewById(R.id.yellow)
        white = findViewById(R.id.white)
        large = findViewById(R.id.large)
        middle = findViewById(R.id.middle)
        small = findViewById(R.id.small)
    }

    /**
     * Marks the view whose key equals the current mode and clears every other one, since resource
     * id 0 removes the image or background. For example, sizeMode 4 gives small the selection
     * background and clears large and middle.
     */
    private fun updateViewStatus() {
        mColorViews.forEach { (color, view) ->
            view.setImageResource(
                if (colorMode == color) R.mipmap.weike_color_pre
                else 0
            )
        }
        mSizeViews.forEach { (size, view) ->
            view.setBackgroundResource(
                if (sizeMode == size) R.drawable.item_pen_size_select
                else 0
            )
        }
    }

    /**
     * A tap on a view with any other id changes nothing, yet the marks are still repainted and the
     * callback still runs. The callback also fires when the tapped value was already selected.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.large -> sizeMode = 12
            R.id.middle -> sizeMode = 8
            R.id.small -> sizeMode = 4
            R.id.black -> colorMode = "#112211"
            R.id.red -> colorMode = "#E12719"
            R.id.blue -> colorMode = "#4683ff"
            R.id.green -> colorMode = "#009d04"
            R.id.yellow -> colorMode = "#ffb128"
            R.id.white -> colorMode = "#ffffff"
        }
        updateViewStatus()
        mListener?.invoke(sizeMode, colorMode)
    }

    fun setListener(listener: (Int, String) -> Unit) {
        mListener = listener
    }


    /**
     * 纸笔笔迹返回指令
     * 4==>黑色
     * 5==>红色
     * 9==>细笔
     * */
    fun paperPenRecordCommand(type: Int) {
        // Only black, red and size 2 are handled. Other types change nothing and call no listener.
        // Size 2 sets only the size and keeps the colour.
        when (type) {
            RecordCommandEvent.RECORD_BLACK -> {
                colorMode = "#112211"
                updateViewStatus()
                mListener?.invoke(sizeMode, colorMode)
            }
            RecordCommandEvent.RECORD_RED -> {
                colorMode = "#E12719"
                updateViewStatus()
                mListener?.invoke(sizeMode, colorMode)
            }
            RecordCommandEvent.RECORD_SIZE2 -> {
                // This is the same value as the small button, so the small view becomes the marked
                // size.
                sizeMode = 4
                updateViewStatus()
                mListener?.invoke(sizeMode, colorMode)
            }
        }
    }
}

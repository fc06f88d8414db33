/*
 * Inflates a three-button draft toolbar and turns each button click into an Option passed to a
 * single listener. It answers PenToolBar queries with a fixed color and pen mode, plus a size and
 * a mark flag that callers set through setSizeMode and setMark.
 */
package com.brasavia.homework.dohomework.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.homework.R

class DraftToolBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PenToolBar,
    View.OnClickListener {
    private var mark: Boolean = false
    /**
     * Size reported by getCurrentSizeMode until setSizeMode replaces it; it starts at 2.
     */
    private var currentSizeMode: Int = 2
    private var stv_clear: SuperTextView? = null
    private var stv_undo: SuperTextView? = null
    private var stv_rotate: SuperTextView? = null

    /**
     * Starts as a no-op, so clicks made before setListener is called are dropped silently.
     */
    private var mListener: (option: Option) -> Unit = {}

    init {

        LayoutInflater.from(context).inflate(R.layout.view_tool_draft, this)
        stv_clear = findViewById(R.id.stv_clear)
        stv_undo = findViewById(R.id.stv_undo)
        stv_rotate = findViewById(R.id.stv_rotate)
        stv_clear?.setOnClickListener(this)
        stv_undo?.setOnClickListener(this)
        stv_rotate?.setOnClickListener(this)
    }

    /**
     * Always returns the same color string, whatever has been set on the view.
     */
    override fun getCurrentColorMode(): String {
        return "#E12719"
    }

    override fun getCurrentSizeMode(): Int {
        return currentSizeMode
    }

    override fun getCurrentPenMode(): String {
        return "pen"
    }

    override fun isMark(): Boolean {
        return mark
    }

    override fun onClick(v: View) {
        // Clicks from views other than the three buttons match no branch and are ignored.
        when (v.id) {
            R.id.stv_rotate -> mListener.invoke(Option.ROTATE)
            R.id.stv_clear -> mListener.invoke(Option.DELETE)
            R.id.stv_undo -> mListener.invoke(Option.UNDO)
        }
    }

    fun showDeleteBtn(bShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button also gives up its space in the layout.
        stv_clear?.visibility = if (bShow) View.VISIBLE else View.GONE
    }

    fun setMark(mark: Boolean) {
        this.mark = mark
    }

    fun setSizeMode(size: Int) {
        currentSizeMode = size
    }

    fun setListener(listener: (Option) -> Unit) {
        this.mListener = listener
    }

    /**
     * 选项
     */
    enum class Option {
        ROTATE, DELETE, UNDO
    }
}

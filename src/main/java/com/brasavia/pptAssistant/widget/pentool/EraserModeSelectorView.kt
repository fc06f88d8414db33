/*
 * Shows a three-button eraser toolbar and turns each tap into a Mode value for one registered
 * callback. The constructor inflates the layout, binds the buttons, then registers this view as
 * their click listener. No state is kept beyond the callback.
 */
package com.brasavia.pptAssistant.widget.pentool

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.brasavia.pptAssistant.R

class EraserModeSelectorView : ConstraintLayout, View.OnClickListener {
    private lateinit var img_eraser: SuperTextView
    private lateinit var img_undo: SuperTextView
    private lateinit var img_clear: SuperTextView

    enum class Mode {
        ERASER, UNDO, CLEAR
    }

    private var mListener: ((Mode) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this view as the root attaches the layout's children here, which is why
        // findViewById in bindView can find them; it must run first.
        LayoutInflater.from(context).inflate(R.layout.view_eraser_mode_selector, this)
        bindView()
        img_eraser.setOnClickListener(this)
        img_undo.setOnClickListener(this)
        img_clear.setOnClickListener(this)
    }

    private fun bindView() {
        img_eraser = findViewById(R.id.img_eraser)
        img_undo = findViewById(R.id.img_undo)
        img_clear = findViewById(R.id.img_clear)
    }

    /**
     * Maps the tapped view's id to a Mode. Any other id throws IllegalArgumentException, so only
     * the three bound buttons may use this listener. With no callback set, taps are dropped.
     */
    override fun onClick(v: View) {
        val mode: Mode = when (v.id) {
            R.id.img_eraser -> Mode.ERASER
            R.id.img_undo -> Mode.UNDO
            R.id.img_clear -> Mode.CLEAR
            else -> throw IllegalArgumentException()
        }
        mListener?.invoke(mode)
    }

    fun setListener(listener: (Mode) -> Unit) {
        mListener = listener
    }
}

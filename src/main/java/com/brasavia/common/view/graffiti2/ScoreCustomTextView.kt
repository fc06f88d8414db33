/*
 * Shows a signed score as text beside a close icon, inflated from a layout, and keeps the score, a
 * sign flag, a pair of coordinates and an id supplied by the caller. setParames stores all of them
 * and refreshes the text, while the getters return the stored values.
 */
package com.brasavia.common.view.graffiti2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brasavia.common.R

class ScoreCustomTextView @JvmOverloads constructor(context: Context, private val id: String, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    private val textView: TextView
    private val imgClose: ImageView
    /**
     * A value of 1 shows the score with a plus sign; any other value gives a minus sign.
     */
    private var isScoreAdd = 0
    private var x = 0f
    private var y = 0f
    var score = "0"
        private set
    
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_score_custom_text_view, this, true)
        textView = this.findViewById(R.id.textView)
        imgClose = this.findViewById(R.id.imgClose)
        // Setting an empty listener here makes both views clickable before a caller supplies a
        // real one.
        setOnCloseClickListener {
        }
    }
    
    
    /**
     * The text is shown as given with the sign prefixed: text 5 with flag 1 gives +5, and with
     * flag 0 gives -5.
     */
    fun setParames(text: String, x: Float, y: Float, isScoreAdd: Int) {
        this.x = x
        this.y = y
        score = text
        this.isScoreAdd = isScoreAdd
        textView.text = getStr()
    }
    
    /**
     * Returns the coordinates stored by setParames, not the view's layout position.
     */
    fun getx(): Float {
        return x
    }
    
    fun gety(): Float {
        return y
    }
    
    /**
     * Returns the string id given at construction.
     */
    fun getUUId(): String {
        return id
    }
    
    private fun getStr() = if (isScoreAdd == 1) {
        "+$score"
    } else {
        "-$score"
    }
    
    fun getIsScoreAdd(): String {
        return if (isScoreAdd == 1) {
            "+"
        } else {
            "-"
        }
    }
    
    val realIsScoreAdd: Int
        get() = isScoreAdd

    
    /**
     * The same listener serves both the text and the close icon, so a tap on either triggers it.
     */
    fun setOnCloseClickListener(listener: View.OnClickListener) {
        textView.setOnClickListener(listener)
        imgClose.setOnClickListener(listener)
    }
}

/*
 * Shows a pen picker with six color swatches and three stroke sizes. Tapping a swatch or size
 * marks it as selected and reports both current values to one listener. Setting either property
 * redraws the highlights through updateViewStatus. Only clicks can change the size, but other code
 * can also set the color.
 */
package com.brasavia.classroom.common.view.pentool

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.ViewPenModeSelectorBinding

class PenModeSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding = ViewPenModeSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * 笔颜色
     */
    var colorMode: String = "#4683ff"
        set(value) {
            field = value
            updateViewStatus()
        }
    /**
     * 笔迹
     */
    var sizeMode: Int = 6
        private set(value) {
            field = value
            updateViewStatus()
        }

    /**
     * These keys must equal the strings assigned in onClick, or the tapped swatch is not
     * highlighted.
     */
    private val mColorViews: Map<String, ImageView> =
        mapOf(
            "#000000" to binding.black,
            "#FF5c5c" to binding.red,
            "#4683ff" to binding.blue,
            "#2ac61e" to binding.green,
            "#ffb128" to binding.yellow,
            "#ffffff" to binding.white
        )
    /**
     * The size values double as map keys, and the widths are 10, 8 and 6.
     */
    private val mSizeViews: Map<Int, ImageView> =
        mapOf(
            10 to binding.large, 8 to binding.middle, 6 to binding.small
        )
    private var mListener: ((Int, String) -> Unit)? = null

    init {
        mColorViews.entries.forEach { entry -> entry.value.setOnClickListener(this) }
        mSizeViews.entries.forEach { entry -> entry.value.setOnClickListener(this) }
        // Property initializers bypass the setters, so this first draw runs after the maps exist.
        // It highlights blue and small.
        updateViewStatus()
    }

    private fun updateViewStatus() {
        mColorViews.entries.forEach { entry ->
            val imageView = entry.value
            // Resource 0 clears the check image on swatches that are not selected.
            imageView.setImageResource(if (colorMode == entry.key) R.mipmap.weike_color_pre else 0)
        }
        mSizeViews.entries.forEach { entry ->
            val mImageView = entry.value
            mImageView.setBackgroundResource(if (sizeMode == entry.key) R.drawable.item_pen_size_select else 0)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.large -> sizeMode = 10
            R.id.middle -> sizeMode = 8
            R.id.small -> sizeMode = 6
            R.id.black -> colorMode = "#000000"
            R.id.red -> colorMode = "#FF5c5c"
            R.id.blue -> colorMode = "#4683ff"
            R.id.green -> colorMode = "#2ac61e"
            R.id.yellow -> colorMode = "#ffb128"
            R.id.white -> colorMode = "#ffffff"
        }
        // The listener runs on every click, even when nothing changed, and always receives both
        // values.
        mListener?.invoke(sizeMode, colorMode)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setListener(listener: (Int, String) -> Unit) {
        this.mListener = listener
    }
}

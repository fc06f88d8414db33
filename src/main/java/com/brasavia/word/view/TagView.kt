/*
 * Shows a text label with an icon, inflated from a binding and attached to this layout. The text
 * comes from the tagViewText attribute or from tagText; tagImgRotation turns the icon.
 */
package com.brasavia.word.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.brasavia.word.R
import com.brasavia.word.databinding.LayoutTagViewBinding

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutTagViewBinding =
        LayoutTagViewBinding.inflate(LayoutInflater.from(context), this)

    var tagText: String = ""
        set(value) {
            field = value
            binding.tvTag.text = value
        }

    var tagImgRotation: Float = 0f
        set(value) {
            field = value
            binding.ivTag.rotation = value
        }

    init {
        attrs?.let {
            // The string is read before recycle, so recycling first does not lose it.
            val typedArray = context.obtainStyledAttributes(it,R.styleable.TagView)
            val text = typedArray.getString(R.styleable.TagView_tagViewText)
            typedArray.recycle()
            // This writes the text view directly, so tagText still reads "" until code assigns it.
            text?.let { binding.tvTag.text = it }
        }
    }
}

/*
 * A ConstraintLayout that inflates a tag icon and a label. The label text can come from the
 * tagViewText XML attribute or be set in code, and the icon can be rotated.
 */
package com.brasavia.homework.stuhomeworklist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.homework.R
import com.brasavia.homework.databinding.LayoutTagViewBinding

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init. The setters below write through it, so assign tagText and tagImgRotation
     * only after construction.
     */
    private lateinit var binding: LayoutTagViewBinding
    var tagImgRotation: Float = 0F
        set(value) {
            field = value
            binding.ivTag.rotation = tagImgRotation
        }
    var tagText: String = ""
        set(value) {
            field = value
            binding.tvTag.text = tagText
        }

    init {
        binding = LayoutTagViewBinding.inflate(LayoutInflater.from(context), this)
        // A missing attribute yields null, which leaves the layout's own text in place. Writing
        // the text directly here bypasses the tagText setter, so tagText still reads empty
        // afterwards.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView)
        val name = typedArray.getString(R.styleable.TagView_tagViewText)
        typedArray.recycle()
        name?.let {
            binding.tvTag.text = name
        }
    }
}

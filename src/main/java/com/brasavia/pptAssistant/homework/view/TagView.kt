/*
 * Tag view pairing an image and a text from its layout. Setting tagText or tagImgRotation stores
 * the value and pushes it straight into the text view or the image rotation. The tagViewText XML
 * attribute only sets the initial text.
 */
package com.brasavia.pptAssistant.homework.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brasavia.pptAssistant.R

class TagView : ConstraintLayout {

    private lateinit var iv_tag: ImageView
    private lateinit var tv_tag: TextView

    /**
     * The setter touches iv_tag, so it may only run after bindView has assigned it during
     * construction.
     */
    var tagImgRotation: Float = 0f
        set(value) {
            field = value
            iv_tag.rotation = field
        }
    var tagText: String = ""
        set(value) {
            field = value
            tv_tag.text = field
        }

    constructor (context: Context) : this(context, null)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_tag_view, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView)
        val text = typedArray.getString(R.styleable.TagView_tagViewText)
        typedArray.recycle()
        bindView()
        // When the attribute is absent, the layout's own text stays. When it is present, only
        // tv_tag is written, so tagText still reads "" until it is set.
        if (text != null) {
            tv_tag.text = text
        }
    }

    private fun bindView() {
        iv_tag = findViewById(R.id.iv_tag)
        tv_tag = findViewById(R.id.tv_tag)
    }
}

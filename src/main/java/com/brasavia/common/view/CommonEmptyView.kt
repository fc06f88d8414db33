/*
 * Shows a placeholder for empty or failed content: a message, an image, and optionally a retry
 * button and an extra content line. The layout is chosen by the theme or passed in. setLayoutId
 * inflates the layout and caches its child views and two image resources, and every setter writes
 * into those cached views. A layout swap must therefore come before any text is set. Callers
 * register onEmpty and onError blocks and fire them through empty() and error(t), so the owner
 * decides which setter to apply.
 */
package com.brasavia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.brasavia.common.R
import com.brasavia.common.config.ThemeHelper
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.errorMsg

class CommonEmptyView : ConstraintLayout {
    private var onEmpty: ((CommonEmptyView) -> Unit)? = null
    private var onError: ((CommonEmptyView, Throwable) -> Unit)? = null
    /**
     * Theme-based defaults; setLayoutId overwrites both of them during construction.
     */
    private var errorRes: Int = if (ThemeHelper.isTeacherTheme) R.mipmap.common_fail else R.mipmap.icon_no_data
    private var emptyRes: Int = if (ThemeHelper.isTeacherTheme) R.mipmap.common_default else R.mipmap.icon_no_data
    private lateinit var tipText: TextView
    private lateinit var tipImageView: ImageView
    private var btnRetry: SuperTextView? = null
    private var tvContent: TextView? = null
    /**
     * Default message for setTipText's text parameter, set to an empty string once the first
     * layout is inflated.
     */
    private lateinit var tip: String

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layout = if (ThemeHelper.isTeacherTheme) {
            R.layout.layout_empty_view_teacher
        } else {
            R.layout.layout_empty_view_student
        }
        setLayoutId(layout, if (ThemeHelper.isTeacherTheme) R.mipmap.common_default else R.mipmap.icon_no_data, if (ThemeHelper.isTeacherTheme) R.mipmap.common_fail else R.mipmap.icon_no_data)
        tip = ""
    }

    /**
     * The delegated constructor inflates the theme layout first, so the message lands on views
     * that already exist.
     */
    constructor(context: Context, text: String, showImage: Boolean = true) : this(context) {
        setTipText(text, showImage)
    }

    /**
     * The delegated constructor already inflates the theme layout; setLayoutId then discards it
     * and inflates the given one.
     */
    constructor(context: Context, layoutId: Int, @DrawableRes emptyRes: Int, @DrawableRes errorRes: Int) : this(context) {
        setLayoutId(layoutId, emptyRes, errorRes)
    }

    fun onEmpty(block: CommonEmptyView.() -> Unit): CommonEmptyView {
        onEmpty = block
        return this
    }

    fun onError(block: CommonEmptyView.(Throwable) -> Unit): CommonEmptyView {
        onError = block
        return this
    }

    /**
     * Returns null when no onEmpty block is registered, Unit otherwise.
     */
    fun empty(): Unit? {
        return onEmpty?.invoke(this)
    }

    fun error(t: Throwable): Unit? {
        return onError?.invoke(this, t)
    }

    fun setLayoutId(layoutId: Int, @DrawableRes emptyRes: Int, @DrawableRes errorRes: Int) {
        // Clears the earlier inflation so the ids below resolve to the new layout's views rather
        // than to leftovers.
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, this)
        tipText = findViewById(R.id.tipText)
        tipImageView = findViewById(R.id.tipImageView)
        // The retry button and content line are nullable, so a layout may omit them; tipText and
        // tipImageView are expected to exist.
        btnRetry = findViewById(R.id.btn_retry)
        tvContent = findViewById(R.id.tvEmptyContent)
        this.emptyRes = emptyRes
        this.errorRes = errorRes
    }

    fun setTipText(
        text: String = tip,
        showImage: Boolean = true,
        btnTip: String? = null,
        content: String? = null,
        action: (() -> Unit)? = null
    ) {
        tipText.text = text
        tipImageView.setImageResource(emptyRes)
        tipImageView.changeVisible(showImage)
        // The content line shows only for non-empty content, and the button shows only when an
        // action is given; a null btnTip keeps the layout's label. For example, setTipText("No
        // data") shows the text with the empty image and hides both extras.
        tvContent?.changeVisible(content.isNullOrEmpty().not())
        tvContent?.text = content
        btnRetry?.apply {
            changeVisible(action != null)
            this.text = btnTip ?: this.text
            setOnClickListener { action?.invoke() }
        }
    }

    fun setErrorText(
        error: String,
        action: (() -> Unit)? = null
    ) {
        tipText.text = error
        // Switches to the error image but leaves image and content visibility as the previous call
        // set them.
        tipImageView.setImageResource(errorRes)
        btnRetry?.apply {
            changeVisible(action != null)
            setOnClickListener { action?.invoke() }
        }
    }

    fun setThrowable(error: Throwable) {
        // Passes no action, so the retry button ends up hidden.
        setErrorText(error.errorMsg)
    }

    fun setTextAndImage(text: String, @DrawableRes image: Int, width: Int? = null, height: Int? = null) {
        tipText.text = text
        tipImageView.setImageResource(image)
        // The size is applied only when both dimensions are given, in pixels; the cast needs the
        // image to be a direct child of this ConstraintLayout.
        if (width != null && height != null) {
            tipImageView.layoutParams = (tipImageView.layoutParams as LayoutParams).also {
                it.width = width
                it.height = height
            }
        }
    }
}

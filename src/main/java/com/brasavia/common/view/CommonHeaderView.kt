/*
 * Renders a title bar with a centred title, a back arrow or left label, and a right label and
 * icon. It is configured from XML attributes and later through setters. The child views come from
 * a view binding inflated into this layout. Setters that can change a side view's visibility or
 * content call adjustTitleMargins, which posts a margin update so the title stays centred once
 * widths are known. onMeasure lets a wrap-content dimension keep its measured size, while a
 * non-wrapping one takes the size from its spec.
 */
package com.brasavia.common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.common.R
import com.brasavia.common.config.ThemeHelper
import com.brasavia.common.databinding.LayoutCommonHeaderViewBinding
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf

class CommonHeaderView : ConstraintLayout {

    private val binding by ViewGroupViewBinding(
        LayoutCommonHeaderViewBinding::class.java,
        LayoutInflater.from(context),
        this
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Defaults when an attribute is absent: the back arrow and right label are shown, the
        // bottom line appears only in the teacher theme, and there is no right icon or tint.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderView, defStyleAttr, 0)
        val showBack = typedArray.getBoolean(R.styleable.CommonHeaderView_headView_showBack, true)
        val showLine = typedArray.getBoolean(R.styleable.CommonHeaderView_headView_showLine, ThemeHelper.isTeacherTheme)
        val showRightTitle = typedArray.getBoolean(R.styleable.CommonHeaderView_headView_showRightTitle, true)
        val title = typedArray.getString(R.styleable.CommonHeaderView_headView_title)
        val leftTitle = typedArray.getString(R.styleable.CommonHeaderView_headView_leftTitle)
        val rightTitle = typedArray.getString(R.styleable.CommonHeaderView_headView_rightTitle)
        val rightIcon = typedArray.getResourceId(R.styleable.CommonHeaderView_headView_rightIcon, 0)
        val rightIconTint = typedArray.getColor(R.styleable.CommonHeaderView_headView_rightIconTint, 0)
        // Recycled right after reading, before any value is applied.
        typedArray.recycle()
        // Fills the background only when none came from XML or a style.
        if (background == null) setBackgroundColor(colorOf(R.color.myHeaderViewBgColor))
        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(colorOf(R.color.myHeaderViewTintColor))
        binding.viewBottom.changeVisible(showLine)
        binding.ivBack.setColorFilter(colorOf(R.color.myHeaderViewTintColor))
        // A left label replaces the back arrow: the arrow shows only when showBack is true and
        // leftTitle is empty.
        binding.ivBack.changeVisible(showBack && leftTitle.isNullOrEmpty())
        binding.tvLeft.text = leftTitle
        binding.tvLeft.changeVisible(leftTitle.isNullOrEmpty().not())
        binding.tvRight.text = rightTitle
        // The right label's visibility follows the attribute alone, so it can be visible with
        // empty text.
        binding.tvRight.changeVisible(showRightTitle)
        binding.ivRight.setImageResource(rightIcon)
        binding.ivRight.changeVisible(rightIcon != 0)
        // Any non-zero tint attribute turns tinting on, and the colour applied is always the
        // header tint colour.
        if (rightIconTint != 0) binding.ivRight.setColorFilter(colorOf(R.color.myHeaderViewTintColor))
        // Runs after every child is configured, so the first margin pass sees the final
        // visibility.
        adjustTitleMargins()
    }

    fun showRightIcon(@DrawableRes rightIcon: Int) {
        binding.ivRight.setImageResource(rightIcon)
        binding.ivRight.changeVisible(rightIcon != 0)
        adjustTitleMargins()
    }

    fun setTitle(title: String?) {
        // Does not recompute the title margins.
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvTitle.setText(title)
    }

    // Keeps the title centred by reserving the widest side view's width as margin on both sides
    private fun adjustTitleMargins() {
        // With an empty title no margins are reserved; a title set later through setTitle does not
        // re-run this.
        if (binding.tvTitle.text.isEmpty()) return
        // Posted so the side views have been laid out and report real widths. Example: tvLeft 0,
        // ivBack 48, tvRight 120 and ivRight 0 give 120 px on both sides.
        post {
            val width1 = binding.tvLeft.width
            val width = binding.ivBack.width
            val width2 = binding.tvRight.width
            val width3 = binding.ivRight.width
            val max = width1.coerceAtLeast(width2).coerceAtLeast(width).coerceAtLeast(width3)
            val tvTitleLayoutParams =
                binding.tvTitle.layoutParams as LayoutParams
            tvTitleLayoutParams.leftMargin = max
            tvTitleLayoutParams.rightMargin = max
            binding.tvTitle.layoutParams = tvTitleLayoutParams
        }
    }

    fun setTitleStyle(textSizeSp: Float = 16f, maxLines: Int = 2) {
        binding.tvTitle.apply {
            textSize = textSizeSp
            // setLines also fixes the height to maxLines lines, so a one-line title still takes
            // that height.
            setLines(maxLines)
            setMaxLines(maxLines)
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun setRightTitle(title: String?) {
        binding.tvRight.text = title
        adjustTitleMargins()
    }

    fun showRightTitle(showRight: Boolean) {
        binding.tvRight.changeVisible(showRight)
        adjustTitleMargins()
    }

    fun showBackView(showBackIv: Boolean) {
        binding.ivBack.changeVisible(showBackIv)
        adjustTitleMargins()
    }

    fun setRightTitleColor(@ColorInt color: Int) {
        binding.tvRight.setTextColor(color)
    }

    /**
     * Moves only the drawn position; the margins from adjustTitleMargins stay as they are.
     */
    fun setTitleTranslationX(@Px offset: Int) {
        binding.tvTitle.translationX = offset.toFloat()
    }

    /**
     * One listener serves all four side views, so it has to tell them apart by the clicked view.
     */
    fun setListener(listener: OnClickListener?) {
        binding.ivBack.setOnClickListener(listener)
        binding.tvLeft.setOnClickListener(listener)
        binding.tvRight.setOnClickListener(listener)
        binding.ivRight.setOnClickListener(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are read straight from the specs, whatever their modes.
        val width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = View.MeasureSpec.getSize(heightMeasureSpec)
        // When only one dimension wraps, the other takes the spec size. For example, MATCH_PARENT
        // width in a 1080 px spec with wrapped height measures 1080 by the content height. When
        // both wrap, or neither does, super's result stands.
        if (layoutParams.width == LayoutParams.WRAP_CONTENT &&
            layoutParams.height == LayoutParams.WRAP_CONTENT
        ) {
            setMeasuredDimension(measuredWidth, measuredHeight)
        } else if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(measuredWidth, height)
        } else if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(width, measuredHeight)
        }
    }
}

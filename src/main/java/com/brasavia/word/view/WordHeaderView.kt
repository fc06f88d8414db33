/*
 * A header bar that reads its title, left text, back icon, right text, right icon and divider
 * settings from the CommonHeaderView XML attributes when it is built. After that, callers can
 * change those parts through setters. The views come from a LayoutCommonHeaderViewBinding that
 * uses this layout as its parent. A single click listener serves all four clickable children. The
 * onMeasure override keeps the size that ConstraintLayout measured only on a side set to
 * wrap_content.
 */
package com.brasavia.word.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.common.R
import com.brasavia.common.databinding.LayoutCommonHeaderViewBinding
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf

class WordHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A property delegate builds the binding with this view as the parent, so every child view is
     * reached through it.
     */
    private val binding by ViewGroupViewBinding(
        LayoutCommonHeaderViewBinding::class.java,
        LayoutInflater.from(
            context
        ),
        this
    )

    init {
        // All attributes are copied into locals before recycle(), so the TypedArray is released
        // before any of the values are applied.
        context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderView, defStyleAttr, 0).run {
            val showBackIv = getBoolean(R.styleable.CommonHeaderView_headView_showBack, true)
            val showLine = getBoolean(R.styleable.CommonHeaderView_headView_showLine, false)
            val showRight = getBoolean(R.styleable.CommonHeaderView_headView_showRightTitle, true)
            val title = getString(R.styleable.CommonHeaderView_headView_title)
            val leftTitle = getString(R.styleable.CommonHeaderView_headView_leftTitle)
            val rightTitle = getString(R.styleable.CommonHeaderView_headView_rightTitle)
            val rightIcon = getResourceId(R.styleable.CommonHeaderView_headView_rightIcon, 0)
            val rightIconTint = getColor(R.styleable.CommonHeaderView_headView_rightIconTint, 0)
            recycle()

            // The default white is applied only when the XML gave no background, so a background
            // set in the layout stays in place.
            if (background == null) {
                setBackgroundColor(R.color.common_white.colorOf())
            }
            binding.tvTitle.apply {
                text = title
                setTextColor(R.color.text_black_3.colorOf())
            }
            binding.viewBottom.changeVisible(showLine)
            with(binding.ivBack) {
                setColorFilter(R.color.text_black_3.colorOf())
                // The back icon's flag is true only when showBack is on and no left title is
                // given. For example, with the default showBack=true and leftTitle="Cancel", the
                // flag is false and tvLeft's flag is true, so the two share one slot.
                changeVisible(showBackIv && leftTitle.isNullOrEmpty())
            }
            binding.tvLeft.apply {
                text = leftTitle
                changeVisible(!leftTitle.isNullOrEmpty())
            }
            binding.tvRight.text = rightTitle
            binding.tvRight.changeVisible(showRight)

            // With the default rightIcon of 0, setImageResource(0) runs and the visibility flag is
            // false.
            binding.ivRight.apply {
                setImageResource(rightIcon)
                changeVisible(rightIcon != 0)
            }
            // A tint of 0 means the attribute was not set, so a fully transparent tint can never
            // be requested.
            if (rightIconTint != 0) {
                binding.ivRight.setColorFilter(rightIconTint)
            }
        }
    }

    /**
     * Passing 0 clears the image and gives a false visibility flag, the same as in init.
     */
    fun showRightIcon(@DrawableRes rightIcon: Int) {
        binding.ivRight.setImageResource(rightIcon)
        binding.ivRight.changeVisible(rightIcon != 0)
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes id: Int) {
        binding.tvTitle.setText(id)
    }

    fun setRightTitle(title: String?) {
        binding.tvRight.text = title
    }

    fun showRightTitle(showRight: Boolean) {
        binding.tvRight.changeVisible(showRight)
    }

    fun showBackView(showBackIv: Boolean) {
        binding.ivBack.changeVisible(showBackIv)
    }

    fun setRightTitleColor(@ColorInt color: Int) {
        binding.tvRight.setTextColor(color)
    }

    /**
     * The offset is in pixels and is applied as a translation, so the layout position of the title
     * stays as it was.
     */
    fun setTitleTranslationX(tx:Int){
        binding.tvTitle.translationX = tx.toFloat()
    }

    /**
     * One listener is shared by the back icon, left text, right text and right icon, so a receiver
     * tells them apart by the clicked view. Passing null removes all four listeners.
     */
    fun setListener(listener: OnClickListener?) {
        binding.ivBack.setOnClickListener(listener)
        binding.tvLeft.setOnClickListener(listener)
        binding.tvRight.setOnClickListener(listener)
        binding.ivRight.setOnClickListener(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // measuredWidth和measuredHeight会在调用onMeasure后被赋值
        // 宽或高为warp_content时使用测量结果，否则使用spec中的尺寸
        if (layoutParams.width == LayoutParams.WRAP_CONTENT
            && layoutParams.height == LayoutParams.WRAP_CONTENT
        ) {
            setMeasuredDimension(measuredWidth, measuredHeight)
        } else if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(measuredWidth, heightSize)
        } else if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSize, measuredHeight)
        }
    }
}

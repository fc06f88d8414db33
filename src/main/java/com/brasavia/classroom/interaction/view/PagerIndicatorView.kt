/*
 * Draws a styled bar that pages through a ViewPager2 with previous and next buttons, and shows a
 * current/total counter with an optional rotate button. Nothing works until bindViewPager2 stores
 * the pager. That call also registers a page-selected listener, which calls updateState to refresh
 * the buttons, the counter and the visibility of each part.
 */
package com.brasavia.classroom.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.LayoutPagerIndicatorViewBinding
import com.hi.dhl.binding.viewbind
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.enabledWithAlpha
import com.drabelia.mkbase.ext.forward
import com.drabelia.mkbase.ext.getDrawable
import com.drabelia.mkbase.ext.onPageSelected
import com.drabelia.mkbase.ext.previous
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.SpanUtils

class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewbind<LayoutPagerIndicatorViewBinding>()

    init {
        // Clicks before bindViewPager2 do nothing, because viewpager is still null.
        binding.btnLeft.setOnClickListener {
            viewpager?.previous()
        }
        binding.btnRight.setOnClickListener {
            viewpager?.forward()
        }
        background = getDrawable(
            colorOf("#ccffffff"),
            dpOf(R.dimen.dp_19),
            dpOf(R.dimen.dp_1),
            colorOf("#EBF0F3")
        )
        elevation = dpOf(R.dimen.dp_5).toFloat()
    }

    /**
     * Stays null until bindViewPager2 runs, which is why every access goes through a safe call.
     */
    private var viewpager: ViewPager2? = null
    fun bindViewPager2(viewpager: ViewPager2, rotateClick: ((Int) -> Unit)? = null) {
        this.viewpager = viewpager
        // The rotate button is shown only when a callback is given. The callback receives the
        // current page index, or 0 if the pager is missing.
        rotateClick?.run {
            binding.btnRotate.visible()
            binding.btnRotate.setOnClickListener {
                rotateClick.invoke(this@PagerIndicatorView.viewpager?.currentItem ?: 0)
            }
        }
        // The view refreshes only on a page-selected event or a direct call to updateState.
        this.viewpager?.onPageSelected {
            updateState()
        }
    }

    fun updateState() {
        // Returns without touching the views when there is no pager or adapter.
        val count = viewpager?.adapter?.itemCount ?: return
        val index = viewpager?.currentItem ?: 0
        // For example, with count 3, index 0 disables left and enables right, and index 2 disables
        // right. The counter then reads "1/3" or "3/3".
        binding.btnLeft.enabledWithAlpha(index != 0)
        binding.btnRight.enabledWithAlpha(index != count - 1)
        // Only the current page number gets the 11sp size and blue colour. The "/" and the total
        // keep the TextView's own style.
        SpanUtils.with(binding.tvImageCount).append("${index + 1}").setFontSize(dpOf(R.dimen.sp_11))
            .setForegroundColor(colorOf("#0497FE"))
            .append("/").append(count.toString()).create()
        // With one page, the arrows, the counter and both divider views are all gone, leaving only
        // the rotate button if it was enabled.
        binding.btnLeft.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.btnRight.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.tvImageCount.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.viewLine.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.viewLineend.visibility = if (count > 1) View.VISIBLE else View.GONE
    }
}

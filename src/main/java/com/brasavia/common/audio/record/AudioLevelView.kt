/*
 * Draws a row of seven thin bars as a recording volume meter. The init block builds the bars once
 * and keeps them in mViews. setReverseLayout can flip that list's order, and setLevel repaints the
 * bars so the first levelHeight entries of the list show the highlight drawable.
 */
package com.brasavia.common.audio.record

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.brasavia.common.R
import com.brasavia.common.config.ThemeHelper
import com.drabelia.mkbase.ext.dpOf

/**
 * 录音的音量显示的view
 */
class AudioLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val COUNT = 7
    }

    /**
     * The order of this list, not the on-screen child order, decides which bars setLevel lights
     * first.
     */
    private val mViews = mutableListOf<View>()

    init {
        // This dimension becomes each bar's width, since it is the first LayoutParams argument,
        // while height fills the parent.
        val lineHeight = dpOf(R.dimen.dp_2)
        val leftMargin = dpOf(R.dimen.dp_4)
        orientation = HORIZONTAL
        repeat(COUNT) { index ->
            val rooView = View(context)
            val param = LayoutParams(lineHeight, LayoutParams.MATCH_PARENT)
            rooView.setBackgroundResource(R.drawable.interactive_audio_level_gray_bg)
            // Only the last bar has no right margin, so the row ends flush with no trailing gap.
            if (index != COUNT - 1) {
                param.rightMargin = leftMargin
            }
            addView(rooView, param)
            mViews.add(rooView)
        }
    }

    fun setReverseLayout(isRevert: Boolean) {
        if (isRevert) {
            // Only the list is reversed, so lighting grows from the right edge while the views
            // stay in place. Calling it with true twice restores the original order, and false
            // changes nothing.
            mViews.reverse()
        }
    }

    fun setLevel(
        levelHeight: Int,
        selectRes: Int = if (ThemeHelper.isTeacherTheme)
            R.drawable.interactive_audio_level_green_bg else R.drawable.interactive_audio_level_blue_bg,
        normalLevelRes: Int = R.drawable.interactive_audio_level_gray_bg,
    ) {
        // Bars with index up to levelHeight - 1 get selectRes. Example: level 3 gives lightHeight
        // 2, so indices 0..2 take selectRes and 3..6 take normalLevelRes.
        val lightHeight = levelHeight - 1
        // A levelHeight of 0 or less lights no bar, and anything from 7 upward lights all seven,
        // because the index never passes 6.
        repeat(COUNT) { index ->
            if (index <= lightHeight) {
                mViews[index].setBackgroundResource(selectRes)
            } else {
                mViews[index].setBackgroundResource(normalLevelRes)
            }
        }
    }
}

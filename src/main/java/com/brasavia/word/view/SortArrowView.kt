/*
 * Stacks two triangle images vertically as a sort indicator, the upper one rotated 180 degrees so
 * the pair points in opposite directions. switchDown tints each one accent or grey from a state
 * string. Until it is first called, neither image has a tint.
 */
package com.brasavia.word.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.brasavia.word.R
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf

class SortArrowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val topAllow: AppCompatImageView = AppCompatImageView(context).apply {
        setImageResource(R.mipmap.desk_triangle)
        rotation = 180f
    }
    private val bottomAllow: AppCompatImageView = AppCompatImageView(context).apply {
        setImageResource(R.mipmap.desk_triangle)
    }

    init {
        orientation = VERTICAL
        // Both arrows are dp_9 wide and dp_5 tall, with a dp_2 gap above the lower one.
        addView(topAllow,LayoutParams(dpOf(R.dimen.dp_9),dpOf(R.dimen.dp_5)))
        addView(bottomAllow,LayoutParams(dpOf(R.dimen.dp_9),dpOf(R.dimen.dp_5)).apply {
            topMargin = dpOf(R.dimen.dp_2)
        })
    }

    // "1" highlights the upper arrow, "2" the lower one; any other state greys out both
    fun switchDown(state: String){
        // Both arrows are retinted on every call, so an old highlight never stays; state "2" greys
        // the top arrow and colors the bottom one.
        topAllow.imageTintList = ColorStateList.valueOf(if (state == "1") colorOf("#02cbb0") else colorOf("#999999"))
        bottomAllow.imageTintList = ColorStateList.valueOf(if (state == "2") colorOf("#02cbb0") else colorOf("#999999"))
    }
}

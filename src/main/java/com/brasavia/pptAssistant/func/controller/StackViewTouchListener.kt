/*
 * Drags a view up and down inside its parent, and treats a gesture that stays within a
 * clickLimitValue square as a click. DOWN starts each gesture and sets the state that MOVE and UP
 * read.
 */
package com.brasavia.pptAssistant.func.controller

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 悬浮按钮的触摸处理：按住上下拖动时在父布局内移动按钮，移动距离小于 clickLimitValue 时当作点击。
 */
class StackViewTouchListener(
    private val stackView: View,
    private val clickLimitValue: Int
) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var offsetY = 0f
    private var isClick = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isClick = true
                downX = event.rawX
                downY = event.rawY
                // Keeps the grab point: with y 300 and rawY 350 the offset is -50, so a finger at
                // rawY 500 places the view at 450.
                offsetY = stackView.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // 还在点击范围内时不移动
                if (isClick && abs(event.rawX - downX) < clickLimitValue && abs(event.rawY - downY) < clickLimitValue) {
                    return true
                }
                // Once the finger leaves the square, the gesture stays a drag until the next DOWN,
                // even if the finger comes back.
                isClick = false
                var y = event.rawY + offsetY
                val parent = stackView.parent
                if (parent is View) {
                    // Limits y to the range from 0 to parent height minus view height. The upper
                    // bound is floored at 0, so a view taller than its parent gets the range 0..0.
                    y = y.coerceIn(0f, (parent.height - stackView.height).coerceAtLeast(0).toFloat())
                }
                stackView.y = y
            }
            MotionEvent.ACTION_UP -> {
                if (isClick) {
                    stackView.performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> isClick = false
            else -> return false
        }
        return true
    }
}

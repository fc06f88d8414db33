package com.brasavia.login.helper

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

/**
 * 点击输入框以外的空白处时收起软键盘
 */
class TouchEmptyCloseKeyBoardUtils {
    /**
     * Called from the activity's onTouchEvent, which only sees touches no view consumed, so a
     * touch down there is a touch on empty space.
     */
    fun autoClose(activity: Activity, event: MotionEvent) {
        if (event.action != MotionEvent.ACTION_DOWN) return
        val focus = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
        focus.clearFocus()
    }
}

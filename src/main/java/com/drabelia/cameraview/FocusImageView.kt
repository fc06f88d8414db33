/*
 * Shows a focus indicator at a tapped point. startFocus centers the view on the point through its
 * margins, shows the focusing image and plays the show animation. onFocusSuccess or onFocusFailed
 * then swaps the image and hides the view 500 ms later on a main-thread coroutine. isFocusing
 * stays true from startFocus until that hide runs.
 */
package com.drabelia.cameraview

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView

import com.drabelia.lib_cameraview.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FocusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG: String = "FocusImageView"
    }


    private var mFocusImg: Int = R.drawable.focus_focusing
    private var mFocusSucceedImg: Int = R.drawable.focus_focused
    private var mFocusFailedImg: Int = R.drawable.focus_focus_failed

    var isFocusing = false
        private set
    private var mAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.focusview_show)

    init {
        visibility = GONE
    }

    private val rxLifeScope: CoroutineScope = MainScope()
    private var focusJob: Job? = null

    //开始聚焦
    fun startFocus(point: Point) {
        isFocusing = true
        // Cancels a pending hide, so a timer left from an earlier focus cannot hide this new one.
        focusJob?.cancel()
        // The parent must supply MarginLayoutParams; otherwise this cast throws
        // ClassCastException.
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // Centers the view on the point. For example, a 100x100 view at (500, 800) gets topMargin
        // 750 and leftMargin 450.
        marginLayoutParams.topMargin = point.y - marginLayoutParams.height / 2
        marginLayoutParams.leftMargin = point.x - marginLayoutParams.width / 2
        layoutParams = marginLayoutParams

        visibility = VISIBLE
        setImageResource(mFocusImg)
        startAnimation(mAnimation)
    }


    /**
     * 对焦成功
     */
    fun onFocusSuccess() {
        setImageResource(mFocusSucceedImg)
        hideImageView()
    }

    /**
     * 对焦失败
     */
    fun onFocusFailed() {
        setImageResource(mFocusFailedImg)
        hideImageView()
    }

    /**
     * 延迟隐藏
     */
    private fun hideImageView() {
        // Only the latest hide survives, so a repeated success or failure call restarts the 500 ms
        // wait.
        focusJob?.cancel()
        focusJob = rxLifeScope.launch {
            delay(500)
            visibility = GONE
            isFocusing = false
        }

    }
}

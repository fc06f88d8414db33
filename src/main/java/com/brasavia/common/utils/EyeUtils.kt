/*
 * Adds a warm, translucent eye-protection overlay on top of an activity's content view, driven by
 * a boolean persisted under key "eye" in the "Config" preferences. openEye and closeEye change the
 * flag and re-apply it at once to the top activity. initEye must be called for the object to
 * receive lifecycle callbacks; after that, every activity that starts re-applies the current
 * state. The overlay is a FrameLayout found and reused through its "Eye" tag, so repeated calls
 * never stack a second layer.
 */
package com.brasavia.common.utils

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.brasavia.common.config.AppInfoHelper
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.PreferenceUtil
import com.drabelia.mkbase.utils.Utils

object EyeUtils : Application.ActivityLifecycleCallbacks {

    private val defaultValue by lazy { AppInfoHelper.StudentPad.isHomeWork }

    /**
     * The setter is private, so the flag only changes through openEye and closeEye, each of which
     * also refreshes the visible activity.
     */
    var eye: Boolean by PreferenceUtil("eye", defaultValue, "Config")
        private set

    fun openEye() {
        eye = true
        useEye(ActivityUtils.getTopActivity())
    }

    fun closeEye() {
        eye = false
        useEye(ActivityUtils.getTopActivity())
    }

    fun initEye() {
        Utils.getApp().registerActivityLifecycleCallbacks(this)
    }

    /**
     * A null activity is ignored. If the content view is not a ViewGroup, the call returns without
     * doing anything.
     */
    private fun useEye(activity: Activity?) {
        if (activity != null) {
            val content = activity.findViewById<View>(android.R.id.content)
            val rootView = (content as? ViewGroup) ?: return
            var eyeView = rootView.findViewWithTag<View>("Eye")
            // When no overlay exists and eye is off, nothing is created. An overlay is only built
            // the first time protection is on for that activity.
            if (eyeView == null) {
                if (eye) {
                    eyeView = FrameLayout(activity).apply {
                        tag = "Eye"
                        setBackgroundColor(getFilterColor())
                    }
                    // MATCH_PARENT in both directions makes the layer cover the whole content
                    // area.
                    val params = WindowManager.LayoutParams().apply {
                        flags =
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.MATCH_PARENT
                    }
                    // The overlay is added after the existing children, so it draws above them.
                    rootView.addView(eyeView, params)
                }
            } else {
                // An existing overlay is recoloured rather than removed. With eye off,
                // getFilterColor returns TRANSPARENT, so the view stays but shows nothing.
                eyeView.setBackgroundColor(getFilterColor())
            }
        }
    }

    /**
     * 获取过滤色
     */
    private fun getFilterColor(): Int {
        if (eye) {
            // Worked values: percent = 0.375, so alpha = 67 (from 67.5), r = 128 (from 128.75), g
            // = 116 (from 116.25) and b = 37 (from 37.5). toInt truncates, and the result is
            // ARGB(67, 128, 116, 37).
            val percent = 30 / 80f
            val alphaBase = 180f
            val blueBase = 60f
            val alpha = (percent * alphaBase).toInt()
            val r = (200 - 190 * percent).toInt()
            val g = (alphaBase - 170 * percent).toInt()
            val b = (blueBase - percent * blueBase).toInt()
            //透明度，             R   G   B
            return Color.argb(alpha, r, g, b)
        }
        return Color.TRANSPARENT
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Using onActivityStarted covers both newly created activities and ones coming back to the
     * foreground, so each picks up a change made while it was hidden.
     */
    override fun onActivityStarted(activity: Activity) {
        useEye(activity)
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

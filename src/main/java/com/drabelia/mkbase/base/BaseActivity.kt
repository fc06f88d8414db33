/*
 * Base activity that sets up the window, content view and status bar in a fixed order inside
 * onCreate: theme, then window flags and cutout mode, then layout and the subclass's initView,
 * then ImmersionBar. Constructor flags drive each step, and open members such as getThemeId,
 * isFullScreen and isUseImmersionBar let subclasses override them.
 */
package com.drabelia.mkbase.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar
import com.drabelia.mkbase.R
import com.drabelia.mkbase.ext.boolOf
import com.drabelia.mkbase.utils.LogUtils
import com.weikaiyun.fragmentation.SupportActivity

abstract class BaseActivity constructor(
    private val layoutRes: Int = 0,
    private val fullScreen: Boolean = false,
    private val screenOn: Boolean = false,
    private val immersionBar: Boolean = true
) : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        //在setContentView()之前初始化
        if (0 != getThemeId()) {
            // Zero means no override, so the activity keeps the theme it already has.
            setTheme(getThemeId())
        }
        super.onCreate(savedInstanceState)

        window.run {
            clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // isFullScreen returns the constructor's fullScreen unless a subclass overrides it;
            // when it is true, the ImmersionBar setup below is skipped as well.
            if (isFullScreen) {
                addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            // Available from API 28; NEVER keeps the window out of the display cutout area, and
            // the attributes are written back so the window applies the change.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            window.attributes = lp
        }


        // Any exception from setContentView or initView is logged and rethrown, so a screen is
        // never left open half built.
        try {
            run {
                // The constructor layout wins over getLayoutId(); if both are zero no content view is
                // set, but initView still runs.
                val layout = if (layoutRes == 0) getLayoutId() else layoutRes
                if (layout != 0) setContentView(layout)
            }
            initView()
            if (screenOn) {
                // keepScreenOn holds the display awake only while this view is shown.
                window.decorView.findViewById<View>(android.R.id.content).keepScreenOn = true
            }
        } catch (e: Exception) {
            LogUtils.t("BaseActivity", e)
            e.printStackTrace()
            throw e
        }

        if (!isFullScreen && isUseImmersionBar()) {
            // Font darkness and colour come from resources, so they can vary by configuration;
            // fitsSystemWindows(true) pads the content clear of the status bar.
            ImmersionBar.with(this)
                .statusBarDarkFont(R.bool.myStatusBarDarkFont.boolOf())
                .keyboardEnable(true)
                .statusBarColor(R.color.myStatusBarColor)
                .fitsSystemWindows(true)
                .init()
        }

    }

    @Deprecated(
        message = "kotlin继承类使用构造方法实现", replaceWith = ReplaceWith("fullScreen: Boolean = true")
    )
    protected open val isFullScreen get() = fullScreen

    protected open fun isUseImmersionBar(): Boolean = immersionBar

    @Deprecated(
        message = "kotlin继承类使用构造方法实现", replaceWith = ReplaceWith(
            "layout: Int = R.layout.xxx"
        )
    )
    protected open fun getLayoutId(): Int = 0

    protected open fun getThemeId() = 0

    /**
     * 初始化view
     */
    protected abstract fun initView()
}

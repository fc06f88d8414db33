/*
 * Gives screen and layout sizes for the app, reading pixels from the application resources. It
 * also fits a content area with the stored PC aspect ratio into the landscape screen. setPcWidth
 * and setPcHeight must run before the first getAppDisplaySize call. Once that call stores a size
 * with a non-zero width and height, the size is reused and never computed again.
 */
package com.brasavia.common.utils

import android.content.res.Configuration
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import kotlin.math.max
import kotlin.math.min

object AppConfig {

    private var displaySize: Size = Size(0, 0)

    /**
     * App显示尺寸
     */
    @JvmStatic
    fun getAppDisplaySize(): Size {
            // The cached size is rebuilt only while one side is still zero. A result with a zero
            // side, such as one from a PC width of 0, is computed again on the next call.
            if (displaySize.width == 0 || displaySize.height == 0) {
                val w = getHorScreenWidth()
                val h = getHorScreenHeight()
                // Example: a 2000x1200 screen gives a ratio of about 1.667. A 1920x1080 PC gives
                // about 1.778, which is greater or equal, so the first branch returns 2000 by 1125
                // and leaves space above and below.
                val ratio: Float = w.toFloat() / h

                //pc分辨率比宽高比大， 则上下留白
                displaySize = if (getPcRatio() >= ratio) {
                    Size(w, (w / getPcRatio()).toInt())
                }
                //pc分辨率比宽高比小， 则左右留白
                else {
                    Size((h * getPcRatio()).toInt(), h)
                }
            }
            return displaySize
        }


    /**
     * 是否没有可用服务， 只能用本地服务
     */
    @JvmStatic
    var onlyUseLauncher: Boolean = false

    /**
     * 是否是平板
     */
    private var isPad: Boolean = false

    @JvmStatic
    fun isPad(): Boolean = isPad

    @JvmStatic
    fun setPad(pad: Boolean) {
        isPad = pad
    }

    /**
     * 横向最大值
     */
    @JvmStatic
    fun getHorScreenWidth(): Int {
            // Taking the larger side gives the landscape width in either orientation, and the
            // smaller side below gives the landscape height.
            return max(getScreenWidth(), getScreenHeight())
        }

    /**
     * 竖向最小值
     */
    @JvmStatic
    fun getHorScreenHeight(): Int {
            return min(getScreenWidth(), getScreenHeight())
        }

    /**
     * 获取屏幕宽度
     */
    @JvmStatic
    fun getScreenWidth(): Int {
            return Utils.getApp().resources.displayMetrics.widthPixels
        }


    /**
     * 获取屏幕高度
     */
    @JvmStatic
    fun getScreenHeight(): Int {
            return Utils.getApp().resources.displayMetrics.heightPixels
        }

    /**竖屏 */
    @JvmStatic
    val isPortrait: Boolean
        get() {
            return Utils.getApp().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }

    /**
     * 获取状态栏的高度
     *
     * @return 状态栏高度（px）
     */
    @JvmStatic
    val statusBarHeight: Int
        get() {
            // The height is read from the system dimen resource named status_bar_height in the
            // android package.
            val resourceId: Int =
                Utils.getApp().resources.getIdentifier("status_bar_height", "dimen", "android")
            return Utils.getApp().resources.getDimensionPixelSize(resourceId)
        }


    private var pcHeight = 0
    private var pcWidth = 0

    @JvmStatic
    fun getPcHeight(): Int = pcHeight

    @JvmStatic
    fun setPcHeight(height: Int) {
        pcHeight = height
    }

    @JvmStatic
    fun getPcWidth(): Int = pcWidth

    @JvmStatic
    fun setPcWidth(width: Int) {
        pcWidth = width
    }


    /**
     * pc分辨率宽高比
     */
    @JvmStatic
    fun getPcRatio(): Float {
            // The ratio is found by float division of the stored PC width by the stored PC height.
            var ratio = 0f
            try {
                ratio = pcWidth.toFloat() / pcHeight
            } catch (e: Exception) {
                LogUtils.eTag("AppConfig", "getPcRatio error")
            }
            return ratio
        }

    class Size(var width: Int, var height: Int)
}

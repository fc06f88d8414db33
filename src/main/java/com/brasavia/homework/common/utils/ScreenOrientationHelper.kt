/*
 * Keeps the app's landscape or portrait choice in a LiveData that starts from a stored preference,
 * and applies that choice to activities. setLandScape updates both the LiveData and the
 * preference, so later reads and the next process start agree. setRequestedOrientation reads the
 * LiveData value and locks an activity to it. isPhone separately classifies the device by its
 * physical screen size.
 */
package com.brasavia.homework.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.lifecycle.MutableLiveData

import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.Utils

import kotlin.jvm.JvmStatic

object ScreenOrientationHelper {

    var ScreenOrientationLiveData: MutableLiveData<String> = MutableLiveData<String>()

    @JvmField
    var ScreenLandscapeLiveData = MutableLiveData<Boolean>(getLandScape())

    @JvmStatic
    fun getLandScape(): Boolean {
        val default = TDevice.isLandscape()
        val sp = SPUtils.getInstance("ScreenOrientation")
        // With no saved entry, the device's current orientation is returned, so the first launch
        // follows how the device is held.
        return sp.getBoolean("ScreenOrientation", default)
    }

    //是否是手机
    fun isPhone(): Boolean {
        val flag = Utils.getApp().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // Width and height in inches, each squared; e.g. 1080 px and 1920 px at 400 dpi give 2.7²
        // and 4.8², a diagonal of about 5.5 inches.
        val x = Math.pow((displayMetrics.widthPixels / displayMetrics.xdpi).toDouble(), 2.0)

        val y = Math.pow((displayMetrics.heightPixels / displayMetrics.ydpi).toDouble(), 2.0)

        val screenInches = Math.sqrt(x + y)
        // Both tests must pass: a diagonal under 7 inches and a layout size class below large.
        return screenInches < 7 && flag < Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @JvmStatic
    fun setLandScape(isLandScape: Boolean) {
        // On the main thread the value is set at once, elsewhere postValue updates observers
        // later, while the preference keeps the choice for getLandScape on the next start.
        if (Looper.myLooper() == Looper.getMainLooper())
            ScreenLandscapeLiveData.value = isLandScape
        else
            ScreenLandscapeLiveData.postValue(isLandScape)
        val sp = SPUtils.getInstance("ScreenOrientation")
        sp.put("ScreenOrientation", isLandScape)
    }

    @JvmStatic
    fun setRequestedOrientation(activity: Activity) {
        LogUtils.eTag("SourceLockedOrientationActivity", ScreenLandscapeLiveData.value)
        // Any value other than true, including an unset one, gives portrait.
        if (ScreenLandscapeLiveData.value == true)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

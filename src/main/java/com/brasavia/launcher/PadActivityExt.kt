package com.brasavia.launcher

import android.content.pm.ActivityInfo
import com.brasavia.common.config.AppInfoHelper
import com.drabelia.mkbase.base.BaseActivity

fun BaseActivity.checkActivityOrientation() {
    // A "behind" orientation is replaced by a fixed one depending on the app type
    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND){
        requestedOrientation = if (AppInfoHelper.TeacherAPP.isApp) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

}

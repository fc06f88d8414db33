/*
 * Launcher that opens TakePhotoActivity in booth mode and then closes itself, once camera and
 * storage permissions are granted; if they are denied, it only closes.
 */
package com.brasavia.launcher

import android.Manifest
import com.brasavia.camera.TakePhotoActivity
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.permission.PermissionUtils

class LauncherDisplayTableActivity :
    BaseLauncherActivity((R.layout.activity_evaluation)) {
    override fun reallyDo() {
        PermissionUtils.request(
            this, {
                TakePhotoActivity.start(this, "MODE_BOOTH", "3", null)
                finish()
            }, { finish() },
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}

/*
 * Launcher that requests storage read and write permissions, then opens the micro-course screen of
 * TeachResourceActivity and finishes; if permission is refused, it only finishes.
 */
package com.brasavia.launcher

import android.Manifest
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.resourcelib.teach_res.TeachResourceActivity
import com.drabelia.mkbase.permission.PermissionUtils

class LauncherMicroCourseActivity : BaseLauncherActivity(R.layout.activity_evaluation) {
    override fun reallyDo() {
        val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionUtils.request(this, {
            TeachResourceActivity.startMicroCourse(this)
            finish()
        }, { finish() }, *permission)
    }
}

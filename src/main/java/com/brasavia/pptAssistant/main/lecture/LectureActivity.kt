/*
 * Hosts the lecture screen, which start launches. initView puts a LectureFragment into
 * fl_container unless one is already present, so a recreated activity keeps its restored fragment
 * instead of adding a second one. It then sets the ENCODING preference once.
 */
package com.brasavia.pptAssistant.main.lecture

import android.content.Context
import android.content.Intent
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.TDevice

class LectureActivity : BaseActivity(R.layout.activity_exercise) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LectureActivity::class.java))
        }
    }

    override fun initView() {
        if (findFragment(LectureFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, LectureFragment.newInstance())
        }
        checkMediaRecord()
    }

    // On first launch, enable encoding when the longer screen side exceeds 2000px
    private fun checkMediaRecord() {
        // The flag defaults to true, so only the first run measures the screen. After that,
        // ENCODING keeps its stored value.
        if (SPUtils.getInstance().getBoolean("MediaRecordCheckFirst", true)) {
            val size = TDevice.getRealSize()
            // Example: a 1080x2340 screen gives 2340 > 2000, so ENCODING is true; a 1920x1080
            // screen gives false.
            if (maxOf(size[0], size[1]) > 2000) {
                SPUtils.getInstance().put("ENCODING", true)
            } else {
                SPUtils.getInstance().put("ENCODING", false)
            }
            SPUtils.getInstance().put("MediaRecordCheckFirst", false)
        }
    }
}

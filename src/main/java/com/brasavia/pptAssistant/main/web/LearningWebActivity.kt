/*
 * Opens the JS-bridge browser screen for an external url. `start` packs the url and landscape flag
 * into an `MKWebConfig`, stores it as JSON under the "config" extra, and the activity builds its
 * page through `LearningWebFragment`.
 */
package com.brasavia.pptAssistant.main.web

import android.app.Activity
import android.content.Intent
import com.brasavia.browser.MKBrowserActivity
import com.brasavia.browser.MKBrowserFragment
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.model.MKWebConfig

/**
 * 通用jsBridge webView，通过外部url访问
 */
class LearningWebActivity : MKBrowserActivity() {
    override fun getFragmentNewInstance(config: MKWebConfig): MKBrowserFragment {
        return LearningWebFragment.newInstance(config)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, url: String?, isLandscape: Boolean) {
            activity.startActivity(Intent(activity, LearningWebActivity::class.java).apply {
                putExtra(
                    "config",
                    GsonUtil.jsonCreate(MKWebConfig(false, "", url ?: "").apply {
                        landscape = isLandscape
                    })
                )
            })
        }
    }
}

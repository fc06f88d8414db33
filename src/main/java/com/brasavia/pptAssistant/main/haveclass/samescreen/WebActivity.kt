/*
 * Browser activity for this flow. start serializes the web config to JSON under the extra named
 * config and launches this activity. The fragment factory override answers with a WebFragment
 * built from the same config through newInstance1.
 */
package com.brasavia.pptAssistant.main.haveclass.samescreen

import android.content.Context
import android.content.Intent
import com.brasavia.browser.MKBrowserActivity
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.model.MKWebConfig

class WebActivity : MKBrowserActivity() {
    companion object {
        fun start(
            context: Context,
            config: MKWebConfig
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("config", GsonUtil.jsonCreate(config))
            context.startActivity(intent)
        }
    }

    override fun getFragmentNewInstance(config: MKWebConfig): WebFragment {
        return WebFragment.newInstance1(config)
    }
}

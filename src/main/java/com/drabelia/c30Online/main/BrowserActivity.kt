/*
 * A browser activity that shows its page in a WebFragment and is started with its MKWebConfig
 * passed as JSON.
 */
package com.drabelia.c30Online.main

import android.content.Context
import android.content.Intent
import com.brasavia.browser.MKBrowserActivity
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.model.MKWebConfig

class BrowserActivity : MKBrowserActivity() {

    override fun getFragmentNewInstance(config: MKWebConfig): WebFragment {
        return WebFragment.newInstance1(config)
    }

    companion object {
        fun start(context: Context, config: MKWebConfig) {
            val intent = Intent(context, BrowserActivity::class.java)
            // The receiving activity is expected to read the config back as a JSON string under
            // the "config" key.
            intent.putExtra("config", GsonUtil.jsonCreate(config))
            context.startActivity(intent)
        }
    }
}

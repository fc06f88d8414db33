/*
 * Opens a web page screen whose settings come from an MKWebConfig passed as JSON, and builds the
 * page's fragment from that config.
 */
package com.drabelia.c30Online.main

import android.content.Context
import android.content.Intent

import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.model.MKWebConfig

class WebActivity : WebViewActivity() {
    companion object {
        fun start(context:Context,config: MKWebConfig){
            val starter = Intent(context, WebActivity::class.java).apply {
                // The config is serialised with GsonUtil and stored under the "config" key.
                putExtra("config", GsonUtil.jsonCreate(config))
            }
            context.startActivity(starter)
        }
    }

    override fun getFragmentNewInstance(config: MKWebConfig): AppWebFragment {
        // Fragment creation goes through AppWebFragment.newInstance1 with the given config.
        return AppWebFragment.newInstance1(config)
    }
}

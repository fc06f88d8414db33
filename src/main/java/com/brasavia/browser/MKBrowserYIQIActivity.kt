/*
 * Opens a web page screen like MKBrowserActivity, but with config.isYiqikaoyue forced on, and
 * hands the JSON-serialized MKWebConfig to the base MKWebViewActivity under the "config" extra.
 * Unlike MKBrowserActivity, it adds no reorder or keep-screen-on flag and overrides only
 * getFragmentNewInstance.
 */
package com.brasavia.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.MKWebViewActivity
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.replaceUserParameter

open class MKBrowserYIQIActivity @JvmOverloads constructor(@LayoutRes res: Int = R.layout.activity_browser) : MKWebViewActivity(res) {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String = "", configBlock: ((MKWebConfig) -> Unit)? = null) {
            val config = MKWebConfig()
            // configBlock runs first, so a url it sets overrides the url argument, which is used
            // only if the block left config.url empty.
            configBlock?.invoke(config)
            if (config.url.isEmpty()) {
                config.url = url
            }
            if (config.replaceUserParameter) {
                config.url = config.url.replaceUserParameter()
            }
            // Set after configBlock, so callers cannot switch it off here; startResult sets it the
            // same way.
            config.isYiqikaoyue = true
            val intent = Intent(context, MKBrowserYIQIActivity::class.java)
            intent.putExtra("config", GsonUtil.jsonCreate(config))
            // With a null context the intent is built but nothing is started.
            context?.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun startResult(activity: Activity, url: String = "", configBlock: ((MKWebConfig) -> Unit)? = null, callback: DLauncher.Callback? = null) {
            val config = MKWebConfig()
            configBlock?.invoke(config)
            if (config.url.isEmpty()) {
                config.url = url
            }
            if (config.replaceUserParameter) {
                config.url = config.url.replaceUserParameter()
            }
            config.isYiqikaoyue = true
            val intent = Intent(activity, MKBrowserYIQIActivity::class.java)
            intent.putExtra("config", GsonUtil.jsonCreate(config))
            // The result set in finish is delivered to callback through DLauncher.
            DLauncher.init(activity).startActivityForResult(intent, callback)
        }
    }


    override fun finish() {
        // Always RESULT_OK with an empty intent, so a startResult caller learns only that the
        // screen closed.
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    override fun getFragmentNewInstance(config: MKWebConfig): MKBrowserFragment {
        return MKBrowserFragment.newInstance(config)
    }

    override fun onBackPressedSupport() {
        // finish runs after the base back handling in every case.
        super.onBackPressedSupport()
        finish()
    }

}

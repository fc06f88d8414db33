/*
 * Opens a web page screen from an MKWebConfig built by the companion launchers. They serialize the
 * config to JSON under the "config" extra for the base MKWebViewActivity, and this class supplies
 * that base with the fragments to host. finish reports RESULT_OK, which startResult callers
 * receive.
 */
package com.brasavia.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.MKWebViewActivity
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.replaceUserParameter

open class MKBrowserActivity @JvmOverloads constructor(@LayoutRes res:Int = R.layout.activity_browser) : MKWebViewActivity(res) {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String = "", configBlock: ((MKWebConfig) -> Unit)? = null) {
            val config = MKWebConfig()
            configBlock?.invoke(config)
            if (config.url.isEmpty()) {
                config.url = url
            }
            if (config.replaceUserParameter) {
                config.url = config.url.replaceUserParameter()
            }
            val intent = Intent(context, MKBrowserActivity::class.java)
            // Moves an instance already in the task to the front instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("config", GsonUtil.jsonCreate(config))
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
            val intent = Intent(activity, MKBrowserActivity::class.java)
            intent.putExtra("config", GsonUtil.jsonCreate(config))
            // Unlike start, this adds no reorder flag, and the result set in finish reaches
            // callback through DLauncher.
            DLauncher.init(activity).startActivityForResult(intent, callback)
        }
    }


    override fun finish() {
        // Always RESULT_OK with an empty intent, whatever way the page was left.
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun getFragmentNewInstance(config: MKWebConfig): MKBrowserFragment {
        return MKBrowserFragment.newInstance(config)
    }

    override fun getX5FragmentNewInstance(config: MKWebConfig): MKX5BrowserFragment {
        return MKX5BrowserFragment.newInstance(config)
    }

    override fun onBackPressedSupport() {
        // finish runs after the base back handling in every case, which also sets the OK result.
        super.onBackPressedSupport()
        finish()
    }

}

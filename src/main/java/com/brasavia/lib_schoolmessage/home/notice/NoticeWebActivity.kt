/*
 * Shows a web page inside NoticeWebFragment. The companion launchers build an MKWebConfig, let the
 * caller adjust it, settle the URL and pass the config as JSON in the "config" extra. startResult
 * also routes the outcome to a DLauncher callback.
 */
package com.brasavia.lib_schoolmessage.home.notice

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brasavia.browser.R
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.MKWebViewActivity
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.replaceUserParameter

class NoticeWebActivity(layoutResId: Int = R.layout.activity_browser) : MKWebViewActivity(layoutResId) {

    override fun finish() {
        // This is set before super.finish so that the launching screen receives OK with an empty
        // Intent.
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    override fun initView() {
        super.initView()
        // Adding is skipped when a fragment is already present, as after recreation, so two copies
        // are never stacked.
        if (findFragment(NoticeWebFragment::class.java) == null) {
            loadRootFragment(R.id.fragment_content, NoticeWebFragment.newInstance(config))
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // This runs after the base back handling, so back always closes this screen.
        finish()
    }

    override fun isUseImmersionBar(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String = "", configBlock: ((MKWebConfig) -> Unit)? = null) {
            val config = MKWebConfig()
            configBlock?.invoke(config)
            // A URL set inside configBlock wins, and the url argument fills in only when it is
            // empty. For example, a block that sets "a" with the argument "b" gives "a".
            config.url = config.url.ifEmpty { url }
            if (config.replaceUserParameter) {
                config.url = config.url.replaceUserParameter()
            }
            // With a null context, nothing is started.
            context?.startActivity(Intent(context, NoticeWebActivity::class.java).apply {
                putExtra("config", GsonUtil.jsonCreate(config))
            })
        }

        @JvmStatic
        @JvmOverloads
        fun startResult(
            activity: Activity,
            url: String = "",
            configBlock: ((MKWebConfig) -> Unit)? = null,
            callback: DLauncher.Callback? = null
        ) {
            val config = MKWebConfig()
            configBlock?.invoke(config)
            config.url = config.url.ifEmpty { url }
            if (config.replaceUserParameter) {
                config.url = config.url.replaceUserParameter()
            }
            val intent = Intent(activity, NoticeWebActivity::class.java).apply {
                putExtra("config", GsonUtil.jsonCreate(config))
            }
            DLauncher.init(activity).startActivityForResult(intent, callback)
        }
    }
}

/*
 * Opens a web page in a hosted fragment, driven by a config passed as JSON. start and startResult
 * build the config: they let the caller adjust it, fall back to the url argument, optionally swap
 * user parameters into the URL, and place it in the "config" extra. initView reads the extra back,
 * picks the X5 or the standard fragment, settles the screen orientation from the config flags and
 * a shared view model, and loads the fragment once. finish always reports RESULT_OK, so a
 * startResult callback gets that result however the page was left.
 */
package com.drabelia.c30Online.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo

import androidx.lifecycle.ViewModelProvider

import com.drabelia.c30Online.R
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.AndroidBug5497Workaround
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkwebview.model.MKWebConfig
import com.drabelia.mkwebview.model.OrientationViewModel
import com.drabelia.mkwebview.model.replaceUserParameter
import com.drabelia.mkwebview.x5webview.MKX5WebViewFragment

/**
 *  webview
 *
 */
open class WebViewActivity(layoutResID: Int = R.layout.activity_browser) : BaseActivity(layoutResID) {
    
    override fun finish() {
        // The result intent is empty, so callers get only the result code and no data.
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    /**
     * These defaults stay in use when the intent has no "config" extra that can be parsed.
     */
    protected var config: MKWebConfig = MKWebConfig()

    private val orientationViewModel by lazy<OrientationViewModel> {
        // Scoped to this activity and first created when initView reads isSupportRotation.
        ViewModelProvider(this).get(OrientationViewModel::class.java)
    }


    override fun initView() {
        AndroidBug5497Workaround.assistActivity(this)
        intent?.run {
            GsonUtil.json2Bean(getStringExtra("config"), MKWebConfig::class.java)?.run {
                config = this
            }
        }

        // The fragment is built from config before the rotation override below changes the flags.
        val fragment = if (config.isOpenTencentX5) {
            getX5FragmentNewInstance(config)
        } else {
            getFragmentNewInstance(config)
        }
        // Clearing landscape and portrait makes the orientation choice below fall through to the
        // sensor branch.
        if (orientationViewModel.isSupportRotation) {
            config.supportRotation = true
            config.landscape = false
            config.portrait = false
        }
        when {
            // Branch order sets priority: if both flags are true, landscape wins. With neither
            // flag set and supportRotation false, the current orientation is locked, so a device
            // held sideways stays landscape.
            config.landscape -> {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
            config.portrait -> {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
            !config.supportRotation -> {
                val isLandscape = TDevice.isLandscape()
                setRequestedOrientation(if (isLandscape) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                })
            }
            else -> {
                // Reached only when supportRotation is true and neither fixed flag is set.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
        }

        // The lookup is by class, so a restored fragment of the same type is not added a second
        // time.
        if (findFragment(fragment.javaClass) == null) {
            loadRootFragment(R.id.fragment_content, fragment)
        }
    }

    /**
     * Open so subclasses can supply their own fragment type for the standard path.
     */
    open fun getFragmentNewInstance(config: MKWebConfig): WebViewFragment {
        return WebViewFragment.newInstance(config)
    }

    open fun getX5FragmentNewInstance(config: MKWebConfig): MKX5WebViewFragment {
        return MKX5WebViewFragment.newInstance(config)
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // finish runs after the base back handling in every case, which closes the activity.
        finish()
    }

    companion object {
        
        @JvmOverloads @JvmStatic
        fun start(context: Context?, url: String = "", configBlock: ((MKWebConfig) -> Unit)? = null) {
            // configBlock runs first, so a URL it sets wins over the argument. For example, a
            // block setting "a" with url "b" keeps "a". User parameters are then swapped into
            // whichever URL was kept.
            val config = MKWebConfig()
            configBlock?.invoke(config)
            if (config.url.isEmpty()) {
                config.url = url
            }
            if (config.replaceUserParameter) {
                config.url = config.url.replaceUserParameter()
            }
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("config", GsonUtil.jsonCreate(config))
            }
            // With a null context, no activity is started.
            context?.startActivity(intent)
        }
        
        @JvmOverloads @JvmStatic
        fun startResult(activity: Activity, url: String = "", configBlock: ((MKWebConfig) -> Unit)? = null, callback: DLauncher.Callback? = null) {
            // The config is built the same way as in start, but the launch goes through DLauncher
            // so callback receives the result code set in finish.
            val config = MKWebConfig()
            configBlock?.invoke(config)
            if (config.url.isEmpty()) {
                config.url = url
            }
            if (config.replaceUserParameter) {
                config.url = config.url.replaceUserParameter()
            }
            val intent = Intent(activity, WebViewActivity::class.java).apply {
                putExtra("config", GsonUtil.jsonCreate(config))
            }
            DLauncher.init(activity).startActivityForResult(intent, callback)
        }
    }
}

/*
 * Opens a web page in an Activity hosting one web fragment, driven by an MKWebConfig passed as a
 * JSON string extra named "config". The start helpers build the config through an optional block,
 * fall back to the url argument, optionally rewrite user parameters, serialize it and launch,
 * either directly or through DLauncher for a result. On initView the config is read back, either
 * the Tencent X5 or the standard fragment is chosen, the screen orientation is resolved, and the
 * fragment is loaded unless it already exists.
 */
package com.drabelia.mkwebview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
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
 * Subclasses may supply their own layout and override the two fragment factory methods.
 */
open class MKWebViewActivity(layoutResId: Int = R.layout.activity_browser) : BaseActivity(layoutResId) {
    protected var config = MKWebConfig()

    companion object {
        @JvmOverloads
        @JvmStatic
        fun start(context: Context?, url: String = "", configBlock: ((config: MKWebConfig) -> Unit)? = null) {
            val config = MKWebConfig().apply { configBlock?.invoke(this) }
            // The url argument is only a fallback: if the block sets url "b" and the argument is
            // "a", "b" is used.
            if (config.url.isEmpty()) config.url = url

            if (config.replaceUserParameter)
                config.url = config.url.replaceUserParameter()
            val intent = Intent(context, MKWebViewActivity::class.java)
            intent.putExtra("config", GsonUtil.jsonCreate(config))
            context?.startActivity(intent)
        }

        @JvmOverloads
        @JvmStatic
        fun startResult(activity: Activity, url: String = "", configBlock: ((config: MKWebConfig) -> Unit)? = null, callback: DLauncher.Callback? = null) {
            val config = MKWebConfig().apply { configBlock?.invoke(this) }
            if (config.url.isEmpty()) config.url = url
            if (config.replaceUserParameter) config.url = config.url.replaceUserParameter()
            val intent = Intent(activity, MKWebViewActivity::class.java).apply { putExtra("config", GsonUtil.jsonCreate(config)) }
            DLauncher.init(activity).startActivityForResult(intent, callback)
        }
    }

    private val orientationViewModel: OrientationViewModel by lazy {
        ViewModelProvider(this).get(OrientationViewModel::class.java)
    }


    override fun finish() {
        // 指定返回结果
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored Intent so later reads of intent see the new extras.
        setIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun initView() {
        AndroidBug5497Workaround.assistActivity(this) //软键盘遮挡输入框
        if(intent != null){
            // Without a config extra the page cannot be built, so the Activity closes immediately.
            if(intent.getStringExtra("config") == null){
                finish()
                return
            }
            val config = GsonUtil.json2Bean(intent.getStringExtra("config"), MKWebConfig::class.java)
            // If parsing fails, the default MKWebConfig is kept.
            if (config != null) {
                this.config = config
            }
        }
        val fragment = if (config.isOpenTencentX5) getX5FragmentNewInstance(config) else getFragmentNewInstance(config)
        //支持旋转时不强制横屏或竖屏
        if (orientationViewModel.isSupportRotation) {
            config.supportRotation = true
            config.landscape = false
            config.portrait = false
        }
        // Precedence is landscape, then portrait, then sensor rotation; otherwise the current
        // orientation is locked.
        requestedOrientation = when {
            config.landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //强制横屏
            config.portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //强制竖屏
            config.supportRotation -> ActivityInfo.SCREEN_ORIENTATION_SENSOR //使用传感器 , 支持横竖屏旋转
            else -> if (TDevice.isLandscape()) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //跟随当前屏幕方向
        }
        // Skips loading when a fragment of this class is already present, so recreation does not
        // add a second one.
        if (findFragment(fragment::class.java) == null) {
            loadRootFragment(R.id.fragment_content, fragment)
        }
    }

    open fun getFragmentNewInstance(config: MKWebConfig): MKWebViewFragment {
        return MKWebViewFragment.newInstance(config)
    }

    open fun getX5FragmentNewInstance(config: MKWebConfig): MKX5WebViewFragment {
        return MKX5WebViewFragment.newInstance(config)
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // Closes the Activity after the base back handling, which also sets the result in finish.
        finish()
    }

}

/*
 * Shows a web page in a bridged web view and wires back navigation to both a native back button
 * and a "back" call from the page. When the page calls "pushFrom", it opens another instance of
 * this fragment for the URL it sends; newInstance packs the page settings into a JSON "config"
 * argument.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.view.View
import com.brasavia.browser.MKBrowserFragment
import com.brasavia.word.R
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.model.MKWebConfig

/**
 * Describe : 浏览器页面
 */
class WordBrowserFragment : MKBrowserFragment() {
    /**
     * Returns false so this fragment never consumes a back press itself.
     */
    override fun onBackPressedSupport(): Boolean = false

    override fun initView() {
        super.initView()
        val mBridgeWebView = this.mBridgeWebView
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            _mActivity.onBackPressed()
        }
        mBridgeWebView.registerHandler("back") { _, _ ->
            _mActivity.onBackPressed()
        }
        mBridgeWebView.registerHandler("pushFrom") { data, _ ->
            val dataMap = GsonUtil.json2Map(data)
            // The cast fails if the JSON has no "url" key or its value is not a string.
            _mActivity.start(newInstance(url = dataMap["url"] as String))
        }
    }

    companion object {
        fun newInstance(showNav: Boolean = false, title: String = "", url: String): WordBrowserFragment {
            return WordBrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("config", MKWebConfig().apply {
                        this.url = url
                        this.showNav = showNav
                        this.showWebTitle = false
                        this.title = title
                    }.toJson())
                }
            }
        }
    }
}

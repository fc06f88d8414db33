/*
 * Keeps one shared verification WebView and routes the local page's bridge events to whichever
 * callback was set last. init creates and configures the view, then loads the page. loadById
 * reloads the page and registers the close and code handlers. AuthDialogFragment calls loadById on
 * dismiss, so every showing starts from a fresh page. init must run before any other member is
 * used.
 */
package com.drabelia.tchlogin.auth

import android.content.Context
import android.util.Size
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkwebview.FixedBridgeWebView
import com.drabelia.tchlogin.auth.bean.ResultBean

/**
 * 验证页面的加载与回调处理
 */
object AuthHelper {
    const val TAG = "AuthHelper"
    /**
     * Each setCallback replaces the previous callback. It is not cleared on dismiss, so a later
     * page event still reaches the last one set.
     */
    private var callback: OnAuthCallback? = null
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var mFixedBridgeWebView: FixedBridgeWebView // 验证页面

    internal var viewSize: Size? = null

    fun init(context: Context, owner: LifecycleOwner) {
        mFixedBridgeWebView = FixedBridgeWebView(context)
        mFixedBridgeWebView.settings.javaScriptEnabled = true
        mFixedBridgeWebView.settings.allowFileAccess = true
        mFixedBridgeWebView.isHorizontalScrollBarEnabled = false
        mFixedBridgeWebView.isVerticalScrollBarEnabled = false
        loadById()
    }

    /**
     * The dialog is dismissed before the caller's lambda runs. If dialog is null, only the lambda
     * runs, and a close event does nothing.
     */
    fun setCallback(dialog: DialogFragment?, callback: (String) -> Unit) {
        this.callback = object : OnAuthCallback {
            override fun onAuthSuccessNew(verificationCode: String) {
                dialog?.dismiss()
                callback(verificationCode)
            }

            override fun onCloseAuth() {
                dialog?.dismiss()
            }
        }
    }

    fun loadById() {
        // The params stay null until the view has a parent, so the resize only applies once the
        // dialog has added the view.
        mFixedBridgeWebView.layoutParams?.apply {
            height = dpOf(317f)
            width = dpOf(320f)
            mFixedBridgeWebView.layoutParams = this
        }
        mFixedBridgeWebView.loadUrl("file:///android_asset/auth/auth.html")
        mFixedBridgeWebView.registerHandler("clickClose") { data, function ->
            LogUtils.iTag(AuthHelper.TAG, "clickClose关闭 = $data")
            callback?.onCloseAuth()

        }
        mFixedBridgeWebView.registerHandler("onCodeGet") { data, function ->
            LogUtils.iTag(AuthHelper.TAG, "code获取 onCodeGet = $data")
            // If parsing yields null, neither callback fires and the dialog stays open.
            val model = GsonUtil.json2Bean(data, ResultBean::class.java)
            if (model != null) {
                // Both fields must be non-empty. Payload with deviceToken "t" and data "" closes
                // the dialog instead of succeeding.
                if (!model.deviceToken.isNullOrEmpty() && !model.data.isNullOrEmpty()) {
                    LogUtils.iTag(AuthHelper.TAG, "bean获取 model = $model")
                    // The caller receives the bean serialized again, with all four fields, not the
                    // raw payload.
                    callback?.onAuthSuccessNew(model.toJson())
                } else {
                    callback?.onCloseAuth()
                }
            }
        }
    }

    interface OnAuthCallback {
        fun onAuthSuccessNew(verificationCode: String)
        fun onCloseAuth()
    }

}

/*
 * Owns one shared web view that shows a bundled auth page and turns the page's bridge messages
 * into a callback. init has to run first, because it creates the view that everything else reads,
 * then loadById resets its size, reloads the page and registers the handlers. setCallback stores
 * one handler at a time, replacing any earlier one. If an onCodeGet message parses with both
 * deviceToken and data non-empty, the result goes out as JSON through the success path. If either
 * field is empty, or the page sends clickClose, the close path runs.
 */
package com.brasavia.lib_auth.auth

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.brasavia.lib_auth.R
import com.brasavia.lib_auth.auth.bean.ResultBean
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkwebview.FixedBridgeWebView

object AuthHelper {
    const val TAG = "AuthHelper"

    /**
     * lateinit, so reading it before init throws.
     */
    lateinit var mFixedBridgeWebView: FixedBridgeWebView

    internal var viewSize: Size? = null

    fun init(context: Context,owner: LifecycleOwner) {
        mFixedBridgeWebView = FixedBridgeWebView(context).apply {
            this.settings.javaScriptEnabled = true
            this.settings.allowFileAccess = true
            //隐藏掉滚动条
            this.isHorizontalScrollBarEnabled = false
            this.isVerticalScrollBarEnabled = false
        }
        loadById()
    }

    private var callback: OnAuthCallback? = null


    class Size(val width: Int, val height: Int)


    /**
     * Both paths dismiss the given dialog first, and a null dialog only skips that step. The
     * caller's lambda is called on success only.
     */
    fun setCallback(dialog: DialogFragment?,callback: (String)->Unit) {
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

    interface OnAuthCallback {
        fun onAuthSuccessNew(verificationCode: String)
        fun onCloseAuth()
    }

    fun  loadById() {
        mFixedBridgeWebView.layoutParams?.apply {
          height = R.dimen.dp_300.dpOf()
          width = R.dimen.dp_300.dpOf()
          mFixedBridgeWebView.layoutParams = this
      }
        mFixedBridgeWebView.loadUrl("file:///android_asset/auth/auth.html")
        //添加回调
        mFixedBridgeWebView.registerHandler("clickClose") { _, _ ->
            callback?.onCloseAuth()
        }
        mFixedBridgeWebView.registerHandler("onCodeGet") { data, _ ->
            LogUtils.iTag(TAG, "code获取 onCodeGet = $data")
          val model = GsonUtil.json2Bean(data, ResultBean::class.java)
            if (model != null) {
                // A message that parses to null calls neither path, so the dialog stays open.
                if (!model.deviceToken.isNullOrEmpty() && !model.data.isNullOrEmpty()) {
                    LogUtils.iTag(TAG, "bean获取 model = $model")
                    callback?.onAuthSuccessNew(model.toJson())
                } else {
                    callback?.onCloseAuth()
                }
            }
        }
    }
}

/*
 * Shares links and text to QQ, either through the Tencent SDK or through a send intent aimed at
 * the QQ app. One Tencent instance lives in the companion object and is shared by every QQPlatform
 * object. init creates it lazily, and recycle releases it so the next init builds a fresh one.
 * shareURL builds a Bundle and routes on obj.share: 300 goes to shareToQQ and any other value goes
 * to shareToQzone. The text paths skip the SDK and start QQ's JumpActivity directly.
 */
package com.brasavia.pptAssistant.utils.thirdshare

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQPlatform : IPlatform {
    companion object {
        const val QQ_APP_ID_DATEDU = "YOUR_QQ_APP_ID_DATEDU"
        const val QQ_APP_ID_DRABELIA = "YOUR_QQ_APP_ID_DRABELIA"
        val TAG = "QQPlatform"
        /**
         * Shared, nullable SDK handle; set only by init and cleared only by recycle.
         */
        private var mTencentApi: Tencent? = null

        /**
         * Creates the handle only while it is null, so later calls reuse the first instance
         * whatever context they pass. The package name "com.brasavia.pptAssistant" selects
         * QQ_APP_ID_DATEDU, and any other package selects QQ_APP_ID_DRABELIA.
         */
        fun init(context: Context) {
            if (mTencentApi == null) {
                mTencentApi = Tencent.createInstance(
                    if (AppUtils.getAppPackageName() == "com.brasavia.pptAssistant")
                        QQ_APP_ID_DATEDU
                    else
                        QQ_APP_ID_DRABELIA, context
                )
            }
        }

        // 分享结果不做处理
        private val mIUiListenerWrap = object : IUiListener {
            override fun onError(errorReason: UiError) {
            }


            override fun onComplete(o: Any) {
            }


            override fun onCancel() {
            }
        }

        /**
         * Joins the three error fields, e.g. code -6, message "x", detail "y" gives "code = -6
         * ,msg = x ,detail=y".
         */
        fun parseUiError(e: UiError): String {
            return "code = " + e.errorCode + " " + "," + "msg = " + e.errorMessage + " " + "," +
                    "detail=" + e.errorDetail
        }
    }

    /**
     * Walks every installed package (flags 0) and returns true on the first exact match of the QQ
     * package name.
     */
    private fun isQQClientAvailable(context: Context): Boolean {
        val packageManager = context.packageManager
        val pinfo = packageManager.getInstalledPackages(0)
        for (pi in pinfo) {
            val packageName = pi.packageName
            if (packageName == "com.tencent.mobileqq") {
                return true
            }
        }
        return false
    }

    /**
     * Relies on AppUtils for the same package-name check.
     */
    override fun isInstall(context: Context): Boolean {
        return if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            true
        } else false
    }

    /**
     * Adds each string only when it is non-empty, so an empty title leaves the key absent rather
     * than empty. cflag 0x01 is added only for shareTarget 301. The ark info key is always set to
     * a fixed string.
     */
    private fun buildCommonBundle(
        title: String, summary: String, targetUrl: String,
        shareTarget: Int
    ): Bundle {
        val params = Bundle()
        if (!TextUtils.isEmpty(title)) {
            params.putString("title", title)
        }
        if (!TextUtils.isEmpty(summary)) {
            params.putString("summary", summary)
        }
        if (!TextUtils.isEmpty(targetUrl)) {
            params.putString("targetUrl", targetUrl)
        }
        if (!TextUtils.isEmpty(AppUtils.getAppName())) {
            params.putString("appName", AppUtils.getAppName())
        }
        if (shareTarget == 301) {
            params.putInt("cflag", 0x01)
        }
        params.putString("share_to_qq_ark_info", "ask return key")
        return params
    }

    /**
     * 分享链接到QQ好友或QQ空间
     *
     * @param context 需为Activity
     * @param obj      分享对象
     */
    override fun shareURL(context: Context, obj: ShareModel) {
        // Ensures mTencentApi is non-null before the !! dereferences below.
        init(context)
        if (obj.share == 300) { // QQ好友
            // Because this branch runs only when obj.share is 300, buildCommonBundle never adds
            // cflag here.
            val bundle = buildCommonBundle(obj.title, obj.description, obj.url, obj.share)
            bundle.putInt("req_type", 1)
            if (!TextUtils.isEmpty(obj.thumbPath)) {
                bundle.putString("imageUrl", obj.thumbPath)
            }
            // A non-Activity context, such as the application context, fails this cast with
            // ClassCastException.
            mTencentApi!!.shareToQQ(context as Activity, bundle, mIUiListenerWrap)
        } else {
            // Unlike the QQ branch, this path puts every string unconditionally, even empty ones.
            // It sends the thumbnail as a one-element list.
            val imageUrls = arrayListOf<String>()
            val bundle = Bundle()
            bundle.putInt("req_type", 1)
            bundle.putString("appName", AppUtils.getAppName())
            bundle.putString("summary", obj.description)
            bundle.putString("title", obj.title)
            bundle.putString("targetUrl", obj.url)
            imageUrls.add(obj.thumbPath)
            bundle.putStringArrayList("imageUrl", imageUrls)
            mTencentApi!!.shareToQzone(context as Activity, bundle, mIUiListenerWrap)
        }
    }

    override fun shareText(context: Context, obj: ShareModel) {
        init(context)
        // Sends only obj.title as the text. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
        // non-Activity context.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4eab")
        shareIntent.putExtra(Intent.EXTRA_TEXT, obj.title)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.component = ComponentName(
            "com.tencent.mobileqq",
            "com.tencent.mobileqq.activity.JumpActivity"
        )
        // If QQ is missing, startActivity throws. The exception is caught here, a toast is shown,
        // and the error is logged instead of crashing.
        try {
            context.startActivity(shareIntent)
        } catch (e: Exception) {
            ToastUtil.showToast("\u8f6c\u53d1\u5931\u8d25")
            LogUtils.iTag("QQPlatform error:", e.toJson())
        }
    }

    fun shareQQ(mContext: Context, content: String) {
        init(mContext)
        // When QQ is not installed, this method does nothing and gives no feedback. It has no
        // try/catch around startActivity.
        if (isInstall(mContext)) {
            val share_intent = Intent(Intent.ACTION_SEND)
            share_intent.type = "text/plain"
            share_intent.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4eab")
            share_intent.putExtra(Intent.EXTRA_TEXT, content)
            share_intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            share_intent.component = ComponentName(
                "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
            mContext.startActivity(share_intent)
        }
    }

    /**
     * Must follow init: while mTencentApi is null the !! throws NullPointerException. After this
     * runs, the next init creates a new instance.
     */
    fun recycle() {
        mTencentApi!!.releaseResource()
        mTencentApi = null
    }
}

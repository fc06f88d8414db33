/*
 * Shows an agreement consent dialog that holds the app until the user answers. The companion's
 * showDialogIfNoConfirm creates the dialog, makes it non-cancelable and hands it the listener, and
 * onCreate then routes four text views to onClick. Confirming dismisses the dialog, stores the
 * agreement flag and notifies the listener, while cancelling exits the app. The two link views
 * open BrowserActivity over the dialog with the page for the chosen document.
 */
package com.drabelia.c30Online.main.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppCompanyType
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.c30Online.R
import com.drabelia.c30Online.main.BrowserActivity
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkwebview.model.MKWebConfig

class PrivacyDialog(private val mContext: Context) : Dialog(mContext, R.style.DialogMircoTheme), View.OnClickListener {

    /**
     * Set only by showDialogIfNoConfirm; when it is null, confirm still dismisses the dialog and
     * stores the flag but notifies no one.
     */
    private var mListener: DialogClickListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_dialog_layout)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            // Back press and outside touch cannot close the dialog, so exiting the app is the only
            // way out besides confirming.
            R.id.tv_cancel -> AppUtils.exitApp()
            R.id.tv_confirm -> {
                dismiss()
                // Stored before the listener runs, so a later showDialogIfNoConfirm returns early
                // once this flag reads back as confirmed.
                PreferenceHelper.saveAgreementConfirm(true)
                mListener?.onConfirmClick()
            }
            R.id.tv_privacy_policy -> {
                // A true isFastClick() drops the tap, so quick repeated taps do not start several
                // browser pages.
                if (C30Utils.isFastClick()) {
                    return
                }
                // The dialog stays open beneath the page; the web title is hidden, the nav bar is
                // shown and tool visibility follows C30Utils.showTool.
                val webConfig = MKWebConfig(false,
                        "隐私政策", "https://agreement.example/commont/privacyagreement.html")
                webConfig.showWebViewTool = C30Utils.showTool
                webConfig.showWebTitle = false
                webConfig.showNav = true
                BrowserActivity.start(mContext, webConfig)
            }
            R.id.tv_user_agreement -> {
                if (C30Utils.isFastClick()) {
                    return
                }
                val webConfig = MKWebConfig(false,
                        "用户协议", "https://agreement.example/commont/serviceagreement.html")
                webConfig.showWebViewTool = C30Utils.showTool
                webConfig.showWebTitle = false
                webConfig.showNav = true
                BrowserActivity.start(mContext, webConfig)
            }
        }
    }

    interface DialogClickListener {
        fun onConfirmClick()
    }

    companion object {
        /**
         * Shows the dialog only if the app is one of the three entries, the company type is DrabeLia
         * and the agreement is not yet confirmed. Otherwise it returns without calling the
         * listener, so callers must not wait for it.
         */
        fun showDialogIfNoConfirm(activity: Activity, listener: DialogClickListener?) {
            //只在三个APP入口时弹出
            if (!AppInfoHelper.StudentApp.isApp
                    && !AppInfoHelper.TeacherAPP.isApp
                    && !AppInfoHelper.StudentPad.isLauncher) {
                return
            }
            //只在指定公司渠道的APP中进行确认
            if (AppChannelHelper.getAppCompanyType() != AppCompanyType.DrabeLia) {
                return
            }
            val confirm = PreferenceHelper.getAgreementConfirm()
            if (confirm) return
            val mDialog = PrivacyDialog(activity)
            mDialog.setCanceledOnTouchOutside(false)
            mDialog.setCancelable(false)
            mDialog.mListener = listener
            mDialog.show()
        }
    }
}

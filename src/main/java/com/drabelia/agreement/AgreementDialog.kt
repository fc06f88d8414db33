/*
 * Keeps the app behind a consent dialog that cannot be cancelled until the user accepts or leaves.
 * showDialogIfNoConfirm decides whether to build and show the dialog. onCreate makes this dialog
 * the click listener for the four text views, and onClick routes each tap. The confirmed flag in
 * PreferenceHelper is the shared state: confirm writes it, and later calls to
 * showDialogIfNoConfirm read it and return early. The listener must be assigned before show(),
 * because only the confirm path calls it.
 */
package com.drabelia.agreement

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
import com.drabelia.mkbase.R
import com.drabelia.mkbase.utils.AppUtils

/**
 * Consent gate shown once per install for DrabeLia student and teacher builds; the app only continues
 * past it through confirm.
 */
class AgreementDialog(
    private val mContext: Context
) : Dialog(mContext, R.style.DialogMircoTheme), View.OnClickListener {

    /**
     * Set only by showDialogIfNoConfirm; when it is null, confirm still dismisses the dialog and
     * saves the flag.
     */
    private var mListener: DialogClickListener? = null

    /**
     * 确定按钮的监听接口
     */
    interface DialogClickListener {
        /**
         * 确定的监听
         */
        fun onConfirmClick()
    }

    companion object {

        fun showDialogIfNoConfirm(activity: Activity, listener: DialogClickListener?) {
            // Shown only for the student app, teacher app or student pad launcher, under the DrabeLia
            // company type, and only while the agreement is unconfirmed.
            if (!AppInfoHelper.StudentApp.isApp && !AppInfoHelper.TeacherAPP.isApp && !AppInfoHelper.StudentPad.isLauncher) {
                return
            }
            if (AppChannelHelper.getAppCompanyType() != AppCompanyType.DrabeLia) {
                return
            }
            if (PreferenceHelper.getAgreementConfirm()) {
                return
            }
            val dialog = AgreementDialog(activity)
            // Outside taps and the back key both fail to close it, so the only ways out are
            // confirm, or cancel, which exits the app.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.mListener = listener
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.agreement_dialog_layout)

        val btnOK = findViewById<TextView>(R.id.tv_confirm)
        val btnCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvUserAgreement = findViewById<TextView>(R.id.tv_user_agreement)
        val tvPrivacy = findViewById<TextView>(R.id.tv_privacy_policy)
        btnOK.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        tvUserAgreement.setOnClickListener(this)
        tvPrivacy.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_confirm) {
            // The flag is saved before the listener runs, so if onConfirmClick calls
            // showDialogIfNoConfirm again, that call finds the agreement confirmed and shows
            // nothing.
            dismiss()
            PreferenceHelper.saveAgreementConfirm(true)
            mListener?.onConfirmClick()
        } else if (v.id == R.id.tv_cancel) {
            // Declining closes the whole app rather than the dialog, so the flag stays false and
            // the dialog appears again on the next showDialogIfNoConfirm call.
            AppUtils.exitApp()
        } else if (v.id == R.id.tv_user_agreement) {
            // Both links open the bundled asset pages without dismissing the dialog, so the dialog
            // is still showing when the user comes back.
            AgreementHelper.startLocalUserAgreement(mContext)
        } else if (v.id == R.id.tv_privacy_policy) {
            AgreementHelper.startLocalPrivacyPolicy(mContext)
        }
    }
}

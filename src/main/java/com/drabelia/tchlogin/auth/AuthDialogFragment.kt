package com.drabelia.tchlogin.auth

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseDialogFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.databinding.DialogAuthBinding

/**
 * 验证弹窗，承载共享的验证 WebView
 * The default owner gives the no-argument constructor that the framework uses after a recreation.
 */
class AuthDialogFragment(val owner: LifecycleOwner? = null) : BaseDialogFragment(R.layout.dialog_auth) {
    private val binding: DialogAuthBinding by FragmentViewBinding(DialogAuthBinding::class.java, this)

    override fun initView() {
        // Built again by the framework after a recreation, it has no callback from the screen that
        // asked for it, so it closes, and the screen asks again with a new dialog.
        if (owner == null) {
            dismiss()
            return
        }
        val mWebView = AuthHelper.mFixedBridgeWebView
        // The shared WebView can have only one parent, so detach it from the previous dialog's
        // container before adding it here.
        if (mWebView.parent is ViewGroup) {
            (mWebView.parent as ViewGroup).removeAllViews()
        }
        binding.flContainer.addView(mWebView)
        mWebView.layoutParams?.apply {
            height = dpOf(317f)
            width = dpOf(320f)
            mWebView.layoutParams = this
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reload after closing so the next dialog starts from a fresh page.
        AuthHelper.loadById()
    }

    companion object {
        const val TAG = "AuthDialogFragment"
    }
}

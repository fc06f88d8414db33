package com.brasavia.lib_auth.auth

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.brasavia.lib_auth.R
import com.brasavia.lib_auth.databinding.DialogAuthBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseDialogFragment
import com.drabelia.mkbase.ext.dpOf

// The default owner gives the no-argument constructor that the framework uses after a recreation.
class AuthDialogFragment constructor(val owner: LifecycleOwner? = null) :
    BaseDialogFragment(R.layout.dialog_auth) {
    private val binding by FragmentViewBinding(DialogAuthBinding::class.java, this)

    override fun initView() {
        // Built again by the framework after a recreation, it has no callback from the screen that
        // asked for it, so it closes, and the screen asks again with a new dialog.
        if (owner == null) {
            dismiss()
            return
        }
        val fixedBridgeWebView = AuthHelper.mFixedBridgeWebView
        // The shared web view may still be attached to a previous container
        fixedBridgeWebView.parent.apply {
            if (this is ViewGroup) {
                // Removes the view from its old parent (along with any siblings there); addView
                // throws if the view still has a parent.
                this.removeAllViews()
            }
        }
        binding.flContainer.addView(fixedBridgeWebView)
        fixedBridgeWebView.layoutParams?.apply {
            height = 317f.dpOf()
            width = 320f.dpOf()
            // Assigning the params back applies the new size; changing their fields alone does not
            // lay the view out again.
            fixedBridgeWebView.layoutParams = this
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restores the helper's default size and reloads the auth page, so the next dialog starts
        // from a fresh page.
        AuthHelper.loadById()
    }

    companion object{
        const val TAG = "AuthDialogFragment"
    }
}

/*
 * Shows an update prompt for an AppCloudModel: customShow opens the dialog and fills it, and the
 * update button dismisses it and runs onDialogClickListener. Back presses and outside touches
 * never close it; only its buttons or the activity's destruction do.
 */
package com.brasavia.common.version

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.brasavia.common.R
import com.brasavia.common.config.ThemeHelper
import com.brasavia.common.databinding.DialogVersionUpdateBinding
import com.brasavia.common.version.model.AppCloudModel
import com.hi.dhl.binding.observerWhenDestroyed
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone

class VersionUpdateDialog(val activity: AppCompatActivity) :
    Dialog(activity, R.style.BaseDialogTheme), View.OnClickListener {

    /**
     * Cleared on dismiss, so it must be set again before each later customShow on this instance.
     */
    var onDialogClickListener: (() -> Unit)? = null

    private val binding: DialogVersionUpdateBinding by DialogViewBinding(
        DialogVersionUpdateBinding::class.java,
        activity.lifecycle
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvUpdate.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener {
            onDialogClickListener = null
        }
        activity.observerWhenDestroyed {
            dismiss()
        }
        if (ThemeHelper.isTeacherTheme) {
            binding.ivTopImage.setImageResource(R.mipmap.icon_upgrade_green)
            binding.tvUpdate.setBackgroundResource(R.drawable.update_btn_selector_green)
        } else if (ThemeHelper.isStudentTheme) {
            binding.ivTopImage.setImageResource(R.mipmap.icon_upgrade_blue)
            binding.tvUpdate.setBackgroundResource(R.drawable.update_btn_selector_blue)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_update -> {
                // The dismiss listener that clears the callback runs from a posted message, so the
                // callback is still set when it is invoked here.
                dismiss()
                onDialogClickListener?.invoke()
            }
            R.id.iv_close -> dismiss()
            else -> {}
        }
    }

    fun customShow(model: AppCloudModel, isDownloaded: Boolean) {
        // show() runs onCreate on first use, so the views and theme setup exist before the fields
        // below are changed.
        show()
        binding.tvMessage.isEnabled = true
        binding.tvMessage.text = getDisplayMessage(model.msg)
        // The button is never shown again: a later optional update shown on the same instance
        // keeps it gone.
        if (model.isMustUpdate) {
            binding.ivClose.gone()
        }
        if (isDownloaded) {
            binding.tvUpdate.text = "安装"
        }
    }

    override fun onStart() {
        super.onStart()
        var dialogWindow = window
        var lp: WindowManager.LayoutParams? = null
        dialogWindow?.also {
            lp = it.attributes
            lp?.apply {
                width = dpOf(R.dimen.dp_250)
                horizontalMargin = 0f
            }
        }
        dialogWindow = window
        dialogWindow?.also {
            // Assigning the attributes back makes the window apply the new width; editing lp alone
            // does not.
            it.attributes = lp
        }
    }

    // Lines are separated by "##"; empty parts are skipped
    private fun getDisplayMessage(data: String?): String {
        // Example: "Fixes##Faster####" splits into "Fixes", "Faster" and two empty parts, giving
        // "Fixes\nFaster\n" with a trailing newline.
        val datas = data!!.split("##")
        val builderString = StringBuilder()
        for (info in datas) {
            if (info.isNotEmpty()) {
                builderString.append(info).append("\n")
            }
        }
        return builderString.toString()
    }
}

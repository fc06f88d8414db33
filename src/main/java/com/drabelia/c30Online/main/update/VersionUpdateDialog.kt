/*
 * Shows an update prompt filled from a VersionBean that back and outside taps cannot close.
 * Callers create it with an activity, set onDialogClickListener, then call customShow. customShow
 * shows the dialog and then fills it. The update button dismisses the dialog and then runs the
 * listener; the close button only dismisses.
 */
package com.drabelia.c30Online.main.update

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.hi.dhl.binding.observerWhenDestroyed
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.drabelia.c30Online.R
import com.drabelia.c30Online.databinding.DialogUpdateBinding
import com.drabelia.mkbase.ext.dpOf

class VersionUpdateDialog(val activity: AppCompatActivity) :
    Dialog(activity,R.style.BaseDialogTheme), View.OnClickListener {
    private val binding : DialogUpdateBinding by DialogViewBinding(DialogUpdateBinding::class.java, activity.lifecycle)

    var onDialogClickListener: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvUpdate.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The callback is cleared on every dismissal, so it must be set again before the dialog is
        // shown again.
        setOnDismissListener {
            onDialogClickListener = null
        }
        // Closes the dialog when its host activity is destroyed.
        activity.observerWhenDestroyed {
            dismiss()
        }
        binding.ivTopImage.setImageResource(R.mipmap.icon_upgrade_blue)
        binding.tvUpdate.setBackgroundResource(R.drawable.update_btn_selector_blue)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_update -> {
                dismiss()
                onDialogClickListener?.invoke()
            }
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    fun customShow( model: VersionBean,isDownloaded : Boolean){
        // show() comes first, so onCreate has set up the listeners and images before the text is
        // filled.
        show()
        binding.tvMessage.isEnabled = true
        binding.tvMessage.text = getDisplayMessage(model.description)
        // For a forced update, hiding the close button leaves update as the only way out, since
        // the dialog cannot be cancelled.
        if (model.isMustUpdate){
            binding.ivClose.visibility = View.GONE
        }
        if (isDownloaded){
            binding.tvUpdate.text = "安装"
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        val attrs =window?.attributes
        if (window != null&&attrs != null) {
            // The dialog width is fixed from a dimension resource.
            attrs.width = dpOf(R.dimen.dp_250)
            attrs.horizontalMargin = 0f
        }
        window?.attributes = attrs
    }

    private fun getDisplayMessage(data: String): String {
        val builder = StringBuilder()
        // Splits on "##" and ends each non-empty piece with a newline, e.g. "a##b####c" gives
        // "a\nb\nc\n"; empty input gives "".
        val ss = data.split("##")
        for (s in ss) {
            if (s.isNotEmpty()) {
                builder.append(s).append("\n")
            }
        }
        return builder.toString()
    }
}

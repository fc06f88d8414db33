/*
 * Shows a centred popup after a failed connection, with a tip whose wording depends on whether
 * AppConfig reports a pad. Its reconnect and scan buttons each hand off to a callback the caller
 * supplies.
 */
package com.brasavia.pptAssistant.main.haveclass.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brasavia.common.utils.AppConfig
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.databinding.ConnectFailLayoutBinding
import com.lxj.xpopup.core.CenterPopupView
import com.drabelia.mkbase.ext.stringOf

class ConnectFailDialog(
    context: Context,
    private val onReConnect: () -> Unit,
    private val onScanCode: () -> Unit
) : CenterPopupView(context) {
    /**
     * Assigned only in getBindingRoot, so onCreate relies on that running first; otherwise the
     * lateinit access throws.
     */
    private lateinit var binding: ConnectFailLayoutBinding
    override fun onCreate() {
        super.onCreate()
        binding.tvTip.text =
            stringOf(R.string.connect_fail_dialog_tip, if (AppConfig.isPad()) "平板" else "手机")
        binding.tvReConnect.setOnClickListener {
            // Each button dismisses the popup before invoking its callback.
            dismiss()
            onReConnect()
        }
        binding.scanCode.setOnClickListener {
            dismiss()
            onScanCode()
        }
    }

    override fun getBindingRoot(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = ConnectFailLayoutBinding.inflate(inflater, parent, false)
        return binding.root
    }
}

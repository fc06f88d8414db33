/*
 * Shows a tip dialog pinned to the top of the screen, using the window type from ToolUtils. Its
 * confirm button closes the dialog and posts a recorder exit event on the default EventBus.
 */
package com.brasavia.screenrecorder.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.brasavia.common.utils.ToolUtils
import com.brasavia.pptAssistant.R
import com.brasavia.screenrecorder.RecorderEvent
import org.greenrobot.eventbus.EventBus

/**
 * @description SD卡状态无效dialog
 */
class SdcardValidDialog(context: Context) : Dialog(context, R.style.tip_dialog) {

    init {
        setCanceledOnTouchOutside(false)
        // With back and outside touches disabled, the confirm button is the only way to close the
        // dialog.
        setCancelable(false)
        window?.setType(ToolUtils.getFloatWindowType())
        window?.setGravity(Gravity.TOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip_full)
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            // Dismisses the dialog first and only then posts the exit event.
            dismiss()
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_EXIT))
        }
    }
}

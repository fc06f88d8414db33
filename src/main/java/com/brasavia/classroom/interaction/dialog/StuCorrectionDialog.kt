/*
 * Shows the student peer-correction prompt on the top activity as a centered dialog that back
 * presses and outside touches can't close. The companion keeps a weak reference to the dialog now
 * on screen, so show() can close a visible one before opening the next, and hide() can close it
 * from elsewhere. Tapping the correction button opens StuCorrectionActivity with the same event,
 * then closes the dialog and clears the reference.
 */
package com.brasavia.classroom.interaction.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.brasavia.classroom.common.clsconnect.event.StuCorrectEvent
import com.brasavia.classroom.interaction.StuCorrectionActivity
import com.brasavia.classroom.lib.R
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import java.lang.ref.WeakReference

/**
 * 说明：学生互批弹窗
 */
class StuCorrectionDialog(
    context: Context,
    val event: StuCorrectEvent
) : Dialog(context, R.style.DialogMircoTheme), View.OnClickListener {

    companion object {
        private var dialogWeak: WeakReference<StuCorrectionDialog>? = null

        fun show(event: StuCorrectEvent) {
            if (dialogWeak?.get()?.isShowing == true) {
                dialogWeak?.get()?.dismiss()
            }
            // With no top activity this returns early, after any earlier dialog has already been
            // dismissed, so nothing new is shown.
            val mActivity = ActivityUtils.getTopActivity() ?: return
            StuCorrectionDialog(mActivity, event).let {
                // A weak reference means the static field alone doesn't keep this activity-bound
                // dialog in memory.
                WeakReference(it).apply {
                    get()?.showPopupWindow()
                }.also {
                    dialogWeak = it
                }
            }
        }

        fun hide() {
            dialogWeak?.get()?.dismiss()
            dialogWeak = null
        }
    }

    init {
        // Both flags are set, so only the button or hide() can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_student_correction)
        findViewById<View>(R.id.stv_correction).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.stv_correction -> {
                StuCorrectionActivity.start(context, event)
                dismiss()
                // Clearing the reference here means a later show() or hide() has no stale dialog
                // to dismiss.
                dialogWeak = null
            }
        }
    }

    fun showPopupWindow() {
        show()
        LogUtils.iTag("互批", "显示学生互批弹窗  topicid= = ${event.topicid}")
    }
}

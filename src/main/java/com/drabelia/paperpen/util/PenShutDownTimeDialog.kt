/*
 * Dialog for editing the pen's auto-shutdown time. Builder sets time before the view exists, and
 * initView then shows it in an edit text with a numeric range filter. On confirm, a non-empty
 * entry is parsed and passed to the listener, and then the dialog closes. The soft keyboard is
 * shown in onStart and hidden on every dismiss.
 */
package com.drabelia.paperpen.util

import android.text.InputFilter
import android.view.View
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseDialogFragment
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.paperpen.R
import com.drabelia.paperpen.databinding.LayoutPenShutdownTimeDialogBinding
import com.weikaiyun.fragmentation.SupportHelper

class PenShutDownTimeDialog :
    BaseDialogFragment(R.layout.layout_pen_shutdown_time_dialog), View.OnClickListener {
    private val binding: LayoutPenShutdownTimeDialogBinding by FragmentViewBinding(
        LayoutPenShutdownTimeDialogBinding::class.java,
        this
    )
    private var mListener: OnButtonClickListener? = null

    //自动关机时长
    var time: Int = 0

    override fun initView() {
        binding.run {
            // Without Builder, time stays 0 and the field shows "0".
            edtShutdownTime.setText("$time")
            edtShutdownTime.filters = arrayOf<InputFilter>(
                InputFliterUtil.NumRangeInputFilter(
                    120F,
                    0
                )
            )
            tvCancel.setOnClickListener(this@PenShutDownTimeDialog)
            tvSure.setOnClickListener(this@PenShutDownTimeDialog)
        }
    }

    class Builder(var time: Int) {
        fun create(): PenShutDownTimeDialog {
            return PenShutDownTimeDialog().apply {
                // Inside apply, the bare name time refers to the dialog's property, so the
                // builder's value needs the explicit label.
                time = this@Builder.time
            }
        }
    }

    fun setDialogButtonListener(listener: OnButtonClickListener?) {
        mListener = listener
    }

    /**
     * 点击确定时回调输入的时长
     */
    interface OnButtonClickListener {
        fun onClickSure(changeTime: Int)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sure -> {
                if (binding.edtShutdownTime.text.isEmpty()) {
                    ToastUtil.showToast("请先设置时长")
                } else {
                    // With no listener set, tapping sure neither reports nor dismisses, so the
                    // dialog stays open.
                    mListener?.run {
                        onClickSure(binding.edtShutdownTime.text.toString().toInt())
                        dismiss()
                    }
                }
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        showInput(binding.edtShutdownTime)
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss, while the edit text is still attached, and
        // this covers both cancel and confirm.
        hideInput(binding.edtShutdownTime)
        super.dismiss()
    }

    fun showInput(view: View) {
        view.requestFocus()
        SupportHelper.showSoftInput(view)
    }

    fun hideInput(view: View) {
        view.clearFocus()
        SupportHelper.hideSoftInput(view)
    }

    companion object {
        const val TAG = "PenShutDownTimeDialog"
    }
}

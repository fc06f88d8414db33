/*
 * Shows a full-screen popup over a translucent dark backdrop with a message and optional cancel
 * and confirm buttons, and reports the tapped button to a listener. The companion show() sets the
 * listener, binds the views in initView() and only then displays the popup. Before initView() the
 * view fields are null, so setting title or showBtn then only stores the value. onBackPressed
 * returns true without calling dismiss.
 */
package com.brasavia.homework.dotikuhomework.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.coorchice.library.SuperTextView
import com.brasavia.homework.R
import razerdp.basepopup.BasePopupWindow

/**
 * 作业读取失败
 */

class HWLoadingPopupView(context: Context?) : BasePopupWindow(context) {
    private var completeListener: PopCompleteListener? = null

    /**
     * 是否展示按钮
     */
    var showBtn: Boolean = false
        set(value) {
            field = value
            // Both buttons follow this flag together; until it is set, their visibility is
            // whatever the layout gives them.
            stv_cancel?.isVisible = value
            stv_confirm?.isVisible = value
        }

    var title: String = ""
        set(value) {
            field = value
            stv_info?.text = value
        }

    var stv_info: TextView? = null
    var stv_cancel: SuperTextView? = null
    var stv_confirm: SuperTextView? = null

    companion object {
        @JvmStatic
        fun show(context: Context?,completeListener: PopCompleteListener) :HWLoadingPopupView {
            val hwLoadPopu = HWLoadingPopupView(context)
            hwLoadPopu.completeListener = completeListener
            // Must run before title or showBtn can reach a view, since their setters write through
            // these fields.
            hwLoadPopu.initView()
            hwLoadPopu.showPopupWindow()
            return hwLoadPopu
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_hw_loading)
    }

    override fun onBackPressed(): Boolean {
        return true
    }


    init {
        popupGravity = Gravity.FILL
        setBackgroundColor(Color.parseColor("#66000000"))
    }

    private fun initView() {
        stv_info = findViewById<TextView>(R.id.stv_info)
        stv_cancel = findViewById<SuperTextView>(R.id.stv_cancel)
        stv_cancel?.setOnClickListener {
            // 0 reports cancel and 1 reports confirm; the popup is not dismissed here.
            completeListener?.onComplete(0)
        }
        stv_confirm = findViewById<SuperTextView>(R.id.stv_confirm)
        stv_confirm?.setOnClickListener {
            completeListener?.onComplete(1)
        }
    }

    interface PopCompleteListener {
        /**
         * @param type 按钮索引 0:取消 1：确认
         */
        fun onComplete(type: Int)
    }
}

/*
 * Shows a pushed notification as a dialog: the content is rendered as HTML, an icon is chosen from
 * the notification's type, and taps on the cancel and confirm views are passed to the caller's
 * DialogClickListener. The layout is set in onCreate before initView looks up its views, so
 * initView depends on that order.
 */
package com.drabelia.c30Online.main.push

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drabelia.c30Online.R

/**
 * The dialog is itself the click listener for both buttons; it never dismisses itself, so closing
 * it is left to the listener's callbacks.
 */
class PushDialog /*dialog的构造函数*/(context: Context, private val notificationModel: NotificationModel, private var listener: DialogClickListener) : Dialog(context), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_push)
        initView()
    }

    /**
     * 初始化布局文件
     */
    fun initView() {
        val tvContent = findViewById<TextView>(R.id.content)
        val icon = findViewById<ImageView>(R.id.icon)
        val cancelBtn = findViewById<TextView>(R.id.cancel)
        val confirmBtn = findViewById<TextView>(R.id.confirm)
        cancelBtn.setOnClickListener(this)
        confirmBtn.setOnClickListener(this)
        //点击dialog以外的区域，不取消dialog
        setCanceledOnTouchOutside(false)
        //去掉背景蒙层
        val window = window
        // A dim amount of 0 leaves the screen behind the dialog undimmed; the null check skips
        // this when no window is attached.
        window?.setDimAmount(0f)
        tvContent.text = Html.fromHtml(notificationModel.content)
        // Types without a case, such as 6 or anything outside 1 to 11, keep the layout's default
        // icon and button text; only 7 and 8 change the confirm label.
        when (notificationModel.type) {
            1 -> icon.setImageResource(R.drawable.app_icon_svg_active_sign)
            2 -> icon.setImageResource(R.drawable.app_icon_svg_active_discuss_white)
            3 -> icon.setImageResource(R.drawable.app_icon_svg_active_vote_white)
            4 -> icon.setImageResource(R.drawable.app_icon_svg_active_storm_white)
            5 -> icon.setImageResource(R.drawable.app_icon_svg_active_question_white)
            7, 8 -> {
                icon.setImageResource(R.drawable.app_ic_svg_active_require)
                confirmBtn.text = "参加"
            }
            9 -> icon.setImageResource(R.drawable.app_icon_svg_active_sign)
            10 -> icon.setImageResource(R.drawable.app_icon_svg_active_quiz)
            11 -> icon.setImageResource(R.drawable.app_icon_svg_active_questionnaire_white)
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> listener.onCancelClick()
            R.id.confirm -> listener.onConfirmClick()
        }
    }

    /**
     * 通过接口返回监听事件
     */
    interface DialogClickListener {
        //取消
        fun onCancelClick()

        //确定
        fun onConfirmClick()
    }
}

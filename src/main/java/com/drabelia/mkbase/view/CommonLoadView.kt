/*
 * Shows a full-screen loading overlay on top of the current top Activity's content area and tracks
 * every shown overlay through weak references so it can later be closed. Each overlay is tagged
 * with its content container's hash, so removal by tag closes every overlay on that container.
 * With a cancel listener, tapping the overlay asks for confirmation, closes the matching overlays
 * and then calls the listener. Without one, the overlay swallows every touch so nothing underneath
 * can be used until code calls remove, removeAll, hide or hidden.
 */
package com.drabelia.mkbase.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.lxj.xpopup.core.BasePopupView
import com.drabelia.mkbase.R
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.utils.ActivityUtils
import java.lang.ref.WeakReference

/**
 * 通用加载视图
 */

class CommonLoadView(
    context: Context,
    tipString: String?,
    textColor: Int,
    loadViewListener: LoadViewCancelListener?
) : LinearLayout(context) {
    /**
     * Held separately from the constructor argument so dismiss can null it.
     */
    private var loadViewListener: LoadViewCancelListener? = loadViewListener
    private var dialog: BasePopupView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_load_view, this)
        var tv: TextView = findViewById(R.id.loading_text)
        // An empty or null tip hides the label entirely rather than showing blank text.
        if (TextUtils.isEmpty(tipString)) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            tv.text = tipString
            tv.setTextColor(textColor)
        }
        tv = findViewById(R.id.loading_text_tip)
        // The cancel hint shows only when tapping can actually cancel.
        tv.visibility = if (this.loadViewListener != null) View.VISIBLE else View.GONE

        if (this.loadViewListener != null) {
            //点击View时弹框提示 : 是否确定中断操作
            setOnClickListener {
                dialog = context.dialog(
                    message = "是否取消"
                ) {
                    // dismiss会清空监听,需先取出
                    val listener = this.loadViewListener
                    // Closes every tracked overlay with the same tag, including this one, before
                    // notifying the listener.
                    remove(tag)
                    listener?.onCancelClick()
                }
            }
        } else {
            //点击View以及点击View之后的其他View都会被消耗掉
            setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * 关闭弹框并移除此View
     */
    fun dismiss() {
        // Cleared first so a later tap-confirm path finds no listener to call.
        loadViewListener = null
        dialog?.dismiss()
        (parent as? ViewGroup)?.removeView(this)
    }

    //加载View取消操作接口
    interface LoadViewCancelListener {
        fun onCancelClick()
    }

    companion object {

        //加载弹框主题颜色
        private var defaultColor = colorOf("#00CAAF")

        /**
         * 初始化默认加载弹框主题颜色,如不设置默认为深绿色
         */
        fun initDefaultColor(@ColorInt colorInt: Int) {
            // Only affects later show calls that use the default color; overlays already shown
            // keep theirs.
            defaultColor = colorInt

        }

        //加载View共享对象
        private val loadViews: MutableList<WeakReference<CommonLoadView>> = mutableListOf()

        /**
         * 显示加载View
         *
         * @param tipString             提示语
         * @param textColor             加载弹框主题颜色,如不设置默认为深绿色
         * @param loadViewListener      取消操作监听,此参数可为空,为空后则无法点击取消,并且无法取消loadView，请谨慎使用
         * @return CommonLoadView      如果没有可用的Activity则不显示且返回null
         */
        @JvmOverloads
        @JvmStatic
        fun show(
            tipString: String = stringOf(R.string.loadViewTipString),
            textColor: Int = defaultColor,
            loadViewListener: LoadViewCancelListener? = null,
        ): CommonLoadView? {
            val activity = ActivityUtils.getTopActivity()
            // No top Activity means nothing is shown and null is returned.
            activity ?: return null
            if (activity.isDestroyed || activity.isFinishing) return null
            val androidContent: ViewGroup =
                activity.window?.findViewById(android.R.id.content) ?: return null
            return CommonLoadView(activity, tipString, textColor, loadViewListener).apply {
                // The container hash becomes the tag, so remove(tag) targets all overlays in this
                // window's content.
                tag = androidContent.hashCode()
                androidContent.addView(this)
                // A weak reference lets a destroyed overlay be collected without being removed
                // here.
                loadViews.add(WeakReference(this))
            }
        }


        /**
         * 移除View , 弹框关闭必须走此方法
         */
        @JvmStatic
        fun remove(tag: Any) {
            for (loadView in loadViews)
                // Entries whose view was already collected yield null and are skipped.
                if (loadView.get()?.tag == tag) loadView.get()?.dismiss()
        }

        /**
         * 移除所有的Loading View
         */
        @JvmStatic
        fun removeAll() {
            for (activity in loadViews)
                activity.get()?.dismiss()
            // The list is emptied only here.
            loadViews.clear()
        }

        /**
         * 隐藏加载View，同 [removeAll]
         */
        @JvmStatic
        fun hide() = removeAll()

        /**
         * 隐藏加载View，同 [removeAll]
         */
        @JvmStatic
        fun hidden() = removeAll()
    }


}

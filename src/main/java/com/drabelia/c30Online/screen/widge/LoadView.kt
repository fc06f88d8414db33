/*
 * Shows a looping GIF loading overlay on the top activity's content container. Every overlay shown
 * is kept in a static list of weak references, so it can be dismissed later by tag or all at once.
 * With a cancel listener, a tap asks for confirmation before the overlay is removed and the caller
 * is notified. Without one, the overlay swallows every touch.
 */
package com.drabelia.c30Online.screen.widge

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lxj.xpopup.core.BasePopupView
import com.drabelia.c30Online.R
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.view.dialog
import java.lang.ref.WeakReference

/**
 * loading view
 *
 */
class LoadView(context: Context, tipString: String, textColor: Int, var loadViewListener: LoadViewCancelListener?) : LinearLayout(context) {

    private var dialog: BasePopupView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_load_view, this)
        val ivBg = view.findViewById<ImageView>(R.id.iv_bg)
        Glide.with(this).asGif().load(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg)
        if (loadViewListener != null) {
            setOnClickListener {
                dialog = context.dialog(message = "是否取消") {
                    // remove() dismisses this view, which clears loadViewListener
                    val listener = loadViewListener
                    // The tag is assigned only in show(), so this confirmation depends on the view
                    // having been created there. Removal dismisses every overlay that shares this
                    // container's tag.
                    remove(tag!!)
                    listener?.onCancelClick()
                }
            }
        } else {
            // Returning true consumes every touch, so controls beneath the overlay cannot be used
            // while it is showing.
            setOnTouchListener { v, event -> true }
        }
    }

    interface LoadViewCancelListener {
        fun onCancelClick()
    }

    fun dismiss() {
        loadViewListener = null
        dialog?.dismiss()
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        /**
         * Weak references let detached overlays be garbage-collected. When a view is gone, get()
         * returns null and that entry is skipped.
         */
        private val loadViews = mutableListOf<WeakReference<LoadView>>()

        private var defaultColor = colorOf("#00CAAF")

        fun initDefaultColor(defaultColor: Int) {
            this.defaultColor = defaultColor
        }

        /**
         * Default arguments are evaluated on each call, so a color set through initDefaultColor
         * applies to every later show().
         */
        @JvmStatic
        @JvmOverloads
        fun show(tipString: String = stringOf(R.string.loadViewTipString), textColor: Int = defaultColor, loadViewCancelListener: LoadViewCancelListener? = null): LoadView? {
            val activity = ActivityUtils.getTopActivity()
            activity ?: return null
            if (activity.isDestroyed || activity.isFinishing) {
                return null
            }
            val decorView = (activity.window?.findViewById<ViewGroup>(android.R.id.content)) ?: return null
            val loadView = LoadView(activity, tipString, textColor, loadViewCancelListener)
            // Two show() calls on the same activity get the same container hash code, so a single
            // remove(tag) dismisses both overlays.
            loadView.tag = decorView.hashCode()
            decorView.addView(loadView)
            loadViews.add(WeakReference(loadView))
            return loadView
        }

        @JvmStatic
        fun remove(tag: Any) {
            loadViews.forEach {
                if (it.get()?.tag == tag) {
                    it.get()?.dismiss()
                }
            }
        }

        @JvmStatic
        fun removeAll() {
            loadViews.forEach {
                it.get()?.dismiss()
            }
            loadViews.clear()
        }
    }

}

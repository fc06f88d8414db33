/*
 * Detects the soft keyboard by watching the visible height of an activity's decor view on every
 * global layout. A drop of more than 200 px is reported through keyBoardShow with the difference,
 * and a rise of more than 200 px through keyBoardHide. Only one root view, change listener and
 * layout listener are held at a time; a new softKeyBoardManage call first removes the old layout
 * listener. When the root detaches, its listeners are removed and all references are cleared.
 */
package com.drabelia.c30Online.main.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

object SoftKeyBoardUtil {
    /**
     * Baseline for comparisons; it changes only after a reported change or when it is 0.
     */
    var rootViewVisibleHeight // 纪录根视图的显示高度
        : Int = 0
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null
    var rootView: View? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    fun softKeyBoardManage(
        activity: Activity,
        listener: OnSoftKeyBoardChangeListener
    ) {
        // The listener is set before the layout listener is attached, so the first layout callback
        // can already report.
        setOnSoftKeyBoardChangeListener(listener)
        SoftKeyBoard(activity)
    }

    private fun setOnSoftKeyBoardChangeListener(listener: OnSoftKeyBoardChangeListener) {
        onSoftKeyBoardChangeListener = listener
    }

    private fun SoftKeyBoard(activity: Activity) {
        // 获取Activity的根视图  
        globalLayoutListener?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        // Any earlier layout listener was removed from the old root just above, before this
        // reference is replaced.
        rootView = activity.window.decorView
        // 监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变  
        // 获取当前根视图在屏幕上显示的大小  

        val r = Rect()
        rootView!!.getWindowVisibleDisplayFrame(r)

        // The baseline is taken at attach time, before any layout callback runs.
        rootViewVisibleHeight = r.height()
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener addOnGlobalLayoutListener@{ // 获取当前根视图在屏幕上显示的大小 
            val r = Rect()
            rootView!!.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            println("" + visibleHeight)
            // A zero baseline is only recorded here, never reported as a change.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            // 根视图显示高度没有变化，可以不用处理
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            // 根视图显示高度变小，很有可能有软键盘显示出来
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            // 根视图显示高度变大，很有可能有软键盘隐藏
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
        globalLayoutListener = layoutListener
        rootView!!.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The detach handler removes itself first, then clears state only if v is still the
        // current root, so a detaching older root does not erase a newer registration.
        rootView!!.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                if (rootView === v) {
                    globalLayoutListener?.let { v.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                    globalLayoutListener = null
                    rootView = null
                    onSoftKeyBoardChangeListener = null
                }
            }
        })
    }
}

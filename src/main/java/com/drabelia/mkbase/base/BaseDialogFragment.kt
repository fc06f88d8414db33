/*
 * Base dialog fragment configured through its constructor: the style is set in onCreate, the
 * layout is inflated in onCreateView, cancelability and the subclass's initView are applied in
 * onViewCreated, and full-screen sizing is done in onStart once the dialog window exists.
 */
package com.drabelia.mkbase.base

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.drabelia.mkbase.R

abstract class BaseDialogFragment(
    val layout: Int = 0,
    val style: Int = R.style.BaseDialogTheme,
    val fullScreen: Boolean = false,
    val cancel: Boolean = true
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The constructor layout takes precedence; layoutId is read only when layout is 0.
        return inflater.inflate(if (layout == 0) layoutId else layout, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel set to false, back presses and touches outside the dialog no longer dismiss
        // it.
        isCancelable = cancel
        initView()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //修改 Dialog 的主题 在onCreate()方法中调用
        setStyle(STYLE_NO_TITLE, style)
    }


    override fun onStart() {
        super.onStart()
        // 全屏时把弹窗尺寸设为屏幕尺寸
        if (fullScreen) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            dialog?.window?.setLayout(dm.widthPixels, dm.heightPixels)
        }
    }

    protected open val layoutId: Int = 0

    /**
     * 初始化view
     */
    protected abstract fun initView()

    /**
     * Returns null before onCreateView has produced a view or after that view is destroyed.
     */
    fun <T : View> findViewById(viewId: Int): T? {
        return view?.findViewById(viewId)
    }
}

package com.drabelia.mkbase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.weikaiyun.fragmentation.SupportFragment

abstract class BaseFragment constructor(
    private val layoutResID: Int = 0
) : SupportFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The constructor layout wins over getLayoutId(); if both are zero there is no view and
        // initView/observeData do not run.
        val layout = if (layoutResID == 0) getLayoutId() else layoutResID
        return if (layout != 0) {
            inflater.inflate(layout, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    /**
     * 布局，构造方法未传布局时使用
     */
    protected open fun getLayoutId(): Int = 0

    /**
     * 初始化view
     */
    protected abstract fun initView()

    /**
     * 订阅数据，在 initView 之后调用
     */
    protected open fun observeData() {
    }

    /**
     * Like Activity.findViewById: the result is null when there is no such view, or before the
     * view is created / after it is destroyed.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewById(@IdRes viewId: Int): T {
        return view?.findViewById<View>(viewId) as T
    }
}

/*
 * A bottom tab bar built in code with two equal-width tabs, "学习" and "我的". Each tab is inflated
 * from item_word_tab_layout and has an icon and a label. setTabBarTheme rebuilds the tabs and
 * selects tab 0. Clicks go through selectTab, which notifies the TabClickListener and then sets
 * isSelected on the icon and text views stored by index in two SparseArrays. Set the listener
 * before setTabBarTheme to receive the first onTabClick(0).
 */
package com.brasavia.word.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import com.brasavia.word.R

class WordTabLayout : LinearLayout {
    /**
     * Holds the selected tab index. It starts at 0 and is always reset to 0 by setTabBarTheme.
     */
    private var mClickPosition = 0
    private val mImageArray = SparseArray<View>()
    private val mTextArray = SparseArray<View>()
    private var mTabClickListener: TabClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setTabBarTheme() {
        removeAllViews()
        // The -1 is replaced by 0 just below, so every rebuild starts with the first tab selected.
        mClickPosition = -1
        mImageArray.clear()
        mTextArray.clear()
        val tabBean = arrayListOf("学习", "我的")
        if (mClickPosition == -1) {
            mClickPosition = 0
        }
        //添加tab
        val tabHeight = resources.getDimensionPixelSize(R.dimen.dp_47)
        val count = tabBean.size
        var layoutParams: LayoutParams
        for (i in 0 until count) {
            // Each tab has width 0 and weight 1, so the two tabs split the bar's width evenly.
            // Each is dp_47 tall.
            layoutParams = LayoutParams(0, tabHeight)
            layoutParams.weight = 1f
            val tabView = inflate(context, R.layout.item_word_tab_layout, null)
            addView(tabView, layoutParams)
            initTab(i, tabView, tabBean[i])
        }
        selectTab(mClickPosition)
    }

    fun setTabClickListener(listener: TabClickListener) {
        mTabClickListener = listener
    }

    private fun selectTab(position: Int) {
        mClickPosition = position
        // An index of 2 or more is recorded, but the listener is not called and no selection is
        // updated.
        if (position >= 2) {
            return
        }
        mTabClickListener?.onTabClick(position)
        resetSelectTab(position)
    }

    private fun initTab(index: Int, view: View, model: String) {
        val tvTab = view.findViewById<TextView>(R.id.tv_tab)
        val ivTab = view.findViewById<ImageView>(R.id.iv_tab)
        // The icon is chosen by label: "学习" gets the learn icon, and any other label gets the set
        // icon.
        when (model) {
            "学习" -> {
                ivTab.setImageResource(R.drawable.learn_bottom_teach)
            }
            else -> {
                ivTab.setImageResource(R.drawable.set_bottom_teach)
            }
        }
        tvTab.text = model
        mImageArray.append(index, ivTab)
        mTextArray.append(index, tvTab)
        view.setOnClickListener {
            // Clicking the tab that is already selected does nothing, so the listener is not
            // called again for it.
            if (mClickPosition == index) {
                return@setOnClickListener
            }
            mClickPosition = index
            selectTab(index)
        }
    }

    private fun resetSelectTab(position: Int) {
        var key: Int
        val imageArraySize = mImageArray.size()
        if (imageArraySize > 0) {
            for (i in 0 until imageArraySize) {
                key = mImageArray.keyAt(i)
                // The keys are the tab indices, so only the views at the given position become
                // selected, and all others are cleared.
                mImageArray.valueAt(i).isSelected = key == position
            }
        }
        val textArraySize = mTextArray.size()
        if (textArraySize > 0) {
            for (i in 0 until textArraySize) {
                key = mTextArray.keyAt(i)
                mTextArray.valueAt(i).isSelected = key == position
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach the arrays are empty, so later clicks still call the listener but change no
        // selection state until setTabBarTheme runs again.
        mImageArray.clear()
        mTextArray.clear()
    }

    /**
     * Receives 0 or 1, the index of the tab just selected, including the initial 0 from
     * setTabBarTheme.
     */
    interface TabClickListener {
        /**
         * @param position tabIndex
         */
        fun onTabClick(position: Int)
    }
}

/*
 * A popup for picking one group from a grid and confirming it. show() fills the grid from
 * GroupHelper for the given or last-used size and restores the earlier selection if it still fits.
 * Tapping a cell makes it the only selected one. The confirm button stays disabled while
 * selectIndex is -1. On confirm, the popup dismisses and then passes the index and group to the
 * callback. Outside taps and the back key do not close it.
 */
package com.brasavia.classroom.interaction.view.group_select

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.brasavia.classroom.interaction.helper.GroupHelper
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.DialogSelectGroupBinding
import com.brasavia.common.view.binding.BasePopupWindowViewBinding
import com.brasavia.common.view.decoration.GridSpaceDecoration
import com.drabelia.mkbase.ext.dpOf

import razerdp.basepopup.BasePopupWindow

/**
 * 选择分组
 */
class GroupSelectDialog(
    fragment: Fragment,
    private val onBtnClickListener: (Int, GroupBean) -> Unit
) : BasePopupWindow(fragment) {
    /**
     * The last group count given to show(), kept so that a call without an argument reuses it.
     */
    var size = 0
        private set
    private var mAdapter = GroupAdapter()
    /**
     * -1 means nothing is selected. The value is kept between shows and checked again against the
     * new data in show().
     */
    var selectIndex = -1
    private val binding: DialogSelectGroupBinding by BasePopupWindowViewBinding(DialogSelectGroupBinding::class.java)

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_select_group)
    }

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        initView()
        checkButtonState()
    }

    private fun initView() {
        binding.tvSure.setOnClickListener {
            val index = selectIndex
            if (index != -1) {
                // getItem gives null for an out-of-range index, so a stale selectIndex makes the
                // confirm tap do nothing.
                mAdapter.getItem(index)?.let {
                    // The popup is dismissed before the callback runs.
                    dismiss()
                    onBtnClickListener(index, it)
                }
            }
        }
        binding.rvGroup.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.apply {
                // Tapping the cell that is already selected returns early, so a selection can't be
                // cleared by tapping it again.
                if (isSelected) {
                    return@setOnItemClickListener
                }
                selectIndex = position
                // isSelected is false at this point, so !isSelected passes true.
                showSelectIndex(position, !isSelected)
                checkButtonState()
            }
        }
    }

    /**
     * Clears every item's flag and sets only the item at position to b, so at most one item is
     * ever selected. A position of -1 matches no item and clears them all.
     */
    private fun showSelectIndex(position: Int, b: Boolean) {
        mAdapter.data.forEachIndexed { index, item ->
            item.isSelected = false
            if (position == index) {
                item.isSelected = b
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    fun show(groupSize: Int? = null) {
        // For example, show() after show(4) reuses 4. show(0) stores 0 and returns without showing
        // anything.
        size = groupSize ?: size
        if (size <= 0) {
            return
        }
        super.showPopupWindow()
        mAdapter.replaceData(GroupHelper.getGroupData(size))
        if (binding.rvGroup.layoutManager == null) {
            // The column count is size capped at 5: a size of 3 gives 3 columns, and a size of 8
            // gives 5.
            binding.rvGroup.layoutManager = GridLayoutManager(context, if (size < 6) size else 5)
        } else {
            (binding.rvGroup.layoutManager as? GridLayoutManager)?.spanCount =
                if (size < 6) size else 5
        }
        if (binding.rvGroup.itemDecorationCount > 0) {
            for (i in 0 until binding.rvGroup.itemDecorationCount) {
                binding.rvGroup.removeItemDecorationAt(i)
            }
        }
        // A new 20dp spacing decoration is added on every show, after the removal loop above has
        // run.
        binding.rvGroup.addItemDecoration(
            GridSpaceDecoration(
                R.dimen.dp_20.dpOf(),
                R.dimen.dp_20.dpOf()
            )
        )
        // An earlier selection is kept only while it indexes into the new data. For example,
        // selectIndex 6 with a size of 4 resets to -1 and scrolls back to the top.
        if (selectIndex != -1 && selectIndex < mAdapter.itemCount) {
            showSelectIndex(selectIndex, true)
            binding.rvGroup.scrollToPosition(selectIndex)
        } else {
            selectIndex = -1
            showSelectIndex(-1, false)
            binding.rvGroup.scrollToPosition(0)
        }
        checkButtonState()
    }

    private fun checkButtonState() {
        val enable = selectIndex != -1
        binding.tvSure.isEnabled = enable
    }

}

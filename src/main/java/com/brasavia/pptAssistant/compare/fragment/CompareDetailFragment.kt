/*
 * Shows the compare items held in the activity's CompareViewModel as swipeable pages, with a page
 * counter, previous/next buttons, per-page rotation and an annotation mode. initView binds the
 * views, wires the clicks and the pen toolbar, builds the adapter from the view model's current
 * list and then follows the view model's position to jump between pages. Undo and clear reach the
 * current page's paint view through the adapter's map. Back either finishes the activity or shows
 * CompareListFragment again.
 */
package com.brasavia.pptAssistant.compare.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.coorchice.library.SuperTextView
import com.brasavia.common.view.graffiti2.protocol.OnViewClickListener
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.compare.adapter.CompareDetailAdapter
import com.brasavia.pptAssistant.compare.viewmodel.CompareViewModel
import com.brasavia.pptAssistant.widget.pentool.WBPenToolBarView
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.toggle

class CompareDetailFragment : BaseFragment(R.layout.fragment_compare_detail), View.OnClickListener {

    private var pen_tool_bar: WBPenToolBarView? = null
    private var stv_write_mode: SuperTextView? = null
    private var view_pager: ViewPager2? = null

    private var pre: ImageView? = null
    private var next: ImageView? = null
    private var close: TextView? = null
    private var img_rotate: ImageView? = null
    private var bottom_control_view: View? = null
    private var page_indicator: TextView? = null


    /**
     * Scoped to the activity, so every fragment of the same activity that asks for
     * CompareViewModel shares this instance, including its list and position.
     */
    private val viewModel by activityViewModels<CompareViewModel>()

    private var writeMode = false
    /**
     * Keeps the flag, toolbar visibility, button label, pen mark and pager swiping in step. While
     * swiping is off, pages change only through the pre/next buttons or the view model's position.
     */
    private fun setWriteMode(value: Boolean) {
        writeMode = value
        pen_tool_bar?.visibility = if (!value) View.GONE else View.VISIBLE
        stv_write_mode?.text = if (value) "退出批注" else "批注"
        pen_tool_bar?.setMark(value)
        //禁止滚动
        view_pager?.isUserInputEnabled = !value
    }

    private fun bindView() {
        pen_tool_bar = findViewById(R.id.pen_tool_bar) as WBPenToolBarView?
        stv_write_mode = findViewById(R.id.stv_write_mode) as SuperTextView?
        view_pager = findViewById(R.id.view_pager) as ViewPager2?
        pre = findViewById(R.id.pre) as ImageView?
        next = findViewById(R.id.next) as ImageView?
        close = findViewById(R.id.close) as TextView?
        img_rotate = findViewById(R.id.img_rotate) as ImageView?
        bottom_control_view = findViewById(R.id.bottom_control_view)
        page_indicator = findViewById(R.id.page_indicator) as TextView?
    }

    override fun initView() {
        // Must run first, because every line below dereferences the bound views with !!.
        bindView()

        pre!!.setOnClickListener(this)
        next!!.setOnClickListener(this)
        close!!.setOnClickListener(this)
        img_rotate!!.setOnClickListener(this)
        stv_write_mode!!.setOnClickListener(this)
        pen_tool_bar!!.setPenToolBarListener(mWBPenToolBarListener)

        mAdapter = CompareDetailAdapter(viewModel.data.value, pen_tool_bar!!, onClickListener)
        view_pager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setPageIndicatorInfo(position, mAdapter.data.size)
                setPreNextInfo()
            }
        })
        view_pager!!.adapter = mAdapter
        setWriteMode(false)

        // The jump is instant, with no smooth scroll. When the page actually changes, the page
        // callback also refreshes the counter and the pre/next buttons.
        viewModel.position.observe(this, {
            view_pager!!.setCurrentItem(it, false)
            setPageIndicatorInfo(it, mAdapter.data.size)
        })
    }

    override fun onBackPressedSupport(): Boolean {
        back()
        return true
    }

    private fun back() {
        // With exactly one item, back finishes the hosting activity. Otherwise this fragment is
        // hidden and CompareListFragment is shown.
        if (mAdapter.data.size == 1) {
            _mActivity.finish()
        } else {
            _mActivity.showHideFragment(_mActivity.findFragment(CompareListFragment::class.java))
        }
    }

    private lateinit var mAdapter: CompareDetailAdapter

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pre -> {
                // ViewPager2 clamps out-of-range items, and setPreNextInfo hides the buttons at
                // either end anyway.
                view_pager!!.currentItem--
            }
            R.id.next -> {
                view_pager!!.currentItem++
            }
            R.id.img_rotate -> {
                viewModel.data.value?.getOrNull(view_pager!!.currentItem)?.let {
                    // 每次顺时针旋转 90 度
                    it.rotate = (it.rotate / 90f % 4 + 1) * 90f
                    mAdapter.notifyItemChanged(view_pager!!.currentItem)
                }
            }
            R.id.close -> {
                back()
            }
            R.id.stv_write_mode -> {
                setWriteMode(!writeMode)
            }
        }
    }


    /**
     * For example, position 2 with count 5 gives "3/5". The span runs from 0 up to the slash, so
     * only "3" turns white and "/5" keeps the TextView's own color.
     */
    private fun setPageIndicatorInfo(position: Int, count: Int) {
        val text = "${position + 1}/$count"
        val spannableString = SpannableString(text)
        val span = ForegroundColorSpan(Color.parseColor("#ffffff"))
        // 0 表示开始index
        val endIndex = text.indexOf("/", 0)
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE 表示包括前面、不包括后面
        spannableString.setSpan(span, 0, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        page_indicator?.text = spannableString
    }

    /**
     * Pre is hidden on the first page and next on the last; with a single item, both are hidden.
     */
    private fun setPreNextInfo() {
        pre!!.changeVisible(view_pager?.currentItem != 0)
        next!!.changeVisible(view_pager?.currentItem != mAdapter.data.size - 1)
    }

    /**
     * A click reported from a page in the adapter shows or hides the bottom control bar.
     */
    private val onClickListener = OnViewClickListener { _, _, _ ->
        bottom_control_view?.toggle()
    }

    /**
     * 画笔工具条事件监听
     */
    private val mWBPenToolBarListener: WBPenToolBarView.PenToolBarListener = object :
        WBPenToolBarView.PenToolBarListener {


        override fun onEraserClick() {
        }

        override fun onUndoClick() {
            // Looks up the current position in the adapter's map. If there is no entry or get()
            // returns null, the safe calls skip the undo.
            mAdapter.map[view_pager!!.currentItem]?.get()?.paintView?.undo()
        }

        override fun onClearClick() {
            mAdapter.map[view_pager!!.currentItem]?.get()?.paintView?.clearCanvas()
        }

        override fun onPenClick(colorMode: String, sizeMode: Int) {
        }
    }

    companion object {
        /**
         * The bundle carries no arguments; the fragment reads its data from the activity-scoped
         * view model.
         */
        fun newInstance(): CompareDetailFragment {

            val args = Bundle()
            val fragment = CompareDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

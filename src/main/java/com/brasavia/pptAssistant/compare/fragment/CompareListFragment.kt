/*
 * Shows the compared items in a two-column grid backed by the activity-scoped CompareViewModel,
 * with a drawing canvas and pen toolbar laid over it for annotation. initView binds the views,
 * routes clicks to onClick, wires the toolbar's undo and clear actions to the canvas, and builds
 * the grid adapter. Tapping an item's background records its position in the view model and shows
 * CompareDetailFragment. Tapping its rotate control turns that item by 90 degrees. The comment
 * button enters edit mode, and the back text leaves it, flipping which controls are visible.
 */
package com.brasavia.pptAssistant.compare.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.compare.adapter.CompareItemDecoration
import com.brasavia.pptAssistant.compare.adapter.CompareListAdapter
import com.brasavia.pptAssistant.compare.viewmodel.CompareViewModel
import com.brasavia.pptAssistant.widget.graffiti2.DrawView
import com.brasavia.pptAssistant.widget.pentool.WBPenToolBarView
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.dpOf

/**
 * 画面对比--list列表fragment
 */
class CompareListFragment : BaseFragment(R.layout.fragment_compare_list), View.OnClickListener {
    private var ll_pack_up: LinearLayout? = null
    private var ll_expand: LinearLayout? = null
    private var btn_close: LinearLayout? = null
    private var btn_comment: LinearLayout? = null
    private var pen_tool_bar: WBPenToolBarView? = null
    private var tv_back: TextView? = null
    private var paintView: DrawView? = null
    private var gv_compare: RecyclerView? = null
    private var rl_fun_bar: RelativeLayout? = null

    /**
     * Assigned only in initView, so onVisible and the click handlers rely on initView having run
     * first.
     */
    private lateinit var mAdapter: CompareListAdapter

    /**
     * Scoped to the activity, so other fragments of the same activity get this instance; the
     * position written here is how the chosen item is handed over.
     */
    private val viewModel: CompareViewModel by activityViewModels()

    companion object {
        fun newInstance(): CompareListFragment = CompareListFragment().apply {
            arguments = Bundle()
        }
    }

    private fun bindView() {
        ll_expand = findViewById(R.id.ll_expand)
        ll_pack_up = findViewById(R.id.ll_pack_up)
        btn_close = findViewById(R.id.btn_close)
        btn_comment = findViewById(R.id.btn_comment)
        tv_back = findViewById(R.id.tv_back)
        pen_tool_bar = findViewById(R.id.pen_tool_bar)
        paintView = findViewById(R.id.paintView)
        gv_compare = findViewById(R.id.gv_compare)
        rl_fun_bar = findViewById(R.id.rl_fun_bar)
    }

    override fun initView() {
        bindView()
        ll_expand!!.setOnClickListener(this)
        ll_pack_up!!.setOnClickListener(this)
        btn_close!!.setOnClickListener(this)
        btn_comment!!.setOnClickListener(this)
        tv_back!!.setOnClickListener(this)
        pen_tool_bar!!.setOnClickListener(this)
        pen_tool_bar!!.setPenToolBarListener(object : WBPenToolBarView.PenToolBarListener {
            override fun onPenClick(colorMode: String, sizeMode: Int) {
            }

            override fun onEraserClick() {
            }

            // Safe calls mean undo and clear do nothing if the canvas view was not found.
            override fun onUndoClick() {
                paintView?.undo()
            }

            override fun onClearClick() {
                paintView?.clearCanvas()
            }

        })
        // A new PageModel is set each time initView runs, so the canvas starts blank.
        paintView!!.setPageModel(PageModel())
        paintView!!.bindPenBarView(pen_tool_bar)


        // Takes the LiveData's current value once; no observer is attached here.
        mAdapter = CompareListAdapter(viewModel.data.value)
        gv_compare!!.addItemDecoration(CompareItemDecoration(dpOf(R.dimen.dp_6)))
        // 创建动态Span的布局管理器
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With no data, every position, such as a placeholder row, spans both columns;
                    // otherwise each item takes one span, so two share a row.
                    return if (mAdapter.data.size < 1) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
        gv_compare!!.layoutManager = layoutManager
        gv_compare!!.adapter = mAdapter

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (item != null) {
                when (view.id) {
                    R.id.iv_background ->{
                        // Set before the detail fragment is shown, so the position is already in
                        // place when that fragment becomes visible.
                        viewModel.position.value = position
                        _mActivity.showHideFragment(_mActivity.findFragment(CompareDetailFragment::class.java))

                    }
                    R.id.iv_rotate ->{
                        // Steps the angle in quarter turns. From 0 it goes to (0 % 4 + 1) * 90 =
                        // 90. From 270 it goes to (3 + 1) * 90 = 360. From 360 it goes to (4 % 4 +
                        // 1) * 90 = 90, so after the first turn it cycles 90, 180, 270, 360.
                        item.rotate = (item.rotate / 90f % 4 + 1) * 90f
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Rebinds every item on return, so changes made to the shared items while this fragment
        // was hidden are redrawn.
        mAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> {
                _mActivity.finish()
            }

            R.id.btn_comment -> {
                changeVisibility(true)
            }

            R.id.tv_back -> {
                changeVisibility(false)
            }

            R.id.ll_pack_up -> {
                switchFunBarVisibility(false)
            }

            R.id.ll_expand -> {
                switchFunBarVisibility(true)
            }
        }
    }

    /**
     * Returning true consumes back and closes the whole activity instead of popping a fragment.
     */
    override fun onBackPressedSupport(): Boolean {
        _mActivity.finish()
        return true
    }

    /**
     * Edit mode shows the toolbar, back text and canvas, hides comment and close, and hides the
     * adapter's rotate controls; false reverses all of these.
     */
    private fun changeVisibility(isEdit: Boolean) {
        pen_tool_bar!!.changeVisible(isEdit)
        tv_back!!.changeVisible(isEdit)
        btn_comment!!.changeVisible(!isEdit)
        btn_close!!.changeVisible(!isEdit)
        paintView!!.changeVisible(isEdit)
        mAdapter.setShowRotate(!isEdit)
    }

    /**
     * The function bar and the expand button are never shown together.
     */
    private fun switchFunBarVisibility(bShow: Boolean) {
        rl_fun_bar!!.changeVisible(bShow)
        ll_expand!!.changeVisible(!bShow)
    }
}

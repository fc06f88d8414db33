/*
 * A bottom-anchored popup with a title, a cancel button and two horizontal lists of MorePopBean
 * entries. Callers use the companion show. It builds an instance, sets the title, both lists and
 * the listener, then runs initList before showPopupWindow. Tapping an entry in either list passes
 * that bean's index to the listener and then dismisses the popup.
 */
package com.drabelia.mkwebview.moreview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.drabelia.mkwebview.R
import razerdp.basepopup.BasePopupWindow

class MorePopupView(context: Context?) : BasePopupWindow(context), View.OnClickListener {
    private var onPopItemClickListener: OnPopItemClickListener? = null
    var mData1: MutableList<MorePopBean> = mutableListOf()
    var mData2: MutableList<MorePopBean> = mutableListOf()
    var title = ""

    init {
        setPopupGravity(Gravity.BOTTOM)
        // The colour is ARGB, so the backdrop is semi-transparent black.
        setBackgroundColor(Color.parseColor("#66000000"))
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_mkwebview_more)
    }

    /**
     * Reads title, mData1, mData2 and the listener when it binds, so these must already be set, as
     * show does.
     */
    private fun initList() {
        findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
        findViewById<SuperTextView>(R.id.tv_title).text = title


        val recyclerView1 = findViewById<RecyclerView>(R.id.recyclerView1)
        val recyclerView2 = findViewById<RecyclerView>(R.id.recyclerView2)
        recyclerView1.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView2.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        recyclerView1.adapter = MorePopupAdapter(mData1).apply {
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as MorePopBean
                // The listener gets bean.index, not the adapter position, so entries from the two
                // lists are told apart only by their index values.
                onPopItemClickListener?.onItemClickMore(bean.index)
                dismiss()
            }
        }
        recyclerView2.adapter = MorePopupAdapter(mData2).apply {
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as MorePopBean
                onPopItemClickListener?.onItemClickMore(bean.index)
                dismiss()
            }
        }

    }

    /**
     * initList registers this listener only on btn_cancel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> {
                dismiss()
            }
        }
    }


    interface OnPopItemClickListener {
        fun onItemClickMore(index: Int)
    }

    companion object {
        /**
         * The listener may be null, in which case tapping an entry only dismisses the popup.
         */
        fun show(context: Context?, clickListener: OnPopItemClickListener?, title: String = "",
                 mData1: MutableList<MorePopBean>, mData2: MutableList<MorePopBean>) {
            val progress = MorePopupView(context)
            progress.title = title
            progress.mData1 = mData1
            progress.mData2 = mData2
            progress.onPopItemClickListener = clickListener
            progress.initList()
            progress.showPopupWindow()
        }
    }
}

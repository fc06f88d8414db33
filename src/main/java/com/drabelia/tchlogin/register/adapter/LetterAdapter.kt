/*
 * Drives a letter index list with one highlighted letter. A tap moves the highlight and reports
 * the position and letter to the callback, whose Int result is ignored. moveToPosition scrolls
 * another list so that a given position sits at its top.
 */
package com.drabelia.tchlogin.register.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.register.model.CLetterEntity

class LetterAdapter(val mListener: (Int, String) -> Int) :
    BaseQuickAdapter<CLetterEntity, BaseViewHolder>(R.layout.item_city_letter) {

    /**
     * Setting this rebinds every row through notifyDataSetChanged, which clears the old highlight
     * and draws the new one.
     */
    var selectPos = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        this.setOnItemClickListener { _, _, position ->
            getItem(position)?.let {
                selectPos = position
                mListener.invoke(position, it.letter)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: CLetterEntity) {
        val isSelect = selectPos == helper.adapterPosition
        helper.setText(R.id.tv_city_letter, item.letter)
            .setBackgroundRes(
                R.id.tv_city_letter,
                if (isSelect) R.drawable.item_drawable_letter_bg else 0
            )
            .setTextColor(
                R.id.tv_city_letter,
                colorOf(if (isSelect) R.color.text_white else R.color.text_black_6)
            )
    }


    fun moveToPosition(manager: LinearLayoutManager?, mRecyclerView: RecyclerView?, position: Int): Int {
        // A negative position, such as a not-found index of -1, leaves both views where they are,
        // and the result is always 0.
        if (position > -1) {
            mRecyclerView?.scrollToPosition(position)
            // Offset 0 places the target item flush with the top edge.
            manager?.scrollToPositionWithOffset(position, 0)
        }
        return 0
    }
}

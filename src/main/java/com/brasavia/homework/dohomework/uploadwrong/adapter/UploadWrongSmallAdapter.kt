/*
 * Shows the small questions of one big question as numbered chips, colouring those whose smallId
 * is in the big question's selectSmallList red and the rest white. updateBigQues must run before
 * any binding, since convert reads the lateinit bigQues. toggleSelectItem then edits that same
 * list and rebinds the row.
 */
package com.brasavia.homework.dohomework.uploadwrong.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.homework.R
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean
import com.drabelia.mkbase.ext.colorOf

class UploadWrongSmallAdapter :
    BaseQuickAdapter<HomeWorkSmallQuesBean, BaseViewHolder>(R.layout.item_upload_wrong_small) {
    private lateinit var bigQues: HomeWorkBigQuesBean

    override fun convert(helper: BaseViewHolder, item: HomeWorkSmallQuesBean) {
        val view =
            helper.setText(R.id.stv_small_title, item.sort.toString())
                .getView<SuperTextView>(R.id.stv_small_title)
        if (bigQues.selectSmallList.contains(item.smallId)) {
            view.setSolid(colorOf("#F56C6C"))
            view.setStrokeColor(colorOf("#DE6854"))
            view.setTextColor(Color.WHITE)
        } else {
            view.setSolid(Color.WHITE)
            view.setStrokeColor(colorOf("#EFEFEF"))
            view.setTextColor(Color.parseColor("#A6AAB4"))
        }

    }

    /**
     * Adds smallId if absent and removes it if present, so repeated taps alternate and never
     * duplicate it; notifyItemChanged makes convert recolour the row at position.
     */
    fun toggleSelectItem(smallId: String, position: Int){
        if (bigQues.selectSmallList.contains(smallId)) {
            bigQues.selectSmallList.remove(smallId)
        } else {
            bigQues.selectSmallList.add(smallId)
        }
        notifyItemChanged(position)
    }

    fun updateBigQues(bigQues: HomeWorkBigQuesBean) {
        this.bigQues = bigQues
        replaceData(bigQues.smallQuesList)
    }
}

/*
 * Binds each big question to an item_upload_wrong_big row in one of three layouts. With showRemark
 * set, the row at adapter position 1 becomes a remarks header showing the title and the question
 * stem. Other rows, when type is not "TYPE_DO_STEP_1", hand the bean, infoBean and type to
 * UploadWrongBigView along with callback. In that step they show only a title and the small
 * questions' sort numbers.
 */
package com.brasavia.homework.dohomework.uploadwrong.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.homework.R
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean
import com.brasavia.homework.dohomework.view.UploadWrongBigView
import com.drabelia.mkbase.ext.gone

class UploadWrongBigAdapter(
    data: List<HomeWorkBigQuesBean>?,
    private val infoBean: HomeWorkInfoBean,
    private val type: String,
    private var showRemark: Boolean = false,
    private var showPhoto: Boolean = true,
    private val callback: (() -> Unit)? = null
) : BaseQuickAdapter<HomeWorkBigQuesBean, BaseViewHolder>(R.layout.item_upload_wrong_big, data) {


    override fun convert(helper: BaseViewHolder, item: HomeWorkBigQuesBean) {
        val position = helper.adapterPosition
        val uwBigView = helper.getView<UploadWrongBigView>(R.id.uw_big_view)
        if (showRemark && position == 1) {
            val isTitle = !TextUtils.isEmpty(item.title)
            uwBigView.gone()
            helper.setText(R.id.tv_hw_remarks, item.questionStem)
                .setText(R.id.work_hw_title, item.title)
                .setGone(R.id.ll_hw_head, true)
                .setGone(R.id.work_hw_title, isTitle)
                .setGone(R.id.tv_hw_remarks, true)
                .setGone(R.id.tv_hw_request, true)
                .setGone(R.id.ll_question_group, false)
        } else {
            // Each setGone flag here is chosen by type, so exactly one of uw_big_view and
            // ll_question_group gets true.
            helper.setGone(R.id.uw_big_view, type != "TYPE_DO_STEP_1")
                .setGone(R.id.ll_question_group, type == "TYPE_DO_STEP_1")
                .setGone(R.id.ll_hw_head, false)
            uwBigView.setShowPhoto(showPhoto)
            if (type != "TYPE_DO_STEP_1") {
                uwBigView.setSelectCallBack(callback)
                uwBigView.replaceData(item, infoBean, type)
            } else {
                helper.setText(R.id.tv_question_title, item.title)
                    .setText(
                        R.id.tv_question_content,
                        item.smallQuesList.joinToString(" , ") { it.sort.toString() })
            }
        }
    }
}

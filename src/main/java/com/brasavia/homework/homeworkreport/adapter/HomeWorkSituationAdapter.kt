/*
 * Builds the per-question answer table of a homework report. Setting ques or toggling showAllQues
 * rebuilds the rows through updateData, which keeps at most five questions unless expanded and
 * puts a title row first. convert formats the two score columns, or uses level strings in level
 * mode. Each question row also shows an expand arrow that reflects isExpanded and shows only when
 * the question has sub-items. Taps on the arrow reach the adapter's child-click listener, where
 * expanding is handled.
 */
package com.brasavia.homework.homeworkreport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkGlobalVar
import com.brasavia.homework.homeworkreport.model.AnswerStaticModel
import com.drabelia.mkbase.ext.colorOf
import java.text.DecimalFormat

/**
 *    desc   :做答情况分析
 */
class HomeWorkSituationAdapter(mSListBean: ArrayList<AnswerStaticModel>) :
    BaseQuickAdapter<AnswerStaticModel, BaseViewHolder>(R.layout.item_home_work_situation) {

    /**
     * 默认显示数据
     */
    companion object {
        /**
         * Questions shown while collapsed; the title row is added on top.
         */
        const val POINT_MAX_COUNT = 5
    }
    var showAllQues: Boolean = false
        set(value) {
            // A repeated value does not rebuild; a new one re-slices the current ques.
            if (field != value) {
                field = value
                updateData(value, ques)
            }
        }

    var ques: List<AnswerStaticModel> = listOf()
        set(value) {
            // Any assignment, even an identical list, redraws the table.
            field = value
            updateData(showAllQues, value)
        }

    /**
     * Example: 12 questions collapsed give 6 rows (title plus 5); expanded they give 13. An empty
     * list stays empty and gets no title row.
     */
    private fun updateData(showAllQues: Boolean, data: List<AnswerStaticModel>) {
        var list = data
        if (list.isNotEmpty()) {
            if (!showAllQues) {
                //默认显示5条数据
                list = list.subList(0, Math.min(list.size, POINT_MAX_COUNT))
            }
            // The copy keeps the header insert out of the caller's list and out of the subList
            // view.
            val mutable = list.toMutableList()
            mutable.add(0, AnswerStaticModel(true))
            list = mutable
        }
        replaceData(list)
    }
    override fun convert(helper: BaseViewHolder, item: AnswerStaticModel) {
        // This runs for every row, title row included. "#.##" keeps at most two decimals and drops
        // trailing zeros, so 85.5 shows as "85.5" and 90.0 as "90".
        val classNum = if (HomeWorkGlobalVar.isShowWorkLevel) {
            item.classLevel
        } else {
            DecimalFormat("#.##").format(item.classPerScore.toFloat()).toString()
        }
        val personScoreNUm =
            if (HomeWorkGlobalVar.isShowWorkLevel) item.stuLevel else DecimalFormat("#.##").format(
                item.stuScore.toFloat()
            ).toString()
        // setGone with false hides the arrow on the title row.
        if (item.empty) {
            helper.setText(R.id.tv_ques_sort, "题号")
                .setTextColor(R.id.tv_ques_sort, colorOf(R.color.text_black_9))
                .setText(R.id.tv_my_score, "我的得分")
                .setTextColor(R.id.tv_my_score, colorOf(R.color.text_black_9))
                .setText(R.id.tv_class_score, "班级均分")
                .setTextColor(R.id.tv_class_score, colorOf(R.color.text_black_9))
                .setGone(R.id.iv_expand, false)
        } else {
            // The arrow is visible only when subItems is non-empty. Its image shows pack-up when
            // the row is expanded and pack-down when it is collapsed.
            helper.setText(R.id.tv_ques_sort, item.sortIndex)
                .setGone(R.id.iv_expand, item.subItems.isNullOrEmpty().not())
                .setImageResource(
                    R.id.iv_expand,
                    if (item.isExpanded) R.mipmap.book_pack_up else R.mipmap.book_pack_down
                )
                .setText(R.id.tv_my_score, personScoreNUm)
                .setText(R.id.tv_class_score, classNum)
                .addOnClickListener(R.id.iv_expand)

            // The test parses the formatted strings back to floats, so values are compared after
            // rounding to two decimals.
            if (!HomeWorkGlobalVar.isShowWorkLevel) {
                helper.setTextColor(
                    R.id.tv_my_score,
                    colorOf(if (personScoreNUm.toFloat() < classNum.toFloat()) R.color.text_red else R.color.text_black_3)
                )
            }
        }
    }
}

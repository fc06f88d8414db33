/*
 * Builds the core-literacy score table of a homework report. The caller assigns ques and may
 * toggle showAllQues; either setter runs updateData, which trims the list, puts a title row in
 * front and hands the result to the adapter. convert then draws each item as the grey column-title
 * row or as a score row, depending on its empty flag. ques must be set for any rows to appear.
 */
package com.brasavia.homework.homeworkreport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkGlobalVar
import com.brasavia.homework.homeworkreport.model.Analyse
import com.drabelia.mkbase.ext.colorOf

/**
 *    desc   :核心素养
 */
class HomeWorkCoreAdapter(mSListBean: ArrayList<Analyse.Core>) :
    BaseQuickAdapter<Analyse.Core, BaseViewHolder>(R.layout.item_home_work_point) {
    /**
     * 默认显示数据
     */
    companion object {
        /**
         * Number of data rows shown while collapsed; the title row is extra.
         */
        const val POINT_MAX_COUNT = 5
    }

    var showAllQues: Boolean = false
        set(value) {
            // Rebuilds only on a real change, so assigning the same value does nothing. It reads
            // the current ques, so toggling before ques is set still gives an empty table.
            if (field != value) {
                field = value
                updateData(value, ques)
            }
        }

    var ques: List<Analyse.Core> = listOf()
        set(value) {
            // Unlike showAllQues, every assignment rebuilds, even when the new list equals the old
            // one.
            field = value
            updateData(showAllQues, value)
        }

    /**
     * Example: 8 items collapsed give the first 5 plus the title row, 6 rows in all; expanded they
     * give 9. An empty list is passed on with no title row.
     */
    private fun updateData(showAllQues: Boolean, data: List<Analyse.Core>) {
        var list = data
        if (list.isNotEmpty()) {
            if (!showAllQues) {
                //默认显示5条数据
                list = list.subList(0, Math.min(list.size, POINT_MAX_COUNT))
            }
            // The copy keeps the title-row insert from writing through the subList view into the
            // caller's list.
            val mutable = list.toMutableList()
            mutable.add(0, Analyse.Core(true))
            list = mutable
        }
        replaceData(list)
    }

    override fun convert(helper: BaseViewHolder, item: Analyse.Core) {
        if (item.empty) {
            helper.setText(R.id.tv_ques_name, "核心素养")
                .setTextColor(R.id.tv_ques_name, colorOf(R.color.text_black_9))
                .setText(R.id.tv_my_sort, "题号")
                .setTextColor(R.id.tv_my_sort, colorOf(R.color.text_black_9))
                .setText(R.id.tv_my_score, "我的得分")
                .setTextColor(R.id.tv_my_score, colorOf(R.color.text_black_9))
                .setText(R.id.tv_class_score, "班级均分")
                .setTextColor(R.id.tv_class_score, colorOf(R.color.text_black_9))
        } else {
            // The global isShowWorkLevel flag picks which values are shown: level strings when
            // set, raw scores otherwise.
            val classNum = if (HomeWorkGlobalVar.isShowWorkLevel) item.classLevel else item.score
            val personScoreNUm =
                if (HomeWorkGlobalVar.isShowWorkLevel) item.stuLevel else item.stuScore
            helper.setText(R.id.tv_ques_name, item.name)
                .setText(R.id.tv_my_sort, item.queSort)
                .setText(R.id.tv_my_score, personScoreNUm)
                .setText(R.id.tv_class_score, classNum)
                .addOnClickListener(R.id.tv_ques_name, R.id.tv_my_sort)

            // In score mode my score turns red when it is below the class score. Both strings must
            // parse as numbers, because toFloat throws otherwise.
            if (!HomeWorkGlobalVar.isShowWorkLevel) {
                helper.setTextColor(
                    R.id.tv_my_score,
                    colorOf(if (item.stuScore.toFloat() < item.score.toFloat()) R.color.text_red else R.color.text_black_3)
                )
            }
        }
    }
}

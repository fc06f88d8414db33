/*
 * Builds the knowledge-point score table of a homework report, laid out like the core-literacy
 * table. Assigning ques or changing showAllQues runs updateData, which cuts the list to five
 * entries unless expanded and puts a marker row at index 0. convert draws that marker as the grey
 * title row and every other item as a row of point name, question number and two scores. Taps on
 * the name and number cells go to the adapter's child-click listener.
 */
package com.brasavia.homework.homeworkreport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkGlobalVar
import com.brasavia.homework.homeworkreport.model.Analyse
import com.drabelia.mkbase.ext.colorOf

/**
 *    desc   :知识点适配器
 */
class HomeWorkPointAdapter(mSListBean: ArrayList<Analyse.Point>) :
    BaseQuickAdapter<Analyse.Point, BaseViewHolder>(R.layout.item_home_work_point) {
    /**
     * 默认显示数据
     */
    companion object {
        /**
         * Cap on data rows while collapsed; the title row is not counted.
         */
        const val POINT_MAX_COUNT = 5
    }

    var showAllQues: Boolean = false
        set(value) {
            // The equality check skips a rebuild when the flag is set to its current value.
            if (field != value) {
                field = value
                updateData(value, ques)
            }
        }

    var ques: List<Analyse.Point> = listOf()
        set(value) {
            // Always rebuilds, so reassigning the same list still refreshes the rows.
            field = value
            updateData(showAllQues, value)
        }

    /**
     * With 3 points the table shows 4 rows in either mode, since 3 is under the cap. With no
     * points nothing is shown, not even titles.
     */
    private fun updateData(showAllQues: Boolean, data: List<Analyse.Point>) {
        var list = data
        if (list.isNotEmpty()) {
            if (!showAllQues) {
                //默认显示5条数据
                list = list.subList(0, Math.min(list.size, POINT_MAX_COUNT))
            }
            // toMutableList makes a new list, so the inserted title row stays out of the source
            // data.
            val mutable = list.toMutableList()
            mutable.add(0, Analyse.Point(true))
            list = mutable
        }
        replaceData(list)
    }

    override fun convert(helper: BaseViewHolder, item: Analyse.Point) {
        if (item.empty) {
            helper.setText(R.id.tv_ques_name, "知识点")
                .setTextColor(R.id.tv_ques_name, colorOf(R.color.text_black_9))
                .setText(R.id.tv_my_sort, "题号")
                .setTextColor(R.id.tv_my_sort, colorOf(R.color.text_black_9))
                .setText(R.id.tv_my_score, "我的得分")
                .setTextColor(R.id.tv_my_score, colorOf(R.color.text_black_9))
                .setText(R.id.tv_class_score, "班级均分")
                .setTextColor(R.id.tv_class_score, colorOf(R.color.text_black_9))
        } else {
            // Despite the local names, tv_my_score gets personLevel or personScore, and
            // tv_class_score gets classLevel or stuScores.
            val classNum = if (HomeWorkGlobalVar.isShowWorkLevel) item.personLevel else item.personScore
            val personScoreNUm =
                if (HomeWorkGlobalVar.isShowWorkLevel) item.classLevel else item.stuScores
            helper.setText(R.id.tv_ques_name, item.pointName)
                .setText(R.id.tv_my_sort, item.sort)
                .setText(R.id.tv_my_score, classNum)
                .setText(R.id.tv_class_score, personScoreNUm)
                .addOnClickListener(R.id.tv_ques_name, R.id.tv_my_sort)

            // Red applies only in score mode. For example, a personScore of 6 against a stuScores
            // of 7.5 is drawn red, and 8 against 7.5 is drawn dark.
            if (!HomeWorkGlobalVar.isShowWorkLevel) {
                helper.setTextColor(
                    R.id.tv_my_score,
                    colorOf(
                        if (item.personScore.toFloat() < item.stuScores.toFloat()) R.color.text_red
                        else R.color.text_black_3
                    )
                )
            }
        }
    }
}

/*
 * Renders a title header from one score record and the homework's info. setData sets the title,
 * then builds a styled time line of my time over the average time, then a score line whose content
 * depends on hwTypeCode and the global level flag. The score text is worked out first from
 * correction and publish state but is used only in the default branch. The 203 branch shows wrong
 * and question counts instead, and 202 hides the score pair and centres the time views. Each
 * styled line is a SpanUtils chain of appended segments that ends in create on its target
 * TextView.
 */
package com.brasavia.homework.homeworkreport.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkGlobalVar
import com.brasavia.homework.databinding.ItemTitleHeaderBinding
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean
import com.brasavia.homework.homeworkreport.model.StuHwScoreResponse.ScoreBean
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.keepDot
import com.drabelia.mkbase.utils.SpanUtils

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated once with this view as parent; setData only rewrites the text, visibility and
     * gravity of these children.
     */
    private val mBinding = ItemTitleHeaderBinding.inflate(
        LayoutInflater.from(context), this
    )


    init {
        setPadding(0, 0, 0, dpOf(R.dimen.dp_10))
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        model: ScoreBean, workInfo: HomeWorkInfoBean, isPersonalise: Boolean, title: String
    ) {
        // These three flags only feed the score text below; the time line ignores correction and
        // publish state.
        val isCorrected = workInfo.correctState == 2
        val isPublished = workInfo.isPublishAnswer != 0
        val isType6 = workInfo.firstType == 6
        mBinding.tvWorkTitle.text = title

        //用时
        if (workInfo.firstType >= 5) {
            // For firstType 5 and up, each zero value becomes "--". The line then reads, for
            // example, 02'05" in the large size, a bold small slash, and 01'30" in the small,
            // lighter colour.
            SpanUtils.with(mBinding.tvTime)
                //我的用时
                .append(if (model.hwDuration == 0) "--" else getFormatTime(model.hwDuration))
                .setForegroundColor(colorOf(R.color.text_black_3))
                .setFontSize(dpOf(R.dimen.sp_28))
                .append("/")
                .setForegroundColor(colorOf(R.color.text_black_3))
                .setFontSize(dpOf(R.dimen.sp_16))
                .setBold()
                //平均用时
                .append(if (model.avgUserTime == 0) "--" else getFormatTime(model.avgUserTime))
                .setForegroundColor(colorOf(R.color.text_black_9))
                .setFontSize(dpOf(R.dimen.sp_16))
                .create()

        } else {
            // Below 5, only firstType 3 blanks both times; other types format even zero values,
            // which gives 00'00".
            SpanUtils.with(mBinding.tvTime)
                //我的用时
                .append(if (workInfo.firstType == 3) "--" else getFormatTime(model.hwDuration))
                .setForegroundColor(colorOf(R.color.text_black_3))
                .setFontSize(dpOf(R.dimen.sp_28))
                .append("/")
                .setForegroundColor(colorOf(R.color.text_black_3))
                .setFontSize(dpOf(R.dimen.sp_16))
                .setBold()
                //平均用时
                .append(if (workInfo.firstType == 3) "--" else getFormatTime(model.avgUserTime))
                .setForegroundColor(colorOf(R.color.text_black_9))
                .setFontSize(dpOf(R.dimen.sp_16))
                .create()
        }

        //总分
        val fullScore: Float = if (isPersonalise) {
            // Personalised homework parses its full score from the homework's text total and falls
            // back to 0 when that fails; here the value only feeds the score-over-full-score line.
            workInfo.totalScore.toFloatOrNull() ?: 0f
        } else {
            model.fullScore
        }

        //得分
        val score = when {
            // Not corrected or not published: only a corrected, unpublished firstType 6 homework
            // shows its numeric score, and all others get "--".
            !isCorrected || !isPublished -> {
                if (!isCorrected || !isType6) {
                    "--"
                } else {
                    // ".0" is stripped so a score of 86.0 shows as 86.
                    model.totalScore.keepDot().toString().replace(".0", "")
                }
            }

            else -> {
                // Corrected and published: the level flag picks totalLevel over the numeric score,
                // matching the label chosen in the default branch below.
                if (HomeWorkGlobalVar.isShowWorkLevel) {
                    model.totalLevel.toString()
                } else {
                    model.totalScore.keepDot().toString().replace(".0", "")
                }
            }

        }

        when (workInfo.hwTypeCode) {
            "203" -> {
                // Counts line with the wrong count in the large size, so 3 wrong of 20 renders as
                // 3题/20题.
                mBinding.tvScoreName.text = "错题数/题目数"
                SpanUtils
                    .with(mBinding.tvScore)
                    .append(workInfo.wrongCount.toString())
                    .setForegroundColor(colorOf(R.color.text_black_3))
                    .setFontSize(dpOf(R.dimen.sp_28))
                    .append("题/")
                    .setForegroundColor(colorOf(R.color.text_black_3))
                    .setFontSize(dpOf(R.dimen.sp_16))
                    .setBold()
                    .append(workInfo.quesCount.toString() + "题")
                    .setForegroundColor(colorOf(R.color.text_black_9))
                    .setFontSize(dpOf(R.dimen.sp_16))
                    .create()
            }

            "202" -> {
                //不展示得分
                mBinding.tvScoreName.gone()
                // With the score pair hidden, the time name and value are centred in the row.
                mBinding.tvScore.gone()
                mBinding.tvTimeName.gravity = Gravity.CENTER
                mBinding.tvTime.gravity = Gravity.CENTER
            }

            else -> {
                // Level mode appends a unit to the score text, so an ungraded homework reads --级.
                if (HomeWorkGlobalVar.isShowWorkLevel) {
                    mBinding.tvScoreName.text = "等级"
                    SpanUtils
                        .with(mBinding.tvScore)
                        .append(score)
                        .setForegroundColor(colorOf(R.color.text_black_3))
                        .setFontSize(dpOf(R.dimen.sp_28))
                        .append("级")
                        .setForegroundColor(colorOf(R.color.text_black_3))
                        .setFontSize(dpOf(R.dimen.sp_16))
                        .setBold()

                        .setForegroundColor(colorOf(R.color.text_black_9))
                        .setFontSize(dpOf(R.dimen.sp_16))
                        .create()
                } else {
                    // Score over full score, with both passed through keepDot and stripped of
                    // ".0", so 86 and 100.0 give 86分/100分.
                    mBinding.tvScoreName.text = "得分/满分"
                    SpanUtils
                        .with(mBinding.tvScore)
                        .append(score)
                        .setForegroundColor(colorOf(R.color.text_black_3))
                        .setFontSize(dpOf(R.dimen.sp_28))
                        .append("分/")
                        .setForegroundColor(colorOf(R.color.text_black_3))
                        .setFontSize(dpOf(R.dimen.sp_16))
                        .setBold()
                        .append(fullScore.keepDot().toString().replace(".0", "") + "分")
                        .setForegroundColor(colorOf(R.color.text_black_9))
                        .setFontSize(dpOf(R.dimen.sp_16))
                        .create()
                }
            }
        }


    }


    private fun getFormatTime(time: Int): String {
        // hour starts at 0 and minute at the whole value, so values under 60 skip the division.
        var hour = 0
        var minute = time
        if (time >= 60) {
            hour = time / 60
            minute = minute % 60
        }
        // Each part under 10 gets one leading zero, so 125 gives 02'05", 45 gives 00'45" and 600
        // gives 10'00".
        return (if (hour < 10) "0$hour" else hour).toString() + "'" + (if (minute < 10) "0$minute" else minute) + "\""
    }
}

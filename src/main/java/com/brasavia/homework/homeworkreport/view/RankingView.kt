/*
 * Fills a report header from one score record and the homework's info. setData writes my time and
 * the average time, the total and average labels, and the fill and label given to the score view.
 * The texts it picks depend on firstType, hwTypeCode, correction state and publish state. The
 * layout is inflated into this view once, when it is built, and each setData call overwrites only
 * the views it touches. Views hidden by the 202 branch are not shown again by later calls.
 */
package com.brasavia.homework.homeworkreport.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkGlobalVar
import com.brasavia.homework.databinding.ItemReportHeaderBinding
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean
import com.brasavia.homework.homeworkreport.model.StuHwScoreResponse.ScoreBean
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.formatPercentage
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.keepDot

class RankingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated once with this view as parent, so every setData call writes into these same child
     * views.
     */
    private val mBinding = ItemReportHeaderBinding.inflate(
        LayoutInflater.from(context), this
    )


    init {
        setBackgroundResource(R.mipmap.bg_new)
        setPadding(0, 0, 0, dpOf(R.dimen.dp_10))
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        model: ScoreBean,
        workInfo: HomeWorkInfoBean,
        isPersonalise: Boolean
    ) {

        // These three flags only steer the score view at the end; the time and label steps ignore
        // correction and publish state.
        val isCorrected = workInfo.correctState == 2
        val isPublished = workInfo.isPublishAnswer != 0
        val isType6 = workInfo.firstType == 6


        //用时
        if (workInfo.firstType >= 5) {
            // For firstType 5 and up, a zero duration or zero average shows "--", and each nonzero
            // value goes through getFormatTime.
            mBinding.tvMyTime.text =
                String.format(
                    "我的用时：%s",
                    if (model.hwDuration == 0) "--" else getFormatTime(model.hwDuration)
                )
            mBinding.tvAverageTime.text =
                String.format(
                    "平均用时：%s", if (model.avgUserTime == 0) "--" else getFormatTime(model.avgUserTime)
                )

        } else {

            // Below 5, firstType 3 blanks both times whatever their values; every other type
            // formats them even when they are zero, which gives 0'0".
            mBinding.tvMyTime.text =
                String.format(
                    "我的用时：%s",
                    if (workInfo.firstType == 3) "--" else getFormatTime(model.hwDuration)
                )
            mBinding.tvAverageTime.text =
                String.format(
                    "平均用时：%s",
                    if (workInfo.firstType == 3) "--" else getFormatTime(model.avgUserTime)
                )
        }

        //总分
        val fullScore: Float = if (isPersonalise) {
            // Personalised homework takes its full score from the homework's text total. Text that
            // does not parse gives 0, and the percent steps below then give 0.
            workInfo.totalScore.toFloatOrNull() ?: 0f
        } else {
            model.fullScore
        }

        //分数展示
        when (workInfo.hwTypeCode) {
            "203" -> {
                // Shows wrong count over question count, so 3 wrong of 20 gives 3/20, with the
                // average right rate formatted as a percentage.
                mBinding.tvTotalScoreName.text = "错题"
                mBinding.tvAverageScoreName.text = "平均正确率"
                mBinding.vHomeworkScore.text = "正确率%"
                mBinding.tvTotalScore.text =
                    workInfo.wrongCount.toString() + "/" + workInfo.quesCount.toString()
                mBinding.tvAverageScore.text = model.avgRightRate.formatPercentage()
            }

            "202" -> {
                mBinding.tvTotalScore.gone()
                mBinding.tvAverageScore.gone()
                mBinding.tvTotalScoreName.gone()
                mBinding.tvAverageScoreName.gone()
                mBinding.vHomeworkScore.text = "作业得分"
            }

            else -> {
                mBinding.tvTotalScoreName.text = "总分"
                mBinding.tvAverageScoreName.text = "平均分 "
                mBinding.vHomeworkScore.text = "作业得分"
                // The keepDot result is turned to text and ".0" is removed, so a full score of
                // 100.0 shows as 100.
                mBinding.tvTotalScore.text =
                    fullScore.keepDot().toString().replace(".0", "")
                mBinding.tvAverageScore.text = model.avgScore
            }
        }

        //得分
        if (!isCorrected || !isPublished) {
            // Reached when the homework is not corrected or not published. Only a corrected,
            // unpublished firstType 6 homework shows its score; every other case shows "--" with
            // zero fill.
            if (!isCorrected || !isType6) {
                mBinding.mScoreView.setMaxValue(0, "--")
            } else {
                val percent =
                    if (fullScore == 0f) 0 else (model.totalScore / fullScore * 100).toInt()
                mBinding.mScoreView.setMaxValue(
                    percent,
                    model.totalScore.keepDot().toString().replace(".0", "")
                )
            }
        } else if (workInfo.hwTypeCode == "203") {
            // rightRate is scaled by 100 for both the fill and the label, so 0.85 gives a fill of
            // 85 and the keepDot form of 85.0.
            mBinding.mScoreView.setMaxValue(
                (workInfo.rightRate * 100).toInt(),
                (workInfo.rightRate * 100).keepDot().toString()
            )
        } else if (workInfo.hwTypeCode == "202") {
            mBinding.mScoreView.setMaxValue(0, "--")
        } else {
            val percent =
                if (fullScore == 0f) 0 else (model.totalScore / fullScore * 100).toInt()
            // With the global level flag set, the fill still follows the numeric percent while the
            // label shows totalLevel.
            if (HomeWorkGlobalVar.isShowWorkLevel) {
                mBinding.mScoreView.setMaxValue(percent, model.totalLevel)
            } else {
                mBinding.mScoreView.setMaxValue(
                    percent,
                    model.totalScore.keepDot().toString().replace(".0", "")
                )
            }
        }

    }


    /**
     * Splits the value by 60 with no zero padding, so 125 gives 2'5" and 45 gives 0'45".
     */
    private fun getFormatTime(time: Int): String {
        val h = time / 60
        val m = time % 60
        return h.toString() + "'" + m + "\""
    }
}

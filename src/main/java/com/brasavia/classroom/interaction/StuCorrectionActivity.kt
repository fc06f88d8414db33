/*
 * Opens a screen for reviewing student answers in one of two modes, chosen by a boolean extra. One
 * mode corrects a subjective answer from a parcelable event; the other views one student's answer
 * by position, group, question ID and end state. Each start overload fills the intent keys that
 * its matching fragment needs. initView reads the mode flag and loads either StuCorrectionFragment
 * or StuReviewFragment as the root in the container. Correction events that arrive later through
 * onNewIntent push another correction fragment on top.
 */
package com.brasavia.classroom.interaction

import android.content.Context
import android.content.Intent
import com.brasavia.classroom.common.base.BaseClassActivity
import com.brasavia.classroom.common.clsconnect.event.StuCorrectEvent
import com.brasavia.classroom.interaction.fragment.StuCorrectionFragment
import com.brasavia.classroom.interaction.fragment.StuReviewFragment
import com.brasavia.classroom.lib.R
import com.drabelia.mkbase.utils.LogUtils
import com.weikaiyun.fragmentation.ISupportFragment

/**
 * 老师批改学生作答
 */
class StuCorrectionActivity @JvmOverloads constructor(
) : BaseClassActivity(R.layout.activity_stu_correction) {

    companion object {

        private const val TAG = "StuCorrectionActivity"
        const val KEY_STU_CORRECT_EVENT = "KEY_STU_CORRECT_EVENT"
        const val KEY_CORRECTION = "KEY_CORRECTION"

        //当前学生位置
        const val KEY_STU_INDEX = "KEY_STU_INDEX"

        //当前组
        const val KEY_STU_GROUP = "KEY_STU_GROUP"

        //作答是否已结束
        const val KEY_WORK_END = "KEY_WORK_END"

        //当前题目ID
        const val KEY_QUES_ID = "KEY_QUES_ID"

        /**
         * 直接开始主观题批改
         *
         * @param context             Context
         * @param stuCorrectEvent     StuCorrectEvent
         */
        fun start(context: Context, stuCorrectEvent: StuCorrectEvent) {
            val intent = Intent(context, StuCorrectionActivity::class.java)
            intent.putExtra(KEY_STU_CORRECT_EVENT, stuCorrectEvent)
            intent.putExtra(KEY_CORRECTION, true)
            // The new-task flag lets this start from a Context that is not an Activity, which
            // Android otherwise rejects.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * 跳转查看学生信息
         *
         * @param context             Context
         * @param stuPosition         Int
         * @param groupPosition       Int
         * @param workEnd             Boolean
         * @param quesId              String
         */
        fun start(
            context: Context, stuPosition: Int, groupPosition: Int, workEnd: Boolean,
            quesId: String
        ) {
            val intent = Intent(context, StuCorrectionActivity::class.java)
            intent.putExtra(KEY_STU_INDEX, stuPosition)
            intent.putExtra(KEY_STU_GROUP, groupPosition)
            intent.putExtra(KEY_WORK_END, workEnd)
            // The false flag sends initView down the review branch, which hands the whole extras
            // bundle to StuReviewFragment.
            intent.putExtra(KEY_CORRECTION, false)
            intent.putExtra(KEY_QUES_ID, quesId)
            context.startActivity(intent)
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The event is read from the intent passed in rather than getIntent(), which still holds
        // the launching intent.
        val stuCorrectEvent = intent.getParcelableExtra<StuCorrectEvent>(KEY_STU_CORRECT_EVENT)
        LogUtils.iTag(TAG, "onNewIntent = $stuCorrectEvent")
        // When the event is missing, it is only logged and no fragment is started.
        stuCorrectEvent?.let {
            start(StuCorrectionFragment.newInstance(it))
        }
    }

    override fun initView() {
        // When the flag is absent, the screen defaults to review mode.
        if (intent.getBooleanExtra(KEY_CORRECTION, false)) {
            // Loading is skipped when a fragment of that class is already present, so a second
            // root is not stacked over it.
            if (findFragment(StuCorrectionFragment::class.java) == null) {
                loadRootFragment(
                    R.id.fl_container,
                    StuCorrectionFragment.newInstance(intent.getParcelableExtra(KEY_STU_CORRECT_EVENT))
                )
            }
        } else {
            if (findFragment(StuReviewFragment::class.java) == null) {
                loadRootFragment(
                    R.id.fl_container,
                    StuReviewFragment.newInstance(intent.extras)
                )
            }
        }
    }
}

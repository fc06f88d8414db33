/*
 * Shows a white panel about micro lessons for one question, with a button that opens
 * MicroLessonActivity. initMicroLesson starts two paged list requests at the same time, one for
 * school-level lessons and one for a single student's lessons. It then passes changeVisible
 * whether their combined total_rows is nonzero. The button uses the quesId stored by that call, so
 * it passes an empty id until a call gets past all of its guards.
 */
package com.brasavia.lib_microlesson.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.brasavia.lib_microlesson.MicroLessonActivity
import com.brasavia.lib_microlesson.R
import com.brasavia.lib_microlesson.config.MicroLessonWebPath
import com.brasavia.pptAssistant.databinding.ItemHomeWorkLookMicroCourseBinding
import com.brasavia.lib_microlesson.model.MicroLessonModel
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.PageList
import com.drabelia.mkbase.http.async

import kotlinx.coroutines.Job

/**
 * @描述 用法
 * <com.brasavia.lib_microlesson.view.MicroLessonView
 * 	android:id="@+id/micro_lesson_view"
 * 	app:layout_constraintTop_toBottomOf="@id/view_line_micro_lesson" />
 *
 * micro_lesson_view?.initMicroLesson(testQuesId, "", true)
 */
class MicroLessonView @JvmOverloads constructor(
    content: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(content, attrs, defStyleAttr) {

    private val binding by ViewGroupViewBinding(
        ItemHomeWorkLookMicroCourseBinding::class.java, LayoutInflater.from(
            context
        )
    )

    private var quesId = ""

    init {
        setBackgroundColor(Color.WHITE)
        // The margin is set inside post because layout params are only assigned once the view is
        // attached. The cast assumes the parent uses MarginLayoutParams, and assigning
        // layoutParams again makes the new margin apply.
        post {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = R.dimen.dp_6.dpOf()
                layoutParams = this
            }
        }
        binding.stvAddMicroCourse.setOnClickListener {
            MicroLessonActivity.start(content, quesId)
        }
    }

    // 这里两个接口都访问，能使用到协程并发提升性能
    private var job: Job? = null
    fun initMicroLesson(quesId: String, stuId: String, isSubmit: Boolean) {
        // A call made while an earlier request is still running is dropped, not queued, so its
        // quesId and stuId are ignored.
        if (job.isRunning()) {
            return
        }
        if (quesId.isEmpty()) {
            return
        }
        // An unsubmitted question hides the view and returns before quesId is stored.
        if (!isSubmit) {
            gone()
            return
        }
        this.quesId = quesId
        job = getScopeInContext(context).launchWithCatch {
            // Both requests are started before either is awaited, so they run concurrently. Each
            // asks for only one row because only total_rows is read.
            val taskOne =
                MkHttp.get(MicroLessonWebPath.commonQuesMicroCourseList).apply {
                        add("quesId", quesId)
                        add("page", "1")
                        add("limit", "1")
                    }.toResponse<PageList<MicroLessonModel>>() // 校级
                .async(this)
            val taskTwo =
                MkHttp.get(MicroLessonWebPath.stuQuesMicroCourseList).apply {
                        add("quesId", quesId)
                        add("stuId", stuId)
                        add("page", "1")
                        add("limit", "1")
                    }.toResponse<PageList<MicroLessonModel>>() // 个人
                .async(this)
            val schoolMicroLessonCount = taskOne.await().total_rows
            val personalMicroLessonCount = taskTwo.await().total_rows
            // For example, 0 school lessons and 2 personal lessons sum to 2, which passes true.
            changeVisible(schoolMicroLessonCount + personalMicroLessonCount != 0)
        }
    }

}

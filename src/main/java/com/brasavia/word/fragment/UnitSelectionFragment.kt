/*
 * Shows the lessons of the selected book as a two-column grid for word homework and lets a student
 * open or create a lesson report. Lazy init and pull-to-refresh fetch the book's statistics into
 * the adapter and switch the empty view on or off. Tapping a finished but unsubmitted lesson first
 * creates a report over HTTP; that step, and tapping a submitted lesson, then fetch a statistic
 * count and open the report screen. Each request kind keeps its own job or disposable, so a repeat
 * while one is still running is ignored.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.adapter.UnitSelectionAdapter
import com.brasavia.word.api.WebApi
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentUnitSelectionBinding
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.BookStatisticModel
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

/***
 * 档案：单词作业===》单元选择
 *
 */
class UnitSelectionFragment : BaseFragment(R.layout.fragment_unit_selection), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private val binding: FragmentUnitSelectionBinding by FragmentViewBinding(FragmentUnitSelectionBinding::class.java, this)

    /**
     * Scoped to the host activity, so the book chosen on another screen is read here; book_id is
     * force-unwrapped in every request, so a book must already be saved before any of them run.
     */
    private val wordInfoVM: WordInfoVM by activityViewModels()

    companion object {
        fun newInstance(): UnitSelectionFragment {
            val args = Bundle()
            val fragment = UnitSelectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * mJob guards the book statistics load and countJob guards the count request; each method
     * returns early while its previous call is still running.
     */
    private var mJob: Job? = null
    private var countJob: Job? = null
    private lateinit var mAdapter: UnitSelectionAdapter
    /**
     * Guards report creation the same way, using the Rx subscription instead of a coroutine job.
     */
    private var createDisposable: Disposable? = null
    override fun initView() {
        WordInfoHelper.initBarColor(colorOf(R.color.background_word))
        binding.mHeaderView.setListener(this)
        // Falls back to a prompt to choose a book when nothing is saved yet.
        binding.tvBookTitle.text = wordInfoVM.saveBean.value?.book_name ?: "请先选择课本"
        mAdapter = UnitSelectionAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val model = getItem(position) ?: return@setOnItemClickListener
                // Only an unsubmitted lesson with a leftCount of zero and at least one question
                // type creates a report; a submitted one goes straight to the report, and any
                // other tap does nothing.
                if (model.isSubmit == 0 && model.leftCount == 0 && model.questionTypes.isNotEmpty()) {
                    createStuUnitLessonReport(model)
                } else if (model.isSubmit == 1) {
                    getLessonStatisticCount(model.unitId, model.lessonId)
                }
            }
        }
        binding.mRefreshView.layoutManager = GridLayoutManager(context, 2)
        binding.mRefreshView.adapter = mAdapter
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun getLessonStatisticCount(unitId: String, lessonId: String) {
        if (countJob?.isRunning == true) {
            return
        }
        countJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            val bookId = wordInfoVM.saveBean.value!!.book_id
            val count = WebApi.stuLessonStatisticCount(bookId, unitId, lessonId)
            // The count is parsed with toInt, so it must be an integer string; a count of 2 passes
            // true as the last flag, while 1 or 0 passes false.
            _mActivity.start(WordReportFragment.newInstance(false, unitId, lessonId, count.toInt() > 1))
        }, {
            it.show()
        }) {}
    }

    override fun lazyInit() {
        super.lazyInit()
        getStuBookStatistic()
    }

    private fun getStuBookStatistic() {
        if (mJob?.isRunning == true) {
            return
        }
        mJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            val bookId = wordInfoVM.saveBean.value!!.book_id
            val list = WebApi.getStuBookStatistic(bookId)
            // Data is replaced before the empty check, so an empty result also clears rows from an
            // earlier load.
            mAdapter.replaceData(list)
            if (list.isNotEmpty()) {
                binding.clEmpty.visibility = View.GONE
                // A non-empty list with no submitted lesson gets a toast saying no word report
                // exists yet.
                if (!getCount(list)) {
                    ToastUtil.showToast("暂时没有单词报告哦")
                }
            } else {
                binding.clEmpty.visibility = View.VISIBLE
            }
        }, {
            it.show()
        }) {}
    }

    private fun createStuUnitLessonReport(model: BookStatisticModel) {
        if (createDisposable?.isRunning == true) {
            return
        }
        // The answer-time key joins user, book, unit and lesson ids with underscores, e.g. 7, b1,
        // u2 and l3 give 7_b1_u2_l3.
        val answerTime = WordInfoHelper.getAnswerTime(UserInfoHelper.getUserId() + "_" + wordInfoVM.saveBean.value!!.book_id + "_" + model.unitId + "_" + model.lessonId)
        // Runs on switched schedulers and is bound to this fragment's lifecycle; on success it
        // chains into getLessonStatisticCount to open the new report.
        createDisposable = MkHttp.get(WordWebPath.createStuUnitLessonReport())
                .add("lessonId", model.lessonId)
                .add("unitId", model.unitId)
                .add("studentName", UserInfoHelper.getRealname())
                .add("studentId", UserInfoHelper.getUserId())
                .add("answerTime", answerTime)
                .add("bookId", wordInfoVM.saveBean.value!!.book_id)
                .add("classId", UserInfoHelper.getStuClassId())
                .add("sort", model.sort)
                .asResponse(Any::class.java)
                .compose(RxTransformer.switchSchedulers())
                .lifeOnMain(this)
                .subscribe({
                    getLessonStatisticCount(model.unitId, model.lessonId)
                }, {
                    it.show()
                })
    }

    /**
     * Returns true at the first lesson with isSubmit equal to 1; an empty list gives false.
     */
    private fun getCount(list: List<BookStatisticModel>): Boolean {
        list.forEach {
            if (it.isSubmit == 1)
                return true
        }
        return false
    }

    override fun onClick(v: View) {
        // Only the header's back icon is handled; other clicks are ignored.
        if (v.id == R.id.iv_back) {
            _mActivity.onBackPressedSupport()
        }
    }

    override fun onRefresh() {
        getStuBookStatistic()
        // The spinner is hidden at once rather than when the request ends, and a refresh while a
        // load is running is dropped.
        binding.mSwipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the header colour that initView replaced with the word background colour.
        WordInfoHelper.initBarColor(colorOf(R.color.header_color))
    }

}

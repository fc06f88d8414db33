/*
 * Shows a paged list of word competitions for the current user and routes a tap on one to a fresh
 * start, a resubmission of locally cached answers, or its report. getCompetitionList fetches pages
 * with MkHttp and shares currentPage, mDisposable and the adapter's load-more state. A refresh
 * (onVisible, lazyInit or a swipe) resets to page 1, while load-more appends the next page.
 * submitAnswer posts cached answers and, depending on whether every question was answered, either
 * clears the cache and opens the report or saves the cache and reopens the study list. initView
 * must run before any fetch, since mAdapter is lateinit.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.word.R
import com.brasavia.word.adapter.WordCompetitionAdapter
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentWordCompetitionBinding
import com.brasavia.word.helper.PreferenceWordHelper
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.model.WordAnswerModel
import com.brasavia.word.model.WordHomeWork
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

/**
 *  @desc 单词竞赛
 */
class WordCompetitionFragment : BaseFragment(R.layout.fragment_word_competition),
  View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
  private val binding by FragmentViewBinding(FragmentWordCompetitionBinding::class.java, this)

  private var mJob: Job? = null

  private lateinit var mAdapter: WordCompetitionAdapter
  private var emptyView: CommonEmptyView? = null
  /**
   * Holds the in-flight list request; getCompetitionList starts no new request while it is
   * running.
   */
  private var mDisposable: Disposable? = null

  /**
   * Guards submitAnswer so a second tap cannot post while a submission is still pending.
   */
  private var submitDisposable: Disposable? = null

  /**
   * Next page to request; it is raised inside the fetch pipeline after each successful page, so it
   * becomes 2 once page 1 has loaded.
   */
  private var currentPage = 1
  private var pageLimit = 10

  companion object {
    fun newInstance(): WordCompetitionFragment = WordCompetitionFragment().apply {
      arguments = Bundle()
    }
  }

  override fun initView() {
    WordInfoHelper.initBarColor(R.color.background_word.colorOf())
    binding.mHeaderView.setListener(this)
    mAdapter = WordCompetitionAdapter().apply {
      setOnItemClickListener { _, _, i ->
        getItem(i)?.let { entity ->
          val now = TimeUtils.getNowMills()
          // Keys the cached answers and the answer time per user and competition, e.g. user "u1"
          // and id 7 give "u1_7".
          val sectionId = UserInfoHelper.getUserId() + "_" + entity.id
          val times = WordInfoHelper.getAnswerTime(sectionId)
          val wordAnswerModel = PreferenceWordHelper.getWordAnswerModelById(sectionId) ?: WordAnswerModel()
          LogUtils.eTag(
            "单词竞赛start: entity =  ${entity.toJson()}  times =  -- $times   缓存-- ${wordAnswerModel.toJson()}  缓存sectionId = $sectionId"
          )
          // An unsubmitted competition opens only inside its window: a sendTime still in the
          // future or an endTime already past stops here with a toast.
          if (0 == entity.isSubmit) {
            //未提交
            if (TimeUtils.string2Millis(entity.sendTime) > now) {
              ToastUtil.showToast("竞赛还未开始")
              return@setOnItemClickListener
            } else if (TimeUtils.string2Millis(entity.endTime) < now) {
              ToastUtil.showToast("竞赛已结束")
              return@setOnItemClickListener
            }
            // A cache with at least one answer is submitted before going on, so earlier answers
            // are sent rather than started over.
            if (wordAnswerModel.answerInfoModelList.size > 0) {
              //有缓存未提交
              submitAnswer(wordAnswerModel, times, sectionId, entity)
            } else {
              //全新开始
              _mActivity.start(StudyListFragment.newInstance(4, true, entity.toJson()))
            }
          } else {
            //已提交，直接去看报告
            if (TimeUtils.string2Millis(entity.endTime) > now && TimeUtils.string2Millis(entity.sendTime) < now) {
              //还未到公布时间
              ToastUtil.showToast("未到公布时间")
              return@setOnItemClickListener
            }
            // A submitted entry opens its report only when the current time is outside the span
            // between sendTime and endTime; while the competition is still running, the toast
            // above is shown instead.
            _mActivity.start(WordReportFragment.newInstance(entity = entity.toJson(), isCompetition = true))
          }
        }
      }
      // Load-more requests the page held in currentPage without resetting it.
      setOnLoadMoreListener({
        LogUtils.eTag("setOnLoadMoreListener")
        getCompetitionList(false)
      })
    }
    binding.mRefreshView.apply {
      layoutManager = LinearLayoutManager(this@WordCompetitionFragment.context)
      adapter = mAdapter
    }
    binding.mSwipeRefreshLayout.setOnRefreshListener(this)
  }

  //直接提交缓存的答案
  private fun submitAnswer(
    wordAnswerModel: WordAnswerModel,
    times: Int,
    sectionId: String,
    entity: WordHomeWork
  ) {
    if (submitDisposable.isRunning()) return
    val anwnser = wordAnswerModel.answerInfoModelList
    // The paper counts as complete only when the cached answer count equals queCount, e.g. 20 of
    // 20 gives 0; 12 of 20 gives 1, so the answers are stored and the student continues.
    val submitType = if (anwnser.size == entity.queCount) {  //提交试卷
      0
    } else {     //提交答案保存  保存后退出
      1
    }
    submitDisposable = MkHttp.postForm(WordWebPath.saveChooseStuAnswerRecord())
      .add(
        "answerJson",
        anwnser.toJson()
      )
      .add("studentName", entity.stuName)
      .add("studentId", entity.stuId)
      .add("classId", entity.classId)
      .add("origin", 4).add("stuExamId", entity.id)
      .add("submitType", submitType).add("duration", times).asResponse(Any::class.java)
      .compose(RxTransformer.switchSchedulers())
      .lifeOnMain(this)
      .subscribe({
        if (submitType == 0) {
          LogUtils.eTag("单词竞赛 submit start: entity = ${entity.toJson()}   -- times = $times   --缓存= ${wordAnswerModel.toJson()}")
          // The cache is deleted before the publication check, so it is cleared even when the
          // report is not opened.
          PreferenceWordHelper.deleteWordAnswerById(sectionId)
          val now = TimeUtils.getNowMills()
          if (TimeUtils.string2Millis(entity.endTime) > now && TimeUtils.string2Millis(entity.sendTime) < now) {
            //还未到公布时间
            ToastUtil.showToast("未到公布时间")
            return@subscribe
          }
          entity.isSubmit = 1
          _mActivity.start(WordReportFragment.newInstance(entity = entity.toJson(), isCompetition = true))
        } else {
          //保存
          wordAnswerModel.quesIndex = -1
          // quesIndex is set to -1 before saving. submitQueCount then tells the study list how
          // many answers already exist.
          PreferenceWordHelper.saveWordAnswerModel(wordAnswerModel)
          entity.submitQueCount = wordAnswerModel.answerInfoModelList.size
          _mActivity.start(StudyListFragment.newInstance(4, true, entity.toJson()))
          LogUtils.eTag("单词竞赛 begin: entity = ${entity.toJson()}   -- times = $times   -- 缓存 ${wordAnswerModel.toJson()}")
        }
      },  {
        it.show()
      })
  }

  override fun onVisible() {
    super.onVisible()
    // Shows the spinner and reloads from page 1 each time the fragment becomes visible.
    binding.mSwipeRefreshLayout.isRefreshing = true
    getCompetitionList(true)
  }

  override fun lazyInit() {
    super.lazyInit()
    binding.mSwipeRefreshLayout.isRefreshing = true
    getCompetitionList(true)
  }

  override fun onClick(v: View) {
    if (v.id == R.id.iv_back) {
      _mActivity.onBackPressedSupport()
    }
  }

  override fun onDestroyView() {
    // Only the list request is disposed here; the submit request is tied to the fragment through
    // lifeOnMain.
    mDisposable?.dispose()
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Puts back the header bar colour that initView replaced.
    WordInfoHelper.initBarColor(R.color.header_color.colorOf())
    super.onDestroy()
  }

  private fun getCompetitionList(refresh: Boolean = true) {
    // A blank view stands in while loading so the "暂无内容" view does not appear before data arrives;
    // doFinally restores the real empty view.
    mAdapter.setEmptyView(View(requireContext()))
    if (refresh) {
      // A paging request still in flight is dropped so it cannot move the page counter after the reset.
      if (currentPage > 1) {
        mDisposable?.dispose()
        binding.mSwipeRefreshLayout.isRefreshing = true
      }
      // Load-more is off during a refresh so a scroll cannot request a page while currentPage is
      // reset; doFinally turns it back on.
      mAdapter.setEnableLoadMore(false)
      currentPage = 1
    }
    if (!mDisposable.isRunning()) {
      mDisposable = MkHttp.get(WordWebPath.getStuWordExam())
        .add("schoolId", UserInfoHelper.getSchoolId())
        .add("userId", UserInfoHelper.getUserId())
        .add("keyWord", "")
        .add("page", "${currentPage}")
        .add("limit", "$pageLimit")
        .asResponsePageList(WordHomeWork::class.java)
        .compose(RxTransformer.switchSchedulers())
        .flatMap {
          // Each row's status comes from the clock at fetch time, e.g. send 09:00, end 10:00 and
          // now 09:30 give 0.
          it.rows.forEach { word ->
            val now = TimeUtils.getNowMills()
            if (TimeUtils.string2Millis(word.sendTime) > now) {
              //竞赛还未开始状态-1
              word.status = -1
            } else if (TimeUtils.string2Millis(word.endTime) > now) {
              word.status = 0   //可以答题状态
            } else {
              word.status = 1    //已结束
            }
          }
          // The page counter advances only after a successful response, so a failed page is
          // requested again on the next load-more.
          currentPage++
          Observable.just(it.rows)
        }
        .compose(RxTransformer.switchSchedulers())
        .doFinally {
          binding.mSwipeRefreshLayout.isRefreshing = false
          mAdapter.setEmptyView(getEmptyView())
          mAdapter.setEnableLoadMore(true)
        }.subscribe({
          // A page shorter than pageLimit, e.g. 7 rows with a limit of 10, marks the end of the
          // list; a full page leaves load-more active.
          if (it.size < pageLimit) {
            mAdapter.loadMoreEnd(refresh)
          } else {
            mAdapter.loadMoreComplete()
          }
          if (refresh) {
            // A refresh replaces the whole list, while a paging call appends its rows.
            mAdapter.setNewData(it)
          } else {
            mAdapter.addData(it)
          }
        }, {
          // Marks the load-more footer as failed before showing the error.
          mAdapter.loadMoreFail()
          it.show()
        })
    }
  }

  private fun getEmptyView(): CommonEmptyView {
    // The empty view is built once and reused; its text and image are set again on every call.
    if (null == emptyView) {
      emptyView = CommonEmptyView(requireContext())
    }
    return emptyView!!.also {
      it.setTextAndImage("暂无内容", R.mipmap.icon_no_data)
    }
  }

  /**
   * A swipe reloads from page 1 through the same path as onVisible.
   */
  override fun onRefresh() {
    getCompetitionList(true)
  }

}

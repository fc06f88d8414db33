/*
 * Shows a paged list of words fetched with the "master" flag set to 1, lets the user sort it by
 * time or by letter, and plays a word's audio from its row. Loading starts in lazyInit, on
 * swipe-to-refresh and on each sort change through getLearnedList(true), while the adapter's
 * load-more callback calls getLearnedList(false) for the next page. The sort state lives in the
 * two WrongBookVM LiveData values sortTime and sortLetter, which onClick changes and initView
 * mirrors onto the sort arrows. cloudPage and mDisposable are shared by every request: the page
 * number advances after each successful response, and a new request first disposes the one still
 * in flight.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.word.R
import com.brasavia.word.adapter.WrongWordBookAdapter
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentLearnedWordBinding
import com.brasavia.word.helper.WrongBookVM
import com.brasavia.word.model.WrongWordBookModel
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class LearnedWordFragment : BaseFragment(R.layout.fragment_learned_word), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created once by getEmptyView and reused for every later request; only its text changes.
     */
    private var emptyView: CommonEmptyView? = null
    private val binding: FragmentLearnedWordBinding by FragmentViewBinding(FragmentLearnedWordBinding::class.java, this)
    private val wrongBookVM by viewModels<WrongBookVM>()
    /**
     * The request in flight, disposed before each new request and when the view is destroyed.
     */
    private var mDisposable: Disposable? = null
    private lateinit var mlAdapter: WrongWordBookAdapter
    private var wordKey = ""
    private val cloudLimit = 10
    /**
     * Next page to request; reset to 1 on refresh and incremented after each successful page.
     */
    private var cloudPage = 1
    override fun initView() {
        binding.run {
            mWordHeaderView.setListener(this@LearnedWordFragment)
            tvSortTime.setOnClickListener(this@LearnedWordFragment)
            tvLetterSort.setOnClickListener(this@LearnedWordFragment)
            saLetterSort.setOnClickListener(this@LearnedWordFragment)
            saSortTime.setOnClickListener(this@LearnedWordFragment)
            // The !! assumes both sort LiveData values already hold a value when the view is
            // built.
            saSortTime.switchDown(wrongBookVM.sortTime.value!!)
            saLetterSort.switchDown(wrongBookVM.sortLetter.value!!)
        }

        binding.mSwipeRefreshLayout.setOnRefreshListener(this@LearnedWordFragment)
        mlAdapter = WrongWordBookAdapter(3).apply {
            setOnItemChildClickListener { _, view, position ->
               getItem(position)?:return@setOnItemChildClickListener
                when (view.id) {
                    R.id.iv_radio -> {
                        AudioPlayManager.release()
                        radioPlay(getItem(position)!!)
                    }
                    R.id.cl_content -> {
                        // In edit or learning mode, tapping a row neither expands it nor plays
                        // audio.
                        if (isEditMode || isLearning) {
                            return@setOnItemChildClickListener
                        }
                        // Audio plays only when a row goes from collapsed to expanded; collapsing
                        // is silent.
                        if (!getItem(position)!!.isExpand) {
                            AudioPlayManager.release()
                            radioPlay(getItem(position)!!)
                        }
                        getItem(position)!!.isExpand = !getItem(position)!!.isExpand
                        mlAdapter.notifyItemChanged(position)
                    }
                }
            }
            setOnLoadMoreListener({
                getLearnedList(false)
            }, binding.emRecyclerView)
        }

        binding.run {
            emRecyclerView.adapter = mlAdapter
            emRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        wrongBookVM.sortLetter.observe(this@LearnedWordFragment) { t ->
            binding.saLetterSort.switchDown(t)
        }

        wrongBookVM.sortTime.observe(this@LearnedWordFragment) { t ->
            binding.saSortTime.switchDown(t)
        }
    }

    /**
     * The audio animator is stopped first; if something is playing the tap only stops it, a word
     * without an audio URL shows a toast, and otherwise the adapter plays the word.
     */
    private fun radioPlay(data: WrongWordBookModel) {
        mlAdapter.stopAudioAnimator()
        if (AudioPlayManager.isPlaying()) {
            AudioPlayManager.release()
            return
        }
        if (TextUtils.isEmpty(data.wordAudioUrl)) {
            ToastUtil.showToast("无法获取音频")
            return
        }
        mlAdapter.play(data)
    }

    /**
     * Shows the spinner and loads page 1 when the fragment is first made visible.
     */
    override fun lazyInit() {
        super.lazyInit()
        binding.mSwipeRefreshLayout.isRefreshing = true
        getLearnedList(true)
    }


    /**
     * Disposing before super cancels the pending request; in RxJava 2 doFinally also runs on
     * disposal, so it still finds the views in place.
     */
    override fun onDestroyView() {
        mDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared audio player is released only when the fragment itself is destroyed, not when
        // its view is.
        AudioPlayManager.release()
    }


    override fun onRefresh() {
        getLearnedList(true)
    }

    /**
     * A refresh restarts at page 1 and replaces the list; a load-more appends the next page.
     */
    private fun getLearnedList(isRefresh: Boolean) {
        mDisposable?.dispose()
        //先放空白占位的emptyView，请求结束后替换
        mlAdapter.emptyView = View(requireContext())
        if (isRefresh) {
            // Load-more stays off during a refresh so a page request cannot start alongside it;
            // doFinally turns it back on.
            mlAdapter.setEnableLoadMore(false)
            cloudPage=1
            // With a search key the old rows are cleared at once, so stale matches do not show
            // while new results load.
            if (wordKey.isNotEmpty()) {
                mlAdapter.replaceData(arrayListOf())
            }
        }

        // sortLetter "0" means time sort is active: sortType 1, with order taken from sortTime
        // ("1" gives asc, anything else desc). Otherwise sortType 2 with order taken from
        // sortLetter the same way; for example sortLetter "2" gives sortType 2 and "desc".
        val suType = if (wrongBookVM.sortLetter.value == "0") {
            1
        } else {
            2
        }
        val suTime = if (wrongBookVM.sortLetter.value == "0") {
            if (wrongBookVM.sortTime.value == "1") {
                "asc"
            } else {
                "desc"
            }
        } else {
            if (wrongBookVM.sortLetter.value == "1") {
                "asc"
            } else {
                "desc"
            }
        }

        mDisposable = MkHttp.get(WordWebPath.getErrorWordList())
            .add("studentId", UserInfoHelper.getUserId())
            .add("page", cloudPage.toString())
            .add("limit", cloudLimit.toString())
            .add("sortType", suType)
            .add("order", suTime)
            .add("keyWord", wordKey)
            .add("master", 1)
            .asResponsePageList(WrongWordBookModel::class.java)
            .compose(
                RxTransformer.switchSchedulers()
            ).flatMap {
                // Runs only on a successful response, so a failed page is requested again with the
                // same number.
                cloudPage++
                Observable.just(it.rows)
            }.compose(
                RxTransformer.switchSchedulers()
            ).doFinally {
                binding.mSwipeRefreshLayout.isRefreshing = false
                //绘制emptyView
                mlAdapter.emptyView = getEmptyView()
                mlAdapter.setEnableLoadMore(true)
            }.subscribe({ list ->
                if (list.size < cloudLimit) {
                    mlAdapter.loadMoreEnd(isRefresh)
                } else {
                    mlAdapter.loadMoreComplete()
                }
                if (isRefresh) {
                    if (list.isNotEmpty()) {
                        // After a refresh the first row starts expanded.
                        list[0].isExpand = true
                    }
                    mlAdapter.setNewData(list)
                } else {
                    mlAdapter.addData(list)
                }
            }, {
                mlAdapter.loadMoreFail()
                it.show()
            })
    }


    companion object {
        fun newInstance(): LearnedWordFragment {
            val args = Bundle()
            val fragment = LearnedWordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The text depends on whether a search key is set.
     */
    private fun getEmptyView(): CommonEmptyView {
        if (emptyView == null) {
            emptyView = CommonEmptyView(requireContext())
        }

        emptyView?.run {
            if (wordKey.isNotEmpty()){
                setTextAndImage("未搜索到相关单词",R.mipmap.icon_no_data)
            }else{
                setTextAndImage("暂无已掌握单词",R.mipmap.icon_no_data)
            }
        }
        return emptyView!!
    }
    /**
     * Each sort button resets the other sort to "0", so after a click only one sort is active, and
     * the list reloads from page 1.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                _mActivity.onBackPressedSupport()
            }
            R.id.tv_sort_time,
            R.id.sa_sort_time -> {
                // Time sort flips between "2" and "1"; from "0" or any other value it starts at
                // "2", which requests desc.
                wrongBookVM.sortTime.value = when (wrongBookVM.sortTime.value) {
                    "2" -> "1"
                    "1" -> "2"
                    else -> "2"
                }

                if (wrongBookVM.sortLetter.value != "0") wrongBookVM.sortLetter.value =
                    "0"
                onRefresh()
            }
            R.id.tv_letter_sort,
            R.id.sa_letter_sort -> {
                // Letter sort flips between "2" and "1"; from "0" or any other value it starts at
                // "1", which requests asc.
                wrongBookVM.sortLetter.value = when (wrongBookVM.sortLetter.value) {
                    "2" -> "1"
                    "1" -> "2"
                    else -> "1"
                }
                if (wrongBookVM.sortTime.value != "0") {
                    wrongBookVM.sortTime.value = "0"
                }
                onRefresh()
            }
            else -> {

            }
        }
    }
}

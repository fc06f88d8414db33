/*
 * Loads one question's micro lessons page by page into a single list with pull-to-refresh and
 * load-more. The type argument selects the common or the student endpoint. lazyInit does the first
 * load, and refresh and load-more both go through getMicroList. That method keeps the page counter
 * and allows only one request at a time through mDisposable. Tapping an item plays its video.
 */
package com.brasavia.lib_microlesson.fragment

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.config.WebPath
import com.brasavia.common.view.NoDataTipView
import com.brasavia.lib_microlesson.R
import com.brasavia.lib_microlesson.adapter.MicroLessonAdapter
import com.brasavia.lib_microlesson.config.MicroLessonWebPath
import com.brasavia.homework.databinding.FragmentMicroLessonListBinding
import com.brasavia.lib_microlesson.model.MicroLessonModel
import com.brasavia.video.SimpleVideoPlayActivity
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.http.MkHttp
import io.reactivex.disposables.Disposable

class MicroLessonListFragment : BaseFragment(R.layout.fragment_micro_lesson_list),
    SwipeRefreshLayout.OnRefreshListener {
    private val binding: FragmentMicroLessonListBinding by FragmentViewBinding(FragmentMicroLessonListBinding::class.java, this)
    private lateinit var mAdapter: MicroLessonAdapter
    private lateinit var tipView: NoDataTipView
    private var mDisposable: Disposable? = null
    /**
     * Any value other than FRAGMENT_COMMON, including the empty default, selects the student
     * endpoint.
     */
    private var fragmentType: String = ""
    private var quesId: String = ""
    /**
     * The next page to request, starting at 1: a refresh resets it to 1 and each success
     * increments it.
     */
    private var page = 1
    private var limit = 10

    override fun initView() {
        fragmentType = arguments?.getString(KEY_FRAGMENT_TYPE) ?: ""
        quesId = arguments?.getString(KEY_QUES_ID) ?: ""
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)
        binding.mSwipeRefreshLayout.setDistanceToTriggerSync(200) //设置手指在屏幕下拉多少距离会触发下拉刷新
        tipView = NoDataTipView(context).apply {
            setTipText("暂无微课")
        }
        mAdapter = MicroLessonAdapter()
        // Load-more always appends, so it passes false and keeps the current page.
        mAdapter.setOnLoadMoreListener({ getMicroList(false) }, binding.mRecyclerView)
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i) ?: return@setOnItemClickListener
            SimpleVideoPlayActivity.start(
                requireContext(),
                item.title,
                WebPath.addAliYunUrlIfNeed(item.getRealUrl())
            )
        }
        binding.mRecyclerView.adapter = mAdapter
    }

    override fun lazyInit() {
        super.lazyInit()
        getMicroList(true)
    }

    override fun onRefresh() {
        getMicroList(true)
    }

    private fun getMicroList(isRefresh: Boolean) {
        // While a request is running, new refresh and load-more calls are dropped; the running
        // request's doFinally still clears the refresh spinner.
        if (mDisposable.isRunning()) return
        if (isRefresh) {
            // Load-more is turned off while the page resets, so a scroll cannot request an append
            // meanwhile; doFinally turns it back on.
            mAdapter.setEnableLoadMore(false)
            page = 1
        }
        val api = when (fragmentType) {
            FRAGMENT_COMMON -> {
                MkHttp[MicroLessonWebPath.commonQuesMicroCourseList]
                    .add("quesId", quesId)
            }
            else -> {
                MkHttp[MicroLessonWebPath.stuQuesMicroCourseList]
                    .add("quesId", quesId)
                    .add("stuId", MkBaseManager.mkAccount.userId)
            }
        }.add("page", page.toString())
            .add("limit", limit.toString())
            .asResponsePageList(MicroLessonModel::class.java)
            .doFinally {
                mAdapter.setEnableLoadMore(true)
                binding.mSwipeRefreshLayout.isRefreshing = false
                // The empty tip is set only after the first request finishes, so it does not show
                // before any data has arrived.
                if (mAdapter.emptyView == null) {
                    mAdapter.emptyView = tipView
                }
            }
        mDisposable = api.subscribe({
            page++
            if (it.rows.size < limit) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()
            }
            if (isRefresh) {
                // A refresh replaces the list; a load-more appends to it.
                mAdapter.setNewData(it.rows)
            } else {
                mAdapter.addData(it.rows)
            }
        }, {
            // On failure page is not incremented, so the next attempt asks for the same page.
            mAdapter.loadMoreFail()
        })
    }

    companion object {
        const val FRAGMENT_STUDENT = "FRAGMENT_STUDENT"
        const val FRAGMENT_COMMON = "FRAGMENT_COMMON"
        const val KEY_FRAGMENT_TYPE = "KEY_FRAGMENT_TYPE"
        const val KEY_QUES_ID = "KEY_QUES_ID"
        fun newInstance(type: String, data: Bundle?): MicroLessonListFragment {
            return MicroLessonListFragment().apply {
                // The type is written into the caller's bundle itself; a null bundle leaves
                // arguments null, so fragmentType and quesId stay empty.
                data?.putString(KEY_FRAGMENT_TYPE, type)
                arguments = data
            }
        }
    }
}

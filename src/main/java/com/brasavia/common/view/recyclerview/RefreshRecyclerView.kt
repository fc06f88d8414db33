/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and drives paged loading. Pull-to-refresh and the
 * adapter's load-more callback both call the one onRefresh block. That block reads page and limit
 * and must report back through onSuccess or onError. Both result paths end in onFinally, which
 * clears the loading flags, attaches the empty view and replays any refresh that was deferred
 * during a load-more. setAdapter must run before any refresh or result call, because adapter is
 * lateinit.
 */
package com.brasavia.common.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.brasavia.common.databinding.ItemRefreshRecyclerviewBinding
import com.brasavia.common.view.CommonEmptyView
import com.hi.dhl.binding.viewbind
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.ext.show

class RefreshRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SwipeRefreshLayout(context, attrs),
        SwipeRefreshLayout.OnRefreshListener {

    private val binding: ItemRefreshRecyclerviewBinding by viewbind()

    /**
     * Set only by setAdapter, and autoRefresh is the only place that guards against it being
     * unset.
     */
    private lateinit var adapter: BaseQuickAdapter<*, BaseViewHolder>
    private var emptyView: View? = null
    private var onRefresh: ((RefreshRecyclerView) -> Unit)? = null

    /**
     * A result shorter than this is taken as the last page.
     */
    var limit = 10
        private set
    /**
     * Reset to 1 on refresh and incremented after each success, so the block sees 2 after the
     * first page arrives.
     */
    var page = 1
        private set
    private var showEnd = true

    private var loadMoreView = SimpleLoadMoreView()
    private var loadingMore = false
    /**
     * Set when a refresh arrives during a load-more, and consumed in onFinally.
     */
    private var refreshPending = false

    init {
        setOnRefreshListener(this)
        setDistanceToTriggerSync(200)
    }

    override fun onRefresh() {
        // A refresh waits until a running load-more has finished, because results carry no page.
        if (loadingMore) {
            refreshPending = true
            isRefreshing = false
            return
        }
        // Keeps load-more from firing while page is reset; onFinally turns it back on.
        adapter.setEnableLoadMore(false)
        page = 1
        onRefresh?.invoke(this)
    }

    fun setAdapter(
            adapter: BaseQuickAdapter<*, BaseViewHolder>,
            loadMore: Boolean = true
    ): RefreshRecyclerView {
        this.adapter = adapter
        if (loadMore) {
            // Sets loadingMore before calling the same block that refresh uses.
            adapter.setOnLoadMoreListener(
                    { loadingMore = true; onRefresh?.invoke(this) },
                    binding.mRecyclerView
            )
        }
        adapter.setLoadMoreView(loadMoreView)
        binding.mRecyclerView.adapter = this.adapter
        return this
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager): RefreshRecyclerView {
        binding.mRecyclerView.layoutManager = manager
        return this
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration): RefreshRecyclerView {
        binding.mRecyclerView.addItemDecoration(decor)
        return this
    }

    fun divider(decor: DefaultDecoration.() -> Unit): RefreshRecyclerView {
        binding.mRecyclerView.addItemDecoration(DefaultDecoration(context).apply(decor))
        return this
    }

    fun setEmptyView(tip: String): RefreshRecyclerView {
        emptyView = CommonEmptyView(context)
                .onEmpty {
                    setTipText(tip)
                }
                .onError {
                    setTipText(it.errorMsg)
                }
        return this
    }


    fun setEmptyView(view: View): RefreshRecyclerView {
        emptyView = view
        return this
    }

    fun setEmptyView(block: CommonEmptyView.() -> Unit): RefreshRecyclerView {
        emptyView = CommonEmptyView(context).apply(block)
        return this
    }

    fun setLimit(limit: Int): RefreshRecyclerView {
        this.limit = limit
        return this
    }

    fun setShowEnd(showEnd: Boolean): RefreshRecyclerView {
        this.showEnd = showEnd
        return this
    }

    fun onRefresh(block: (RefreshRecyclerView) -> Unit): RefreshRecyclerView {
        onRefresh = block
        return this
    }

    fun autoRefresh() {
        if (!this::adapter.isInitialized) return
        // Makes onSuccess replace the list rather than append to it.
        isRefreshing = true
        onRefresh()
    }

    /**
     * 结束刷新和加载状态，并在需要时设置空布局
     */

    private fun onFinally() {
        adapter.setEnableLoadMore(true)
        isRefreshing = false
        loadingMore = false
        // Attached only after the first result, so the empty view does not show before any load.
        if (adapter.emptyView == null && emptyView != null) {
            adapter.setEmptyView(emptyView!!)
        }
        if (refreshPending) {
            refreshPending = false
            // Runs the deferred refresh on a later message, after this result has been handled.
            post { autoRefresh() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onSuccess(data: List<Any>) {
        // Advances even when data is empty.
        page++

        if (data.isEmpty()) {
            (emptyView as? CommonEmptyView)?.empty()
        }

        if (isRefreshing) {
            (adapter as BaseQuickAdapter<Any, BaseViewHolder>).setNewData(data)
        } else {
            (adapter as BaseQuickAdapter<Any, BaseViewHolder>).addData(data)
        }

        // With limit 10, a result of 7 items ends load-more, while a result of 10 marks the page
        // complete; showEnd is passed negated.
        if (data.size < limit) {
            adapter.loadMoreEnd(!showEnd)
        } else {
            adapter.loadMoreComplete()
        }

        onFinally()
    }

    fun onError(throwable: Throwable, showToast: Boolean = true) {
        (emptyView as? CommonEmptyView)?.error(throwable)
        // Called on every error, including during a refresh.
        adapter.loadMoreFail()

        if (showToast) {
            throwable.show()
        }

        onFinally()
    }

}

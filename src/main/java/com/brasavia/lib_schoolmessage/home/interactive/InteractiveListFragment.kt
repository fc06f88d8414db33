/*
 * Shows the student's list of teacher conversations in a swipe-to-refresh RecyclerView and keeps
 * each row's latest-message preview current. A full reload runs whenever the page becomes visible,
 * on pull-to-refresh and through notifyChange. A MessageEvent received while the fragment is
 * started instead requests a single message record for that sender and patches the matching row in
 * place. Each of the two requests has its own Disposable, which drops repeat calls while that
 * request is still running, and both are disposed with the view.
 */
package com.brasavia.lib_schoolmessage.home.interactive

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.broadcast.send.DateduBroadcastManager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.chat.InteractiveChatActivity
import com.brasavia.lib_schoolmessage.chat.model.InteractiveItemModel
import com.brasavia.lib_schoolmessage.chat.model.InteractiveTeacherModel
import com.brasavia.lib_schoolmessage.chat.model.RefreshDataViewModel
import com.brasavia.lib_schoolmessage.constant.MessageWebPath
import com.brasavia.lib_schoolmessage.databinding.FragmentInteractiveListBinding
import com.brasavia.lib_schoolmessage.push.MessageEvent
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InteractiveListFragment :
    BaseFragment(R.layout.fragment_interactive_list), SwipeRefreshLayout.OnRefreshListener {

    private val binding: FragmentInteractiveListBinding by FragmentViewBinding(
        FragmentInteractiveListBinding::class.java,
        this
    )
    /**
     * Scoped to the host activity, so launchStart set on a row tap is visible to anything else
     * sharing that activity's ViewModel.
     */
    private val refreshDataViewModel: RefreshDataViewModel by activityViewModels()

    private lateinit var mAdapter: InteractiveTeacherAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * While this is non-null and not yet disposed, getStudentInteractive returns early;
     * mDisposableSingle below plays the same role for getInteractiveByTeaId.
     */
    private var mDisposableList: Disposable? = null
    private var mDisposableSingle: Disposable? = null
    private lateinit var mEmptyView: CommonEmptyView

    companion object {
        @JvmStatic
        fun newInstance
                    (): InteractiveListFragment {
            val args = Bundle()
            val fragment = InteractiveListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)
        // The distance is in pixels, so the user must pull 200 px before onRefresh fires.
        binding.mSwipeRefreshLayout.setDistanceToTriggerSync(200)

        mLayoutManager = LinearLayoutManager(requireContext())
        binding.mRecyclerView.layoutManager = mLayoutManager
        mAdapter = InteractiveTeacherAdapter()
        mEmptyView = CommonEmptyView(requireContext(), getString(R.string.tip_empty_interactive))
        binding.mRecyclerView.adapter = mAdapter
        // A missing item ignores the tap; the isProhibit and isBlacklist counts become booleans,
        // so any value above 0 counts as true.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            refreshDataViewModel.launchStart = true
            InteractiveChatActivity.start(
                requireContext(),
                item.teaId,
                item.teaName,
                item.teaRealName,
                item.isProhibit > 0,
                item.isBlacklist > 0
            )
        }
        // The spinner shows from the start and is cleared only by the doFinally of the list
        // request.
        binding.mSwipeRefreshLayout.isRefreshing = true
    }

    override fun onVisible() {
        getStudentInteractive(true)
        DateduBroadcastManager.sendReadSchoolMessage(1, true)
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop, so messages that arrive while the
        // fragment is stopped do not patch any row.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Disposing here stops both requests from delivering results to views that are being torn
        // down.
        mDisposableList?.dispose()
        mDisposableSingle?.dispose()
        super.onDestroyView()
    }

    override fun onRefresh() {
        getStudentInteractive(true)
    }

    fun notifyChange() {
        getStudentInteractive(true)
    }

    @Subscribe
    fun subscribeNewMessageEvent(event: MessageEvent) {
        getInteractiveByTeaId(event.sender)
    }

    private fun getStudentInteractive(isRefresh: Boolean) {
        if (mDisposableList?.isDisposed == false) {
            return
        }
        val userInfo = UserInfoHelper.getUserInfoBean(requireContext()) ?: return
        // A blank placeholder hides the empty tip while the request runs, so the "no data" text
        // does not flash before rows arrive.
        mAdapter.emptyView = View(requireContext())
        mDisposableList = MkHttp
            .get(MessageWebPath.getStuInteractList())
            .add("stuId", userInfo.id)
            .asResponsePageList(InteractiveTeacherModel::class.java)
            .compose(RxTransformer.switchSchedulers())
            .doFinally {
                binding.mSwipeRefreshLayout.isRefreshing = false
            }
            .subscribe({
                // The adapter shows this view only when the new row list is empty.
                mAdapter.emptyView = getEmptyView(true)
                // Every caller in this file passes true, so the list is always replaced rather
                // than appended.
                if (isRefresh) {
                    mAdapter.setNewData(it.rows)
                } else {
                    mAdapter.addData(it.rows)
                }
            }, {
                LogUtils.eTag("getStudentInteractive", it.toJson())
                // On failure the same empty view shows the network-error tip instead.
                mAdapter.emptyView = getEmptyView(false)
                it.show()
            })
    }

    private fun getInteractiveByTeaId(teaId: String) {
        if (mDisposableSingle?.isDisposed == false) {
            return
        }
        // Only teachers already in the list are updated; a message from an unlisted sender is
        // ignored.
        val keyPos = findStudentPosition(teaId)
        if (keyPos == -1) {
            return
        }
        // Asks for one record (limit 1) for this teacher and the current student.
        mDisposableSingle = MkHttp
            .get(MessageWebPath.getTeaStuInteractContent())
            .add("teaId", teaId)
            .add("stuId", UserInfoHelper.getUserId())
            .add("role", "2")
            .add("id", "0")
            .add("limit", "1")
            .add("type", "1")
            .add("isRead", "0")
            .asResponsePageList(InteractiveItemModel::class.java)
            .compose(RxTransformer.switchSchedulers())
            .subscribe({
                // An empty result leaves the row unchanged.
                if (it.rows.isNotEmpty()) {
                    val data = it.rows[0]
                    // The list may have changed during the request, so the teacher's row is looked
                    // up again by id; nothing is written if that teacher is no longer listed.
                    val pos = findStudentPosition(teaId)
                    val item = mAdapter.getItem(pos) ?: return@subscribe
                    item.content = data.content
                    item.id = data.id
                    item.isRead = data.isRead
                    item.type = data.type
                    item.createTime = data.createTime
                    item.timeStamp = data.timeStamp
                    // isProhibit changes only when the message is a prohibit or unprohibit notice;
                    // any other message keeps the current value.
                    if (data.isProhibitMessage) {
                        item.isProhibit = 1
                    } else if (data.isUnProhibitMessage) {
                        item.isProhibit = 0
                    }
                    // Only the patched row is rebound, so the rest of the list keeps its position.
                    mAdapter.notifyItemChanged(pos)
                }
            }, {
                // errors are ignored
            })
    }

    /**
     * Linear scan that returns the first row whose teaId matches, or -1 when none does;
     * TextUtils.equals also treats two nulls as equal.
     */
    private fun findStudentPosition(teaId: String): Int {
        val size = mAdapter.data.size
        for (i in 0 until size) {
            val data = mAdapter.data[i]
            if (TextUtils.equals(data.teaId, teaId)) {
                return i
            }
        }
        return -1
    }

    /**
     * One CommonEmptyView instance is reused for both cases, with only its tip text swapped.
     */
    private fun getEmptyView(isEmpty: Boolean): View {
        if (isEmpty) {
            mEmptyView.setTipText(getString(R.string.tip_empty_interactive))
        } else {
            mEmptyView.setTipText(getString(R.string.network_error))
        }
        return mEmptyView
    }
}

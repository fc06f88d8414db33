/*
 * Shows one category of the paged notification list in a RecyclerView and reports rows to the
 * server as read. initView wires swipe-refresh, load-more, scrolling, item clicks and file
 * previews, then starts the first page load. startMessageListRequest handles every load: refresh,
 * paging, filter changes and SchoolNoticeEvent reloads. Its coroutine job keeps loads from
 * overlapping. Scrolling down runs checkReadState, which collects unread rows up to the furthest
 * position seen and sends them through saveOtherReadRecord, while clicked type 6 rows go through
 * saveNoticeReadRecord. Each read reporter keeps its Disposable, so a report still in flight
 * blocks the next one of its kind.
 */
package com.brasavia.lib_schoolmessage.home.notification_child

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.event.OpenEvent
import com.brasavia.common.itemdecoration.VerSpacesItemDecoration
import com.brasavia.common.user.UserUtils
import com.brasavia.common.utils.ToolUtils
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.constant.MessageWebPath
import com.brasavia.lib_schoolmessage.databinding.FragmentNoticationChildBinding
import com.brasavia.lib_schoolmessage.helper.NoticeHelper
import com.brasavia.lib_schoolmessage.home.launcher.LauncherAppUtil
import com.brasavia.lib_schoolmessage.home.notice.FileThumbnailViewAdapter
import com.brasavia.lib_schoolmessage.home.notice.NoticeWebActivity
import com.brasavia.lib_schoolmessage.home.notification.StuNotificationFragment
import com.brasavia.lib_schoolmessage.home.notification_child.bean.FileBean
import com.brasavia.lib_schoolmessage.home.notification_child.bean.NotificationBean
import com.brasavia.lib_schoolmessage.home.notification_child.bean.NotificationRowsBean
import com.brasavia.lib_schoolmessage.view.StuNoticeLoadMoreView
import com.brasavia.lib_schoolmessage.view.TchNoticeLoadMoreView
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.await
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.getErrorMsg
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The swipe-refresh callback maps to startMessageListRequest(true) and the adapter load-more
 * callback maps to startMessageListRequest(false).
 */
class NotificationChildFragment : BaseFragment(R.layout.fragment_notication_child),
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Becomes true once initView has started the first request and set up the adapter; nothing
     * here resets it.
     */
    var isInit = false
        private set

    private var mEmptyView: CommonEmptyView? = null
    /**
     * The current list request. startMessageListRequest checks it to drop overlapping loads, and
     * classifyRequest cancels it before applying new filters.
     */
    private var mListJob: Job? = null
    /**
     * Lets saveNoticeReadRecord skip a new report while the previous one has not finished.
     */
    private var mSaveNoticeDisposable: Disposable? = null
    /**
     * Checked only by the scroll path in checkReadState; clicks call saveOtherReadRecord directly
     * without this check.
     */
    private var mSaveOtherDisposable: Disposable? = null

    private val binding: FragmentNoticationChildBinding by FragmentViewBinding(
        FragmentNoticationChildBinding::class.java,
        this
    )
    /**
     * initView replaces this with a fresh adapter, so listeners must be set after that assignment.
     */
    internal var mAdapter = NotificationChildAdapter()
    /**
     * Next page to request. It starts at 1, is set back to 1 on refresh and is incremented inside
     * the response mapping once a page parses.
     */
    internal var currentPage = 1
    /**
     * Category sent with each list query, taken from the argument set by newInstance and
     * defaulting to "all". The values "all" and "notice" also decide the load-more view and
     * whether scrolling reports read state.
     */
    private val type: String by lazy { arguments?.get("INTENT_CHILD_TYPE") as? String ?: "all" }
    /**
     * Furthest adapter position scanned for read state. It only grows within one data set, and -1
     * means nothing has been scanned since the last refresh.
     */
    private var mLastReadPos = -1
    /**
     * Unread rows keyed by their id as a string; each scan rebuilds it from scratch.
     */
    private val unReadIds = hashMapOf<String, NotificationBean>()
    /**
     * Filters sent with every page request; both stay empty until classifyRequest supplies values.
     */
    private var subjectId = ""
    private var readState = ""

    companion object {
        internal const val TAG = "NotificationChildFragment"

        @JvmStatic
        fun newInstance(type: String): NotificationChildFragment {
            val bundle = Bundle()
            val fragment = NotificationChildFragment()
            bundle.putString("INTENT_CHILD_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)
        // Created once and reused; getEmptyView only changes its tip text.
        mEmptyView =
            CommonEmptyView(requireContext(), getString(R.string.tip_empty_notification))
        mAdapter = NotificationChildAdapter().also {
            binding.mRecyclerView.adapter = it
        }
        mAdapter?.setOnLoadMoreListener(this@NotificationChildFragment, binding.mRecyclerView)
        binding.mRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Only downward scrolls (dy > 0) trigger a read scan, so scrolling back up reports nothing
        // new.
        binding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0) {
                    return
                }
                checkReadState(recyclerView)
            }
        })

        // Adds the spacing decoration only if none exists yet, so a repeated initView does not
        // stack spacing.
        if (binding.mRecyclerView.itemDecorationCount < 1) {
            val topMargin = dpOf(R.dimen.dp_5)
            val topBottomMargin = dpOf(R.dimen.dp_10)
            val lessonItemDecoration =
                VerSpacesItemDecoration(topMargin, topBottomMargin)
            binding.mRecyclerView.addItemDecoration(lessonItemDecoration)
        }
        // Item clicks may do two things: navigate, then report the row as read. The report step
        // below runs regardless of which navigation branch was taken.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val item = mAdapter.getItem(i) ?: return@setOnItemClickListener
            if (item.noticeBean?.type == "h5") {
                val url = item.noticeBean?.url
                url?.let {
                    var thisUrl = url
                    // User id and token are appended with "&" when the url already has a query and
                    // with "?" otherwise, e.g. "page?x=1" gets "&userid=..." while "page" gets
                    // "?userid=...".
                    thisUrl = if (url.contains("?")) {
                        url + "&userid=%s&uId=%s&userId=%s&token=%s".format(
                            UserUtils.getUserId(),
                            UserUtils.getUserId(),
                            UserUtils.getUserId(),
                            UserUtils.getUserBean()?.token
                        )
                    } else {
                        url + "?userid=%s&uId=%s&userId=%s&token=%s".format(
                            UserUtils.getUserId(),
                            UserUtils.getUserId(),
                            UserUtils.getUserId(),
                            UserUtils.getUserBean()?.token
                        )
                    }
                    NoticeWebActivity.start(context, thisUrl) { config ->
                        config.showNav = true
                        config.title = item.title ?: ""
                    }
                }
            } else {
                // Outside control-pad mode, item.type is mapped to a code that is posted as an
                // OpenEvent, and types without a mapping post nothing. On a control pad, the type
                // instead picks a launcher app, and only an app that is found gets started.
                if (!AppInfoHelper.isControlPad) {
                    when (item.type) {
                        1 -> {
                            // 作业 31
                            31
                        }
                        2 -> {
                            // 备课 32
                            32
                        }
                        3 -> {
                            // 批阅 1
                            1
                        }
                        4 -> {
                            // 考情 33
                            33
                        }
                        5 -> {
                            // 学情 34
                            34
                        }
                        7 -> {
                            // 校本教材 2
                            2
                        }
                        else -> {
                            null
                        }
                    }?.let {
                        //跳到主页
                        EventBus.getDefault().post(OpenEvent(it))
                    }
                } else {
                    val launcherAppBean = LauncherAppUtil.getLauncherAppBean(item.type)
                    launcherAppBean?.let { LauncherAppUtil.launcherStartActivity(launcherAppBean) }
                }
            }
            // Type 6 rows are reported by noticeId and open their own url when it is non-empty;
            // every other type is reported by row id through saveOtherReadRecord.
            if (item.type == 6) {
                saveNoticeReadRecord(i, item)

                val url = item.url
                if (url.isNotEmpty()) {
                    NoticeWebActivity.start(_mActivity, url) { config ->
                        config.url = url
                        config.showNav = true
                        config.landscape = AppInfoHelper.isControlPad
                        config.showWebViewTool = false
                        config.supportDownload = false
                    }
                }
            } else {
                saveOtherReadRecord(hashMapOf(item.id.toString() to item))
            }
        }
        mAdapter.setFileListener(object : FileThumbnailViewAdapter.FileListener {
            override fun onPreview(noticePos: Int, filePos: Int, item: FileBean) {
                filePreview(noticePos, filePos, item)
            }
        })

        // The first page is requested before the load-more view is chosen. Every category except
        // "notice" gets the teacher or student load-more view.
        startMessageListRequest(true)
        isInit = true
        if (!TextUtils.equals(type, "notice")) {
            if (AppInfoHelper.isTeacher()) {
                mAdapter.setLoadMoreView(TchNoticeLoadMoreView())
            } else {
                mAdapter.setLoadMoreView(StuNoticeLoadMoreView())
            }
        }
        // The guard avoids a double registration if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun checkReadState(recyclerView: RecyclerView) {
        // Scanning is skipped for a student on the "notice" tab and for a teacher on the "all"
        // tab. Every other combination reports read state while scrolling.
        val showReadState =
            !AppInfoHelper.isTeacher() && TextUtils.equals(type, "notice")
        val checkTab =
            AppInfoHelper.isTeacher() && TextUtils.equals(type, "all")
        if (!showReadState && !checkTab) {
            //已滑过的未读条目上报为已读
            (recyclerView.layoutManager as LinearLayoutManager?)?.let {
                if (mAdapter.data.size < 1) {
                    return
                }
                var findLastVisibleItemPosition = it.findLastVisibleItemPosition()
                val view = it.findViewByPosition(findLastVisibleItemPosition)
                // Stops when the last visible row is not actually drawn on screen.
                if (view?.visibility != View.VISIBLE || !view.isShown || !view.getGlobalVisibleRect(
                        Rect()
                    )
                ) {
                    return
                }
                if (view.bottom < 0) {
                    return
                }
                // A row cut off at the list bottom does not count, e.g. if position 7 extends past
                // the RecyclerView bottom, only rows up to 6 are taken.
                if (view.bottom > binding.mRecyclerView.bottom) {
                    findLastVisibleItemPosition -= 1
                }
                Log.i(TAG, "LastCompletelyVisibleItemPosition$findLastVisibleItemPosition")
                // Keeps the larger value, e.g. with mLastReadPos at 9 and a new position of 6,
                // rows 0..9 are scanned again.
                mLastReadPos = findLastVisibleItemPosition.coerceAtLeast(mLastReadPos)
                unReadIds.clear()
                for (i in 0..mLastReadPos) {
                    val notificationBean = mAdapter.getItem(i)
                    if (notificationBean != null) {
                        // Type 6 rows and h5 rows are left to the click path, so scrolling never
                        // marks them read.
                        if (notificationBean.type != 6) {
                            if (notificationBean.noticeBean?.type != "h5") {
                                if (!notificationBean.isRead) {
                                    Log.i(TAG, "添加" + i + " id " + notificationBean.noticeId)
                                    unReadIds["" + notificationBean.id] = notificationBean
                                }
                            }
                        }
                    }
                }
                // While an earlier scan's report is in flight, later scans send nothing. A later
                // scroll resends rows that are still unread, because the map is rebuilt from
                // position 0 each time.
                if (mSaveOtherDisposable.isRunning()) return
                // A copy is sent because the next scan clears unReadIds while this request's
                // success callback still iterates its values.
                saveOtherReadRecord(HashMap(unReadIds))
            }
        }
    }

    /**
     * 作业、备课、教材的保存通知已读
     */
    private fun saveOtherReadRecord(ids: HashMap<String, NotificationBean>?) {
        // Null or empty input sends no request. Ids are joined with commas, e.g. keys 12 and 15
        // become "12,15" in HashMap iteration order.
        if (ids.isNullOrEmpty()) return
        val idStr = ids.keys.joinToString(",")
        mSaveOtherDisposable = MkHttp.postForm(MessageWebPath.updateReadState())
            .add("id", idStr)
            .asResponse(Any::class.java)
            .lifeOnMain(this)
            .subscribe(
                {
                    // Flags the same bean objects the adapter holds, announces the ids through
                    // NoticeSingleReadEvent and redraws the whole list, since positions are not
                    // tracked. On failure nothing is flagged, so those rows stay eligible for the
                    // next scan.
                    ids.values.forEach {
                        it.isRead = true
                    }
                    EventBus.getDefault().post(NoticeSingleReadEvent(ids.keys.toList()))
                    mAdapter?.notifyDataSetChanged()
                    LogUtils.iTag(TAG, "saveReadRecord  ids = $idStr")
                },
                {
                    ToastUtil.showToast(it)
                    LogUtils.eTag(TAG, "saveReadRecord throwable = $it ids = $idStr")
                }
            )
    }

    /**
     * 通知的保存通知已读
     */
    private fun saveNoticeReadRecord(index: Int, notificationBean: NotificationBean) {
        // A click that arrives while the previous notice report is pending is not reported at all.
        if (mSaveNoticeDisposable.isRunning()) return
        mSaveNoticeDisposable = MkHttp.postForm(MessageWebPath.setReadNotice())
            .add("noticeIds", notificationBean.noticeId)
            .add("stuId", UserUtils.getUserId())
            .asResponse(Any::class.java)
            .lifeOnMain(this)
            .subscribe(
                {
                    notificationBean.isRead = true
                    // index is the adapter position at click time; only that row is redrawn.
                    mAdapter.notifyItemChanged(index)
                    LogUtils.iTag(TAG, "saveNoticeReadRecord  getNoticeId = ${notificationBean.noticeId}")
                },
                {
                    ToastUtil.showToast(it)
                    LogUtils.eTag(TAG, "saveReadRecord throwable = $it getNoticeId = ${notificationBean.noticeId}")
                }
            )
    }

    /**
     * A null argument keeps the previous filter, so a caller can change the subject alone.
     * readState is stored as its decimal string.
     */
    fun classifyRequest(subject: String? = null, readState: Int? = null) {
        subject?.let {
            subjectId = subject
        }
        readState?.let {
            this.readState = readState.toString()
        }
        // Cancelling first keeps the running-job guard from dropping the request with the new
        // filters.
        mListJob?.cancel()
        startMessageListRequest(true)
    }

    fun startMessageListRequest(isRefresh: Boolean) {
        // An active job turns both refresh and load-more into no-ops; only the spinner is stopped.
        if (mListJob.isRunning()) {
            binding.mSwipeRefreshLayout.isRefreshing = false
            return
        }
        if (UserUtils.isNeedReLogin()) {
            binding.mSwipeRefreshLayout.isRefreshing = false
            ToastUtil.showToast("用户信息缺失，请更新登陆模块重新登陆")
            return
        }
        // A refresh empties the list and resets paging and the read-scan position together, so
        // scans start again from row 0.
        if (isRefresh) {
            binding.mSwipeRefreshLayout.isRefreshing = true
            mAdapter.setEnableLoadMore(false)
            mAdapter.setNewData(ArrayList())
            currentPage = 1
            mLastReadPos = -1
            if (parentFragment is StuNotificationFragment && TextUtils.equals(type, "all")) {
                (parentFragment as StuNotificationFragment?)?.hideRedPoint()
            }
        }
        // A blank view hides the empty-state tip while the request runs; success or failure
        // replaces it with mEmptyView.
        mAdapter.emptyView = View(requireContext())
        mListJob = viewLifecycleOwner.lifecycleScope.launchWithCatch(
            { //正常执行
                val list = MkHttp.get(MessageWebPath.getNotificationList())
                    .add("page", currentPage.toString())
                    .add("limit", "10")
                    .add("userId", UserUtils.getUserId())
                    .add("category", type)
                    .add("subjectId", subjectId)
                    .add("readState", readState)
                    .asResponsePageList(NotificationRowsBean::class.java)
                    .map {
                        val mapResult = ArrayList<NotificationBean>()
                        it.rows?.forEach {
                            mapResult.add(NotificationBean.convert(it))
                        }
                        // Runs only when a page parses, so a failed load-more retries the same
                        // page.
                        currentPage++
                        mapResult
                    }
                    .await()
                // File details come from a second request that is made only when the page's
                // notices reference file ids; NoticeHelper then matches them onto the notices.
                val ids = NoticeHelper.getNoticesFileIds(list)
                if (ids.isNotEmpty()) {
                    val noticeFiles = MkHttp.get(MessageWebPath.getResourceFileListByIds())
                        .add("ids", ids)
                        .asResponseList(FileBean::class.java)
                        .await()
                    NoticeHelper.matchNoticesFile(list, noticeFiles)
                }
                mAdapter.emptyView = getEmptyView(null)
                // 如果列表长度不足以分页参数，则直接显示 全部加载完成
                if (list.size < 10) {
                    mAdapter.loadMoreEnd(isRefresh)
                } else {
                    mAdapter.loadMoreComplete()
                }
                if (isRefresh) {
                    mAdapter.setNewData(list)
                    // Posted so the scan runs after the new rows are laid out and visible
                    // positions refer to them.
                    post {
                        binding.mRecyclerView?.let {
                            checkReadState(it)
                        }
                    }
                } else {
                    mAdapter.addData(list)
                }
            },
            { throwable ->
                //出错时执行
                mAdapter.loadMoreFail()
                // The empty view shows the error text from getErrorMsg instead of the default tip.
                // currentPage is unchanged, so the next attempt requests the same page.
                mAdapter.emptyView = getEmptyView(throwable)
                LogUtils.eTag(TAG, "getNotificationList error:${throwable.toJson()}")
                ToastUtil.showToast(throwable)
            },
            null,
            {
                //执行结束
                mAdapter.setEnableLoadMore(true)
                // Runs after success or failure. It re-enables the load-more that a refresh
                // disabled and stops the spinner.
                binding.mSwipeRefreshLayout?.isRefreshing = false
            }
        )
    }

    private fun filePreview(noticePos: Int, filePos: Int, item: FileBean) {
        // Ignores rapid repeat taps, as judged by ToolUtils.isFastDoubleClick(1000).
        if (ToolUtils.isFastDoubleClick(1000)) return
        // A file with convertState 1 previews at once; any other state first refetches the file to
        // get its current state.
        if (item.convertState == 1) {
            NoticeHelper.noticeFilePreview(item, requireContext())
        } else {
            viewLifecycleOwner.lifecycleScope.launchWithCatch(
                { //正常执行
                    val noticeFiles = MkHttp.get(MessageWebPath.getResourceFileListByIds())
                        .add("ids", item.id)
                        .asResponseList(FileBean::class.java)
                        .await()
                    // Replaces the stale FileBean in place with the first returned one and redraws
                    // its notice row, so the next tap sees the new state.
                    mAdapter.data[noticePos].files[filePos] =
                        noticeFiles[0]
                    mAdapter.notifyItemChanged(noticePos)
                    // States 0, -1 and -2 only show a toast; any value not listed here does
                    // nothing.
                    when (noticeFiles[0].convertState) {
                        0 -> {
                            ToastUtil.showToast("文件待转换")
                        }
                        -1 -> {
                            ToastUtil.showToast("文件转换中")
                        }
                        -2 -> {
                            ToastUtil.showToast("文件转换失败")
                        }
                        1 -> { //状态改变了直接预览
                            NoticeHelper.noticeFilePreview(noticeFiles[0], requireContext())
                        }
                    }
                },
                { throwable ->
                    //出错时执行
                    LogUtils.eTag(TAG, "getResourceFileListByIds error:${throwable.toJson()}")
                    ToastUtil.showToast(throwable)
                }
            )
        }
    }

    /**
     * A null throwable restores the default empty tip, and a non-null one shows its error message
     * on the same shared view.
     */
    private fun getEmptyView(throwable: Throwable?): View? {
        if (throwable == null) {
            mEmptyView?.setTipText(getString(R.string.tip_empty_notification))
        } else {
            mEmptyView?.setTipText(throwable.getErrorMsg())
        }
        return mEmptyView
    }

    override fun onInvisible() {
        super.onInvisible()
        // Stops audio playback when the page is no longer visible; onDestroy releases the player
        // entirely.
        AudioPlayManager.pause()
    }

    override fun onRefresh() {
        startMessageListRequest(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayManager.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onLoadMoreRequested() {
        startMessageListRequest(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSchoolNoticeEvent(event: SchoolNoticeEvent) {
        // Only the "all" category reloads on a SchoolNoticeEvent; the other categories ignore it.
        if (type == "all") {//最新动态汇总刷新
            startMessageListRequest(true)
        }
    }
}

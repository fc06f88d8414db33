/*
 * Shows a classroom discussion question as a list of student points and lets the student send or
 * like points, and also plays each point as a danmaku on a DanmakuView owned elsewhere. Call
 * bindDanmuShowView before resetData, or loaded points are listed but never played, and call
 * resetData or forbidInteraction before any click reaches the view, because they set the lateinit
 * question. Loaded pages, local sends and pushed points (addDanmu) all go into mLiveAdapter's
 * list. mSendAdapter shows only the current user's entries, filtered from that list, so both
 * adapters hold the same model objects.
 */
package com.brasavia.classroom.interaction.view.answergroup.danmu

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.interaction.view.answergroup.danmu.adapter.DanmuLiveAdapter
import com.brasavia.classroom.interaction.view.answergroup.danmu.adapter.DanmuSendAdapter
import com.brasavia.classroom.interaction.view.answergroup.danmu.dailog.DanmuPromptPopup
import com.brasavia.classroom.interaction.view.answergroup.danmu.model.DanmuModel
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.LayoutAnswerDanmuBinding
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.InputFliterUtil.ChineseMultipleLengthFilter
import com.drabelia.mkbase.utils.InputFliterUtil.EmojiFilter
import com.drabelia.mkbase.utils.PreferenceUtil
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.life
import com.weikaiyun.fragmentation.SupportHelper
import io.reactivex.disposables.Disposable
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.ui.widget.DanmakuView

class DanmuAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        /**
         * Serves as both the input length limit and the page size for the list request; a page of
         * exactly this many items triggers a fetch of the next page.
         */
        const val LIMIT = 100
        /**
         * Upper bound on the current user's points, counted over the entries loaded into the live
         * list.
         */
        const val MAX_SEND_DANMU = 6
    }

    //弹幕展示控件
    private var danmuShowView: DanmakuView? = null
    private var danmuContext: DanmakuContext? = null

    private lateinit var question: QuestionCmdBean
    private var page = 1
    private var startTime: Long = 0
    /**
     * Each in-flight request type has its own Disposable, so a second request of the same type is
     * dropped while the first is running.
     */
    private var disposableList: Disposable? = null
    private var disposableSend: Disposable? = null
    private var disposableAgree: Disposable? = null

    /**
     * Persisted flag, so the prompt popup appears only on the first resetData across sessions.
     */
    private var showPromptPopup by PreferenceUtil<Boolean>("showPromptPopup", true)
    /**
     * The delegate is kept so endDanmu can check isInitialized and avoid building the popup just
     * to dismiss it.
     */
    private val popDelegate = lazy { DanmuPromptPopup(context) }
    private val danmuPromptPopup by popDelegate
    private val emptyView: CommonEmptyView = CommonEmptyView(context, "", false).apply {
        setTextAndImage(
            "观点列表竟然是空的\n 快去发表你的观点吧！",
            R.mipmap.icon_danmu_no_data
        )
    }

    private val binding = LayoutAnswerDanmuBinding.inflate(LayoutInflater.from(context), this)

    private val mLiveAdapter = DanmuLiveAdapter()
    private val mSendAdapter = DanmuSendAdapter()

    init {
        setBackgroundColor(colorOf("#FAFAFA"))
        binding.etDanmuInput.filters = arrayOf<InputFilter>(
            ChineseMultipleLengthFilter(LIMIT),
            EmojiFilter()
        )
        // With a header present, data index i sits at adapter position i + 1, which upDanmuAgree
        // relies on.
        mLiveAdapter.setHeaderAndEmpty(true)
        mLiveAdapter.setHeaderView(
            LayoutInflater.from(context).inflate(
                R.layout.item_danmu_header,
                binding.mLiveRecyclerView, false
            )
        )
        binding.mLiveRecyclerView.adapter = mLiveAdapter
        // Likes are ignored once the question has ended submissions, and a point already liked
        // only shows a toast.
        mLiveAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mLiveAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (question.isEndSubmit) return@setOnItemChildClickListener
            if (item.isLike) {
                ToastUtil.showToast("您已经点赞过啦")
            } else {
                agreeDanmuHttp(item)
            }
        }

        mSendAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mSendAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (question.isEndSubmit) return@setOnItemChildClickListener
            if (item.isLike) {
                ToastUtil.showToast("您已经点赞过啦")
            } else {
                agreeDanmuHttp(item)
            }
        }
        binding.mSendRecyclerView.adapter = mSendAdapter

        binding.stvSend.setOnClickListener(this)
        binding.ivMime.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.viewTopTouch.setOnClickListener(this)

        // Only the key-up of Enter sends, so one press sends once; the down event still returns
        // false.
        binding.etDanmuInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        sendDanmuHttp()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_mime -> {
                binding.llMySendDanmu.visible()
                upSendAdapter()
            }
            R.id.iv_close, R.id.view_top_touch -> {
                binding.llMySendDanmu.gone()
            }
            R.id.stv_send -> {
                sendDanmuHttp()
            }
        }
    }


    fun bindDanmuShowView(showView: DanmakuView, danmuContext: DanmakuContext) {
        this.danmuShowView = showView
        this.danmuContext = danmuContext
    }

    /**
     * Prepares the view for a new question. Disposing an in-flight list load keeps results for the
     * previous question out of the cleared lists, and page 1 is reloaded before the popup and the
     * bottom bar are shown to the user.
     */
    fun resetData(question: QuestionCmdBean) {
        this.question = question
        if (disposableList.isRunning()) {
            disposableList?.dispose()
        }
        mLiveAdapter.data.clear()
        mLiveAdapter.notifyDataSetChanged()

        mSendAdapter.data.clear()
        mSendAdapter.notifyDataSetChanged()

        danmuShowView?.clear()
        danmuShowView?.clearDanmakusOnScreen()
        danmuShowView?.visible()
        binding.llMySendDanmu.gone()
        enableBottomBar(true)

        getDanmuList()
        if (showPromptPopup) {
            danmuPromptPopup.showPopupWindow(binding.ivMime)
            showPromptPopup = false
        }
        startTime = System.currentTimeMillis()
    }

    /**
     * Locks the view for a student not allowed to take part. It hides the danmaku, the own-points
     * panel and the input bar, and shows the empty view with a different message. No list is
     * loaded here.
     */
    fun forbidInteraction(question: QuestionCmdBean) {
        this.question = question
        if (disposableList.isRunning()) {
            disposableList?.dispose()
        }
        emptyView.setErrorText("只有本校学生才能参与互动哦！")
        mLiveAdapter.data.clear()
        mLiveAdapter.notifyDataSetChanged()
        mLiveAdapter.emptyView = emptyView

        mSendAdapter.data.clear()
        mSendAdapter.notifyDataSetChanged()


        danmuShowView?.gone()
        binding.llMySendDanmu.gone()
        binding.clBottomBar.gone()
    }

    /**
     * Spreads one page over time rather than firing it at once: each item is scheduled at
     * currentTime + index·10000 + page·5000 ms. The page value is zero-based, so the fourth item
     * of the first page plays 30000 ms after the current time, and the second page is shifted by a
     * further 5000 ms.
     */
    private fun addDanmuList(data: List<DanmuModel>, page: Int) {
        mLiveAdapter.addData(data)
        data.forEachIndexed { index, item ->
            showDanmu(item, (danmuShowView?.currentTime ?: 0L) + index * 10000 + page * 5000)
        }
        if (binding.llMySendDanmu.visibility == View.VISIBLE) {
            upSendAdapter()
        }
        // The "mine" icon is switched to its alternate image whenever any loaded point belongs to
        // the current user.
        val i = mLiveAdapter.data.any { it.userId == UserInfoHelper.getUserId() }
        if (i) {
            binding.ivMime.setImageResource(R.mipmap.icon_wode_b)
        } else {
            binding.ivMime.setImageResource(R.mipmap.icon_wode)
        }
    }

    /**
     * Adds one point while keeping the list ascending by id. If the new id is not above the last
     * id, it is appended and the whole list is re-sorted: ids [3, 5] plus 4 become [3, 4, 5]. An
     * equal id is kept as a second entry.
     */
    fun addDanmu(danmu: DanmuModel) {
        if (mLiveAdapter.data.isNotEmpty()) {
            if (mLiveAdapter.data.last().id >= danmu.id) {
                mLiveAdapter.data.apply {
                    add(danmu)
                    mLiveAdapter.replaceData(sortedBy {
                        it.id
                    })
                }
            } else {
                mLiveAdapter.addData(danmu)
            }
        } else {
            mLiveAdapter.addData(danmu)
        }

        val manager = binding.mLiveRecyclerView.layoutManager as LinearLayoutManager
        manager.scrollToPositionWithOffset(mLiveAdapter.data.size - 1, 0)
        showDanmu(danmu, danmuShowView?.currentTime ?: 1000L)

        if (binding.llMySendDanmu.visibility == View.VISIBLE) {
            upSendAdapter()
        }
        val i = mLiveAdapter.data.any { it.userId == UserInfoHelper.getUserId() }
        if (i) {
            binding.ivMime.setImageResource(R.mipmap.icon_wode_b)
        } else {
            binding.ivMime.setImageResource(R.mipmap.icon_wode)
        }
    }

    /**
     * Closes interaction: clears and hides the danmaku, disables the input bar and records a point
     * report. The view stays usable for the next resetData.
     */
    fun endDanmu() {
        danmuShowView?.clear()
        danmuShowView?.clearDanmakusOnScreen()
        danmuShowView?.gone()
        enableBottomBar(false)
        if (popDelegate.isInitialized()) {
            danmuPromptPopup.dismiss()
        }
        savePoint()
    }

    private fun savePoint() {
        // endDanmu can run before any question was set, so the report is skipped then.
        if (!::question.isInitialized) return
        val topicid = question.topicid
        PointWork.saveStu("0046", topicid, "discuss")
    }

    /**
     * 发射弹幕
     */
    private fun showDanmu(item: DanmuModel, time: Long) {
        // Nothing is played if no context or view has been bound; the point is then only listed.
        val danmaku = danmuContext?.mDanmakuFactory?.createDanmaku(1)
        if (danmaku != null && danmuShowView != null) {
            danmaku.obj = item
            danmaku.priority = 1
            // Not live, so the danmaku is played at the given time instead of at once.
            danmaku.isLive = false
            danmaku.time = time
            danmuShowView!!.addDanmaku(danmaku)
        }
    }

    //发送弹幕
    private fun sendDanmuHttp() {
        if (disposableSend.isRunning()) return
        // Newlines are stripped because Enter's key-down may still insert one before the key-up
        // triggers the send.
        val content = binding.etDanmuInput.text.trim().toString().replace("\n", "")
        if (content.isEmpty()) {
            ToastUtil.showToast("请输入弹幕")
            return
        }
        // Counts only points already loaded into the live list.
        if ((mLiveAdapter.data.filter { it.userId == UserInfoHelper.getUserId() }).size >= MAX_SEND_DANMU) {
            ToastUtil.showToast("最多发送六条观点")
            return
        }
        binding.etDanmuInput.setText("")
        SupportHelper.hideSoftInput(binding.etDanmuInput)
        disposableSend = MkHttp.get(WebPathConfig.publishPoint())
            .add("arrangeId", question.topicid)
            .add("content", content)
            .add("userId", UserInfoHelper.getUserId())
            .asResponse(DanmuModel::class.java)
            .life(this, true)
            .subscribe({
                // The local copy keeps the raw text for display, while the copy sent over the
                // class connection carries URL-encoded text.
                val model1 = DanmuModel().apply {
                    id = it.id
                    arrangeId = question.topicid
                    this.content = content
                    gmtCreate = it.gmtCreate
                }
                addDanmu(model1)
                val model2 = DanmuModel().apply {
                    id = it.id
                    arrangeId = question.topicid
                    gmtCreate = it.gmtCreate
                    this.content = StringUtils.urlEncode(content)
                }
                // The HTTP publish has already succeeded at this point, so a failed broadcast only
                // shows a toast and the point stays in the local list.
                if (!ClsConnectManger.getInstance()
                        .sendDanmuCommand(model2.toJson(), StringUtils.getUUID())
                ) {
                    ToastUtil.showToast("发送失败,请检查网络后重试")
                }
            }, { it.show() })
    }

    /**
     * 接收点赞
     */
    fun upDanmuAgree(integer: Int?) {
        // An unknown id gives index -1, and getItem then yields null, so only the send list is
        // refreshed. The +1 accounts for the header row. The send list holds the same objects, so
        // its full refresh shows the new count.
        val index = mLiveAdapter.data.indexOfFirst { integer == it.id }
        mLiveAdapter.getItem(index)?.let {
            it.likeNumber += 1
            mLiveAdapter.notifyItemChanged(index + 1)
        }
        mSendAdapter.notifyDataSetChanged()
    }

    private fun upSendAdapter() {
        mLiveAdapter.data.let { list ->
            mSendAdapter.replaceData(list.filter {
                it.userId == UserInfoHelper.getUserId()
            })
        }
    }

    /**
     * Loads pages in sequence. The first page is requested with isRefresh true, and each full page
     * requests the next with isRefresh false, so page keeps counting up.
     */
    private fun getDanmuList(isRefresh: Boolean = true) {
        if (disposableList.isRunning()) return
        if (!::question.isInitialized) return
        if (isRefresh) {
            page = 1
        }
        disposableList = MkHttp.get(WebPathConfig.getPointList())
            .add("arrangeId", question.topicid)
            .add("likeUserId", UserInfoHelper.getUserId())
            .add("page", page.toString())
            .add("limit", LIMIT.toString())
            .asResponseList(DanmuModel::class.java)
            .doFinally {
                // The empty view is attached only after the first load ends, on success or error,
                // so it does not flash before data arrives.
                if (mLiveAdapter.emptyView == null) {
                    mLiveAdapter.emptyView = emptyView
                }
            }
            .life(this, true)
            .subscribe({
                page++
                addDanmuList(it, page - 2)
                if (it.size == LIMIT) {
                    // The request is still counted as running inside its own callback, so it is
                    // disposed first, or the isRunning guard would block the next page.
                    disposableList?.dispose()
                    getDanmuList(false)
                }
            }, { it.show() })
    }

    private fun agreeDanmuHttp(item: DanmuModel) {
        if (disposableAgree.isRunning()) return
        disposableAgree = MkHttp.get(WebPathConfig.agreePoint())
            .add("arrangeId", question.topicid)
            .add("commentId", item.id.toString())
            .add("userId", UserInfoHelper.getUserId())
            .asResponse(Any::class.java)
            .life(this, true)
            .subscribe({
                // The like is marked and counted locally only when both the HTTP call and the
                // broadcast succeed.
                if (ClsConnectManger.getInstance().sendAgreeDanmuCommand(
                        item.arrangeId,
                        item.id.toString(),
                        StringUtils.getUUID()
                    )
                ) {
                    item.isLike = true
                    upDanmuAgree(item.id)
                } else {
                    ToastUtil.showToast("发送失败,请检查网络后重试")
                }
            }, {
                ToastUtil.showToast("发送失败,请检查网络后重试")
            })
    }

    private fun enableBottomBar(enable: Boolean) {
        // Removing focusability stops typing after the end, and clickable false stops sending from
        // the button.
        binding.etDanmuInput.isFocusable = enable
        binding.etDanmuInput.isFocusableInTouchMode = enable
        binding.etDanmuInput.hint =
            if (enable) stringOf(R.string.danmu_input_hint) else "结束啦"
        binding.stvSend.isClickable = enable
        binding.stvSend.setSolid(colorOf(if (enable) "#0199FF" else "#BEBBBF"))
        binding.stvSend.setTextColor(colorOf(if (enable) "#FFFFFF" else "#535353"))
    }
}

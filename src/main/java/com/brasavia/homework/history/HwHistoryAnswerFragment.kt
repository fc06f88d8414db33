/*
 * Shows one student's recorded answer to a homework question, for a chosen question and attempt
 * number. initView reads a LookHistoryEntity from the JSON argument and sets up the list. lazyInit
 * calls getQuesHistory, which loads the question list and picks the starting question, then calls
 * getStuQueHistoryAnswer, which fetches and renders the answer for the current num, queId and
 * queLevel. The attempt and question popups only change those fields and call onRefresh, so every
 * reload goes through the same fetch. resList is also handed to HomeWorkVM so the resource viewer
 * can page through the same files.
 */
package com.brasavia.homework.history

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.common.view.pop.PopBean
import com.brasavia.common.view.pop.TopRightPopup
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkWebPath
import com.brasavia.homework.databinding.FragmentHwHistoryAnswerBinding
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean
import com.brasavia.homework.history.entity.HomeWorkHistoryTitleEntity
import com.brasavia.homework.history.entity.HomeWorkStudentResourceEntity
import com.brasavia.homework.history.entity.LookHistoryEntity
import com.brasavia.homework.history.entity.QuesHistoryEntity
import com.brasavia.homework.history.entity.StuQueHistoryAnswerEntity
import com.brasavia.homework.stuhomeworklist.view.tagSelectPopup.TagSelectPopupView
import com.hi.dhl.binding.viewbind
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.SpanUtils
import com.rxjava.rxlife.life
import com.weikaiyun.fragmentation.SupportActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import razerdp.basepopup.BasePopupWindow
import java.util.ArrayList

class HwHistoryAnswerFragment : BaseFragment(R.layout.fragment_hw_history_answer),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The model is passed as a JSON string under the key that bean reads back.
         */
        fun newInstance(model: String): HwHistoryAnswerFragment {
            val args = Bundle()
            val fragment = HwHistoryAnswerFragment()
            args.putString("HOME_WORK_HISTORY_MODEL", model)
            fragment.arguments = args
            return fragment
        }

        /**
         * Nothing is opened unless the context is a SupportActivity.
         */
        fun openHistory(context: Context, model: String) {
            (context as? SupportActivity)?.start(newInstance(model))
        }
    }

    /**
     * Holds the raw JSON argument; it is an empty string when the argument is missing or is not a
     * String.
     */
    private val bean: String by lazy { arguments?.get("HOME_WORK_HISTORY_MODEL") as? String ?: "" }
    /**
     * Stays a default entity when bean is empty, so requests are then sent with its default field
     * values.
     */
    private var model: LookHistoryEntity = LookHistoryEntity()
    private val binding by viewbind<FragmentHwHistoryAnswerBinding>()
    private var type = ""//题目类型
    /**
     * The attempt number sent as "num"; it is set from repulseNum and then changed by the attempt
     * selectors.
     */
    private var num = 0
    private var quesList: List<QuesHistoryEntity> = ArrayList()
    /**
     * Index of the selected question, shared by quesList and the question popup, whose entries are
     * in the same order.
     */
    private var quesPos: Int = 0
    private lateinit var mAdapter: HomeWorkHistoryReviseAdapter
    private lateinit var mEmptyView: CommonEmptyView
    /**
     * queId and queLevel identify the question whose answer is requested; they are set from
     * quesList, never typed in.
     */
    private var queId = ""
    private var queLevel = ""
    private var mDisposable: Disposable? = null
    private var mDisposableAnswerList: Disposable? = null
    private var mCompleteAnswer: TagSelectPopupView? = null
    private var mQuesTitle: TagSelectPopupView? = null
    private val resList = ArrayList<HomeWorkStudentResourceEntity>()
    private val homeWorkVM by activityViewModels<HomeWorkVM>()
    /**
     * Index into the descending attempt list, so 0 is the latest attempt.
     */
    private var completePos = 0

    override fun initView() {
        if (bean.isNotEmpty())
            model = GsonUtil.json2Bean(bean, LookHistoryEntity::class.java)!!
        // Starting at repulseNum makes the first load show the latest attempt, which matches
        // completePos 0.
        num = model.repulseNum
        binding.mHeadView.setListener(this)
        binding.llCompleteAnswer.setOnClickListener(this)
        binding.llQuestionTitle.setOnClickListener(this)
        binding.llHistoryAnswer.setOnClickListener(this)
        binding.eSwipeRefreshLayout.setOnRefreshListener(this)
        mAdapter = HomeWorkHistoryReviseAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                // Only itemType 1 entries are resources; group title rows fall through and do
                // nothing when tapped.
                if (item.itemType == 1) {
                    item as HomeWorkStudentResourceEntity
                    // The viewer reads the shared list, and the index passed is the position of
                    // the entry whose resId matches the tapped one.
                    homeWorkVM.resList = resList
                    resList.forEachIndexed { index, entity ->
                        if (entity.resId == item.resId) {
                            _mActivity.start(HomeWorkResLookFragment.newInstance(index))
                        }
                    }
                }
            }
        }
        // Attached to the adapter after the first request ends, so it is what the list shows when
        // it has no items.
        mEmptyView = CommonEmptyView(requireContext(), "该题未作答").apply {
            setBackgroundColor("#f6f6f6".colorOf())
        }
        binding.eRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.eRecyclerView.adapter = mAdapter
    }

    override fun lazyInit() {
        super.lazyInit()
        getQuesHistory()
    }

    /**
     * 获取题目列表
     */
    private fun getQuesHistory() {
        // A question-list request already in flight makes further calls do nothing, unlike the
        // answer request, which is replaced.
        if (mDisposable.isRunning()) return
        mDisposable = MkHttp.postForm(HomeWorkWebPath.getQuesHistory())
            .add("cardId", model.cardId)
            .add("queId", model.queId)
            .add("queLevel", model.queLevel)
            .asResponseList(QuesHistoryEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({ list ->
                if (list.isNotEmpty()) {
                    quesList = list
                    // Starts with the first question. When defaultId is set, the last entry whose
                    // queId matches replaces it and moves quesPos there. With no match, quesPos
                    // keeps its current value.
                    var selectEntity = quesList[0]
                    if (model.defaultId.isNotEmpty()) {
                        quesList.forEachIndexed { index, entity ->
                            if (model.defaultId == entity.queId) {
                                quesPos = index
                                selectEntity = entity
                            }
                        }
                    }
                    type = selectEntity.typeId
                    // Report mode hides the header selectors and shows the single attempt selector
                    // that opens mTypePop. Otherwise the header with the attempt and question tags
                    // is shown.
                    if (model.isTikuReport) {
                        binding.tvQuestionName.text = "第${model.repulseNum}次作答"
                        binding.tvHistoryAnswer.text = "第${model.repulseNum}次作答"
                        binding.clHeader.gone()
                        binding.llHistoryAnswer.visible()
                    } else {
                        binding.tvQuestionName.text = "第${model.repulseNum}次作答"
                        binding.llCompleteAnswer.tagText = "第${model.repulseNum}次作答"
                        binding.clHeader.visible()
                        binding.llHistoryAnswer.gone()
                    }
                    // The chosen question's ids become the current ones before the answer request
                    // that uses them is sent.
                    queId = selectEntity.queId
                    queLevel = selectEntity.queLevel
                    getStuQueHistoryAnswer()
                }
            }, {
                // If the list request fails, the spinner stops and the empty view is attached
                // once, so the screen does not stay blank.
                binding.eSwipeRefreshLayout.isRefreshing = false
                if (mAdapter.emptyView == null) mAdapter.emptyView = mEmptyView
            })
    }

    /**
     * 获取学生作答记录
     */
    private fun getStuQueHistoryAnswer() {
        // A reload asked for while a request is still running replaces it, so the answer shown
        // belongs to the latest num, queId and queLevel.
        if (mDisposableAnswerList.isRunning()) mDisposableAnswerList?.dispose()
        mDisposableAnswerList = MkHttp.postForm(HomeWorkWebPath.getStuQueHistoryAnswer())
            .add("shwId", model.shwId)
            .add("num", num)
            .add("queId", queId)
            .add("queLevel", queLevel)
            .asResponse(StuQueHistoryAnswerEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs whether the request succeeds, fails or is disposed, so the
                // spinner always stops.
                binding.eSwipeRefreshLayout.isRefreshing = false
                if (mAdapter.emptyView == null) mAdapter.emptyView = mEmptyView
            }
            .life(this)
            .subscribe({ entity ->
                resList.clear()
                // Any type not listed here otherwise leaves the views as they were. resList is cleared first
                // so a tap never opens resources from the previously shown question.
                binding.tvAnswer.visibility = View.VISIBLE
                binding.stuWebView.visibility = View.GONE
                // type comes from the selected question's typeId. Types 1 and 8 show the raw text.
                // Type 2 shows one of two fixed labels. Types 3, 4 and 6 show grouped files in the
                // list. Type 7 shows answers per blank.
                when (type.toInt()) {
                    1, 8,
                    -> {
                        binding.eRecyclerView.gone()
                        binding.clAnswer.visible()
                        if (!TextUtils.isEmpty(entity.queAnswerVO.stuAns)) {
                            binding.tvAnswer.text = entity.queAnswerVO.stuAns
                        } else {
                            binding.tvAnswer.text = "该题未作答"
                        }
                    }
                    2 -> {
                        binding.eRecyclerView.gone()
                        binding.clAnswer.visible()
                        if (!TextUtils.isEmpty(entity.queAnswerVO.stuAns)) {
                            // Only "A" or "a" counts as the first label. Any other non-empty
                            // value, such as "B", gets the second label.
                            if (entity.queAnswerVO.stuAns == "A" || entity.queAnswerVO.stuAns == "a") {
                                binding.tvAnswer.text = "正确"
                            } else {
                                binding.tvAnswer.text = "错误"
                            }
                        } else {
                            binding.tvAnswer.text = "该题未作答"
                        }
                    }
                    3, 4,
                    6,
                    -> {
                        binding.eRecyclerView.visible()
                        binding.clAnswer.gone()
                        // Original pictures are added before revision pictures, so the answer
                        // group comes first in the output.
                        entity.queAnswerVO.picList.forEach {
                            val resourceEntity = HomeWorkStudentResourceEntity().apply {
                                resType = it.resType
                                url = it.source
                                resId = it.id
                                reviseNumber = it.reviseNumber
                            }
                            resList.add(resourceEntity)
                        }
                        entity.queAnswerVO.revisePicList.forEach {
                            val resourceEntity = HomeWorkStudentResourceEntity().apply {
                                resType = it.resType
                                url = it.source
                                resId = it.id
                                reviseNumber = it.reviseNumber
                            }
                            resList.add(resourceEntity)
                        }
                        // The LinkedHashMap keeps groups in the order their labels first appear,
                        // and each group starts with its own title row. Types 2 and 3 go under the
                        // attempt label, and the rest go under a revision label. For example,
                        // items with reviseNumber 0 and 1 produce "第1次订正" and "第2次订正" groups.
                        val groupMap = LinkedHashMap<String, ArrayList<MultiItemEntity>>()
                        resList.forEach {
                            var showName = if (it.resType == 2 || it.resType == 3) {
                                "第${num}次作答"
                            } else {
                                "第${it.reviseNumber + 1}次订正"
                            }
                            val list = if (groupMap.containsKey(showName)) {
                                groupMap[showName]
                            } else {
                                ArrayList<MultiItemEntity>().apply {
                                    val entityT = HomeWorkHistoryTitleEntity(showName)
                                    add(entityT)
                                    groupMap[showName] = this
                                }
                            }
                            // Every resource carries the student's name in quesTitle for the row
                            // to display.
                            it.quesTitle = entity.stuName
                            list?.add(it)
                        }
                        // Flattening the groups gives title, items, title, items, which is the
                        // layout the multi-type adapter renders.
                        val result = ArrayList<MultiItemEntity>()
                        groupMap.forEach {
                            result.addAll(it.value)
                        }
                        mAdapter.replaceData(result)
                    }
                    7 -> {//图形化填空
                        binding.eRecyclerView.gone()
                        binding.clAnswer.visible()
                        // For this type, stuAns holds JSON with one entry per blank, not plain
                        // text.
                        val stuBean = GsonUtil.json2Bean(entity.queAnswerVO.stuAns, FillEvaStuAnswerBean::class.java)
                        if (stuBean != null && stuBean.answer.isNotEmpty()) {
                            var result = ""
                            // If any blank holds a formula, the whole answer is joined as
                            // "空1：x；空2：y；" and shown in the web view with clicks turned off.
                            // Otherwise it is built as spans in the TextView, where an empty blank
                            // shows the unanswered text.
                            if (stuBean.answer.any { it.isContainFormula }) {
                                //包含公式
                                stuBean.answer.forEachIndexed { index, it ->
                                    result += "空${index + 1}：${it.stuAnswer}；"
                                }
                                binding.tvAnswer.visibility = View.GONE
                                binding.stuWebView.visibility = View.VISIBLE
                                binding.stuWebView.reLoadWebView(FillEvaShowAnswerBean(result))
                                binding.stuWebView.setCanClick(false)
                            } else {
                                binding.tvAnswer.visibility = View.VISIBLE
                                binding.stuWebView.visibility = View.GONE
                                SpanUtils
                                    .with(binding.tvAnswer).apply {
                                        stuBean.answer.forEachIndexed { index, it ->
                                            append("空${index + 1}").append("：")
                                                .append(if (TextUtils.isEmpty(it.stuAnswer)) "该题未作答" else it.stuAnswer)
                                                .append("；")
                                        }
                                    }.create()
                            }
                        } else {
                            binding.tvAnswer.text = "该题未作答"
                        }
                    }
                }
                // The question popup is rebuilt after each load so its tag text follows quesPos;
                // passing false keeps it closed.
                initQuesPop(false)
            }, { _ ->

            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_complete_answer -> {//完成情况
                // Both popups are built on first tap. The init call with true then calls
                // performClick, which reaches the non-null branch and shows the popup.
                if (mCompleteAnswer != null) {
                    mCompleteAnswer?.showPopupWindow(binding.llCompleteAnswer)
                    binding.llCompleteAnswer.tagImgRotation = 180f
                } else {
                    initCompletePop(true)
                }
            }
            R.id.ll_question_title -> {//选择题目
                mQuesTitle?.let {
                    it.showPopupWindow(binding.llQuestionTitle)
                    binding.llQuestionTitle.tagImgRotation = 180f
                } ?: kotlin.run {
                    initQuesPop(true)
                }
            }
            // Back is routed through the activity's fragment stack rather than closing the
            // activity.
            R.id.iv_back -> _mActivity.onBackPressedSupport()
            R.id.ll_history_answer -> {//作答记录
                // Used only in report mode, where llHistoryAnswer is the visible selector.
                mTypePop.showPopupWindow(binding.popupView)
            }
        }
    }

    /**
     * 完成情况
     */
    private fun initCompletePop(isShow: Boolean) {
        val list = ArrayList<PopBean>()
        // Entries run from repulseNum down to 1, with the number as the value. For repulseNum 3,
        // position 1 is "第2次作答" with value "2", and choosing it sets num to 2.
        for (item in model.repulseNum downTo 1) {
            val bean = PopBean("第${item}次作答", "$item")
            list.add(bean)
        }
        // Each call creates a new popup and replaces the stored one. The selected entry opens
        // highlighted at completePos.
        mCompleteAnswer = TagSelectPopupView(this, list, completePos).apply {
            setSelectedListener { _, _, position ->
                binding.llCompleteAnswer.tagText = list[position].itemName
                binding.tvQuestionName.text = list[position].itemName
                completePos = position
                num = list[position].itemValue.toInt()
                mCompleteAnswer?.dismiss()
                // The popup is dismissed before reloading, so the arrow resets through the dismiss
                // listener.
                onRefresh()
            }
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding.llCompleteAnswer.tagImgRotation = 0f
                }
            })
        }
        // Resets the tag text to the remembered attempt, which matters when the popup is rebuilt.
        binding.llCompleteAnswer.tagText = list[completePos].itemName
        if (isShow) binding.llCompleteAnswer.performClick()
    }

    /**
     * 获取题目弹窗数据
     */
    private fun getQuesPopData(): List<PopBean> {
        val list = ArrayList<PopBean>()
        quesList.filter { it.queLevel == "2" }.forEach {
            val title = if (it.correctMethod == 3 && it.mergeName.isNotEmpty()) {
                it.mergeName
            } else it.queSort
        }
        // One entry per question in quesList order, so a popup position can be used directly as a
        // quesList index in initQuesPop.
        quesList.forEach {
            val title = getShowTitle(it.title, it.showTitle)
            val pbean = PopBean(title, it.queSort)
            list.add(pbean)
        }
        return list
    }

    /**
     * 获取小题目的题号
     */
    private fun getQuesShowName(item: QuesHistoryEntity, smallQuesName: String): String {
        val title = if (item.correctMethod == 3 && item.mergeName.isNotEmpty()) {
            if (item.queLevel == "3") {
                if (smallQuesName.isEmpty()) getShowTitle(item.title, item.showTitle)
                else "第${smallQuesName}(${item.queSort})题"
            } else {
                "第${item.mergeName}题"
            }
        } else {
            if (item.queLevel == "3") {
                if (smallQuesName.isEmpty()) getShowTitle(item.title, item.showTitle)
                else "第${smallQuesName}(${item.queSort})题"
            } else {
                "第${item.queSort}题"
            }
        }
        return "第${title}题"
    }

    /**
     * 获取题目title
     */
    private fun getShowTitle(title: String, sTitle: String): String {
        // Used for the popup labels, where title is searched for inside showTitle.
        val index = sTitle.indexOf(title)
        // Text after title plus one separator character is used as the question number. For title
        // "1" and sTitle "1.2" this gives "第2题". If title is not found, or at most one character
        // follows it in sTitle, sTitle is returned unchanged.
        return if (index > -1 && sTitle.length - index - title.length > 1) {
            val s = sTitle.substring(index + title.length + 1)
            "第${s}题"
        } else sTitle
    }

    private fun initQuesPop(isShow: Boolean) {
        val data = getQuesPopData()
        // The selection handler copies type, queLevel and queId from quesList at the chosen
        // position, so the next reload requests and renders that question.
        mQuesTitle = TagSelectPopupView(this, data, quesPos).apply {
            setSelectedListener { _, _, position ->
                binding.llQuestionTitle.tagText = data[position].itemName
                quesPos = position
                type = quesList[position].typeId
                queLevel = quesList[position].queLevel
                queId = quesList[position].queId
                mQuesTitle?.dismiss()
                onRefresh()
            }
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding.llQuestionTitle.tagImgRotation = 0f
                }
            })
        }
        // data[quesPos] relies on the popup list having the same length and order as quesList.
        binding.llQuestionTitle.tagText = data[quesPos].itemName
        if (isShow) binding.llQuestionTitle.performClick()
    }

    /**
     * Built on first use from repulseNum, with the same descending list as initCompletePop.
     * currentPos lives inside this initializer and is captured by both callbacks, so the highlight
     * persists between openings.
     */
    private val mTypePop: TopRightPopup by lazy {
        var currentPos = 0
        val datas = ArrayList<PopBean>()
        for (item in model.repulseNum downTo 1) {
            val bean = PopBean("第${item}次作答", "$item")
            datas.add(bean)
        }
        TopRightPopup(this, BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            mTypePop.dismiss()
            val item = adapter.getItem(position) as? PopBean ?: return@OnItemClickListener
            // Picking the attempt already shown is ignored, judged by comparing its label with the
            // current text.
            if (binding.tvHistoryAnswer.text.toString() != item.itemName) {
                binding.tvHistoryAnswer.text = item.itemName
                binding.tvQuestionName.text = item.itemName
                currentPos = position
                num = item.itemValue.toInt()
                onRefresh()
            }
        }, datas).apply {
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding.ivHistory.rotation = 0f
                }
            })
            // Before each show, the arrow is flipped and the last chosen row is re-highlighted.
            // Returning true lets the popup go on to show.
            setOnBeforeShowCallback { _, _, _ ->
                binding.ivHistory.rotation = 180f
                setSelectedPos(currentPos)
                true
            }
        }
    }

    override fun onRefresh() {
        // Swipe-to-refresh and every selector reload the answer using the current num, queId and
        // queLevel, or the question list if none has loaded yet.
        binding.eSwipeRefreshLayout.isRefreshing = false
        // Before any question list has loaded, a refresh retries that list instead of asking for
        // an answer with no question ids.
        if (quesList.isEmpty()) getQuesHistory() else getStuQueHistoryAnswer()
    }
}

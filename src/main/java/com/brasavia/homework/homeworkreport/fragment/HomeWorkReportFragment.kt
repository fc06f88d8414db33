/*
 * Shows a student's homework report. initView reads the launch arguments and takes the ids from
 * the high-score entity when one is given, or else from the homework list bean. It then requests
 * the work detail, and for the live attempt (number 0) also the answer statistics and the score.
 * The detail callback stores hwDetailModel, decides whether revision is allowed and builds the
 * question header, the submit-time line and the answer list. The score callback stores mScoreBean,
 * and loadScoreView draws only once both models exist, so the two requests may finish in either
 * order. A positive number switches to a past attempt picked from a popup; in revision mode answer
 * edits are saved locally by shwId and submitted through SubmitHomeWorkHelper after a confirmation
 * dialog.
 */
package com.brasavia.homework.homeworkreport.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasavia.camera.ui.TakePhotoWithCropActivity
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.user.UserUtils
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.common.view.pop.PopBean
import com.brasavia.common.view.pop.TopRightPopup
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkFilePath
import com.brasavia.homework.common.config.HomeWorkGlobalVar
import com.brasavia.homework.common.config.HomeWorkWebPath
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper
import com.brasavia.homework.common.utils.ScreenOrientationHelper
import com.brasavia.homework.databinding.FragmentHomeWorkReportBinding
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean
import com.brasavia.homework.dohomework.uploadwrong.adapter.UploadWrongBigAdapter
import com.brasavia.homework.history.pop.HwCommentDialog
import com.brasavia.homework.homeworkreport.HomeWorkHonorActivity
import com.brasavia.homework.homeworkreport.HomeWorkReportActivity
import com.brasavia.homework.homeworkreport.adapter.AnswerAdapter
import com.brasavia.homework.homeworkreport.adapter.HomeWorkSituationAdapter
import com.brasavia.homework.homeworkreport.entity.HighScoreEntity
import com.brasavia.homework.homeworkreport.model.AnswerModel
import com.brasavia.homework.homeworkreport.model.AnswerSectionItem
import com.brasavia.homework.homeworkreport.model.AnswerStaticModel
import com.brasavia.homework.homeworkreport.model.StuHwScoreResponse
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.brasavia.lib_microlesson.MicroLessonActivity
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonDialog
import razerdp.basepopup.BasePopupWindow
import java.util.Calendar
import java.util.Locale

/**
 * @description : 作业点评
 */
class HomeWorkReportFragment : BaseFragment(R.layout.fragment_home_work_report), View.OnClickListener {

    internal val binding by FragmentViewBinding(FragmentHomeWorkReportBinding::class.java, this)
    /**
     * Becomes true once statistics come back non-empty or the analysis tab is opened. While it is
     * false, opening the analysis tab shows clEmpty.
     */
    private var isShow = false
    private var fromCR = false
    /**
     * 0 means the current answer. A positive value is sent as the "num" parameter of the detail
     * request and switches the screen to history mode, which hides the submit button, the tab
     * switcher and the score.
     */
    private var number = 0 // 历史作答传的值
    private var cardId = ""
    private var workId = ""
    private var classId = ""

    /**
     * 作业id，接口shwId参数
     */
    private var hwId = ""
    /**
     * Flattened statistics rows fed to homeWorkSituationAdapter. It is cleared and rebuilt on
     * every getAnswerStatic success.
     */
    private val mSListBean = ArrayList<AnswerStaticModel>()
    /**
     * Latest detail response. When needRevise holds, a locally saved revision model may replace
     * it, and onQuesAnswerChange persists it after image edits.
     */
    private var hwDetailModel: HomeWorkDetailModel? = null
    private lateinit var homeWorkSituationAdapter: HomeWorkSituationAdapter
    private var homeWorkListBean: HomeWorkListBean? = null

    private var mHighScoreEntity: HighScoreEntity? = null//高分作业
    /**
     * Recomputed on every detail response. It drives the submit button's visibility and is passed
     * to AnswerAdapter.
     */
    private var needRevise = false

    /**
     * Null until getHomeWorkSource succeeds. onNewBundle resets it, so loadScoreView waits for a
     * fresh score instead of drawing the old one.
     */
    private var mScoreBean: StuHwScoreResponse.ScoreBean? = null

    private var mViewRemind: View? = null

    /**
     * Built lazily on first show, so its rows reflect number at that moment, newest first. For
     * number 3 the rows are "第3次作答", "第2次作答" and "第1次作答", with values "3", "2" and "1".
     * mCurrentPos remembers the chosen row and is re-selected before each show.
     */
    private val mTypePop: TopRightPopup by lazy {
        var mCurrentPos = 0
        val popBeans = mutableListOf<PopBean>()
        for (index in number - 1 downTo 0) {
            popBeans.add(PopBean("第${index + 1}次作答", (index + 1).toString()))
        }
        TopRightPopup(
            this,
            { adapter, _, position ->
                mTypePop.dismiss()
                val bean: PopBean? = adapter.getItem(position) as PopBean?
                bean ?: return@TopRightPopup
                // Picking the attempt already shown in the label does nothing, which avoids a
                // needless reload.
                if (binding.tvHistoryAnswer.text.toString() == bean.itemName) {
                    return@TopRightPopup
                }
                binding.tvHistoryAnswer.text = bean.itemName
                mCurrentPos = position
                // The row value is the attempt number as a string. Storing it in number makes
                // getHomeWorkDetail send it as "num".
                number = (bean.itemValue as String).toInt()
                getHomeWorkDetail(hwId)
            },
            popBeans
        ).apply {
            // Resets the arrow icon that the before-show callback turned by 180 degrees.
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding.ivHistory.rotation = 0f
                }
            })
            setOnBeforeShowCallback { _, _, _ ->
                binding.ivHistory.rotation = 180f
                mTypePop.setSelectedPos(mCurrentPos)
                true
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by all instances. It is set only on the
         * homework list bean path and is passed to mTitleView in loadScoreView.
         */
        private var title = ""
        const val HW_ID = "HW_ID"
        /**
         * Copies the given bundle, so later changes to the caller's bundle do not reach the
         * fragment's arguments.
         */
        fun newInstance(bundle: Bundle): HomeWorkReportFragment {
            val homeWorkAnswerFragment = HomeWorkReportFragment()
            homeWorkAnswerFragment.arguments = Bundle(bundle)
            return homeWorkAnswerFragment
        }
    }

    override fun initView() {
        homeWorkListBean = arguments?.getParcelable("KEY_HOMEWORK_LIST_BEAN")
        fromCR = arguments?.getBoolean("KEY_FROM_CLASS_ROOM") ?: false//教室
        mHighScoreEntity = arguments?.getParcelable("KEY_HOMEWORK_HIGH_SCORE_BEAN")
        number = arguments?.getInt("KEY_HOMEWORK_REPULSE_NUM") ?: 0//驳回显示历史几次作答
        // apply returns the entity itself, so the let branch runs only when no high-score entity
        // was passed. On the entity path, title keeps whatever value the shared companion field
        // already holds.
        mHighScoreEntity?.apply {
            this@HomeWorkReportFragment.hwId = shwId ?: ""
            this@HomeWorkReportFragment.classId = classId ?: ""
            this@HomeWorkReportFragment.workId = workId ?: ""
            this@HomeWorkReportFragment.cardId = cardId ?: ""
        } ?: let {
            hwId = homeWorkListBean?.shwId ?: ""
            classId = homeWorkListBean?.classId ?: ""
            title = homeWorkListBean?.workTitle ?: ""
            workId = homeWorkListBean?.workId ?: ""
            cardId = homeWorkListBean?.cardId ?: ""
        }
        // Inside a classroom the title bar is hidden and the header's back listener is never set.
        if (fromCR) {
            requireView().findViewById<View>(R.id.fl_title)?.gone()
        } else {
            binding.mHeaderView.setListener(this)
        }
        binding.noDataTipView.setOnNoDataClickListener {
            getHomeWorkDetail(hwId)
        }
        binding.btnSubmit.setOnClickListener(this)
        binding.tvAnswerDetail.setOnClickListener(this)
        binding.tvAnalysisSituation.setOnClickListener(this)
        binding.tvShowAll.setOnClickListener(this)
        binding.llHistoryAnswer.setOnClickListener(this)
        // History mode requests only the detail. Statistics and score are fetched only for the
        // live attempt.
        if (number > 0) {
            getHomeWorkDetail(hwId)
            binding.llHistoryAnswer.visible()
            binding.tvHistoryAnswer.text = "第${number}次作答"
        } else {
            getAnswerStatic()
            getHomeWorkDetail(hwId)
            getHomeWorkSource()
        }
        // The situation list stays hidden until the analysis tab is chosen and answers are
        // published.
        binding.llSituation.gone()
        homeWorkSituationAdapter = HomeWorkSituationAdapter(ArrayList())
        binding.rvSituation.adapter = homeWorkSituationAdapter
        ImmersionBar.with(this).titleBar(R.id.fl_title).init()
    }

    /**
     * Reloads with the id from the new bundle, or an empty string when it is absent. The hwId
     * field takes the new value, and the score is requested again for the current attempt.
     */
    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        val hwIdTemp = args?.getString(HW_ID) ?: ""
        hwId = hwIdTemp
        // Clearing the old score keeps loadScoreView from pairing it with the new detail.
        mScoreBean = null
        getHomeWorkDetail(hwIdTemp)
        // The score is requested again only for the live attempt, matching initView.
        if (number == 0) {
            getHomeWorkSource()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Stops any audio still playing whenever the fragment becomes visible again.
        AudioPlayManager.release()
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> _mActivity.finish()
            R.id.btn_submit -> submit()
            // The honor page opens only when isPublishAnswer is non-zero; otherwise, or when no
            // detail has loaded, the toast below is shown.
            R.id.tv_view_honor -> {//查看荣誉
                hwDetailModel?.apply {
                    if (this.workInfo.isPublishAnswer != 0) {
                        context?.let {
                            HomeWorkHonorActivity.start(
                                it,
                                this@HomeWorkReportFragment.classId,
                                workInfo.workId,
                                homeWorkListBean
                            )
                        }
                        // Which event code is recorded depends on the global isHomework flag.
                        if (HomeWorkGlobalVar.isHomework) {
                            PointNormal.save("0065")
                        } else {
                            PointNormal.save("0069")
                        }
                        // Returning here skips the "not yet published" toast that follows.
                        return
                    }
                }
                ToastUtil.showToast("未到答案公布时间")
            }
            // Shows the answer list and collapses nslAnswer through setParams(false), then marks
            // this tab as selected.
            R.id.tv_answer_detail -> {//作答详情
                binding.mRecyclerView.visible()
                binding.sEmpty.visible()
                binding.llSituation.gone()
                binding.clAllEmpty.gone()
                setParams(false)
                binding.tvAnswerDetail.setTextColor(colorOf(R.color.myMainColor))
                binding.tvAnalysisSituation.setTextColor(colorOf(R.color.text_black_9))
            }
            // Hides the answer list. The content then depends on whether answers are published.
            R.id.tv_analysis_situation -> {//分析情况
                binding.mRecyclerView.gone()
                if (!isShow) {
                    binding.clEmpty.visible()
                }
                isShow = true
                binding.tvAnalysisSituation.setTextColor(colorOf(R.color.myMainColor))
                binding.tvAnswerDetail.setTextColor(colorOf(R.color.text_black_9))
                hwDetailModel!!.apply {
                    // While answers are unpublished, nslAnswer is expanded to show clAllEmpty. Its
                    // message depends on correctState: 2 gives "未到答案公布时间", and any other value
                    // gives "作业暂未批改".
                    if (workInfo.isPublishAnswer == 0) {
                        setParams(true)
                        binding.sEmpty.gone()
                        binding.clAllEmpty.visible()
                        if (workInfo.correctState != 2) {
                            binding.tvEmpty.text = "作业暂未批改"
                        } else {
                            binding.tvEmpty.text = "未到答案公布时间"
                        }
                        binding.llSituation.gone()
                    } else {
                        setParams(false)
                        binding.sEmpty.visible()
                        binding.llSituation.visible()
                        binding.clAllEmpty.gone()
                    }
                }
            }
            // Toggles between the short and the full situation list. It does nothing when there
            // are no statistics rows.
            R.id.tv_show_all -> {//查看更多
                if (mSListBean.size == 0) {
                    return
                }
                homeWorkSituationAdapter.showAllQues = !homeWorkSituationAdapter.showAllQues
                binding.tvShowAll.text = if (homeWorkSituationAdapter.showAllQues) "收起更多 >" else "查看更多 >"
            }
            R.id.ll_history_answer -> {
                val homeWorkEntity = mHighScoreEntity
                // In history mode the attempt popup opens. Otherwise another report screen starts
                // with repulseNum and either the high-score entity or, without one, the homework
                // list bean.
                if (number > 0) {//驳回进入时显示历史作答
                    mTypePop.showPopupWindow(binding.tvHistoryAnswer)
                } else {
                    homeWorkEntity?.let {
                        HomeWorkReportActivity.start(context, hwDetailModel?.workInfo?.repulseNum!!, it)
                    } ?: HomeWorkReportActivity.start(
                        context,
                        homeWorkListBean,
                        hwDetailModel?.workInfo?.repulseNum!!
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * 设置控件参数
     *
     * @param isAll boolean
     */
    fun setParams(isAll: Boolean) {
        // true makes nslAnswer wrap its content; false gives it the dp_0 dimension as its height.
        // Width is always match_parent.
        val layoutParams = binding.nslAnswer.layoutParams
        if (isAll) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.nslAnswer.layoutParams = layoutParams
        } else {
            layoutParams.height = dpOf(R.dimen.dp_0)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.nslAnswer.layoutParams = layoutParams
        }
    }

    /**
     * 获取学生当前作业的成绩信息
     */
    private fun getHomeWorkSource() {
        // Requests the score by the current hwId field. On success the submit-time line is redrawn
        // if the detail is already there, so its overSubmit percentage can now be filled in; then
        // the score view is drawn. Failure only shows a toast.
        MkHttp.get(HomeWorkWebPath.getShwScoreInfo())
            .add("shwId", hwId)
            .asResponse(StuHwScoreResponse.ScoreBean::class.java)
            .compose(RxTransformer.showLoading())
            .subscribe({
                LogUtils.iTag("getHomeWorkSource", it.toJson())
                mScoreBean = it
                hwDetailModel?.let { dm ->
                    dm.workInfo?.let { bean ->
                        initAnswerDetailsTitleView(bean.submitTimeStamp)
                    }
                }
                loadScoreView()
            }, {
                ToastUtil.showToast(it.localizedMessage)
            })
    }

    /**
     * 获取答题统计
     */
    private fun getAnswerStatic() {
        // Requests per-question statistics for the user, workId, classId and cardId, then flattens
        // them into mSListBean with display labels.
        MkHttp.get(HomeWorkWebPath.getAnswerStatic())
            .add("stuId", UserUtils.getUserId())
            .add("workId", workId)
            .add("classId", classId)
            .add("cardId", cardId)
            .asResponseList(AnswerStaticModel::class.java)
            .compose(RxTransformer.showLoading())
            .subscribe({ s ->
                if (!s.isEmpty()) {
                    // A non-empty result hides the analysis placeholder and marks the situation
                    // data as present.
                    isShow = true
                    binding.clEmpty.gone()
                }
                mSListBean.clear()
                for (i in s.indices) {
                    // A row with isCorrect 1 and isPhoto 1 stays a single row. Its label is
                    // sortName when the detail's firstType is 3. Otherwise it is
                    // "index-(bigQueSort)", for example the second row with bigQueSort "2" gives
                    // "2-(2)", or the bare position "2" when bigQueSort is empty.
                    if (s[i].isCorrect == 1 && s[i].isPhoto == 1) {
                        // The firstType check needs hwDetailModel. If statistics arrive first,
                        // getHomeWorkDetail requests them again once the detail shows firstType 3.
                        if (hwDetailModel != null && hwDetailModel!!.getWorkInfo().getFirstType() == 3) {
                            s[i].sortIndex = s[i].sortName
                        } else if (s[i].bigQueSort.length > 0) {
                            s[i].sortIndex = (i + 1).toString() + "-(" + s[i].bigQueSort + ")"
                        } else {
                            s[i].sortIndex = (i + 1).toString()
                        }
                        mSListBean.add(s[i])
                    } else if (s[i].slist.isNotEmpty()) {
                        for (j in 0 until s[i].slist.size) {
                            if (hwDetailModel != null && hwDetailModel!!.getWorkInfo().getFirstType() == 3) {
                                s[i].slist[j].sortIndex = s[i].slist[j].sortName
                                mSListBean.add(s[i].slist[j])
                            } else {
                                s[i].slist[j].sortIndex = (i + 1).toString() + "-" + s[i].slist[j].sortName
                                mSListBean.add(s[i].slist[j])
                            }
                        }
                    } else {
                        s[i].sortIndex = (i + 1).toString()
                        mSListBean.add(s[i])
                    }
                }
                homeWorkSituationAdapter.ques = mSListBean
                // The show-more control appears only for more than five rows, and its text is
                // reset to the collapsed wording.
                binding.tvShowAll.changeVisible(mSListBean.size > 5)
                binding.tvShowAll.text = "查看更多 >"
            }) { throwable: Throwable ->
                binding.clEmpty.visible()
                ToastUtil.showToast(throwable.localizedMessage)
            }
    }

    /**
     * 获取作业信息，当前题目和答案
     */
    private fun getHomeWorkDetail(hwId: String) {
        // A homework list bean with firstType 2 uses the autonomy report endpoint. Every other
        // case, including the high-score path with no list bean, uses doWorkBy2Client.
        val url = if (homeWorkListBean?.firstType == 2) {
            HomeWorkWebPath.getAutonomyWorkReport()
        } else HomeWorkWebPath.doWorkBy2Client()
        // queryType is always "2". num carries the attempt number, 0 for the live answer.
        MkHttp.get(url).add("shwId", hwId).add("queryType", "2")
            .add("num", number).asResponse(HomeWorkDetailModel::class.java)
            .compose(RxTransformer.showLoading())
            .subscribe({
                hwDetailModel = it
                // Revision is allowed only when all of these hold: no high-score entity, isRevise
                // 1, reviseState 0, correctState 2, and the live attempt.
                needRevise = mHighScoreEntity == null &&
                    hwDetailModel?.workInfo?.isRevise == 1 &&
                    hwDetailModel?.workInfo?.reviseState == 0 && hwDetailModel?.workInfo?.correctState == 2 && number == 0
                //是否可以订正
                binding.btnSubmit.changeVisible(needRevise)
                // The history entry is shown whenever the work reports a non-zero repulseNum.
                binding.llHistoryAnswer.changeVisible(hwDetailModel?.workInfo?.repulseNum != 0)
                // A locally saved model for this shwId replaces the server detail only when its
                // isRevise is 1. This keeps unsent revision edits across reloads.
                if (needRevise) {//读取本地订正作业信息
                    PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(hwId, true)
                        ?.let { wm ->
                            if (wm.workInfo.isRevise == 1) {
                                hwDetailModel = wm
                            }
                        }
                }
                // Later checks read workInfo.hwTypeCode, so it is filled from the list bean or,
                // failing that, from the high-score entity.
                hwDetailModel?.workInfo?.hwTypeCode = homeWorkListBean?.hwTypeCode ?: mHighScoreEntity?.hwTypeCode
                if (number > 0) {
                    binding.ivHistory.visibility = View.VISIBLE
                    binding.mHeaderView.setTitle("历史作答")
                    binding.historyEmpty.visible()
                } else {
                    binding.ivHistory.visibility = View.GONE
                    binding.historyEmpty.gone()
                    binding.mHeaderView.setTitle(hwDetailModel?.workInfo?.subjectName)
                }
                loadDetailView()
                // Re-requests statistics when they arrived before this detail and the work has
                // firstType 3, so their labels switch to sortName.
                if (number == 0 && mSListBean.isNotEmpty() && hwDetailModel?.workInfo?.firstType == 3) {
                    getAnswerStatic()
                }
            }) {
                ToastUtil.showToast(it.localizedMessage)
                // On failure the no-data tip is shown; tapping it calls getHomeWorkDetail again.
                binding.noDataTipView.visible()
            }
    }

    /**
     * 加载成绩view
     */
    private fun loadScoreView() {
        // Both the score and the detail are needed. Whichever request finishes last triggers the
        // actual draw.
        if (hwDetailModel == null || mScoreBean == null) return
        binding.mTitleView.visible()
        binding.mTitleView.findViewById<View>(R.id.tv_view_honor)?.apply {
            setOnClickListener(this@HomeWorkReportFragment)
            // The honor button is shown only for the list bean path, outside the classroom, and
            // for works that are neither wrong-upload (hwTypeCode "203") nor personalised
            // (firstType 4).
            changeVisible(homeWorkListBean != null && !fromCR && !isWrongUpload() && !isPersonalise())
        }
        binding.mTitleView.setData(
            mScoreBean!!,
            hwDetailModel!!.workInfo,
            isPersonalise(),
            title
        )
    }

    /**
     * 加载作业答案view
     */
    private fun loadDetailView() {
        // History mode builds only the answer list. Question header, submit time and score are
        // skipped, and it assumes workInfo is present.
        if (number > 0) {
            val workInfo = hwDetailModel?.workInfo!!
            initAnswerRecyclerView(workInfo)
        } else {
            // For the live attempt, a missing question list, answer list or workInfo ends the
            // method without drawing anything.
            val listRes = hwDetailModel?.quesResourceList ?: return
            val answerResVo = hwDetailModel?.answerResourceList ?: return
            val workInfo = hwDetailModel?.workInfo ?: return
            initWorkHeaderView(listRes, answerResVo, workInfo)
            initAnswerDetailsTitleView(hwDetailModel!!.workInfo.submitTimeStamp)
            initAnswerRecyclerView(hwDetailModel!!.workInfo)
            loadScoreView()
        }
    }

    /**
     * Inflates against mRecyclerView for its layout params without attaching it, because the
     * adapter adds it as a header view.
     */
    private fun initViewRemind(): View {
        mViewRemind = LayoutInflater.from(_mActivity).inflate(
            R.layout.item_home_work_report_details_remind,
            binding.mRecyclerView,
            false
        )
        return mViewRemind!!
    }

    /**
     * 初始化作答详情的题目的view
     *
     * @param quesResVo   List<HomeWorkResourceListBean>
     * @param answerResVo List<HomeWorkResourceListBean>
     * @param workInfo    HomeWorkInfoBean
     */
    private fun initWorkHeaderView(
        quesResVo: List<HomeWorkResourceListBean>,
        answerResVo: List<HomeWorkResourceListBean>,
        workInfo: HomeWorkInfoBean
    ) {
        // The question block appears when there are question resources or remarks. The answer
        // block needs answer resources and a published answer.
        if (quesResVo.isNotEmpty() || !TextUtils.isEmpty(workInfo.remarks)) {
            binding.wvQues.visible()
            binding.wvQues.upData("作业题目", quesResVo, workInfo.remarks)
        }
        if (answerResVo.isNotEmpty() && workInfo.isPublishAnswer != 0) {
            binding.wvAnswer.visible()
            binding.wvAnswer.upData("作业答案", answerResVo, "")
        }
    }

    /**
     * 作业试卷，提交时间 ，超过年级几%的同学
     *
     * @param time long
     */
    private fun initAnswerDetailsTitleView(time: Long) {
        // Converts the epoch-millisecond submit time with the default calendar and time zone.
        // MONTH is zero-based, hence the +1. For example, 1 March at 09:05 shows "3月1日 09:05 提交".
        val c = Calendar.getInstance()
        c.timeInMillis = time
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DAY_OF_MONTH]
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        binding.layoutWorkDetailsTitle.root.gone()
        val tvTime = requireView().findViewById<TextView>(R.id.tv_work_details_time)
        // When isShowWorkLevel is off, the score's overSubmit percentage is appended on a second
        // line. getHomeWorkSource calls this method again once the score is known.
        if (HomeWorkGlobalVar.isShowWorkLevel) {
            tvTime?.text = String.format(
                Locale.CHINA,
                "%s月%s日 %02d:%02d 提交",
                month,
                day,
                hour,
                minute
            )
        } else {
            tvTime?.text = String.format(
                Locale.CHINA,
                "%s月%s日 %02d:%02d 提交",
                month,
                day,
                hour,
                minute
            ) + "\n超过年级" + mScoreBean?.overSubmit + "%的同学"
        }
    }

    /**
     * 底下答案recyclerview
     *
     * @param workInfo HomeWorkInfoBean
     */
    private fun initAnswerRecyclerView(workInfo: HomeWorkInfoBean) {
        binding.mRecyclerView.visible()
        // The detail/analysis switcher is hidden for hwTypeCode "203" or "202", and in history
        // mode.
        if (workInfo.hwTypeCode.equals("203") || workInfo.hwTypeCode.equals("202")) {
            binding.clDetailChange.visibility = View.GONE
        } else {
            if (number > 0) {
                binding.clDetailChange.visibility = View.GONE
            } else {
                binding.clDetailChange.visibility = View.VISIBLE
            }
            binding.tvAnswerDetail.setTextColor(colorOf(R.color.myMainColor))
            requireView().findViewById<TextView>(R.id.tv_situation)?.text = "小题分析"
        }
        if (isWrongUpload()) {
            // On the wrong-upload path, the small questions scoring exactly 0 are preselected in
            // each big question.
            hwDetailModel?.bigQuesList?.forEach { bigBean ->
                bigBean.selectSmallList =
                    bigBean.smallQuesList.filter { it.stuScores == 0f }.map { it.smallId }
            }
            binding.mRecyclerView.setBackgroundResource(0)
            // isEmpty is true when no big question has a preselected small question, including
            // when the list is empty.
            val isEmpty = hwDetailModel?.bigQuesList?.all { it.selectSmallList.isEmpty() } ?: false
            // When nothing is preselected and some big question has no answer resources, the
            // adapter gets a null list, so the empty view set below is used.
            val hideQues = isEmpty && (hwDetailModel?.bigQuesList?.any { it.isAnswerResEmpty } ?: false)
            // If bigQuesList or workInfo is null, the method returns and the old adapter stays in
            // place.
            val list = if (hideQues) null else (hwDetailModel?.bigQuesList ?: return)
            val bigQuesList = hwDetailModel?.workInfo ?: return
            val uploadWrongBigAdapter = UploadWrongBigAdapter(list, bigQuesList, "TYPE_REPORT", false)
            binding.mRecyclerView.adapter = uploadWrongBigAdapter
            val commonEmptyView = CommonEmptyView(requireContext())
            commonEmptyView.setTextAndImage(
                "本次作业完成得很好，请继续保持~",
                R.mipmap.icon_none_good,
                dpOf(R.dimen.dp_205),
                dpOf(R.dimen.dp_151)
            )
            uploadWrongBigAdapter.emptyView = commonEmptyView
        } else {
            // Builds a sectioned list with one header per big question, followed by its small
            // questions.
            val list = ArrayList<AnswerSectionItem>()
            hwDetailModel?.bigQuesList?.let { bigBeans ->
                for (h in bigBeans.indices) {
                    val workInfo = hwDetailModel!!.workInfo
                    val mHomeWorkBigQuesBean: HomeWorkBigQuesBean = bigBeans[h]
                    val mHomeWorkSmallQuesBeans: MutableList<HomeWorkSmallQuesBean> = bigBeans[h].smallQuesList
                    list.add(AnswerSectionItem(true, AnswerModel(workInfo, mHomeWorkBigQuesBean)))
                    for (i in mHomeWorkSmallQuesBeans.indices) {
                        // For isPhoto 1, the small questions are listed only when isCorrect is 0.
                        // For example, three small questions give four items in total with the
                        // header.
                        if (mHomeWorkBigQuesBean.isPhoto == 1 && mHomeWorkBigQuesBean.isCorrect == 0) {
                            list.add(
                                AnswerSectionItem(
                                    AnswerModel(
                                        workInfo,
                                        mHomeWorkSmallQuesBeans[i]
                                    )
                                )
                            )
                        }
                        // For isPhoto 0, every small question is listed. Any other combination,
                        // such as isPhoto 1 with isCorrect 1, yields only the header.
                        if (mHomeWorkBigQuesBean.isPhoto == 0) {
                            list.add(AnswerSectionItem(AnswerModel(workInfo, mHomeWorkSmallQuesBeans[i])))
                        }
                    }
                }


                val bigQuesList = hwDetailModel!!.workInfo
                val mAdapter = AnswerAdapter(
                    number,
                    bigQuesList,
                    list,
                    needRevise, object : HomeWorkQuestionAdapterItemClick {
                    override fun onItemSingleChoiceClick(smallQuesBean: HomeWorkSmallQuesBean, position: Int) {}
                    override fun onItemMultipleChoiceClick(smallQuesBean: HomeWorkSmallQuesBean, position: Int) {}
                    override fun onItemJudgmentClick(smallQuesBean: HomeWorkSmallQuesBean, position: Int) {}
                    override fun onItemFillEvaClick(
                        filladapter: BaseQuickAdapter<*, *>,
                        answerBean: FillEvaStuAnswerBean.AnswerBean,
                        smallId: String,
                        blankIndex: Int
                    ) {
                    }

                    override fun onItemImageClick(
                        adapter: BaseQuickAdapter<*, *>,
                        imgs: List<HomeWorkAnswerResBean>,
                        position: Int
                    ) {//拍照/选照片
                        // Taps on an empty image list are ignored.
                        val isImgListEmpty =
                            (adapter.data as MutableList<HomeWorkAnswerResBean>).size == 0
                        if (isImgListEmpty) {
                            return
                        }
                        val imgList = adapter.data as MutableList<HomeWorkAnswerResBean>
                        // A position past the end of the list is treated as the add button.
                        val bean = if (position >= imgList.size) HomeWorkAnswerResBean(true) else imgList[position]
                        if (bean.isAddButton) {//选照片
                            // At most nine local images are allowed. With 4 already added, the
                            // picker is asked for up to 5 more.
                            val count = getLocalImageCount(imgList)
                            if (count >= 9) {
                                ToastUtil.showToast("最多支持添加9张图片")
                            } else {
                                TakePhotoWithCropActivity.openKtx(
                                    requireActivity(),
                                    9 - count,
                                    HomeWorkFilePath.getHomeWorkFileDir()
                                ) { photos ->
                                    // 加入新选的图片后刷新列表并保存作答
                                    imgList.addAll(photos.map { HomeWorkAnswerResBean(it) })
                                    adapter.notifyDataSetChanged()
                                    // Persists the whole model so the new images survive a reload.
                                    onQuesAnswerChange()
                                }
                            }
                        }
                    }

                    // Deleting an image also persists the model.
                    override fun onItemImageDele() {
                        onQuesAnswerChange()
                    }
                })
                // Header rows read lessons and comments from the big question; other rows read
                // them from the small question.
                mAdapter.setOnItemChildClickListener { _, view, listPosition ->
                    val item = mAdapter.getItem(listPosition) ?: return@setOnItemChildClickListener
                    when (view.id) {
                        R.id.tv_micro_lesson, R.id.stv_micro_lesson -> {
                            if (item.isHeader) {
                                item.t.mHomeWorkBigQuesBean.lessonModels.apply {
                                    MicroLessonActivity.start(_mActivity, this, ScreenOrientationHelper.getLandScape())
                                }
                            } else {
                                item.t.mHomeWorkSmallQuesBean.lessonModels.apply {
                                    MicroLessonActivity.start(_mActivity, this, ScreenOrientationHelper.getLandScape())
                                }
                            }

                        }
                        R.id.tv_comment_mark -> {
                            if (item.isHeader) {
                                item.t.mHomeWorkBigQuesBean.apply {
                                    HwCommentDialog(requireContext(), comment, ArrayList(), true, -1).showDialog()
                                }
                            } else {
                                item.t.mHomeWorkSmallQuesBean.apply {
                                    HwCommentDialog(requireContext(), comment, ArrayList(), true, -1).showDialog()
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }
                // The remind header is added unless the list bean's hwTypeCode is "202".
                if (!isPhotoAnswer()) {
                    mAdapter.addHeaderView(initViewRemind())
                }
                binding.mRecyclerView.adapter = mAdapter
            }
        }
    }

    private fun isWrongUpload(): Boolean {
        return "203" == homeWorkListBean?.hwTypeCode
    }

    /**
     * 是否是拍照答题
     *
     * @return Boolean
     */
    private fun isPhotoAnswer(): Boolean {
        return "202" == homeWorkListBean?.hwTypeCode
    }

    private fun isPersonalise(): Boolean {
        return homeWorkListBean?.firstType == 4
    }

    /**
     * Counts entries with a null or empty resId, skipping the add button. For example, two picked
     * images plus the add button count as 2.
     */
    fun getLocalImageCount(imgList: List<HomeWorkAnswerResBean>): Int {
        var count = 0
        for (bean in imgList) {
            if ((bean.resId == null || bean.resId.isEmpty()) && !bean.isAddButton) {
                count++
            }
        }
        return count
    }

    /**
     * 答案改变
     */
    fun onQuesAnswerChange() {
        // Saves the whole model under its shwId. getHomeWorkDetail reads it back when revision is
        // allowed.
        PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(hwDetailModel)
    }

    /**
     * 提交
     */
    private fun submit() {
        // Submitting needs at least one big question.
        if (hwDetailModel?.bigQuesList.isNullOrEmpty()) {
            ToastUtil.showToast("没有作业数据")
            return
        }
        // A positive result is shown in the dialog as the number of questions still to revise, and
        // it blocks submission; that dialog's button does nothing further.
        val reviseAnswerState: Int = SubmitHomeWorkHelper.getReviseAnswerState(hwDetailModel)
        if (reviseAnswerState > 0) {
            CommonDialog.javaShow(
                context,
                "还有 ${reviseAnswerState}题 尚未订正，请全部订正后再提交",
                "继续订正"
            ) {
            }
        } else {
            CommonDialog.javaShowAll(
                context,
                "提交后不可修改，确定提交吗？",
                "日改一错，日进一步~",
                "确定",
                "取消",
                {
                    // Saves first, so the model handed over by shwId matches the current edits.
                    // The application context and the workInfo shwId are passed, and the cancel
                    // action does nothing.
                    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(hwDetailModel)
                    SubmitHomeWorkHelper.startSubmit(
                        Utils.getApp(), hwDetailModel?.workInfo?.shwId, homeWorkListBean,
                        false
                    )
                }
            ) {
            }
        }
    }
}

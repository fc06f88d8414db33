/*
 * Shows a word-study report: a score, a time, a pass or correct count and a per-word list, fetched
 * from one of three endpoints. Which endpoint is used depends on the fragment arguments: a nonzero
 * originType uses the work report, otherwise the competition flag picks the exam report or the
 * lesson statistic. initView must run before lazyInit, because it parses the competition entity
 * and creates the adapter that every fetch fills. freshData and the list adapter turn each
 * response into the screen. The last lesson result is kept so that "study again" can open the
 * type-select dialog for that lesson.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.adapter.WordReportAdapter
import com.brasavia.word.api.WebApi
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentWordReportBinding
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.BookStatisticModel
import com.brasavia.word.model.ReportInfoModel
import com.brasavia.word.model.ReportModel
import com.brasavia.word.model.WordHomeWork
import com.brasavia.word.pop.TopPopup
import com.brasavia.word.pop.WordTypeSelectDialog
import com.brasavia.word.utils.ToolUtils
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import java.text.DecimalFormat

/**
 * Each argument-backed property falls back to false, an empty string or 0 when the argument is
 * missing or has another type.
 */
class WordReportFragment : BaseFragment(R.layout.fragment_word_report), View.OnClickListener {
    private lateinit var mAdapter: WordReportAdapter
    /**
     * Public so that SelectReportDismissListener can reach ivSelectReport.
     */
    val binding: FragmentWordReportBinding by FragmentViewBinding(FragmentWordReportBinding::class.java, this)
    /**
     * Shared by the lesson-statistic and next-lesson requests, so while either one is pending a
     * call to the other returns without doing anything.
     */
    private var mDisposable: Disposable? = null
    private var comDisposable: Disposable? = null
    private var reportJob: Job? = null
    private val isContinue by lazy { arguments?.get(IS_CONTINUE) as? Boolean ?: false }
    private val unitId by lazy { arguments?.get(UNIT_ID) as? String ?: "" }
    private val lessonId by lazy { arguments?.get(LESSON_ID) as? String ?: "" }
    private val wordInfoVM by activityViewModels<WordInfoVM>()
    /**
     * Holds the last lesson-statistic response; the study-again button reads its unit and lesson
     * fields.
     */
    private var reportInfoModel = ReportInfoModel()
    private var reportList = ArrayList<ReportModel>()

    //竞赛报告use
    private val isMany by lazy { (arguments?.get(IS_MANY) as? Boolean) ?: false }
    private val isCompetition by lazy { (arguments?.get(IS_COMPETITION) as? Boolean) ?: false }
    private val competition by lazy { arguments?.get(COMPETITION) as? String ?: "" }
    /**
     * Read through literal keys, which must stay equal to the keys written in newInstance.
     */
    private val originType by lazy {
        (arguments?.get("ORIGINTYPE") as? Int) ?: 0
    }
    private val shwId by lazy {
        (arguments?.get("SHWID") as? String) ?: ""
    }
    private var entity = WordHomeWork()
    /**
     * The bar color is restored only when isContinue is false; isContinue true leaves the header
     * color set by initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isContinue) {
            WordInfoHelper.initBarColor(colorOf(R.color.background_word))
        }
    }

    override fun initView() {
        WordInfoHelper.initBarColor(colorOf(R.color.header_color))
        if (competition.isNotEmpty()) {
            // Must run before getStuWordExamReport, which reads stuId and id from entity.
            entity = GsonUtil.json2Bean(competition, WordHomeWork::class.java) as WordHomeWork
        }
        binding.mHeaderView.setListener(this)
        mAdapter = WordReportAdapter().apply {
            this.originType = this@WordReportFragment.originType
        }
        binding.mRefreshView.adapter = mAdapter
        binding.mRefreshView.layoutManager = LinearLayoutManager(requireContext())
        binding.tvStudyAgain.setOnClickListener(this)
        binding.tvStudyContinue.setOnClickListener(this)
        binding.llSelectReport.setOnClickListener(this)
        // originType 0 means a lesson or competition report; any other value is a work report,
        // which hides the unit name, section and both study buttons.
        if (originType == 0) {
            binding.tvUnitName.visibility = View.VISIBLE
            if (isCompetition) {
                binding.tvStudyContinue.visibility = View.GONE
                binding.tvStudyAgain.visibility = View.GONE
                binding.llSelectReport.visibility = View.GONE
                binding.mHeaderView.setTitle("竞赛报告")
                binding.tvSectionName.visibility = View.GONE
                binding.ivSection.visibility = View.GONE
            } else {
                binding.tvStudyAgain.visibility = View.VISIBLE
                binding.tvSectionName.visibility = View.VISIBLE
                binding.ivSection.visibility = View.VISIBLE
                if (isContinue) {
                    binding.tvStudyContinue.visibility = View.VISIBLE
                    binding.llSelectReport.visibility = View.GONE
                    binding.mHeaderView.setTitle("我的报告")
                } else {
                    binding.tvStudyContinue.visibility = View.GONE
                    if (isMany) {
                        binding.llSelectReport.visibility = View.VISIBLE
                        binding.mHeaderView.setTitle("")
                        reportList.clear()
                        reportList.add(ReportModel("我的报告", "1"))
                        reportList.add(ReportModel("我的首次报告", "0"))
                        // Touching mSelectDialog here creates the lazy popup, so requireContext
                        // must already be valid. Entry 0 maps to type 1 and entry 1 to type 0.
                        mSelectDialog.replaceData(reportList, currentSelectPos)
                    } else {
                        binding.llSelectReport.visibility = View.GONE
                        binding.mHeaderView.setTitle("我的报告")
                    }
                }
            }
        } else {
            binding.tvUnitName.visibility = View.GONE
            binding.tvStudyContinue.visibility = View.GONE
            binding.tvStudyAgain.visibility = View.GONE
            binding.ivSection.visibility = View.GONE
            binding.tvSectionName.visibility = View.GONE
        }
    }

    /**
     * Picks the data source with the same originType and isCompetition split that initView uses
     * for visibility.
     */
    override fun lazyInit() {
        super.lazyInit()
        if (originType == 0) {
            if (isCompetition) {
                getStuWordExamReport()
            } else {
                getStuLessonStatistic(1)
            }
        } else {
            getWorkReport()
        }
    }

    private fun getWorkReport() {
        // If a previous job is still running, this call is ignored rather than started twice.
        if (reportJob.isRunning()) return
        reportJob = lifecycleScope.launchWithCatch({
            val model = WebApi.getStuWordWorkReport(shwId)
            // When no modification date is present, the submit time is shown in its place in the
            // "提交时间" line.
            if (model.dateModified.isEmpty() && model.submitTime.isNotEmpty()) {
                model.dateModified = model.submitTime
            }
            freshData(model)
            LogUtils.iTag("getWorkReport", model.wordList.toJson())
            // reportInfoModel is not updated on this path; that causes no problem here because
            // study-again is hidden when originType is nonzero.
            mAdapter.replaceData(model.wordList)
            if (model.wordList.isNotEmpty()) {
                binding.clEmpty.visibility = View.GONE
            } else {
                binding.clEmpty.visibility = View.VISIBLE
            }
        }, {
            LogUtils.eTag("getWorkReport error", it.show())
            it.show()
        })
    }

    /**
     * Competition reports show the title and correctCount/totalQuestion; other reports show the
     * book, unit and lesson, with wordPassCount/wordCount.
     */
    private fun freshData(model: ReportInfoModel) {
        if (isCompetition) {
            SpanUtils.with(binding.tvUnitName).append(model.title)
                .setFontSize(dpOf(R.dimen.sp_16)).create()
            binding.tvRecord.text = "${model.correctCount}/${model.totalQuestion}"
        } else {
            SpanUtils.with(binding.tvUnitName).append(model.bookName)
                .setFontSize(dpOf(R.dimen.sp_16)).append("\n")
                .append(WordInfoHelper.getStrTitle(model.unitName))
                .setFontSize(dpOf(R.dimen.sp_14)).create()
            binding.tvSectionName.text = WordInfoHelper.getStrSecondTitle(model.lesson)
            binding.tvRecord.text = "${model.wordPassCount}/${model.wordCount}"
        }
        //优化显示（包含整数，也只要一位小数即可）
        val decimalFormat = DecimalFormat("0.#")
        decimalFormat.isDecimalSeparatorAlwaysShown = false
        // "0.#" keeps at most one decimal and drops a trailing zero, so 95.0 gives "95" and 87.56
        // gives "87.6". score and a non-empty fullScore must parse as floats.
        val score = decimalFormat.format(model.score.toFloat())
        // An empty fullScore shows as 100, so the line reads "满分: 100分".
        val totalScore =
            if (model.fullScore.isEmpty()) "100" else decimalFormat.format(model.fullScore.toFloat())
        val time =
            if (model.timeLong.isEmpty()) ToolUtils.timeConversion2(0) else ToolUtils.timeConversion2(model.timeLong.toInt())
        binding.tvTime.text = time
        binding.tvTimeSubmit.text = "提交时间：${model.dateModified}"
        binding.tvScore.text = score
        binding.tvAllScore.text = "满分: ${totalScore}分"
    }

    //竞赛报告
    private fun getStuWordExamReport() {
        // Uses its own disposable, so it never blocks the lesson requests or is blocked by them.
        if (comDisposable.isRunning()) {
            return
        }
        comDisposable = MkHttp.get(WordWebPath.getStuWordExamReport()).add("stuId", entity.stuId)
            .add("stuExamId", entity.id)
            .asResponse(ReportInfoModel::class.java)
            .compose(RxTransformer.switchSchedulers())
            .lifeOnMain(this).subscribe({
                freshData(it)
                mAdapter.replaceData(it.wordList)
                if (it.wordList.isNotEmpty()) {
                    binding.clEmpty.visibility = View.GONE
                } else {
                    binding.clEmpty.visibility = View.VISIBLE
                }
            }) { it.show() }
    }

    /**
     * type 1 requests the current report and type 0 the first report, following the popup's entry
     * order. saveBean must hold a value, because book_id is read with !!.
     */
    fun getStuLessonStatistic(type: Int) {
        if (mDisposable.isRunning()) {
            return
        }
        mDisposable = MkHttp.get(WordWebPath.getStuLessonStatistic())
            .add("bookId", wordInfoVM.saveBean.value!!.book_id)
            .add("studentId", UserInfoHelper.getUserId()).add("unitId", unitId)
            .add("lessonId", lessonId)
            .add("type", type).asResponse(ReportInfoModel::class.java)
            .compose(RxTransformer.switchSchedulers())
            .lifeOnMain(this).subscribe({
                freshData(it)
                mAdapter.replaceData(it.wordList)
                if (it.wordList.isNotEmpty()) {
                    binding.clEmpty.visibility = View.GONE
                } else {
                    binding.clEmpty.visibility = View.VISIBLE
                }
                // Stored only after a successful response, so study-again keeps the earlier lesson
                // until a new one arrives.
                reportInfoModel = it
            }) { it.show() }
    }

    /**
     * Asks for the lesson after the one held in bookBean. Null bookBean or saveBean values are
     * passed through to the request as they are.
     */
    private fun getStuBookNextUnitLesson() {
        if (mDisposable.isRunning()) return
        mDisposable = MkHttp.get(WordWebPath.getStuBookNextUnitLesson())
            .add("bookId", wordInfoVM.saveBean.value?.book_id)
            .add("studentId", UserInfoHelper.getUserId()).add("unitId", wordInfoVM.bookBean.value?.unitId)
            .add("lessonId", wordInfoVM.bookBean.value?.lessonId)
            .asResponse(BookStatisticModel::class.java).compose(RxTransformer.switchSchedulers())
            .lifeOnMain(this).subscribe({
                // An empty unitId means there is no next unit, so a toast is shown and nothing
                // else happens.
                if (it.unitId.isEmpty()) {
                    ToastUtil.showToast("当前已无下一单元，请重新选择")
                    return@subscribe
                }
                // When question types are present, the result replaces bookBean before
                // StudyListFragment reads it; otherwise the type-select dialog is shown with that
                // model.
                if (it.questionTypes.length > 0) {
                    wordInfoVM.bookBean.value = it
                    _mActivity.start(StudyListFragment.newInstance(1))
                } else {
                    WordTypeSelectDialog(requireContext(), _mActivity, it, false, true).showDialog()
                }
            }) { it.show() }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_study_continue -> getStuBookNextUnitLesson()
            R.id.tv_study_again -> {
                // Only the unit and lesson identity is copied from the last lesson report into a
                // fresh model for the dialog.
                val bookStatisticModel = BookStatisticModel()
                bookStatisticModel.unitName = reportInfoModel.unitName
                bookStatisticModel.lesson = reportInfoModel.lesson
                bookStatisticModel.lessonId = reportInfoModel.lessonId
                bookStatisticModel.unitId = reportInfoModel.unitId
                WordTypeSelectDialog(requireContext(), _mActivity, bookStatisticModel, true, false).showDialog()
            }
            R.id.iv_back -> {
                if (isContinue) {
                    // When StudyListFragment is in the stack, popping to WordMainFragment (kept,
                    // not popped itself) also removes the study screens above it.
                    if (findFragment(StudyListFragment::class.java) != null) {
                        popTo(WordMainFragment::class.java, false)
                    } else {
                        _mActivity.onBackPressedSupport()
                    }
                } else {
                    _mActivity.onBackPressedSupport()
                }
            }
            R.id.ll_select_report -> {
                mSelectDialog.showPopupWindow(binding.llSelectReport)
            }
        }
    }

    /**
     * Index of the chosen popup entry, passed back to replaceData so the popup marks it.
     */
    private var currentSelectPos = 0
    private val mSelectDialog: TopPopup<ReportModel> by lazy {
        // The position is saved before the request is made, so it changes even when the request is
        // dropped because another one is pending.
        TopPopup<ReportModel>(requireContext()) { position ->
            currentSelectPos = position
            // 第一项为当前报告(type=1)，第二项为首次报告(type=0)
            getStuLessonStatistic(if (position == 0) 1 else 0)
        }.apply {
            setOnDismissListener(SelectReportDismissListener(this@WordReportFragment))
        }
    }

    /**
     * Always returns true, so the system back key is always consumed here; with isContinue it goes
     * straight to WordMainFragment.
     */
    override fun onBackPressedSupport(): Boolean {
        if (isContinue) {
            popTo(WordMainFragment::class.java, false)
        } else {
            _mActivity.onBackPressedSupport()
        }
        return true
    }

    companion object {
        const val IS_CONTINUE = "IS_CONTINUE"
        const val UNIT_ID = "UNIT_ID"
        const val LESSON_ID = "LESSON_ID"

        //竞赛报告
        const val IS_MANY = "IS_MANY"
        const val COMPETITION = "COMPETITION"
        const val IS_COMPETITION = "IS_COMPETITION"

        /**
         * entity is the competition record as JSON, parsed into WordHomeWork in initView; shwId is
         * used only by the work-report request.
         */
        fun newInstance(
            isContinue: Boolean = false,
            unitId: String = "",
            lessonId: String = "",
            isMany: Boolean = false,
            entity: String = "",
            isCompetition: Boolean = false,
            originType: Int = 0, shwId: String = ""
        ) =
            WordReportFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_CONTINUE, isContinue)
                    putString(UNIT_ID, unitId)
                    putString(LESSON_ID, lessonId)
                    putBoolean(IS_MANY, isMany)
                    putString(COMPETITION, entity)
                    putBoolean(IS_COMPETITION, isCompetition)
                    putInt("ORIGINTYPE", originType)
                    putString("SHWID", shwId)
                }
            }
    }
}

/*
 * Shows the word-study centre for the textbook held in the activity-scoped view model. On first
 * lazy load and on every later visit it fetches the learned/total word count and the server-cached
 * last selection. That reply decides whether the cached lesson is kept, and then getStuBookList
 * loads per-lesson statistics, fills commonBean and bookBean, and builds the titles for the unit
 * popup. Picking a popup entry updates the view model and saves the pick back to the server. The
 * start button chooses between submitting stored answers, creating a report, studying, picking
 * question types or viewing a report. Most requests are skipped while their previous call still
 * runs; saving a pick cancels the earlier save instead.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.api.WebApi
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentWordLearingBinding
import com.brasavia.word.helper.PreferenceWordHelper
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.BookLessonModel
import com.brasavia.word.model.BookStatisticModel
import com.brasavia.word.model.BookWordModel
import com.brasavia.word.model.CommonCacheModel
import com.brasavia.word.model.WordAnswerModel
import com.brasavia.word.pop.PopupMenu
import com.brasavia.word.pop.WordTypeSelectDialog
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import razerdp.basepopup.BasePopupWindow

/**
 * description ：单词学习中心
 */

class WordLearningFragment : BaseFragment(R.layout.fragment_word_learing), View.OnClickListener {
	private val binding: FragmentWordLearingBinding by FragmentViewBinding(FragmentWordLearingBinding::class.java, this)

	//底部弹窗
	private var mFilterPopup: PopupMenu<String>? = null
	/**
	 * Shared with other fragments of the same activity: saveBean carries the chosen book_id,
	 * commonBean the selected lesson as cached, and bookBean that lesson's statistics.
	 */
	private val wordInfoVM by activityViewModels<WordInfoVM>()
	private var mDisposable: Disposable? = null

	companion object {
		fun newInstance(): WordLearningFragment {
			val args = Bundle()
			val fragment = WordLearningFragment()
			fragment.arguments = args
			return fragment
		}
	}


	override fun initView() {
		binding.tvStart.setOnClickListener(this)
		binding.clWordCompetition.setOnClickListener(this)
		binding.clWordReport.setOnClickListener(this)
		binding.llSelectUnit.setOnClickListener(this)
		// On tablets the learning card is stretched to full width with a fixed dp_230 height.
		if (TDevice.isPad()) {
			val clStatisticsParams = binding.clLearn.layoutParams
			clStatisticsParams.width = ViewGroup.LayoutParams.MATCH_PARENT
			clStatisticsParams.height = dpOf(R.dimen.dp_230)
			binding.clLearn.layoutParams = clStatisticsParams
		}
	}

	/**
	 * onVisible makes the same pair of calls, and the isRunning guards keep overlapping triggers
	 * from sending duplicate requests.
	 */
	override fun lazyInit() {
		super.lazyInit()
		getStudentBookInfo()
		getCommonCatch()
	}

	/**
	 * Does nothing until a book is chosen; on success the count reads like "12/50词".
	 */
	private fun getStudentBookInfo() {
		if (mDisposable.isRunning) {
			return
		}
		if (wordInfoVM.saveBean.value == null) {
			return
		}
		mDisposable = MkHttp.get(WordWebPath.getStudentBookInfo())
			.add("bookId", wordInfoVM.saveBean.value?.book_id)
			.add("studentId", UserInfoHelper.getUserId())
			.asResponse(BookWordModel::class.java)
			.compose(RxTransformer.switchSchedulers())
			.lifeOnMain(this)
			.subscribe({
				binding.tvLearnedCount.text =
					"${it.learnedCount}/${it.totalCount}词"
			}, {
				it.show()
			})
	}

	/**
	 * Titles are built in bookList order, so a popup position indexes bookList directly.
	 */
	private var titleList = ArrayList<String>()
	private var bookList: List<BookStatisticModel> = arrayListOf()

	/**
	 * The popup is built lazily and rebuilt after each list load, because getStuBookList clears
	 * mFilterPopup; a new popup starts at currentSelectPos from judgeWork.
	 */
	private fun initFilterPop() {
		if (mFilterPopup == null) {
			mFilterPopup = PopupMenu.newPop(
				requireContext(), false, dpOf(R.dimen.dp_110)
			) { position, _ ->
				mFilterPopup?.let { popup ->
					popup.selectedPos = position
					// A pick updates the label, bookBean and a commonBean derived from that entry,
					// then stores the choice on the server.
					binding.tvAllSelect.text = WordInfoHelper.getStrTitle(bookList[position].unitName) + " " +
							WordInfoHelper.getStrSecondTitle(bookList[position].lesson)
					wordInfoVM.bookBean.value = bookList[position]
					wordInfoVM.commonBean.value = getCommonBean(bookList[position])
					saveCommonCatch(wordInfoVM.commonBean.value!!)
				}
			}
			mFilterPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
				override fun onDismiss() {
					binding.ivTag.rotation = 0f
				}
			})
			// The arrow icon turns 180 degrees while the popup is shown and back to 0 on dismiss.
			mFilterPopup?.setOnBeforeShowCallback { _, _, _ ->
				binding.ivTag.rotation = 180f
				true
			}
			mFilterPopup?.selectedPos = currentSelectPos
		}
		mFilterPopup?.apply {
			// Data and selection are reapplied on every show so the list matches the latest load.
			replaceData(titleList, selectedPos)
			popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
			showPopupWindow(binding.tvAllSelect)
		}
	}

	override fun onVisible() {
		super.onVisible()
		getStudentBookInfo()
		getCommonCatch()
	}

	/**
	 * Every branch except the competition entry needs a chosen book first.
	 */
	override fun onClick(v: View) {
		when (v) {
			//开始学习or查看报告
			binding.tvStart -> {
				if (wordInfoVM.saveBean.value == null) {
					ToastUtil.showToast("请先选择课本")
					return
				}
				if (wordInfoVM.bookBean.value == null) {
					return
				}
				// 答题记录本地保存节点key
				val sectionId = "${UserInfoHelper.getUserId()}_${wordInfoVM.saveBean.value!!.book_id}_${wordInfoVM.bookBean.value!!.unitId}_${wordInfoVM.bookBean.value!!.lessonId}"
				// 答题用时
				val answerTime: Int = WordInfoHelper.getAnswerTime(sectionId)
				// The answer key combines user, book, unit and lesson, e.g. user 7, book 3, unit
				// 5, lesson 9 gives "7_3_5_9", so each lesson keeps its own local answers and
				// timer.
				var wordAnswerModel: WordAnswerModel? =
					PreferenceWordHelper.getWordAnswerModelById(sectionId)
				if (wordAnswerModel == null) {
					wordAnswerModel = WordAnswerModel()
				}
				// An isSubmit of 0 leads to the study paths; any other value opens the report for
				// this lesson.
				if (wordInfoVM.bookBean.value?.isSubmit == 0) {
					if (wordInfoVM.bookBean.value!!.questionTypes.isNotEmpty()) {
						// If the stored answers cover every question (e.g. 20 of questionCount
						// 20), they are submitted. Otherwise a leftCount of 0 creates the report,
						// and any other count opens the study list.
						if (wordAnswerModel.answerInfoModelList.isNotEmpty() &&
							wordAnswerModel.answerInfoModelList.size == wordInfoVM.bookBean.value!!.questionCount
						) {
							submitAnswer(wordAnswerModel, answerTime, sectionId)
						} else {
							if (wordInfoVM.bookBean.value!!.leftCount == 0) {
								//没剩余单词 跳转报告
								createStuUnitLessonReport(answerTime)
							} else {
								//有剩余单词 跳转学习中心
								_mActivity.start(StudyListFragment.newInstance(1))
							}
						}
					} else {
						// With no question types chosen yet, the type dialog is shown instead.
						WordTypeSelectDialog(
							requireContext(),
							_mActivity,
							wordInfoVM.bookBean.value!!,
							isAgain = false,
							isSave = false
						).showDialog()
					}
				} else {
					_mActivity.start(
						WordReportFragment.newInstance(
							true,
							wordInfoVM.bookBean.value!!.unitId,
							wordInfoVM.bookBean.value!!.lessonId,
							false,
						)
					)
				}
			}

			//智慧竞赛
			binding.clWordCompetition -> {
				_mActivity.start(WordCompetitionFragment.newInstance())

			}

			//单词报告
			binding.clWordReport -> {
				if (wordInfoVM.saveBean.value == null) {
					ToastUtil.showToast("请先选择课本")
					return
				}
				_mActivity.start(UnitSelectionFragment.newInstance())
			}

			//选择单元
			binding.llSelectUnit -> {
				initFilterPop()
			}

		}
	}

	//公共数据获取
	private var commonDisposable: Disposable? = null

	//默认第一个
	private var currentSelectPos = 0
	/**
	 * Looks for the cached lesson in bookList by lessonId, or by unitId when lessonId is empty;
	 * commonBean must already be set.
	 */
	private fun judgeIsExist(): Boolean {
		if (wordInfoVM.commonBean.value!!.lessonId.isNotEmpty()) {
			bookList.indices.forEach { i ->
				if (wordInfoVM.commonBean.value?.lessonId == bookList[i].lessonId) {
					return true
				}
			}
		} else {

			bookList.indices.forEach { i ->
				if (wordInfoVM.commonBean.value?.unitId == bookList[i].unitId) {
					return true
				}
			}
		}
		return false
	}

	/**
	 * Fetches the cached selection; getStuBookList runs after every successful reply, whether or
	 * not a cache entry was found.
	 */
	private fun getCommonCatch() {
		if (commonDisposable.isRunning) {
			return
		}
		commonDisposable = MkHttp.get(WordWebPath.commonCatchList)
			.add("uId", UserUtils.getUserId())
			.add("appType", "602")
			.asResponse(CommonCacheModel::class.java)
			.compose(RxTransformer.switchSchedulers())
			.lifeOnMain(this)
			.subscribe({
				var hasCommon = false
				// The cache is adopted as commonBean only when its bookId equals the current book,
				// but its typeSelectList is copied whenever bookId is non-empty.
				if (wordInfoVM.saveBean.value != null && !TextUtils.isEmpty(it?.catch_list)) {
					val catchBean: BookLessonModel? =
						GsonUtil.json2Bean(it?.catch_list, BookLessonModel::class.java)
					if (!TextUtils.isEmpty(catchBean?.bookId)) {
						if (catchBean?.bookId == wordInfoVM.saveBean.value!!.book_id) {
							wordInfoVM.commonBean.value = catchBean
							hasCommon = true
						}
						catchBean?.let { bean ->
							wordInfoVM.typeSelectList = bean.typeSelectList
						}
					}
				}
				getStuBookList(hasCommon)
			}, { it.show() })
	}

	/**
	 * Points currentSelectPos and bookBean at the commonBean entry. With a lessonId both ids must
	 * match, otherwise only unitId; the last match wins, and with no match both stay unchanged.
	 */
	private fun judgeWork() {
		if (wordInfoVM.commonBean.value!!.lessonId.isNotEmpty()) {
			bookList.indices.forEach { i ->
				if (wordInfoVM.commonBean.value!!.lessonId == bookList[i].lessonId && wordInfoVM.commonBean.value!!.unitId == bookList[i].unitId) {
					currentSelectPos = i
					wordInfoVM.bookBean.value = bookList[i]
				}
			}

		} else {
			bookList.indices.forEach { i ->
				if (wordInfoVM.commonBean.value!!.unitId == bookList[i].unitId) {
					currentSelectPos = i
					wordInfoVM.bookBean.value = bookList[i]
				}
			}
		}


	}

	private var submitDisposable: Disposable? = null

	/**
	 * 提交试卷
	 */
	private fun submitAnswer(
		wordAnswerModel: WordAnswerModel,
		answerTime: Int,
		sectionId: String
	) {
		if (submitDisposable.isRunning) {
			return
		}
		// Sends all locally stored answers as one JSON field marked isSubmit 1.
		submitDisposable = MkHttp.postForm(WordWebPath.saveStuAnswerRecord())
			.add(
				"answerJson",
				wordAnswerModel.answerInfoModelList.toJson()
			).add("bookId", wordInfoVM.saveBean.value!!.book_id)
			.add("unitId", wordInfoVM.bookBean.value!!.unitId)
			.add("lessonId", wordInfoVM.bookBean.value!!.lessonId)
			.add("studentName", UserInfoHelper.getRealname())
			.add("studentId", UserInfoHelper.getUserId())
			.add("answerTime", answerTime)
			.add("isSubmit", 1)
			.add("classId", UserInfoHelper.getStuClassId())
			.add("sort", wordInfoVM.bookBean.value?.sort)
			.add("origin", 1)
			.asResponse(Any::class.java)
			.compose(RxTransformer.switchSchedulers())
			.lifeOnMain(this)
			.subscribe({
				// Removing the local record stops the next start tap from submitting the same
				// answers again.
				PreferenceWordHelper.deleteWordAnswerById(sectionId)
				_mActivity.start(
					WordReportFragment.newInstance(
						true,
						wordInfoVM.bookBean.value!!.unitId,
						wordInfoVM.bookBean.value!!.lessonId,
						false,
					)
				)
			}, {
				it.show()
			})
	}


	private var mJob: Job? = null
	/**
	 * Loads per-lesson statistics for the book and settles which lesson is current.
	 */
	private fun getStuBookList(hasCommon: Boolean) {
		if (mJob.isRunning) {
			return
		}
		if (wordInfoVM.saveBean.value == null) {
			return
		}
		// Dropping the popup forces initFilterPop to rebuild it with the new list and position.
		mFilterPopup = null
		mJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
			bookList = WebApi.getStuBookStatistic(wordInfoVM.saveBean.value!!.book_id)
			// Without a usable cache, or when the cached lesson is not in the list, the first
			// entry becomes the selection.
			if (!hasCommon) {
				wordInfoVM.commonBean.value = getCommonBean(bookList[0])
			} else if (!judgeIsExist()) {
				wordInfoVM.commonBean.value = getCommonBean(bookList[0])
			}
			binding.tvAllSelect.text =
				WordInfoHelper.getStrTitle(wordInfoVM.commonBean.value!!.unitName) + " " +
						WordInfoHelper.getStrSecondTitle(wordInfoVM.commonBean.value!!.lesson)
			// Must follow the commonBean assignment above, since judgeWork matches against it.
			judgeWork()

			titleList.clear()
			bookList.indices.forEach { i ->
				val str =
					WordInfoHelper.getStrTitle(bookList[i].unitName) + " " +
							WordInfoHelper.getStrSecondTitle(bookList[i].lesson)
				titleList.add(str)
			}
		}, {
			it.show()
		}) {}
	}


	private var createDisposable: Disposable? = null

	/**
	 * 创建单词报告
	 */
	private fun createStuUnitLessonReport(answerTime: Int) {
		if (createDisposable.isRunning) {
			return
		}
		// Used when no words are left: the report is created on the server and then opened.
		createDisposable = MkHttp.get(WordWebPath.createStuUnitLessonReport())
			.add("lessonId", wordInfoVM.bookBean.value!!.lessonId)
			.add("unitId", wordInfoVM.bookBean.value!!.unitId)
			.add("studentName", UserInfoHelper.getRealname())
			.add("studentId", UserInfoHelper.getUserId())
			.add("answerTime", answerTime)
			.add("bookId", wordInfoVM.saveBean.value!!.book_id)
			.add("classId", UserInfoHelper.getStuClassId())
			.add("sort", wordInfoVM.bookBean.value!!.sort)
			.asResponse(Any::class.java)
			.compose(RxTransformer.switchSchedulers())
			.lifeOnMain(this)
			.subscribe({
				_mActivity.start(
					WordReportFragment.newInstance(
						true,
						wordInfoVM.bookBean.value!!.unitId,
						wordInfoVM.bookBean.value!!.lessonId,
						false,
					)
				)
			}, {
				it.show()
			})
	}


	/**
	 * Builds a cache entry from a statistics row, adding the current book id and the view model's
	 * typeSelectList.
	 */
	private fun getCommonBean(bean: BookStatisticModel): BookLessonModel {
		val model = BookLessonModel()
		model.lessonId = bean.lessonId
		model.lesson = bean.lesson
		model.unitId = bean.unitId
		model.unitName = bean.unitName
		model.bookId = wordInfoVM.saveBean.value!!.book_id
		model.typeSelectList = wordInfoVM.typeSelectList
		return model
	}

	private var insertJob: Job? = null
	/**
	 * A new pick cancels any save still in flight, so a rapid second choice supersedes the first.
	 */
	private fun saveCommonCatch(saveBean: BookLessonModel) {
		if (insertJob.isRunning) {
			insertJob?.cancel()
		}
		insertJob = viewLifecycleOwner.lifecycleScope.launchWithCatch(
			{
				WebApi.insertCommonCatch(saveBean)
			}, {
				it.show()
			}) {}
	}

}

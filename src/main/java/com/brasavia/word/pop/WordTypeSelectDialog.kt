/*
 * A centred popup where the user picks question types for one lesson and then starts a word task.
 * Each type tile's selection is mirrored in `typeSelectList` on a `WordInfoVM` scoped to the host
 * context, so choices carry over to later dialogs for the same owner. The `isAgain` flag sets the
 * title and message text and the request type. Confirming first stores a history record for the
 * lesson and types, then asks the server to start the task. On success it copies the returned
 * counts into `bookBean`, opens `StudyListFragment` and dismisses.
 */
package com.brasavia.word.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.adapter.WordTypeAdapter
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.fragment.StudyListFragment
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.BookLessonModel
import com.brasavia.word.model.BookStatisticModel
import com.brasavia.word.model.WordTaskModel
import com.brasavia.word.model.WordTypeBean
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.weikaiyun.fragmentation.SupportActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.extensions.LayoutContainer

import razerdp.basepopup.BasePopupWindow

class WordTypeSelectDialog(
    context: Context,
    private val mActivity: SupportActivity,
    val bean: BookStatisticModel, val isAgain: Boolean,
    val isSave: Boolean
) : BasePopupWindow(context),
    LayoutContainer, View.OnClickListener {

    /**
     * The context must implement `ViewModelStoreOwner`, or the cast throws on first access; the
     * ViewModel outlives this popup, which is why earlier selections reappear.
     */
    private val wordInfoVM by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[WordInfoVM::class.java]
    }

    private var mTypeAdapter = WordTypeAdapter()

    private var rvTypeList: RecyclerView? = null

    /**
     * `rvTypeList` is declared above this block, so its null initializer runs first; moving that
     * field below `init` would overwrite the found view with null.
     */
    init {
        popupGravity = Gravity.CENTER

        findViewById<TextView>(R.id.tv_cancle).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(this)

        val tvTitle = findViewById<TextView>(R.id.tv_learn_title)
        val tvContent = findViewById<TextView>(R.id.tv_learn_message)

        rvTypeList = findViewById(R.id.rv_type_list)

        val title = WordInfoHelper.getStrTitle(bean.unitName)
        val secondTitle = WordInfoHelper.getStrSecondTitle(bean.lesson)

        // A retry shows a warning that earlier data is cleared; otherwise the message shows the
        // word count in the highlight colour, e.g. a count of 30 appears as the number 30 between
        // the two text parts.
        if (isAgain) {
            tvTitle.text = "再战一次$title  $secondTitle"
            SpanUtils.with(tvContent)
                .append("之前的数据会被清空哦！")
                .setFontSize(dpOf(R.dimen.dp_19))
                .setForegroundColor(colorOf(R.color.text_black_3))
                .setBold().create()
        } else {
            tvTitle.text = "$title  $secondTitle"
            SpanUtils.with(tvContent)
                .append("共")
                .append(bean.wordCount.toString())
                .setForegroundColor(colorOf("#0dceb6"))
                .append("个单词，加油！")
                .create()
        }

        initAdapter()
    }

    /**
     * Declared after `init`, so it is set to null once `init` has finished; only click handling
     * reads it.
     */
    private var mDisposable: Disposable? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_type_select)
    }

    override val containerView: View
        get() = contentView

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sure -> {
                studentStartWordTask()
            }
            R.id.tv_cancle -> {
                // Disposing the pending start request keeps its success callback from opening the
                // study page after the user has cancelled.
                mDisposable?.dispose()
                dismiss()
            }
        }
    }

    fun showDialog() {
        super.showPopupWindow()
    }

    /**
     * Builds four fixed types with ids 1 to 4 and marks those already in the shared list, e.g. a
     * list of [2, 4] preselects the second and fourth tiles.
     */
    private fun initAdapter() {
        val tmpList = ArrayList<WordTypeBean>()

        val bean1 = WordTypeBean()
        bean1.isSelect = false
        bean1.queTypeId = 1
        bean1.title = "英文选义"
        tmpList.add(bean1)

        val bean2 = WordTypeBean()
        bean2.isSelect = false
        bean2.queTypeId = 2
        bean2.title = "中文选词"
        tmpList.add(bean2)

        val bean3 = WordTypeBean()
        bean3.isSelect = false
        bean3.queTypeId = 3
        bean3.title = "听音选义"
        tmpList.add(bean3)

        val bean4 = WordTypeBean()
        bean4.isSelect = false
        bean4.queTypeId = 4
        bean4.title = "全拼默写"
        tmpList.add(bean4)

        for (item in tmpList) {
            if (wordInfoVM.typeSelectList.contains(item.queTypeId)) {
                item.isSelect = true
            }
        }

        mTypeAdapter.replaceData(tmpList)
        // Two columns lay the four tiles out as a 2×2 grid.
        rvTypeList?.layoutManager = GridLayoutManager(context, 2)
        rvTypeList?.adapter = mTypeAdapter

        //单词类型点击事件
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            val item: WordTypeBean = mTypeAdapter.getItem(position) ?: return@setOnItemClickListener
            typeClick(item)
        }
    }

    /**
     * Flips the tile flag and keeps the shared id list in step; the `contains` checks stop an id
     * being added twice or removed when absent.
     */
    private fun typeClick(bean: WordTypeBean) {
        if (bean.isSelect) {
            bean.isSelect = false
            if (wordInfoVM.typeSelectList.contains(bean.queTypeId)) {
                wordInfoVM.typeSelectList.remove(bean.queTypeId)
            }
        } else {
            bean.isSelect = true
            if (!wordInfoVM.typeSelectList.contains(bean.queTypeId)) {
                wordInfoVM.typeSelectList.add(bean.queTypeId)
            }
        }
        // The whole grid is redrawn because the clicked position is not passed in here.
        mTypeAdapter.notifyDataSetChanged()
    }

    /**
     * 开始背单词
     */
    private fun studentStartWordTask() {
        // Skips the call when `isRunning` reports the earlier start subscription as still active,
        // so repeated taps send no duplicate request.
        if (mDisposable.isRunning()) return
        var quesTypeList = ArrayList<Int>()
        // The cast makes `quesTypeList` the same list object the ViewModel holds, and it throws if
        // that list is not an `ArrayList`.
        quesTypeList = wordInfoVM.typeSelectList as ArrayList<Int>

        if (quesTypeList.isEmpty()) {
            ToastUtil.showToast("请先选择题型")
            return
        }
        //保存背词历史记录
        saveCommonCatch()
        // The success handler writes the server counts into this same object through `bookBean`.
        wordInfoVM.bookBean.value = bean
        // On a retry the stored answer time is reset to 0 under the key
        // userId_bookId_unitId_lessonId; with no `saveBean`, the book part of the key reads
        // "null".
        if (isAgain) {
            WordInfoHelper.saveAnswerTime(
                "${UserInfoHelper.getUserId()}_${(wordInfoVM.saveBean.value)?.book_id}_${bean.unitId}_${bean.lessonId}",
                0
            )
            LogUtils.eTag(
                "again getTime",
                WordInfoHelper.getAnswerTime(
                    "${UserInfoHelper.getUserId()}_${(wordInfoVM.saveBean.value)?.book_id}_${bean.unitId}_${bean.lessonId}"
                )
            )
        }

        // The selected ids go as JSON, e.g. [1,3]. The request type is 2 for a retry and 1
        // otherwise.
        mDisposable = MkHttp.get(WordWebPath.studentStartWordTask())
            .add("studentId", UserInfoHelper.getUserId())
            .add("bookId", (wordInfoVM.saveBean.value)?.book_id)
            .add("unitId", bean.unitId)
            .add("lessonId", bean.lessonId)
            .add("quesTypes", quesTypeList.toJson())
            .add("type", if (isAgain) 2 else 1)
            .asResponse(WordTaskModel::class.java)
            .compose(RxTransformer.switchSchedulers())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (wordInfoVM.bookBean.value)?.wordCount = it.wordCount
                (wordInfoVM.bookBean.value)?.learnedCount = it.learnedCount
                (wordInfoVM.bookBean.value)?.questionCount = it.questionCount
                (wordInfoVM.bookBean.value)?.leftCount = it.leftCount
                (wordInfoVM.bookBean.value)?.sort = it.sort

                mActivity.start(StudyListFragment.newInstance(1))
                dismiss()
            }) {
                // On error the popup stays open, so the user can confirm again.
                it.show()
            }
    }

    /**
     * A separate handle lets the save guard and the start guard work independently.
     */
    private var mSaveDisposable: Disposable? = null
    private fun saveCommonCatch() {
        if (mSaveDisposable.isRunning()) return

        val model = BookLessonModel()
        model.lessonId = bean.lessonId
        model.lesson = bean.lesson
        model.unitId = bean.unitId
        model.unitName = bean.unitName
        // `saveBean` must already hold a value; if it is null, this throws and the start request
        // is never sent.
        model.bookId = wordInfoVM.saveBean.value!!.book_id
        model.typeSelectList = wordInfoVM.typeSelectList

        // The selection is serialised here, so later tile toggles do not change what this request
        // sends.
        val catchList = model.toJson()
        mSaveDisposable = MkHttp.get(WordWebPath.insertCommonCatch())
            .add("uId", UserInfoHelper.getUserId())
            .add("appType", "602")
            .add("catchList", catchList)
            .asResponse(Any::class.java)
            .compose(RxTransformer.switchSchedulers())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }) {
                // The success result is ignored; only failures reach the user.
                it.show()
            }
    }
}

/*
 * Centered popup that lets the user pick question types for one lesson and then starts a word task
 * on the server. Each row tap toggles a type id in the shared WordInfoVM.typeSelectList and swaps
 * that row's icon. Confirming needs at least one id. It then sends the lesson and selection to a
 * cache endpoint, stores the lesson as bookBean and requests the task. On success the returned
 * counts are copied into bookBean, StudyListFragment is started and the popup closes. When isAgain
 * is set, the stored answer time for the lesson is reset to 0 and the request is sent with type 2
 * instead of 1.
 */
package com.brasavia.word.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.fragment.StudyListFragment
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.BookLessonModel
import com.brasavia.word.model.BookStatisticModel
import com.brasavia.word.model.WordTaskModel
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

class BeginQuesDialog(context: Context, private val mActivity: SupportActivity, val bean: BookStatisticModel, val isAgain: Boolean, val isSave: Boolean) : BasePopupWindow(context), LayoutContainer, View.OnClickListener {

    /**
     * Handle of the task request; studentStartWordTask checks it so that a repeated confirm tap is
     * ignored while a request is running.
     */
    private var mDisposable: Disposable? = null
    /**
     * Same guard for the cache request made by saveCommonCatch.
     */
    private var mSaveDisposable: Disposable? = null
    /**
     * Scoped to the owner of context, so the selected types and bookBean are shared with other
     * screens that use that owner. The context must implement ViewModelStoreOwner, or the cast
     * throws on first access.
     */
    private val wordInfoVM by lazy { ViewModelProvider(context as ViewModelStoreOwner).get(WordInfoVM::class.java) }
    /**
     * Lets LayoutContainer view lookups resolve inside the popup's content.
     */
    override val containerView: View?
        get() = contentView

    private var ivChineseSelect: ImageView? = null
    private var ivEnglishSelect: ImageView? = null
    private var ivVoiceSelect: ImageView? = null
    private var ivSpellComplete: ImageView? = null

    /**
     * Wires every clickable row to onClick and fills the title and message from bean.
     */
    init {
        popupGravity = Gravity.CENTER
        findViewById<TextView>(R.id.tv_cancle).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_chinese_select).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_english_select).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_voice_select).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_spell_complete).setOnClickListener(this)
        val tvLearnTitle: TextView = findViewById(R.id.tv_learn_title)
        val tvLearnMsg: TextView = findViewById(R.id.tv_learn_message)
        // Icons are kept in fields so that onClick can swap them later.
        ivChineseSelect = findViewById(R.id.iv_chinese_select)
        ivEnglishSelect = findViewById(R.id.iv_english_select)
        ivVoiceSelect = findViewById(R.id.iv_voice_select)
        ivSpellComplete = findViewById(R.id.iv_spell_complete)
        val strTitle = WordInfoHelper.getStrTitle(bean.unitName)
        val strSecondTitle = WordInfoHelper.getStrSecondTitle(bean.lesson)
        // A retry shows a prefixed title and a bold warning message. A first attempt shows the
        // lesson's word count, highlighted between two text parts.
        if (isAgain) {
            tvLearnTitle.text = "再战一次${strTitle}  $strSecondTitle"
            SpanUtils.with(tvLearnMsg).apply {
                append("之前的数据会被清空哦！")
                setFontSize(dpOf(R.dimen.dp_19))
                setForegroundColor(colorOf(R.color.text_black_3))
                setBold()
                create()
            }
        } else {
            tvLearnTitle.text = "$strTitle  $strSecondTitle"
            SpanUtils.with(tvLearnMsg).append("共").append(bean.wordCount.toString()).setForegroundColor(colorOf("#0dceb6")).append("个单词，加油！").create()
        }
    }


    override fun onCreateContentView(): View = createPopupById(R.layout.dialog_begin_ques)

    /**
     * Each type row toggles one id: Chinese 2, English 1, voice 3, spelling 4. Adding an id shows
     * the chosen icon and returns early; removing one falls through to the plain icon. For
     * example, with [1] selected, tapping the Chinese row gives [1, 2] and a chosen icon, and
     * tapping it again gives [1] and the plain icon.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancle -> dismiss()
            R.id.tv_sure -> {
                studentStartWordTask()
            }
            R.id.ll_chinese_select -> {
                if (wordInfoVM.typeSelectList.contains(2)) {
                    wordInfoVM.typeSelectList.remove(2)
                } else {
                    wordInfoVM.typeSelectList.add(2)
                    getView(1, ivChineseSelect)
                    return
                }
                getView(0, ivChineseSelect)
            }
            R.id.ll_english_select -> {
                if (wordInfoVM.typeSelectList.contains(1)) {
                    wordInfoVM.typeSelectList.remove(1)
                } else {
                    wordInfoVM.typeSelectList.add(1)
                    getView(1, ivEnglishSelect)
                    return
                }
                getView(0, ivEnglishSelect)
            }
            R.id.ll_voice_select -> {
                if (wordInfoVM.typeSelectList.contains(3)) {
                    wordInfoVM.typeSelectList.remove(3)
                } else {
                    wordInfoVM.typeSelectList.add(3)
                    getView(1, ivVoiceSelect)
                    return
                }
                getView(0, ivVoiceSelect)
            }
            R.id.ll_spell_complete -> {
                if (wordInfoVM.typeSelectList.contains(4)) {
                    wordInfoVM.typeSelectList.remove(4)
                } else {
                    wordInfoVM.typeSelectList.add(4)
                    getView(1, ivSpellComplete)
                    return
                }
                getView(0, ivSpellComplete)
            }
        }
    }

    fun showDialog() {
        showPopupWindow()
    }

    /**
     * State 1 shows the chosen icon and any other value shows the plain one; a null view is
     * ignored.
     */
    fun getView(state: Int, view: ImageView?) {
        if (state == 1) {
            view?.setImageResource(R.drawable.icon_ques_choosed)
        } else {
            view?.setImageResource(R.drawable.icon_choose)
        }
    }

    /**
     * Requires a non-empty type selection, otherwise it shows a toast and stops. The cache request
     * is started but not awaited, so the task request goes out whatever its outcome.
     */
    private fun studentStartWordTask() {
        if (mDisposable.isRunning()) {
            return
        }
        val quesTypeList = wordInfoVM.typeSelectList
        if (quesTypeList.isEmpty()) {
            ToastUtil.showToast("请先选择题型")
            return
        }
        saveCommonCatch()
        // Stored before the request so that the success handler below fills in the counts of the
        // bean held here.
        wordInfoVM.bookBean.value = bean

        if (isAgain) {
            // The key joins user id, book id, unit id and lesson id with underscores; for ids 7,
            // 3, 12 and 40 it is 7_3_12_40. Setting it to 0 clears the previous attempt's time
            // before the retry.
            WordInfoHelper.saveAnswerTime("${UserInfoHelper.getUserId()}_${wordInfoVM.saveBean.value?.book_id}_${bean.unitId}_${bean.lessonId}", 0)
            LogUtils.eTag("again getTime", WordInfoHelper.getAnswerTime("${UserInfoHelper.getUserId()}_${wordInfoVM.saveBean.value?.book_id}_${bean.unitId}_${bean.lessonId}"))
        }

        // quesTypes is sent as the JSON of the selected ids, and type is 2 for a retry and 1
        // otherwise.
        mDisposable = MkHttp.get(WordWebPath.studentStartWordTask())
                .add("studentId", UserInfoHelper.getUserId())
                .add("bookId", wordInfoVM.saveBean.value?.book_id)
                .add("unitId", bean.unitId)
                .add("lessonId", bean.lessonId)
                .add("quesTypes", quesTypeList.toJson())
                .add("type", if (isAgain) 2 else 1)
                .asResponse(WordTaskModel::class.java)
                .compose(RxTransformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Server counts replace those taken from the list, such as the word count
                    // shown in the message, before the study list opens with argument 1.
                    wordInfoVM.bookBean.value?.wordCount = it.wordCount
                    wordInfoVM.bookBean.value?.learnedCount = it.learnedCount
                    wordInfoVM.bookBean.value?.questionCount = it.questionCount
                    wordInfoVM.bookBean.value?.leftCount = it.leftCount
                    wordInfoVM.bookBean.value?.sort = it.sort
                    mActivity.start(StudyListFragment.newInstance(1))
                    dismiss()
                }, {
                    it.show()
                })
    }

    /**
     * Sends the lesson ids and names, the book id and the current type selection as one JSON
     * object. A failure only shows the error, and a success reply is ignored.
     */
    private fun saveCommonCatch() {
        if (mSaveDisposable.isRunning()) {
            return
        }
        mSaveDisposable = MkHttp.get(WordWebPath.insertCommonCatch())
                .add("uId", UserInfoHelper.getUserId())
                .add("appType", "602")
                .add("catchList", BookLessonModel().apply {
                    lessonId = bean.lessonId
                    lesson = bean.lesson
                    unitId = bean.unitId
                    unitName = bean.unitName
                    bookId = wordInfoVM.saveBean.value!!.book_id
                    typeSelectList = wordInfoVM.typeSelectList
                }.toJson())
                .asResponse(Any::class.java)
                .compose(RxTransformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    it.show()
                })
    }
}

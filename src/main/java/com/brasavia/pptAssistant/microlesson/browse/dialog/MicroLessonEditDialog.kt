/*
 * Shows a dialog for renaming a micro lesson and, when allowed, switching its target between the
 * two radio options. The radio group writes `targetType` straight into `model`. The original value
 * is kept so Cancel can restore it and Confirm can tell whether anything changed. Confirm sends
 * the old and new values in one GET request. On success the local database row is swapped for a
 * copy carrying the server's id and creation time, and that copy is passed to `callback`. Callers
 * open the dialog through `showPopupWindow`.
 */
package com.brasavia.pptAssistant.microlesson.browse.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.brasavia.common.data.entities.MicroLesson
import com.brasavia.common.utils.DbUtils
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.microlesson.browse.model.MicroSaveLesson
import com.brasavia.pptAssistant.utils.DialogUtil
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.ToastUtil

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait

/**
 * Edits the given `model` in place. `modifyScope` only controls whether the scope choice is
 * visible.
 */
class MicroLessonEditDialog(
    context: Context,
    var model: MicroLesson,
    private val modifyScope: Boolean,
    var callback: (MicroLesson) -> Unit,
) : Dialog(context, R.style.tip_dialog), View.OnClickListener {
    private var edt_Input: EditText? = null
    private var tv_Sure: TextView? = null
    private var tv_Cancel: TextView? = null
    private var rg_scope: RadioGroup? = null
    private var rb_all: RadioButton? = null
    private var rb_student: RadioButton? = null
    /**
     * Snapshot of `targetType` taken at construction. It is compared on confirm, restored on
     * cancel and sent as `beforeTargetType`.
     */
    private var beforeTargetType: Int = model.targetType

    private fun bindView() {
        edt_Input = findViewById(R.id.edt_Input)
        tv_Sure = findViewById(R.id.tv_Sure)
        tv_Cancel = findViewById(R.id.tv_Cancel)

        rg_scope = findViewById(R.id.rg_scope)
        rb_all = findViewById(R.id.rb_all)
        rb_student = findViewById(R.id.rb_student)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_lesson_edit)

        init()
    }

    override fun onClick(v: View) {
        // The title is trimmed first, so a title of only spaces counts as empty and is rejected.
        if (v.id == R.id.tv_Sure) {
            val newName = edt_Input!!.text.trim().toString()
            if (newName.isEmpty()) {
                ToastUtil.showToast("标题不能为空")
                return
            }
            // 无变化直接关闭
            if (newName == model.title && beforeTargetType == model.targetType) {
                dismiss()
                return
            }
            model.title = newName
            // The dialog closes before the request starts. A failure is therefore reported only
            // through `show()` on the error.
            dismiss()
            onConfirmClick()
        } else if (v.id == R.id.tv_Cancel) {
            onCancelClick()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun onConfirmClick() {
        Coroutine.async {
            val http = MkHttp.get(WebPath.editHomeWorkMicroCourse())
                .add("id", model.id)
                .add("stuId", model.stuId)
                .add("stuName", model.stuName)
                .add("title", model.title)
                .add("beforeTargetType", beforeTargetType)
                .add("afterTargetType", model.targetType)
            // Parses the response body as a `MicroSaveLesson`, which supplies the new id and
            // creation time.
            val parser = BaseRxHttp.wrapResponseParser<MicroSaveLesson>(typeOf<MicroSaveLesson>().javaType)
            // 依次尝试无请求体、表单、JSON 三种参数形式
            val await = http.noBodyParam?.toAwait(parser)?.trans()
                ?: http.formParam?.toAwait(parser)?.trans()
                ?: http.jsonParam?.toAwait(parser)?.trans()
                ?: throw IllegalStateException("请先使用get或postForm")
            await.await().let {
                // The old row is deleted before the copy is inserted. The copy gets the server's
                // id, so for example the row with id 5 is replaced by a row under the returned id.
                DbUtils.db.microLessonDao().delete(model)
                val lesson = model.copy().apply {
                    id = it.id
                    createTime = it.createTime
                }
                DbUtils.db.microLessonDao().insert(lesson)
                lesson
            }
        }.onError {
            it.show()
        }.onSuccess {
            callback(it)
            ToastUtil.showToast("编辑微课成功")
        }
    }

    /**
     * Needed because the radio listener has already written any new choice into `model`.
     */
    private fun onCancelClick() {
        model.targetType = beforeTargetType
        dismiss()
    }

    /**
     * Hides the soft keyboard for the input field before closing, on every close path.
     */
    override fun dismiss() {
        // 隐藏
        DialogUtil.hideInput(this, edt_Input)

        super.dismiss()
    }

    /**
     * `show()` runs `onCreate` the first time, so `edt_Input` is bound before the keyboard is
     * requested for it.
     */
    fun showPopupWindow() {
        super.show()

        DialogUtil.showInput(this, edt_Input)
    }

    private fun init() {
        bindView()
        // Back press and outside taps cannot close the dialog, so closing always goes through the
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tv_Sure!!.setOnClickListener(this)
        tv_Cancel!!.setOnClickListener(this)
        // 设置最大字符输入
        edt_Input!!.filters = arrayOf<InputFilter>(
            InputFliterUtil.LengthFilter(50),
            InputFliterUtil.EmojiFilter()
        )
        edt_Input!!.setText(model.title)
        // Places the cursor after the existing title.
        edt_Input!!.setSelection(edt_Input!!.getText().length)

        rg_scope!!.changeVisible(modifyScope)
        // A `targetType` other than 1 or 2 leaves both options unchecked.
        rb_all!!.isChecked = (model.targetType == 1)
        rb_student!!.isChecked = (model.targetType == 2)

        // Only the two known option ids change `model.targetType`; any other id leaves it
        // unchanged.
        rg_scope!!.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_all) {
                model.targetType = 1
            }
            if (checkedId == R.id.rb_student) {
                model.targetType = 2
            }
        }
    }
}

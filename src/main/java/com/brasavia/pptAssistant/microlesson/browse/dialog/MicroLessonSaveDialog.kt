/*
 * A modal dialog lets the user edit a homework micro-lesson's title, and sometimes its target
 * scope, then posts the lesson to the server. The caller opens it with showPopupWindow, and
 * onCreate then inflates the layout and init fills the views from item. Both the radio listener
 * and the confirm path write straight into the shared item, so the caller's object changes even if
 * the request fails. On success the local database swaps the homework lesson row for a MicroLesson
 * row, then onSuccess runs.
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
import com.brasavia.common.data.entities.HomeWorkLesson
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.ToastUtil

class MicroLessonSaveDialog(context: Context, var item: HomeWorkLesson, val onSuccess:()->Unit) : Dialog(context, R.style.tip_dialog),
        View.OnClickListener {
    /**
     * View fields stay null until bindView runs from onCreate, so the !! uses below assume the
     * dialog has been created.
     */
    private var edt_Input: EditText? = null
    private var tv_Sure: TextView? = null
    private var tv_Cancel: TextView? = null
    private var rg_scope: RadioGroup? = null
    private var rb_all: RadioButton? = null
    private var rb_student: RadioButton? = null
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
        when (v.id) {
            R.id.tv_Sure -> {
                onConfirmClick()
            }
            R.id.tv_Cancel -> {
                onCancelClick()
            }
        }
    }

    private fun onConfirmClick() {
        // Trimming before the empty check rejects titles that are only whitespace.
        val title = edt_Input!!.text.trim().toString()
        if (title.isEmpty()) {
            ToastUtil.showToast("标题不能为空")
            return
        }
        // The title is stored before the request is sent, so it stays on item even when the post
        // fails.
        item.title = title
        // The dialog closes before the request finishes, so the result reaches the user only
        // through toasts and onSuccess.
        dismiss()
        // questionName is cut to its first 50 characters; an 80-character name sends only
        // characters 0 to 49.
        val api = MkHttp.postForm(WebPath.saveHomeWorkMicroCourse())
            .add("teaId", item.teaId)
            .add("teaName", item.teaName)
            .add("workId", item.workId)
            .add("stuId", item.stuId)
            .add("stuName", item.stuName)
            .add("cardQuestionLevel", item.cardQuestionLevel)
            .add("cardQuestionId", item.cardQuestionId)
            .add("questionId", item.questionId)
            .add("questionName", if (item.questionName.length > 50) item.questionName.substring(0,50) else item.questionName)
            .add("type", item.type)
            .add("title", item.title)
            .add("microCourseUrl", item.microCourseUrl)
            .add("duration", item.duration)
            .add("fileSize", item.fileSize.toString())
            .add("targetType", item.targetType)
            .asResponse<MicroSaveLesson>()
        // The response's id and createTime become the new MicroLesson's id and creation time.
        api.subscribe({
            DbUtils.db.homeWorkLessonDao().delete(item)
            // Any micro lesson row that shares item's id is removed before the server-keyed row is
            // inserted.
            DbUtils.db.microLessonDao().deleteById(item.id)
            // duration and targetType are parsed with toInt, which throws on non-numeric strings.
            DbUtils.db.microLessonDao().insert(
                MicroLesson(
                    it.id,
                    item.microCourseUrl,
                    it.createTime,
                    item.title,
                    item.duration.toInt(),
                    item.fileSize,
                    item.stuId,
                    item.stuName,
                    item.cardQuestionId,
                    item.targetType.toInt()
                )
            )
            ToastUtil.showToast("发送成功")
            // onSuccess runs after the database writes, so the caller sees the updated tables.
            onSuccess.invoke()
            // Report a usage point; the code depends on whether the scope could be changed
            PointNormal.save(if (item.modifyScope) "0218" else "0217") {
                dy_data =  mapOf("name" to item.title, "usetime" to item.duration, "type" to item.targetType)
            }
        }, {
            // On failure only a toast is shown, and item keeps its edited title and targetType.
            ToastUtil.showToast("发送失败")
        })

    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * The keyboard is hidden first, while the window is still attached.
     */
    override fun dismiss() {
        DialogUtil.hideInput(this,edt_Input)
        super.dismiss()
    }

    /**
     * Callers use this instead of show() so the keyboard opens once the dialog is visible.
     */
    fun showPopupWindow() {
        super.show()
        DialogUtil.showInput(this,edt_Input)
    }

    private fun init() {
        // Back and outside touches are ignored, so only the two buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bindView()

        tv_Sure!!.setOnClickListener(this)
        tv_Cancel!!.setOnClickListener(this)

        edt_Input!!.filters = arrayOf<InputFilter>(InputFliterUtil.LengthFilter(50)
                , InputFliterUtil.EmojiFilter())

        // The current title is prefilled with the cursor at its end.
        edt_Input!!.setText(item.title)
        edt_Input!!.setSelection(edt_Input!!.text.length)

        // The scope choice is shown only when item.modifyScope is true.
        rg_scope!!.changeVisible(item.modifyScope)
        // targetType "1" checks rb_all and "2" checks rb_student; any other value leaves both
        // unchecked.
        rb_all!!.isChecked = item.targetType.toInt() == 1
        rb_student!!.isChecked = item.targetType.toInt() == 2
        // Each selection writes "1" or "2" back into item.targetType at once, before confirm is
        // pressed.
        rg_scope!!.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_all) {
                item.targetType = "1"
            }
            if (checkedId == R.id.rb_student) {
                item.targetType = "2"
            }
        }
    }
}

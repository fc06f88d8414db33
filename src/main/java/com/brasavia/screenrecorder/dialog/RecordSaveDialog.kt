/*
 * Shows the dialog that ends a screen recording and saves the file under a name the user types.
 * For an ordinary recording, confirming first checks the name against saved ClassRecord titles,
 * then inserts a row, scans the file into the media store and posts a success event. When
 * RecordInfo carries a lesson, confirming fills that lesson from the recording, posts events,
 * starts an upload and skips the name check. Cancelling takes two clicks: the first shows a
 * warning and the second posts an exit event. Input is capped at 50 characters, with emoji
 * filtered out.
 */
package com.brasavia.screenrecorder.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.brasavia.common.data.entities.ClassRecord
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.DbUtils
import com.brasavia.common.utils.ToolUtils
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.microlesson.browse.MicroUploadService
import com.brasavia.pptAssistant.utils.DialogUtil
import com.brasavia.screenrecorder.RecorderEvent
import com.brasavia.screenrecorder.util.RecordInfo
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.screenrecord.ImageRecorder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * describe：终止屏录保存对话框
 */
class RecordSaveDialog(context: Context, private val recordInfo: RecordInfo) :
    Dialog(context, R.style.tip_dialog), View.OnClickListener {
    /**
     * Serves as both the warning text and the state of the two-click cancel: onCancelClick
     * compares tv_tip against this exact string.
     */
    private val deleTip = "确定删除吗？删除后不可恢复"

    /**
     * Touches outside the dialog and the back key are both ignored, so it closes only through its
     * own buttons. A non-Activity context gets the overlay window type from ToolUtils before the
     * dialog is shown.
     */
    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        if (context !is Activity) {
            window?.setType(ToolUtils.getFloatWindowType())
        }
        window?.setGravity(Gravity.TOP)
    }

    /**
     * Assigned only in bindView; dismiss checks edt_Input with isInitialized because dismiss may
     * run before onCreate.
     */
    private lateinit var iv_cancel: ImageView
    private lateinit var tv_Sure: TextView
    private lateinit var tv_Cancel: TextView
    private lateinit var edt_Input: EditText
    private lateinit var tv_tip: TextView
    private lateinit var rg_scope: RadioGroup
    private lateinit var tv_Title: TextView

    /**
     * Must run after setContentView, or findViewById finds nothing in the layout.
     */
    private fun bindView() {
        iv_cancel = findViewById(R.id.iv_cancel)
        tv_Sure = findViewById(R.id.tv_Sure)
        tv_Cancel = findViewById(R.id.tv_Cancel)
        edt_Input = findViewById(R.id.edt_Input)
        tv_tip = findViewById(R.id.tv_tip)
        rg_scope = findViewById(R.id.rg_scope)
        tv_Title = findViewById(R.id.tv_Title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_save_file)
        bindView()
        iv_cancel.visibility = View.VISIBLE
        tv_Sure.setOnClickListener(this)
        tv_Cancel.setOnClickListener(this)
        iv_cancel.setOnClickListener(this)
        edt_Input.filters = arrayOf(
            InputFliterUtil.LengthFilter(50),
            InputFliterUtil.EmojiFilter()
        )
        edt_Input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The length filter stops input at 50, so the limit message shows only while the field
            // is full. Deleting one character clears tv_tip, which also wipes any other tip, such
            // as the cancel warning.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length >= 50) {
                    tv_tip.text = "最多支持输入" + 50 + "字"
                } else {
                    tv_tip.text = ""
                }
            }
        })
        // Prefers the lesson's allTitle. If the lesson or allTitle is null, it falls back to
        // recordInfo.title.
        setEdtInputText(recordInfo.lesson?.allTitle ?: recordInfo.title)
        rg_scope.changeVisible(recordInfo.lesson?.modifyScope == true)
        // Choosing a scope sets targetType and replaces the field with that scope's title, which
        // discards any edits the user has made.
        rg_scope.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_all) {
                recordInfo.lesson?.apply {
                    targetType = "1"
                    setEdtInputText(allTitle)
                }
            }
            if (i == R.id.rb_student) {
                recordInfo.lesson?.apply {
                    targetType = "2"
                    setEdtInputText(stuTitle)
                }
            }
        }
        if (isHomeWorkLesson()) {
            tv_Sure.text = stringOf(R.string.common_send)
            tv_Title.text = "微课"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_Sure -> {
                onConfirmClick()
            }
            R.id.tv_Cancel -> {
                onCancelClick()
            }
            R.id.iv_cancel -> {
                dismiss()
            }
        }
    }

    /**
     * Moves the cursor to the end of the new text; a null string leaves the field empty with the
     * cursor at 0.
     */
    private fun setEdtInputText(str: String?) {
        edt_Input.setText(str)
        edt_Input.setSelection(edt_Input.text.length)
    }

    private fun isHomeWorkLesson() = recordInfo.lesson != null

    /**
     * The recorder is stopped before validation, so a rejected name leaves the dialog open with a
     * tip while recording has already ended. An empty name is checked after trimming, so a name of
     * only spaces is rejected.
     */
    private fun onConfirmClick() {
        ImageRecorder.stop()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edt_Input.windowToken, 0)
        val str = edt_Input.text.toString().trim()
        when {
            str.isEmpty() -> {
                tv_tip.text = "请输入名称"
                return
            }
            // Rejects a name containing any of | / \ * ? " < > :, for example "week 1/2" is
            // refused.
            str.contains("|") || str.contains("/") || str.contains("\\") || str.contains("*") || str.contains(
                "?"
            ) || str.contains("\"") || str.contains("<") || str.contains(">") || str.contains(":") -> {
                tv_tip.text = "文件名不能包含下列字符：|/\\:*?\"<>"
                return
            }
            else -> {
                if (isHomeWorkLesson()) {
                    dismiss()
                    saveLesson(str)
                } else {
                    // Disabling the button keeps a second tap from starting another duplicate
                    // check while one is running. It is re-enabled only on a name clash, because
                    // on success the dialog closes.
                    tv_Sure.isEnabled = false
                    Coroutine.async {
                        if (checkName(str)) {
                            withContext(Dispatchers.Main) {
                                tv_Sure.isEnabled = true
                                tv_tip.text = "已存在同名文件，请重新命名！"
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                dismiss()
                            }
                            // Runs after the dialog has closed, inside the same coroutine that did
                            // the name check.
                            saveRecord(str)
                        }
                    }
                }
            }
        }
    }

    /**
     * The first click only shows the warning. A second click, while tv_tip still holds that exact
     * text, stops the recorder, hides the keyboard, closes the dialog and posts an exit event. Any
     * other tip shown in between resets the sequence.
     */
    private fun onCancelClick() {
        if (tv_tip.text != deleTip) {
            tv_tip.text = deleTip
            return
        } else {
            ImageRecorder.stop()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(edt_Input.windowToken, 0)
            dismiss()
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_EXIT, ""))
        }
    }


    /**
     * Returns without doing anything if the lesson is null. Otherwise it copies the title, path,
     * duration, size and MD5 onto the lesson. It then posts a success event with the lesson id,
     * waits one second, posts the lesson itself and hands it to MicroUploadService. The report
     * code depends on modifyScope.
     */
    private fun saveLesson(title: String) {
        Coroutine.async {
            val lesson = recordInfo.lesson ?: return@async
            lesson.apply {
                this.title = title
                path = recordInfo.path
                duration = recordInfo.time.toString()
                fileSize = File(recordInfo.path).length()
                md5 = FileUtils.getFileMD5ToString(recordInfo.path)
                EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_SUCCESS, id))
                delay(1000)
                EventBus.getDefault().post(this)
                MicroUploadService.startUpload(context, this)
                PointNormal.save(if (lesson.modifyScope) "0115" else "0113") {
                    dy_data = mapOf(
                        "name" to lesson.title,
                        "usetime" to lesson.duration,
                        "type" to lesson.targetType
                    )
                }
            }
        }
    }

    /**
     * Returns true when at least one saved ClassRecord already has this exact title; the query
     * runs on the IO dispatcher.
     */
    private suspend fun checkName(videoName: String): Boolean {
        return withContext(Dispatchers.IO) {
            DbUtils.db.classRecordDao().findRecordByTiTle(videoName).isNotEmpty()
        }
    }

    /**
     * Everything here, including the file size and MD5 read from disk, runs on the IO dispatcher.
     * The record is inserted before the media scan and the success event, so listeners get an id
     * that is already stored. A report is saved only when recordInfo.cls is not empty.
     */
    private suspend fun saveRecord(videoName: String) {
        withContext(Dispatchers.IO) {
            val record = ClassRecord()
            record.title = videoName
            record.totalTime = recordInfo.time.toString()
            record.path = recordInfo.path
            // The id and createTime read the clock separately, so they can differ by a
            // millisecond.
            record.id = System.currentTimeMillis().toString()
            record.createTime = "" + System.currentTimeMillis()
            record.createUserId =UserHelper.getUserId()
            record.author = UserHelper.getRealname()
            record.size = File(recordInfo.path).length()
            record.md5 = FileUtils.getFileMD5ToString(recordInfo.path)
            DbUtils.db.classRecordDao().insert(record)
            MediaScannerConnection.scanFile(
                Utils.getApp(),
                arrayOf(recordInfo.path),
                arrayOf<String>("video/mp4"),
                null
            )
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_SUCCESS, record.id))
            if (recordInfo.cls.isNotEmpty()) {
                PointNormal.save(recordInfo.cls) {
                    dy_data = mapOf(
                        "name" to videoName,
                        "usetime" to recordInfo.time.toString()
                    )
                }
            }
        }
    }

    /**
     * Hides the keyboard before closing; it passes null when onCreate never ran and the field was
     * never bound.
     */
    override fun dismiss() {
        DialogUtil.hideInput(this, if (::edt_Input.isInitialized) edt_Input else null)
        super.dismiss()
    }
}

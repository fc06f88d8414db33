/*
 * Shows the naming dialog after a screen recording ends. The user edits a title prefilled from
 * RecordInfo. Confirming validates the title, renames the video file to it, stores a
 * ClassRecordModel through RecordDbManger and posts a TYPE_SUCCESS RecorderEvent, while cancelling
 * posts TYPE_EXIT. A failed check writes its message into tv_tip and leaves the dialog open, and
 * any edit clears that message. Toggling the checkbox updates isOss and posts TYPE_OSS at once,
 * and the soft keyboard is shown in onStart and hidden on every dismiss.
 */
package com.seltavex.compentservice.common.record.dialog

import android.app.Dialog
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.seltavex.compentservice.R
import com.brasavia.pptAssistant.utils.DialogUtil
import com.drabelia.mkbase.utils.FilterEmojiUtil
import com.seltavex.compentservice.common.ServiceUtils
import com.brasavia.common.utils.ToolUtils
import com.seltavex.compentservice.common.greendao.manager.RecordDbManger
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel
import com.seltavex.compentservice.common.record.util.RecordInfo
import com.seltavex.compentservice.common.record.util.RecorderEvent
import com.seltavex.compentservice.constant.Constant
import com.seltavex.compentservice.constant.sp.GlobalVariables
import com.seltavex.library_utils.FileUtils
import com.seltavex.library_utils.LogUtils
import com.seltavex.library_utils.Utils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 录屏结果
 */
class RecordSaveDialog(context: Context, private val recordInfo: RecordInfo) : Dialog(context, R.style.tip_dialog), View.OnClickListener {
    private var tv_Sure: TextView? = null
    private var tv_Cancel: TextView? = null
    private var edt_Input: EditText? = null
    private var tv_tip: TextView? = null
    private var checked: CheckBox? = null
    /**
     * Starts true and is changed only by the checkbox listener, which also broadcasts each change
     * as a TYPE_OSS event carrying the text "true" or "false".
     */
    var isOss = true
    init {
        // Outside taps and the back key do not close the dialog, so the two buttons are the ways
        // to close it that this class offers, and each of them posts a RecorderEvent.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setType(ToolUtils.getFloatWindowType())
        window?.setGravity(Gravity.TOP)
    }

    private fun bindView() {
        tv_Sure = findViewById(R.id.tv_Sure)
        tv_Cancel = findViewById(R.id.tv_Cancel)
        edt_Input = findViewById(R.id.edt_Input)
        tv_tip = findViewById(R.id.tv_tip)
        checked = findViewById(R.id.checked)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_save_file)
        bindView()
        // The !! calls assume that dialog_save_file contains every id looked up in bindView just
        // before.
        tv_Sure!!.setOnClickListener(this)
        tv_Cancel!!.setOnClickListener(this)
        edt_Input!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Clears the error tip on any text change, including the setText below, because the
            // watcher is attached before the title is filled in.
            override fun afterTextChanged(e: Editable) {
                tv_tip!!.text = ""
            }
        })
        checked!!.setOnCheckedChangeListener { buttonView, isChecked ->
            isOss = isChecked
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_OSS, isOss.toString()))
        }
        // Prefills the recording's title and puts the cursor at its end, so a 10-character title
        // gives a selection index of 10.
        edt_Input!!.setText(recordInfo.title)
        edt_Input!!.setSelection(recordInfo.title.length)

    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_Sure) {
            onConfirmClick()
        } else if (view.id == R.id.tv_Cancel) {
            onCancelClick()
        }
    }

    /**
     * Checks run in a fixed order: empty, too long, forbidden character, emoji, duplicate title,
     * then upload in progress. The first check that fails sets tv_tip and stops. Only when every
     * check passes is the record saved, the dialog dismissed and TYPE_SUCCESS posted.
     */
    private fun onConfirmClick() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(edt_Input!!.windowToken, 0)
        // The text is trimmed before every check, so a name made only of spaces counts as empty
        // and surrounding spaces never reach the file name.
        val input = edt_Input!!.text.toString().trim()
        if (input == "") {
            tv_tip!!.text = "请输入名称"
            return
        }
        // Length is counted in UTF-16 chars of the trimmed text and compared against the limit
        // from Constant.
        if (input.length > Constant.getMicrol_name_max_length()) {
            tv_tip!!.text = "名称过长"
            return
        }
        if (input.contains("|") || input.contains("/") || input.contains("\\") || input.contains("*")
                || input.contains("?") || input.contains("\"") || input.contains("<") || input.contains(">")
                || input.contains(":")) {
            tv_tip!!.text = "文件名不能包含下列字符：|/\\:*?\"<>"
            return
        }
        if (FilterEmojiUtil.containsEmoji(input)) {
            tv_tip!!.text = "文件名不能包含表情"
            return
        }
        // A duplicate title only sets the tip and does not return, but the else branch keeps the
        // save from running.
        if (checkName(input)) {
            tv_tip!!.text = "已存在同名文件，请重新命名！"
        } else {
            if (ServiceUtils.isServiceRunning("ScreenRecordUploadService")) {
                tv_tip!!.text = "当前有微课正在上传,请稍后重试!"
                return
            }
            // The value named id is the file path returned by saveRecord, not the timestamp stored
            // as the model id, and that path is what the success event carries.
            val id = saveRecord(input)
            LogUtils.eTag("ScreenRecorder", "id = $id-----path = ${recordInfo.path}")
            dismiss()
            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_SUCCESS, id))
        }
    }

    private fun onCancelClick() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(edt_Input!!.windowToken, 0)
        dismiss()
        EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_EXIT, ""))
    }

    /**
     * Compares the name exactly, case included, with the title of every stored record, loading all
     * records on each call; an empty table yields false.
     */
    private fun checkName(str: String): Boolean {
        val videoRecords = RecordDbManger.getInstance().loadAll()
        val size = videoRecords.size
        for (i in 0 until size) {
            if (str == videoRecords[i].videoTitle) return true
        }
        return false
    }

    /**
     * Moves the file to dir + name + ".mp4" before building the record, so dir must end with a
     * separator: dir "/rec/" with name "lesson" gives "/rec/lesson.mp4". Returns the final path.
     */
    private fun saveRecord(videoName: String): String {
        val model = ClassRecordModel()
        model.setVideoTitle(videoName)
        val temppath = recordInfo.path
        val renamePath = recordInfo.dir + videoName + ".mp4"
        // If the rename fails, the record keeps pointing at the original file, which is then kept.
        if (FileUtils.rename(recordInfo.path, renamePath)) {
            recordInfo.path = renamePath
        }
        model.setPath(recordInfo.path)
        // Duration, size and MD5 are all read from the final path, so they describe the file after
        // any rename.
        model.setVideoTotalTime(FileUtils.getLocalVideoDuration(recordInfo.path).toString())
        // Id and create time come from two separate clock reads and can differ by a millisecond,
        // and insertOrReplace overwrites a stored row that has the same id.
        model.setId(System.currentTimeMillis().toString())
        model.setCreateTime(System.currentTimeMillis().toString())
        model.setUid(GlobalVariables.getUserId())
        model.setAuthor(GlobalVariables.getUserName())
        model.setHasVideo(true)
        model.setSize(File(recordInfo.path).length())
        model.setMd5(com.drabelia.mkbase.utils.FileUtils.getFileMD5ToString(recordInfo.path))
        //通知相册更新
        MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(recordInfo.path), arrayOf("video/mp4"), null)
        RecordDbManger.getInstance().insertOrReplace(model)
        // Runs only after the row is stored, and compares against the path captured before the
        // rename.
        if (temppath != recordInfo.path) {
            FileUtils.deleteFile(temppath)
        }
        return model.path
    }

    override fun onStart() {
        super.onStart()
        // The keyboard is shown each time the dialog starts, and the dismiss override below hides
        // it before the window goes away.
        DialogUtil.showInput(this, edt_Input)
    }

    override fun dismiss() {
        DialogUtil.hideInput(this, edt_Input)
        super.dismiss()
    }
}

/*
 * Asks the user to name a finished screen recording, then renames the file, stores a database row
 * and posts the outcome on EventBus. The title from RecordInfo fills the input on create. Confirm
 * checks the name in order (empty, forbidden characters, emoji, duplicate title) and shows the
 * first failure in tv_tip while keeping the dialog open. A valid name is saved and a TYPE_SUCCESS
 * event carrying the new row id is posted. Cancel posts TYPE_EXIT with an empty string.
 */
package com.seltavex.compentservice.common.record.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavex.compentservice.R;
import com.brasavia.pptAssistant.utils.DialogUtil;
import com.drabelia.mkbase.utils.FilterEmojiUtil;
import com.brasavia.common.utils.ToolUtils;
import com.seltavex.compentservice.common.greendao.manager.RecordDbManger;
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel;
import com.seltavex.compentservice.common.record.util.RecordInfo;
import com.seltavex.compentservice.common.record.util.RecorderEvent;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.Utils;
import com.seltavex.libraryframework.utils.StringUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 录屏命名弹框
 */
public class NewRecordSaveDialog extends Dialog {

    private EditText editText;
    private TextView tv_Sure;
    private TextView tv_Cancel;
    private RecordInfo mRecordInfo;
    private TextView tv_tip;


    public NewRecordSaveDialog(Context context, RecordInfo entity) {
        super(context);
        mRecordInfo = entity;
        // Back and outside taps are disabled, so the dialog closes only through its buttons, each
        // of which posts an event.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // The window type comes from ToolUtils.getFloatWindowType() and is set before the
            // dialog is shown.
            window.setType(ToolUtils.getFloatWindowType());
        }

        Window window2 = getWindow();
        if (window2 != null) {
            window2.setGravity(Gravity.TOP);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so editText is already bound when the keyboard is
        // requested.
        DialogUtil.showInput(this, editText);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss() while the window still exists.
        DialogUtil.hideInput(this, editText);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_file);
        editText = (EditText) findViewById(R.id.edt_Input);
        tv_Sure = (TextView) findViewById(R.id.tv_Sure);
        tv_Cancel = (TextView) findViewById(R.id.tv_Cancel);
        tv_tip = ((TextView) findViewById(R.id.tv_tip));

        tv_Cancel.setOnClickListener(view -> onCancelClick());
        tv_Sure.setOnClickListener(view -> onConfirmClick());

        editText.setText(mRecordInfo.getTitle());
        // The cursor goes to the end of the prefilled title, which therefore must not be null.
        editText.setSelection(mRecordInfo.getTitle().length());
    }

    private void onCancelClick() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dismiss();
        EventBus.getDefault().post(new RecorderEvent(RecorderEvent.TYPE_EXIT,""));
    }

    private void onConfirmClick() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Trimming first makes a name of only spaces count as empty.
        String input = editText.getText().toString().trim();

        if (StringUtils.isEmpty(input)) {
            tv_tip.setText("请输入名称");
        } else if (input.contains("|") || input.contains("/") || input.contains("\\")
                || input.contains("*") || input.contains("?") || input.contains("\"")
                || input.contains("<") || input.contains(">") || input.contains(":")) {
            // These characters are the ones Windows forbids in file names, and the name becomes
            // part of a file path in saveRecord.
            tv_tip.setText("文件名不能包含下列字符：|/\\:*?\"<>");
        } else if(FilterEmojiUtil.INSTANCE.containsEmoji(input)){
            tv_tip.setText("文件名不能包含表情");
        } else if(checkName(input)){
            tv_tip.setText("已存在同名文件，请重新命名！");
        }else {
            String id = saveRecord(input);
            LogUtils.eTag("ScreenRecorder","id = " + id + "-----path = " + mRecordInfo.getPath());

            dismiss();
            EventBus.getDefault().post(new RecorderEvent(RecorderEvent.TYPE_SUCCESS,id));
        }
    }
    /**
     * Scans every stored record and compares titles with case-sensitive equals, returning true on
     * the first match and false for an empty table.
     */
    private Boolean checkName(String title){
        Boolean isExit = false;
        List<ClassRecordModel> mList = RecordDbManger.getInstance().loadAll();
       for (ClassRecordModel mClassRecordModel:mList){
           if(title.equals(mClassRecordModel.getVideoTitle())){
               isExit = true;
               return isExit;
           }
       }
        return isExit;
    }
    private String saveRecord(String title) {
        ClassRecordModel classRecordModel = new ClassRecordModel();
        classRecordModel.setVideoTitle(title);
        classRecordModel.setVideoTotalTime(String.valueOf(mRecordInfo.getTime()));
        // The file is renamed only when the title changed, inside the same folder with ".mp4"
        // appended. For example, /dir/a.mp4 named "Lesson" becomes /dir/Lesson.mp4. If the rename
        // fails, the row keeps the old path.
        if (!mRecordInfo.getTitle().equals(title)) {
            String desFile = new File(new File(mRecordInfo.getPath()).getParentFile(), title + ".mp4").getPath();
            if (FileUtils.rename(mRecordInfo.getPath(), desFile)){
                mRecordInfo.setPath(desFile);
            }
        }
        classRecordModel.setPath(mRecordInfo.getPath());
        // The id is the current millisecond time as a decimal string, which is also the value
        // posted in the success event.
        classRecordModel.setId(String.valueOf(System.currentTimeMillis()));
        classRecordModel.setCreateTime(String.valueOf(System.currentTimeMillis()));
        classRecordModel.setAuthor(GlobalVariables.getUserName());
        classRecordModel.setHasVideo(true);
        // Size and MD5 are read after a possible rename, so both describe the file at its final
        // path.
        classRecordModel.setSize(new File(mRecordInfo.getPath()).length());
        classRecordModel.setMd5(com.drabelia.mkbase.utils.FileUtils.getFileMD5ToString(mRecordInfo.getPath()));

        // The media scan makes the video visible to other apps; no completion callback is needed.
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{mRecordInfo.getPath()}, new String[]{"video/mp4"}, null);
        RecordDbManger.getInstance().insertOrReplace(classRecordModel);
        return classRecordModel.getId();
    }

}

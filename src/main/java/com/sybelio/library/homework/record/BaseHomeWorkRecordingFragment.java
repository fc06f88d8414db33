/*
 * Base fragment for recording a spoken homework answer, playing it back, and then uploading it or
 * backing out. Recording state comes from the shared RecordResource singleton (Null, Start, Stop),
 * and both recordPlayBtnClick and tipPreFinish branch on it. Recording progress and completion
 * arrive through a GetResourcesObserver, and playback events arrive through the shared
 * AudioPlayManager listener, filtered by the file path kept in mCurrentResourseUrl. The updateUI
 * methods switch the panel between its idle, recording, stopped and playing looks, while
 * subclasses supply the record-button look, the dialogs and the failure counting through abstract
 * methods. uploadRecord sends the file using the fragment arguments read in initData, and results
 * leave through EventCenterManager events.
 */
package com.sybelio.library.homework.record;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.audioplayer1.AudioPlayManager;
import com.sybelio.library.audioplayer1.AudioPlayStatus;
import com.sybelio.library.audioplayer1.OnAudioPlayListener;
import com.sybelio.library.homework.R;
import com.sybelio.library.homework.api.BaseHomeworkUploadPicApiParameter;
import com.sybelio.library.homework.api.BaseHomeworkUploadRequestManager;
import com.sybelio.library.homework.bean.HomeworkUploadFileInfo;
import com.sybelio.library.homework.bean.HomeworkUploadPicReturnData;
import com.sybelio.library.homework.bean.HomeworkUploadSuccessMessageData;
import com.sybelio.library.homework.constant.BaseWebEventMessageData;
import com.sybelio.library.homework.statics.BaseWebStaticManager;
import com.sybelio.library.homework.view.HomeworkDialog;
import com.sybelio.library.recordengine.record.RecordAsyncTask;
import com.sybelio.library.recordengine.record.RecordResource;
import com.sybelio.library.views.CustomAnimationList;
import com.sybelio.logger.YrLogger;
import com.sybelio.manager.EventCenterManager;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.FileUtils;
import com.sybelio.utils.PermissionUtils;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.toast.YQZYToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHomeWorkRecordingFragment extends Fragment implements View.OnClickListener, OnAudioPlayListener, EventCenterManager.OnHandleEventListener {

    /**
     * Default maximum length in milliseconds, used when the arguments carry no "audio_size_max";
     * initData turns it into 300 seconds.
     */
    private static final long MAX_AUDIO = 300000l;
    /**
     * Default minimum length in milliseconds, used when the arguments carry no "audio_size_min";
     * it stays in milliseconds.
     */
    private static final long MIN_AUDIO = 2000l;
    /**
     * Values 1 to 4 are passed to updateRecordBtn to choose the record button's look for each
     * panel state.
     */
    protected static final int PLAY_START = 2;
    protected static final int PLAY_STOP = 4;
    private static final int RECORD_PANEL_CODE = 10002;
    protected static final int RECORD_START = 1;
    protected static final int RECORD_STOP = 3;
    private static final int FILE_NOT_FOUND = 30101;

    protected ImageView mBtnRestart;
    protected TextView mBtnOk;
    protected TextView mibtnClose;
    protected CustomAnimationList mBtnRecord;
    protected TextView mtvRecordTime;
    protected TextView mTryAgingTextView;
    protected TextView mtvRecordTips;
    protected CustomAnimationList mivTimeLeftGif;
    protected CustomAnimationList mivTimeRightGif;
    protected ImageView mivTimeLeftImg;
    protected ImageView mivTimeRightImg;
    protected LinearLayout mllTimeSonicLayout;
    protected TextView mtvRecordStateTips;
    protected AlertDialog mConfirmDialog;
    protected BaseDialog mPermissionDialog;
    /**
     * Maximum recording length in whole seconds. onProgress compares it with elapsed seconds, and
     * it is formatted into the tip and time-out texts.
     */
    protected int mAudioSize = 0;
    /**
     * Minimum recording length in milliseconds, compared directly with mCurrentAudioDuration when
     * a recording completes.
     */
    private int mAudioMinSize = 0;
    /**
     * Set by onProgress when the length limit is hit, and cleared by the next updateUIStopRecord.
     */
    private boolean mRecordTimeOut = false;
    /**
     * Absolute path of the finished recording (with ".mp3" appended). It is empty until one
     * completes and again after a restart; uploadRecord refuses to run while it is empty.
     */
    private String mCurrentResourseUrl = "";
    /**
     * Latest elapsed recording time in milliseconds, taken from onProgress and used for the
     * short-recording check, the stopped time label and the uploaded record time.
     */
    private int mCurrentAudioDuration;
    /**
     * True between starting playback and the stop, completion or error that ends it; onStop and
     * restart use it to decide whether the player must be stopped.
     */
    private boolean mCurrentIsPlay = false;
    private Dialog mCustomLoadingProgressDialog;
    /**
     * Reused for each upload: cleared, then filled with a single entry describing the audio file
     * before being serialised with Gson.
     */
    private List<HomeworkUploadFileInfo> resourceFileInfos = new ArrayList<HomeworkUploadFileInfo>();
    private String mUploadRequestUrl;
    private String mUploadRequestParameter;
    private String mRecordId;
    private int mSkipFrom = SKIP_FROM_MIDDLE;
    /**
     * Set only after the server reports success; while false, onBackPress posts a cancel message
     * so listeners still get a reply.
     */
    protected boolean mLoadSuccess = false;
    private String mHelpIntentUri;
    public String mHelpLoadUrl;
    public static final int SKIP_FROM_PRIMARY = 1;
    public static final int SKIP_FROM_MIDDLE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // The player is a shared singleton. This listener is removed in onBackPress or onDestroy,
        // while the event-center listener is removed in onDestroy.
        AudioPlayManager.getInstance().registerListener(this);
        EventCenterManager.addEventListener(5000, this);
        BaseWebStaticManager.onEvent("recording_component", "record_add_begin");
    }

    /**
     * The fragment must be given arguments before onCreate, since each read here dereferences
     * getArguments().
     */
    private void initData(){
        mUploadRequestUrl = getArguments().getString("upload_request_url");
        mUploadRequestParameter = getArguments().getString("upload_request_parameter");
        mRecordId = getArguments().getString("record_id");
        // Converts milliseconds to whole seconds with truncation, for example 300000 becomes 300
        // and 90500 becomes 90.
        mAudioSize = (int) (getArguments().getLong(
                "audio_size_max", MAX_AUDIO) / 1000);
        mAudioMinSize = (int) (getArguments().getLong(
                "audio_size_min", MIN_AUDIO));
        mSkipFrom = getArguments().getInt("skip_from",SKIP_FROM_MIDDLE);
        mHelpIntentUri = getArguments().getString("help_intent_uri");
        mHelpLoadUrl = getArguments().getString("help_load_url");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventCenterManager.deleteEventListener(5000, this);
        AudioPlayManager.getInstance().unregisterListener(this);
        super.onDestroy();
    }

    /**
     * Drives one button through the recording cycle: stop while recording, start when nothing is
     * recorded, and toggle playback once a recording exists.
     */
    protected void recordPlayBtnClick() {
        switch (RecordResource.getInstance().getRecordStatus()) {
            case Start:
                RecordResource.getInstance().stopRecord();
                break;
            case Null:
                BaseWebStaticManager.onEvent("recording_component", "record_add_start");
                // When this returns false, nothing starts here. Recording then starts from
                // onRequestPermissionsResult once the request is granted.
                if(PermissionUtils.checkAndApplyfPermissionFragment(BaseHomeWorkRecordingFragment.this,new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_PANEL_CODE)){
                    startRecord();
                }
                break;
            case Stop:
                playOrPause();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (RecordResource.getInstance().getRecordStatus() == RecordAsyncTask.RecordStatus.Start) {
            RecordResource.getInstance().stopRecord();
        }
        if (mCurrentIsPlay) {
            AudioPlayManager.getInstance().stop(mCurrentResourseUrl);
            mCurrentIsPlay = false;
            mBtnRecord.stopLoading();
            updateUIStopRecord(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denied RECORD_AUDIO result for this request code shows the device dialog, and
        // only a granted one starts recording. A cancelled request (empty results) or another
        // request code does neither.
        if(requestCode == RECORD_PANEL_CODE
            && permissions.length > 0
            && Utils.isStringEquals(permissions[0],Manifest.permission.RECORD_AUDIO)
            && grantResults[0] != PackageManager.PERMISSION_GRANTED){
            showRecordDeviceDialog();
        } else if(requestCode == RECORD_PANEL_CODE
            && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            startRecord();
        }
    }

    /**
     * Called from tipPreFinish with true whenever a recording is running or finished, so the
     * subclass can ask before the panel is left.
     */
    protected abstract void callAlertDialog(boolean finish);

    /**
     * Leaving with nothing recorded goes straight to onBackPress; otherwise the subclass dialog is
     * shown first.
     */
    protected void tipPreFinish() {
        BaseWebStaticManager.onEvent("recording_component", "record_add_concel");
        switch (RecordResource.getInstance().getRecordStatus()) {
            case Start:
            case Stop:
                callAlertDialog(true);
                break;
            case Null:
                onBackPress();
                break;
        }
    }

    /**
     * Receives RECORD_START when the panel is reset, RECORD_STOP while recording, PLAY_START once
     * stopped or after playback ends, and PLAY_STOP while playing.
     */
    protected abstract void updateRecordBtn(int type);

    /**
     * Returns the panel to its idle state: no restart action, time reset to 00:00, upload disabled
     * and close enabled.
     */
    private void updateUIRestartRecord() {
        // Record and player callbacks can arrive after the fragment is detached, and touching
        // resources then would fail, so each UI update returns early.
        if (!isAdded()) {
            return;
        }
        mBtnRestart.setVisibility(View.INVISIBLE);
        mBtnRestart.setOnClickListener(null);
        mtvRecordTips.setVisibility(View.VISIBLE);
        mtvRecordTime.setVisibility(View.GONE);
        // The time layout and its four image views are optional in subclass layouts and are
        // assumed to be present or absent together.
        if(mllTimeSonicLayout != null) {
            mllTimeSonicLayout.setVisibility(View.GONE);
            mivTimeLeftImg.setVisibility(View.GONE);
            mivTimeRightImg.setVisibility(View.GONE);
            mivTimeLeftGif.setVisibility(View.GONE);
            mivTimeRightGif.setVisibility(View.GONE);
            mivTimeLeftGif.stopLoading();
            mivTimeRightGif.stopLoading();
        }
        if(mTryAgingTextView != null) {
            mTryAgingTextView.setVisibility(View.INVISIBLE);
        }
        updateRecordBtn(RECORD_START);
        mBtnOk.setTextColor(getResources().getColor(R.color.base_homework_record_upload_btn_enable_color));
        mibtnClose.setTextColor(getResources().getColor(R.color.base_homework_record_upload_btn_color));
        mBtnOk.setEnabled(false);
        mibtnClose.setEnabled(true);
        mtvRecordTime.setText(BaseHomeWorkRecordingFragment
                .showRecordTime(0));
        mtvRecordStateTips.setText(getString(R.string.base_homework_start_record_tips));
    }

    /**
     * Shows the stopped state after recording or playback: restart becomes clickable, upload and
     * close are enabled, and the label shows the recorded length; playFail adds a failure toast.
     */
    protected void updateUIStopRecord(final boolean playFail) {
        if (!isAdded()) {
            return;
        }
        if (mRecordTimeOut) {
            mtvRecordTips.setVisibility(View.GONE);
            mRecordTimeOut = false;
        }else{
            mtvRecordTips.setVisibility(View.GONE);
        }
        mBtnRestart.setVisibility(View.VISIBLE);
        mBtnRestart.setOnClickListener(this);
        if(mTryAgingTextView != null) {
            mTryAgingTextView.setVisibility(View.VISIBLE);
        }
        // Here the optional time views are guarded by the left GIF instead of the layout, with the
        // same assumption that they come as a group.
        if(mivTimeLeftGif != null) {
            mivTimeLeftImg.setVisibility(View.VISIBLE);
            mivTimeRightImg.setVisibility(View.VISIBLE);
            mivTimeLeftGif.setVisibility(View.GONE);
            mivTimeRightGif.setVisibility(View.GONE);
            mivTimeLeftGif.stopLoading();
            mivTimeRightGif.stopLoading();
        }
        mBtnOk.setTextColor(getResources().getColor(R.color.base_homework_record_upload_btn_color));
        mibtnClose.setTextColor(getResources().getColor(R.color.base_homework_record_upload_btn_color));
        mBtnOk.setEnabled(true);
        mibtnClose.setEnabled(true);
        updateRecordBtn(PLAY_START);
        mtvRecordTime.setText(BaseHomeWorkRecordingFragment
                .showRecordTime(mCurrentAudioDuration / 1000));
        mtvRecordStateTips.setText(getString(R.string.base_homework_start_play_tip));
        if (playFail) {
            YQZYToast.getCustomToast(getString(R.string.base_homework_play_failed_tips)).show();
        }
    }

    /**
     * Shows the recording state. Upload and close are both disabled so the user can only stop, and
     * the tip states the length limit.
     */
    protected void updateUIStartRecord() {
        if (!isAdded()) {
            return;
        }
        mBtnRestart.setVisibility(View.INVISIBLE);
        mBtnRestart.setOnClickListener(null);
        mtvRecordTime.setVisibility(View.VISIBLE);
        if(mTryAgingTextView != null) {
            mTryAgingTextView.setVisibility(View.INVISIBLE);
        }
        if(mllTimeSonicLayout != null) {
            mllTimeSonicLayout.setVisibility(View.VISIBLE);
            mivTimeLeftImg.setVisibility(View.GONE);
            mivTimeRightImg.setVisibility(View.GONE);
            mivTimeLeftGif.setVisibility(View.VISIBLE);
            mivTimeRightGif.setVisibility(View.VISIBLE);
            mivTimeLeftGif.startLoading();
            mivTimeRightGif.startLoading();
        }
        mtvRecordTips.setVisibility(View.GONE);
        // Chooses one of three tip texts for mAudioSize: 300 gives the whole-minutes form with
        // "5", 90 gives the minutes-and-seconds form with "1" and "30", and 45 gives the
        // seconds-only form with "45".
        if (mAudioSize > 60) {
            if (mAudioSize % 60 == 0) {
                mtvRecordTips.setText(getString(R.string.base_homework_record_tip11_text, mAudioSize / 60 + ""));
            } else {
                mtvRecordTips.setText(getString(R.string.base_homework_record_tip1_text, mAudioSize / 60 + "", mAudioSize % 60 + ""));
            }
        } else {
            mtvRecordTips.setText(getString(R.string.base_homework_record_tip111_text, mAudioSize + ""));
        }
        mtvRecordTips.setTextColor(getResources().getColor(R.color.base_homework_record_size_tip_color));
        mBtnOk.setTextColor(getResources().getColor(R.color.base_homework_record_upload_btn_enable_color));
        mibtnClose.setTextColor(getResources().getColor(R.color.base_homework_record_upload_btn_enable_color));
        mBtnOk.setEnabled(false);
        mibtnClose.setEnabled(false);
        updateRecordBtn(RECORD_STOP);
        mtvRecordTime.setText(BaseHomeWorkRecordingFragment
                .showRecordTime(0));
        mtvRecordStateTips.setText(getString(R.string.base_homework_stop_record_tip));
    }

    /**
     * Shows the playing state. The record button animates and the time label restarts from 00:00
     * until onPlayProgress updates it.
     */
    protected void updateUIStartPlay() {
        if (!isAdded()) {
            return;
        }
        mtvRecordTips.setVisibility(View.GONE);
        mtvRecordTime.setVisibility(View.VISIBLE);
        if(mllTimeSonicLayout != null) {
            mllTimeSonicLayout.setVisibility(View.VISIBLE);
            mivTimeLeftImg.setVisibility(View.GONE);
            mivTimeRightImg.setVisibility(View.GONE);
            mivTimeLeftGif.setVisibility(View.VISIBLE);
            mivTimeRightGif.setVisibility(View.VISIBLE);
            mivTimeLeftGif.startLoading();
            mivTimeRightGif.startLoading();
        }
        updateRecordBtn(PLAY_STOP);
        mBtnRecord.startLoading();
        mtvRecordTime.setText(BaseHomeWorkRecordingFragment
                .showRecordTime(0));
        mtvRecordStateTips.setText(getString(R.string.base_homework_stop_play_tip));
    }

    /**
     * The UI is switched to the recording look before the engine starts, so progress callbacks
     * always update a visible time label.
     */
    private void startRecord() {
        updateUIStartRecord();
        RecordResource.getInstance().startRecord(new GetResourcesObserver() {

            @Override
            public void onResourcesError(String url, StatusMessage message) {
                try {
                    YrLogger.e("ljfth", "onResourcesError : " + url);
                    YrLogger.e("ljfth", "errorMessage : " + message.getStatusCode());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error_message", message.getStatusCode() + "_" + message.getStatusMessage());
                    BaseWebStaticManager.onEvent("recording_component", "subjective_record_error", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Status 14 opens the device dialog, 15 shows a toast that asks the user to check
                // the microphone, and any other code shows a plain retry toast.
                if(message.getStatusCode() == 14){
                    showRecordDeviceDialog();
                }else if (message.getStatusCode() == 15) {
                    YQZYToast.getCustomToast("录音失败，请检查麦克风后重试").show();
                }else {
                    YQZYToast.getCustomToast("录音失败，请重试").show();
                }
                // Resetting the engine returns its status to Null, so the next button press starts
                // a new recording instead of trying to play.
                RecordResource.getInstance().reset();
                updateUIRestartRecord();
            }

            @Override
            public void onResourcesCompleted(String url, CompletedResource res) {
                YrLogger.e("ljfth", "onResourcesCompleted : " + url);
                YrLogger.e("ljfth", "onResourcesCompleted : " + url);
                File file = res.getCompleteFile();
                // The completed file gets ".mp3" appended, and the new path becomes the key that
                // the player callbacks compare against.
                File newFile = new File(file.getAbsolutePath() + ".mp3");
                file.renameTo(newFile);
                mCurrentResourseUrl = newFile.getAbsolutePath();
                updateUIStopRecord(false);
                // Checks the minimum length in milliseconds. With the default 2000, a recording
                // whose last progress was 1500 is discarded, deleted and reset to idle.
                if (mCurrentAudioDuration < mAudioMinSize) {
                    YQZYToast.getCustomToast(getString(R.string.base_homework_record_time_short_tip)).show();
                    RecordResource.getInstance().reset();
                    updateUIRestartRecord();
                    FileUtils.delFile(mCurrentResourseUrl);
                    BaseWebStaticManager.onEvent("recording_component", "record_time_short");
                } else {
                    BaseWebStaticManager.onEvent("recording_component", "record_add_stop");
                }
                // A recording that finishes after the fragment has been detached is deleted, since
                // no panel remains to play or upload it.
                if (!isAdded()) {
                    FileUtils.delFile(mCurrentResourseUrl);
                }
            }

            @Override
            public void onProgress(int progress, String recordType) {
                // progress is treated as elapsed milliseconds; it is stored unchanged and shown as
                // seconds.
                mCurrentAudioDuration = progress;
                mtvRecordTime.setText(BaseHomeWorkRecordingFragment
                        .showRecordTime(mCurrentAudioDuration / 1000));
                // Stops the recording once the elapsed seconds reach the limit. With mAudioSize
                // 300, progress 300000 gives 300 <= 300, so a time-out toast is shown and
                // stopRecord is called.
                if (mAudioSize <= (mCurrentAudioDuration / 1000)) {
                    mRecordTimeOut = true;
                    String timeOutText;
                    if (mAudioSize > 60) {
                        if (mAudioSize % 60 == 0) {
                            timeOutText = getString(R.string.base_homework_record_tip22_text, mAudioSize / 60 + "");
                        } else {
                            timeOutText = getString(R.string.base_homework_record_tip2_text, mAudioSize / 60 + "", mAudioSize % 60 + "");
                        }
                    } else {
                        timeOutText = getString(R.string.base_homework_record_tip222_text, mAudioSize + "");
                    }
                    YQZYToast.getCustomToast(timeOutText).show();
                    RecordResource.getInstance().stopRecord();
                    BaseWebStaticManager.onEvent("recording_component", "record_time_long");
                }
            }
        });
    }

    /**
     * mCurrentIsPlay is the only record of whether playback is active. It is set before play
     * starts so the UI and flag agree even if the player reports an error at once.
     */
    private void playOrPause() {
        if (!isAdded()) {
            return;
        }
        if (mCurrentIsPlay) {
            AudioPlayManager.getInstance().stop(mCurrentResourseUrl);
            mCurrentIsPlay = false;
            mBtnRecord.stopLoading();
            updateUIStopRecord(false);
        } else {
            mCurrentIsPlay = true;
            updateUIStartPlay();
            AudioPlayManager.getInstance().playAndPausePre(mCurrentResourseUrl);
        }
    }

    @Override
    public void onPlayState(String audioUrl, AudioPlayStatus audioPlayStatus) {
        YrLogger.e("subject", "" + audioPlayStatus);
        if (!Utils.isStringEquals(audioUrl, mCurrentResourseUrl)) {
            return;
        }
        switch (audioPlayStatus) {
            case PlayError:
            case PlayErrorNoFile:
                mCurrentIsPlay = false;
                updateUIStopRecord(true);
                mBtnRecord.stopLoading();
                break;
            case Complete:
                mCurrentIsPlay = false;
                updateUIStopRecord(false);
                mBtnRecord.stopLoading();
                BaseWebStaticManager.onEvent("recording_component", "record_add_play");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayProgress(String audioUrl, int currentPosition, int totalTime) {
        if (mtvRecordTime==null) {
            return;
        }
        if (!Utils.isStringEquals(audioUrl, mCurrentResourseUrl)) {
            return;
        }
        mtvRecordTime.setText(BaseHomeWorkRecordingFragment
                .showRecordTime(currentPosition / 1000));
    }

    @Override
    public void onBufferProgress(String audioUrl, int bufferProgress) {

    }
    /**
     * Posts an upload-success event with empty JSON and zero time for this record id, so receivers
     * of that event also learn that the recording was abandoned.
     */
    private void sendMsgCancel(){
        BaseWebStaticManager.onEvent("recording_component","cancel_record");
        HomeworkUploadSuccessMessageData messageData = new HomeworkUploadSuccessMessageData();
        messageData.setJsonData("");
        messageData.setId(mRecordId);
        messageData.setRecordTime(0l);
        messageData.setType(HomeworkUploadSuccessMessageData.AUDIO_TYPE);
        EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(BaseWebEventMessageData.EVENT_MESSAGE_UPLOAD_SUCCESS, messageData));
    }

    /**
     * finish leaves the panel. Otherwise playback is stopped, the file is deleted, and the path
     * and duration are cleared so that uploadRecord sees no recording and the panel returns to
     * idle.
     */
    public void finishOrRestartRecord(boolean finish) {
        if (finish) {
            onBackPress();
        } else {
            BaseWebStaticManager.onEvent("recording_component", "record_add_restart");
            if (mCurrentIsPlay) {
                AudioPlayManager.getInstance().stop(mCurrentResourseUrl);
                mCurrentIsPlay = false;
            }
            FileUtils.delFile(mCurrentResourseUrl);
            mCurrentResourseUrl = "";
            mCurrentAudioDuration = 0;
            RecordResource.getInstance().reset();
            updateUIRestartRecord();
        }
    }

    /**
     * Tears down in order: cancel notice if nothing was uploaded, stop and detach the player,
     * reset the recorder, then pop this back-stack entry. Any exception is printed and swallowed,
     * so a partial teardown ends quietly.
     */
    public void onBackPress() {
        try {
            if(!mLoadSuccess){
                sendMsgCancel();
            }
            AudioPlayManager.getInstance().stop(mCurrentResourseUrl);
            mCurrentIsPlay = false;
            AudioPlayManager.getInstance().unregisterListener(this);
            RecordResource.getInstance().reset();
            if (getFragmentManager()!=null && getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStackImmediate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Any visible loading dialog is dismissed before a new one is created, so only one is ever
     * referenced. It is not cancelable, so dismissLoadingDialog is the way out.
     */
    private void showLoadingDialog(){
        if (null != mCustomLoadingProgressDialog && mCustomLoadingProgressDialog.isShowing()) {
            mCustomLoadingProgressDialog.dismiss();
        }
        mCustomLoadingProgressDialog = HomeworkDialog.getLoadingDialog(getActivity(), getString(R.string.base_homework_upload_record_loading));
        mCustomLoadingProgressDialog.setCancelable(false);
        mCustomLoadingProgressDialog.show();
    }
    
    /**
     * An empty message closes the dialog without a toast, which is how onHandleEvent uses it.
     */
    private void dismissLoadingDialog(String msg){
        if(!Utils.isStringEmpty(msg)){
            YQZYToast.getCustomToast(msg).show();
        }
        if (null != mCustomLoadingProgressDialog && mCustomLoadingProgressDialog.isShowing()) {
            mCustomLoadingProgressDialog.dismiss();
        }
    }

    /**
     * Uploads the current recording as a single audio file. The loading dialog stays up until an
     * error path or a dismiss-dialog event closes it.
     */
    protected void uploadRecord() {

        if (Utils.isStringEmpty(mCurrentResourseUrl)) {
            YQZYToast.getCustomToast(R.string.base_homework_no_record_tips).show();
            return;
        }
        showLoadingDialog();

        resourceFileInfos.clear();
        long fileSize = 0;
        // If the size cannot be read, the upload still goes ahead with a size of 0.
        try {
            fileSize = (FileUtils.sizeOf(new File(mCurrentResourseUrl)));
        } catch (IllegalArgumentException e) {
        }

        HomeworkUploadFileInfo fileInfoImg = new HomeworkUploadFileInfo();
        fileInfoImg.setType(HomeworkUploadSuccessMessageData.AUDIO_TYPE);
        fileInfoImg.setSize(fileSize);
        resourceFileInfos.add(fileInfoImg);

        List<String> resourceFileInfosName = new ArrayList<String>();
        resourceFileInfosName.add(mCurrentResourseUrl);

        // Bundles the caller-supplied parameter string, the one file path, a JSON array describing
        // that file, and mSkipFrom.
        BaseHomeworkUploadPicApiParameter parameter = new BaseHomeworkUploadPicApiParameter(mUploadRequestParameter, resourceFileInfosName,
                new Gson().toJson(resourceFileInfos),mSkipFrom);

        BaseWebStaticManager.onEvent("recording_component", "record_submit_begin");

        BaseHomeworkUploadRequestManager.request(parameter, new GetResourcesObserver() {
                    @Override
                    public void onResourcesCompleted(String requestUrl, CompletedResource resouceResponse) {

                        // A response with "success" posts the result and marks the upload as done.
                        // Any other result, a parse failure or a missing response logs an event
                        // and closes the dialog with a message.
                        if (resouceResponse != null) {
                            try {
                                HomeworkUploadPicReturnData uploadData = new Gson().fromJson(resouceResponse.getData(),
                                        HomeworkUploadPicReturnData.class);
                                if ("success".equals(uploadData.getResult())) {
                                    HomeworkUploadSuccessMessageData homeworkUploadSuccessMessageData = new HomeworkUploadSuccessMessageData();
                                    homeworkUploadSuccessMessageData.setJsonData(resouceResponse.getData());

                                    homeworkUploadSuccessMessageData.setId(mRecordId);
                                    // The reported time is never under one second: 600 ms is sent
                                    // as 1000, while 4200 ms is sent unchanged.
                                    if (mCurrentAudioDuration < 1000) {
                                        homeworkUploadSuccessMessageData.setRecordTime(1000);
                                    } else {
                                        homeworkUploadSuccessMessageData.setRecordTime(mCurrentAudioDuration);
                                    }
                                    homeworkUploadSuccessMessageData.setType(HomeworkUploadSuccessMessageData.AUDIO_TYPE);
                                    // The success branch leaves the loading dialog open;
                                    // onHandleEvent closes it and leaves the panel when
                                    // EVENT_MESSAGE_DISMISS_DIALOG arrives.
                                    EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(BaseWebEventMessageData.EVENT_MESSAGE_UPLOAD_SUCCESS, homeworkUploadSuccessMessageData));
                                    mLoadSuccess = true;

                                } else {
                                    String errorMsg = uploadData.getMessage();
                                    uploadData.getResult();
                                    uploadFailStatistics("server_returns_exception", "error_message=" + resouceResponse.getData());
                                    dismissLoadingDialog(errorMsg); 
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                uploadFailStatistics("server_returns_exception", "error_message=" + e.getMessage());
                                dismissLoadingDialog(getString(R.string.base_homework_upload_record_failed)); 
                            }
                        } else {
                            uploadFailStatistics("server_returns_exception", "error_message=completedResource为空");
                            dismissLoadingDialog(getString(R.string.base_homework_upload_record_failed));
                        }
                        //更新提交录音失败个数
                        reSetCurrentFailNum();
                    }

                    @Override
                    public void onResourcesError(String requestUrl, StatusMessage message) {
                        //默认提示
                        String errorMsg = getErrorMsgFormErrorCode(message.getStatusCode(), requestUrl);
                        dismissLoadingDialog(errorMsg);
                    }

                    @Override
                    public void onProgress(int progress, String requestUrl) {
                    }
                }, mUploadRequestUrl);

    }
    /**
     * Logs an upload-failure event under the recording component with the given key and detail
     * text.
     */
    private void uploadFailStatistics(String key,String value){
        BaseWebStaticManager.onEvent("recording_component", key, value);
    }
    /**
     * Maps an upload error code to its toast text and logs an event for it. Codes 1003, 3001 to
     * 3004, 5007 and any unlisted code also call showFailedDailog, while 4002 and 5004 only log
     * and return their own string.
     */
    private String getErrorMsgFormErrorCode(int errorCode, String requestUrl){
        String errorMsg = getString(R.string.base_homework_upload_record_failed);
        switch (errorCode) {
            case 1003:
                errorMsg = getString(R.string.base_homework_error_no_network);
                uploadFailStatistics("network_not_connected", "error_message=" + errorCode + "_" + errorMsg);
                showFailedDailog(requestUrl, errorCode);
                break;
            case 3001:
            case 3002:
            case 3003:
            case 3004:
                uploadFailStatistics("record_submit_fail", "error_message=" + errorCode + "_" + errorMsg);
                showFailedDailog(requestUrl, errorCode);
                break;
            case 4002:
                errorMsg = getString(R.string.base_homework_error_no_sdcard);
                uploadFailStatistics("record_submit_fail", "error_message=" + errorCode + "_" + errorMsg);
                break;
            case 5004: //未发现文件
                errorMsg = getString(R.string.base_homework_error_file_not_found_record);
                uploadFailStatistics("file_missing", "error_message=" + errorCode + "_" + errorMsg);
                break;
            case 5007:
                errorMsg = getString(R.string.base_homework_error_network_connect);
                uploadFailStatistics("network_anomaly", "error_message=" + errorCode + "_" + errorMsg);
                showFailedDailog(requestUrl, errorCode);
                break;
            default:
                showFailedDailog(requestUrl, errorCode);
                uploadFailStatistics("record_submit_fail", "error_message=" + errorCode + "_" + errorMsg);
                break;
        }
        return errorMsg;
    }
    
    
    /**
     * Called from getErrorMsgFormErrorCode with the request URL and error code for most upload
     * failures.
     */
    public abstract void showFailedDailog(String requestUrl,int errorCode);
    /**
     * Called once after every completed upload response, whether or not the server reported
     * success.
     */
    public abstract void reSetCurrentFailNum();

    @Override
    public void onHandleEvent(EventCenterManager.EventMessage message) {
        if (isAdded() && getActivity() != null) {
            switch (message.mEvent) {
                case BaseWebEventMessageData.EVENT_MESSAGE_DISMISS_DIALOG:
                    dismissLoadingDialog("");
                    onBackPress();
                    break;
            }
        }
    }
    
    
    /**
     * The base version only logs the missing-permission event; it is reached when the permission
     * is denied or when the recorder reports status 14, and subclasses can override it to show a
     * dialog.
     */
    protected void showRecordDeviceDialog(){
        BaseWebStaticManager.onEvent("recording_component", "no_record_right");
    }

    /**
     * 显示录音时间
     * @return string
     */
    public static String showRecordTime(int time) {
        //正常的录音时间显示（00:00）
        if (time < 60 * 60 && time >= 0) {
            // Formats a whole number of seconds as two-digit minutes and seconds. For example, 125
            // gives minutes 2 and seconds 5, so the result is "02:05". Values of 3600 or more, and
            // negative values, return "00:00".
            String mm = null;
            int dd = time / 60;
            if (dd < 10) {
                mm = "0" + dd + ":";
            }
            if (dd >= 10) {
                mm = dd + ":";
            }

            int ss = time % 60;
            if (ss < 10) {
                mm = mm + "0" + ss;
            }
            if (ss >= 10) {
                mm = mm + ss;
            }
            return mm;
        }
        return "00:00";
    }

}

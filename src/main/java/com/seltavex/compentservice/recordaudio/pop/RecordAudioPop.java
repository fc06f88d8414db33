/*
 * Shows a full-screen popup that records audio to a timestamped .mp3 under Cache_Url.RECORD_AUDIO
 * and returns its path over EventBus. The buttons follow start → stop → play or confirm. Start
 * names the file, begins recording and runs a one-second RxJava ticker that updates the
 * elapsed-time label; stop ends the recording and the ticker and asks the media scanner to index
 * the file. Play opens the file in a player screen through ARouter, and confirm posts
 * "send_recording_audio_file_path" and dismisses. The recorder, filePath, the ticker's disposable
 * and recordingTime are shared by the click handler, the ticker and the dismiss listener.
 */
package com.seltavex.compentservice.recordaudio.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.compentservice.R;
import com.seltavex.compentservice.recordaudio.RecordAudio;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.Cache_Url;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 录音弹框
 */
public class RecordAudioPop extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View rootView;
    private TextView tips1;
    private TextView tips2;
    private TextView time_tips;
    private LinearLayout llPlay;//播放
    private LinearLayout llStart;//开始录音
    private LinearLayout llStop;//结束录音
    private LinearLayout llConfirm;//确认
    private LinearLayout llTips2;
    private RelativeLayout rlClose;
    private RecordAudio recordAudio;
    /**
     * Set on each start and used by play, stop's media scan and confirm; until the first start it
     * is null, which play checks for.
     */
    private String filePath;
    /**
     * The ticker's subscription: replaced on each start and disposed on stop and on dismissal.
     */
    private Disposable disposable;
    /**
     * Seconds counted by the ticker; reset to 0 on start and on stop.
     */
    private int recordingTime;

    public RecordAudioPop(Context mContext) {
        super();
        this.mContext = mContext;
        rootView = View.inflate(mContext, R.layout.pop_record_audio, null);
        recordAudio = RecordAudio.newInstance();
        initView();
    }

    private void initView() {
        //设置弹框页面
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        // For PopupWindow, -1 selects the default window animation, while 0 would turn animation
        // off.
        setAnimationStyle(-1);
        // Runs on every dismissal, including the back key while the popup has focus, so the
        // recorder and ticker stop even when the close button's recording check is bypassed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (recordAudio != null) {
                    recordAudio.stop();
                }
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
        tips1 = rootView.findViewById(R.id.tips1);
        tips2 = rootView.findViewById(R.id.tips2);
        time_tips = rootView.findViewById(R.id.time_tips);
        llPlay = rootView.findViewById(R.id.play);
        llStart = rootView.findViewById(R.id.start);
        llStop = rootView.findViewById(R.id.stop);
        llConfirm = rootView.findViewById(R.id.confirm);
        llTips2 = rootView.findViewById(R.id.ll_tips2);
        rlClose = rootView.findViewById(R.id.close);
        llPlay.setOnClickListener(this);
        llStart.setOnClickListener(this);
        llConfirm.setOnClickListener(this);
        llStop.setOnClickListener(this);
        rlClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no recorder, every button is inert.
        if (recordAudio == null) {
            return;
        }
        if (id == R.id.play) {
            if (recordAudio.isRecording()) {
                ToastUtil.showShort("录制中");
            } else if (recordAudio.isStop()) {
                // Nothing has been recorded yet, so there is no file to open.
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                ARouter.getInstance().build("/resource_center/SimpleVideoActivity")
                        .withString("ykt_url", filePath).navigation();
            }
        } else if (id == R.id.start) {
            recordingTime = 0;
            // The name is the start time to the second in yyyyMMdd_HHmmss form, joined to the
            // record directory with the platform separator.
            filePath = Cache_Url.RECORD_AUDIO + File.separator + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".mp3";
            recordAudio.start(filePath);
            // INVISIBLE keeps the first tip's space in the layout, so the views below it do not
            // shift, as they would with GONE.
            tips1.setVisibility(View.INVISIBLE);
            llTips2.setVisibility(View.VISIBLE);
            llStart.setVisibility(View.GONE);
            llStop.setVisibility(View.VISIBLE);
            startRecordTime();
        } else if (id == R.id.stop) {
            // Nothing in this class makes the start button visible again after it is hidden, so a
            // popup records at most once.
            recordAudio.stop();
            llStop.setVisibility(View.GONE);
            llPlay.setVisibility(View.VISIBLE);
            llConfirm.setVisibility(View.VISIBLE);
            // Disposing the ticker freezes the label at the last elapsed time it showed.
            if (disposable != null) {
                disposable.dispose();
            }
            recordingTime = 0;
            tips2.setText("录音结束");
            //通知系统扫描录音文件
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(filePath));
            mediaScanIntent.setData(contentUri);
            mContext.sendBroadcast(mediaScanIntent);
        } else if (id == R.id.confirm) {
            if (recordAudio.isRecording()) {
                ToastUtil.showShort("录制中");
                return;
            }

            // Confirm only sends the path once the recorder reports it has stopped; dismiss() then
            // triggers the listener, which calls stop again.
            if (recordAudio.isStop()) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("send_recording_audio_file_path");
                messageEvent.setObj(filePath);
                EventBus.getDefault().post(messageEvent);
                dismiss();
            }

        } else if (id == R.id.close) {
            // Closing is blocked while recording, so a recording has to be stopped before the
            // popup can be closed with this button.
            if (!recordAudio.isRecording()) {
                dismiss();
            } else {
                ToastUtil.showShort("请结束录音");
            }
        }

    }

    /**
     * Restarts the elapsed-time ticker; start calls this only after resetting recordingTime and
     * starting the recorder.
     */
    private void startRecordTime() {
        // Disposing the old subscription first stops two tickers from both incrementing
        // recordingTime.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // interval emits at once and then every second on RxJava's computation scheduler, so the
        // label shows 1 second right after start. take(Integer.MAX_VALUE) leaves the ticker
        // effectively unbounded until it is disposed.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(final Long aLong) throws Exception {
                        recordingTime = recordingTime + 1;
                        // Example: on the third tick recordingTime becomes 3 and 3000 ms goes to
                        // toTime. The value is kept in a final local so the posted Runnable shows
                        // this tick's count.
                        final int time = recordingTime * 1000;
                        if (time_tips != null) {
                            // The callback runs off the main thread, so the text update is posted
                            // to the view's UI thread.
                            time_tips.post(new Runnable() {
                                @Override
                                public void run() {
                                    time_tips.setText(DateTimeFormatUtil.toTime(time, false) + "");
                                }
                            });
                        }
                    }
                });
    }
}

/*
 * Records the screen to one MP4 per work id, driven by touches on an ink view. ACTION_DOWN starts
 * or resumes recording, and ACTION_UP only schedules a pause, so the file gathers the periods of
 * drawing. Instances are cached per work id in a static map. Each uses
 * RecorderInterface.getInstance() and a main-looper Handler that runs the delayed pause and resume
 * runnables. Recording begins asynchronously once a MediaProjection is granted, and stopping
 * cancels the recording notification.
 */
package com.brasavia.screenrecorder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brasavia.pptAssistant.R;
import com.brasavia.screenrecorder.recorder.RecorderInterface;
import com.brasavia.screenrecorder.util.RecordVariable;
import com.brasavia.screenrecorder.util.RxMediaProjection;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.TimeUtils;
import com.drabelia.mkbase.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InkMP4Recorder implements View.OnTouchListener, IMP4Record {

    /**
     * Milliseconds that must pass after the last pause, resume or init before a resume happens at
     * once; sooner requests are posted with this delay.
     */
    public static final int MIN_RESUME_RECORD_TIME = 1000;
    /**
     * Delay before a requested pause takes effect. Each touch-up or tick restarts it, so a pause
     * lands only after 2000 ms with no further activity.
     */
    public static final int MIN_PAUSE_RECORD_TIME = 2000;
    /**
     * The same id is used to post the notification and to cancel it in stopRecording_i.
     */
    private static final int NOTIFICATION_ID = 0x0006F;
    private static final String TAG = "InkMP4Recorder";


    /**
     * Computed once at class load from external storage, giving "<external>/datedu/<package>".
     */
    public static String BASE_DIR = Environment.getExternalStorageDirectory() + "/datedu/" + AppUtils.getAppPackageName();
    public static String BASE_CLASS_RECORD_DIR = BASE_DIR + "/inkRecord";

    /**
     * Cache keyed by workId; entries stay until close removes them.
     */
    private static Map<String, IMP4Record> sMapRecorder = new HashMap<>();

    private RecorderInterface mRecorderInterface;
    private Boolean mIsInkView = true;
    /**
     * Mirrors the last touch state, and is only updated while mIsInkView is true.
     */
    private Boolean mInkRecording = false;
    private String mWorkId = "";
    private String mVideoPath = "";

    /**
     * Time of the last init, pause or resume; resumeRecording measures MIN_RESUME_RECORD_TIME from
     * it.
     */
    private long mLastRecordingTime = 0;
    private Handler mHandler;
    /**
     * Set to true once anything has been recorded (a start from pause, a completed pause or an
     * isStart init). It is never reset to false in this class.
     */
    private Boolean mExistRecordingFile = false;
    private Boolean mDownFlag = false;

    /**
     * Creates the recorder lazily, so repeated calls with the same workId return the same
     * instance.
     */
    public static IMP4Record getInstance(String workId) {
        if (!sMapRecorder.containsKey(workId)) {
            InkMP4Recorder recorder = new InkMP4Recorder(workId);
            sMapRecorder.put(workId, recorder);
        }
        return sMapRecorder.get(workId);
    }

    /**
     * Stops before deleting the file, then drops the cache entry; unknown ids do nothing.
     */
    public static void close(String workId) {
        if (sMapRecorder.containsKey(workId)) {
            IMP4Record record = sMapRecorder.get(workId);
            record.stopRecording();
            record.deleteMP4File();
            sMapRecorder.remove(workId);
            Log.e(TAG, "InkMP4Recorder close() workId: " + workId);
        }
    }

    @Override
    public void deleteMP4File() {
        if (FileUtils.isFileExists(mVideoPath)) {
            FileUtils.deleteFile(mVideoPath);
            Log.e(TAG, "deleteMP4File workId: " + mWorkId);
        }
    }

    /**
     * Example: getClassRecordPath("video") gives BASE_CLASS_RECORD_DIR + "/video".
     */
    public static String getClassRecordPath(String bjId) {
        return BASE_CLASS_RECORD_DIR + "/" + bjId;
    }

    public void setWorkId(String workId) {
        // Also writes the static RecordVariable.TITLE, so the last call wins across instances. An
        // empty or null id gives a name like "inkRecord_" + yyMMddHHmm; either way the path is
        // RECORDER_DIR/TITLE.mp4.
        mWorkId = workId;
        if (TextUtils.isEmpty(workId)) {
            RecordVariable.TITLE = "inkRecord_" + TimeUtils.getNowString("yyMMddHHmm");
            mVideoPath = RecordVariable.RECORDER_DIR + "/" + RecordVariable.TITLE + ".mp4";
        } else {
            RecordVariable.TITLE = workId;
            mVideoPath = RecordVariable.RECORDER_DIR + "/" + RecordVariable.TITLE + ".mp4";
        }
    }

    @Override
    public Boolean existMP4File() {
        return mExistRecordingFile;
    }

    @Override
    public String getMP4File() {
        // Returns "" when no recorder is held, when it is uninitialized or when the file is
        // missing; otherwise returns the path.
        int state = RecorderInterface.STATE_UNINITIALIZED;
        if (mRecorderInterface != null) {
            state = mRecorderInterface.getState();
        }
        if (state == RecorderInterface.STATE_UNINITIALIZED) return "";
        if (FileUtils.isFile(mVideoPath)) return mVideoPath;
        return "";
    }

    public InkMP4Recorder(String workId) {
        mHandler = new Handler(getApplicationContext().getMainLooper());
        // Sets the static RECORDER_DIR before setWorkId, because setWorkId builds mVideoPath from
        // it.
        RecordVariable.RECORDER_DIR = getClassRecordPath("video");
        setWorkId(workId);
    }

    public void setInkView(Boolean flag) {
        mIsInkView = flag;
    }

    /**
     * Has no effect unless mIsInkView is true. On touch-down, if nothing has been recorded and the
     * state is uninitialized or paused, it starts; otherwise it tries to resume. On touch-up it
     * only schedules a pause.
     */
    private void setRecordFlag(Boolean newFlag, int action) {
        if (mIsInkView) mInkRecording = newFlag;
        if (mIsInkView) {
            if (mInkRecording) {
                int state = mRecorderInterface == null ? RecorderInterface.STATE_UNINITIALIZED : mRecorderInterface.getState();
                if (!existMP4File() && (state == RecorderInterface.STATE_UNINITIALIZED || state == RecorderInterface.STATE_PAUSE)) {
                    startRecording();
                } else {
                    resumeRecording();
                }
            } else {
                if (action == MotionEvent.ACTION_UP) {
                    pauseRecording();
                }
            }
        }
    }

    @Override
    public void addRecordTick() {
        // Keeps recording alive while activity continues and is ignored when uninitialized or
        // idle. While recording it pushes the pause back 2000 ms. In any other state it resumes at
        // once, without the resume throttle, and then schedules the pause.
        if (mRecorderInterface == null) return;
        if (mRecorderInterface.getState() == RecorderInterface.STATE_UNINITIALIZED || mRecorderInterface.getState() == RecorderInterface.STATE_IDLE) return;
        if (mRecorderInterface.getState() == RecorderInterface.STATE_RECORDING) {
            mHandler.removeCallbacks(mPauseRunnable);
            mHandler.postDelayed(mPauseRunnable, MIN_PAUSE_RECORD_TIME);
        } else {
            resumeRecording_i();
            mHandler.removeCallbacks(mPauseRunnable);
            mHandler.postDelayed(mPauseRunnable, MIN_PAUSE_RECORD_TIME);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setRecordFlag(true, event.getAction());
                break;
            case MotionEvent.ACTION_UP:
                setRecordFlag(false, event.getAction());
                break;
        }
        // Returns false so the view still handles the touch itself.
        return false;
    }

    private void initRecording_i(MediaProjection mediaProjection, Boolean isStart) {
        LogUtils.iTag(TAG, "initRecording screen to " + mVideoPath + " build = " + Build.VERSION.SDK_INT);
        // Runs from the projection callback. When the recorder reached recording and isStart is
        // false, a pause is scheduled after 3000 ms; with isStart true the file is marked as
        // existing. The timestamp and notification are set whatever state results.
        mRecorderInterface.recorderStart(mediaProjection, mVideoPath,false);
        if (mRecorderInterface.getState() == RecorderInterface.STATE_RECORDING) {
            if (!isStart) {
                mHandler.postDelayed(mPauseRunnable, 3000L);
                Log.e(TAG, "initRecording pause workId: " + mWorkId);
            } else {
                mExistRecordingFile = true;
            }
        }

        mLastRecordingTime = System.currentTimeMillis();
        setNotification();
    }

    @Override
    public Boolean initRecording(final Boolean isStart) {
        // Obtains the recorder lazily, so the later state checks never see null.
        if (mRecorderInterface == null) mRecorderInterface = RecorderInterface.getInstance();

        int state = mRecorderInterface.getState();
        // Only an uninitialized or idle recorder can be initialized. The output file is created
        // first, and failure returns false. True means only that the projection was requested,
        // since recording starts later in initRecording_i. A refused request posts a TYPE_EXIT
        // RecorderEvent.
        if (state == RecorderInterface.STATE_UNINITIALIZED || state == RecorderInterface.STATE_IDLE) {
            //创建录屏文件
            if (!FileUtils.createOrExistsFile(mVideoPath)) return false;
            Log.e(TAG, "initRecording workId: " + mWorkId);
            RxMediaProjection.request(getApplicationContext(), RxMediaProjection.ACTION.ACTION_RECORD)
                    .subscribe(new Consumer<MediaProjection>() {
                        @Override
                        public void accept(MediaProjection mediaProjection) throws Exception {
                            initRecording_i(mediaProjection, isStart);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.iTag(TAG, throwable.getMessage());
                            EventBus.getDefault().post(new com.brasavia.screenrecorder.RecorderEvent(com.brasavia.screenrecorder.RecorderEvent.TYPE_EXIT, ""));
                        }
                    });

            return true;

        } else {
            // Any other state, such as already recording or paused, returns false without side
            // effects.
            return false;
        }
    }

    @Override
    public void startRecording() {
        // From uninitialized or idle it initializes with isStart true. From paused it calls
        // recorderPause, the same call that pauses, to leave the pause. While recording it does
        // nothing.
        int state = mRecorderInterface == null ? RecorderInterface.STATE_UNINITIALIZED : mRecorderInterface.getState();
        if (state == RecorderInterface.STATE_UNINITIALIZED || state == RecorderInterface.STATE_IDLE) {
            Log.e(TAG, "startRecording initRecording workId: " + mWorkId);
            initRecording(true);
        } else if (state == RecorderInterface.STATE_PAUSE) {
            //resume暂停
            Log.e(TAG, "startRecording resume workId: " + mWorkId);
            mRecorderInterface.recorderPause();
            mExistRecordingFile = true;
        }
    }

    @Override
    public void pauseRecording() {
        // Does not pause now; it restarts the 2000 ms timer, so quick successive touch-ups delay a
        // single pause.
        if (mRecorderInterface != null && mRecorderInterface.getState() == RecorderInterface.STATE_RECORDING) {
            mHandler.removeCallbacks(mPauseRunnable);
            mHandler.postDelayed(mPauseRunnable, MIN_PAUSE_RECORD_TIME);
        }
    }

    @Override
    public void resumeRecording() {
        // Only acts while paused, and first cancels any pending pause. Example: with the last
        // change at t=0, a touch at 400 ms posts the resume for t=1400, the full
        // MIN_RESUME_RECORD_TIME and not the remainder. A touch at 1500 ms resumes at once.
        if (mRecorderInterface != null && mRecorderInterface.getState() == RecorderInterface.STATE_PAUSE) {
            mHandler.removeCallbacks(mPauseRunnable);
            long time = System.currentTimeMillis() - mLastRecordingTime;
            if (time < MIN_RESUME_RECORD_TIME) {
                mHandler.removeCallbacks(mResumeRunnable);
                mHandler.postDelayed(mResumeRunnable, MIN_RESUME_RECORD_TIME);
            } else {
                resumeRecording_i();
            }
        }
    }

    @Override
    public void stopRecording() {
        // While recording, cancels the pending pause and blocks the calling thread for 1000 ms
        // (2000 / 2) before stopping. A paused recorder stops immediately; other states return.
        if (mRecorderInterface == null) return;
        if (mRecorderInterface.getState() == RecorderInterface.STATE_RECORDING) {
            mHandler.removeCallbacks(mPauseRunnable);
            try {
                Thread.sleep(MIN_PAUSE_RECORD_TIME / 2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            stopRecording_i();
        } else if (mRecorderInterface.getState() == RecorderInterface.STATE_PAUSE) {
            stopRecording_i();
        }
    }

    private void stopRecording_i() {
        // Stopping happens only from the paused state, so a running recorder is paused first. The
        // notification is cancelled even if recorderStop did not run.
        if (mRecorderInterface.getState() == RecorderInterface.STATE_RECORDING) {
            pauseRecording_i();
        }
        if (mRecorderInterface.getState() == RecorderInterface.STATE_PAUSE) {
            mRecorderInterface.recorderStop();
        }
        ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    /**
     * Posted on mHandler's main looper, so the pause runs on the main thread after its delay.
     */
    private Runnable mPauseRunnable = new Runnable() {
        @Override
        public void run() {
            pauseRecording_i();
        }

    };

    private Runnable mResumeRunnable = new Runnable() {
        @Override
        public void run() {
            resumeRecording_i();
        }

    };

    /**
     * Returns whether a pause happened. It stamps the time used by the resume throttle and marks
     * that recorded content exists.
     */
    private Boolean pauseRecording_i() {
        if (mRecorderInterface != null && mRecorderInterface.getState() == RecorderInterface.STATE_RECORDING) {
            mRecorderInterface.recorderPause();
            mLastRecordingTime = System.currentTimeMillis();
            mExistRecordingFile = true;
            return true;
        }
        return false;
    }

    private void resumeRecording_i() {
        if (mRecorderInterface != null && mRecorderInterface.getState() == RecorderInterface.STATE_PAUSE) {
            // Resumes by calling recorderPause while paused, the same call used to pause.
            mRecorderInterface.recorderPause();
            mLastRecordingTime = System.currentTimeMillis();
        }
    }

    private void setNotification() {
        Notification.Builder builder;
        // On API 26 and above a "record" channel is created on every call before building; below
        // that the builder is made without a channel.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_ID = "record";
            String CHANNEL_ONE_NAME = "录屏";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setContentTitle("学生互动作业")
                    .setContentText("录屏中...")
                    .setWhen(System.currentTimeMillis());
            Notification notification = builder.build();
        } else {
            builder = new Notification.Builder(getApplicationContext())
                    .setContentTitle("学生互动作业")
                    .setContentText("录屏中...")
                    .setWhen(System.currentTimeMillis());
            Notification notification = builder.build();
        }
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts under NOTIFICATION_ID with the app's small icon set on the builder.
        notificationManager.notify(NOTIFICATION_ID, builder.setSmallIcon(R.mipmap.logo_tec).build());
    }

    /**
     * Resolves the context through Utils.getApp(), so the class needs no Context passed in.
     */
    private Context getApplicationContext() {
        return Utils.getApp().getApplicationContext();
    }
}

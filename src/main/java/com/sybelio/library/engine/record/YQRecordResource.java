/*
 * Shared holder that runs one recording task at a time. startRecord creates a new
 * YQRecordToOpusTask, copies the stored sample rate, channel, VAD settings and callback into it,
 * and runs it on a cached thread pool whose threads are named recordThread. It acts as the task's
 * observer and passes errors and completion on to the observer given to startRecord, then drops
 * that observer, so each start gets at most one final report; volume updates are passed on without
 * dropping it.
 */
package com.sybelio.library.engine.record;

import com.sybelio.library.engine.utils.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class YQRecordResource implements IYQRecordObserver {

    public static final String MP3 = "mp3";

    public static final String OPUS = "opus";

    public static final String PCM = "pcm";

    /**
     * Static, so every instance shares the pool, and executeOnExecutor uses it instead of
     * AsyncTask's default executor.
     */
    private static ExecutorService sExecutorService = Executors.newCachedThreadPool(new ThreadFactory() {

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "recordThread");
        }
    });

    private static YQRecordResource sInstatnce;

    /**
     * The observer of the current recording; it is also compared in startRecord to ignore a
     * repeated start.
     */
    private IYQRecordObserver mGetResourcesObserver;

    private YQRecordAsyncTask mRecordTask;

    /**
     * Zero means unset; startRecord passes the sample rate and channel to the task only when they
     * are positive.
     */
    private int mSampleRate;

    private int mChannel;

    private String mType = MP3;

    private boolean mVadEnable = false;

    private int vadBeforeMs = 2000;

    private int vadAfterMs = 2000;

    private IYQRecordCallBack mCallBack;

    @Override
    public void onRecordError(RecordStatusCode errorMessage) {
        if (mGetResourcesObserver != null) {
            mGetResourcesObserver.onRecordError(errorMessage);
            // Cleared after the final report so the same observer can start a new recording.
            mGetResourcesObserver = null;
        }
    }

    @Override
    public void onRecordCompleted() {
        if (mGetResourcesObserver != null) {
            mGetResourcesObserver.onRecordCompleted();
            mGetResourcesObserver = null;
        }
    }

    @Override
    public void onRecordVolume(int volome) {
        if (null != mGetResourcesObserver) {
            mGetResourcesObserver.onRecordVolume(volome);
        }
    }

    private YQRecordResource(String type) {
        this.mType = type;
    }
    
    public void setIRecordCallBack(IYQRecordCallBack cb) {
        this.mCallBack = cb;
    }

    public static YQRecordResource getInstance() {
        if (sInstatnce == null) {
            // The no-argument form creates an OPUS instance; the MP3 field default is always
            // overwritten by the constructor.
            sInstatnce = new YQRecordResource(OPUS);
        }
        return sInstatnce;
    }
    
    public static YQRecordResource getInstance(String type) {
        // A different type replaces the instance, and the new one starts with default settings and
        // no task.
        if (sInstatnce == null || !Utils.isStringEquals(sInstatnce.getType(), type)) {
            sInstatnce = new YQRecordResource(type);
        }
        return sInstatnce;
    }

    public void startRecord(IYQRecordObserver getResourcesObserver) {
        if (getResourcesObserver == null) {
            return;
        }
        // The same observer while it is still registered returns silently with no error.
        if (getResourcesObserver == mGetResourcesObserver) {
            return;
        }
        mGetResourcesObserver = getResourcesObserver;
        // If a task is already running, the new observer gets error 33010 and is cleared through
        // onRecordError, and no new task starts.
        if (getRecordStatus() == YQRecordAsyncTask.RecordStatus.Start) {
            RecordStatusCode recordStatus = new RecordStatusCode("正在录音中...", 33010);
            onRecordError(recordStatus);
            return;
        }
        if (mRecordTask != null) {
            mRecordTask.release();
        }
        // The task reports to this object, which forwards to mGetResourcesObserver.
        mRecordTask = new YQRecordToOpusTask(this);
        if (mSampleRate > 0) {
            mRecordTask.setSampleRate(mSampleRate);
        }
        if (mChannel > 0) {
            mRecordTask.setChannel(mChannel);
        }

        mRecordTask.setVadEnable(mVadEnable);
        mRecordTask.setVadBeforeMs(vadBeforeMs);
        mRecordTask.setVadAfterMs(vadAfterMs);
        mRecordTask.setIRecordCallBack(mCallBack);
        mRecordTask.executeOnExecutor(sExecutorService);
    }

    public YQRecordAsyncTask.RecordStatus getRecordStatus() {
        if (mRecordTask != null) {
            return mRecordTask.getRecordStatus();
        }
        return YQRecordAsyncTask.RecordStatus.Null;
    }

    public void setSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }

    public void setChannel(int channel) {
        mChannel = channel;
    }

    /**
     * Stops and releases the task, then drops it and the observer, so getRecordStatus returns Null
     * and the next startRecord accepts any observer.
     */
    public void reset() {
        stopRecord();
        if (mRecordTask != null) {
            mRecordTask.release();
        }
        mRecordTask = null;
        mGetResourcesObserver = null;
    }

    public void stopRecord() {
        if (mRecordTask != null) {
            mRecordTask.stopRecord();
        }
    }

    public void setVadEnable(boolean vadEnable) {
        this.mVadEnable = vadEnable;
    }
    
    public void setVadBeforeMs(int vadBeforeMs) {
        this.vadBeforeMs = vadBeforeMs;
    }

    public void setVadAfterMs(int vadAfterMs) {
        this.vadAfterMs = vadAfterMs;
    }

    public int getChannel() {
        return mChannel;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public String getType() {
        return mType;
    }
}

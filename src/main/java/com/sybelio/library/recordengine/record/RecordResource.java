/*
 * Keeps one recorder object per format as a singleton and starts an MP3 or opus recording task on
 * demand. Each start checks the path and the current task status, stores the caller's observer and
 * then builds a task that reports back to this object. This object forwards progress, completion
 * and errors to the stored observer, and clears it after completion or error. The callback is
 * copied onto every new task, but sample rate and channel are copied only by startOnlyRecord.
 * getInstance replaces the singleton, losing all of that state, whenever the requested type
 * differs.
 */
package com.sybelio.library.recordengine.record;

import android.text.TextUtils;

import com.sybelio.download.CacheManager;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.recordengine.IRecordCallBack;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.Utils;

import java.io.File;
import java.util.Date;

/**
 * 录音资源类
 */
public class RecordResource implements GetResourcesObserver {

    /**
     * These type names are compared by getInstance and by the start methods; any type other than
     * OPUS gets an MP3 task.
     */
    public static final String MP3 = "mp3";

    public static final String OPUS = "opus";

    /**
     * Handed to each new task before it runs; changing it here later does not reach a task that
     * has already started.
     */
    private IRecordCallBack mCallBack;

    /**
     * Observer of the current recording; it is set by a start that passes every check and cleared
     * when that task's completion or error is forwarded, or by reset.
     */
    private GetResourcesObserver mGetResourcesObserver;

    /**
     * Most recent task; it stays set after the task ends, so getRecordStatus then reports that
     * task's final status.
     */
    private RecordAsyncTask mRecordTask;

    /**
     * Shared instance, replaced whenever getInstance is asked for a different type.
     */
    private static RecordResource sInstatnce = null;

    private String mType = MP3;

    /**
     * Zero means unset; startOnlyRecord passes only positive values on, leaving the task's own
     * defaults otherwise.
     */
    private int mSampleRate;

    private int mChannel;

    private RecordResource(String type) {
        mType = type;
    }

    /**
     * Forwards once and then forgets the observer, so a finished recording no longer blocks
     * startRecord from accepting the same observer again.
     */
    public void onResourcesError(String resourcesId, StatusMessage message) {
        if (mGetResourcesObserver != null) {
            mGetResourcesObserver.onResourcesError(resourcesId, message);
            mGetResourcesObserver = null;
        }
    }

    /**
     * Progress is forwarded without clearing, since many updates arrive during one recording.
     */
    public void onProgress(int length, String resKey) {
        if (mGetResourcesObserver != null) {
            mGetResourcesObserver.onProgress(length, resKey);
        }
    }

    public void onResourcesCompleted(String resKey, CompletedResource resource) {
        if (mGetResourcesObserver != null) {
            mGetResourcesObserver.onResourcesCompleted(resKey, resource);
            mGetResourcesObserver = null;
        }
    }

    public void setIRecordCallBack(IRecordCallBack obj) {
        mCallBack = obj;
    }

    //设置采样率
    public void setSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }

    //设置输入声道
    public void setChannel(int channel) {
        mChannel = channel;
    }

    /**
     * Same as getInstance(MP3): an instance of another type is discarded along with its task,
     * observer and settings.
     */
    public static RecordResource getInstance() {
        if (null == sInstatnce || !Utils.isStringEquals(sInstatnce.getType(), MP3)) {
            sInstatnce = new RecordResource(MP3);
        }
        return sInstatnce;
    }

    public static RecordResource getInstance(String type) {
        if (null == sInstatnce || !Utils.isStringEquals(sInstatnce.getType(), type)) {
            sInstatnce = new RecordResource(type);
        }
        return sInstatnce;
    }

    /**
     * Records into a new cache file named after the current milliseconds, such as 1234.mp3; if the
     * cache yields no file, the path stays empty and the two-argument form reports code 10.
     */
    public void startRecord(GetResourcesObserver observer) {
        String filePath = "";
        File file = CacheManager.getInstance().getCacheFile(System.currentTimeMillis() + "." + MP3);
        if (file != null) {
            filePath = file.getAbsolutePath();
        }
        startRecord(observer, filePath);
    }

    //只是录音，由调用者自行保存文件
    public void startOnlyRecord(GetResourcesObserver observer){
        // No null or duplicate check here. A code 11 error goes straight to this observer; it is
        // stored only when a task starts.
        if (null != getRecordStatus() && getRecordStatus() == RecordAsyncTask.RecordStatus.Start) {
            StatusMessage errorMessage = new StatusMessage();
            errorMessage.setStatusCode(11);
            if (null != observer) {
                observer.onResourcesError("", errorMessage);
            }
            return;
        }
        mGetResourcesObserver = observer;

        // The opus task records with no path and hands its data to the callback. The MP3 task
        // writes only to a file, so it records into a cache file that the observer receives.
        String filePath = "";
        if (Utils.isStringEquals(mType, OPUS)) {
            mRecordTask = new RecordToOpusTask(this);
        } else {
            mRecordTask = new RecordToMp3Task(this);
            File file = CacheManager.getInstance().getCacheFile(System.currentTimeMillis() + "." + MP3);
            if (file != null) {
                filePath = file.getAbsolutePath();
            }
        }

        if (mSampleRate > 0){
            mRecordTask.setSampleRate(mSampleRate);
        }

        if (mChannel > 0){
            mRecordTask.setChannel(mChannel);
        }

        // The callback is attached before execute, so the task has it from its first step.
        mRecordTask.setIRecordCallBack(mCallBack);
        mRecordTask.execute(filePath);

    }

    /**
     * A null observer, or the one already waiting, is ignored with no callback. Otherwise the
     * method checks the path, deletes an old file at it, refuses while a task is in Start status
     * and then launches a fresh task.
     */
    public void startRecord(GetResourcesObserver observer, String filePath) {
        if (null == observer || observer == mGetResourcesObserver) {
            return;
        }
        // Error codes 10 and 11 go straight to this observer; it is stored only when a task starts.
        File file = null;
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
        }
        // An empty path or an existing directory cannot be recorded into; for example, the empty
        // path from startRecord(observer) when no cache file was made ends here with code 10.
        if (null == file || file.isDirectory()) {
            StatusMessage errorMessage = new StatusMessage();
            errorMessage.setStatusCode(10);
            observer.onResourcesError(filePath, errorMessage);
            return;
        } else {
            // 删除已经存在的文件
            if (file.exists()) {
                file.delete();
            }
        }
        // Only Start blocks a new recording; a Null or Stop status lets a new task be created and
        // stored.
        if (null != getRecordStatus() && getRecordStatus() == RecordAsyncTask.RecordStatus.Start) {
            StatusMessage errorMessage = new StatusMessage();
            errorMessage.setStatusCode(11);
            observer.onResourcesError(filePath, errorMessage);
            return;
        }
        // Stored only after all checks pass, so a rejected call leaves any earlier observer in
        // place.
        mGetResourcesObserver = observer;
        if (Utils.isStringEquals(mType, OPUS)) {
            mRecordTask = new RecordToOpusTask(this);
        } else {
            mRecordTask = new RecordToMp3Task(this);
        }
        mRecordTask.setIRecordCallBack(mCallBack);
        mRecordTask.execute(filePath);
    }

    /**
     * With isFolder set, filePath names a directory: it is created if absent, and the recording
     * goes to a file inside it named after the current milliseconds.
     */
    public void startRecord(GetResourcesObserver observer, String filePath, boolean isFolder) {
        if (!isFolder) {
            startRecord(observer, filePath);
        } else {
            // An empty folder path fails at once with code 10; unlike the two-argument form, a
            // null observer is tolerated here.
            if (TextUtils.isEmpty(filePath)) {
                StatusMessage errorMessage = new StatusMessage();
                errorMessage.setStatusCode(10);
                if (null != observer) {
                    observer.onResourcesError(filePath, errorMessage);
                }
                return;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // For example, folder "rec" at 1234 ms becomes "rec", the separator and "1234.mp3".
            filePath = filePath.concat(File.separator).concat(String.valueOf(new Date().getTime())).concat("." + MP3);
            startRecord(observer, filePath);
        }
    }

    /**
     * Null when no task has been created since construction or since the last reset.
     */
    public RecordAsyncTask.RecordStatus getRecordStatus() {
        if (null != mRecordTask) {
            return mRecordTask.getRecordStatus();
        } else {
            return RecordAsyncTask.RecordStatus.Null;
        }
    }

    /**
     * Asks the task to stop, releases it and drops both task and observer, so a later completion
     * or error from that task is not forwarded while no observer is stored.
     */
    public void reset() {
        RecordResource.this.stopRecord();
        if (null != mRecordTask) {
            mRecordTask.release();
        }
        mRecordTask = null;
        mGetResourcesObserver = null;
    }

    public GetResourcesObserver getResourcesObserver() {
        return mGetResourcesObserver;
    }

    /**
     * For the MP3 task this only sets its status to Stop; its loop then ends and the result
     * arrives later, on the main thread, through this object's observer methods.
     */
    public void stopRecord() {
        if (null != mRecordTask) {
            mRecordTask.stopRecord();
        }
    }

    public String getType() {
        return mType;
    }
}

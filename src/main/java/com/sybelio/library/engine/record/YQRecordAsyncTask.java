/*
 * Base class for recording tasks run as an AsyncTask. It holds the VAD settings and the callback
 * that YQRecordResource copies in before execution, and leaves stopping and status to subclasses.
 * Here release, setSampleRate and setChannel do nothing unless a subclass overrides them.
 */
package com.sybelio.library.engine.record;

import android.os.AsyncTask;

public abstract class YQRecordAsyncTask extends AsyncTask<String, Integer, Void> {

    public enum RecordStatus {
        Null, Start, Stop
    }
    
    protected IYQRecordCallBack callBack;
    
    protected boolean mVadEnable = false;
    
    /**
     * Both VAD windows default to 2000 ms, the same defaults YQRecordResource keeps.
     */
    protected int mVadBeforeMs = 2000;
    
    protected int mVadAfterMs = 2000;
    
    public void release() {
        
    }
    
    public void setSampleRate(int mSampleRate) {
        
    }
    
    public void setChannel(int mChannel) {
    
    }
    
    public void setVadEnable(boolean mVadEnable) {
        this.mVadEnable = mVadEnable;
    }

    public void setVadBeforeMs(int mVadBeforeMs) {
        this.mVadBeforeMs = mVadBeforeMs;
    }

    public void setVadAfterMs(int mVadAfterMs) {
        this.mVadAfterMs = mVadAfterMs;
    }

    public void setIRecordCallBack(IYQRecordCallBack cb) {
        this.callBack = cb;
    }
    
    public abstract void stopRecord();
    
    public abstract RecordStatus getRecordStatus();
    
}

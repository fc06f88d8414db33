/*
 * Abstract AsyncTask base for recorders: it takes String arguments, publishes Integer progress and
 * ends with a CompletedResource, while each subclass reports its own status and handles stopping.
 */
package com.sybelio.library.recordengine.record;

import android.os.AsyncTask;

import com.sybelio.download.CompletedResource;
import com.sybelio.library.recordengine.IRecordCallBack;

public abstract class RecordAsyncTask extends AsyncTask<String, Integer, CompletedResource> {
    public enum RecordStatus {
        Null,
        Start,
        Stop
    }
        
    protected IRecordCallBack callBack;

    //设置采样率
    public void setSampleRate(int sampleRate){}
    
    //设置输入声道
    public void setChannel(int channel){}
    
    public abstract RecordStatus getRecordStatus();

    public abstract void stopRecord();
    
    public void setIRecordCallBack(IRecordCallBack obj) {
       callBack = obj;
    }

    /**
     * release, setSampleRate and setChannel are empty here, so they take effect only where a
     * subclass overrides them.
     */
    public void release(){}
}

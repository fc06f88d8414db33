package com.sybelio.download.update.request;

/**
 * Progress message of the update download: percentage (-1 on failure) and a state text.
 */
public class UpdateReturnInfo {
    private int mProgress;
    private String mUpdateStateInfo = "";

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public String getUpdateStateInfo() {
        return mUpdateStateInfo;
    }

    public void setUpdateStateInfo(String updateStateInfo) {
        mUpdateStateInfo = updateStateInfo;
    }
}

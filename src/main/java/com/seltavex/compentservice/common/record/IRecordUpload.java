/*
 * MVP contract for reporting a recorded lesson: the presenter's startUpload takes a local path,
 * and the view receives success as a message string.
 */
package com.seltavex.compentservice.common.record;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 录制的微课上传后，把文件地址报给服务器。
 */
public interface IRecordUpload {

    interface IView extends BaseView {
        void recordUploadSuccess(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {
        void startUpload(String path);
    }
}

/*
 * Declares the view and presenter pair for uploading several local files by path. The presenter
 * starts with simpleUploadFile, can be stopped with uploadCancel, and reports each stage back
 * through the IView callbacks.
 */
package com.prinono.widget.uploadoss;

import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.ArrayList;

/**
 * 多文件 OSS 上传：界面收到开始、进度、单个成功（序号与总数）、全部成功、取消与失败的回调。
 */
public interface OssUploadWDContract {

    interface IView extends BaseView {
        void uploadStart();

        void uploading(int progress);

        void uploadSuccess(BeanUploadedValue bean, int index, int total);

        void uploadAllSuccess(String msg);

        void uploadCancelSuccess();

        void uploadError(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {

        void simpleUploadFile(ArrayList<String> uploadFile);

        void uploadCancel();
    }
}

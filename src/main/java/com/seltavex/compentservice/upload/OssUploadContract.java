/*
 * MVP contract for OSS uploads. Each of the presenter's three upload methods takes a local File,
 * and the bound view receives the start, an integer progress, the uploaded-file result or an error
 * message.
 */
package com.seltavex.compentservice.upload;

import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.io.File;

/**
 * OSS 文件上传：界面收到开始、进度、成功（上传后的文件信息）与失败的回调。
 */
public interface OssUploadContract {

    interface IView extends BaseView {
        void uploadStart();

        void uploading(int progress);

        void uploadSuccess(BeanUploadedValue bean);

        void uploadError(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {

        void simpleUploadFile(File file);

        void simpleExamUploadFile(File file);

        void simpleIcveUploadFile(File file);
    }
}

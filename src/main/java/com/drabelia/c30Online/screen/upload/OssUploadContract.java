/*
 * Defines the MVP contract for uploads: the view receives start, progress, success and error
 * notifications, and the presenter exposes three entry points that each take a File to upload.
 */
package com.drabelia.c30Online.screen.upload;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.io.File;

/**
 * 文件上传的MVP约定
 */
public interface OssUploadContract {
    /**
     * Request code constant shared by any class that implements or references this contract.
     */
    int REQUEST_CODE = 0x1212;

    /**
     * Callbacks a presenter invokes; FileUpload calls uploadStart, uploadSuccess and uploadError.
     */
    interface IView extends BaseView {
        /**
         * 开始压缩图片
         */
        void uploadStart();

        /**
         * 上传中
         *
         * @param progress 进度
         */
        void uploading(int progress);

        /**
         * 上传成功
         *
         * @param bean BeanUploadedValue
         */
        void uploadSuccess(BeanUploadedValue bean);

        /**
         * 上传失败
         *
         * @param msg 失败原因
         */
        void uploadError(String msg);
    }


    interface IPresenter extends BasePresenter<OssUploadContract.IView> {

        void simpleUploadFile(File file);

        void simpleExamUploadFile(File file);

        void simpleIcveUploadFile(File file);

    }
}

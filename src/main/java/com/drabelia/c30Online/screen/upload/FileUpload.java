/*
 * Uploads a single file for the view and reports the result back to it. fileDeal either compresses
 * the file with Luban first or sends it directly. Both paths end in getResUploadInfo, which posts
 * the file at filePath with OkGo and reports start, success or error to the
 * OssUploadContract.IView. filePath, fileName and file are shared instance state, so each call
 * overwrites the previous values, and a later callback reads whatever path was last set.
 */
package com.drabelia.c30Online.screen.upload;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drabelia.c30Online.main.http.WebPath;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.drabelia.c30Online.screen.util.JSONUtils;
import com.drabelia.mkbase.utils.SPUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传文件
 */
public class FileUpload extends BasePresenterImpl<OssUploadContract.IView> {
    private String filePath;
    private File file;
    private String token;
    private String fileName;
    private String ckCsrfToken;

    /**
     * 压缩图片
     *
     * @param file 文件
     */
    public void zipPic(File file) {
        // Compression runs asynchronously; on success the compressed copy's path replaces filePath
        // before the upload starts, so the server receives the compressed file rather than the
        // input.
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The view may be detached by the time a callback runs, so the callbacks
                        // that touch the view check for null first.
                        if (getView() == null) {
                            return;
                        }
                        getView().uploadStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("zipPic", file.getPath());
                        filePath = file.getPath();
                        getResUploadInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().uploadError("图片压缩失败，请重新选择" + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Stores the file in a field because fileDeal reads it from there rather than taking a
     * parameter.
     */
    public void simpleUploadFile(File file) {
        this.file = file;
        fileDeal();
    }

    private void fileDeal() {
        fileName = this.file.getName();
        filePath = this.file.getPath();
        // Only a result of exactly 1 from FileUtils.isVideoFile sends the file through zipPic; any
        // other value uploads the original path unchanged.
        if (FileUtils.isVideoFile(fileName) == 1) {
            zipPic(this.file);
        } else {
            getResUploadInfo();
        }

    }


    /**
     * 将文件上传到服务器
     */
    private void getResUploadInfo() {
        // The saved token is read fresh on every upload and sent as the "token" header.
        token = SPUtils.getInstance().getString("token");
        String url = WebPath.INSTANCE.getBaseURL() + "/resource/upload/getUploadPasterImageUrl";
        File uploadFile = new File(filePath);
        long timeMillis = System.currentTimeMillis();
        // ckCsrfToken is the current epoch milliseconds as a decimal string, e.g. 1700000000123
        // becomes "1700000000123".
        ckCsrfToken = String.valueOf(timeMillis);
        PostRequest<String> request = OkGo.<String>post(url)
                .headers("token", token)
                .params("ckCsrfToken", ckCsrfToken)
                .params("upload", uploadFile)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed before the view check; a non-empty key in the parsed bean
                // counts as success, otherwise the server's msg is passed on as the error.
                BeanUploadedValue bean = JSONUtils.fromJson(response.body(), BeanUploadedValue.class);
                if (getView() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.getKey())) {
                    getView().uploadSuccess(bean);
                } else {
                    getView().uploadError(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures surface the exception's text to the view.
                Log.e("error:", response.getException().toString());
                if (getView() == null) {
                    return;
                }
                getView().uploadError(response.getException().toString());
            }
        });
    }

}

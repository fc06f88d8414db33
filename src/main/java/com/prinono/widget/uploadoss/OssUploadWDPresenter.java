/*
 * Validates a list of local paths, then uploads each file to an OSS bucket and collects the
 * server's callback results. The public entry point resets the shared batch state and checks every
 * path before any upload starts. Each file then gets its own Rx chain that reuses or refreshes the
 * STS credentials in OSSWrapper, optionally compresses the file with Luban, and puts it with
 * asyncPutObject. Success callbacks append to listSucess, and the batch is reported complete once
 * that list matches uploadList in size. mDialog and isCancel are shared across all of these
 * callbacks.
 */
package com.prinono.widget.uploadoss;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssService;
import com.seltavex.compentservice.upload.oss.OSSWrapper;
import com.drabelia.c30Online.screen.upload.oss.OssEntity;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Uploads a batch of local files to OSS using STS credentials held by OSSWrapper. listOss holds
 * one task per started upload and listSucess holds the confirmed results. The batch counts as
 * finished when listSucess holds one result per file in uploadList.
 */
public class OssUploadWDPresenter extends BasePresenterImpl<OssUploadWDContract.IView>
        implements OssUploadWDContract.IPresenter {
    /**
     * Shared across the batch: created when needDialog is set, or lazily by uploadError, and set
     * back to null on full success or when the error dialog is confirmed.
     */
    private SweetAlertDialog mDialog;
    private String TAG = OssUploadWDPresenter.class.getSimpleName();
    /**
     * Rebuilt from BaseApplication on every isFileTypeIsLegal call.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * Gets one task for each file whose put request reached asyncPutObject; it is the denominator
     * in the "n/m" dialog text and the set that uploadCancel cancels.
     */
    private ArrayList<OSSAsyncTask> listOss = new ArrayList<>();
    /**
     * Holds only callback results whose md5 was non-empty; its size compared to uploadList decides
     * batch completion.
     */
    private ArrayList<BeanUploadedValue> listSucess = new ArrayList<>();
    /**
     * The validated files of the current batch; a size of exactly 1 turns on per-percent progress
     * display.
     */
    private ArrayList<File> uploadList = new ArrayList<>();
    /**
     * Both flags keep their last values across calls, so the one-argument entry point uses
     * whatever the three-argument overload set before (true by default).
     */
    private boolean needDialog = true;
    private boolean needLimitSize = true;
    /**
     * Set by uploadCancel so later failure callbacks skip their error report.
     */
    boolean isCancel = false;

    /**
     * Stores the flags before delegating, so they also apply to later one-argument calls.
     */
    public void simpleUploadFile(final ArrayList<String> uploadList, boolean needDialog, boolean needLimitSize) {
        this.needDialog = needDialog;
        this.needLimitSize = needLimitSize;
        simpleUploadFile(uploadList);
    }

    @Override
    public void simpleUploadFile(final ArrayList<String> uploadFile) {
        // State is reset before validation, so even an aborted batch discards the previous batch's
        // lists.
        uploadList.clear();
        listSucess.clear();
        listOss.clear();
        isCancel = false;
        if (uploadFile == null || uploadFile.size() == 0) {
            return;
        }
        // All paths are checked before any upload begins; one empty path (silently), missing file
        // or oversized file aborts the whole batch with nothing uploaded.
        for (String path : uploadFile) {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File simpleFile = new File(path);
            if (FileUtils.isFileExists(path)) {
                // The size limit is only enforced when needLimitSize is true.
                if (needLimitSize && FileUtils.isFileTooLarge(path)) {
                    getView().showMessage("文件太大，请重新处理后上传");
                    return;
                }
                uploadList.add(simpleFile);
            } else {
                if (getView() == null) {
                    return;
                }
                getView().showMessage("该文件不存在，请重新选择");
                return;
            }
        }
        // 多个文件直接上传，显示不了进度，直接显示加载对话框
        if (needDialog) {
            // The dialog is created only after validation passed, so an aborted batch never shows
            // it.
            mDialog = new SweetAlertDialog(mContext, 0);
            mDialog.setTitleText("请稍候……")
                    .showCancelButton(false)
                    .setContentText("")
                    .changeAlertType(5);
            // Cancelling the dialog both dismisses it and cancels every started upload task.
            mDialog.setOnCancelListener(dialogInterface -> {
                dialogInterface.dismiss();
                uploadCancel();
            });
            mDialog.show();
        }
        // Each call starts an independent asynchronous chain, so files upload concurrently and
        // finish in any order.
        for (File file : uploadList) {
            simpleUploadFile(file);
        }
    }

    private void simpleUploadFile(File uploadFile) {
        //获取文件名
        String name = uploadFile.getName();
        //后缀名、类型
        String substring = uploadFile.getName().substring(uploadFile.getName().lastIndexOf(".") + 1);
        // A rejected type goes through uploadError, which also updates the progress dialog if it
        // is showing.
        if (!isFileTypeIsLegal(substring)) {
            uploadError("不支持的文件格式");
            return;
        }
        if (getView() != null) {
            getView().uploadStart();
        }
        // Observable.just(1) only triggers the credential check inside a lifecycle-bound Rx chain.
        Observable.just(1)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .flatMap(integer -> {
                    // New STS credentials are fetched when no client exists, or when
                    // comparisonTime returns true for the stored expiration; otherwise the chain
                    // emits a bare OssEntity.
                    if (OSSWrapper.getInstance().getClient() == null) {
                        return RetrofitClient.getInstance()
                                .create(OssService.class)
                                .getSTSAssumeSignature();
                    } else {
                        if (DateTimeFormatUtil.comparisonTime(OSSWrapper.getInstance().getEntity().getExpiration(), "yyyy-MM-dd HH:mm:ss")) {
                            return RetrofitClient.getInstance()
                                    .create(OssService.class)
                                    .getSTSAssumeSignature();
                        } else {
                            // The subscriber treats this bare entity through its empty-access-key
                            // branch and keeps the existing client.
                            return Observable.just(new OssEntity());
                        }
                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<OssEntity>(getView(), entity -> {
                    if (getView() == null) {
                        return;
                    }
                    // An empty access key id means the current client is reused; otherwise the
                    // fetched entity must carry code 1 before the wrapper is rebuilt.
                    if (TextUtils.isEmpty(entity.getAccessKeyId())) { //已经有上传权限，直接上传
                        if (FileUtils.isVideoFile(name) == 1) { //只对图片压缩处理
                            zipPic(uploadFile);
                        } else {
                            asyncPutImage(uploadFile.getName(), uploadFile.getAbsolutePath());
                        }
                    } else {
                        if (entity.getCode() == 1) {
                            // build must run before asyncPutImage, which reads both the entity and
                            // the client from OSSWrapper.
                            OSSWrapper.getInstance().build(entity);
                            if (FileUtils.isVideoFile(name) == 1) { //只对图片压缩处理
                                zipPic(uploadFile);
                            } else {
                                asyncPutImage(uploadFile.getName(), uploadFile.getAbsolutePath());
                            }
                        } else {
                            uploadError("上传失败");
                        }
                    }
                }));
    }

    @Override
    public void uploadCancel() {
        // Only tasks already added to listOss are cancelled.
        for (OSSAsyncTask t : listOss) {
            if (t != null) t.cancel();
        }
        // Set after cancelling; failure callbacks check it on the main thread and drop their
        // error, while late successes are still counted.
        isCancel = true;
        if (getView() != null) {
            getView().showMessage("未上传成功的已取消上传");
        }
    }

    /**
     * 获取文件后缀（也就是获取文件类型）
     *
     * @param fileName
     * @return
     */
    private String getFileType(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    /**
     * 根据后缀名判断是否是允许上传的文件类型
     *
     * @param type
     * @return 是否允许上传 true or false
     */
    private boolean isFileTypeIsLegal(String type) {
        // Clearing first keeps repeated calls from piling up entries; matching is exact String
        // equality, so "JPG" only passes if that exact string is listed.
        typeList.clear();
        //添加允许的类型
        typeList.addAll(BaseApplication.getArrayStringList());
        return typeList.contains(type);
    }

    /**
     * 使用 OSS 上传文件的通用方法
     *
     * @param path 文件的目录
     */
    private void asyncPutImage(String name, String path) {
        // name goes into the object key, while fileName (taken from path) becomes the title and
        // the docType compared with the server's URL.
        File file = new File(path);
        String fileName = file.getName();
        String docType = getFileType(fileName);

        if (getView() == null) return;
        if (!file.exists()) {
            getView().showMessage("文件不存在");
            return;
        }
        // The view receives uploadStart here and again from the per-file overload.
        getView().uploadStart();
        PutObjectRequest objectRequest = null;
        OssEntity entity = OSSWrapper.getInstance().getEntity();
        if (entity != null) {
            // Key is space + "/" + current millis + "-" + name, e.g. space "docs", millis 1234,
            // name "a.jpg" gives "docs/1234-a.jpg".
            objectRequest = new PutObjectRequest(entity.getBucket(), entity.getSpace() + "/" + System.currentTimeMillis() + "-" + name, path);
        } else {
            KLog.e("entity empty");
        }
        if (objectRequest == null) {
            getView().showMessage(fileName + "上传出错");
            return;
        }
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            // If reading the file for the MD5 fails, the request is still sent without a
            // Content-MD5 header.
            String md5 = BinaryUtil.calculateBase64Md5(path);
            metadata.setContentMD5(md5);
        } catch (IOException e) {
            e.printStackTrace();
        }
        objectRequest.setMetadata(metadata);
        KLog.e("url", entity.getSpace());
        final HashMap<String, String> callbackParam = new HashMap<>();
        // The ${...} placeholders are OSS callback variables that the server fills in; identity
        // and space are appended as literal values.
        String callbackBody = "bucket=${bucket}&key=${object}&md5=${etag}&size=${size}&mimeType=${mimeType}&identity=" + entity.getIdentity() + "&space=" + entity.getSpace();
        callbackParam.put("callbackUrl", entity.getCallbackUrl());
        callbackParam.put("callbackBody", callbackBody);
        KLog.e("sss", "Post 参数: " + callbackBody + "文件地址:" + file.getAbsolutePath());
        objectRequest.setCallbackParam(callbackParam);
        objectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (getView() == null) return;
                // Percent is computed in long arithmetic before the cast, e.g. 512 of 2048 bytes
                // gives 25.
                final int progress = (int) (currentSize * 100 / totalSize);
                // 多文件上传，不显示进度条
                if (uploadList.size() == 1) {
                    // Emitting from a main-thread source moves the dialog and view updates off the
                    // OSS callback thread.
                    Observable.just(progress).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (mDialog != null) {
                                mDialog.setTitleText("请稍候(" + integer + "%)……");
                            }
                            if (getView() == null) return;
                            getView().uploading(integer);
                        }
                    });
                }
            }
        });

        // Checked after the request is built; a missing client reports failure for this file only.
        if (OSSWrapper.getInstance().getClient() == null) {
            uploadError("上传失败");
            return;
        }
        OSSAsyncTask<PutObjectResult> resultOss =
                OSSWrapper.getInstance().getClient().asyncPutObject(objectRequest,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.e(TAG, "onSuccess: " + listOss.size());
                        String callback = result.getServerCallbackReturnBody();
                        Log.e(TAG, "callback 参数: " + callback);
                        Gson gson = new Gson();
                        // The server callback body is parsed as JSON; a missing or dot-less url is
                        // reported as a format error.
                        BeanUploadedValue value = gson.fromJson(callback, BeanUploadedValue.class);
                        String suffix = value == null ? null : value.getUrl();
                        if (suffix == null || !suffix.contains(".")) {
                            Observable.just("文件格式错误").subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s) throws Exception {
                                            uploadError(s);
                                        }
                                    });
                            return;
                        }
                        // The local extension must equal the URL's extension exactly, e.g. a local
                        // "a.png" answered with ".../x.jpg" is reported as a transfer error.
                        if (docType.compareTo(getFileType(value.getUrl())) != 0) {
                            Observable.just("文件格式发送异常").subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s) throws Exception {
                                            uploadError("文件格式发送过程中发生异常");
                                        }
                                    });
                            return;
                        }
                        // Hops to the main thread and binds to the lifecycle before the view and
                        // shared lists are touched.
                        Observable.just(value)
                                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(new BaseObserver<BeanUploadedValue>(getView(),
                                        new ObserverOnNext<BeanUploadedValue>() {
                                            @Override
                                            public void onNext(BeanUploadedValue beanUploadedValue) {
                                                if (getView() == null) return;
                                                // A non-empty md5 marks success; otherwise the
                                                // server's msg is reported as the error.
                                                if (!TextUtils.isEmpty(value.getMd5())) {
                                                    value.setDocType(docType);
                                                    value.setTitle(fileName);
                                                    listSucess.add(value);
                                                    KLog.e("请稍候(" + listSucess.size() + "/" + listOss.size() + ")……");
                                                    if (mDialog != null) {
                                                        // Shows successes over started tasks, e.g. "2/3"
                                                        // once two of three started uploads have confirmed.
                                                        mDialog.setTitleText("请稍候(" + listSucess.size() + "/" + listOss.size() + ")……");
                                                    }
                                                    getView().uploadSuccess(value, listSucess.size(), listOss.size());
                                                    addUploadSuccess(value);
                                                } else {
                                                    uploadError(value.getMsg());
                                                }
                                            }
                                        }));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // If both exceptions are present, the service message wins because it is
                        // assigned last; with neither, an empty message is reported.
                        String msg = "";
                        // 请求异常。
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等。
                            clientExcepion.printStackTrace();
                            KLog.e(TAG, "onFailure: " + clientExcepion.getMessage());
                            msg = "上传失败,请检查您的网络";
                        }
                        if (serviceException != null) {
                            // 服务异常。
                            OSSWrapper.getInstance().setClient(null);
                            KLog.e(TAG, "onFailure: " + serviceException.getMessage());
                            msg = "上传失败重新尝试";
                        }
                        Observable.just(msg).subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        if (isCancel) return;
                                        uploadError(s);
                                    }
                                });
                    }
                });
        // The task is recorded only after asyncPutObject returns it.
        listOss.add(resultOss);
    }

    public void uploadError(String message) {
        // A dialog created here is only configured and shown if it is already showing, so without
        // a progress dialog the error reaches the view alone.
        if (mDialog == null) { // 上传失败，弹对话框，有对话框则弹更新文字
            mDialog = new SweetAlertDialog(mContext, 0);
        }
        if (mDialog.isShowing()) {
            mDialog.setTitleText("上传失败")
                    .setContentText(message)
                    .setConfirmText("确定")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // Clearing the field lets the next error or batch build a fresh dialog.
                        mDialog = null;
                    }).changeAlertType(1);
            mDialog.show();
        }
        if (getView() == null) return;
        getView().uploadError(message);
    }

    private void addUploadSuccess(BeanUploadedValue value) {
        // 如果所有列表上传成功，关闭弹窗
        if (listSucess.size() == uploadList.size()) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = null;
            if (getView() != null) {
                getView().uploadAllSuccess("上传成功");
            }
        }
    }

    private void zipPic(File file) {
        KLog.e(FileUtils.getFileSize(file));
        // Luban writes a compressed copy, and the upload then uses that copy's name and path
        // rather than the original file's.
        Luban.with(mContext).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                KLog.e(FileUtils.getFileSize(file));
                asyncPutImage(file.getName(), file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                // The compression error's message is appended to the reported text.
                uploadError("图片压缩失败，请重新选择" + e.getMessage());
            }
        }).launch();
    }

}

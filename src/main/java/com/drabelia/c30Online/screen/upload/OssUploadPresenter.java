/*
 * Uploads a local file to Alibaba OSS along one of three parallel paths, each tied to its own
 * holder: OSSWrapper, OSSExamWrapper or OSSIcveWrapper. A simple*UploadFile entry point checks the
 * extension against a string-array resource and stores the file, name and extension in fields. It
 * then either reuses the holder's client or fetches a new OssEntity from ScreenAPI and builds the
 * client from it. The file goes to the matching asyncPutImage* method, compressed first by Luban
 * in some cases, which sends a PutObjectRequest with a server callback and reports progress,
 * success or errors to the view on the main thread. A service failure clears the holder's client,
 * so the next upload fetches fresh credentials.
 */
package com.drabelia.c30Online.screen.upload;

import android.annotation.SuppressLint;
import android.content.res.Resources;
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
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.ScreenAPI;
import com.drabelia.c30Online.screen.bean.BaseObserver;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.drabelia.c30Online.screen.upload.oss.OSSExamWrapper;
import com.drabelia.c30Online.screen.upload.oss.OSSIcveWrapper;
import com.drabelia.c30Online.screen.upload.oss.OSSWrapper;
import com.drabelia.c30Online.screen.upload.oss.OssEntity;
import com.seltavex.libraryframework.utils.RxUtils;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OssUploadPresenter extends BasePresenterImpl<OssUploadContract.IView> implements OssUploadContract.IPresenter {
    public static final String TAG = "OssUploadPresenter";
    /**
     * Extension whitelist; isFileTypeIsLegal appends the R.array.gps_items entries to it on every
     * call before testing membership.
     */
    ArrayList<String> typeList = new ArrayList<>();
    /**
     * File of the latest accepted simple*UploadFile call; the signature subscriber reads it later,
     * so a second call before that subscriber runs replaces it.
     */
    private File mFile;
    /**
     * Handle returned by the most recent asyncPutObject call; null until a put has started, and
     * each later put overwrites it.
     */
    private OSSAsyncTask task;
    /**
     * Extension of the latest accepted file name; after upload it is compared with the extension
     * of the URL the server returns and copied into the success result.
     */
    private String docType;
    /**
     * Name of the latest file; used as the object key suffix after compression and as the title of
     * the success result.
     */
    private String fileName;

    /**
     * Reads string array arrId from the resources of the activity that ActivityUtils reports as
     * topmost, so such an activity must exist at call time; returns a new mutable list.
     */
    private static ArrayList<String> initStringList(int arrId) {
        Resources mResources = ActivityUtils.getTopActivity().getResources();
        String[] po = mResources.getStringArray(arrId);
        return new ArrayList<>(Arrays.asList(po));
    }

    /**
     * True only when fileType equals an entry exactly; ArrayList.contains uses equals, so if the
     * array holds "pdf", an extension "PDF" is rejected.
     */
    public boolean isFileTypeIsLegal(String fileType) {
        typeList.addAll(initStringList(R.array.gps_items));
        if (typeList.contains(fileType)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Entry point for the OSSWrapper path. Precondition: file is non-null, because its name is
     * read before any check. This variant has no lifecycle binding and switches schedulers itself
     * with observeOn.
     */
    @SuppressLint("CheckResult")
    @Override
    public void simpleUploadFile(File file) {
        if (mView == null) {
            return;
        }
        fileName = file.getName();
        // The extension is the text after the last dot. For example, "scan.final.PDF" gives "PDF".
        // A name with no dot, such as "notes", gives lastIndexOf -1, so substring(0) makes the
        // whole name the extension.
        docType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // A rejected file returns here with fileName and docType already overwritten, while mFile
        // keeps its previous value.
        if (!isFileTypeIsLegal(docType)) {
            if (getView() == null) {
                return;
            }
            getView().uploadError("不支持的文件格式");
            return;
        }

        mFile = file;
        // observeOn(Schedulers.io()) runs the flatMap off the caller's thread, including the
        // wrapper check and the subscription to any signature request it returns. The result is
        // moved back to the main thread for the view calls.
        Observable.just(1).observeOn(Schedulers.io())
                .flatMap((Function<Integer, ObservableSource<OssEntity>>) integer -> {
                    // No client means either a first upload or a client cleared after a service
                    // failure, so new credentials are requested.
                    if (OSSWrapper.getInstance().getClient() == null) {
                        return ScreenAPI.INSTANCE.getSTSAssumeSignature();
                    } else {
                        // When comparisonTime returns true for the stored entity's expiration
                        // string, read with pattern yyyy-MM-dd HH:mm:ss, a new signature is
                        // requested; when it returns false, the current client is kept.
                        boolean b = DateTimeFormatUtil.comparisonTime(OSSWrapper.getInstance().getEntity().getExpiration(), "yyyy-MM-dd HH:mm:ss");
                        if (b) {
                            return ScreenAPI.INSTANCE.getSTSAssumeSignature();
                        } else {
                            // No request is made here; a newly constructed OssEntity goes
                            // downstream instead of a server response.
                            return Observable.just(new OssEntity());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(getView(), entity -> {
                    // The view may be gone by the time the signature arrives; in that case nothing
                    // is uploaded.
                    if (getView() == null) {
                        return;
                    }
                    // TextUtils.isEmpty is true for both null and "". An entity without an access
                    // key id takes this branch and uploads with the client OSSWrapper already
                    // holds, without rebuilding it.
                    if (TextUtils.isEmpty(entity.getAccessKeyId())) {
                        // When FileUtils.isVideoFile returns 1, zipPic runs Luban first and
                        // uploads its output; any other value uploads the original path directly.
                        if (FileUtils.isVideoFile(fileName) == 1) {
                            zipPic(mFile);
                        } else {
                            asyncPutImage(mFile.getName(), mFile.getAbsolutePath());
                        }
                    } else {
                        // A response with code 1 is accepted. The wrapper must be rebuilt from it
                        // before the upload, because asyncPutImage reads bucket, space, identity
                        // and callback URL from the wrapper's entity.
                        if (entity.getCode() == 1) {
                            OSSWrapper.getInstance().build(entity);
                            if (FileUtils.isVideoFile(fileName) == 1) {
                                zipPic(mFile);
                            } else {
                                asyncPutImage(mFile.getName(), mFile.getAbsolutePath());
                            }
                        } else {
                            // Any other code ends the attempt with a message and leaves the
                            // wrapper unchanged.
                            getView().showMessage("上传失败");
                        }
                    }
                }));
    }

    /**
     * Same flow as simpleUploadFile, but against OSSExamWrapper and the exam signature endpoint.
     * Files go through asyncPutImageExam, compressed ones by way of zipPicExam.
     */
    @Override
    public void simpleExamUploadFile(File file) {
        // Without an attached view the call does nothing, not even report.
        if (mView == null) {
            return;
        }
        // A null file is reported to the view if one is attached, instead of failing at
        // file.getName() below.
        if (file == null) {
            if (getView() != null) {
                getView().showMessage("file not exist");
            }
            return;
        }
        fileName = file.getName();
        docType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (!isFileTypeIsLegal(docType)) {
            if (getView() == null) {
                return;
            }
            getView().uploadError("不支持的文件格式");
            return;
        }

        mFile = file;
        // This chain is bound to the view lifecycle and wrapped by RxUtils' exception and
        // scheduler transformers, instead of the explicit io/main observeOn calls used in
        // simpleUploadFile.
        Observable.just(1)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .flatMap((Function<Integer, ObservableSource<OssEntity>>) integer -> {
                    if (OSSExamWrapper.getInstance().getClient() == null) {
                        return ScreenAPI.INSTANCE.getExamSTSAssumeSignature();
                    } else {
                        // Same expiry rule as the default path, applied to the entity held by
                        // OSSExamWrapper.
                        boolean b = DateTimeFormatUtil.comparisonTime(OSSExamWrapper.getInstance().getEntity().getExpiration(), "yyyy-MM-dd HH:mm:ss");
                        if (b) {
                            return ScreenAPI.INSTANCE.getExamSTSAssumeSignature();
                        } else {
                            return Observable.just(new OssEntity());
                        }
                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), entity -> {
                    if (getView() == null) {
                        return;
                    }
                    // An entity without an access key id means the exam client OSSExamWrapper
                    // already holds is reused.
                    if (TextUtils.isEmpty(entity.getAccessKeyId())) {
                        if (FileUtils.isVideoFile(fileName) == 1) {
                            zipPicExam(mFile);
                        } else {
                            asyncPutImageExam(mFile.getName(), mFile.getAbsolutePath());
                        }
                    } else {
                        if (entity.getCode() == 1) {
                            // The wrapper is rebuilt before asyncPutImageExam reads bucket, space
                            // and callback settings from it.
                            OSSExamWrapper.getInstance().build(entity);
                            if (FileUtils.isVideoFile(fileName) == 1) {
                                zipPicExam(mFile);
                            } else {
                                asyncPutImageExam(mFile.getName(), mFile.getAbsolutePath());
                            }

                        } else {
                            getView().showMessage("上传失败");
                        }
                    }
                }));
    }

    /**
     * Icve variant: the same refresh-then-upload flow against OSSIcveWrapper. New credentials come
     * from ScreenAPI.getSignature, and files are routed through zipPicIcve or asyncPutImageIcve.
     */
    @Override
    public void simpleIcveUploadFile(File file) {
        if (mView == null) {
            return;
        }
        // Unlike the exam variant, a null file is dropped silently, with no message to the view.
        if (file == null) {
            return;
        }
        fileName = file.getName();
        docType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (!isFileTypeIsLegal(docType)) {
            if (getView() == null) {
                return;
            }
            getView().uploadError("不支持的文件格式");
            return;
        }

        mFile = file;
        Observable.just(1)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .flatMap((Function<Integer, ObservableSource<OssEntity>>) integer -> {
                    if (OSSIcveWrapper.getInstance().getClient() == null) {
                        return ScreenAPI.INSTANCE.getSignature();
                    } else {
                        boolean b = DateTimeFormatUtil.comparisonTime(OSSIcveWrapper.getInstance().getEntity().getExpiration(), "yyyy-MM-dd HH:mm:ss");
                        if (b) {
                            return ScreenAPI.INSTANCE.getSignature();
                        } else {
                            return Observable.just(new OssEntity());
                        }
                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), entity -> {
                    if (getView() == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(entity.getAccessKeyId())) {
                        if (FileUtils.isVideoFile(fileName) == 1) {
                            zipPicIcve(mFile);
                        } else {
                            asyncPutImageIcve(mFile.getName(), mFile.getAbsolutePath());
                        }
                    } else {
                        if (entity.getCode() == 1) {
                            // A fresh icve entity with code 1 rebuilds OSSIcveWrapper before the
                            // upload reads it.
                            OSSIcveWrapper.getInstance().build(entity);
                            if (FileUtils.isVideoFile(fileName) == 1) {
                                zipPicIcve(mFile);
                            } else {
                                asyncPutImageIcve(mFile.getName(), mFile.getAbsolutePath());
                            }

                        } else {
                            getView().showMessage("上传失败");
                        }
                    }
                }));
    }

    /**
     * Uploads localFile into OSSIcveWrapper's bucket under a key derived from objectKey. The
     * wrapper's entity must already be set, because bucket, space, identity and callback URL are
     * read from it before the client is checked.
     */
    public void asyncPutImageIcve(String objectKey, String localFile) {
        File file = new File(localFile);
        // A missing local file returns silently; neither uploadStart nor an error reaches the
        // view.
        if (!file.exists()) {
            return;
        }
        // Without a view the upload is not started at all.
        if (getView() == null) {
            return;
        }
        getView().uploadStart();

        // The key is space + "/" + current millis + "-" + objectKey. For example, space "docs",
        // millis 1234 and "a.pdf" give "docs/1234-a.pdf", so repeated uploads of the same name get
        // distinct keys.
        PutObjectRequest put = new PutObjectRequest(OSSIcveWrapper.getInstance().getEntity().getBucket(), OSSIcveWrapper.getInstance().getEntity().getSpace() + "/" + System.currentTimeMillis() + "-" + objectKey, localFile);
        LogUtils.i(TAG, "Bucket: " + OSSIcveWrapper.getInstance().getEntity().getBucket());
        LogUtils.i(TAG, "obj: " + put.getObjectKey());
        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            // The Base64 MD5 of the local file is sent as Content-MD5. If reading the file throws
            // IOException, the trace is printed and the request goes out without that header.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(localFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        OssEntity entity = OSSIcveWrapper.getInstance().getEntity();
        LogUtils.i("url", entity.getSpace());

        HashMap<String, String> callbackParam = new HashMap<>();
        // OSS fills in the ${...} system variables when it calls callbackUrl after storing the
        // object. identity and space are literal values from the entity, so the callback server
        // receives them together with bucket, key, etag, size and MIME type.
        String callbackBody =
                "bucket=${bucket}" +
                        "&key=${object}" +
                        "&md5=${etag}" +
                        "&size=${size}" +
                        "&mimeType=${mimeType}" +
                        "&identity=" + entity.getIdentity() +
                        "&space=" + entity.getSpace();
        callbackParam.put("callbackUrl", entity.getCallbackUrl());
        callbackParam.put("callbackBody", callbackBody);
        LogUtils.iTag("asyncPutImageIcve", "Post 参数: " + callbackBody + "文件地址:" + file.getAbsolutePath());
        // With callback parameters set, OSS calls callbackUrl and returns that server's response
        // body in the put result, which onSuccess parses.
        put.setCallbackParam(callbackParam);

        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (getView() == null) {
                return;
            }
            // The percentage uses long arithmetic and multiplies before dividing. For example, 512
            // of 2048 bytes gives 100*512/2048 = 25; dividing first would give 0 until the upload
            // completes.
            int progress = (int) (100 * currentSize / totalSize);
            getView().uploading(progress);
        });
        // The client is checked only after the request is built. Without a client the view gets an
        // error, no task is created and getTask keeps the previous handle.
        if (OSSIcveWrapper.getInstance().getClient() == null) {
            if (getView() == null) {
                return;
            }
            getView().uploadError("上传失败");
            return;
        }
        // task keeps the returned handle so callers can reach the running put through getTask.
        task = OSSIcveWrapper.getInstance().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String serverCallbackReturnBody = result.getServerCallbackReturnBody();
                LogUtils.iTag("asyncPutImageIcve", "callback 参数: " + serverCallbackReturnBody);

                Gson gson = new Gson();
                // The callback server's JSON body is mapped onto BeanUploadedValue; Gson returns
                // null for a null or empty body.
                BeanUploadedValue value = gson.fromJson(serverCallbackReturnBody, BeanUploadedValue.class);
                // A missing value, a missing URL, or a URL with no dot leaves no extension to
                // check, so it is reported as a format error on the main thread.
                if (value == null || value.getUrl() == null || !value.getUrl().contains(".")) {
                    Observable.just("文件格式错误")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                if (getView() == null) {
                                    return;
                                }
                                getView().uploadError(s);
                            });
                    return;
                }
                // The URL's extension must equal docType exactly, because compareTo is
                // case-sensitive. For example, local "a.PDF" against a URL ending ".pdf" compares
                // "PDF" with "pdf" and fails.
                if (docType.compareTo(getFileType(value.getUrl())) != 0) {
                    Observable.just("文件格式发送异常")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                if (getView() == null) {
                                    return;
                                }
                                getView().uploadError("文件格式发送过程中发生异常");
                            });
                    return;
                }

                // subscribeOn(mainThread) makes Observable.just emit, and the subscriber run, on
                // the main thread, so the view is touched there and not on the thread that called
                // onSuccess.
                Observable.just(value)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(bean -> {
                            if (getView() == null) {
                                return;
                            }
                            // A non-empty md5 from the server marks success, and the result is
                            // filled in with the local extension and original file name. An empty
                            // md5 passes the server's msg to the view as the error.
                            if (!TextUtils.isEmpty(value.getMd5())) {
                                value.setDocType(docType);
                                value.setTitle(fileName);
                                getView().uploadSuccess(value);
                            } else {
                                getView().uploadError(value.getMsg());
                            }
                        });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Starts empty; if neither exception is set, the view receives an empty error
                // text.
                String errorText = "";
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    Log.e("OssUploadPresenter", "onFailure: " + clientException.getMessage());
                    errorText = "上传失败,请检查您的网络";
                }
                // When both exceptions are present, the service message wins because it is
                // assigned last.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("OssUploadPresenter", "onFailure: " + serviceException.getMessage());
                    // Clearing the client makes the next simpleIcveUploadFile request a new
                    // signature, because its flatMap requests one whenever getClient() is null.
                    OSSIcveWrapper.getInstance().setClient(null);
                    errorText = "上传失败重新尝试";
                }
                String finalErrorText = errorText;
                Observable.just(finalErrorText)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            if (getView() == null) {
                                return;
                            }
                            getView().uploadError(s);
                        });
            }
        });
    }

    /**
     * Compresses file with Luban using mContext and reports uploadStart when compression begins.
     * The compressed output is then uploaded through asyncPutImage.
     */
    public void zipPic(File file) {
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (getView() == null) {
                            return;
                        }
                        getView().uploadStart();

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only the compressed file's path is used. The key still takes the
                        // fileName field, so the object is named after the file that was picked.
                        asyncPutImage(fileName, file.getAbsolutePath());

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // The compressor's exception message is appended to the fixed error text.
                        getView().uploadError("图片压缩失败，请重新选择" + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Icve counterpart of zipPic, with the same start and error reporting; the compressed output
     * goes to asyncPutImageIcve.
     */
    public void zipPicIcve(File file) {
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (getView() == null) {
                            return;
                        }
                        getView().uploadStart();

                    }

                    @Override
                    public void onSuccess(File file) {
                        asyncPutImageIcve(fileName, file.getAbsolutePath());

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
     * Like zipPic, but the compressed result goes to asyncPutImageExam.
     */
    private void zipPicExam(File file) {
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (getView() == null) {
                            return;
                        }
                        getView().uploadStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        asyncPutImageExam(fileName, file.getAbsolutePath());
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
     * Exam counterpart of asyncPutImageIcve, with the same key format, MD5 header, callback body
     * and result checks. Bucket, space, identity and callback URL come from OSSExamWrapper, so
     * that entity must be set first.
     */
    public void asyncPutImageExam(String objectKey, String localFile) {
        File file = new File(localFile);
        if (!file.exists()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().uploadStart();

        PutObjectRequest put = new PutObjectRequest(OSSExamWrapper.getInstance().getEntity().getBucket(), OSSExamWrapper.getInstance().getEntity().getSpace() + "/" + System.currentTimeMillis() + "-" + objectKey, localFile);
        Log.e(TAG, "Bucket: " + OSSExamWrapper.getInstance().getEntity().getBucket());
        Log.e(TAG, "obj: " + put.getObjectKey());
        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(localFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        OssEntity entity = OSSExamWrapper.getInstance().getEntity();
        Log.e("url", entity.getSpace());

        HashMap<String, String> callbackParam = new HashMap<>();
        String callbackBody =
                "bucket=${bucket}" +
                        "&key=${object}" +
                        "&md5=${etag}" +
                        "&size=${size}" +
                        "&mimeType=${mimeType}" +
                        "&identity=" + entity.getIdentity() +
                        "&space=" + entity.getSpace();
        callbackParam.put("callbackUrl", entity.getCallbackUrl());
        callbackParam.put("callbackBody", callbackBody);
        LogUtils.iTag(TAG, "Post 参数: " + callbackBody + "文件地址:" + file.getAbsolutePath());
        put.setCallbackParam(callbackParam);


        // Same percentage as in the lambda versions, written here as an anonymous
        // OSSProgressCallback.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (getView() == null) {
                    return;
                }
                int progress = (int) (100 * currentSize / totalSize);
                getView().uploading(progress);
            }
        });
        // Without an exam client the view gets an error and no put is sent.
        if (OSSExamWrapper.getInstance().getClient() == null) {
            if (getView() == null) {
                return;
            }
            getView().uploadError("上传失败");
            return;
        }
        task = OSSExamWrapper.getInstance().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e(TAG, "onSuccess: ");
                String serverCallbackReturnBody = result.getServerCallbackReturnBody();
                LogUtils.iTag("asyncPutImageExam", "callback 参数: " + serverCallbackReturnBody);

                Gson gson = new Gson();
                BeanUploadedValue value = gson.fromJson(serverCallbackReturnBody, BeanUploadedValue.class);
                if (value == null || value.getUrl() == null || !value.getUrl().contains(".")) {
                    Observable.just("文件格式错误")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                if (getView() == null) {
                                    return;
                                }
                                getView().uploadError(s);
                            });
                    return;
                }
                // Same exact, case-sensitive extension comparison as on the icve path.
                if (docType.compareTo(getFileType(value.getUrl())) != 0) {
                    Observable.just("文件格式发送异常")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                if (getView() == null) {
                                    return;
                                }
                                getView().uploadError("文件格式发送过程中发生异常");
                            });
                    return;
                }

                Observable.just(value)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(bean -> {
                            if (getView() == null) {
                                return;
                            }

                            // Success depends on a non-empty md5, as on the other two paths.
                            if (!TextUtils.isEmpty(value.getMd5())) {
                                value.setDocType(docType);
                                value.setTitle(fileName);
                                getView().uploadSuccess(value);
                            } else {
                                getView().uploadError(value.getMsg());
                            }
                        });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String errorText = "";
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    Log.e(TAG, "onFailure: " + clientException.getMessage());
                    errorText = "上传失败,请检查您的网络";
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e(TAG, "onFailure: " + serviceException.getMessage());
                    // Clearing the exam client makes the next simpleExamUploadFile request a new
                    // exam signature.
                    OSSExamWrapper.getInstance().setClient(null);
                    errorText = "上传失败重新尝试";
                }
                String finalErrorText = errorText;
                Observable.just(finalErrorText)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            if (getView() == null) {
                                return;
                            }
                            getView().uploadError(s);
                        });
            }
        });
    }

    /**
     * Upload through OSSWrapper. Unlike the other two paths, a missing view does not stop it: the
     * put still goes out and only the view calls are skipped.
     */
    public void asyncPutImage(String objectKey, String localFile) {
        File file = new File(localFile);
        if (!file.exists()) {
            return;
        }
        if (getView() != null) {
            getView().uploadStart();
        }

        // Uses the same space/millis-objectKey key format, read from OSSWrapper's entity, which
        // simpleUploadFile builds from a code-1 response before calling here.
        PutObjectRequest put = new PutObjectRequest(OSSWrapper.getInstance().getEntity().getBucket(), OSSWrapper.getInstance().getEntity().getSpace() + "/" + System.currentTimeMillis() + "-" + objectKey, localFile);
        Log.e(TAG, "obj: " + put.getObjectKey());
        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(localFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        OssEntity entity = OSSWrapper.getInstance().getEntity();
        Log.e("url", entity.getSpace());

        HashMap<String, String> callbackParam = new HashMap<>();
        String callbackBody =
                "bucket=${bucket}" +
                        "&key=${object}" +
                        "&md5=${etag}" +
                        "&size=${size}" +
                        "&mimeType=${mimeType}" +
                        "&identity=" + entity.getIdentity() +
                        "&space=" + entity.getSpace();
        callbackParam.put("callbackUrl", entity.getCallbackUrl());
        callbackParam.put("callbackBody", callbackBody);
        Log.e(TAG, "Post 参数: " + callbackBody + "文件地址:" + file.getAbsolutePath());

        put.setCallbackParam(callbackParam);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (getView() == null) {
                return;
            }
            int progress = (int) (100 * currentSize / totalSize);
            getView().uploading(progress);
        });
        // Without a client only the error is reported, and only if a view is attached.
        if (OSSWrapper.getInstance().getClient() == null) {
            if (getView() != null) {
                getView().uploadError("上传失败");
            }
            return;
        }
        task = OSSWrapper.getInstance().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e(TAG, "onSuccess: ");
                String serverCallbackReturnBody = result.getServerCallbackReturnBody();
                LogUtils.iTag("asyncPutImage", "callback 参数: " + serverCallbackReturnBody);

                Gson gson = new Gson();
                BeanUploadedValue value = gson.fromJson(serverCallbackReturnBody, BeanUploadedValue.class);
                if (value == null || value.getUrl() == null || !value.getUrl().contains(".")) {
                    Observable.just("文件格式错误")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                if (getView() == null) {
                                    return;
                                }
                                getView().uploadError(s);
                            });
                    return;
                }
                if (docType.compareTo(getFileType(value.getUrl())) != 0) {
                    Observable.just("文件格式发送异常")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                if (getView() == null) {
                                    return;
                                }
                                getView().uploadError("文件格式发送过程中发生异常");
                            });
                    return;
                }
                // Success is delivered through a BaseObserver tied to the view, instead of a plain
                // lambda, and is still subscribed on the main thread.
                Observable.just(value)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<>(getView(), bean -> {
                            if (getView() == null) {
                                return;
                            }
                            if (!TextUtils.isEmpty(value.getMd5())) {
                                value.setDocType(docType);
                                value.setTitle(fileName);
                                getView().uploadSuccess(value);
                            } else {
                                getView().uploadError(value.getMsg());
                            }
                        }));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e(TAG, "onFailure: ");
                String errorText = "";
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    Log.e(TAG, "onFailure: " + clientException.getMessage());
                    errorText = "上传失败,请检查您的网络";
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e(TAG, "onFailure: " + serviceException.getMessage());
                    // Clearing OSSWrapper's client makes the next simpleUploadFile request a new
                    // STS signature.
                    OSSWrapper.getInstance().setClient(null);
                    errorText = "上传失败重新尝试";
                }
                String finalErrorText = errorText;
                Observable.just(finalErrorText)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            if (getView() == null) {
                                return;
                            }
                            getView().uploadError(s);
                        });
            }
        });
    }

    /**
     * Returns the text after the last dot of url; for example, "a/b/1-a.pdf" gives "pdf". Every
     * caller first checks that the URL contains a dot, so lastIndexOf is never -1 here.
     */
    private String getFileType(String url) {
        return url.substring(url.lastIndexOf(".") + 1);
    }

    /**
     * Latest started put, or null if none has started; this class never cancels it itself.
     */
    public OSSAsyncTask getTask() {
        return task;
    }
}

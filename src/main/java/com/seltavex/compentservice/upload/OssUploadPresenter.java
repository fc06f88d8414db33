/*
 * Uploads a user-picked file to Alibaba OSS using one of three singleton client holders:
 * OSSWrapper, OSSExamWrapper or OSSIcveWrapper. Each simple*UploadFile method first checks the
 * file extension against an allowed list. It then runs an Rx chain that either fetches new STS
 * credentials through OssService or emits an empty OssEntity, so the existing client is used as it
 * is. Next it routes the file through Luban compression (zip*) or straight to the matching
 * asyncPut* method. Those put methods send one PutObjectRequest with an OSS server callback and
 * parse the callback reply into a BeanUploadedValue for the view. The wrappers' client and entity
 * are shared across uploads, and a service failure clears the client so the next upload must fetch
 * credentials again.
 */
package com.seltavex.compentservice.upload;

import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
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
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.upload.oss.OSSExamWrapper;
import com.seltavex.compentservice.upload.oss.OSSIcveWrapper;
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
 * Presenter for OssUploadContract.IView. The view can detach while a credential request, a
 * compression or an OSS upload is still running, so each asynchronous callback below checks
 * getView() again before touching it.
 */
public class OssUploadPresenter extends BasePresenterImpl<OssUploadContract.IView> implements OssUploadContract.IPresenter {
    public static final int UPLOAD_REQUEST_CODE = 4659;
    /**
     * Holds the OSSAsyncTask from the most recent asyncPutObject call made by any of the three put
     * methods. Each new upload overwrites it, so getTask exposes only the latest one.
     */
    private OSSAsyncTask task;
    /**
     * Backing list for isFileTypeIsLegal. Each check appends the full list from
     * BaseApplication.getArrayStringList() again and then tests membership against everything
     * gathered so far.
     */
    ArrayList<String> typeList = new ArrayList<>();

    /**
     * The simple*UploadFile methods set these three fields. The put methods and their callbacks
     * use their own parameters and locals instead.
     */
    private String fileName;
    private String docType;
    private File mFile;

    /**
     * Membership uses ArrayList.contains, which means String.equals, so the match is exact and
     * case-sensitive. "JPG" passes only if the list holds "JPG", not just "jpg".
     */
    public boolean isFileTypeIsLegal(String type) {
        typeList.addAll(BaseApplication.getArrayStringList());
        return typeList.contains(type);
    }

    public static final String TAG = "OssUploadPresenter";

    /**
     * Entry point for the general bucket. It validates the extension, makes sure OSSWrapper has a
     * usable client, and then hands the file to zipPic or asyncPutImage.
     */
    @Override
    public void simpleUploadFile(File file) {
        // With no attached view there is nobody to report to, so the call returns before any state
        // is touched or any request is made.
        if (mView==null){
            return;
        }
        this.fileName = file.getName();
        // The type is the text after the last '.'. For "a.b.PDF" that gives "PDF". With no dot,
        // lastIndexOf gives -1, so the +1 makes it substring(0), and "README" is used whole as the
        // type.
        this.docType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // The extension is rejected before any network work, so an unsupported file never triggers
        // a credential request.
        if (!isFileTypeIsLegal(docType)) {
            if (getView() == null) {return;}
            getView().uploadError("不支持的文件格式");
            return;
        }

        // Upload state is also kept in fields, but the async callbacks work from the file passed
        // in, so starting another upload before this one finishes does not change what they see.
        this.mFile = file;


        // A single dummy item starts the chain so that the choice of credentials happens inside
        // flatMap. That puts it under the same lifecycle binding, exception transformer and
        // scheduler transformer as the STS request.
        Observable.just(1)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .flatMap(integer -> {

                    // No client has been built yet, either on the first upload or after a service
                    // failure cleared it, so STS credentials must be fetched before anything can
                    // be sent.
                    if (OSSWrapper.getInstance().getClient() == null) {

                        return RetrofitClient.getInstance().create(OssService.class)
                                .getSTSAssumeSignature();

                    }

                    // The stored entity's expiration string is parsed with the given pattern. When
                    // comparisonTime returns true, the credentials are fetched again rather than
                    // reused.
                    boolean isOverTime = DateTimeFormatUtil.comparisonTime(OSSWrapper.getInstance().getEntity().getExpiration(), "yyyy-MM-dd HH:mm:ss");
                    if (isOverTime) {

                        return RetrofitClient.getInstance().create(OssService.class)
                                .getSTSAssumeSignature();
                    }
                    // A client exists and has not been judged expired, so a blank OssEntity goes
                    // downstream instead of a network result. The subscriber tells the two cases
                    // apart by the access key id.
                    return Observable.just(new OssEntity());
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<OssEntity>(getView(), ossEntity -> {
                    // The STS request may finish after the view has gone, so nothing further
                    // happens in that case.
                    if (getView() == null) return;
                    Log.e(TAG, "onNext: " + Thread.currentThread().getName());
                    // An entity with no access key id carries no new credentials. The upload then
                    // goes ahead with whatever client OSSWrapper already holds, without calling
                    // build.
                    if (TextUtils.isEmpty(ossEntity.getAccessKeyId())) {
                        if (FileUtils.isVideoFile(file.getName()) == 1) {
                            // Files whose name makes isVideoFile return 1 go through Luban first.
                            // The compressed copy, not file, is what gets sent.
                            zipPic(file);
                        } else {
                            asyncPutImage(file.getName(), file.getAbsolutePath());
                        }
                        return;
                    }
                    // Code 1 marks a good STS reply. build replaces the wrapper's client and
                    // entity with the fresh credentials before the upload, so asyncPutImage reads
                    // the new bucket, space and callback URL.
                    if (ossEntity.getCode() == 1) {
                        //成功
                        OSSWrapper.getInstance().build(ossEntity);
                        if (FileUtils.isVideoFile(file.getName()) == 1) {
                            zipPic(file);
                        } else {
                            asyncPutImage(file.getName(), file.getAbsolutePath());
                        }
                    } else {
                        // A failed STS reply only calls showMessage. uploadError is not called on
                        // this path.
                        getView().showMessage("上传失败");
                    }
                }));


    }

    /**
     * Same flow as simpleUploadFile, but against OSSExamWrapper and getExamSTSAssumeSignature,
     * with zipPicExam or asyncPutImageExam as the upload step.
     */
    @Override
    public void simpleExamUploadFile(File file) {
        if (mView==null){
            return;
        }
        // A null file is reported to the view as a message and stops here, before getName would be
        // called on it.
        if (file == null) {
            if (getView() != null)
                getView().showMessage("file not exist");
            return;
        }
        this.fileName = file.getName();
        this.docType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (!isFileTypeIsLegal(docType)) {
            if (getView() == null) {return;}
            getView().uploadError("不支持的文件格式");
            return;
        }

        this.mFile = file;


        Observable.just(1)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .flatMap(integer -> {

                    // Credentials for the exam bucket are held separately in OSSExamWrapper, so a
                    // valid general client does not spare this request.
                    if (OSSExamWrapper.getInstance().getClient() == null) {

                        return RetrofitClient.getInstance().create(OssService.class)
                                .getExamSTSAssumeSignature();

                    }

                    // The expiry check reads OSSExamWrapper's own entity, which build sets when
                    // the exam STS reply succeeds.
                    boolean isOverTime = DateTimeFormatUtil.comparisonTime(OSSExamWrapper.getInstance().getEntity().getExpiration(), "yyyy-MM-dd HH:mm:ss");
                    if (isOverTime) {

                        return RetrofitClient.getInstance().create(OssService.class)
                                .getExamSTSAssumeSignature();
                    }
                    return Observable.just(new OssEntity());
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<OssEntity>(getView(), ossEntity -> {
                    if (getView() == null) return;
                    Log.e(TAG, "onNext: " + Thread.currentThread().getName());
                    // A blank entity means the current exam client is reused, and the file goes to
                    // the exam compression or upload path.
                    if (TextUtils.isEmpty(ossEntity.getAccessKeyId())) {
                        if (FileUtils.isVideoFile(file.getName()) == 1) {
                            zipPicExam(file);
                        } else {
                            asyncPutImageExam(file.getName(), file.getAbsolutePath());
                        }
                        return;
                    }
                    if (ossEntity.getCode() == 1) {
                        //成功
                        OSSExamWrapper.getInstance().build(ossEntity);
                        if (FileUtils.isVideoFile(file.getName()) == 1) {
                            zipPicExam(file);
                        } else {
                            asyncPutImageExam(file.getName(), file.getAbsolutePath());
                        }
                    } else {
                        getView().showMessage("上传失败");
                    }
                }));
    }

    /**
     * Icve variant of the same flow, using OSSIcveWrapper. Its STS request is parameterised with
     * Constant.getUserId().
     */
    @Override
    public void simpleIcveUploadFile(File file) {
        if (mView==null){
            return;
        }
        // Unlike the exam variant, a null file here returns silently with no message to the view.
        if (file == null) {
            return;
        }
        this.fileName = file.getName();
        this.docType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (!isFileTypeIsLegal(docType)) {
            if (getView() == null) {return;}
            getView().uploadError("不支持的文件格式");
            return;
        }

        this.mFile = file;


        Observable.just(1)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .flatMap(integer -> {

                    if (OSSIcveWrapper.getInstance().getClient() == null) {

                        // The Icve signature request passes the current user id, so the
                        // credentials fetched are tied to that user.
                        return RetrofitClient.getInstance().create(OssService.class)
                                .getIcveSTSAssumeSignature(Constant.getUserId());

                    }

                    // As in the other two entry points, a true result from comparisonTime on the
                    // stored expiration forces a new STS request with the user id.
                    boolean isOverTime = DateTimeFormatUtil.comparisonTime(OSSIcveWrapper.getInstance().getEntity().getExpiration(), "yyyy-MM-dd HH:mm:ss");
                    if (isOverTime) {

                        return RetrofitClient.getInstance().create(OssService.class)
                                .getIcveSTSAssumeSignature(Constant.getUserId());
                    }
                    return Observable.just(new OssEntity());
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<OssEntity>(getView(), ossEntity -> {
                    if (getView() == null) return;
                    KLog.e(TAG, "onNext: " + Thread.currentThread().getName());
                    // With no new credentials, the upload uses the Icve client built on an earlier
                    // successful reply.
                    if (TextUtils.isEmpty(ossEntity.getAccessKeyId())) {
                        if (FileUtils.isVideoFile(file.getName()) == 1) {
                            zipPicIcve(file);
                        } else {
                            asyncPutImageIcve(file.getName(), file.getAbsolutePath());
                        }
                        return;
                    }
                    if (ossEntity.getCode() == 1) {
                        //成功
                        OSSIcveWrapper.getInstance().build(ossEntity);
                        if (FileUtils.isVideoFile(file.getName()) == 1) {
                            zipPicIcve(file);
                        } else {
                            asyncPutImageIcve(file.getName(), file.getAbsolutePath());
                        }
                    } else {
                        getView().showMessage("上传失败");
                    }
                }));
    }

    /**
     * Sends one local file to the Icve bucket. fileName supplies the object key suffix and the
     * type to verify, and localFile is the bytes actually sent, which after compression is Luban's
     * output.
     */
    public void asyncPutImageIcve(String fileName, final String localFile) {
        // The expected type comes from fileName, not localFile, so a compressed upload is checked
        // against the original extension.
        final String docType = fileName.substring(fileName.lastIndexOf(".") + 1);
        // 构造上传请求

        File file = new File(localFile);
        // A missing local file ends the upload with no uploadStart and no error reported to the
        // view.
        if (!file.exists()) {
            return;
        }
        if (getView() == null) {return;}
        // For compressed images, zipPicIcve's onStart has already called uploadStart, so the view
        // receives it a second time here.
        getView().uploadStart();
        // Object key is space + "/" + current millis + "-" + fileName. For example, space "docs"
        // at 1234 ms with "a.pdf" gives "docs/1234-a.pdf". The time prefix keeps uploads of the
        // same name from sharing a key unless they start in the same millisecond.
        PutObjectRequest put = new PutObjectRequest(OSSIcveWrapper.getInstance().getEntity().getBucket(),
                OSSIcveWrapper.getInstance().getEntity().getSpace() + "/" + System.currentTimeMillis() + "-" + fileName, localFile);
        KLog.e(TAG, "Bucket: " + OSSIcveWrapper.getInstance().getEntity().getBucket());
        KLog.e(TAG, "obj: " + put.getObjectKey());
        ObjectMetadata metadata = new ObjectMetadata();
        // The content type is fixed as application/octet-stream for every extension.
        metadata.setContentType("application/octet-stream");
        try {

            // The Base64 MD5 of the local file goes into the Content-MD5 metadata. If reading the
            // file throws an IOException, the trace is printed and the request goes out without
            // that header.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(localFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        // The entity is read once so that the callback URL, identity and space in the callback all
        // come from the same set of credentials.
        final OssEntity ossEntity = OSSIcveWrapper.getInstance().getEntity();
        Log.e("url", ossEntity.getSpace());
        HashMap<String, String> map = new HashMap<>();
        // The ${bucket}, ${object}, ${etag}, ${size} and ${mimeType} placeholders are OSS callback
        // system variables that the OSS server fills in when it posts this body to callbackUrl.
        // identity and space are appended literally from the entity.
        String callbackBody = "bucket=${bucket}&key=${object}&md5=${etag}&size=${size}&mimeType=${mimeType}" +
                "&identity=" + ossEntity.getIdentity() +
                "&space=" + ossEntity.getSpace();

        map.put("callbackUrl", ossEntity.getCallbackUrl());
        map.put("callbackBody", callbackBody);
        KLog.e(TAG, "Post 参数: " + callbackBody +
                "文件地址:" + file.getAbsolutePath());
        // With callback parameters set, OSS calls the callback URL after storing the object, and
        // the reply from that URL comes back as the server callback return body read in onSuccess.
        put.setCallbackParam(map);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                if (getView() == null) {return;}
                // Multiplying before dividing keeps the percentage from collapsing to zero in long
                // arithmetic. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                int progress = (int) (100 * currentSize / totalSize);
                getView().uploading(progress);
            }
        });

        // 异步上传
        if (OSSIcveWrapper.getInstance().getClient() == null) {
            if (getView() == null) {return;}
            getView().uploadError("上传失败");
            return;
        }
        // asyncPutObject returns at once. The completion callbacks below run later, and each view
        // update is routed through an Observable to reach the main thread.
        task = OSSIcveWrapper.getInstance().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                KLog.e(TAG, "onSuccess: ");
                String json_back_value = result.getServerCallbackReturnBody();
                KLog.e(TAG, "callback 参数: " + json_back_value);
                // The callback reply is parsed as JSON. A null reply body makes Gson return null,
                // which the next check treats as a format error.
                final BeanUploadedValue value = new Gson().fromJson(json_back_value, BeanUploadedValue.class);
                // The URL must exist and contain a dot, because getFileType takes the text after
                // the last dot as the stored file's extension.
                if (value == null || value.getUrl() == null || !value.getUrl().contains(".")) {
                    // subscribeOn(mainThread) on a just() source makes the emission, and so the
                    // view call, run on the Android main thread.
                    Observable.just("文件格式错误")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (getView() == null) {return;}
                                    getView().uploadError(s);
                                }
                            });
                    return;
                }
                // The extension of the returned URL must equal the local one exactly. For example,
                // local "a.png" with a URL ending "x.png" passes, while a URL ending "x.PNG" or
                // "x.jpg" is reported as an error.
                if (docType.compareTo(getFileType(value.getUrl())) != 0) {
                    Observable.just("文件格式发送异常")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (getView() == null) {return;}
                                    getView().uploadError("文件格式发送过程中发生异常");
                                }
                            });
                    return;
                }
                // Unlike the two error paths, delivery of the success result is bound to the
                // presenter's lifecycle and wrapped by the exception transformer.
                Observable.just(value)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new Consumer<BeanUploadedValue>() {
                            @Override
                            public void accept(BeanUploadedValue beanUploadedValue) throws Exception {
                                if (getView() == null) {return;}
                                // A non-empty md5 in the callback reply is taken as success. The
                                // view then receives the parsed value with docType and title
                                // filled in from the local name. Otherwise it gets the server's
                                // msg as the error.
                                if (!TextUtils.isEmpty(value.getMd5())) {
                                    value.setDocType(docType);
                                    // Title is the name passed to this method, which callers give
                                    // as the original selected file's name.
                                    value.setTitle(fileName);
                                    getView().uploadSuccess(value);
                                } else {
                                    getView().uploadError(value.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The error text starts empty. The service branch runs after the client branch, so
                // when both exceptions are present the service message is the one shown.
                String error = "";
                if (clientException != null) {
                    // 本地异常如网络异常等

                    clientException.printStackTrace();
                    Log.e(TAG, "onFailure: " + clientException.getMessage());
                    error = "上传失败,请检查您的网络";
                }
                if (serviceException != null) {
                    // 服务异常
                    // 设置client 为空，下次上传再次获取sts 文件签名
                    OSSIcveWrapper.getInstance().setClient(null);

                    Log.e(TAG, "onFailure: " + serviceException.getMessage());
                    error = "上传失败重新尝试";
                }
                final String finalError = error;
                Observable.just(finalError)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if (getView() == null) {return;}
                                // The view gets finalError, which is the text worked out above,
                                // whichever branch set it.
                                getView().uploadError(finalError);
                            }
                        });
            }
        });

    }

    /**
     * Compresses the file with Luban and then uploads the result to the general bucket via
     * asyncPutImage. Any compression failure is reported to the view together with the throwable's
     * message.
     */
    public void zipPic(File file) {
        // The name is captured now because the onSuccess parameter, also called file, is Luban's
        // output and shadows this one.
        final String originalName = file.getName();
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (getView() == null) {return;}
                        // uploadStart is sent when compression begins, so the view shows activity
                        // during the compression step as well.
                        getView().uploadStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // This passes the original file's name, so the object key keeps it and
                        // not Luban's output name.
                        asyncPutImage(originalName, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) {return;}
                        // The Luban error message is appended to the fixed text, so the view sees
                        // the cause along with the prompt to choose again.
                        getView().uploadError("图片压缩失败，请重新选择" + throwable.getMessage());
                    }
                }).launch();


    }
    /**
     * Icve version of zipPic. The compressed output goes to asyncPutImageIcve under the original
     * file's name.
     */
    public void zipPicIcve(File file) {
        final String originalName = file.getName();
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (getView() == null) {return;}
                        getView().uploadStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Passing originalName keeps the Icve object key and the type check based
                        // on the picked file rather than on Luban's output name.
                        asyncPutImageIcve(originalName, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) {return;}
                        getView().uploadError("图片压缩失败，请重新选择" + throwable.getMessage());
                    }
                }).launch();


    }
    /**
     * Exam version of zipPic. It follows the same start, success and error handling as the other
     * two compression methods.
     */
    public void zipPicExam(File file) {
        final String originalName = file.getName();
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (getView() == null) {return;}
                        getView().uploadStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Same as zipPic, but the compressed output goes to the exam bucket and
                        // client.
                        asyncPutImageExam(originalName, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) {return;}
                        getView().uploadError("图片压缩失败，请重新选择" + throwable.getMessage());
                    }
                }).launch();


    }
    /**
     * 通过AsyncTask异步上传
     */
    public void asyncPutImageExam(String fileName, final String localFile) {
        // Exam twin of asyncPutImageIcve. Bucket, space, identity and callback URL come from
        // OSSExamWrapper's entity, and a service failure clears only the exam client.
        final String docType = fileName.substring(fileName.lastIndexOf(".") + 1);
        // 构造上传请求

        File file = new File(localFile);
        // A missing local file returns silently, so the view gets neither uploadStart nor an
        // error.
        if (!file.exists()) {
            return;
        }
        if (getView() == null) {return;}
        getView().uploadStart();
        // Object key follows the same space/millis-name pattern, using the exam entity's space.
        PutObjectRequest put = new PutObjectRequest(OSSExamWrapper.getInstance().getEntity().getBucket(),
                OSSExamWrapper.getInstance().getEntity().getSpace() + "/" + System.currentTimeMillis() + "-" + fileName, localFile);
        KLog.e(TAG, "Bucket: " + OSSExamWrapper.getInstance().getEntity().getBucket());
        KLog.e(TAG, "obj: " + put.getObjectKey());
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {

            // If the MD5 cannot be computed, the request is still sent, just without Content-MD5
            // metadata.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(localFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        final OssEntity ossEntity = OSSExamWrapper.getInstance().getEntity();
        Log.e("url", ossEntity.getSpace());
        HashMap<String, String> map = new HashMap<>();
        String callbackBody = "bucket=${bucket}&key=${object}&md5=${etag}&size=${size}&mimeType=${mimeType}" +
                "&identity=" + ossEntity.getIdentity() +
                "&space=" + ossEntity.getSpace();

        map.put("callbackUrl", ossEntity.getCallbackUrl());
        map.put("callbackBody", callbackBody);
        KLog.e(TAG, "Post 参数: " + callbackBody +
                "文件地址:" + file.getAbsolutePath());
        put.setCallbackParam(map);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                if (getView() == null) {return;}
                // Same percentage formula as the other put methods, computed in long arithmetic
                // before the cast to int.
                int progress = (int) (100 * currentSize / totalSize);
                getView().uploading(progress);
            }
        });

        // 异步上传
        if (OSSExamWrapper.getInstance().getClient() == null) {
            if (getView() == null) {return;}
            getView().uploadError("上传失败");
            return;
        }
        task = OSSExamWrapper.getInstance().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                KLog.e(TAG, "onSuccess: ");
                String json_back_value = result.getServerCallbackReturnBody();
                KLog.e(TAG, "callback 参数: " + json_back_value);
                // Gson parses the exam callback reply. A null value, a missing URL or a URL with
                // no dot all lead to the format-error path.
                final BeanUploadedValue value = new Gson().fromJson(json_back_value, BeanUploadedValue.class);
                if (value == null || value.getUrl() == null || !value.getUrl().contains(".")) {
                    Observable.just("文件格式错误")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (getView() == null) {return;}
                                    getView().uploadError(s);
                                }
                            });
                    return;
                }
                // The extension of the returned URL must match the original file's extension
                // exactly, including case.
                if (docType.compareTo(getFileType(value.getUrl())) != 0) {
                    Observable.just("文件格式发送异常")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (getView() == null) {return;}
                                    getView().uploadError("文件格式发送过程中发生异常");
                                }
                            });
                    return;
                }
                Observable.just(value)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new Consumer<BeanUploadedValue>() {
                            @Override
                            public void accept(BeanUploadedValue beanUploadedValue) throws Exception {
                                if (getView() == null) {return;}
                                // A non-empty md5 means the exam upload succeeded. Its docType and
                                // title are then set from the local name before reaching the view.
                                if (!TextUtils.isEmpty(value.getMd5())) {
                                    value.setDocType(docType);
                                    value.setTitle(fileName);
                                    getView().uploadSuccess(value);
                                } else {
                                    getView().uploadError(value.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String error = "";
                if (clientException != null) {
                    // 本地异常如网络异常等

                    clientException.printStackTrace();
                    Log.e(TAG, "onFailure: " + clientException.getMessage());
                    error = "上传失败,请检查您的网络";
                }
                if (serviceException != null) {
                    // 服务异常
                    // 设置client 为空，下次上传再次获取sts 文件签名
                    OSSExamWrapper.getInstance().setClient(null);

                    Log.e(TAG, "onFailure: " + serviceException.getMessage());
                    error = "上传失败重新尝试";
                }
                final String finalError = error;
                Observable.just(finalError)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if (getView() == null) {return;}
                                getView().uploadError(finalError);
                            }
                        });
            }
        });

    }


    /**
     * 通过AsyncTask异步上传
     */
    public void asyncPutImage(String fileName, final String localFile) {
        // General-bucket upload using OSSWrapper's client and entity. It builds the same key,
        // metadata and callback as the other two put methods.
        final String docType = fileName.substring(fileName.lastIndexOf(".") + 1);
        // 构造上传请求

        File file = new File(localFile);
        if (!file.exists()) {
            return;
        }
        // Unlike the exam and Icve versions, a detached view does not stop this method: it skips
        // uploadStart and still builds and sends the request.
        if (getView() != null) {
            getView().uploadStart();
        }
        // Key pattern space/millis-fileName, taken from OSSWrapper's entity, which build has
        // refreshed if new credentials were just fetched.
        PutObjectRequest put = new PutObjectRequest(OSSWrapper.getInstance().getEntity().getBucket(),
                OSSWrapper.getInstance().getEntity().getSpace() + "/" + System.currentTimeMillis() + "-" + fileName, localFile);
        KLog.e(TAG, "obj: " + put.getObjectKey());
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {

            // MD5 failure is only printed, and the upload continues without the header.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(localFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        final OssEntity ossEntity = OSSWrapper.getInstance().getEntity();
        Log.e("url", ossEntity.getSpace());
        HashMap<String, String> map = new HashMap<>();
        String callbackBody = "bucket=${bucket}&key=${object}&md5=${etag}&size=${size}&mimeType=${mimeType}" +
                "&identity=" + ossEntity.getIdentity() +
                "&space=" + ossEntity.getSpace();

        map.put("callbackUrl", ossEntity.getCallbackUrl());
        map.put("callbackBody", callbackBody);
        KLog.e(TAG, "Post 参数: " + callbackBody +
                "文件地址:" + file.getAbsolutePath());
        put.setCallbackParam(map);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                if (getView() == null) {return;}
                // Progress in whole percent, e.g. 300 of 1200 bytes gives 30000 / 1200 = 25.
                int progress = (int) (100 * currentSize / totalSize);
                getView().uploading(progress);
            }
        });

        // 异步上传
        if (OSSWrapper.getInstance().getClient() == null) {
            if (getView() == null) {return;}
            getView().uploadError("上传失败");
            return;
        }
        task = OSSWrapper.getInstance().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                KLog.e(TAG, "onSuccess: ");
                String json_back_value = result.getServerCallbackReturnBody();
                KLog.e(TAG, "callback 参数: " + json_back_value);
                // Parses the general bucket's callback reply. The checks that follow decide
                // between format error, type mismatch and the success delivery.
                final BeanUploadedValue value = new Gson().fromJson(json_back_value, BeanUploadedValue.class);
                if (value == null || value.getUrl() == null || !value.getUrl().contains(".")) {
                    Observable.just("文件格式错误")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (getView() == null) {return;}
                                    getView().uploadError(s);
                                }
                            });
                    return;
                }
                // An exact, case-sensitive comparison between the local extension and the
                // extension of the returned URL.
                if (docType.compareTo(getFileType(value.getUrl())) != 0) {
                    Observable.just("文件格式发送异常")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (getView() == null) {return;}
                                    getView().uploadError("文件格式发送过程中发生异常");
                                }
                            });
                    return;
                }
                Observable.just(value)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new BaseObserver<BeanUploadedValue>(getView(), new ObserverOnNext<BeanUploadedValue>() {
                            @Override
                            public void onNext(BeanUploadedValue beanUploadedValue) {
                                if (getView() == null) {return;}
                                // A non-empty md5 from the callback reply counts as success. An
                                // empty one passes the server's msg to uploadError.
                                if (!TextUtils.isEmpty(value.getMd5())) {
                                    value.setDocType(docType);
                                    value.setTitle(fileName);
                                    getView().uploadSuccess(value);
                                } else {
                                    getView().uploadError(value.getMsg());
                                }
                            }
                        }));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String error = "";
                if (clientException != null) {
                    // 本地异常如网络异常等

                    clientException.printStackTrace();
                    Log.e(TAG, "onFailure: " + clientException.getMessage());
                    error = "上传失败,请检查您的网络";
                }
                if (serviceException != null) {
                    // 服务异常
                    // 设置client 为空，下次上传再次获取sts 文件签名
                    OSSWrapper.getInstance().setClient(null);

                    Log.e(TAG, "onFailure: " + serviceException.getMessage());
                    error = "上传失败重新尝试";
                }
                final String finalError = error;
                Observable.just(finalError)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if (getView() == null) {return;}
                                getView().uploadError(finalError);
                            }
                        });
            }
        });
    }

    private String getFileType(String url) {
        int s = url.lastIndexOf(".") + 1;
        return url.substring(s);
    }

    /**
     * Null until one of the put methods has started an asyncPutObject call, and after that always
     * the most recent task.
     */
    public OSSAsyncTask getTask() {
        return task;
    }


}

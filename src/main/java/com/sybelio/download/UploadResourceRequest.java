/*
 * A single shared instance turns upload requests into signed parameters and runs at most one
 * upload per URL. getUploadResource resolves the URL, attaches cookies and validates the params.
 * Then, under the sUploading lock, it either adds the caller to a running task's observers or
 * signs the params and starts an UploadTask. That task reports back to this instance, which fans
 * each callback out to every observer stored for the URL and drops the entry on completion or
 * error.
 */
package com.sybelio.download;

import android.os.AsyncTask;
import android.os.Build;

import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.network.FileBody;
import com.sybelio.network.api.UploadApiParameter;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UploadResourceRequest implements GetResourcesObserver {

    public static interface BaseInfoRequest {
        boolean ifNeedAnd();

        String getBaseHost();

        String getCookies();

        String getSecretKey();
    }

    /**
     * Maps each upload URL to its task's last progress and observers; every read or write happens
     * inside synchronized(sUploading).
     */
    private static Map<String, TaskState> sUploading = new HashMap<String, TaskState>();
    // 饿汉式单例
    private static final UploadResourceRequest INSTANCE = new UploadResourceRequest();

    public static UploadResourceRequest getInstance() {
        return INSTANCE;
    }

    public void getUploadResource(BaseInfoRequest baseInfoRequest, String apiUrl,
                                  GetResourcesObserver uploadObserver, UploadApiParameter parameter) {


            UploadResourceParams uploadResourceParams = parameter.buildParameter();
            String url = "";
            // A URL beginning with "http" is used as is; anything else is treated as a path and
            // appended to the base host.
            if(apiUrl.startsWith("http")){
                url = apiUrl;
            }else{
                url = baseInfoRequest.getBaseHost().concat(apiUrl);
            }
            uploadResourceParams.setmUrl(url);
            uploadResourceParams.setmCookies(baseInfoRequest.getCookies());
            // Invalid params are logged and reported to this caller alone with status 5001;
            // nothing is registered in sUploading.
            if (uploadResourceParams == null || uploadResourceParams.isParamsInValid()) {
                uploadErrorInfo(uploadResourceParams);
                uploadObserver.onResourcesError("", new StatusMessage(5001));
                return;
            }

            synchronized (sUploading) {
                // A second request for a URL that is already uploading sends none of its own data:
                // it joins the running task's observers and is told the last stored progress at
                // once.
                if (sUploading.get(url) != null) {
                    // 已经下载，加入通知队列
                    sUploading.get(url).getObservers().add(uploadObserver);
                    uploadObserver.onProgress(sUploading.get(url).getProgress(), uploadResourceParams.getUrl());
                } else {
                    // Signing adds pairs to the params, so it has to finish before uploadResources
                    // passes them to the background task.
                    requestParameters(baseInfoRequest, uploadResourceParams);
                    uploadResources(uploadObserver, uploadResourceParams);
                }
            }


    }

    /**
     * Sorts the pairs in place and joins every non-file pair as name=value&, e.g. a=1&b=2&. The
     * final & is dropped unless ifNeedAnd() is true, giving a=1&b=2, and the MD5 of that string is
     * added as "sig".
     */
    private void requestParameters(BaseInfoRequest baseInfoRequest, UploadResourceParams params) {
        List<ContentBodyPair> list = params.getPostData();
        Collections.sort(list);
        StringBuffer buffer = new StringBuffer();
        if (list != null) {
            for (ContentBodyPair ms : list) {
                if (ms.getContentBody() instanceof FileBody) {
                    continue;
                }
                try {
                    buffer.append(ms.getName()).append("=");
                    buffer.append(ms.getContentBody().toString()).append("&");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 去掉末尾的 "&"
            if (!baseInfoRequest.ifNeedAnd() && buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            // sys, ver, channel and uuid are appended after the signature is computed, so they are
            // not part of the signed string.
            params.addStringPair("sig", NativeUtil.md5(buffer.toString()));
            params.addStringPair("sys", "android");
            params.addStringPair("ver", Utils.getVersionName(ContextProvider.getApplicationContext()));
            String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
            params.addStringPair("channel", channel);
            params.addStringPair("uuid", DeviceInfoManager.getDeviceInfo().getDeviceId());
        }
    }


    private UploadResourceRequest() {
    }

    /**
     * 错误回调处理 移除uploading队列 通知所有observer
     *
     * @param url
     * @param message
     */
    @Override
    public void onResourcesError(String url, StatusMessage message) {
        synchronized (sUploading) {
            if (sUploading.get(url) != null) {
                for (GetResourcesObserver observer : sUploading.get(url)
                        .getObservers()) {
                    observer.onResourcesError(url, message);
                }
                // Observers are notified while the lock is held; once the entry is removed, a
                // later request for the same URL starts a fresh upload instead of joining.
                sUploading.remove(url);
            }
        }
    }

    /**
     * 完成回调处理 移除uploading队列 通知所有Observer
     *
     * @param url
     * @param completedResource
     */
    @Override
    public void onResourcesCompleted(String url, CompletedResource completedResource) {
        synchronized (sUploading) {
            if (sUploading.get(url) != null) {
                for (GetResourcesObserver observer : sUploading.get(url).getObservers()) {
                    observer.onResourcesCompleted(url, completedResource);
                }
                sUploading.remove(url);
            }
        }
    }

    /**
     * 进度回调，修改Map中的Progress，通知所有Observer
     *
     * @param progress
     * @param resId
     */
    @Override
    public void onProgress(int progress, String resId) {
        synchronized (sUploading) {
            if (sUploading.get(resId) != null) {
                // This stored value is what a late joiner receives in getUploadResource.
                sUploading.get(resId).setProgress(progress);
                for (GetResourcesObserver observer : sUploading.get(resId).getObservers()) {
                    observer.onProgress(progress, resId);
                }
            }
        }
    }


    /**
     * Runs while getUploadResource holds the lock. The entry is put in the map before the task
     * starts, so the task's callbacks to this instance can find it.
     */
    private void uploadResources(GetResourcesObserver uploadObserver, UploadResourceParams urlAndPostData) {
        Set<GetResourcesObserver> tmpObservers = new HashSet<GetResourcesObserver>();
        tmpObservers.add(uploadObserver);
        synchronized (sUploading) {
            TaskState tmpState = new TaskState();
            tmpState.setProgress(0);
            tmpState.setObservers(tmpObservers);
            sUploading.put(urlAndPostData.getUrl(), tmpState);
        }
        UploadTask downloadTask = new UploadTask(this);
        // 增加并发实现，API11才开始有
        if (Build.VERSION.SDK_INT >= 11) {
            // The thread pool lets uploads to different URLs run in parallel; plain execute covers
            // platform versions below 11.
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlAndPostData);
        } else {
            downloadTask.execute(urlAndPostData);
        }
    }

    /**
     * Sends a single upload_files_error event whose "etc" value looks like
     * url=X_postData.size=3_cookies=present; any exception while logging is swallowed.
     */
    private void uploadErrorInfo(UploadResourceParams params){
        try {
            Map<String, Object> etcMap = new HashMap<>();
            String etcStr = "";
            if(params == null){
                etcStr += "uploadResourceParams=null";
                etcMap.put("etc", etcStr);
                LogHandlerManager.onEvent("upload_files", "upload_files_error", etcMap);
                return;
            }

            etcStr += "url=" + params.getUrl();
            if (params.getPostData() != null) {
                etcStr += "_postData.size=" + params.getPostData().size();
            }
            // 不记录cookie内容，只记录是否存在
            etcStr += "_cookies=" + (Utils.isStringEmpty(params.getCookies()) ? "empty" : "present");


            etcMap.put("etc", etcStr);
            LogHandlerManager.onEvent("upload_files", "upload_files_error", etcMap);

        }catch (Exception e){

        }
    }
}

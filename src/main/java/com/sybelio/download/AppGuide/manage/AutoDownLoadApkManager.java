/*
 * Singleton that fetches the download info for a guided app and either pre-downloads its APK
 * silently or runs an interactive download and install through an OperateDialog.
 * getDownLoadAppData is the silent path: after a successful response it downloads only on Wi-Fi,
 * with at least 15 MB free, when the package is not installed and the cached APK for the same URL
 * is missing. installCheck is the interactive path: it launches the app if installed, and
 * otherwise fetches the info and calls showDialog to offer install, an error or a download. Both
 * paths share mAppDownLoadInfo, the mIsAuto flag set by downApkUrl and the "guide_app_url"
 * preference that records the last verified URL. DownloadTask reports back through the
 * GetResourcesObserver callbacks, which branch on mIsAuto.
 */
package com.sybelio.download.AppGuide.manage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sybelio.download.AppGuide.Config.ParamsConfig;
import com.sybelio.download.AppGuide.request.AppDownLoadInfo;
import com.sybelio.download.AppGuide.request.AppDownLoadInfoApiParameter;
import com.sybelio.download.AppGuide.request.AppDownLoadInfoApiResponseData;
import com.sybelio.download.AppGuide.request.AppGuideDataParser;
import com.sybelio.download.AppGuide.request.AppGuideRequest;
import com.sybelio.download.CacheManager;
import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.DownloadTask;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.framework.R;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AutoDownLoadApkManager implements GetResourcesObserver {
    private YrLogger mYrLogger = new YrLogger("AutoDownLoadApkManager");

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AutoDownLoadApkManager mUpdateManager;
    /**
     * 请求信息
     */
    private AppDownLoadInfo mAppDownLoadInfo;


    /**
     * Used as the event category for every LogHandlerManager.onEvent call, and stays null until
     * initModule runs.
     */
    private String mModule;

    /**
     * 错误信息
     */
    private String mErrorInfo = "";


    /**
     * At most one task is tracked, and downApkUrl starts a new one only while this is null.
     */
    private DownloadTask mDownloadTask = null;

    /**
     * Chooses between silent handling and dialog handling in the download callbacks, and is set on
     * each downApkUrl call.
     */
    private boolean mIsAuto;

    /*
 * 下载完成文件
 */
    private File mFile;
    /**
     * Set only by installCheck, so the callbacks null-check it before updating the UI.
     */
    private OperateDialog operateDialog;

    /**
     * Supplies error strings and the mismatch toast, and is set by installCheck.
     */
    private Activity mActivity;

    /**
     * The synchronized static method takes the class lock, so two threads cannot each create an
     * instance.
     */
    public synchronized static AutoDownLoadApkManager getInstance() {
        if (mUpdateManager == null) {
            mUpdateManager = new AutoDownLoadApkManager();
        }
        return mUpdateManager;
    }

    public void initModule(String module){
        mModule=module;
    }

    /**
     * The lock covers only building and sending the request, while the listener runs later when
     * the response arrives.
     */
    public synchronized void getDownLoadAppData(String module) {
        initModule(module);
        AppGuideRequest<AppDownLoadInfoApiParameter, AppDownLoadInfoApiResponseData> Request = new AppGuideRequest<AppDownLoadInfoApiParameter, AppDownLoadInfoApiResponseData>
                (ParamsConfig.getRequestUrl(), new AppGuideDataParser(),
                        new ApiListener<AppGuideDataParser, ApiResponseData>() {
                            @Override
                            public void onApiError(int errorCode) {
                                // A failed request clears the info, so later MD5 checks compare
                                // against an empty digest and fail.
                                setAppDownLoadInfo(null);
                            }

                            @Override
                            public void onApiCompleted(ApiResponseData data) {
                                mYrLogger.i("onApiCompleted");
                                // A null response leaves any earlier info in place and downloads
                                // nothing.
                                if (data == null) {
                                    return;
                                }
                                if (data instanceof AppDownLoadInfoApiResponseData) {
                                    final AppDownLoadInfoApiResponseData updateData = (AppDownLoadInfoApiResponseData) data;
                                    setAppDownLoadInfo(
                                            updateData.getAppDownLoadInfo());
                                    // A successful response clears the error text, and a response
                                    // with no info stops here.
                                    mErrorInfo = "";
                                    if (mAppDownLoadInfo == null) {
                                        return;
                                    }
                                } else {
                                    return;
                                }

                                //判断是否是Wifi状态下
                                if (!NetworkUtils.isUsingWifiNetwork(
                                        ContextProvider.getApplicationContext())){
                                    // Reached when the device is not on Wi-Fi, so a silent
                                    // download never starts over mobile data.
                                    mYrLogger.i("onApiCompleted 非WiFi且SD小于5M不下载");
                                    return;
                                }
                                //SD卡剩余空间
                                double mSpace = Utils.getSDCARDAvailableSize();
                                //MB
                                mSpace = (mSpace / 1024) / 1024;
                                //判断SD卡存储是否小于15M
                                if (mSpace < 15) {
                                    // Reached when free space, treated as bytes and divided by
                                    // 1024 twice into MB, is under 15; e.g. 10,485,760 bytes is 10
                                    // MB and stops here.
                                    mYrLogger.i("onApiCompleted 非WiFi且SD小于5M不下载");
                                    return;
                                }
                                //判断是否已经安装
                                if (Utils.checkApkExist(ContextProvider.getApplicationContext(), ParamsConfig.getPkgName())) {
                                    // The app is already installed, so there is nothing to
                                    // pre-download.
                                    mYrLogger.i("onApiCompleted 已经安装 不下载");
                                    return;
                                }


                                //判断是否是最新版
                                String localApkUrl = SharedPreferencesManager
                                        .getString("shared_preferences_set","guide_app_url", "");
                                mYrLogger.i("onApiCompleted url="+mAppDownLoadInfo.getUrl());
                                mYrLogger.i("onApiCompleted localurl="+localApkUrl);

                                //判断是否是相同apk url，已经下载到本地则不重新下载

                                if (Utils.isStringEquals(mAppDownLoadInfo.getUrl(),
                                        localApkUrl)) {
                                    //判断本地apk文件是否已删除
                                    File file = CacheResource.getInstance().getCacheFile(mAppDownLoadInfo.getUrl());
                                    // The same URL was stored and its cached file is still there,
                                    // so the earlier download is reused.
                                    if (file != null && file.exists()) {
                                        mYrLogger.i("onApiCompleted 最新版并且 文件没有被删除 不下载");
                                        return;
                                    }
                                    // The same URL was stored but its file is gone, so control
                                    // falls through and the download starts again.
                                    mYrLogger.i("onApiCompleted 最新版文件被删除");
                                } else {
                                    // The server URL differs from the stored one, so the new APK
                                    // is downloaded in auto mode.
                                    mYrLogger.i("onApiCompleted 最新版  下载");
                                }

                                //下载服务器返回的apk url
                                downApkUrl(mAppDownLoadInfo.getUrl(), true);
                            }
                        });
        AppDownLoadInfoApiParameter parameter=new AppDownLoadInfoApiParameter();
        Request.request(parameter,false);
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public AppDownLoadInfo getAppDownLoadInfo() {
        return mAppDownLoadInfo;
    }

    public void setAppDownLoadInfo(AppDownLoadInfo appDownLoadInfo) {
        this.mAppDownLoadInfo = appDownLoadInfo;
    }

    /**
     * Resets both the error text and the info, after which isSameMD5 fails until new info arrives.
     */
    public void clearUpdateInfo() {
        mErrorInfo = "";
        mAppDownLoadInfo = null;
    }

    private void setAuto(boolean isAuto) {
        this.mIsAuto = isAuto;
    }

    /**
     * 下载apk 路径
     */
    public void downApkUrl(String url, boolean auto) {
        // Stale copies are deleted before the download starts, so the task cannot pick up an old
        // file for this URL.
        mYrLogger.i("downApkUrl");
        setAuto(auto);
        //同名前后不一样 判断本地有 删除本地
        File file = CacheResource.getInstance().getCacheFile(url);
        // Removes the CacheResource copy for this same URL.
        if (file != null && file.exists()) {
            file.delete();
        }

        File mapFile =CacheManager.getInstance().getCacheFile(url,false);
        // Also removes the CacheManager copy, looked up with the two-argument overload.
        if(mapFile != null && mapFile.exists()){
            mapFile.delete();
        }
        //自动下载时删除本地已保存url对应的文件
        if (auto){
            // In auto mode the APK of the previously stored URL is removed too, so an old
            // pre-download does not remain alongside the new one.
            String localApkUrl = SharedPreferencesManager
                    .getString("shared_preferences_set", "guide_app_url", "");
            File localFile =CacheResource.getInstance().getCacheFile(localApkUrl);
            if(localFile != null && localFile.exists()){
                localFile.delete();
            }
        }
        // If a task is already running, no new one starts, but the auto flag and the deletions
        // above have still taken effect.
        if (mDownloadTask == null) {
            mDownloadTask = new DownloadTask(this);
            mDownloadTask.execute(url);
            logEvent("download_recommend_start", "");
        }
    }

    @Override
    public void onResourcesCompleted(String fileUrl, CompletedResource resource) {
        mYrLogger.i("onResourcesCompleted "+fileUrl);
        logEvent("download_recommend_complete", "");
        // Silent mode: the URL is stored only when the file's MD5 matches the server value, so a
        // bad download leaves the old URL and is fetched again next time.
        if(mIsAuto){
            File file = resource == null ? null : resource.getCompleteFile();
            //清除下载任务
            cleanDownLoad();
            if (file != null && file.exists()) {
                if (isSameMD5(file.getAbsolutePath())) {
                    //下载成功，将url存储下来，以便于判断是否需要重新下载
                    SharedPreferencesManager.putString("shared_preferences_set",
                            "guide_app_url", fileUrl);
                }
            }
        }else{
            // Interactive mode: a finished file goes straight to install(fileUrl), which verifies
            // its MD5 before installing.
            mFile = resource == null ? null : resource.getCompleteFile();
            if (mFile != null && mFile.exists()){
                install(fileUrl);
            }
            // The reference is cleared without cancelling, since the task has already finished.
            this.mDownloadTask = null;
            if (operateDialog != null) {
                operateDialog.closeProgressdialog();
            }
        }
    }

    @Override
    public void onResourcesError(String fileUrl, StatusMessage errorMessage) {
        // The status code is logged as the event's error, e.g. 2004 becomes status_code "2004".
        logEvent("download_recommend_error", errorMessage.getStatusCode() + "");
        mYrLogger.e("onResourcesError "+fileUrl+" "+errorMessage.getStatusCode());
        // Silent downloads fail without any UI, and only the interactive path shows a message.
        if(!mIsAuto){
            String msg = "";
            switch (errorMessage.getStatusCode()) {
                case 2002:
                    // 空间不足
                    msg = mActivity.getString(R.string.framework_update_space_notenough);
                    break;
                case 2004:
                    // 文件不存在
                    msg = mActivity.getString(R.string.framework_src_file_not_found);
                    break;
                case 2007:
                    // 服务器连接超时
                    msg = mActivity.getString(R.string.framework_update_connection_timeout);
                    break;
                case 2005:
                    // 下载IO异常
                    msg = mActivity.getString(R.string.framework_update_donwload_ioexception);
                    break;
                // Any other code leaves msg empty, so the error dialog shows a blank message.
                default:
                    break;
            }

            if (operateDialog != null) {
                operateDialog.closeProgressdialog();
                operateDialog.showErrorDialog(msg);
            }
        }
        // Runs in both modes, so a failed task never blocks the next download.
        cleanDownLoad();
    }

    @Override
    public void onProgress(int progress, String fileUrl) {
        // Progress is shown only for interactive downloads.
        if(!mIsAuto){
            if (operateDialog != null) {
                operateDialog.setProgress(progress);
            }
        }
    }

    /**
     *
     * 判断是否和服务器一致MD5值
     * @param filePath 本地文件路径
     * @return 是否一致
     */
    public boolean isSameMD5(String filePath) {
        // Same check as the dialog's static helper but on this instance's info: it returns true
        // only when both digests are non-empty and equal.
        if(Utils.isStringEmpty(filePath)){
            return false;
        }
        String md5Code = Utils.MD5File(filePath);
        String serviceMd5 = "";
        if (getAppDownLoadInfo() != null) {
            serviceMd5 = getAppDownLoadInfo().getMd5();
        }
        return !Utils.isStringEmpty(md5Code) && md5Code.equals(serviceMd5);
    }

    /**
     * Entry point for the interactive path, and it throws if no OperateDialog is given.
     */
    public void installCheck(final Activity activeaty,String module,final OperateDialog mOperateDialog){
        initModule(module);
        if (mOperateDialog == null){
            throw new RuntimeException("operateDialog can't be null!!");
        }

        // Stored for the later callbacks, showDialog and the error strings.
        this.operateDialog = mOperateDialog;
        mActivity = activeaty;
        //判断是否已经安装
        if (Utils.checkApkExist(ContextProvider.getApplicationContext(), ParamsConfig
                .getPkgName())) {
            //已安装，直接调用打开方式
            try {
                // Launches the installed app through its launch intent; any exception is printed
                // and the method returns without fetching info.
                PackageManager packageManage = ContextProvider.getApplicationContext().getPackageManager();
                Intent intents = new Intent();

                intents = packageManage.getLaunchIntentForPackage(ParamsConfig.getPkgName());
                ContextProvider.getApplicationContext().startActivity(intents);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        AppGuideRequest<AppDownLoadInfoApiParameter, AppDownLoadInfoApiResponseData> Request = new
                AppGuideRequest<AppDownLoadInfoApiParameter, AppDownLoadInfoApiResponseData>
                (ParamsConfig.getRequestUrl(), new AppGuideDataParser(),
                        new ApiListener<AppGuideDataParser, ApiResponseData>() {
                            @Override
                            public void onApiError(int errorCode) {
                                // Even when the request fails, the dialog is still chosen from the
                                // cached APK and the network state.
                                showDialog();
                            }

                            @Override
                            public void onApiCompleted(ApiResponseData data) {
                                mYrLogger.i("onApiCompleted");
                                if (data == null) {
                                    return;
                                }
                                if (data instanceof AppDownLoadInfoApiResponseData) {
                                    final AppDownLoadInfoApiResponseData updateData = (AppDownLoadInfoApiResponseData) data;
                                    setAppDownLoadInfo(
                                            updateData.getAppDownLoadInfo());
                                } else {
                                    // A response of another type shows nothing.
                                    return;
                                }
                                showDialog();
                            }
                        });
        AppDownLoadInfoApiParameter parameter = new AppDownLoadInfoApiParameter();
        Request.request(parameter,false);
    }

    /**
     * Stops only when an activity is set and is finishing; with no activity set it goes ahead.
     */
    protected void showDialog() {
        if (mActivity != null
                && mActivity.isFinishing()) {
            return;
        }
        String localApkUrl = SharedPreferencesManager
                .getString("shared_preferences_set", "guide_app_url", "");
        // Looks up the stored URL's file through CacheManager's one-argument overload.
        File localFile = CacheManager.getInstance().getCacheFile(localApkUrl);
        if (localFile != null && localFile.exists()) {
            //安装
            mYrLogger.i("安装");
            // A cached APK for the stored URL means the user is offered install instead of a new
            // download.
            operateDialog.installDialog(localFile);
            return;
        }else if (!NetworkUtils.isNetworkAvailable()){
            operateDialog.showErrorDialog("网络未连接，请检查后重试");
            return;
        }else{
            // Otherwise the caller's dialog offers the download.
            operateDialog.downLoadDialog();
        }
    }


    public void dialogCancel() {
        logEvent("download_recommend_dialog_cancel", "");
    }

    public void dialogComfirm(){
        logEvent("download_recommend_dialog_comfirm", "");
    }

    /**
     * Implemented by the caller to provide the UI for error, install, download and progress
     * states.
     */
    public interface OperateDialog{
        void showErrorDialog(String message);
        void installDialog(File file);
        void downLoadDialog();
        void closeProgressdialog();
        void setProgress(int progress);
    }

    /**
     * Needs mFile to have been set by onResourcesCompleted, and installs only a file whose MD5
     * matches the server value.
     */
    public void install(String url) {
        String filePath = mFile.getAbsolutePath();
        if (isSameMD5(filePath)) {
            String localurl = SharedPreferencesManager
                    .getString("shared_preferences_set", "guide_app_url", "");
            // When the stored URL differs from the new one, the older URL's cached files are
            // removed from both caches.
            if (!Utils.isStringEquals(localurl, url)) {

                File localFile =CacheResource.getInstance().getCacheFile(localurl);
                if(localFile != null && localFile.exists()){
                    localFile.delete();
                }

                File mapFile =CacheManager.getInstance().getCacheFile(localurl,false);
                if(mapFile != null && mapFile.exists()){
                    mapFile.delete();
                }

            }

            //将更新apkurl 存储在本地，以来判断下次是否重新下载apk
            SharedPreferencesManager.putString("shared_preferences_set",
                    "guide_app_url", url);

            // Hands the verified file to the system installer, after the URL has been stored as
            // the one to reuse.
            install(mFile);
        } else {
            // A mismatched file is reported with a toast and deleted, and the stored URL stays
            // unchanged.
            Toast.makeText(mActivity,"下载的应用包不一致", Toast.LENGTH_LONG).show();
            mFile.delete();
        }
    }

    public void install(File mFile) {
        // Makes the file world-readable so the package installer can open it, and a failed exec is
        // only printed.
        String[] cmd = new String[]{"chmod", "644", mFile.getPath()};
        try {
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from the application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(ContextProvider.getApplicationContext(),
                    ContextProvider.getApplicationContext().getPackageName() + ".fileProvider", mFile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(mFile);
        }
        i.setDataAndType(uri,
                "application/vnd.android.package-archive");
        try {
            ContextProvider.getApplicationContext().startActivity(i);
            // The install event is logged only when startActivity did not throw.
            logEvent("download_recommend_install", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an event under mModule, adding an "etc" JSON entry only for a non-empty error, e.g.
     * "2004" gives {"status_code":"2004"}, and JSON failures are ignored.
     */
    public void logEvent(String op, String error) {
        mYrLogger.i("logEvent---- op="+op+error+"error");
        Map<String, Object> other = new HashMap<String, Object>();
        if (!Utils.isStringEmpty(error)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status_code", error + "");
                other.put("etc", jsonObject.toString());
            } catch (Exception e) {
            }
        }
        LogHandlerManager.onEvent(mModule, op, other);
    }

    /**
     * 清理下载任务
     */
    public void cleanDownLoad(){
        // Cancels the running task with interruption allowed and drops the reference, so
        // downApkUrl can start a fresh one.
        if (mDownloadTask != null) {
            mDownloadTask.cancel(true);
            mDownloadTask = null;
        }
    }

}

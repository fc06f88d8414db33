/*
 * Runs the in-app upgrade flow. updateReuquestData queries the update endpoint and stores the
 * returned UpdateInfo and a success flag, and every later step reads these. showUpdateDialog then
 * picks a prompt by upgrade type: a dismissable one, gated by a stored cancel count and an
 * hours-based interval, or a non-cancelable forced one. Either prompt can instead be a single
 * progress dialog when showOneDialog is set. Downloads run in UpdateVersionService, started and
 * stopped by intents, or directly through UpdateProgressDialog.downApkUrl. Progress messages
 * posted to the main-thread handler update or close the progress dialog. Button choices are saved
 * in shared preferences and reported as update log events.
 */
package com.sybelio.download.update.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.sybelio.activity.ActivityManager;
import com.sybelio.download.CacheResource;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.download.update.config.UpdateErrorDialog;
import com.sybelio.download.update.config.UpdateProgressDialog;
import com.sybelio.download.update.request.AppUpdateApiParameter;
import com.sybelio.download.update.request.AppUpdateRequest;
import com.sybelio.download.update.request.BaseDataParser;
import com.sybelio.download.update.request.UpdateApiResponseData;
import com.sybelio.download.update.request.UpdateReturnInfo;
import com.sybelio.download.update.request.UpdateStateConfigureListener;
import com.sybelio.download.update.request.UpdateStateListener;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 应用程序更新相关管理类
 */
public class AppBaseUpdateManager {
    /**
     * 更新消息
     */
    public static final int UPDATE_HANDERL_NEW = 0x64;
    /**
     * Message code whose obj must be an UpdateReturnInfo; handleMessage reads the progress value
     * and state text from it.
     */
    public static final int UPDATE_HANDERL_PROGRESS = 0xc8;
    /**
     * 单例
     */
    private static AppBaseUpdateManager sUpDateManager;
    /**
     * 弹窗管理
     */
    private Dialog mCustomAlertDialog;
    /**
     * A single progress dialog shared by all prompts. The handler, both progress-dialog builders
     * and the forced prompt's duplicate check all read it. It is replaced when its owner activity
     * is not the one requested.
     */
    private UpdateProgressDialog mProgressdialog;
    /**
     * 对话框生成
     */
    private UpdateDialogBuilderInterface mDialogInterface;
    /**
     * 是否是增量更新
     */
    public boolean isIncUpdate = true;
    /**
     * 更新信息
     */
    private UpdateApiResponseData.UpdateInfo mUpdateInfo;
    /**
     * 专门的回调接口
     */
    private UpdateStateConfigureListener mUpdateStateConfigureListener;
    /**
     * Text handed to the state listener on failure; both request callbacks reset it to empty.
     */
    private String mErrorInfo = "";
    /**
     * True only after a successful request. showUpdateDialog and the state listener need it
     * together with a non-null mUpdateInfo, and resetRequestCancel clears it.
     */
    private boolean mCurrentRequestStatus = false;
    // 默认12小时
    private static final int DEFAULT_TIME = 12;
    // 是否使用单个弹窗的方式显示更新
    private boolean showOneDialog = false;

    /**
     * 主线程处理更新通知和下载进度
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The handler is bound to the main looper, so these dialog calls run on the UI thread
            // whatever thread sent the message.
            switch (msg.what) {
                case UPDATE_HANDERL_NEW:
                    // A new-update message only forwards code 0 with no data to the configure
                    // listener, if one is set.
                    if (mUpdateStateConfigureListener != null) {
                        mUpdateStateConfigureListener.onDataReceived(0, null);
                    }
                    break;
                case UPDATE_HANDERL_PROGRESS:
                    // Progress messages are ignored unless the progress dialog is showing at that
                    // moment.
                    if (mProgressdialog != null && mProgressdialog.isShowing()) {
                        UpdateReturnInfo returnInfo = (UpdateReturnInfo) msg.obj;
                        int progress = returnInfo.getProgress();
                        String stateInfo = returnInfo.getUpdateStateInfo();
                        // A progress value of 100 means the download finished, so the dialog is
                        // closed.
                        if (progress == 100) {
                            mProgressdialog.cancel();
                        }
                        // -1 表示下载失败
                        if (progress == -1) {
                            mProgressdialog.cancel();
                            // The error dialog goes on whatever activity is on top now, not on the
                            // one that opened the progress dialog. With no top activity, no error
                            // is shown.
                            Activity activity = ActivityManager.getInstance().getTopActivity();
                            if (activity != null) {
                                showErrorDialog(activity, stateInfo, false);
                            }
                        }
                        mProgressdialog.setProgress(progress);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Creates the shared instance on the first call; that instance then holds the update state for
     * the process.
     */
    public static AppBaseUpdateManager getInstance() {
        if (sUpDateManager == null) {
            sUpDateManager = new AppBaseUpdateManager();
        }
        return sUpDateManager;
    }

    /**
     * Clears the success flag, so showUpdateDialog and the state listener ignore the last response
     * until a new request succeeds.
     */
    public void resetRequestCancel() {
        mCurrentRequestStatus = false;
    }

    /**
     * Optional factory for custom alert, progress and error dialogs. Each builder call falls back
     * to the default dialog when no factory is set or it returns null.
     */
    public void setUpdateDialogBuilderInterface(
            UpdateDialogBuilderInterface builderInterface) {
        mDialogInterface = builderInterface;
    }

    /**
     * 返回更新状态
     */
    public void setUpdateReturnStateListener(
            final UpdateStateListener stateListener) {
        // Sends a fresh request and reports the result to the listener. It passes 3 when a new
        // version is offered (and logs this), 4 when the server offers no upgrade, and 2 with
        // mErrorInfo when the request failed or the success flag was cleared.
        updateReuquestData(new Runnable() {
            @Override
            public void run() {
                if (mUpdateInfo != null && mCurrentRequestStatus) {
                    if (mUpdateInfo.isUpGrade()) {//有新版本
                        getUpdateLogState("update_accord_service");
                        stateListener.onUpdateStateListener(3, "");
                    } else {
                        stateListener.onUpdateStateListener(4, "");
                    }
                } else {
                    stateListener.onUpdateStateListener(2, mErrorInfo);
                }
            }
        });
    }

    /***
     * 专门开放一个接口用于处理升级的状态
     */
    public void setConfigureListener(UpdateStateConfigureListener configureListener) {
        // Receives the code-0 notice each time the handler gets an UPDATE_HANDERL_NEW message.
        this.mUpdateStateConfigureListener = configureListener;
    }


    /**
     * 请求服务器，判断是否需要弹窗
     */
    public synchronized void updateReuquestData(final Runnable run) {
        // Both callbacks overwrite the shared fields before running the caller's Runnable, so run
        // always sees this request's result. On error the info is set to null, so later show calls
        // return without a prompt.
        AppUpdateRequest<AppUpdateApiParameter, UpdateApiResponseData> request = new AppUpdateRequest<AppUpdateApiParameter, UpdateApiResponseData>(
                AppBaseLayoutConfig.getRequestUrl(), new BaseDataParser(), new ApiListener() {
            @Override
            public void onApiCompleted(ApiResponseData data) {
                Log.e("base_update", "succuess");
                UpdateApiResponseData updateData = (UpdateApiResponseData) data;
                mUpdateInfo = updateData.getUpdateInfo();
                mCurrentRequestStatus = true;
                mErrorInfo = "";
                run.run();

            }

            @Override
            public void onApiError(int errorCode) {
                Log.e("base_update", "error");
                mUpdateInfo = null;
                mCurrentRequestStatus = false;
                mErrorInfo = "";
                run.run();
            }

        });
        AppUpdateApiParameter apiParameter = new AppUpdateApiParameter(
                AppBaseLayoutConfig.getProductId(), AppBaseLayoutConfig.getProductName(),
                AppBaseLayoutConfig.getApkMD5(), AppBaseLayoutConfig.getUserInfoParams());
        // Request parameters come from AppBaseLayoutConfig: product id and name, the APK MD5 and
        // the user-info parameters.
        request.request(apiParameter, false);
    }

    /**
     * Skips the prompt when the activity is already finishing. A null activity passes the check
     * and reaches the two-argument overload.
     */
    public void showUpdateDialog(Activity activity) {
        YrLogger.e("force update show", "begin dialog 1");
        if (activity != null && activity.isFinishing()) {
            YrLogger.e("force update show", "begin dialog 2");
            return;
        }
        showUpdateDialog(activity, false);
    }

    /**
     * 是否显示更新弹窗，isForceUpgrade true：不需要判断时间点的更新 false： 需要判断时间点的更新
     */
    public void showUpdateDialog(Activity activity, boolean isForceUpgrade) {
        // Nothing is shown unless there is a successful response that flags an upgrade.
        if (mUpdateInfo == null || !mCurrentRequestStatus || !mUpdateInfo.isUpGrade()) {
            return;
        }
        // Upgrade type 1 gives the dismissable prompt and 0 the forced one. Any other value shows
        // nothing.
        int updateType = mUpdateInfo.getUpgradeType();
        // 1 普通升级，0 强制升级
        if (updateType == 1) {
            // For a normal upgrade, the cancel-count and interval checks in isNeedUpdateDialog
            // decide whether to prompt, unless isForceUpgrade bypasses them.
            if (!isForceUpgrade && !isNeedUpdateDialog()) {// 判断到达时间点
                getUpdateLogState("update_private_condition_no");
                return;
            }
            getUpdateLogState("update_accord_show_dialog");
            if (showOneDialog) {
                ShowOneNormalDialog(activity);
                return;
            }
            update(activity);
        } else if (updateType == 0) {
            // A forced upgrade first sends the stop intent to the download service, then shows its
            // own prompt.
            stopDownloadApp(activity);
            getUpdateLogState("update_accord_show_dialog");
            if (showOneDialog) {
                ShowOneProgressDialog(activity, true);
                return;
            }
            forceUpdate(activity);
        }
    }

    /**
     * 普通升级的弹窗
     */
    public void ShowOneNormalDialog(final Activity activity) {
        // Works like update, except that the title gets "#" plus the offered version appended. For
        // example, version 2.1 turns the title T into T#2.1.
        if (mUpdateInfo == null) {
            return;
        }
        // A dismissable prompt that is already showing is closed first, so mCustomAlertDialog only
        // ever tracks one alert.
        if (mCustomAlertDialog != null && mCustomAlertDialog.isShowing()) {
            try {
                mCustomAlertDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String info = mUpdateInfo.getDescription();
        AlertDialog.Builder alertDialog = null;
        if (mDialogInterface != null) {
            alertDialog = mDialogInterface.buildUpdateDialog(activity);
        }
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity);
        }
        // If the APK at getApkUrl is already cached with a matching MD5, the texts switch to the
        // install wording. The positive button still goes through startUpdateService in both
        // cases.
        boolean isCache = isLoadedFinish(mUpdateInfo.getApkUrl(),mUpdateInfo.getApkMD5());
        String title = "升级提醒";
        String positiveHint = "立即升级";
        String negativeHint = "暂不升级";
        if(isCache) {
            title = "安装";
            positiveHint = "立刻安装";
            negativeHint = "取消";
        }

        title = title.concat("#").concat(mUpdateInfo.getApkVersion());
        mCustomAlertDialog = alertDialog
                .setTitle(title)
                .setMessage(info)
                .setPositiveButton(positiveHint, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting logs the network type, starts the download service, and stamps
                        // the time and version while resetting the cancel count to 0.
                        beginUpdateLog();
                        startUpdateService(activity);
                        setUpdateBtnStateOrNum(true);
                    }
                })
                .setNegativeButton(negativeHint, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining logs the cancel and adds one to the stored cancel count. After
                        // three declines of the same version, isNeedUpdateDialog stops prompting
                        // for it.
                        getUpdateLogState("update_cancel");
                        setUpdateBtnStateOrNum(false);
                    }
                }).create();
        mCustomAlertDialog.show();
        getUpdateLogState("framework_update_notify");
    }

    /**
     * 普通升级的弹窗
     */
    public void update(final Activity activity) {
        // Builds the dismissable prompt for upgrade type 1. Unlike ShowOneNormalDialog, its title
        // has no version suffix. Without update info, no prompt is shown.
        if (mUpdateInfo == null) {
            return;
        }
        if (mCustomAlertDialog != null && mCustomAlertDialog.isShowing()) {
            try {
                mCustomAlertDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String info = mUpdateInfo.getDescription();
        AlertDialog.Builder alertDialog = null;
        if (mDialogInterface != null) {
            alertDialog = mDialogInterface.buildUpdateDialog(activity);
        }
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity);
        }
        // Same cached-file check as in ShowOneNormalDialog; a verified cached APK switches the
        // title and buttons to the install wording.
        boolean isCache = isLoadedFinish(mUpdateInfo.getApkUrl(),mUpdateInfo.getApkMD5());
        String title = "发现新版本";
        String positiveHint = "立即升级";
        String negativeHint = "暂不升级";
        if(isCache) {
            title = "已下载，请安装";
            positiveHint = "立刻安装";
            negativeHint = "取消";
        }
        mCustomAlertDialog = alertDialog
                .setTitle(title)
                .setMessage(info)
                .setPositiveButton(positiveHint, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        beginUpdateLog();
                        startUpdateService(activity);
                        setUpdateBtnStateOrNum(true);
                    }
                })
                .setNegativeButton(negativeHint, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getUpdateLogState("update_cancel");
                        setUpdateBtnStateOrNum(false);
                    }
                }).create();
        mCustomAlertDialog.show();
        getUpdateLogState("framework_update_notify");
    }

    /**
     * 强制升级的弹窗
     */
    public void forceUpdate(final Activity activity) {
        if (mUpdateInfo == null) {
            return;
        }
        String info = mUpdateInfo.getDescription();

        // If this activity already shows the forced prompt or the progress dialog, the method
        // returns, so the same screen never gets a second copy. A dialog owned by a different
        // activity does not block a new one.
        if (mCustomAlertDialog != null && mCustomAlertDialog.isShowing() && mCustomAlertDialog.getOwnerActivity() == activity) {
            try {
                YrLogger.e("force", "110---10");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mProgressdialog != null && mProgressdialog.isShowing() && mProgressdialog.getOwnerActivity() == activity) {
            try {
                YrLogger.e("force", "110---10");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AlertDialog.Builder alertDialog = null;
        if (mDialogInterface != null) {
            alertDialog = mDialogInterface.buildUpdateDialog(activity);
        }
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity);
        }
        mCustomAlertDialog = alertDialog
                .setTitle("升级提醒")
                .setMessage(info)
                .setCancelable(false)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting closes this prompt, resets the cancel count and opens the
                        // progress dialog in force mode. That dialog starts the download itself
                        // rather than going through the service.
                        mCustomAlertDialog.cancel();
                        beginUpdateLog();
                        setUpdateBtnStateOrNum(true);
                        ShowProgressDialog(activity, true);
                    }
                }).create();
        mCustomAlertDialog.show();
        getUpdateLogState("framework_update_notify");
    }

    /**
     * 只用一个带进度的弹窗显示升级，点击后开始下载
     */
    public void ShowOneProgressDialog(final Activity activity, final boolean isForceUpdate) {
        // Returns early when this activity already shows the progress dialog.
        if (mProgressdialog != null && mProgressdialog.isShowing() && mProgressdialog.getOwnerActivity() == activity) {
            return;
        }
        // A factory dialog is kept only if it belongs to this activity; otherwise a default one is
        // created. Without a factory, an old dialog owned by this same activity is reused, and any
        // other dialog is replaced.
        if (mDialogInterface != null) {
            mProgressdialog = mDialogInterface.buildProgressDialog(activity);
        }
        if (mProgressdialog == null || mProgressdialog.getOwnerActivity() != activity) {
            mProgressdialog = new UpdateProgressDialog(activity);
        }
        // Button 0 picks the URL and starts the download inside the dialog. Button 1 closes the
        // dialog and sends the stop intent, and first finishes every activity when the dialog is
        // forced.
        mProgressdialog.setBtnDialogCallBack(new UpdateProgressDialog.OnClickBtnDialogCallBack() {

            @Override
            public void onClickBtnListener(int btnType, boolean forceUpdate, String msg) {
                // 0==开始下载 1==关闭弹窗

                if (btnType == 0) {
                    if (null != mUpdateInfo) {
                        String apkUrl = "";
                        // 判断是否开启增量更新
                        if (isIncUpdate) {
                            // 判断是否有增量更新的href
                            if (!Utils.isStringEmpty(mUpdateInfo.patchUrl)) {
                                apkUrl = mUpdateInfo.patchUrl;
                            } else {
                                isIncUpdate = false;
                                apkUrl = mUpdateInfo.getApkUrl();
                            }
                        } else {
                            apkUrl = mUpdateInfo.getApkUrl();
                        }
                        if (Utils.isStringEmpty(apkUrl)) {
                            mProgressdialog.cancel();
                        } else {
                            mProgressdialog.downApkUrl(apkUrl);
                        }
                    }
                } else if (1 == btnType) {
                    if (forceUpdate) {
                        ActivityManager.getInstance().finishAllActivities();
                    }
                    mProgressdialog.cancel();
                    stopDownloadApp(activity);
                }
            }
        });

        // Requires mUpdateInfo to be non-null; the path from showUpdateDialog checks this first.
        mProgressdialog.setTitle("发现新版本");
        mProgressdialog.setMessage(mUpdateInfo.getDescription());
        mProgressdialog.setVersion(mUpdateInfo.getApkVersion());
        mProgressdialog.show();
        mProgressdialog.setNormalOrForce(isForceUpdate);
        getUpdateLogState("framework_update_notify");
    }

    /**
     * 普通升级的弹窗,强制升级的弹窗 显示 要开始下载的 弹窗
     */
    public void ShowProgressDialog(final Activity activity, final boolean isForceUpdate) {
        // The early return and the choice of dialog follow the same rules as in
        // ShowOneProgressDialog.
        if (mProgressdialog != null && mProgressdialog.isShowing() && mProgressdialog.getOwnerActivity() == activity) {
            return;
        }
        if (mDialogInterface != null) {
            mProgressdialog = mDialogInterface.buildProgressDialog(activity);
        }
        if (mProgressdialog == null || mProgressdialog.getOwnerActivity() != activity) {
            mProgressdialog = new UpdateProgressDialog(activity);
        }
        mProgressdialog
                .setBtnDialogCallBack(new UpdateProgressDialog.OnClickBtnDialogCallBack() {

                    @Override
                    public void onClickBtnListener(int btnType, boolean forceUpdate, String msg) {
                        // 0==取消按钮 1 == 后台运行 2==下载出错

                        if (btnType == 0) {
                            getUpdateLogState("update_break_off");
                            if (!forceUpdate) {
                                stopDownloadApp(activity);
                                getUpdateLogState("update_notify_click_cancle");
                            } else {
                                ActivityManager.getInstance().finishAllActivities();
                            }
                        } else if (1 == btnType) {
                            getUpdateLogState("update_notify_click_no_show");
                        } else if (2 == btnType) {
                            mProgressdialog.cancel();
                            showErrorDialog(activity, msg, forceUpdate);
                        }
                    }
                });
        mProgressdialog.show();
        mProgressdialog.setNormalOrForce(isForceUpdate);
        // Only force mode starts a download from here, inside the dialog. In normal mode the
        // dialog shows a download the caller started through the service, as the error dialog's
        // retry does.
        if (isForceUpdate && mUpdateInfo != null) {
            String apkUrl = "";
            // 判断是否开启增量更新
            if (isIncUpdate) {
                // 判断是否有增量更新的href
                if (!Utils.isStringEmpty(mUpdateInfo.patchUrl)) {
                    apkUrl = mUpdateInfo.patchUrl;
                } else {
                    isIncUpdate = false;
                    apkUrl = mUpdateInfo.getApkUrl();
                }
            } else {
                apkUrl = mUpdateInfo.getApkUrl();
            }
            if (Utils.isStringEmpty(apkUrl)) {
                mProgressdialog.cancel();
            } else {
                mProgressdialog.downApkUrl(apkUrl);
            }
        }
    }

    /**
     * 显示下载失败的弹窗
     */
    public void showErrorDialog(final Activity activity, String msg, final boolean isForceUpdate) {
        UpdateErrorDialog mDialog = null;
        // Uses the factory's error dialog if there is one, else the default.
        if (mDialogInterface != null) {
            mDialog = mDialogInterface.buildUpdateErrorDialog(activity);
        }
        if (mDialog == null) {
            mDialog = new UpdateErrorDialog(activity);
        }
        final UpdateErrorDialog errorDialog = mDialog;
        errorDialog.setBtnDialogCallBack(new UpdateErrorDialog.OnClickBtnDialogListener() {
            @Override
            public void onClickBtnListener(int type) {
                // Type 0 retries. A normal upgrade restarts the service download, then the
                // progress dialog reopens in the same mode; in force mode the dialog restarts the
                // download itself. This runs through runOnUiThread, so the dialogs are built on
                // the activity's UI thread.
                if (type == 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isForceUpdate) {//普通升级
                                startUpdateService(activity);
                            }
                            ShowProgressDialog(activity, isForceUpdate);
                        }
                    });
                } else {
                    // Any other type gives up: a forced upgrade finishes every activity, then the
                    // dialog closes and the stop intent is sent.
                    if (isForceUpdate) {
                        ActivityManager.getInstance().finishAllActivities();
                    }
                    errorDialog.cancel();
                    stopDownloadApp(activity);
                }
            }
        });
        errorDialog.show();
        errorDialog.setErrorInfo(msg);
    }

    private void beginUpdateLog() {
        // Maps the network type to a start event. For example, "wifi" logs update_begin_WIFI. A
        // non-empty type not listed leaves the key empty and still logs it, and an empty type logs
        // update_begin_NULL.
        String net_type = NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext());
        String key = "";
        if (!Utils.isStringEmpty(net_type)) {
            if (net_type.equals("wifi")) {
                key = "update_begin_WIFI";
            } else if (net_type.equals("2g")) {
                key = "update_begin_2G";
            } else if (net_type.equals("3g")) {
                key = "update_begin_3G";
            } else if (net_type.equals("4g")) {
                key = "update_begin_4G";
            }
            getUpdateLogState(key);
        } else {
            getUpdateLogState("update_begin_NULL");
        }
    }

    /**
     * 判断是否需要弹窗
     */
    public boolean isNeedUpdateDialog() {
        // 是否到达下次弹窗的时间
        boolean nextTimeShowDialog = getInstance().checkTimeShowDialog();
        // Checks in order. A version declined three or more times is never prompted again. A
        // version that differs from the stored one is always prompted. Otherwise the interval
        // check decides, which also covers the case where either version is empty. Example: stored
        // 2.0 with count 3 and offered 2.0 gives false, while offered 2.1 gives true whatever the
        // time.
        String currentApkVersion = "";
        if (mUpdateInfo != null) {
            currentApkVersion = mUpdateInfo.getApkVersion();
        }
        int cancleNum = SharedPreferencesManager.getInt(
                "shared_preferences_set",
                "shared_preferences_update_cancle_num", 0);
        String localApkVersion = SharedPreferencesManager.getString(
                "shared_preferences_set",
                "shared_preferences_app_update_version", "");
        if (cancleNum >= 3
                && !Utils.isStringEmpty(localApkVersion)
                && !Utils.isStringEmpty(currentApkVersion)
                && currentApkVersion.equals(localApkVersion)) {
            // 同一版本取消次数达到最大值以后,不再出现弹窗
            return false;
        } else if (!Utils.isStringEmpty(localApkVersion)
                && !Utils.isStringEmpty(currentApkVersion)
                && !currentApkVersion.equals(localApkVersion)) {
            return true;
        } else if (nextTimeShowDialog) {
            // 是否到达下次弹窗的时间
            return true;
        }
        return false;
    }

    /**
     * 检查时间是否达到目标，需要弹窗
     */
    public boolean checkTimeShowDialog() {
        String oldTimeTemp = SharedPreferencesManager.getString(
                "shared_preferences_set",
                "shared_preferences_update_time", "");
        // With no stored timestamp, the interval counts as elapsed, so the first prompt is never
        // held back by time.
        if (Utils.isStringEmpty(oldTimeTemp)) {
            // 升级时间为空，默认需要到达升级
            return true;
        }
        // The stored value is expected to be the millisecond string written by
        // setUpdateBtnStateOrNum.
        long old_time = Long.valueOf(oldTimeTemp);
        int updateTime = 0;
        // The server's interval is in hours. Values below 1, or having no info loaded, fall back
        // to DEFAULT_TIME of 12.
        if (mUpdateInfo != null) {
            updateTime = mUpdateInfo.getUpdateTime();
            if (updateTime < 1) {
                updateTime = DEFAULT_TIME;
            }
        } else {
            updateTime = DEFAULT_TIME;
        }
        long newtime = System.currentTimeMillis();
        // Integer division cuts off the remainder. A press 11 h 59 min ago against 12 gives 11, so
        // no prompt; at 12 h 0 min it gives 12, so a prompt.
        long timeSample = (newtime - old_time) / 60 / 60 / 1000;
        if (timeSample >= updateTime) {
            return true;
        }
        return false;
    }


    /**
     * 用按钮选择行为来判断是否更新 当不需要更新的时候设为false
     */
    public void setUpdateBtnStateOrNum(boolean operation) {
        // Every button press restarts the interval clock and stores the offered version. Accepting
        // resets the cancel count to 0 and declining adds one. For example, two earlier declines
        // become 3, and the next prompt for that version is suppressed.
        long times = System.currentTimeMillis();
        String currentApkVersion = "";
        if (mUpdateInfo != null) {
            currentApkVersion = mUpdateInfo.getApkVersion();
        }
        SharedPreferencesManager.putString(
                "shared_preferences_set",
                "shared_preferences_update_time", times + "");
        SharedPreferencesManager.putString(
                "shared_preferences_set",
                "shared_preferences_app_update_version",
                currentApkVersion);
        int cancleNum = SharedPreferencesManager.getInt(
                "shared_preferences_set",
                "shared_preferences_update_cancle_num", 0);
        cancleNum++;
        if (operation) {
            cancleNum = 0;
            SharedPreferencesManager.putInt("shared_preferences_set",
                    "shared_preferences_update_cancle_num", cancleNum);
        } else {
            SharedPreferencesManager.putInt("shared_preferences_set",
                    "shared_preferences_update_cancle_num", cancleNum);
        }

    }

    public UpdateApiResponseData.UpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }


    /**
     * 更新日志
     *
     * @param logState state
     */
    public void getUpdateLogState(String logState, String... msg) {

        // Extra strings are packed into a JSON object as s0, s1 and so on under "etc", together
        // with the current isIncUpdate flag. The one-argument overload passes an empty string, so
        // it also takes this branch. Each call flushes the logger right away.
        if (null != msg && msg.length > 0) {
            try {
                Map<String, Object> mapData = new HashMap<>();
                String ETC = "etc";
                String IS_INCUPDATE = "isIncUpdate";
                JSONObject object = new JSONObject();
                for (int i = 0; i < msg.length; i++) {
                    object.put("s" + i, msg[i]);
                }
                mapData.put(ETC, object);
                //是否开启增量更新
                mapData.put(IS_INCUPDATE, (isIncUpdate));
                LogHandlerManager.onEvent("update", logState, mapData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Reached only when an empty or null array is passed explicitly, because a call with
            // one argument resolves to the single-argument overload.
            LogHandlerManager.onEvent("update", logState);
        }
        YrLogger.flush(null);
    }

    /**
     * 没有ext
     */
    public void getUpdateLogState(String logState) {
        getUpdateLogState(logState, "");
    }


    /**
     * 上传并且发送
     */
    public void getUpdateLogFlush(String logState) {
        // Sends the event without extras or the incremental flag, then flushes.
        LogHandlerManager.onEvent("update", logState);
        YrLogger.flush(null);
    }


    /**
     * 开启服务
     */
    public void startUpdateService(Context context) {
        // Without update info there is no URL, so no intent is sent.
        if (mUpdateInfo == null) {
            return;
        }
        Intent intent = new Intent(context, UpdateVersionService.class);
        intent.putExtra("com.updateversionservice.isupdaterequired", false);
        // Type 1 asks the service to download; the URL is chosen patch-first, as in the dialogs,
        // and can switch incremental mode off.
        intent.putExtra("open_servie_type", 1);
        intent.putExtra("is_download_state", 1);
        if (isIncUpdate) {
            // 判断是否有增量更新的href
            if (!Utils.isStringEmpty(mUpdateInfo.patchUrl)) {
                intent.putExtra("com.updateversionservice.url", mUpdateInfo.patchUrl);
            } else {
                // 把更新变为不更新
                isIncUpdate = false;
                intent.putExtra("com.updateversionservice.url", mUpdateInfo.getApkUrl());
            }
        } else {
            intent.putExtra("com.updateversionservice.url", mUpdateInfo.getApkUrl());
        }
        // On Android 8.0 and later, startForegroundService is used, which requires the service to
        // call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 停止更新下载服务
     */
    public void stopDownloadApp(Context context) {
        Intent intent = new Intent(context, UpdateVersionService.class);
        intent.putExtra("com.updateversionservice.isupdaterequired", false);
        // Type 3 is the stop request to the same service. It is sent without checking whether a
        // download is running.
        intent.putExtra("open_servie_type", 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private boolean isLoadedFinish(String url, String md) {
        // True only when the URL is non-empty and its cache file exists with the expected MD5. Any
        // mismatch counts as not downloaded.
        if (!Utils.isStringEmpty(url)) {
            File file = CacheResource.getInstance().getCacheFile(url);
            if (null != file && file.exists() && Utils.isSameMD5(file.getAbsolutePath(), md)) {
                return true;
            }

        }
        return false;
    }

    /**
     * showUpdateDialog reads this on each call, so it must be set before the prompt is shown.
     */
    public void setShowOneDialog(boolean showOneDialog) {
        this.showOneDialog = showOneDialog;
    }
}

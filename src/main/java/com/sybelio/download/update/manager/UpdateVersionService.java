/*
 * Runs an Android service that downloads an app update package, shows its progress in one custom
 * notification, checks the result against an MD5 value and installs it. A second start type
 * uploads logs on a repeating timer and asks AppBaseUpdateManager about new versions on timer
 * ticks and connectivity changes. Every start with an intent rebuilds mNotification before the
 * requested action runs, and the download, progress, error and notice paths then edit that object
 * and repost it under NOTFAY_ID. The shared field mDwonloadState decides the mode: -1 means idle,
 * 0 means silent (no notifications and only event logging), and 1 means visible. DownloadTask
 * reports back through onProgress, onResourcesCompleted and onResourcesError, and results go to
 * the manager's handler through sendHanderer.
 */
package com.sybelio.download.update.manager;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.DownloadTask;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.download.update.request.UpdateApiResponseData;
import com.sybelio.download.update.request.UpdateReturnInfo;
import com.sybelio.download.update.request.UpdateStateListener;
import com.sybelio.framework.R;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.logger.upload.UpLoadLogManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.TimerControler;
import com.sybelio.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 升级下载环节整合
 * */
public class UpdateVersionService extends Service implements GetResourcesObserver {
    /**
     * Intent extra that selects the action in onStartCommand: 1 starts a download, 2 starts log
     * upload with the timers, 3 stops work, and any other value does nothing.
     */
    public static final String OPEN_SERVIE_TYPE = "open_servie_type";
    /**
     * Intent extra that picks the log upload interval: the value 2 selects two minutes, and any
     * other value selects twenty minutes.
     */
    public static final String OPEN_SERVIE_LOG_TIME_TYPE = "open_servie_log_time";
    /**
     * Intent extra that carries the requested download mode. It is only applied when it is not
     * lower than the current mode.
     */
    public static final String IS_DOWNLOAD_STATE = "is_download_state";
    /**
     * Intent extra that holds the download URL, which is copied into mUrl on every start that
     * carries an intent.
     */
    public static final String URL = "com.updateversionservice.url";
    /**
     * Intent extra that, when true, makes the base notification open the main activity with no
     * update extras.
     */
    public static final String IS_UPDATE_REQUIRED = "com.updateversionservice.isupdaterequired";
    /**
     * Boolean extras put on the main activity intent by getContextIntent, so the activity can tell
     * a download tap, a new version notice and a failure apart.
     */
    public static final String IS_UPDATE_DOWNLOAD_OPEN_ACTIVITY = "is_update_download_open_activity";
    public static final String IS_UPDATE_DOWNLOAD_OPEN_NOTIFICATION = "is_update_download_open_notification";
    //下载失败
    public static final String IS_UPDATE_DOWNLOAD_FAIL = "is_update_download_fail";

    //1：开始下载，2：开启log上传
    public static final int OPEN_SERVIE_TYPE_UPDATE = 1;
    /**
     * Also used as the value of OPEN_SERVIE_LOG_TIME_TYPE that selects the two-minute upload
     * interval.
     */
    public static final int OPEN_SERVIE_LOG_SUMMIT_TWO_TYPE = 2;

    //开启上传log
    public static final int OPEN_UPLOAD_LOG = 2;

    //停止service
    public static final int OPEN_SERVICE_STOP = 3;

    //默認值
    public static final int DEFAULT_DWONLOAD_STATE = -1;
    /**
     * Silent mode (0) skips every notification and handler message and cancels the download when
     * the network is not wifi. Visible mode (1) shows progress and results.
     */
    public static final int SILENCE_DWONLOAD_STATE = 0;
    public static final int UPDATE_DWONLOAD_STATE = 1;

    /**
     * The two upload intervals in milliseconds: 1000 * 60 * 20 = 1,200,000 and 1000 * 60 * 2 =
     * 120,000.
     */
    private static final long DURATION_TIME_TWENTY = 1000 * 60 * 20;
    private static final long DURATION_TIME_TWO_MIN = 1000 * 60 * 2;
    //log上传间隔
    private static long DURATION = DURATION_TIME_TWENTY;
    /**
     * Channel used for the placeholder foreground notification and for the custom update
     * notification on API 26 and above.
     */
    public static final String CHANNEL_ID = "17_update_id";
    public static final String CHANNEL_DES = "示例应用升级";
    //下载task
    private DownloadTask mDownloadTask = null;
    //下载状态
    private int mDwonloadState = DEFAULT_DWONLOAD_STATE;
    //下载完成后通知状态
    private Notification mNotification;
    //通知管理器
    private NotificationManager mManager;
    /**
     * URL of the current or most recent download. It is compared with the next start's URL to find
     * a changed silent download.
     */
    private String mUrl;
    /**
     * Every post and cancel uses this one id, so each new state replaces the earlier notification
     * instead of adding another.
     */
    public static final int NOTFAY_ID = 7896;
    /**
     * Connectivity receiver. In silent mode it cancels the download as soon as the current network
     * type is not "wifi". In any other mode it only registers an update listener, and only when
     * the network is up and the user is logged in.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    YrLogger.e("mReceiver", "mReceiver 1");
                    //静默下载
                    if (mDwonloadState == SILENCE_DWONLOAD_STATE) {
                        // Any type other than "wifi", including no network, stops the silent
                        // download. Clearing mDownloadTask lets a later initDownLoadApk start a
                        // new task.
                        if (!Utils.isStringEquals(NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext()), "wifi")) {
                            if (mDownloadTask != null) {
                                mDownloadTask.cancel(true);
                                mDownloadTask = null;
                            }
                        }
                    } else if (NetworkUtils.isNetworkAvailable() && AppBaseLayoutConfig.isLogin()) {
                        // Passing true lets a found update be shown inside the app when it is in
                        // the foreground, instead of as a notification.
                        initRequestUpdate(true);
                    }
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        YrLogger.d("UpdateVersionService","onStartCommand : " + intent + " : " + flags );
        // A null intent means the system restarted the service with nothing to redeliver. The
        // update notification is cleared and START_NOT_STICKY keeps the system from restarting it
        // again.
        if(intent == null) {
            mManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            mManager.cancel(NOTFAY_ID);
            return START_NOT_STICKY;
        }
        mManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // This must run before the switch, because the download, progress and error paths all
        // write into the mNotification it builds.
        initUpdateEndService(intent);

        // On API 26 and above a started service has to go foreground. It uses id 1, separate from
        // NOTFAY_ID, so this placeholder never replaces the update notification.
        if(Build.VERSION.SDK_INT >= 26){
            //26以上系统
            startForeground(1, new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.framework_update_notification_down_icon).build());
        }
        int openType = intent.getIntExtra(OPEN_SERVIE_TYPE, 0);
        int logSumitTimeType = intent.getIntExtra(OPEN_SERVIE_LOG_TIME_TYPE, 0);
        YrLogger.d("UpdateVersionService",
                "onStartCommand : " + flags + " : " + flags);
        switch (openType) {
            case OPEN_SERVIE_TYPE_UPDATE:
                // A missing extra gives -1. Example: current 0 and requested 1 gives 1. Current 1
                // and requested 0 stays 1, so a visible download is never turned into a silent
                // one.
                int state = intent.getIntExtra(IS_DOWNLOAD_STATE, -1);
                if (mDwonloadState <= state) {
                    mDwonloadState = state;
                }
                //flags为0的时候进行下载
                if (flags == 0) {
                    // flags is 0 on a first delivery. When the intent is redelivered after the
                    // process was killed, flags is nonzero, so no new download starts.
                    initDownLoadApk();
                }
                break;
            case OPEN_SERVIE_LOG_SUMMIT_TWO_TYPE:
                // Example: extra 2 sets DURATION to 120,000 ms, and 0 or a missing extra sets
                // 1,200,000 ms. The static value carries over into later startTimer calls.
                if (logSumitTimeType == OPEN_SERVIE_LOG_SUMMIT_TWO_TYPE) {
                    DURATION = DURATION_TIME_TWO_MIN;
                } else {
                    DURATION = DURATION_TIME_TWENTY;
                }
                // Order: upload once now, then register the connectivity receiver, then start the
                // update check timer. Each start of type 2 registers the receiver again.
                initUploadLog();
                initRecerver();
                initUpdateApkTimer();
                break;
            // Stopping clears the notification and cancels the task. Setting the mode back to -1
            // also makes the update timer's ticks return early.
            case OPEN_SERVICE_STOP:
                if (mManager != null) {
                    mManager.cancel(NOTFAY_ID);
                }
                if (mDownloadTask != null) {
                    mDownloadTask.cancel(true);
                    mDownloadTask = null;
                }
                mDwonloadState = DEFAULT_DWONLOAD_STATE;
                break;
            default:
                break;
        }
        // If the process is killed, the system redelivers the last intent with a redelivery flag,
        // which the flags check above uses.
        return START_REDELIVER_INTENT;
    }

    /**
     * Registers for connectivity broadcasts, which reach mReceiver.
     */
    private void initRecerver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, mFilter);
    }

    /**
     * 初始化通知等，用于点击后的跳转
     *
     * @param intent
     */
    private void initUpdateEndService(Intent intent) {
        //判断是否为登录后开启服务,进行下拉是否有通知的操作
        PendingIntent pende = null;
        // When true, a tap on the notification opens the main activity with no extras, and the
        // notification is still built if no class is configured. When false and getContextIntent
        // returns null, the method returns before building anything, and mUrl keeps its old value.
        boolean isStartRequestUpdate = intent.getBooleanExtra(IS_UPDATE_REQUIRED, false);
        if (isStartRequestUpdate) {
            Class MainCls = AppBaseLayoutConfig.getMainActivityClass();
            if (MainCls != null) {
                pende = PendingIntent.getActivity(UpdateVersionService.this, 0,
                        new Intent().setClass(UpdateVersionService.this, MainCls), Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            pende = getContextIntent(true, false, false);
            if (pende == null) {
                return;
            }
        }

        // The title is the configured app name followed by a fixed suffix.
        String appName = AppBaseLayoutConfig.getChineseAppName();
        try {
            // Any exception while building is printed and ignored, so mNotification keeps whatever
            // the previous start built.
            RemoteViews updateRemoteViews = new RemoteViews(getPackageName(), R.layout.framework_update_notify);
            updateRemoteViews.setTextViewText(R.id.framework_upversion_tv, appName + "更新");

            // The high-importance channel has its sound cleared, so frequent progress reposts make
            // no sound. Creating a channel that already exists only updates its name and
            // description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                //26以上系统
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_DES,
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(CHANNEL_DES);
                mChannel.setSound(null, null);
                mManager.createNotificationChannel(mChannel);
                mNotification = sendNotificationAbove26(UpdateVersionService.this, updateRemoteViews, appName,
                        appName, appName.concat("更新"), pende).build();
            }else {
                mNotification = sendNotification(UpdateVersionService.this, updateRemoteViews, appName,
                        appName, appName.concat("更新"), pende).build();
            }
            // All three text views use white on a dark notification theme and black otherwise, so
            // the custom layout stays readable.
            updateRemoteViews.setInt(R.id.framework_upversion_tv,"setTextColor", Utils.isDarkNotificationTheme(this)
                    ? Color.WHITE : Color.BLACK);
            updateRemoteViews.setInt(R.id.base_upversion_rate,"setTextColor", Utils.isDarkNotificationTheme(this)
                    ? Color.WHITE : Color.BLACK);
            updateRemoteViews.setInt(R.id.framework_upversion_error_info,"setTextColor", Utils.isDarkNotificationTheme(this)
                    ? Color.WHITE : Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = intent.getStringExtra(URL);
        // A silent download whose URL changed is cancelled only when both the old and the new URL
        // are non-empty and they differ. Example: mUrl "a", new "b", mode 0 cancels the task. The
        // same URL, or an empty new URL, keeps the running task.
        if (mDwonloadState == SILENCE_DWONLOAD_STATE && !Utils.isStringEmpty(mUrl) && !Utils.isStringEquals(mUrl, url) && !Utils.isStringEmpty(url)) {
            if (mDownloadTask != null) {
                mDownloadTask.cancel(true);
                mDownloadTask = null;
            }
        }
        mUrl = url;
    }

    /**
     * Builder used below API 26. The large icon comes from a drawable resource cast to
     * BitmapDrawable. A positive configured icon id replaces the small icon.
     */
    public NotificationCompat.Builder sendNotification(Context context,RemoteViews remoteView, String contentTitle,
                                                       String contentText, String descText, PendingIntent sendIntent){
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext());
        mBuilder.setContent(remoteView)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.framework_update_notification_down_icon)
                .setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.framework_update_notification_down_icon)).getBitmap())
                .setTicker(descText)
                .setContentIntent(sendIntent);
        if (AppBaseLayoutConfig.getLoadIconResId() > 0) {
            mBuilder.setSmallIcon(AppBaseLayoutConfig.getLoadIconResId())
                    .setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.framework_update_notification_down_icon)).getBitmap());
        }
        return mBuilder;
    }

    /**
     * Same content as sendNotification, but with a builder tied to CHANNEL_ID, as API 26 and above
     * require.
     */
    public Notification.Builder sendNotificationAbove26(Context context,RemoteViews remoteView, String contentTitle,
                                                        String contentText, String descText, PendingIntent sendIntent){
        Notification.Builder mBuilder = new Notification.Builder(context.getApplicationContext(),CHANNEL_ID);
        mBuilder.setCustomContentView(remoteView)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.framework_update_notification_down_icon)
                .setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.framework_update_notification_down_icon)).getBitmap())
                .setTicker(descText)
                .setContentIntent(sendIntent);
        if (AppBaseLayoutConfig.getLoadIconResId() > 0) {
            mBuilder.setSmallIcon(AppBaseLayoutConfig.getLoadIconResId())
                    .setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.framework_update_notification_down_icon)).getBitmap());
        }
        return mBuilder;
    }

    /**
     * Returns null when no main activity class is configured. The request code comes from uptime
     * in milliseconds cast to int, so each call normally gets a separate PendingIntent that
     * carries these extras instead of reusing an earlier one.
     */
    public PendingIntent getContextIntent(boolean isOpenAcitivity, boolean isFail, boolean notification) {
        Class mainDownClzz = AppBaseLayoutConfig.getMainActivityClass();
        if (mainDownClzz != null) {
            Intent intentsTemp = new Intent(UpdateVersionService.this, mainDownClzz);
            intentsTemp.putExtra(IS_UPDATE_DOWNLOAD_OPEN_ACTIVITY, isOpenAcitivity);
            intentsTemp.putExtra(IS_UPDATE_DOWNLOAD_OPEN_NOTIFICATION, notification);
            intentsTemp.putExtra(IS_UPDATE_DOWNLOAD_FAIL, isFail);
            int requestCode = (int) SystemClock.uptimeMillis();
            PendingIntent pende = PendingIntent.getActivity(UpdateVersionService.this, requestCode,
                    intentsTemp, Intent.FLAG_ACTIVITY_NEW_TASK);
            return pende;
        }
        return null;
    }

    @Override
    public void onResourcesCompleted(String url, CompletedResource entry) {
        AppBaseUpdateManager baseManager = AppBaseUpdateManager.getInstance();
        UpdateApiResponseData.UpdateInfo mUpdateInfo = baseManager.getUpdateInfo();
        mDownloadTask = null;
        log("silent_download_complete","");
        if (mDwonloadState == SILENCE_DWONLOAD_STATE) {
            return;
        }
        mManager.cancel(NOTFAY_ID);
        File mFile = null;
        if (entry != null) {
            mFile = entry.getCompleteFile();
        }
        // The mode is reset before the file is checked, so any outcome ends the visible download.
        mDwonloadState = DEFAULT_DWONLOAD_STATE;
        if (mFile != null && mFile.exists()) {
            // The file is installed only when its MD5 matches the value from the update info.
            // Progress 100 then goes to the manager's handler, and no failure notification is
            // shown.
            if (mUpdateInfo != null && Utils.isSameMD5(mFile.getAbsolutePath(), mUpdateInfo.getApkMD5())) {
                baseManager.getUpdateLogState("update_download_success");
                Utils.install(mFile);
                UpdateReturnInfo updateReturnInfo = new UpdateReturnInfo();
                updateReturnInfo.setProgress(100);
                sendHanderer(AppBaseUpdateManager.UPDATE_HANDERL_PROGRESS,updateReturnInfo);
                return;
            } else {
                // A wrong MD5 and a missing file get different log keys, but both lead to the same
                // failure notification below.
                baseManager.getUpdateLogState("update_download_error_md5");
            }
        } else {
            baseManager.getUpdateLogState("update_download_error_file_not_found");
        }
        // Failure view: the title changes, the error text is shown, the progress bar is hidden,
        // and a tap opens the activity with the failure flag set.
        mNotification.contentView.setTextViewText(R.id.framework_upversion_tv,
                getString(R.string.framework_update_fail));
        mNotification.contentView.setTextViewText(R.id.framework_upversion_error_info, "下载的最新应用不完整,请在软件设置中重试");
        mNotification.contentView.setViewVisibility(R.id.framework_upversion_error_info, View.VISIBLE);
        mNotification.contentView.setViewVisibility(R.id.framework_upversion_prgbar, View.GONE);
        PendingIntent pende = getContextIntent(true, true, false);
        mNotification.contentIntent = pende;
        mManager.notify(NOTFAY_ID, mNotification);
    }

    /**
     * Needs a non-empty mUrl and update info from the manager. Otherwise no task starts, but a
     * visible mode still shows the 0% notification below.
     */
    private void initDownLoadApk() {
        AppBaseUpdateManager baseUpdateManager = AppBaseUpdateManager.getInstance();
        UpdateApiResponseData.UpdateInfo mUpdateInfo = baseUpdateManager.getUpdateInfo();
        if (!Utils.isStringEmpty(mUrl) && mUpdateInfo != null) {
            log("silent_download_start","");
            // Only visible downloads check the cache first. In incremental mode the cached patch
            // for mUrl is deleted, and the cached full APK for the info's APK URL is checked
            // instead. Otherwise the cached file for mUrl is checked. A matching MD5 installs and
            // returns, and a wrong one is deleted so the download starts clean.
            if (mDwonloadState != SILENCE_DWONLOAD_STATE) {
                if (baseUpdateManager.isIncUpdate) {
                    File patchFile = CacheResource.getInstance().getCacheFile(mUrl);
                    File file = CacheResource.getInstance().getCacheFile(mUpdateInfo.getApkUrl());
                    if (patchFile != null && patchFile.exists()) {
                        patchFile.delete();
                    }
                    if (file != null && file.exists()) {
                        if (Utils.isSameMD5(file.getAbsolutePath(), mUpdateInfo.getApkMD5())) {
                            baseUpdateManager.getUpdateLogState("update_restart_download_open_apk");
                            Utils.install(file);
                            return;
                        } else {
                            file.delete();
                        }
                    }
                } else {
                    File mFile = CacheResource.getInstance().getCacheFile(mUrl);
                    if (mFile != null && mFile.exists()) {
                        if (Utils.isSameMD5(mFile.getAbsolutePath(), mUpdateInfo.getApkMD5())) {
                            baseUpdateManager.getUpdateLogState("update_restart_download_open_apk");
                            Utils.install(mFile);
                            return;
                        }else{
                            mFile.delete();
                        }
                    }
                }

            }
            // Only one task runs at a time. A repeat start while downloading reuses the running
            // task.
            if (mDownloadTask == null) {
                mDownloadTask = new DownloadTask(this);
                // On API 11 and above, executeOnExecutor with the thread pool runs the task in
                // parallel rather than on the shared serial executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mUrl);
                } else {
                    mDownloadTask.execute(mUrl);
                }
            }
        }
        // Visible modes show the "updating" title with the bar at 0 of 100 until the first
        // onProgress call.
        if (mDwonloadState != SILENCE_DWONLOAD_STATE) {
            String app_name = AppBaseLayoutConfig.getChineseAppName() + "正在更新";
            mNotification.contentView.setTextViewText(R.id.framework_upversion_tv, app_name);
            mNotification.contentView.setProgressBar(R.id.framework_upversion_prgbar, 100, 0, false);
            mManager.notify(NOTFAY_ID, mNotification);
        }
    }

    @Override
    public void onResourcesError(String url, StatusMessage statusMessage) {
        mDownloadTask = null;
        log("silent_download_error",statusMessage.getStatusMessage() + "_" + statusMessage.getStatusCode());
        if (mDwonloadState == SILENCE_DWONLOAD_STATE) {
            return;
        }
        String message = "";
        String titleEnd = "请点击重试";
        String loginfo = "";
        // Each listed status code picks a message resource and a log key. Code 2010 returns with
        // no notification and leaves the mode unchanged. Code 2011 drops the retry suffix. Code
        // 2018 turns off the manager's incremental flag, so initDownLoadApk takes the
        // non-incremental path next time, and it has no log key.
        switch (statusMessage.getStatusCode()) {
            case 2011:
                message = getString(R.string.framework_src_file_create_error);
                titleEnd = "";
                loginfo = "update_download_error_file_lock";
                break;
            case 2010:
                return;
            case 2005:
                message = getString(R.string.framework_update_donwload_ioexception);
                loginfo = "update_download_error_ioexception";
                break;
            case 2002:
                message = getString(R.string.framework_update_space_notenough);
                loginfo = "update_download_error_space_not_enough";
                break;
            case 2018:
                AppBaseUpdateManager.getInstance().isIncUpdate = false;
                message = getString(R.string.framework_update_donwload_ioexception);
                break;
            case 2004:
                message = getString(R.string.framework_src_file_not_found);
                loginfo = "update_download_error_file_not_found";
                break;
            case 2007:
                message = getString(R.string.framework_update_connection_timeout);
                loginfo = "update_download_error_timeout";
                break;
            default:
                break;
        }
        // Codes with a log key log just that key. All others, 2018 included, log a generic event
        // with the code, the exception text or an empty string, and the status message.
        if (!Utils.isStringEmpty(loginfo)) {
            AppBaseUpdateManager.getInstance().getUpdateLogState(loginfo);
        } else {
            AppBaseUpdateManager.getInstance().getUpdateLogState("update_download_error", statusMessage.getStatusCode() + "", (statusMessage.getException() != null ? statusMessage.getException().toString() : ""), statusMessage.getStatusMessage());
        }
        YrLogger.flush(null);
        mNotification.contentView.setTextViewText(R.id.framework_upversion_tv,
                getString(R.string.framework_update_fail));
        mNotification.contentView.setTextViewText(R.id.framework_upversion_error_info, message + titleEnd);
        mNotification.contentView.setViewVisibility(R.id.framework_upversion_error_info, View.VISIBLE);
        mNotification.contentView.setViewVisibility(R.id.framework_upversion_prgbar, View.GONE);
        PendingIntent pende = getContextIntent(true, true, false);
        mNotification.contentIntent = pende;
        mManager.notify(NOTFAY_ID, mNotification);
        // The mode is reset after the failure notification. Progress -1 with the message tells the
        // manager's handler that the download failed.
        mDwonloadState = DEFAULT_DWONLOAD_STATE;
        UpdateReturnInfo updateReturnInfo = new UpdateReturnInfo();
        updateReturnInfo.setProgress(-1);
        updateReturnInfo.setUpdateStateInfo(message);
        sendHanderer(AppBaseUpdateManager.UPDATE_HANDERL_PROGRESS,updateReturnInfo);
    }

    @Override
    public void onProgress(int rate, String url) {
        if (mDwonloadState == SILENCE_DWONLOAD_STATE) {
            return;
        }
        mNotification.contentView.setViewVisibility(R.id.framework_upversion_prgbar, View.VISIBLE);
        mNotification.contentView.setProgressBar(R.id.framework_upversion_prgbar, 100, rate, false);
        mNotification.contentView.setViewVisibility(R.id.framework_upversion_error_info, View.GONE);
        mNotification.tickerText = AppBaseLayoutConfig.getChineseAppName() + "更新";
        mNotification.contentView.setTextViewText(R.id.framework_upversion_tv, AppBaseLayoutConfig.getChineseAppName()
                + getString(R.string.framework_server_now_update_loading) + "(" + rate + "%)");
        PendingIntent pende = getContextIntent(true, false, false);
        mNotification.contentIntent = pende;
        mManager.notify(NOTFAY_ID, mNotification);

        UpdateReturnInfo updateReturnInfo = new UpdateReturnInfo();
        updateReturnInfo.setProgress(rate);
        sendHanderer(AppBaseUpdateManager.UPDATE_HANDERL_PROGRESS,updateReturnInfo);
    }

    /**
     * 定时检查升级
     */
    private void initUpdateApkTimer() {
        // On each timer tick the callback returns at once while the mode is -1, meaning no
        // download was requested or it was stopped. Otherwise it registers an update listener with
        // false, so a found version always appears as a notification.
        TimerUpdateControler.getInstance().setOnChangeDurationLinter(new TimerUpdateControler.OnChangeTimeLinter() {

            @Override
            public void getCurrentTime(String currentTime) {
                if (mDwonloadState == DEFAULT_DWONLOAD_STATE) {
                    return;
                }
                initRequestUpdate(false);
            }
        });
        TimerUpdateControler.getInstance().getUpdateTimeStart();
    }

    /**
     * 开启log上传Service
     */
    private void initUploadLog() {
        // Uploads once right away, then schedules repeated uploads.
        UpLoadLogManager.getInstance().upload();
        startTimer();
    }

    /**
     * 使用计时器,开始计时
     */
    private void startTimer() {
        // timeOut uploads again and calls startTimer again, which registers a new listener and
        // restarts the timer, giving a repeating cycle.
        TimerControler.getInstance().setOnChangeDurationLinter(new TimerControler.OnChangeDurationLinter() {

            @Override
            public void changeDuration(long leftTime) {
            }

            @Override
            public void timeOut() {
                UpLoadLogManager.getInstance().upload();
                startTimer();
            }

            @Override
            public void stop() {
            }
        });
        // The timer is only started when the previous one has timed out, so repeated calls do not
        // restart a running interval. A DURATION below two minutes falls back to twenty minutes.
        if (TimerControler.getInstance().isTimeOut()) {
            if (DURATION < DURATION_TIME_TWO_MIN) {
                DURATION = DURATION_TIME_TWENTY;
            }
            TimerControler.getInstance().setDuration(DURATION);
            TimerControler.getInstance().start();
        }
    }

    /**
     * 返回前台程序是否正在应用程序
     *
     * @param context
     * @return
     */
    private boolean isRunningForeground(Context context) {
        // True only when the top activity of the most recent task belongs to this package. Any
        // exception, such as an empty task list, gives false.
        if (context != null) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                String currentPackageName = cn.getPackageName();
                if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 判断手机是否是锁屏状态
     */
    private boolean isScreenLocked(Context context) {
        // Counts the phone as locked while the keyguard restricts input.
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground placeholder notification when the service ends.
        stopForeground(true);
    }

    /**
     * 注册升级状态回调，发现新版本时弹窗或发送通知
     */
    private void initRequestUpdate(final boolean isNotNotifuy) {
        // This replaces the manager's update listener, and only state 3 is handled. With the app
        // in the foreground, the screen unlocked and isNotNotifuy true, UPDATE_HANDERL_NEW goes to
        // the handler. Every other case posts a notification instead.
        AppBaseUpdateManager.getInstance().setUpdateReturnStateListener(new UpdateStateListener() {
            @Override
            public void onUpdateStateListener(int state, String resultMessage) {
                boolean isNotificationShow = false;
                if (state == 3) {
                    isNotificationShow = isRunningForeground(ContextProvider.getApplicationContext())
                            && !isScreenLocked(ContextProvider.getApplicationContext());
                    if (isNotificationShow && isNotNotifuy) {
                        sendHanderer(AppBaseUpdateManager.UPDATE_HANDERL_NEW, null);
                    } else {
                        sendNotifyInfo();
                    }
                }
            }
        });
    }

    /**
     * Wraps the type and payload in a Message for the manager's handler. The message is handled on
     * that handler's looper thread, not in this method.
     */
    public void sendHanderer(int type, Object obj) {
        Message mHandlerInfo = new Message();
        mHandlerInfo.what = type;
        mHandlerInfo.obj = obj;
        AppBaseUpdateManager.getInstance().mHandler.sendMessage(mHandlerInfo);
    }

    /**
     * 发送Notification
     */
    private void sendNotifyInfo() {
        // Does nothing when the manager reports that no update dialog is needed, or when there is
        // no update info.
        AppBaseUpdateManager baseManager = AppBaseUpdateManager.getInstance();
        if (!baseManager.isNeedUpdateDialog()) {
            return;
        }
        UpdateApiResponseData.UpdateInfo mUpdateInfo = baseManager.getUpdateInfo();
        if (mUpdateInfo == null) {
            return;
        }
        String serviceApkVersion = mUpdateInfo.getApkVersion();
        baseManager.getUpdateLogState("update_notify_notification");
        baseManager.setUpdateBtnStateOrNum(false);
        String app_name = AppBaseLayoutConfig.getChineseAppName();
        // Reuses the shared notification to announce the new version, hides the progress bar, and
        // sets the notification flag on the tap intent.
        mNotification.tickerText = app_name + "发现新版本，快来体验";
        mNotification.contentView.setTextViewText(R.id.framework_upversion_tv,
                app_name + "发布了最新版本V" + serviceApkVersion);
        mNotification.contentView.setTextViewText(R.id.framework_upversion_error_info, "点击查看更新详情");
        mNotification.contentView.setViewVisibility(R.id.framework_upversion_error_info, View.VISIBLE);
        mNotification.contentView.setViewVisibility(R.id.framework_upversion_prgbar, View.GONE);
        PendingIntent pende = getContextIntent(true, false, true);
        mNotification.contentIntent = pende;
        mManager.notify(NOTFAY_ID, mNotification);
    }

    /**
     * Logs only in silent mode. A non-empty message goes into a JSON object under "s0", stored
     * under "etc". An empty message sends the event with no extra data.
     */
    private void log(String method,String message){
        if (mDwonloadState == SILENCE_DWONLOAD_STATE) {
            if (!Utils.isStringEmpty(message)) {
                Map<String, Object> LogMap = new HashMap<String, Object>();
                JSONObject extraDataJson = null;
                try {
                    extraDataJson = new JSONObject();
                    extraDataJson.put("s0",message);
                    LogMap.put("etc", extraDataJson);
                } catch (Exception e) {
                }
                LogHandlerManager
                        .onEvent(
                                "m_0xjei0jp",
                                method,
                                LogMap);
            } else {
                LogHandlerManager
                        .onEvent(
                                "m_0xjei0jp",
                                method);
            }
        }
    }
}

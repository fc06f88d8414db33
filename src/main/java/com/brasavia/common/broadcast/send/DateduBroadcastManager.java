/*
 * Builds and sends cross-process broadcast intents, mostly one static method per event. Each call
 * creates a fresh Intent with an action from BroadcastAction or an inline string, attaches extras,
 * and sends it through the application object, a caller's Context or the top activity. No method
 * keeps state between calls; the only shared data are the extra key constants and TAG. Receivers
 * read extras by the key names used here, so renaming a key breaks them unless they change too.
 */
package com.brasavia.common.broadcast.send;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brasavia.common.broadcast.BroadcastAction;
import com.brasavia.common.config.AppChannelHelper;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;

/**
 * 需要跨进程通信的广播
 */
public class DateduBroadcastManager {
    /**
     * Used as the log tag only by the methods up to sendAdminBoardCast; later methods pass their
     * own tag strings.
     */
    private static String TAG = "DateduBroadcastManager";
    /**
     * Extra keys shared with receivers: type holds an int, from holds this app's package name so a
     * receiver can tell which app sent the broadcast.
     */
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_FROM = "from";
    public static final String INTENT_READ_ALL = "readAll";//是否置为已读  全部已读为true
    /**
     * 发送广播通知总管，已经退出登录
     */
    public static void sendDateduLauncherLogout(Context context) {
        Intent intent = new Intent(BroadcastAction.LAUNCHER_LOGOUT_ACTION);
        intent.putExtra(INTENT_FROM, AppUtils.getAppPackageName());
        // Sends through the caller's Context rather than the application object used by most
        // methods here, so context must not be null.
        context.sendBroadcast(intent);
        LogUtils.i(TAG,"发送广播  sendBroadcast =  " + BroadcastAction.LAUNCHER_LOGOUT_ACTION);
    }

    /**
     * (全渠道)token过期或失效退出登录
     */
    public static void sendDateduTokenError(String msg) {
        Intent intent = new Intent(BroadcastAction.TOKEN_ERROR_LOGOUT_ACTION);
        // The literal keys msg and from are used here; from has the same value as INTENT_FROM, so
        // receivers read it the same way as in the other logout broadcast.
        intent.putExtra("msg", msg);
        intent.putExtra("from", AppUtils.getAppPackageName());
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i(TAG,"发送广播  sendBroadcast =  " + BroadcastAction.TOKEN_ERROR_LOGOUT_ACTION);
    }

    /**
     * 发送广播 登录成功
     */
    public static void sendDateduLoginSuccess() {
        Intent intent = new Intent(BroadcastAction.DATEDU_LOGIN_ACTION);
        intent.putExtra(INTENT_FROM, AppUtils.getAppPackageName());
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i(TAG,"发送广播  sendBroadcast =  " + BroadcastAction.DATEDU_LOGIN_ACTION);
    }

    /**
     * 发送广播 收到新的校园消息或系统消息
     */
    public static void sendNewSchoolMessage(int type) {
        Intent intent = new Intent(BroadcastAction.NEW_SCHOOL_MESSAGE_ACTION);
        intent.putExtra(INTENT_FROM, AppUtils.getAppPackageName());
        // Stored as an int extra, so a receiver must read it with getIntExtra; reading it as a
        // String returns null.
        intent.putExtra(INTENT_TYPE, type);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i(TAG,"发送广播  sendBroadcast =  " + BroadcastAction.NEW_SCHOOL_MESSAGE_ACTION);
    }
    /**
     * 发送广播 读取消息
     */
    public static void sendReadSchoolMessage(int type,boolean isReadAll) {
        Intent intent = new Intent(BroadcastAction.READ_SCHOOL_MESSAGE_ACTION);
        intent.putExtra(INTENT_FROM, AppUtils.getAppPackageName());
        intent.putExtra(INTENT_TYPE, type);
        // Stored as a boolean extra alongside the int type, letting one broadcast report either a
        // single read or a bulk read.
        intent.putExtra(INTENT_READ_ALL, isReadAll);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i(TAG,"发送广播  sendBroadcast =  " + BroadcastAction.READ_SCHOOL_MESSAGE_ACTION);
    }

    /**
     * 发送广播检查更新
     */
    public static void sendCheckUpdateBoardCast(Context context) {
        // Logged before sending, unlike most methods here, so this line appears even if
        // sendBroadcast throws.
        Log.i(TAG, "发送检查更新广播 com.android.laucher3.mdm.CHECK_UPDATE");
        Intent intent = new Intent();
        // This action is written inline rather than taken from BroadcastAction, so its exact
        // spelling is the whole contract with the receiver.
        intent.setAction("com.android.laucher3.mdm.CHECK_UPDATE");
        context.sendBroadcast(intent);
    }

    /**
     * 发送广播打开桌面管理员
     */
    public static void sendAdminBoardCast(Context context) {
        Log.i(TAG, "发送管理员广播 com.android.launcher3.mdm.OPEN_ADMIN");
        Intent intent = new Intent();
        intent.setAction("com.android.launcher3.mdm.OPEN_ADMIN");
        context.sendBroadcast(intent);
    }

    /**
     * 凡拓BP2系统--发送登录成功信息
     */
    public static void sendFundotLockBoardCast(String token) {
        Intent intent = new Intent(BroadcastAction.FUNDOT_LOCK);
        // The token is passed through as given; a null token still adds the key, and
        // getStringExtra on the receiver returns null.
        intent.putExtra("token", token);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("BroadcastManager","发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_LOCK);
    }

    /**
     * 凡拓BP2系统--发送登出信息
     */
    public static void sendFundotUnLockBoardCast(String token) {
        Intent intent = new Intent(BroadcastAction.FUNDOT_UNLOCK);
        intent.putExtra("token", token);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("BroadcastManager","发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_UNLOCK);
    }
    /**
     * 隐藏导航栏 首页按钮、最近按钮
     */
    public static void sendHiddenNavBarCast() {
        // Two separate intents are sent, home first and recent second; each is delivered on its
        // own, so a receiver may handle one without the other.
        Intent intent = new Intent();
        intent.setAction(BroadcastAction.FUNDOT_HIDE_NAV_BAR_HOME);
        Utils.getApp().sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.setAction(BroadcastAction.FUNDOT_HIDE_NAV_BAR_RECENT);
        Utils.getApp().sendBroadcast(intent2);
        LogUtils.i("BroadcastManager","发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_HIDE_NAV_BAR_HOME+" "+ BroadcastAction.FUNDOT_HIDE_NAV_BAR_RECENT);
    }

    /**
     * 显示导航栏 首页按钮、最近按钮
     */
    public static void sendShowNavBarCast() {
        // Same two-intent pattern as sendHiddenNavBarCast, with the show actions in the same
        // home-then-recent order.
        Intent intent = new Intent();
        intent.setAction(BroadcastAction.FUNDOT_SHOW_NAV_BAR_HOME);
        Utils.getApp().sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.setAction(BroadcastAction.FUNDOT_SHOW_NAV_BAR_RECENT);
        Utils.getApp().sendBroadcast(intent2);
        LogUtils.i("BroadcastManager","发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_SHOW_NAV_BAR_RECENT+" "+ BroadcastAction.FUNDOT_SHOW_NAV_BAR_HOME);
    }

    /**
     * 隐藏导航栏
     */
    public static void sendNavBarHiddenCast() {
        // One action for the whole bar, in contrast to the two-intent pair sent by
        // sendHiddenNavBarCast.
        Intent intent = new Intent();
        intent.setAction(BroadcastAction.FUNDOT_HIDE_NAV_BAR_ALL);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("BroadcastManager","发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_HIDE_NAV_BAR_ALL);
    }

    /**
     * 显示导航栏
     */
    public static void sendNavBarShowCast() {
        Intent intent = new Intent();
        intent.setAction(BroadcastAction.FUNDOT_SHOW_NAV_BAR_ALL);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("BroadcastManager","发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_SHOW_NAV_BAR_ALL);
    }

    /**
     * 发送广播 登录成功
     */
    public static void sendLoginBoardCast(String token) {
        Intent intent = new Intent(BroadcastAction.STUDY_LAUNCHER_LOGIN_ACTION);
        intent.putExtra("token", token);
        // The channel is turned into a String with String.valueOf, so the receiver reads it as a
        // string extra whatever the field's type; for example a value of 3 arrives as "3".
        intent.putExtra("channel", String.valueOf(AppChannelHelper.defaultAppChannel));
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("StudyLoginBroadcast","发送广播  sendBroadcast =  " + BroadcastAction.STUDY_LAUNCHER_LOGIN_ACTION);
    }

    /**
     * 发送重启广播
     */
    public static void sendDeviceRestartBoardCast() {
        Intent intent = new Intent(BroadcastAction.FUNDOT_DEVICE_RESTART);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("SendToFundotBroadcast",AppUtils.getAppPackageName() + "发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_DEVICE_RESTART);
    }

    /**
     * 发送关机广播
     */
    public static void sendDevicePoweroffBoardCast() {
        ToastUtil.showToast("关机了...");
        Intent intent = new Intent(BroadcastAction.FUNDOT_DEVICE_POWEROFF);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("SendToFundotBroadcast",AppUtils.getAppPackageName() + "发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_DEVICE_POWEROFF);

        // A second power-off action under another prefix is sent after the first, so receivers
        // listening for either action get the request.
        Intent intent2 = new Intent("com.linspirer.edu.shutdown");
        Utils.getApp().sendBroadcast(intent2);
        LogUtils.i("SendTolinspirerBroadcast",AppUtils.getAppPackageName() + "发送广播  sendBroadcast =  " + "com.linspirer.edu.shutdown");
    }

    /**
     * 发送屏幕息屏、亮屏广播
     */
    public static void sendScreenDisplayBoardCast(int mode) {
        Intent intent = new Intent(BroadcastAction.FUNDOT_SCREEN_DISPLAY);
        // The mode value is passed unchanged; its meaning is defined by the receiver, not checked
        // here.
        intent.putExtra("mode", mode);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("SendToFundotBroadcast",AppUtils.getAppPackageName() + "发送广播  sendBroadcast =  " + BroadcastAction.FUNDOT_SCREEN_DISPLAY + " mode "+ mode);
    }

    /**
     * 发送打开教室广播
     */
    public static void sendClassRoomBoardCast(String webSocketUrl, String className, boolean save) {
        Intent intent = new Intent(BroadcastAction.DATEDU_CLASS_ROOM);
        // The URL and class name may be null; putExtra stores the key anyway and the receiver gets
        // null back.
        intent.putExtra("ws_url", webSocketUrl);
        intent.putExtra("clsname", className);
        intent.putExtra("save", save);
        Utils.getApp().sendBroadcast(intent);
        LogUtils.i("sendClassRoomBoardCast",AppUtils.getAppPackageName() + "发送广播  sendBroadcast =  " + BroadcastAction.DATEDU_CLASS_ROOM);
    }


    /**
     * Sends the boot-completed action only when a top activity exists; with none, nothing is sent
     * and nothing is logged.
     */
    public static void sendRomSN() {
        if(null!= ActivityUtils.getTopActivity()){
            Intent bootCompleteIntent = new Intent("com.ziyatech.ota.BOOT_COMPLETED");
            // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach apps in the stopped state,
            // which Android otherwise leaves out of implicit broadcasts.
            bootCompleteIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            ActivityUtils.getTopActivity().sendBroadcast(bootCompleteIntent);
        }
    }

    /**
     * 清理缓存
     */
    public static void sendClearCacheBroadcast(){
        Intent intent = new Intent(BroadcastAction.LAUNCHER_CLEAR_CACHE);
        intent.putExtra(INTENT_FROM, AppUtils.getAppPackageName());
        Utils.getApp().sendBroadcast(intent);
        // intent.getAction() returns LAUNCHER_CLEAR_CACHE here, so the log shows the same action
        // that was sent.
        LogUtils.i("sendClearCacheBroadcast",AppUtils.getAppPackageName()+"发送广播  sendBroadcast =  " + intent.getAction());
    }

}

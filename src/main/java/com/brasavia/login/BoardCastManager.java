/*
 * Sends system broadcasts to the device launcher: login details after sign-in, a manual update
 * check and a device-admin request. The login and update intents are limited to the launcher3
 * package when AppInfoHelper.StudentPad.isLingChuangLogin is set, and otherwise go to any receiver
 * registered for the action.
 */
package com.brasavia.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;

public class BoardCastManager {

    private static final String TAG = "BoardCastManager";

    /**
     * 登录同步广播
     *
     * @param context
     * @param userInfoModel         用户信息
     * @param useOfflineLogin       是否离线登录 true : 离线登录
     */
    public static void sendLoginBoardCast(Context context, UserInfoModel userInfoModel, boolean useOfflineLogin) {
        // userInfoModel, its data bean and its detail model are all dereferenced, so each must be
        // non-null. Class names come from the detail model, and the other user extras come from
        // the data bean.
        UserInfoModel.UserInfoBean userInfo = userInfoModel.getData();
        Intent mdmIntent = new Intent();
        mdmIntent.setAction("com.android.laucher3.mdm.LOGIN_APK_FINISH");
        if (AppInfoHelper.StudentPad.isLingChuangLogin) {
            mdmIntent.setPackage("com.android.launcher3");
        }
        mdmIntent.putExtra("userid", userInfo.getUser_name());
        mdmIntent.putExtra("username", userInfo.getRealname());
        mdmIntent.putExtra("schoolid", userInfo.getSchoolid());
        mdmIntent.putExtra("classname", userInfoModel.getUserDetailModel().getData().getClassNames());
        mdmIntent.putExtra("txurl", userInfo.getAvatar());
        mdmIntent.putExtra("token", userInfo.getToken());
        // The offline flag travels as a boolean extra, so receivers must read it with
        // getBooleanExtra.
        mdmIntent.putExtra("useOfflineLogin", useOfflineLogin);
        mdmIntent.putExtra("mobile", userInfo.getMobile());
        mdmIntent.putExtra("email", userInfo.getEmail());
        context.sendBroadcast(mdmIntent);
        Log.i(TAG, "发送登陆广播 com.android.laucher3.mdm.LOGIN_APK_FINISH");
    }

    /**
     * 手动检查更新广播
     *
     * @param context
     */
    public static void sendCheckUpdateBoardCast(Context context) {
        Log.i(TAG, "发送检查更新广播 com.android.laucher3.mdm.CHECK_UPDATE");
        Intent checkUpdate = new Intent();
        checkUpdate.setAction("com.android.laucher3.mdm.CHECK_UPDATE");
        if (AppInfoHelper.StudentPad.isLingChuangLogin) {
            checkUpdate.setPackage("com.android.launcher3");
        }
        context.sendBroadcast(checkUpdate);
    }

    /**
     * 设备管理员广播
     *
     * @param context
     */
    public static void sendAdminBoardCast(Context context) {
        Log.i(TAG, "发送管理员广播 com.android.launcher3.mdm.OPEN_ADMIN");
        // This intent never gets a package, so it reaches any receiver registered for the action
        // whatever the login flag says.
        Intent adminIntent = new Intent("com.android.launcher3.mdm.OPEN_ADMIN");
        context.sendBroadcast(adminIntent);
    }
}

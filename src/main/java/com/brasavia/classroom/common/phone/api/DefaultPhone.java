/*
 * Locks and unlocks the device only by sending broadcasts. Locking sends a class-begin intent,
 * then broadcasts that hide the nav bar, allow start, disable the status bar, keep the app and
 * lock. Unlocking sends the class-over intent and the matching opposite broadcasts. register must
 * come first, because both paths send through the stored Context and throw after unRegister. The
 * package and password methods do nothing.
 */
package com.brasavia.classroom.common.phone.api;

import android.content.Context;
import android.content.Intent;

import com.brasavia.classroom.common.base.ClassRoomBroadCast;
import com.brasavia.common.broadcast.send.DateduBroadcastManager;

import java.util.List;

public class DefaultPhone implements IPhone {
    private static final int STATE_BEGIN_CONTROL = 1;
    private static final int STATE_END_CONTROL = 0;
    private static final String COM_DATEDU_CLASS_BEGIN = "com.linspirer.edu.class.begin";//进入课堂广播
    private static final String COM_DATEDU_CLASS_OVER = "com.linspirer.edu.class.over";//结束课堂广播

    protected Context mContext;
    /**
     * Records only the last lock or unlock call made through this object; it is never read back
     * from the system.
     */
    private boolean isLock = false;

    @Override
    public void unRegister(Context context) {
        mContext = null;
    }

    @Override
    public void register(Context context) {
        mContext = context;
    }

    @Override
    public void lockDevice() {
        isLock = true;
        Intent intent = new Intent(COM_DATEDU_CLASS_BEGIN);
        intent.putExtra("classLast", 450000);
        mContext.sendBroadcast(intent);
        DateduBroadcastManager.sendNavBarHiddenCast();
        ClassRoomBroadCast.sendAllowStartSetCast();
        ClassRoomBroadCast.sendDisableStatusbarCast();//禁用状态栏
        ClassRoomBroadCast.sendKeepAppBoardCast();
        ClassRoomBroadCast.sendLinLock();
    }

    @Override
    public void unlockDevice() {
        // Undoes the nav bar, start-permission, status bar and lock broadcasts sent by lockDevice().
        isLock = false;
        Intent intent = new Intent(COM_DATEDU_CLASS_OVER);
        mContext.sendBroadcast(intent);
        DateduBroadcastManager.sendNavBarShowCast();
        ClassRoomBroadCast.sendAllowStartClearCast();
        ClassRoomBroadCast.sendEnableStatusbarCast();//启用状态栏
        ClassRoomBroadCast.sendLinUnLock();
        // Sent only on unlock; lockDevice has no matching call, and sendKeepAppBoardCast from
        // lockDevice has no undo here.
        ClassRoomBroadCast.sendHideRecent();
    }

    @Override
    public boolean isLock() {
        return isLock;
    }

    @Override
    public void addAllowInstallPackage(String packageName) {

    }

    @Override
    public void removeInstalledPackage(String packageName) {

    }

    @Override
    public List<String> getAllowInstallPackages() {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public void changeSettingsPassword(String passWord) {

    }
}

/*
 * Contract for device control that PhoneFactory's classes fulfil: register supplies the Context
 * before locking or unlocking, unRegister releases it, and the remaining methods cover install
 * whitelisting and the settings password.
 */
package com.brasavia.classroom.common.phone.api;

import android.content.Context;

import java.util.List;

public interface IPhone {
    void unRegister(Context context);

    void register(Context context);

    void lockDevice();//锁设备；

    void unlockDevice();//解锁设备

    boolean isLock();//检测是否锁定

    void addAllowInstallPackage(String packageName);//添加允许安装的包

    void removeInstalledPackage(String packageName);//移除已安装包

    List<String> getAllowInstallPackages();//获取允许安装的包列表

    void changeSettingsPassword(String passWord);//修改设置密码
}

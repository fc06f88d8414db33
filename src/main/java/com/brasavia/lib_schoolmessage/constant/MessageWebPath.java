/*
 * Builds full endpoint URLs for the messaging, notification, interaction and resource calls by
 * appending a fixed path to the base URL from WebPath.getUrl(). Every getter rebuilds its string
 * on each call, so a changed base URL takes effect on the next request with nothing cached here.
 */
package com.brasavia.lib_schoolmessage.constant;

import com.brasavia.common.config.WebPath;

public class MessageWebPath {

    /**
     * Every endpoint obtains the base URL through this method. The appended paths start with a
     * slash, so a base ending in a slash would produce a double slash.
     */
    public static String getServerUrl() {
        return WebPath.getUrl();
    }

    /**
     * 学生会话未读数
     */
    public static String getUnreadTips() {
        return getServerUrl() + "/screen/Msg/findPersonalUnreadTips";
    }

    /**
     * 通知列表
     */
    public static String getNotificationList() {
        return getServerUrl() + "/screen/Msg/getMsgList";
    }

    /**
     * 获取资源文件
     */
    public static String getResourceFileListByIds() {
        return getServerUrl() + "/resource/file/getResourceFileListByIds";
    }

    /**
     * 绑定pushId
     */
    public static String getBindPushId() {
        return getServerUrl() + "/screen/Msg/bindDevice";
    }

    /**
     * 解绑pushId
     */
    public static String getUnBindPushId() {
        return getServerUrl() + "/screen/Msg/unBindDevice";
    }


    /**
     * 互动列表
     */
    public static String getStuInteractList() {
        return getServerUrl() + "/public/interact/getStuInteractList";
    }

    /**
     * 互动详情列表
     */
    public static String getTeaStuInteractContent() {
        return getServerUrl() + "/public/interact/getTeaStuInteractContent";
    }

    /**
     * 互动列表发送消息
     */
    public static String saveInteractContent() {
        return getServerUrl() + "/public/interact/saveInteractContent";
    }


    /**
     * 学生是否被禁言
     */
    public static String getStuIsProhibit() {
        return getServerUrl() + "/public/interact/getStuIsProhibit";
    }

    /**
     * 通知已读
     */
    public static String setReadNotice() {
        return getServerUrl() + "/public/readNotice";
    }


    /**
     * 更新消息已读状态
     */
    public static String updateReadState() {
        return getServerUrl() + "/screen/Msg/updateReadState";
    }

    /**
     * 清空未读
     */
    public static String clearRead() {
        return getServerUrl() + "/public/interact/clearRead";
    }
}

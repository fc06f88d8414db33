package com.brasavia.lib_schoolmessage.push;

/**
 * 收到通知事件
 */
public class NotificationEvent {
}

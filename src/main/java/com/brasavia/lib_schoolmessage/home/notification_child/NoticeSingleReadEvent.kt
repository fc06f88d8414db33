package com.brasavia.lib_schoolmessage.home.notification_child

/**
 * 通知已读事件
 */
class NoticeSingleReadEvent(val ids: List<String>)

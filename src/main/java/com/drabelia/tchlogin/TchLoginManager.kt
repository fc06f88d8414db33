package com.drabelia.tchlogin

import com.drabelia.mkbase.MkBaseManager

/**
 * Values the teacher login module takes from the host app.
 */
object TchLoginManager {
    /**
     * Push device id sent with the login requests as noticeDeviceId; empty until the host has one.
     */
    fun pushDeviceId(): String = MkBaseManager.getNoticeDeviceId() ?: ""
}

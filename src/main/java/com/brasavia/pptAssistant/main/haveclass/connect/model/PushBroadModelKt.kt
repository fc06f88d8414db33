/*
 * Treats a null broadcast, an empty ip or streamid, or a streamid of -1 as unusable.
 */
@file:JvmName("PushBroadModelKt")

package com.brasavia.pptAssistant.main.haveclass.connect.model

//广播信息有问题
fun PushBroadModel?.isErrorPushBroad(): Boolean {
    return this == null || this.ip.isEmpty() || this.streamid.isEmpty() || this.streamid == "-1"
}

/*
 * Event posted on EventBus with a type constant and a string payload. Timer sends TYPE_TICK with
 * the elapsed second count.
 */
package com.seltavex.compentservice.common.record.util

import androidx.annotation.IntDef

class RecorderEvent(@RecorderEvent.MessageType var message: Int, var data: String) {
    /**
     * With SOURCE retention, lint can check that message is one of the five constants, but nothing
     * checks it at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_TICK, TYPE_SUCCESS, TYPE_EXIT, TYPE_FLOAT, TYPE_OSS)
    annotation class MessageType

    companion object {
        const val TYPE_TICK = 1 //录制进度
        const val TYPE_SUCCESS = 2 //录课成功
        const val TYPE_EXIT = 3 //退出录课调用
        const val TYPE_FLOAT = 4 //开启或者取消悬浮窗
        const val TYPE_OSS = 5 //OSS保存之后的刷新操作
    }
}

/*
 * Event holding one of four int message codes, optional string data and an ignorePoint flag; the
 * MessageType annotation lets lint flag codes outside the EVENT_ constants, and only the
 * two-argument constructor sets data.
 */
package com.brasavia.common.event

import androidx.annotation.IntDef

class ServiceEvent {
    @MessageType
    val message: Int
    var data: String? = null
    /**
     * Both constructors leave this false, so callers set it afterwards.
     */
    var ignorePoint = false

    constructor(message: Int) {
        this.message = message
    }

    constructor(@MessageType msgType: Int, data: String?) {
        message = msgType
        this.data = data
    }

    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        EVENT_START, EVENT_STOP_SELF,
        EVENT_STOP_PC, EVENT_CONNECT
    )
    annotation class MessageType

    companion object {
        const val EVENT_START = 1
        const val EVENT_STOP_SELF = 2
        const val EVENT_STOP_PC = 3
        const val EVENT_CONNECT = 4
    }
}

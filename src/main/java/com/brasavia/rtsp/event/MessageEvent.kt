/*
 * Wraps one of the companion's numeric event codes, with an optional string payload and a boolean
 * flag, as a single message object.
 */
package com.brasavia.rtsp.event

/**
 * package: com.brasavia.rtsp.event
 * describe: 消息订阅
 */
class MessageEvent {

    annotation class MessageType

    @MessageType
    val message: Int
    /**
     * Stays null when the one-argument constructor is used; only the two-argument constructor
     * fills it.
     */
    var data: String? = null
    /**
     * Both constructors leave this false; only assigning to it later changes it.
     */
    var ignorePoint: Boolean = false

    constructor(@MessageType msgType: Int) {
        message = msgType
    }

    constructor(@MessageType msgType: Int, data: String) {
        message = msgType
        this.data = data
    }

    /**
     * The five codes run from 0X01 to 0X05 and are all distinct.
     */
    companion object {

        /**
         * 开始连接服务器
         */
        const val EVENT_START = 0X01

        /**
         * 停止直播自己停止的
         */
        const val EVENT_STOP_SELF = 0X02

        /**
         * 停止直播电脑停止的
         */
        const val EVENT_STOP_PC = 0X03

        /**
         * 主动退出(连接中的)
         */
        const val EVENT_CONNECT = 0X04

        /**
         * 重新连接(直播中暂停)
         */
        const val EVENT_RECONNECT = 0X05

    }


}

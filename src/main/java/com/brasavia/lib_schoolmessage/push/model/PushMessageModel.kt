package com.brasavia.lib_schoolmessage.push.model

/**
 * 推送消息内容（JSON）；type 为 "chat" 时是互动聊天消息，sender 为发送者 id
 */
class PushMessageModel {
    var type: String? = null
    var sender: String = ""
}

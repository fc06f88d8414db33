package com.brasavia.lib_schoolmessage.chat.model

/**
 * 学生端互动列表的一行：一位老师和与他的最新一条互动消息
 */
class InteractiveTeacherModel {
    var teaId: String? = null
    var teaName: String? = null
    var teaRealName: String? = null
    var avatar: String? = null

    /** 大于0表示被禁言 */
    var isProhibit: Int = 0

    /** 大于0表示被加入黑名单 */
    var isBlacklist: Int = 0

    /** 最新一条消息，id 为0表示还没有消息 */
    var id: Long = 0
    var content: String? = null

    /** 0 未读，1 已读 */
    var isRead: Int = 0

    /** 1 文字，2 微课，3 语音，4 图片，6 表情 */
    var type: Int = 0
    var createTime: String? = null
    var timeStamp: Long = 0
}

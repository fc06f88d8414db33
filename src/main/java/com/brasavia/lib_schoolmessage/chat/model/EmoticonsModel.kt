package com.brasavia.lib_schoolmessage.chat.model

/**
 * 表情
 */
class EmoticonsModel(
        /**
         * 表情图片地址
         */
        val path: String,

        /**
         * 表情名称
         */
        val title: String
)

package com.brasavia.common.config

class SchemeConstant {

    object Message {
        /**
         * These URIs use the drabelia scheme, with the message app's package as the host.
         */
        const val CHAT = "drabelia://com.brasavia.schoolmessage/chat"
        const val NOTICE = "drabelia://com.brasavia.schoolmessage/notice"
        /**
         * The key sent is "KEY_STU_IN_BLACK"; the constant name differs from its value.
         */
        const val KEY_STU_IN_BLACK_LIST = "KEY_STU_IN_BLACK"

        const val KEY_NOTICE_ID = "KEY_NOTICE_ID"
        const val KEY_IS_PROHIBIT = "KEY_IS_PROHIBIT"
        const val KEY_TEA_ID = "KEY_TEA_ID"
        const val KEY_TEA_NAME = "KEY_TEA_NAME"
        const val KEY_TEA_REAL_NAME = "KEY_TEA_REAL_NAME"
    }
}

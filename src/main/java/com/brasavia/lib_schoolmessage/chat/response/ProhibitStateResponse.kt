/*
 * Wraps a nested bean whose prohibit state is a string, starting empty, read and written only
 * through its two methods.
 */
package com.brasavia.lib_schoolmessage.chat.response

/**
 * 禁言状态
 */
class ProhibitStateResponse {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: DataBean

    class DataBean {
        /**
         * 禁言状态
         */
        private var isProhibit: String = ""

        fun isProhibit(): String {
            return isProhibit
        }

        fun setProhibit(isProhibit: String) {
            this.isProhibit = isProhibit
        }
    }
}

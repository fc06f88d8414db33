/*
 * Event object with three independent boolean flags; each companion factory returns a fresh
 * instance with exactly one flag set, so receivers check which flag is true.
 */
package com.brasavia.common.user.event

class UserInfoRefreshEvent {
    @JvmField
    var isRefreshInfo = false
    @JvmField
    var isChangeUser = false
    @JvmField
    var isChangeLoginState = false

    companion object {
        @JvmStatic
        fun changeUser() = UserInfoRefreshEvent().apply { isChangeUser = true }

        @JvmStatic
        fun refreshInfo() = UserInfoRefreshEvent().apply { isRefreshInfo = true }

        @JvmStatic
        fun changeLoginState() = UserInfoRefreshEvent().apply { isChangeLoginState = true }
    }
}

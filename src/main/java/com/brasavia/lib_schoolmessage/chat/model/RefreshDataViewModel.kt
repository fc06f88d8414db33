/*
 * Holds one flag that survives configuration changes; isLaunchStart only reads launchStart, which
 * starts false.
 */
package com.brasavia.lib_schoolmessage.chat.model

import androidx.lifecycle.ViewModel

/**
 * 记录互动聊天页是否由列表页直接打开（打开时列表已带好数据，无需再刷新配置）
 */
class RefreshDataViewModel : ViewModel() {
    var launchStart = false

    val isLaunchStart: Boolean
        get() = launchStart
}

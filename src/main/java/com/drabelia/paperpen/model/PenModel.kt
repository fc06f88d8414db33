/*
 * Pairs a discovered Bluetooth pen with its optional cloud binding. The pen is named after the
 * bound user, and it can be bound only when it is unbound or already bound to the current user.
 */
package com.drabelia.paperpen.model

import android.bluetooth.BluetoothDevice
import com.brasavia.common.user.UserUtils

class PenModel(
    val bluetooth: BluetoothDevice,
    val cloud: PenCloudDevice? = null
) {
    fun name(): String {
        if (null != cloud) {
            return cloud.userRealname + "的笔"
        }
        return bluetooth.name ?: bluetooth.address
    }

    fun canBind(): Boolean {
        return null == cloud || cloud.userId == UserUtils.getUserId()
    }
}

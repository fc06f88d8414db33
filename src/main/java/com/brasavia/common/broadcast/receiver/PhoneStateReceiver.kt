/*
 * Receiver that calls the given callback for each phone-state broadcast; callers register it
 * themselves, using the shared companion filter.
 */
package com.brasavia.common.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import com.drabelia.mkbase.utils.LogUtils

/**
 * Des ：手机状态广播的接收者
 */
class PhoneStateReceiver(val callback: () -> Unit) : BroadcastReceiver() {

    companion object {
        const val action = TelephonyManager.ACTION_PHONE_STATE_CHANGED
        val filter = IntentFilter(action)
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored without calling callback.
        if (intent?.action == action) {
            LogUtils.i("收到PHONE_STATE广播")
            callback()
        }
    }
}

/*
 * Process-wide LiveData that emits the string change for each phone-state broadcast; its receiver
 * is registered only while the LiveData has at least one active observer.
 */
package com.brasavia.common.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils

/**
 * Des ：手机状态广播的liveData
 */
object PhoneStateLiveData : LiveData<String>() {
    private const val action = TelephonyManager.ACTION_PHONE_STATE_CHANGED
    private val filter = IntentFilter(action)

    private val mPhoneStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == action) {
                LogUtils.i("收到PHONE_STATE广播")
                // postValue hands the value to the main thread, so several broadcasts before it
                // runs collapse into one delivery; the same string still reaches observers each
                // time, since LiveData does not compare values.
                postValue("change")
            }
        }
    }

    override fun onActive() {
        super.onActive()
        Utils.getApp().registerReceiver(mPhoneStateReceiver, filter)
    }

    override fun onInactive() {
        super.onInactive()
        Utils.getApp().unregisterReceiver(mPhoneStateReceiver)
    }
}

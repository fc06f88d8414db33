/*
 * Receiver that turns close-system-dialogs broadcasts carrying reason homekey into a single
 * HomeListener callback. It is registered with the filter from getIntentFilter. Other reasons and
 * actions are ignored, and since the class is open, subclasses can extend onReceive.
 */
package com.brasavia.common.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Des ：监听 Home 键（系统关闭对话框广播中 reason 为 homekey）
 */
open class HomeWatcherReceiver : BroadcastReceiver() {

    companion object {
        private const val SYSTEM_DIALOG_REASON_KEY = "reason"
        private const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

        @JvmStatic
        fun getIntentFilter(): IntentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    }

    private var mHomeListener: HomeListener? = null

    fun setHomeListener(listener: HomeListener?) {
        mHomeListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS
            && intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY) == SYSTEM_DIALOG_REASON_HOME_KEY
        ) {
            // With no listener set, the press is dropped.
            mHomeListener?.onHomeClick()
        }
    }

    interface HomeListener {
        fun onHomeClick()
    }
}

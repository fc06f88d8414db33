/*
 * Receiver for connectivity-change broadcasts that reports NetworkUtil.isConnected for the
 * receiving context to one listener. It is registered with its own filter. Other actions, and a
 * missing listener, are ignored.
 */
package com.brasavia.common.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.brasavia.common.utils.NetworkUtil

/**
 * Des ：网络连接变化广播的接收者，注册时使用 filter
 */
class NetBroadcastReceiver : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    private var mListener: OnNetworkChangeListener? = null

    fun setOnNetworkChangeListener(listener: OnNetworkChangeListener?) {
        mListener = listener
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // Reports the current state rather than what changed, so repeated broadcasts can
            // deliver the same value twice.
            mListener?.onNetworkChange(NetworkUtil.isConnected(context))
        }
    }

    interface OnNetworkChangeListener {
        fun onNetworkChange(isConnect: Boolean)
    }
}

/*
 * Receiver that clears all cached data when another app sends the shared clear-cache action; it is
 * registered at runtime with the filter returned by getFilter.
 */
package com.brasavia.common.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.brasavia.common.utils.CacheUtil
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils

class ClearCacheBroadcastReceiver : BroadcastReceiver() {
    private val TAG = "ClearCacheBroadcastReceiver"

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && ACTION == intent.action) {
            val from = intent.getStringExtra("from")
            // A broadcast whose from extra equals this package is ignored, so an app does not
            // clear its own cache; a missing from gives null, which never equals the package, so
            // the cache is cleared.
            val isSame = (from == AppUtils.getAppPackageName())
            LogUtils.iTag(TAG,AppUtils.getAppName() + " 收到清理缓存广播 from = $from isSameApp = $isSame")
            if (!isSame) {
                Coroutine.async {
                    CacheUtil.clearAllCache()
                }
            }
        }
    }

    fun getFilter() = IntentFilter().apply {
        addAction(ACTION)
    }

    companion object {
        private const val ACTION = "com.brasavia.launcher.clearcache"
    }
}

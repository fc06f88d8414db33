/*
 * Clears the WebView cache and the AgentWeb disk cache inside a Coroutine.async block, then runs
 * the optional callback once that block succeeds.
 */
package com.drabelia.tchlogin.helper

import com.brasavia.common.utils.CacheUtil
import com.just.agentweb.AgentWebConfig
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.utils.Utils

object WebCacheHelper {

    @JvmStatic
    fun clearAllWebCache(callback: Runnable?) {
        Coroutine.async {
            CacheUtil.clearWebViewCache()
            AgentWebConfig.clearDiskCache(Utils.getApp())
        }.onSuccess {
            callback?.run()
        }
    }
}

/*
 * Clears the WebView cache and the AgentWeb disk cache asynchronously, then runs the optional
 * callback through onSuccess once both calls complete.
 */
package com.brasavia.login.helper

import com.brasavia.common.utils.CacheUtil
import com.just.agentweb.AgentWebConfig
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.utils.Utils

object WebCacheHelper {
    /**
     * 异步清理网页缓存，完成后执行 callback
     */
    @JvmStatic
    fun clearAllWebCache(callback: Runnable?) {
        Coroutine.async {
            CacheUtil.clearWebViewCache()
            AgentWebConfig.clearDiskCache(Utils.getApp())
        }
            .onSuccess {
                callback?.run()
            }
    }
}

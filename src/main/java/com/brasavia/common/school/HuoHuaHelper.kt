/*
 * Caches a token in the "huohua" preferences file together with its save time and treats it as
 * expired after an hour. It also picks the test or production base URL from WebPath.isTest and
 * requests a token for a user.
 */
package com.brasavia.common.school

import com.brasavia.common.config.WebPath
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.SPUtils

/**
 * @description 火花
 **/
object HuoHuaHelper {

    fun setHuoHuaToken(token: String){
        val time = System.currentTimeMillis()
        // The saved time is the point from which getHuoHuaToken measures the token's age.
        SPUtils.getInstance("huohua").put("time",time)
        SPUtils.getInstance("huohua").put("token",token)
    }

    fun getHuoHuaToken():String{
        val lastTime = SPUtils.getInstance("huohua").getLong("time", 0L)
        // Elapsed ms since saving. With no saved time the default is 0, so the elapsed value is
        // the whole epoch time and the token counts as expired. The limit is 1000*60*60 =
        // 3,600,000 ms: a token saved 3,599,999 ms ago is returned, and one saved 3,600,000 ms ago
        // gives an empty string.
        val current = System.currentTimeMillis().minus(lastTime)
        // 缓存的token一小时内有效
        return if (current >= 1000*60*60) ""
        else {
            SPUtils.getInstance("huohua").getString("token", "")
        }
    }

    fun getToken(): String {
        return "${getHuoHuaUrl()}api-hh/oauth/request/token"
    }

    fun getHuoHuaUrl():String{
        return if (WebPath.isTest) {
            "https://test.huohuaschool.com/"
        } else {
            "https://prod.huohuaschool.com/"
        }
    }

    /**
     * Sends a GET to the token URL with userId and clientId as parameters and suspends until the
     * result arrives.
     */
    suspend fun getTokenInfo(userId:String):Any=MkHttp.get(getToken())
        .add("userId",userId)
        .add("clientId","YOUR_CLIENT_ID")
        .awaitResult<Any>()
}

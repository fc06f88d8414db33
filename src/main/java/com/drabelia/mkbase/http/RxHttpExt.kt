/*
 * Adds a chainable setLogType to the JSON, no-body and form param builders. Each one registers the
 * param's url in one RxHttpManager set, chosen by type, and returns the same param. Type 0 and any
 * unknown value register nothing.
 */
package com.drabelia.mkbase.http

import com.drabelia.mkbase.http.param.RxHttpFormParam
import com.drabelia.mkbase.http.param.RxHttpJsonParam
import com.drabelia.mkbase.http.param.RxHttpNoBodyParam

// type: 0 普通，1 保存到用户日志，2 不保存到日志，3 不添加公共参数
fun RxHttpJsonParam.setLogType(type: Int = 0): RxHttpJsonParam {
    when (type) {
        0 -> {
        }

        1 -> RxHttpManager.setSaveToUserLog(true, url)
        2 -> RxHttpManager.setNotSaveToLog(true, url)
        // Type 3 stops the token header and shared params from being added to later requests whose
        // url contains this one.
        3 -> RxHttpManager.setLoadUrl(true, url)
    }
    return this
}


fun RxHttpNoBodyParam.setLogType(type: Int = 0): RxHttpNoBodyParam {
    when (type) {
        0 -> {
        }

        1 -> RxHttpManager.setSaveToUserLog(true, url)
        2 -> RxHttpManager.setNotSaveToLog(true, url)
        3 -> RxHttpManager.setLoadUrl(true, url)
    }
    return this
}

fun RxHttpFormParam.setLogType(type: Int = 0): RxHttpFormParam {
    when (type) {
        0 -> {
        }

        1 -> RxHttpManager.setSaveToUserLog(true, url)
        2 -> RxHttpManager.setNotSaveToLog(true, url)
        3 -> RxHttpManager.setLoadUrl(true, url)
    }
    return this
}

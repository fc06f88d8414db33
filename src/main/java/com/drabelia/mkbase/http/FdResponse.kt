/*
 * Base response: Code 0 and a fallback Message until parsing sets them.
 */
package com.drabelia.mkbase.http

/**
 * 自定义响应数据基类
 */
open class FdResponse {
    @JvmField
    var Code = 0
    @JvmField
    var Message = "未正常进行解析,请联系管理员"
}

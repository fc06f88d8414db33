/*
 * Holds optional info and error log hooks that callers assign; both start null.
 */
package com.drabelia.cameraview

object LogCallback {
    /**
     * 该自定义View中的日志（i日志哪些必要的业务日志
     */
    var iCallback: ((tag: String, msg: String) -> Unit)? = null


    /**
     * 该自定义View中的日志（e错误也需要定位和处理
     */
    var eCallback: ((tag: String, msg: String) -> Unit)? = null
}

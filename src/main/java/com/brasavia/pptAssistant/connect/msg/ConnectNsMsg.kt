/*
 * Message carrying a status string (START, SUCCESS or FAIL constants) and an ignorePoint flag
 * defaulting to false.
 */
package com.brasavia.pptAssistant.connect.msg

class ConnectNsMsg(var status: String, var ignorePoint: Boolean = false) {
    companion object {
        const val START = "start"
        const val SUCCESS = "success"
        const val FAIL = "fail"

    }
}

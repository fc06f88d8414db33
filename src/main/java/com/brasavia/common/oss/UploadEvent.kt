package com.brasavia.common.oss

/**
 * Reports an upload outcome. The string constructor marks a failure with its message, and the
 * float constructor marks progress with that value. The no-argument one marks success with an
 * empty message and zero progress.
 */
class UploadEvent {
    var result = Result.SUCCESS
    var errorMsg: String = ""
    var progress = 0f

    constructor(msg: String) {
        errorMsg = msg
        progress = 0f
        result = Result.FAIL
    }

    constructor(pro: Float) {
        errorMsg = ""
        progress = pro
        result = Result.PROGRESS
    }

    constructor() {
        errorMsg = ""
        progress = 0f
        result = Result.SUCCESS
    }

    enum class Result {
        PROGRESS, SUCCESS, FAIL
    }
}

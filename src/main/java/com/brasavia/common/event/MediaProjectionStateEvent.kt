/*
 * Carries a screen-recording status string between components; isStart is true only when the
 * status equals STATUS_START.
 */
package com.brasavia.common.event

/**
 * @description 屏幕录制状态事件
 **/
class MediaProjectionStateEvent(val status: String) {
    companion object {
        const val STATUS_START = "STATUS_START"
        const val STATUS_END = "STATUS_END"
    }

    fun isStart():Boolean{
        return status == STATUS_START
    }
}

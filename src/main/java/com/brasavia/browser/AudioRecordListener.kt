/*
 * Receives a finished recording from MediaRecordDialog and sends the page's pending bridge
 * callback a JSON map with the duration in seconds and the file's Base64 content.
 */
package com.brasavia.browser

import com.brasavia.common.audio.record.MediaRecordDialog
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil

class AudioRecordListener(private val fragment: MKBrowserFragment) :
    MediaRecordDialog.AudioFinishRecorderListener {
    override fun onFinish(seconds: Int, filePath: String?) {
        // A null path returns here, and the page gets no callback.
        filePath ?: return
        if (fragment.currentfunction != null) {
            val map = HashMap<String, String>()
            map["duration"] = "" + seconds
            with(filePath) {
                map["data"] = FileUtils.encodeBase64File(this)
            }
            (fragment.currentfunction)?.onCallBack(GsonUtil.jsonCreate(map))
        }
    }
}

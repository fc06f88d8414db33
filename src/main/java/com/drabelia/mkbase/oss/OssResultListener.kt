/*
 * Receives progress, success, or a failure message from an OSS operation.
 */
package com.drabelia.mkbase.oss

interface OssResultListener {

    fun onProgress(progress: Float)

    fun onSuccess()

    fun onFailure(msg: String)
}

/*
 * Contract for a screen recorder: record a MediaProjection into a file, then stop, pause or
 * resume.
 */
package com.seltavex.compentservice.common.record.recorder

import android.media.projection.MediaProjection
import java.io.IOException

interface IRecord {
    @Throws(IOException::class)
    fun start(mp: MediaProjection, filePath: String)

    fun stop()

    fun pause()

    fun resume()
}

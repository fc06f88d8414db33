/*
 * Defines what a streaming use case must provide (build an encoder from a config, encode video,
 * report recording, release) and the config it is built from. Creating a MediaConfig reads the
 * real screen size and stored preferences, may shrink the size to fit 1920x1080, then sets bitrate
 * from the final area and gop from the role.
 */
package com.brasavia.rtsp

import android.media.projection.MediaProjection
import com.brasavia.common.config.AppInfoHelper
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.TDevice

/**
 * 用例基类，使用不同的Encoder
 */
abstract class MediaUseCase {
    @Throws(InterruptedException::class)
    abstract fun videoEncode(): Boolean
    abstract fun createEncoder(config: MediaConfig)
    abstract fun release()
    abstract val isRecording: Boolean

    class MediaConfig {
        var url = ""
        var uid = "123456"
        var uName = "m_tea"
        var role = "teacher"
        var recordAudio = true
        var id = 0L
        var channelId = 0
        // Left out of the JSON that the config is logged as: a projection holds its context, whose
        // object graph loops back on itself.
        @Transient
        var mp: MediaProjection? = null
        var width: Int = 0
        var height: Int = 0
        var dpi: Int = 1
        var gop = 40
        var bitRate = 0
        var frameRate = 20

        constructor() {
            val realSize = TDevice.getRealSize()
            // The longer side always becomes width, so a 1080x2400 screen gives width 2400 and
            // height 1080.
            width = Math.max(realSize[0], realSize[1])
            height = Math.min(realSize[0], realSize[1])
            dpi = realSize[2]
            frameRate = SPUtils.getInstance().getInt("FrameRate", 20)
            val isCPU = SPUtils.getInstance().getBoolean("ENCODING", true)
            // Capping only happens when the "ENCODING" preference is false; otherwise the full
            // screen size is kept.
            if (!isCPU) {
                setConfigSize(width, height) { w, h ->
                    width = w
                    height = h
                }
            }
            // Runs after any capping, so the bitrate matches the size that is actually encoded.
            bitRate = calculateBitrate(width, height)
            gop = if (AppInfoHelper.isTeacher()) {
                30
            } else {
                10
            }
            LogUtils.iTag("MediaConfig size", "isCPU:$isCPU", toJson())
        }

        private fun calculateBitrate(width: Int, height: Int): Int {
            val area = width * height
            return when {
                // Tiers by pixel count; above 1920x1080 the rate grows linearly, e.g. 2400x1080 is
                // 2,592,000 / 2,073,600 = 1.25, giving 7,500,000.
                area <= 640 * 480 -> 1_800_000
                area <= 1280 * 720 -> 3_500_000
                area <= 1920 * 1080 -> 6_000_000
                else -> {
                    {
                        val ratio: Float = area / (1920 * 1080f)
                        (6_000_000 * ratio).toInt()
                    }.invoke()
                }
            }
        }

        /**
         * 设置宽高，宽度超过1920时按比例缩放
         */
        private fun setWidthAndHeight(width: Int, height: Int, call: (w: Int, h: Int) -> Unit) {
            // Caps only the width at 1920 and keeps the aspect ratio, e.g. 2400x1080 becomes
            // 1920x864; the height alone is never checked here.
            var tHeight = height
            var tWidth = width
            if (width > 1920) {
                val scale: Float = height / width.toFloat()
                tWidth = 1920
                tHeight = (tWidth * scale).toInt()
            }
            call(tWidth, tHeight)
        }

        private fun setConfigSize(width: Int, height: Int, call: (w: Int, h: Int) -> Unit) {
            var tWidth = width
            var tHeight = height
            when {
                // Sizes already within 1920x1080 pass through unchanged.
                tWidth > 1920 || tHeight > 1080 -> {
                    val scaleH: Float = 1080 / tHeight.toFloat()
                    val scaleW: Float = 1920 / tWidth.toFloat()
                    when {
                        // The smaller factor is applied to both sides so that both fit, e.g.
                        // 2400x1080 gives scaleH 1.0 and scaleW 0.8, producing 1920x864.
                        scaleH < scaleW -> {
                            tWidth = (tWidth.toFloat() * scaleH).toInt()
                            tHeight = (tHeight.toFloat() * scaleH).toInt()
                        }
                        else -> {
                            tWidth = (tWidth.toFloat() * scaleW).toInt()
                            tHeight = (tHeight.toFloat() * scaleW).toInt()
                        }
                    }
                }
            }
            call(tWidth, tHeight)
        }

        /**
         * Leaves out mp, so the projection never appears in log text.
         */
        override fun toString(): String {
            return "MediaConfig(url='$url', uid='$uid', uName='$uName', role='$role', recordAudio=$recordAudio, id=$id, channelId=$channelId, width=$width, height=$height, dpi=$dpi, gop=$gop, bitRate=$bitRate, frameRate=$frameRate)"
        }
    }
}

/*
 * Mirrors the screen through a virtual display into an ImageReader and streams each captured frame
 * as ARGB ints to native code. createEncoder must run first: it stores the config, builds the
 * reader and display from config.mp, and sets the recording flag. videoEncode then loops on the
 * calling thread. It polls the reader, unpacks each padded RGBA frame through a reused Bitmap into
 * mArgbBuffer, and passes it to MediaRecorder.nativeSendARGBData. release only clears the shared
 * flag; the loop notices it, tears down the reader, display and bitmap itself, and returns.
 */
package com.brasavia.rtsp

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class MediaRecordCPU : MediaUseCase() {
    private var mImageReader: ImageReader? = null
    private var mVirtualDisplay: VirtualDisplay? = null
    private var firstImage = false
    private lateinit var config: MediaConfig
    private var mBitmap: Bitmap? = null
    private var mArgbBuffer: IntArray? = null
    private val mIsRecording: AtomicBoolean = AtomicBoolean(false)
    private var mSpsBuffer: ByteArray? = null


    companion object {
        private const val TAG = "MediaRecordCPU"

    }


    override fun createEncoder(config: MediaConfig) {
        LogUtils.iTag(TAG, "createEncoder", config.toJson())
        this.config = config
        // With at most one image, each frame must be closed before the reader can hand out the
        // next.
        mImageReader = ImageReader.newInstance(config.width, config.height, PixelFormat.RGBA_8888, 1)
        //创建VirtualDisplay
        mVirtualDisplay = config.mp!!.createVirtualDisplay(
            "$TAG-display",
            config.width, config.height, config.dpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            mImageReader!!.surface, null, null
        )
        mIsRecording.set(true)
    }

    @SuppressLint("WrongConstant")
    override fun videoEncode(): Boolean {
        while (isRecording) {
            val image: Image? = mImageReader!!.acquireLatestImage()
            if (image == null) {
                // No new frame yet, so poll again after 50 ms.
                Thread.sleep(50)
                continue
            }
            if (!firstImage) {
                LogUtils.iTag(TAG, "获取到第一张图片")
                firstImage = true
            }
            val planes: Array<Image.Plane> = image.planes
            val buffer: ByteBuffer = planes[0].buffer
            val pixelStride = planes[0].pixelStride
            val rowStride = planes[0].rowStride
            // Rows may be wider than the image: with width 720, pixelStride 4 and rowStride 2944,
            // rowPadding is 64, so the bitmap gets 720 + 64/4 = 736 columns to take the whole
            // buffer.
            val rowPadding = rowStride - pixelStride * config.width
            val bitmap: Bitmap = makeBitmap(
                (config.width + rowPadding / pixelStride),
                config.height
            )
            bitmap.copyPixelsFromBuffer(buffer)
            // Reading only config.width columns with stride config.width drops the padding
            // columns, packing the frame tightly into mArgbBuffer.
            bitmap.getPixels(
                mArgbBuffer!!, 0, config.width, 0, 0, config.width, config.height
            )
            MediaRecorder.nativeSendARGBData(
                config.id,
                config.channelId,
                mArgbBuffer!!,
                mArgbBuffer!!.size,
                config.width,
                config.height
            )
            image.close()
        }
        // Stays true only if cleanup throws; a normal stop returns false.
        var result=true
        try {
            LogUtils.iTag(TAG, "videoEncoder stop")
            mImageReader?.close()
            mVirtualDisplay?.release()
            mImageReader = null
            mVirtualDisplay = null
            mBitmap?.recycle()
            mBitmap = null
            mSpsBuffer = null
            result = false
        } catch (e: Exception) {
        }
        LogUtils.iTag(TAG, "Video encode thread end.")
        return result
    }


    override fun release() {
        if (mIsRecording.get())
            mIsRecording.set(false)
    }

    override val isRecording: Boolean
        get() = mIsRecording.get()

    /**
     * Reuses the bitmap and ARGB array across frames, reallocating both only when the padded size
     * changes.
     */
    private fun makeBitmap(w: Int, h: Int): Bitmap {
        if (mBitmap == null) {
            mArgbBuffer = IntArray(w * h)
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444)
        } else if ((mBitmap!!.width != w || mBitmap!!.height != h)) {
            mArgbBuffer = IntArray(w * h)
            mBitmap?.recycle()
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444)
        }
        return mBitmap!!
    }
}

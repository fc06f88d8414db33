/*
 * Carries one share request: the target platform and share codes, a title, a description and a
 * URL. It also holds a fixed thumbnail URL and renders the app icon into PNG bytes for message
 * thumbnails. Instances are built by callers and read by ShareTools and both platforms.
 */
package com.brasavia.pptAssistant.utils.thirdshare

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat

import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.utils.BitmapUtils

import java.io.ByteArrayOutputStream

class ShareModel(
    val platform: Int, val share: Int, var title: String, var description: String,
    var url: String = ""
) {
    /**
     * Computed once per instance from a fixed relative path through WebPath.addAliYunUrlIfNeed.
     */
    val thumbPath: String = WebPath.addAliYunUrlIfNeed("/Android/share/share_thumb.png")

    fun getThumbData(): ByteArray? {
        // Bitmap类型获取图片
        val drawable = drawableOf(R.mipmap.icon_qd)
        // Returns null when the icon drawable cannot be loaded.
        drawable?.run {
            // Keeps an alpha channel only when the drawable is not opaque.
            val config =
                if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            val bitmap =
                BitmapUtils.getBitmap(intrinsicWidth, intrinsicHeight, config)
            val canvas = Canvas(bitmap)
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            draw(canvas)
            // This is only the stream's starting capacity: a 96x96 icon gives 96*96*4 = 36864
            // bytes.
            val sizeLimit = bitmap.width * bitmap.height * 4
            val baos = ByteArrayOutputStream(sizeLimit)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // Returns the bitmap to BitmapUtils after compressing, so the bitmap must not be used
            // past this line.
            BitmapUtils.putBitmap(bitmap)
            return baos.toByteArray()
        }
        return null
    }
}

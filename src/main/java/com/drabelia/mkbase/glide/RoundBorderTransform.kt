/*
 * Glide transformation that redraws the source into a pooled ARGB_8888 bitmap of the same size,
 * clipped to a rounded rectangle, then strokes a light grey border inside the edge. The radius and
 * border width are pixels, with dp values converted through the system display density. equals,
 * hashCode and updateDiskCacheKey all combine the runtime class name with the radius, so Glide
 * keeps separate memory and disk cache entries for each class and radius.
 */
package com.drabelia.mkbase.glide

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 圆角加描边，radius为圆角半径(px)，默认4dp；描边宽1dp，浅灰色
 */
open class RoundBorderTransform @JvmOverloads constructor(
    private val radius: Int = dp(4f)
) : BitmapTransformation() {

    /**
     * outWidth and outHeight are not read; the result always has the source bitmap's width and
     * height.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Keeps the pixels outside the rounded rectangle transparent in the output.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val r = radius.toFloat()
        // 图片按圆角裁剪
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The shader fills any drawn shape with the source pixels at the same position, so drawing
        // the rounded rectangle with it yields the clipped image.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, r, r, paint)
        // 描边画在图片内侧
        val borderWidth = dp(1f).toFloat()
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = BORDER_COLOR
        val half = borderWidth / 2
        // A stroke is centred on its path, so the rectangle is inset by half the width to keep the
        // whole border inside the bitmap. At density 3 the border is 3px and the radius dp(4) is
        // 12px, so the inset is 1.5px and the border radius 10.5px, following the image's curve.
        rect.inset(half, half)
        val borderRadius = (r - half).coerceAtLeast(0f)
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint)
        // Detaches the canvas from the pooled bitmap before the bitmap is handed back to Glide.
        canvas.setBitmap(null)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == javaClass && (other as RoundBorderTransform).radius == radius
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode() * 31 + radius
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(javaClass.name.toByteArray(CHARSET))
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    companion object {
        private val BORDER_COLOR = Color.parseColor("#E5E5E5")

        /**
         * Adding 0.5 before truncation rounds to the nearest pixel: 1dp at density 1.5 gives 1.5 +
         * 0.5 = 2.0, so 2px.
         */
        private fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}

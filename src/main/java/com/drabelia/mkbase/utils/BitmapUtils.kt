/*
 * Creates, transforms and saves Android bitmaps: it renders views into bitmaps, rotates images by
 * their EXIF orientation, crops to a circle, scales, decodes files, and writes bitmaps to disk or
 * the system media store. The two view-rendering methods draw into bitmaps taken from Glide's
 * shared bitmap pool through getBitmap, and putBitmap hands bitmaps back to that same pool. A
 * bitmap passed to putBitmap, directly or through saveFile with recycle set, must therefore not be
 * used afterwards. getRotateImg builds on getRotateBitmap and recycles the source it replaces, and
 * URL images are fetched through Glide.
 */
package com.drabelia.mkbase.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Bitmap.Config
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.View.MeasureSpec

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

import kotlin.jvm.JvmStatic

object BitmapUtils {
    /**
     * 加载View的Bitmap
     */
    @JvmStatic
    fun loadViewBitmap(
        view: View,
        bmpWidth: Int = 0,
        bmpHeight: Int = 0
    ): Bitmap {
        var bmpWidth = bmpWidth
        var bmpHeight = bmpHeight
        // If either dimension is left at its default of 0, both are replaced by the size of the
        // window's visible display frame, so an explicit size is only honoured when both values
        // are non-zero.
        if (bmpWidth == 0 || bmpHeight == 0) {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            bmpWidth = rect.width()
            bmpHeight = rect.height()
        }
        // The bitmap comes from Glide's pool, so the caller can return it with putBitmap once it
        // is no longer needed.
        val bitmap = getBitmap(
            bmpWidth, bmpHeight,
            Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Fills the bitmap with white first, so transparent parts of the view come out white
        // rather than keeping whatever the pooled bitmap held.
        canvas.drawColor(Color.WHITE)
        // Measuring with EXACTLY specs forces the view to the bitmap's size, and the layout call
        // that follows gives it real bounds; without both steps an unattached view may have zero
        // size and draw nothing.
        view.measure(
            MeasureSpec.makeMeasureSpec(
                bitmap.width,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                bitmap.height,
                MeasureSpec.EXACTLY
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 按图片exif中的方向信息旋转bitmap
     */
    @JvmStatic
    fun getRotateImg(
        pathName: String?,
        src: Bitmap?
    ): Bitmap? {
        // Returns null rather than the source when the path is null or empty, the bitmap is null,
        // the file is missing, or the EXIF data cannot be read.
        if (null == pathName || "" == pathName
            || null == src
        ) {
            return null
        }
        val image = File(pathName)
        if (!image.exists()) return null
        var exif: ExifInterface? = null
        exif = try {
            ExifInterface(pathName)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (null == exif) return null
        val degree: Float
        // Only the three pure rotation orientations produce an angle; normal, missing and mirrored
        // orientations all map to 0, which hands back src untouched.
        degree = when (exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90.0f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180.0f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270.0f
            else -> 0.0f
        }
        if (0.0f == degree) {
            return src
        }
        var rb: Bitmap? = null
        rb = getRotateBitmap(src, degree)
        // A rotated copy replaces the source, so the source is recycled here and callers must use
        // only the returned bitmap.
        if (rb != src) {
            src.recycle()
        }
        return rb
    }

    /**
     * 根据角度值输出bitmap
     *
     * @param src
     * @param rate 旋转角度
     */
    @JvmStatic
    fun getRotateBitmap(
        src: Bitmap,
        rate: Float
    ): Bitmap {
        // Reduces the angle modulo 360, so 450 becomes 90 and 360 becomes 0; negative angles keep
        // their sign, so -90 stays -90.
        val degrees = ((rate % 360).toDouble()).toFloat()
        if ((0.0f == rate) || (0.0f == degrees)) {
            return src
        }
        val matrix = Matrix()
        matrix.setRotate(degrees)
        var rb: Bitmap? = null
        // Builds a new bitmap over the full source area through the rotation matrix; for 90 or 270
        // degrees the result has width and height swapped.
        rb = Bitmap.createBitmap(
            src, 0, 0, src.width,
            src.height, matrix, false
        )
        return rb
    }

    /**
     * Crops the bitmap to a square and masks it to a circle: portrait or square input keeps the
     * top square, landscape input keeps the horizontally centred square.
     */
    fun toRoundBitmap(bitmap: Bitmap): Bitmap? {
        var width = bitmap.width
        var height = bitmap.height
        var left: Float
        var right: Float
        var top = 0f
        var bottom: Float
        var dst_left = 0f
        var dst_right = 0f
        var dst_top = 0f
        var dst_bottom = 0f
        var clip: Float
        // For 200x300 the source rect is (0,0,200,200); for 300x200, left is 50, the source rect
        // is (50,0,250,200) and the output is 200x200.
        if (width <= height) {
            clip = 0f
            left = clip
            right = width.toFloat()
            bottom = width.toFloat()
            height = width
            dst_right = right
            dst_bottom = bottom
        } else {
            clip = 0f
            left = (width - height) / 2f
            right = width - left
            bottom = height.toFloat()
            width = height
            dst_right = height.toFloat()
            dst_bottom = height.toFloat()
        }
        val output = Bitmap.createBitmap(width, height, Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = -0xbdbdbe
        val paint = Paint()
        val src = Rect(
            left.toInt(), top.toInt(), right.toInt(),
            bottom.toInt()
        )
        val dst = Rect(
            dst_left.toInt(), dst_top.toInt(), dst_right.toInt(),
            dst_bottom.toInt()
        )
        val rectF = RectF(dst)
        val roundPx: Float
        // The corner radius equals half the square's side, so the rounded rectangle becomes a full
        // circle.
        roundPx = dst_right / 2
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        // With SRC_IN the bitmap is kept only where the rounded rectangle was drawn, so pixels
        // outside the circle stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, src, dst, paint)
        return output
    }

    /**
     * 从bitmap池通过config，宽度与高度 获得一个bitmap
     */
    @JvmStatic
    fun getBitmap(width: Int, height: Int, config: Config = Config.ARGB_8888): Bitmap {
        // Bitmaps from the pool may be reused instances, so callers should draw over the whole
        // area rather than rely on initial content.
        return Glide.get(Utils.getApp()).bitmapPool.get(width, height, config)
    }

    /**
     * 回收bitmap到bitmap池
     */
    @JvmStatic
    fun putBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        // Null is ignored; any other bitmap becomes available to later getBitmap calls.
        Glide.get(Utils.getApp()).bitmapPool.put(bitmap)
    }

    /**
     * 保存bitmap到file 并回收bitmap
     *
     * @param bm        bitmap
     * @param path      文件路径
     * @param format    保存图片格式 默认jpeg
     * @param rate      保存图片质量
     * @param recycle   是否回收，默认不回收
     */
    @JvmStatic
    fun saveFile(
        bm: Bitmap?,
        path: String,
        format: CompressFormat = CompressFormat.JPEG,
        rate: Int = 100,
        recycle: Boolean = false
    ): Boolean {
        // Returns false for a null bitmap, an empty path, a failed compress or any exception; the
        // parent file is prepared before opening the stream.
        if (bm == null || TextUtils.isEmpty(path)) return false
        FileUtils.createOrExistsFile(path)
        try {
            val bos: BufferedOutputStream = BufferedOutputStream(
                FileOutputStream(
                    File(path)
                )
            )
            bos.use {
                // For lossy formats, rate is the compression quality from 0 to 100; PNG ignores
                // it.
                if (!bm.compress(format, rate, bos)) return false
                bos.flush()
                bos.close()
            }
            // "Recycle" here means returning the bitmap to Glide's pool, not calling
            // Bitmap.recycle.
            if (recycle) putBitmap(bm)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.iTag("BitmapUtils", "saveFile = " + e.localizedMessage)
            return false
        }
    }

    @JvmStatic
    fun saveStore(bm: Bitmap, toast: String = "") {
        val cr: ContentResolver = Utils.getApp().getContentResolver()
        // The display name is the current time in milliseconds plus ".jpg", so two saves within
        // the same millisecond get the same name.
        val fileName: String = "" + System.currentTimeMillis() + ".jpg"
        MediaStore.Images.Media.insertImage(cr, bm, fileName, "")
        if (toast.isNotEmpty()) {
            ToastUtil.showToast(toast)
        }
    }

    @JvmStatic
    fun saveFile(context: Context, url: String, showToast: Boolean = true) {
        // Only URLs starting with "http" are handled; any other value returns without loading or
        // showing a toast.
        if (url.startsWith("http")) {
            Glide.with(context).asBitmap().load(url).into(object :
                CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (showToast) {
                        ToastUtil.showToast("保存图片失败")
                    }
                }

                // Glide delivers the decoded bitmap here asynchronously, and only then is it
                // inserted into the media store; the method itself returns before any of this
                // runs.
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val cr: ContentResolver = context.getContentResolver()
                    val fileName: String = "" + System.currentTimeMillis() + ".jpg"
                    MediaStore.Images.Media.insertImage(cr, bitmap, fileName, "")
                    if (showToast) {
                        ToastUtil.showToast("保存图片成功")
                    }
                }
            })
        }
    }

    /**
     * 获取bitmap
     */
    @JvmStatic
    @Throws(ExecutionException::class, InterruptedException::class)
    fun loadBitmap(
        context: Context,
        path: String
    ): Bitmap {
        // Blocks the calling thread until Glide finishes loading, and rethrows load failures as
        // ExecutionException.
        return Glide.with(context).asBitmap().load(path)
            .submit().get()
    }

    /**
     * 获取bitmap; null when the file is missing or cannot be decoded
     */
    @JvmStatic
    fun loadBitmap(
        path: String?,
        config: Config?
    ): Bitmap? {
        var opt = Options()
        opt.inPreferredConfig = config
        // BitmapFactory returns null if the path is null, the file is missing or it cannot be
        // decoded; the config is a preference the decoder may not honour.
        return BitmapFactory.decodeFile(path, opt)
    }

    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        // Scale factors are target over source per axis: resizing 200x100 to 100x100 gives 0.5
        // horizontally and 1.0 vertically, with filtering enabled for smoother output.
        matrix.postScale((w.toFloat()) / width, (h.toFloat()) / height)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            width,
            height,
            matrix,
            true
        )
    }

    @JvmStatic
    fun loadBitmapFromView(view: View): Bitmap {
        val w = view.width
        val h = view.height
        // Uses the view's current size without measuring, so the view must already be laid out;
        // RGB_565 has no alpha channel, which is why the background is painted white.
        val bmp = getBitmap(w, h, Config.RGB_565)
        val c = Canvas(bmp)
        c.drawColor(Color.WHITE)
        view.layout(0, 0, w, h)
        view.draw(c)
        return bmp
    }
}

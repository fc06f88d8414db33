package com.drabelia.mkbase.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 支持失败重试的BitmapImageViewTarget
 * @param times 重试次数
 * @param period 重试间隔
 */
class RetryBitmapTarget(
    view: ImageView,
    private val model: Any,
    val times: Int = 3,
    val period: Long = 1000L
) : BitmapImageViewTarget(view) {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        // The key is model.toString(), which must equal the request URL for the interceptor to
        // find it.
        GlideRetryInterceptor.expect(url, GlideRetryInterceptor.RetryConfig(times, period))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // The entry is removed on failure and on success, so later loads of this URL get no
        // retries.
        clearUp()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)
        clearUp()
    }

    private fun clearUp() {
        GlideRetryInterceptor.forget(url)
    }

    private val url: String
        get() = model.toString()
}

/*
 * Drawable target that registers retry config for its model's URL when loading starts and removes
 * it on success or failure. It keeps no per-URL count, so the first target to finish removes the
 * entry.
 */
package com.drabelia.mkbase.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 支持失败重试的DrawableImageViewTarget
 * @param times 重试次数
 * @param period 重试间隔
 */
class RetryDrawableTarget(
    view: ImageView,
    private val model: Any,
    val times: Int = 3,
    val period: Long = 1000L
) : DrawableImageViewTarget(view) {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        // The key is model.toString(), which must equal the request URL string for the interceptor
        // to retry.
        GlideRetryInterceptor.expect(url, GlideRetryInterceptor.RetryConfig(times, period))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        clearUp()
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        clearUp()
    }

    private fun clearUp() {
        GlideRetryInterceptor.forget(url)
    }

    private val url: String
        get() = model.toString()
}

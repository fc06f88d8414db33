/*
 * Bitmap target that turns on interceptor retries for its model's URL while a load runs. Targets
 * synchronize on a shared per-URL count that tracks how many of them are loading that URL, so the
 * retry entry is forgotten only when the last one ends.
 */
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
        synchronized(activeCounts) {
            // The active flag counts a target at most once, even if loading starts again before
            // the earlier load ended.
            if (!active) {
                active = true
                activeCounts[url] = (activeCounts[url] ?: 0) + 1
            }
        }
        // Runs on every start, so the latest target's times and period replace any earlier config
        // for this URL.
        GlideRetryInterceptor.expect(url, GlideRetryInterceptor.RetryConfig(times, period))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // The entry is removed once the last target loading this URL fails, succeeds or is
        // cleared, so later loads of this URL get no retries.
        clearUp()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)
        clearUp()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        clearUp()
    }

    private fun clearUp() {
        synchronized(activeCounts) {
            // If end callbacks repeat, such as a clear after a success, the count drops only once.
            if (!active) return
            active = false
            val remaining = (activeCounts[url] ?: 1) - 1
            if (remaining > 0) {
                activeCounts[url] = remaining
            } else {
                activeCounts.remove(url)
                GlideRetryInterceptor.forget(url)
            }
        }
    }

    private var active = false

    /**
     * Retries apply only when this string equals the request URL string that the interceptor looks
     * up.
     */
    private val url: String
        get() = model.toString()

    private companion object {
        private val activeCounts = mutableMapOf<String, Int>()
    }
}

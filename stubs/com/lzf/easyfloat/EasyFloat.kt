// Stand-in for EasyFloat (com.lzf.easyfloat), written from this project's callers.
package com.lzf.easyfloat

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatCallbacks

/**
 * Floating windows: `EasyFloat.with(context).setLayout(..).show()`. With ShowPattern.ALL_TIME and
 * the overlay permission the float is a system overlay; otherwise it is a window on the activity.
 * Each float is kept under its tag and can be dragged around.
 */
class EasyFloat {

    companion object {
        private const val TAG = "EasyFloat"
        private const val DEFAULT_TAG = "default"
        private val floats = LinkedHashMap<String, FloatWindow>()

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        /** Removes the float registered under [tag]. */
        @JvmStatic
        @JvmOverloads
        fun dismissAppFloat(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.dismiss()
        }

        /** The inflated layout of the float under [tag], or null when there is none. */
        @JvmStatic
        @JvmOverloads
        fun getAppFloatView(tag: String? = null): View? = floats[tag ?: DEFAULT_TAG]?.content
    }

    class Builder(private val context: Context) {
        private var tag: String? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern = SidePattern.DEFAULT
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var callbacks: OnFloatCallbacks? = null
        private var floatCallbacks: FloatCallbacks? = null

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        /** Starting place of the float on screen, by gravity plus offsets in pixels. */
        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        /** The float's layout; [invokeView] gets the inflated view before it is shown. */
        @JvmOverloads
        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun registerCallbacks(callbacks: OnFloatCallbacks) = apply { this.callbacks = callbacks }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            floatCallbacks = FloatCallbacks().apply { registerListener(builder) }
        }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            val window = FloatWindow(context, key, this.showPattern, sidePattern, gravity, offsetX, offsetY,
                callbacks, floatCallbacks?.builder?.createdResult)
            if (layoutId == 0) {
                window.fail("No layout set", null)
                return
            }
            val content = LayoutInflater.from(context).inflate(layoutId, window.root, false)
            window.root.addView(content)
            window.content = content
            if (floats.containsKey(key)) {
                window.fail("A float with tag '$key' already exists", content)
                return
            }
            invokeView?.invoke(content)
            if (window.attach()) {
                floats[key] = window
            }
        }
    }

    private class FloatWindow(
        context: Context,
        private val key: String,
        private val showPattern: ShowPattern,
        private val sidePattern: SidePattern,
        private val gravity: Int,
        private val offsetX: Int,
        private val offsetY: Int,
        private val callbacks: OnFloatCallbacks?,
        private val createdResult: ((Boolean, String?, View?) -> Unit)?
    ) {
        private val activity: Activity? = findActivity(context)
        private val appContext: Context = context.applicationContext ?: context
        private var windowManager: WindowManager? = null
        private val params = WindowManager.LayoutParams()
        private var removed = false
        val root = DragLayout(context)
        var content: View? = null

        fun fail(msg: String, view: View?) {
            Log.w(TAG, msg)
            callbacks?.createdResult(false, msg, view)
            createdResult?.invoke(false, msg, view)
        }

        fun attach(): Boolean {
            // A system overlay is made only for ALL_TIME when the overlay permission is already
            // granted. Any other pattern, FOREGROUND and BACKGROUND included, and a missing
            // permission fall back to a window over the activity. The stub does not ask for the
            // permission. EasyFloat instead requests the overlay permission for these patterns and
            // reports a failed creation when it is refused.
            val overlay = showPattern == ShowPattern.ALL_TIME && Settings.canDrawOverlays(appContext)
            val wm: WindowManager
            if (overlay) {
                wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE
            } else if (activity != null && !activity.isFinishing) {
                // No overlay permission (or not asked for): float over the activity only.
                wm = activity.windowManager
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION
                params.token = activity.window.decorView.windowToken
            } else {
                fail("No overlay permission and no activity to float over", content)
                return false
            }
            params.format = PixelFormat.RGBA_8888
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            params.gravity = Gravity.START or Gravity.TOP
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            placeByGravity()
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // Also reached when the host activity goes away and takes its windows along.
                    if (!removed) {
                        removed = true
                        floats.remove(key)
                        callbacks?.dismiss()
                    }
                }
            })
            return try {
                wm.addView(root, params)
                windowManager = wm
                callbacks?.createdResult(true, null, content)
                createdResult?.invoke(true, null, content)
                true
            } catch (e: RuntimeException) {
                fail("Could not add float window: ${e.message}", content)
                false
            }
        }

        private fun placeByGravity() {
            val dm = appContext.resources.displayMetrics
            root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val w = root.measuredWidth
            val h = root.measuredHeight
            val abs = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR)
            params.x = when (abs and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.RIGHT -> dm.widthPixels - w
                Gravity.CENTER_HORIZONTAL -> (dm.widthPixels - w) / 2
                else -> 0
            } + offsetX
            params.y = when (abs and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.BOTTOM -> dm.heightPixels - h
                Gravity.CENTER_VERTICAL -> (dm.heightPixels - h) / 2
                else -> 0
            } + offsetY
        }

        fun dismiss() {
            if (removed) return
            removed = true
            floats.remove(key)
            try {
                windowManager?.removeView(root)
            } catch (e: RuntimeException) {
                Log.w(TAG, "float already removed", e)
            }
            callbacks?.dismiss()
        }

        private fun moveTo(x: Int, y: Int) {
            params.x = x
            params.y = y
            if (!removed) {
                try {
                    windowManager?.updateViewLayout(root, params)
                } catch (e: RuntimeException) {
                    Log.w(TAG, "float not attached", e)
                }
            }
        }

        private fun settleToSide() {
            val screenW = appContext.resources.displayMetrics.widthPixels
            val target = when (sidePattern) {
                SidePattern.LEFT -> 0
                SidePattern.RIGHT -> screenW - root.width
                SidePattern.DEFAULT -> return
            }
            ValueAnimator.ofInt(params.x, target).apply {
                duration = 200
                addUpdateListener { moveTo(it.animatedValue as Int, params.y) }
                start()
            }
        }

        /** Holds the float's layout; a move past the touch slop turns into dragging the window. */
        inner class DragLayout(context: Context) : FrameLayout(context) {
            private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            private var downRawX = 0f
            private var downRawY = 0f
            private var startX = 0
            private var startY = 0
            private var dragging = false

            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                content?.let { callbacks?.touchEvent(it, ev) }
                return super.dispatchTouchEvent(ev)
            }

            override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawX = ev.rawX
                        downRawY = ev.rawY
                        startX = params.x
                        startY = params.y
                        dragging = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (Math.abs(ev.rawX - downRawX) > touchSlop || Math.abs(ev.rawY - downRawY) > touchSlop) {
                            dragging = true
                        }
                    }
                }
                return dragging
            }

            override fun onTouchEvent(ev: MotionEvent): Boolean {
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawX = ev.rawX
                        downRawY = ev.rawY
                        startX = params.x
                        startY = params.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!dragging && Math.abs(ev.rawX - downRawX) <= touchSlop &&
                            Math.abs(ev.rawY - downRawY) <= touchSlop) {
                            return true
                        }
                        dragging = true
                        moveTo(startX + (ev.rawX - downRawX).toInt(), startY + (ev.rawY - downRawY).toInt())
                        content?.let { callbacks?.drag(it, ev) }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (dragging) {
                            dragging = false
                            content?.let { callbacks?.dragEnd(it) }
                            settleToSide()
                        }
                    }
                }
                return true
            }
        }
    }
}

private fun findActivity(context: Context): Activity? {
    var c: Context? = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}

/*
 * Stacks a web view under a drawing layer so that strokes move with the page content. Touches on
 * the web view go to the PaintView, shifted by the layer's current translation. The web view's
 * scroll changes move that layer by the negative scroll amount. Size changes resize the PaintView
 * and update realWidth and realScreenHeight. A coroutine started during construction also fills
 * those values from the parent's padded size once a layout makes that size known.
 */
package com.brasavia.pptAssistant.widget.graffiti2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.common.view.graffiti2.PaintView
import com.brasavia.common.view.graffiti2.protocol.ITouch
import com.brasavia.pptAssistant.main.view.TiKuWebView
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.launchWithCatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class WebTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    ITouch {
    /**
     * Holds the PaintView and is translated opposite to the web view's scroll, so drawings stay
     * aligned with the content.
     */
    private lateinit var mScroll: FrameLayout
    private lateinit var mWebView: TiKuWebView
    private lateinit var mPaintView: PaintView
    /**
     * Lazy, so the scope is resolved at first use during init; it falls back to the context's
     * scope when no view-tree lifecycle owner is found.
     */
    private val rxLifeScope by lazy {
        findViewTreeLifecycleOwner()?.lifecycleScope ?: context.getScopeInContext()
    }
    private var model: PageModel? = null

    //真实不包含画笔View的宽度
    var realWidth = 0

    //真实有效展示高度
    var realScreenHeight = 0

    //真实有效顶部偏移量
    var realTop = 0

    init {
        init(context)
    }

    override fun getPaintView(): PaintView {
        return mPaintView
    }

    private fun init(context: Context) {
        clipChildren = false
        mWebView = TiKuWebView(context).apply {
            isHorizontalScrollBarEnabled = true
            isVerticalScrollBarEnabled = true
            // Coordinates are moved into the paint layer's space: with scrollX 300 the translation
            // is -300, so a touch at x 100 maps to 400.
            setOnTouchListener { _, event ->
                mPaintView.setPaintPath(
                    event.action.and(MotionEvent.ACTION_MASK),
                    event.x - mScroll.translationX,
                    event.y - mScroll.translationY,
                )
                // Returning true stops single-finger moves from reaching the web view's own
                // handling. Other events return this layout's onTouchEvent result, and the web
                // view handles them only when that result is false.
                if (event.action == MotionEvent.ACTION_MOVE && event.pointerCount == 1) {
                    true
                } else {
                    this@WebTouchView.onTouchEvent(event)
                }
            }
            setScrollChangeListener { scrollX, scrollY, _, _ ->
                mScroll.translationX = -scrollX.toFloat()
                mScroll.translationY = -scrollY.toFloat()
                // realTop is the current vertical scroll offset.
                realTop = scrollY
            }
            setSizeChangeListener { width, height ->
                mPaintView.apply {
                    // The PaintView takes the reported size, but realScreenHeight takes this
                    // layout's own current height.
                    layoutParams = layoutParams.apply {
                        this.width = width
                        this.height = height
                    }
                    realWidth = width
                    realScreenHeight = this@WebTouchView.height
                }
            }
            // Whichever of this coroutine and the size listener runs last decides realWidth and
            // realScreenHeight.
            rxLifeScope.launchWithCatch {
                awaitParentPropertyAfterNextLayout().apply {
                    realWidth = get(0)
                    realScreenHeight = get(1)
                }
            }
        }

        addView(mWebView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Added after the web view so it draws above it; clipChildren is false here and on this
        // layout so a translated PaintView is not clipped.
        mScroll = FrameLayout(context).apply {
            clipChildren = false
        }
        addView(
            mScroll, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )

        mPaintView = PaintView(context)
        mScroll.addView(
            mPaintView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    fun setModel(model: PageModel) {
        this.model = model
        mPaintView.setPageModel(model)
    }

    fun stopAudio() {
        mWebView.pauseAudio()
    }

    fun setQuestion(question: Pair<String, String>?) {
    }

// -------------------------------- 获取真实高度子View 相关 START--------------------------------
    /**
     * 获取布局大小修改之后数据
     */
    private suspend fun awaitParentPropertyAfterNextLayout() = suspendCancellableCoroutine<IntArray> {
        // Returns at once when both parent dimensions are non-zero. Otherwise it waits for this
        // view's next layout and returns the parent's size then, even if that is still zero.
        var property = getParentProperty()
        //高度也不为0 直接返回
        if (property[0] != 0 && property[1] != 0) {
            it.resume(property)
            return@suspendCancellableCoroutine
        }
        val listener = object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself so the continuation is resumed only once.
                removeOnLayoutChangeListener(this)
                property = getParentProperty()
                it.resume(property)
            }
        }
        // Cancellation removes a listener that has not fired yet.
        it.invokeOnCancellation {
            removeOnLayoutChangeListener(listener)
        }
        addOnLayoutChangeListener(listener)
    }

    /**
     * Returns [width, height] inside the parent's padding. For example, width 1080 with 20 padding
     * on each side gives 1040. With no parent, both values stay 0.
     */
    private fun getParentProperty(): IntArray {
        return IntArray(2).apply outer@{
            (parent as ViewGroup?)?.apply {
                this@outer[0] = width - paddingLeft - paddingRight
                this@outer[1] = height - paddingTop - paddingBottom
            }
        }
    }
// -------------------------------- 获取真实高度子View 相关 END--------------------------------
}

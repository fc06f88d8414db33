/*
 * Scrolls itself downward on a timer and shuts out touch. start() runs a repeating RxJava interval
 * on the main thread, stop() disposes it, and mAutoTask holds the one live subscription.
 */
package com.brasavia.launcher.theinteraction.random.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mAutoTask: Disposable? = null

    fun start() {
        // Disposing the old timer first keeps repeated start() calls from stacking intervals.
        if (mAutoTask != null && !mAutoTask!!.isDisposed) {
            mAutoTask!!.dispose()
        }
        // 创建定时器
        mAutoTask = Observable.interval(100, 100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // After 100 ms, and then every 100 ms, scroll 200 px down.
                smoothScrollBy(0, 200)
            }
    }

    fun stop() {
        if (mAutoTask != null && !mAutoTask!!.isDisposed) {
            mAutoTask?.dispose()
            mAutoTask = null
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super consumes every touch, so neither the list nor its
        // rows react to the user.
        return true
    }
}

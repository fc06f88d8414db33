/*
 * Shared per-second counter for recording. startTimer subscribes to a one-second interval and,
 * unless paused, posts a TYPE_TICK RecorderEvent carrying the incremented count. Pause and resume
 * only flip a flag, so ticks keep arriving while paused and are dropped. stopTimer disposes the
 * subscription.
 */
package com.seltavex.compentservice.common.record.util

import com.drabelia.mkbase.utils.RxTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class Timer private constructor() {

    //用于控制暂停和开始
    private var bTimerPause = false
    //录课的时间
    private var timerCount: Long = 0
    //绑定生命周期
    private var mDisposable: Disposable? = null


    /**
     * 开始计时
     */
    fun startTimer(start: Long) {
        // While a subscription is live a second start does nothing, so its start value is ignored
        // until stopTimer has run.
        if (null != mDisposable && !mDisposable?.isDisposed!!) {
            return
        }
        timerCount = start
        bTimerPause = false
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxTransformer.switchSchedulers())
                .subscribe {
                    // interval emits at once, so starting from 5 posts "6" immediately and "7" one
                    // second later.
                    if (!bTimerPause) EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_TICK, (++timerCount).toString()))
                }
    }

    /**
     * 暂停计时
     */
    fun pauseTimer() {
        bTimerPause = true
    }

    /**
     * 继续计时
     */
    fun resumeTimer() {
        bTimerPause = false
    }

    /**
     * 释放资源
     */
    fun stopTimer() {
        if (null != mDisposable && !mDisposable?.isDisposed!!) {
            mDisposable?.dispose()
        }
    }

    companion object {
        /**
         * The single instance is created lazily under a lock, so all callers share the count and
         * the pause flag.
         */
        val INSTANCE: Timer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Timer()
        }
    }
}

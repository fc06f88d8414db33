/*
 * Singleton seconds counter for a recording: startTimer begins a one-second interval that
 * increments the count and posts it as a TYPE_TICK RecorderEvent on EventBus. Pause and resume
 * only flip a flag read on each tick, and stopTimer disposes the interval.
 */
package com.brasavia.screenrecorder.util;

import com.brasavia.screenrecorder.RecorderEvent;
import com.drabelia.mkbase.utils.RxTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class Timer {

    private static Timer instance;
    private long timerCount = 0;
    private boolean bTimerPause;
    private Disposable mDisposable;

    private Timer() {

    }

    public static Timer getInstance() {
        if (instance == null) {
            synchronized (Timer.class) {
                if (instance == null) {
                    instance = new Timer();
                }
            }
        }
        return instance;
    }

    public void startTimer(long twoSec) {
        // A running timer ignores further starts and keeps its count.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        timerCount = twoSec;
        bTimerPause = false;
        // The first tick fires at once, so starting from 0 posts "1" immediately, then "2" a
        // second later.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS) // 不停的发送从0开始到long的最大值， 间隔1秒的整数
                .compose(RxTransformer.switchSchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Paused ticks still arrive but are skipped, so counting continues from
                        // the same value.
                        if (!bTimerPause) {
                            timerCount++;
                            EventBus.getDefault().post(new RecorderEvent(RecorderEvent.TYPE_TICK, Long.toString(timerCount)));
                        }
                    }
                });
    }

    public void pauseTimer() {
        bTimerPause = true;
    }

    public void resumeTimer() {
        bTimerPause = false;
    }

    public void stopTimer() {
        // The count is not reset here; the next startTimer sets it.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}

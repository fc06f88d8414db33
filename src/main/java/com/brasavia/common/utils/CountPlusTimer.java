/*
 * Counts upward on a fixed period with RxJava and reports each new count to a listener on the
 * Android main thread. Each start first disposes the previous subscription, so at most one is
 * active. Pausing or stopping keeps the count, and stopTimer returns it.
 */
package com.brasavia.common.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountPlusTimer {
    /**
     * Written from the subscription's main-thread callback and read by stopTimer.
     */
    private int timerCount=0;
    private io.reactivex.disposables.Disposable mDisposable;

    public void startTimer(int timerFrequent, ITimePlusListener timePlusListener,int startTimeCount){
        stopTimer();
        // The count restarts from the value passed in, for example the value an earlier stopTimer
        // returned.
        timerCount = startTimeCount;
        // Example: startTimer(1000, l, 5) reports 6 after one second, 7 after two, and so on. The
        // increment happens before the listener sees the value.
        mDisposable = Observable.interval(timerFrequent, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> timePlusListener.onTimePlus(++timerCount));

    }

    public void startTimerSkipFirst(int timerFrequent, ITimePlusListener timePlusListener,int startTimeCount){
        stopTimer();
        timerCount = startTimeCount;
        // skip(1) drops the first tick, so with period 1000 and start 5 the first report is 6 at
        // two seconds.
        mDisposable = Observable.interval(timerFrequent, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> timePlusListener.onTimePlus(++timerCount));

    }

    public void pauseTimer() {
        // Disposing ends the interval but leaves timerCount untouched; a null or already-disposed
        // subscription is ignored.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public int stopTimer() {
        pauseTimer();
        return timerCount;
    }
    public interface ITimePlusListener{
        void onTimePlus(int time);
    }
}

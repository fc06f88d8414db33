package com.drabelia.c30Online.screen.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Counts down from time to 0, one value per second, delivered on the main thread.
 */
public class RxCountDown {

    public static Observable<Integer> countdown(int time) {
        final int countTime = Math.max(time, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(countTime + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}

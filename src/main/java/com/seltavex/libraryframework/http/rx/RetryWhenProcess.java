/*
 * retryWhen handler that maps each error either to a 2-second timer, which resubscribes the
 * source, or to the error itself, which ends the stream. The cause is checked too, so an
 * IOException wrapped in another exception also retries.
 */
package com.seltavex.libraryframework.http.rx;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * retryWhen 用：网络异常（IOException）时隔 2 秒重试，最多 3 次；其他异常直接抛出。
 */
public class RetryWhenProcess implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 3;
    private static final long DELAY_SECONDS = 2;
    private int retryCount;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(e -> {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            // The count rises only on network errors; for example, the fourth IOException makes
            // retryCount 4, which exceeds 3, so it is rethrown.
            if ((e instanceof IOException || cause instanceof IOException) && ++retryCount <= MAX_RETRIES) {
                return Observable.timer(DELAY_SECONDS, TimeUnit.SECONDS);
            }
            return Observable.error(e);
        });
    }
}

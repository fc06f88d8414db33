/*
 * Lazily builds one shared executor with double-checked locking on a volatile field, so concurrent
 * first callers still get the same pool.
 */
package com.seltavex.library_utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** 共享的普通后台线程池。 */
public final class ThreadPoolProxyFactory {
    private static volatile ExecutorService sNormal;

    private ThreadPoolProxyFactory() {
    }

    public static ExecutorService getNormalThreadPoolProxy() {
        if (sNormal == null) {
            synchronized (ThreadPoolProxyFactory.class) {
                if (sNormal == null) {
                    // With five core threads, a maximum of five and an unbounded queue, at most
                    // five tasks run at once and the rest wait. Because core timeout is allowed,
                    // idle threads exit after 30 seconds.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                    executor.allowCoreThreadTimeOut(true);
                    sNormal = executor;
                }
            }
        }
        return sNormal;
    }
}

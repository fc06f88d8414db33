/*
 * Rate-limits repeated actions by storing the last accepted time for each string key or View. A
 * rejected call does not update the stored time, so the window always counts from the last
 * accepted call. The synchronized methods guard both maps with the class lock. Views are held
 * weakly; string keys stay for the life of the process.
 */
package com.drabelia.mkbase.utils;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防重复点击：同一个 key（或 View）在间隔内只有第一次调用返回 true
 */
public final class DebounceUtils {

    private static final long DEFAULT_INTERVAL = 500;
    private static final Map<String, Long> KEY_TIMES = new HashMap<>();
    private static final Map<View, Long> VIEW_TIMES = new WeakHashMap<>();

    private DebounceUtils() {
    }

    public static boolean isValid(String key) {
        return isValid(key, DEFAULT_INTERVAL);
    }

    public static synchronized boolean isValid(String key, long interval) {
        long now = System.currentTimeMillis();
        Long last = KEY_TIMES.get(key);
        // With the 500 ms default, a call at t=1000 is accepted, t=1400 is rejected (400 < 500),
        // and t=1500 is accepted because a gap equal to the interval passes.
        if (last != null && now - last < interval) {
            return false;
        }
        KEY_TIMES.put(key, now);
        return true;
    }

    public static synchronized boolean isValid(View view) {
        if (view == null) {
            // A null View always passes, and nothing is recorded for it.
            return true;
        }
        long now = System.currentTimeMillis();
        Long last = VIEW_TIMES.get(view);
        if (last != null && now - last < DEFAULT_INTERVAL) {
            return false;
        }
        VIEW_TIMES.put(view, now);
        return true;
    }
}

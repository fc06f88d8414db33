/*
 * Runs at most one countdown of about a minute per tag and broadcasts the remaining seconds on the
 * default EventBus as Event objects. registerEvent starts a timer for a tag unless one is already
 * stored in tasks. Each tick posts the count and drops the tag at zero, and unRegisterEvent
 * cancels the timer and posts -1.
 */
package com.brasavia.login.util;

import com.brasavia.common.utils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CountDownUtil {

    /**
     * Total length in milliseconds; registerEvent pairs it with 1000 ms between ticks.
     */
    private static final int COUNT = 61000;
    private static CountDownUtil instance;
    private Map<String, MyCountDownTimer> tasks = new HashMap<>();

    private CountDownUtil() {

    }

    public static CountDownUtil getInstance() {
        if (instance == null) {
            synchronized (CountDownUtil.class) {
                if (instance == null) {
                    instance = new CountDownUtil();
                }
            }
        }
        return instance;
    }

    public void registerEvent(String tag) {
        MyCountDownTimer myCountDownTimer = tasks.get(tag);
        // Registering a tag that is still counting keeps the running timer instead of restarting
        // it.
        if (myCountDownTimer != null) {
            return;
        }
        myCountDownTimer = new MyCountDownTimer(COUNT, 1000);
        myCountDownTimer.setListener(new MyCountDownTimer.CallBack() {
            @Override
            public void onTick(long leave) {
                // Example: leave 60500 gives floor(60.5) - 1 = 59 seconds posted.
                long l = (long) Math.floor(((double) (leave) / 1000)) - 1;
                EventBus.getDefault().post(new Event(tag, l));
                // Removing the tag at zero lets a later registerEvent start a fresh countdown for
                // it.
                if (l <= 0) {
                    tasks.remove(tag);
                }
            }

            @Override
            public void onFinish() {
            }
        });

        myCountDownTimer.start();
        tasks.put(tag, myCountDownTimer);
    }

    public void unRegisterEvent(String tag) {
        MyCountDownTimer myCountDownTimer = tasks.get(tag);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            tasks.remove(tag);
        }
        // -1 is posted even when no timer existed, so subscribers can reset their display.
        EventBus.getDefault().post(new Event(tag, -1));
    }

    public static class Event {
        public Event(String tag, long time) {
            this.tag = tag;
            this.time = time;
        }

        public String tag;
        public long time;
    }
}

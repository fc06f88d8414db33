/*
 * Runs one countdown per tag and posts the remaining seconds as Event objects on the default
 * EventBus for any subscriber to display. Calling registerEvent for a tag whose timer is still
 * running does nothing. A timer removes its own map entry when it reaches second zero.
 * unRegisterEvent cancels a timer early and always posts -1.
 */
package com.drabelia.tchlogin.register;

import com.brasavia.common.utils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CountDownUtil {

    public static class Event {
        public Event(String tag, long time) {
            this.tag = tag;
            this.time = time;
        }

        public String tag;

        public long time;
    }

    /**
     * Holds only running timers, keyed by tag. An entry leaves at second zero or on
     * unRegisterEvent.
     */
    private Map<String, MyCountDownTimer> tasks = new HashMap<>();

    private static CountDownUtil instance;

    private CountDownUtil() {

    }

    public static CountDownUtil getInstance() {
        if (null == instance) {
            synchronized (CountDownUtil.class) {
                if (null == instance) {
                    instance = new CountDownUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Total countdown in milliseconds, ticking every 1000 ms.
     */
    private static final int COUNT = 61000;

    public void registerEvent(final String tag) {
        MyCountDownTimer myCountDownTimer = tasks.get(tag);
        if (myCountDownTimer == null) {
            myCountDownTimer = new MyCountDownTimer(COUNT, 1000);
            myCountDownTimer.setListener(new MyCountDownTimer.CallBack() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Floors to whole seconds and then subtracts one. For example, 60999 ms gives
                    // 59, and 1500 ms gives 0, which removes the tag.
                    long second = (long) Math.floor(millisUntilFinished / 1000.0) - 1;
                    EventBus.getDefault().post(new Event(tag, second));
                    if (second <= 0) {
                        // Dropping the entry at zero lets a later registerEvent for the same tag
                        // start a fresh timer.
                        tasks.remove(tag);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
            myCountDownTimer.start();
            // Stored after starting, so repeated calls with this tag reuse the running timer
            // instead of stacking a second one.
            tasks.put(tag, myCountDownTimer);
        }
    }

    public void unRegisterEvent(String tag) {
        MyCountDownTimer myCountDownTimer = tasks.get(tag);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            tasks.remove(tag);
        }
        // Posted even when no timer existed, so subscribers always receive a reset value of -1.
        EventBus.getDefault().post(new Event(tag, -1));
    }

}

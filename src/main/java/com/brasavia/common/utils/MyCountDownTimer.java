package com.brasavia.common.utils;

import android.os.CountDownTimer;

/**
 * Forwards CountDownTimer callbacks to a listener that can be swapped at any time.
 */
public class MyCountDownTimer extends CountDownTimer {
    private CallBack listener;
    /**
     * @param millisInFuture    The number of millis in the future from the call
     *   {@link #start()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }


    /**
     * With no listener set, ticks and the finish call are silently ignored.
     */
    public void setListener(CallBack listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long l) {
        if (null != listener) {
            listener.onTick(l);
        }
    }

    @Override
    public void onFinish() {
        if (null != listener) {
            listener.onFinish();
        }
    }

    public interface CallBack {
        void onTick(long l);

        void onFinish();
    }
}

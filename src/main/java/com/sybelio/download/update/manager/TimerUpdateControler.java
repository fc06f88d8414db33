/*
 * Keeps one shared timer that fires one minute after it is started and then every two hours. Each
 * tick runs on the timer's background thread and posts a message with what = 1 to a handler. The
 * handler reads the current time and passes it to the registered listener as a string of epoch
 * milliseconds. The handler is bound to the thread that builds the instance, and the constructor
 * requires that to be the main thread, so the listener runs on the UI thread.
 */
package com.sybelio.download.update.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimerUpdateControler {

    private Timer mTimer = null;
    private TimerTask mTimerTask;
    private Handler mHandler;

    /**
     * The handler is created with the no-argument constructor during field initialization, so it
     * binds to the looper of the thread that creates the instance. Messages sent from the timer
     * thread are handled there.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Only what == 1, the code the timer task sends, reaches the listener. The null check
            // lets ticks pass silently until a listener is set.
            if (msg.what == 1) {
                Date startTime = Calendar.getInstance().getTime();
                if (null != mOnChangeUpdateLinter)
                    mOnChangeUpdateLinter.getCurrentTime(startTime.getTime()+"");
            }
            super.handleMessage(msg);
        }
    };

    // 时间提醒的间隔   默认是每两小时
    private static final long DELAY_TIME = 2 * 60 * 60 * 1000;

    // 首次提醒前的延迟
    private static final long BEGIN_TIME = 1 * 60 * 1000;

    /**
     * The constructor is private, so an instance comes only from getInstance. It throws when run
     * off the main thread, which means the first getInstance call must happen on the UI thread.
     */
    private TimerUpdateControler() {
        if (mHandler == null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new RuntimeException("please init in main ui thread !");
            } else {
                mHandler = new Handler();
            }
        }
    }

    private static TimerUpdateControler sTimerControler = null;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static TimerUpdateControler getInstance() {
        if (null == sTimerControler) {
            sTimerControler = new TimerUpdateControler();
        }
        return sTimerControler;
    }

    /**
     * 开始定时
     */
    public void getUpdateTimeStart() {

        // Cancels any running timer first, so calling start twice leaves one schedule instead of
        // two.
        getUpdateTimeStop();
        // 创建一个定时器
        mTimer = new Timer();
        // 构建一个定时器任务
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                /**
                 * 消息类型用 what 表示
                 */
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick comes after BEGIN_TIME (60,000 ms), then one every DELAY_TIME (2 × 60 ×
        // 60 × 1000 = 7,200,000 ms). Timer.schedule uses fixed-delay timing, so a late run pushes
        // the later runs back.
        mTimer.schedule(mTimerTask, BEGIN_TIME, DELAY_TIME);
    }

    /**
     * 停止
     */
    public void getUpdateTimeStop() {
        // A cancelled Timer cannot be scheduled again, which is why start builds a new Timer and
        // TimerTask every time.
        if (null != mTimer) {
            mTimer.cancel();
            mTimerTask.cancel();
        }
    }

    public interface OnChangeTimeLinter {
        /**
         * @param time
         *            当前时间戳（毫秒）
         */
        public void getCurrentTime(String time);
    }

    private OnChangeTimeLinter mOnChangeUpdateLinter;

    /**
     * Replaces any earlier listener. Passing null stops the notifications, but the timer keeps
     * running.
     */
    public void setOnChangeDurationLinter(OnChangeTimeLinter listenerClientState) {
        this.mOnChangeUpdateLinter = listenerClientState;
    }

}

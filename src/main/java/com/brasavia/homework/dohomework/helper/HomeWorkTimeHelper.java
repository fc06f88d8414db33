/*
 * Counts down homework deadlines for the whole process. The lazily created singleton starts a
 * main-thread loop that advances the shared millisecond clock timestamp by 1000 each second,
 * recomputes remaining seconds for each registered homework, and reports text or expiry to two
 * optional listeners. timestamp starts at 0 and this class only advances it, so end timestamps are
 * compared against whatever value callers assign. Homeworks enter through addHomeWork and leave
 * the map on expiry or removal.
 */
package com.brasavia.homework.dohomework.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：作业倒计时工作类
 */

public class HomeWorkTimeHelper {

    private static HomeWorkTimeHelper mSingleton;

    public long timestamp;
    /**
     * Homeworks being counted down, keyed by shwId; a concurrent map lets the tick remove expired
     * entries while iterating.
     */
    private ConcurrentHashMap<String, HomeWorkListBean> homeworkTime = new ConcurrentHashMap<>();
    private TimeListener timeListener;
    private TimeListener doHomeWorkTimeListener;

    private HomeWorkTimeHelper() {
        // The loop runs on the main looper and re-posts itself every tick, so it never stops once
        // the singleton exists.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timestamp = timestamp + 1000;
                String timeStr;
                String timeToastStr;
                for (Map.Entry<String, HomeWorkListBean> entry : homeworkTime.entrySet()) {
                    HomeWorkListBean model = entry.getValue();
                    // With no listener set, the tick skips all entries, so their remaining times
                    // stop updating; entries already marked -1 are skipped too.
                    if (timeListener == null && doHomeWorkTimeListener == null
                            || model.getRemainingTime() < 0) {
                        continue;
                    }
                    // Remaining seconds, truncated toward zero. Example: end 10,000,500 with clock
                    // 10,000,000 gives 0, which counts as expired below.
                    model.setRemainingTime((model.getEndTimeStamp() - timestamp) / 1000);
                    if (model.getIsAutoSubmit() == 1) {
                        if (model.getRemainingTime() <= 0) {
                            // -1 marks the entry finished; both listeners get onEndTime with
                            // position rowNum minus one before the entry is removed.
                            model.setRemainingTime(-1);
                            timeStr = "不允许迟交";
                            timeToastStr = "已到截止时间，自动提交";
                            if (timeListener != null) {
                                timeListener.onEndTime(model.getShwId(), model.getRowNum() - 1);
                            }
                            if (doHomeWorkTimeListener != null) {
                                doHomeWorkTimeListener.onEndTime(model.getShwId(), model.getRowNum() - 1);
                            }
                            homeworkTime.remove(entry.getKey());
                        } else if (model.getRemainingTime() <= 60 * 15) {
                            timeStr = String.format(Locale.getDefault(), "%02d:%02d", model.getRemainingTime() / 60, model.getRemainingTime() % 60) + "后截止";
                            timeToastStr = String.format(Locale.getDefault(), "%02d:%02d", model.getRemainingTime() / 60, model.getRemainingTime() % 60) + "后将自动提交";
                        } else {
                            timeStr = "不允许迟交";
                            timeToastStr = "";
                        }
                        // For auto-submit homework onRemainingTime fires every tick, including the
                        // expiry tick; the first listener gets the short label and the second gets
                        // the toast text, which is empty beyond 15 minutes.
                        if (timeListener != null) {
                            timeListener.onRemainingTime(timeStr, model.getShwId(), model.getRowNum() - 1);
                        }
                        if (doHomeWorkTimeListener != null) {
                            doHomeWorkTimeListener.onRemainingTime(timeToastStr, model.getShwId(), model.getRowNum() - 1);
                        }
                    } else {
                        // Homework without auto-submit gets no remaining-time text; only the first
                        // listener hears about expiry.
                        if (model.getRemainingTime() <= 0) {
                            model.setRemainingTime(-1);
                            if (timeListener != null) {
                                timeListener.onEndTime(model.getShwId(), model.getRowNum() - 1);
                            }
                            homeworkTime.remove(entry.getKey());
                        }
                    }
                }
                mainHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * The first call creates the instance, which also starts the tick loop.
     */
    public static HomeWorkTimeHelper getInstance() {
        if (mSingleton == null) {
            synchronized (HomeWorkTimeHelper.class) {
                if (mSingleton == null) {
                    mSingleton = new HomeWorkTimeHelper();
                }
            }
        }
        return mSingleton;
    }

    public interface TimeListener {
        void onRemainingTime(String time, String key, int position);

        void onEndTime(String key, int position);
    }

    /**
     * 计算截止时间
     *
     * @param bean
     * @return
     */
    public String getRemainingTime(HomeWorkListBean bean) {
        String time = "";
        // Also writes the remaining seconds into the bean, using the same clock as the tick.
        bean.setRemainingTime((bean.getEndTimeStamp() - timestamp) / 1000);
        // Text is only produced for auto-submit homework that is not submitted and whose isRepulse
        // is not 1; otherwise the result is empty. Zero or less, or more than 15 minutes, gives
        // the no-late-submission label.
        if (bean.getIsAutoSubmit() == 1 && bean.getIsSubmit() == 0 && bean.getIsRepulse() != 1) {
            if (bean.getRemainingTime() > 0 && bean.getRemainingTime() <= 60 * 15) {
                time = String.format(Locale.getDefault(), "%02d:%02d", bean.getRemainingTime() / 60, bean.getRemainingTime() % 60) + "后截止";
            } else {
                time = "不允许迟交";
            }
        }
        return time;
    }

    /**
     * 获取剩余时间
     *
     * @param bean
     * @return
     */
    public long getRemainingTimeStamp(HomeWorkListBean bean) {
        // Returns milliseconds rather than seconds, and -1 for a null bean or for homework without
        // auto-submit.
        if (bean != null && bean.getIsAutoSubmit() == 1) {
            return bean.getEndTimeStamp() - timestamp;
        }
        return -1;
    }

    public void addHomeWork(HomeWorkListBean bean) {
        // A later bean with the same shwId replaces the earlier one; shwId must be non-null, since
        // ConcurrentHashMap rejects null keys.
        homeworkTime.put(bean.getShwId(), bean);
    }

    public void removeHomeWork(String homeworkid) {
        for (Iterator<Map.Entry<String, HomeWorkListBean>> iter = homeworkTime.entrySet().iterator(); iter.hasNext(); ) {
            if (TextUtils.equals(iter.next().getKey(), homeworkid)) {
                iter.remove();
            }
        }
    }

    public void removeAllHomeWork() {
        homeworkTime.clear();
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public void setDoHomeWorkTimeListener(TimeListener doHomeWorkTimeListener) {
        this.doHomeWorkTimeListener = doHomeWorkTimeListener;
    }

    /**
     * 时间回溯校验
     *
     * @param shwId    作业ID
     * @param duration 服务器返回的时间
     * @return 校验后的作业时间
     */
    public static int getRevertDuration(String shwId, int duration) {
        // Returns the larger of the server duration and the locally stored time for this homework.
        // Example: server 120 and stored 300 give 300.
        int workDuration = PreferenceHomeWorkHelper.getHomeWorkTime(shwId);
        return Math.max(duration, workDuration);
    }
}

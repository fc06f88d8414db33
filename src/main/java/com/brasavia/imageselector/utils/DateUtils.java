/*
 * Turns a millisecond timestamp into the date label shown over the image grid: this week, this
 * month, or year and month.
 */
package com.brasavia.imageselector.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date label shown over the image grid while scrolling.
 */
public class DateUtils {

    /**
     * @param time 毫秒
     * @return 本周 / 本月 / yyyy/MM
     */
    public static String getImageTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // "This week" needs the same year and week of year with months at most one apart, so a
        // week that starts in one month and ends in the next still matches. The month test runs
        // only when this one fails.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.WEEK_OF_YEAR) == then.get(Calendar.WEEK_OF_YEAR)
                && Math.abs(now.get(Calendar.MONTH) - then.get(Calendar.MONTH)) <= 1) {
            return "本周";
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == then.get(Calendar.MONTH)) {
            return "本月";
        }
        return new SimpleDateFormat("yyyy/MM", Locale.CHINA).format(new Date(time));
    }
}

/*
 * Formats epoch milliseconds into date strings and parses them back, defaulting to yyyy-MM-dd
 * HH:mm:ss in the device locale and time zone, and turns durations into mm:ss, HH:mm:ss and
 * Chinese spoken forms. The date conversions go through millis2String and string2Millis, so
 * string2String is a parse in the default pattern followed by a format in the requested one.
 */
package com.drabelia.mkbase.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与解析，默认格式 yyyy-MM-dd HH:mm:ss
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        // A new SimpleDateFormat on each call means the formatter, which is not thread-safe, is
        // never shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), DEFAULT_PATTERN);
    }

    public static String getNowString(String pattern) {
        return millis2String(System.currentTimeMillis(), pattern);
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /**
     * 按格式解析为毫秒，失败时返回 -1
     */
    public static long string2Millis(String time) {
        return string2Millis(time, format(DEFAULT_PATTERN));
    }

    public static long string2Millis(String time, String pattern) {
        return string2Millis(time, format(pattern));
    }

    public static long string2Millis(String time, DateFormat format) {
        if (time == null) {
            return -1;
        }
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // -1 marks both null input and a parse failure, and string2String tests for exactly
            // that value.
            return -1;
        }
    }

    /**
     * 把默认格式的时间字符串转为指定格式，解析失败时原样返回
     */
    public static String string2String(String time, String pattern) {
        long millis = string2Millis(time);
        return millis == -1 ? time : millis2String(millis, pattern);
    }

    /**
     * 毫秒时长中的分钟数，两位，如 05（null 按 0）
     */
    public static String getMinutes(Long millis) {
        long value = millis == null ? 0 : millis;
        // Minutes are not reduced modulo 60: 3,725,000 ms is 3725 s, which gives "62".
        return String.format(Locale.getDefault(), "%02d", value / 1000 / 60);
    }

    /**
     * 毫秒时长中不足一分钟的秒数，两位，如 09（null 按 0）
     */
    public static String getSeconds(Long millis) {
        long value = millis == null ? 0 : millis;
        return String.format(Locale.getDefault(), "%02d", value / 1000 % 60);
    }

    /**
     * 毫秒时长转 mm:ss
     */
    public static String millis2MS(long millis) {
        // So 3,725,000 ms reads "62:05" rather than rolling the extra minutes into hours.
        return getMinutes(millis) + ":" + getSeconds(millis);
    }

    /**
     * 毫秒时长转 HH:mm:ss，不足一小时为 mm:ss
     */
    public static String millis2HMS(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        // 3,725,000 ms is 3725 s and 1 hour, giving "01:02:05"; 125,000 ms has no full hour and
        // gives "02:05".
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒数转音频时长 mm:ss
     */
    public static String getAudioFormat(int seconds) {
        // 125 seconds gives "02:05", and minutes are not capped at 59.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 毫秒时长转中文描述，如 1小时5分、2分30秒、45秒
     */
    public static String getFriendlyTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分");
        }
        // Seconds are kept when no larger unit was written, so anything under 1000 ms gives "0秒";
        // 3,605,000 ms gives "1小时5秒" because the zero minutes are skipped.
        if (secs > 0 || sb.length() == 0) {
            sb.append(secs).append("秒");
        }
        return sb.toString();
    }

    /**
     * 距现在的友好描述：刚刚、x分钟前、今天 HH:mm、昨天 HH:mm、yyyy-MM-dd
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < 0) {
            // A time in the future shows the full date and minute instead of a relative phrase.
            return millis2String(millis, "yyyy-MM-dd HH:mm");
        }
        if (span < 60 * 1000) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000) {
            // Minutes are rounded down, so a 150,000 ms span gives "2分钟前".
            return span / (60 * 1000) + "分钟前";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Local midnight of the current day is the boundary between the 今天 and 昨天 forms.
        long todayStart = calendar.getTimeInMillis();
        if (millis >= todayStart) {
            // Characters such as 今天 pass through SimpleDateFormat as literal text, because only
            // ASCII letters are pattern letters.
            return millis2String(millis, "今天 HH:mm");
        }
        // Yesterday is the 24 hours ending at today's midnight, and anything older shows only the
        // date.
        if (millis >= todayStart - 24 * 60 * 60 * 1000) {
            return millis2String(millis, "昨天 HH:mm");
        }
        return millis2String(millis, "yyyy-MM-dd");
    }
}
